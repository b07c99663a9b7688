/*
 * Shows one product's detail page. It takes the product id from the launching intent, asks
 * GoodPresenter for the details, and MVPSuccess turns the JSON reply into a GoodDetailsBean that
 * fills the price, store, comment and share fields, the image carousel and an H5 detail page in
 * the WebView. Taps reach widgetClick, which opens the store page, the cart tab of MainActivity,
 * the comment list or sharing, toggles the favourite state, or shows a bottom-sheet dialog for
 * attributes or specs. The spec dialog's callback either starts an order or adds the item to the
 * cart through the presenter. mGoodDetailsBean, gId, sId, collect and the share strings are
 * written by initData and MVPSuccess and read by the click handlers, so most actions depend on the
 * details reply having arrived first.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.GoodsLunboAdapter;
import com.priderio.goodproduct.bean.GoodDetailsBean;
import com.priderio.goodproduct.dilaog.SelectTypeDialog;
import com.priderio.goodproduct.dilaog.SelectTypeSpecDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.GoodPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.LoopViewPager;
import com.priderio.goodproduct.view.RoundImageView;
import com.priderio.goodproduct.view.SlideDetailsLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情页面
 */
public class GoodDetailsActivity extends BaseActivity implements MvpCommonActivityView {


    @BindView(R.id.mLoopViewPagerDetails)
    LoopViewPager mLoopViewPagerDetails;//轮播图
    @BindView(R.id.mSlideDetailsLayout)
    SlideDetailsLayout mSlideDetailsLayout;//下拉层
    @BindView(R.id.sv_googd_details)
    ScrollView svGoogdDetails;
    @BindView(R.id.tvShopShoping)
    TextView tvShopShoping;//进入店铺
    @BindView(R.id.wvGoodDetails)
    WebView wvGoodDetails;//详情网页
    @BindView(R.id.ivGoodDetailsCar)
    ImageView ivGoodDetailsCar;//去购物车
    @BindView(R.id.tvGoodDetailsMore)
    TextView tvGoodDetailsMore;//更多
    @BindView(R.id.mGoodsDetailsPrice)
    TextView mGoodsDetailsPrice;//价格
    @BindView(R.id.mGoodsDetailsOldPrice)
    TextView mGoodsDetailsOldPrice;//原价
    @BindView(R.id.mGoodsDetailsShare)
    ImageView mGoodsDetailsShare;//分享
    @BindView(R.id.mGoodsDetailsName)
    TextView mGoodsDetailsName;//商品名称
    @BindView(R.id.tvShopMustFocus)
    TextView tvShopMustFocus;//收藏
    @BindView(R.id.tvShopMustServise)
    TextView tvShopMustServise;//联系客服
    @BindView(R.id.ivDetialShopImg)
    ImageView ivDetialShopImg;//店铺图标
    @BindView(R.id.ivDetialShopName)
    TextView ivDetialShopName;
    @BindView(R.id.ivDetialShopDetailsIntro)
    TextView ivDetialShopDetailsIntro;

    @BindView(R.id.tvGoodDetialInToShop)
    TextView tvGoodDetialInToShop; //进入店铺
    @BindView(R.id.rivGoodsDetailsComment)
    RoundImageView rivGoodsDetailsComment;
    @BindView(R.id.tvGoodsDetailsCommentPhone)
    TextView tvGoodsDetailsCommentPhone;
    @BindView(R.id.tvGoodsDetailsCommentContext)
    TextView tvGoodsDetailsCommentContext;//商品评论
    @BindView(R.id.tvGoodsDetailsCommentLook)
    TextView tvGoodsDetailsCommentLook;//查看评论
    @BindView(R.id.llgoodsDetailsComment)
    LinearLayout llgoodsDetailsComment;
    @BindView(R.id.rlGoodsDetailsAllCommentNum)
    TextView rlGoodsDetailsAllCommentNum;//数量
    @BindView(R.id.tvGoodDetialStoreHint)
    TextView tvGoodDetialStoreHint;//商品来源
    @BindView(R.id.tvGoodDetialAllGoods)
    TextView tvGoodDetialAllGoods;//全部商品
    @BindView(R.id.tvGoodDetialNewGoods)
    TextView tvGoodDetialNewGoods;//新商品
    @BindView(R.id.tvGoodDetialFocus)
    TextView tvGoodDetialFocus;//数量
    @BindView(R.id.llGoodDetialAllGoods)
    LinearLayout llGoodDetialAllGoods;
    @BindView(R.id.llGoodDetialNewGoods)
    LinearLayout llGoodDetialNewGoods;
    @BindView(R.id.llGoodDetialFocus)
    LinearLayout llGoodDetialFocus;

    @BindView(R.id.mGoodsDetailsExpress)
    TextView mGoodsDetailsExpress;//快递
    @BindView(R.id.mGoodsDetailsSale)
    TextView mGoodsDetailsSale;//销量
    @BindView(R.id.mGoodsDetailsAddress)
    TextView mGoodsDetailsAddress;//地址
    @BindView(R.id.rlGoodsDetailspParameter)
    RelativeLayout rlGoodsDetailspParameter; //参数
    @BindView(R.id.rlGoodsDetailspProperty)
    RelativeLayout rlGoodsDetailspProperty;//属性
    @BindView(R.id.tvShopCar)
    TextView tvShopCar;//添加购物车
    @BindView(R.id.tvShopMustPay)
    TextView tvShopMustPay;

    @BindView(R.id.tvShopIndexBottom)
    TextView tvShopIndexBottom;

    @BindView(R.id.ivGoodDetailsTitle)
    TextView ivGoodDetailsTitle;//商品标题
    /**
     * Built on the first non-empty image list and reused afterwards, so later lists replace the
     * pager's data instead of creating a new adapter.
     */
    private GoodsLunboAdapter mMyAdapter;//商品轮播适配器
    /**
     * Created in initData with this activity passed as its view, so results come back through the
     * MvpCommonActivityView callbacks below.
     */
    GoodPresenter presenter;

    private String TAG = "GoodDetailsActivity";
    /**
     * Carousel image URLs copied from the details reply in MVPSuccess and handed to
     * initMyPageAdapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Static, so one dialog reference is shared by every instance of this activity; the dialog's
     * own listener dismisses it and sets the field back to null.
     */
    private static Dialog attrdialog;//属性
    private static Dialog specdialog;//规格


    /**
     * Null until MVPSuccess parses the details reply; both dialog builders return early while it
     * is null.
     */
    GoodDetailsBean mGoodDetailsBean;
    /**
     * Takes the spec list from the parsed reply in MVPSuccess.
     */
    private List<GoodDetailsBean.SpecListBean> getSpecListBean = new ArrayList<>();
    /**
     * The four share strings stay empty until a reply carries a "share" object, so sharing earlier
     * sends empty values to Tools.shareFunction.
     */
    private String share_title = "";//分享的标题
    private String share_desc = "";//分享的描述
    private String share_link = "";//分享的链接
    private String share_imgUrl = "";//分享的图片
    /**
     * Read from the "gId" intent extra in initData and sent with the details, favourite, cart,
     * order and comment-list requests.
     */
    private String gId = "";//商品id
    /**
     * String form of the store id from the details reply; until then the store branches pass an
     * empty "pId".
     */
    private String sId = "";//商店id
    /**
     * Mirrors the server's favourite flag; widgetClick flips it and the button as soon as the user
     * taps, before the request's outcome is known.
     */
    private int collect = 0 ;//0未收藏 1已收藏
    @Override
    public int getChildView() {
        return R.layout.activity_good_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Override
    public void initParms(Bundle savedInstanceState) {


    }

    @Override
    public void initData(Context mContext) {
        presenter = new GoodPresenter(this);
        presenter.attach(this);
        gId = getIntent().getStringExtra("gId");


    }

    @Override
    public void setListener(Context mContext) {
        tvShopShoping.setOnClickListener(this);//进入店铺
        mGoodsDetailsShare.setOnClickListener(this);//分享
        rlGoodsDetailspParameter.setOnClickListener(this);//参数
        rlGoodsDetailspProperty.setOnClickListener(this);//属性
        tvGoodsDetailsCommentLook.setOnClickListener(this);//查看所有评论
        tvGoodDetialInToShop.setOnClickListener(this);//查看店铺
        tvShopMustServise.setOnClickListener(this);//联系客服
        tvShopMustFocus.setOnClickListener(this);//收藏
        tvShopCar.setOnClickListener(this);//添加购物车
        tvShopMustPay.setOnClickListener(this);//购买
        ivGoodDetailsCar.setOnClickListener(this);//购物车
        tvGoodDetailsMore.setOnClickListener(this);//更多
        ivDetialShopImg.setOnClickListener(this);//店铺Logo
        llGoodDetialNewGoods.setOnClickListener(this);//新商品
        ivDetialShopName.setOnClickListener(this);//店铺名字
        llGoodDetialAllGoods.setOnClickListener(this);//全部商品
        llGoodDetialFocus.setOnClickListener(this);//店铺关注
        tvShopShoping.setOnClickListener(this);//进入店铺
    }

    /**
     * 轮播
     */
    private void initMyPageAdapter(List<String> imgs) {
        // A null pager leaves the new adapter unattached, but it is still kept, so later calls
        // only update its data.
        if (mMyAdapter == null) {
            mMyAdapter = new GoodsLunboAdapter(context, imgs);
            if(mLoopViewPagerDetails != null){
                mLoopViewPagerDetails.setAdapter(mMyAdapter);
            }
        } else {
            mMyAdapter.upData(imgs);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Seven store-related views fall through to one branch that opens ShopIndexActivity
            // with the store id under the "pId" key.
            case R.id.tvShopShoping://进入店铺
            case R.id.ivDetialShopImg://店铺Logo
            case R.id.ivDetialShopName://店铺名字
            case R.id.tvGoodDetialInToShop: //查看店铺
            case R.id.llGoodDetialAllGoods://全部商品
            case R.id.llGoodDetialNewGoods: //新商品
            case R.id.llGoodDetialFocus://店铺关注
                startActivity(new Intent(context, ShopIndexActivity.class).putExtra("pId", "" + sId));
                break;
            case R.id.ivGoodDetailsCar://去购物车
                // The login check returns after opening LoginActivity, so a logged-out user never
                // reaches the cart.
                if(!ApiTool.isLogin()){
                    startActivity(LoginActivity.class, false);
                    return ;
                }
                // Routes to MainActivity with "Fragment" = 3; FLAG_ACTIVITY_CLEAR_TOP closes
                // activities above an existing MainActivity in the task instead of stacking a new
                // one.
                Intent intent = new Intent();
                intent.putExtra("Fragment", 3);
                intent.setClass(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyLog.i(TAG,"Fragment=3");
                context.startActivity(intent);
                break;
            case R.id.mGoodsDetailsShare://分享
                // Permissions are requested first, then the share sheet is opened with the strings
                // that MVPSuccess stored.
                Tools.getPermissions(this);
                Tools.shareFunction(context,  share_imgUrl, share_title, share_desc, share_link);
                break;
            case R.id.rlGoodsDetailspParameter://参数
                // The attribute dialog is the only dialog here that opens without a login check.
                SelectAttrDialogFunction(context);
                break;
            case R.id.rlGoodsDetailspProperty://属性
                // The property, add-to-cart and buy-now taps all open the same spec dialog; its
                // callback's buyNow flag, not the tapped view, decides between ordering and the
                // cart.
                if(!ApiTool.isLogin()){
                    startActivity(LoginActivity.class, false);
                    return ;
                }
                SelectTypeSpecDialog(context);
                break;
            case R.id.tvGoodsDetailsCommentLook://查看评论
                startActivity(new Intent(context, CommentListActivity.class).putExtra("gId", "" + gId));
                break;
            case R.id.tvShopCar://添加购物车
                if(!ApiTool.isLogin()){
                    startActivity(LoginActivity.class, false);
                    return ;
                }
                SelectTypeSpecDialog(context);
                break;
            case R.id.tvShopMustFocus://收藏
                if(!ApiTool.isLogin()){
                    startActivity(LoginActivity.class, false);
                    return ;
                }
                // When collect is 1 the tap removes the favourite: the grey icon and "收藏" text
                // come back and GoodCollectDel is sent; otherwise the filled icon and "已收藏" are
                // shown and GoodCollect is sent.
                if(collect == 1){//已收藏
                    collect = 0;
                    Drawable drawable= context.getResources().getDrawable(R.drawable.wgz);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first, or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShopMustFocus.setCompoundDrawables(null,drawable,null,null);
                    tvShopMustFocus.setText("收藏");
                    presenter.GoodCollectDel(context,gId,0);
                }else{
                    collect = 1;
                    Drawable drawable= context.getResources().getDrawable(R.drawable.scang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShopMustFocus.setCompoundDrawables(null,drawable,null,null);
                    tvShopMustFocus.setText("已收藏");
                    presenter.GoodCollect(context,gId);
                }
                break;
            case R.id.tvShopMustPay://立即购买
                if(!ApiTool.isLogin()){
                    startActivity(LoginActivity.class, false);
                    return ;
                }
                SelectTypeSpecDialog(context);
                break;


        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts the details request, then sets up the WebView; the WebView only gets a URL later,
        // in MVPSuccess.
        MyLog.i(TAG, "doBusiness");
        presenter.GoodDetails(context, gId);

        WebSettings webSettings = wvGoodDetails.getSettings();
        // JavaScript and DOM storage are turned on so the H5 detail page can run its scripts and
        // use local storage.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        wvGoodDetails.setWebChromeClient(new WebChromeClient());
        wvGoodDetails.setWebViewClient(new WebViewClient() {

            // Loading the URL into the same view and returning true keeps followed links inside
            // this WebView instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载证书有误的页面
                super.onReceivedSslError(view, handler, error);
            }
        });

        // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvGoodDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wvGoodDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        wvGoodDetails.getSettings().setDefaultTextEncodingName("UTF-8");

    }

    @Override
    public void MVPSuccess(int mark, Object data) {
        MyLog.i(TAG, "MVPSuccess");
        MyLog.i(TAG, "response=" + data.toString());
        JSONObject jsonObject;

        try {
            // The reply is read as a JSON object with "status", "message", "share" and "data"
            // keys; any status other than 0 shows the message and closes the page.
            jsonObject = new JSONObject(data.toString());
            if (jsonObject.getInt("status") != 0) {
                Tools.showToast(context, jsonObject.getString("message"));
                finish();
            }
            // optJSONObject returns null when "share" is missing, so the share strings then keep
            // their earlier values.
            if(jsonObject.optJSONObject("share") != null){

                share_title = jsonObject.getJSONObject("share").getString("title");
                share_desc = jsonObject.getJSONObject("share").getString("desc");
                // The device-type suffix from Tools.typeDevice() is appended directly to the
                // server link.
                share_link = jsonObject.getJSONObject("share").getString("link")+Tools.typeDevice();
                share_imgUrl = jsonObject.getJSONObject("share").getString("pic");
            }

            // The "data" object is mapped onto GoodDetailsBean by fastjson; the store id is then
            // stored as a string for the store-page intents.
            mGoodDetailsBean = JSON.parseObject(jsonObject.getString("data").toString(), GoodDetailsBean.class);
            MyLog.i(TAG, "mGoodDetailsBean="+mGoodDetailsBean.toString());
            sId = ""+mGoodDetailsBean.getGoods().getStore_id();

            // Sets the favourite button from the server flag: 0 shows the grey icon with "收藏", and
            // any other value shows the filled icon with "已收藏", the same pair widgetClick switches
            // between.
            collect = mGoodDetailsBean.getGoods().getCollect();
            MyLog.i(TAG, "collect="+collect);
            if(collect == 0){
                Drawable drawable= context.getResources().getDrawable(R.drawable.wgz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopMustFocus.setCompoundDrawables(null,drawable,null,null);
                tvShopMustFocus.setText("收藏");
            }else{
                Drawable drawable= context.getResources().getDrawable(R.drawable.scang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopMustFocus.setCompoundDrawables(null,drawable,null,null);
                tvShopMustFocus.setText("已收藏");
            }

            //下拉页
            mGoodsDetailsName.setText(mGoodDetailsBean.getGoods().getGoods_name());//商品名称
            // Each image URL is inserted at its own index and the list goes to the carousel; with
            // no images the carousel is left untouched.
            if (mGoodDetailsBean.getImage().size() > 0) {
                for (int i = 0; i < mGoodDetailsBean.getImage().size(); i++) {
                    list.add(i,mGoodDetailsBean.getImage().get(i).toString());
                }
                initMyPageAdapter(list);
            }
            getSpecListBean = mGoodDetailsBean.getSpec_list();
            mGoodsDetailsPrice.setText( mGoodDetailsBean.getGoods().getShop_price()+"");
            // setFlags replaces the paint's flags with the strike-through flag alone, so the old
            // price is crossed out.
            mGoodsDetailsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mGoodsDetailsOldPrice.setText("¥"+mGoodDetailsBean.getGoods().getMarket_price());
            mGoodsDetailsExpress.setText("快递："+mGoodDetailsBean.getGoods().getFee());
            mGoodsDetailsSale.setText("月销："+mGoodDetailsBean.getGoods().getSales_sum());
            mGoodsDetailsAddress.setText(mGoodDetailsBean.getStore().getProvince()+mGoodDetailsBean.getStore().getCity());
            // A comment count of 0 hides the whole comment block; otherwise the total count and
            // the first comment's avatar, phone and text are shown.
            if (mGoodDetailsBean.getGoods().getComment_num()==0){
                llgoodsDetailsComment.setVisibility(View.GONE);
            }else {
                llgoodsDetailsComment.setVisibility(View.VISIBLE);
                rlGoodsDetailsAllCommentNum.setText("商品评价（"+mGoodDetailsBean.getGoods().getComment_num()+"）");
                Tools.setImageByUrlGlide(context,mGoodDetailsBean.getComment().getAvatar(),rivGoodsDetailsComment,R.drawable.ic_no_data);
                tvGoodsDetailsCommentPhone.setText(""+mGoodDetailsBean.getComment().getMobile());
                tvGoodsDetailsCommentContext.setText(mGoodDetailsBean.getComment().getContent());

            }
            Tools.setImageByUrlGlide(context,mGoodDetailsBean.getStore().getLogo(),ivDetialShopImg,R.drawable.ic_no_data);//店铺Logo
            ivDetialShopName.setText(mGoodDetailsBean.getStore().getStore_name());//店铺名字
            ivDetialShopDetailsIntro.setText(mGoodDetailsBean.getStore().getCommerce_name());//商户名称
            // The three store counters are prefixed with "" so that setText receives a string and
            // not a number.
            tvGoodDetialAllGoods.setText(""+mGoodDetailsBean.getStore().getAllnum());//全部宝贝

            tvGoodDetialNewGoods.setText(""+mGoodDetailsBean.getStore().getNewnum());//上新宝贝
            tvGoodDetialFocus.setText(""+mGoodDetailsBean.getStore().getCollect_num());//店铺关注

            MyLog.i(TAG, "loadUrl-"+mGoodDetailsBean.getGoods().getH5content()+"/1");
            // The detail page URL is the goods' h5content with "/1" appended.
            wvGoodDetails.loadUrl(mGoodDetailsBean.getGoods().getH5content()+"/1");
            tvGoodDetialStoreHint.setText("该商品生产企业已加入'"+mGoodDetailsBean.getStore().getCommerce_name()+"'，请放心够购买!");
        } catch (Exception e) {
            // Any exception, such as a missing JSON key or a null sub-object, is only logged;
            // views set before the failing step keep their new values and the rest are left as
            // they were.
            MyLog.i(TAG, "e="+e.toString());
        }
    }

    @Override
    public void MVPFail(String msg) {

    }

    /**
     * 属性Dailog
     */
    public void SelectAttrDialogFunction(Context mContext) {
        // The listener dismisses and cancels the dialog and then clears the static reference, so
        // the next tap builds a fresh dialog.
        SelectTypeDialog.OnSureClickListener sureListener = new SelectTypeDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean hide, int position) {
                attrdialog.dismiss();
                attrdialog.cancel();
                attrdialog = null;
            }
        };
        // The attribute list comes from mGoodDetailsBean, so this dialog opens only after
        // MVPSuccess has filled the bean; a tap before that does nothing.
        if (mGoodDetailsBean == null) {
            return;
        }
        attrdialog = new SelectTypeDialog(mContext, R.style.ActionSheetDialogStyle, sureListener,mGoodDetailsBean.getAttr());//创建Dialog并设置样式主题，传递监听者对象

        // Zero decor padding, bottom gravity and a MATCH_PARENT width together make the dialog a
        // full-width sheet anchored to the bottom of the screen.
        Window dialogWindow = attrdialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);//设置Dialog从屏幕底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取窗口对象及其属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度为填充屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp); //将属性设置给窗口对象
        if (attrdialog != null) {
            MyLog.i(TAG,"photodialog != null");
            attrdialog.show();
        }
    }

    /**
     * 规格Dailog
     */
    public void SelectTypeSpecDialog(Context mContext) {
        SelectTypeSpecDialog.OnSureClickListener sureListener = new SelectTypeSpecDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean buyNow, int id, int num) {
                                        // buyNow opens SureOrderActivity with the goods id, the
                                        // chosen quantity, Buytype 1 and the chosen spec id;
                                        // otherwise the same quantity and spec go to addCar.
                                        if(buyNow){

                            startActivity(new Intent(context, SureOrderActivity.class)
                                    .putExtra("goods_id",""+gId)
                                    .putExtra("num",num)
                                    .putExtra("Buytype",1)
                                    .putExtra("spec_id",id));
                        }else{
                            GoodDetailsActivity.this.addCar(num,id);
                        }
                // Runs after either branch, so the dialog closes and its static reference is
                // cleared whichever action was picked.
                specdialog.dismiss();
                specdialog.cancel();
                specdialog = null;
            }
        };
        // Like the attribute dialog, this needs the details reply; a tap before it does nothing.
        if (mGoodDetailsBean == null) {
            return;
        }
        MyLog.i(TAG,"getSpec_list="+mGoodDetailsBean.getSpec_list());
        MyLog.i(TAG,"mGoodDetailsBean.getSpec()="+mGoodDetailsBean.getSpec());
        // The first carousel image is shown in the dialog when there is one; otherwise an empty
        // image string is passed.
        if(mGoodDetailsBean.getImage().size()>0){
                                    specdialog = new SelectTypeSpecDialog(mContext, R.style.ActionSheetDialogStyle, sureListener,
                                            mGoodDetailsBean.getGoods().getShop_price(),//商品价格
                                            mGoodDetailsBean.getSpec_list(),//商品规格列表
                                            mGoodDetailsBean.getSpec(),//哪个被选中
                                            mGoodDetailsBean.getGoods().getStore_count(),//库存
                    mGoodDetailsBean.getImage().get(0).toString());
        }else{
        specdialog = new SelectTypeSpecDialog(mContext, R.style.ActionSheetDialogStyle, sureListener,
                mGoodDetailsBean.getGoods().getShop_price(),//商品价格
                mGoodDetailsBean.getSpec_list(),//商品规格列表
                mGoodDetailsBean.getSpec(),//哪个被选中
                mGoodDetailsBean.getGoods().getStore_count(),//库存
                "");//创建Dialog并设置样式主题，传递监听者对象

        }
        // The spec dialog gets the same full-width bottom-sheet window setup as the attribute
        // dialog.
        Window dialogWindow = specdialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);//设置Dialog从屏幕底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取窗口对象及其属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度为填充屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp); //将属性设置给窗口对象
        if (specdialog != null) {
            MyLog.i(TAG,"photodialog != null");
            specdialog.show();
        }
    }

    /**
     * Adds the current product to the cart through the presenter, using the quantity and spec id
     * from the spec dialog.
     */
    private void addCar(int num,int spec_id){
        presenter.AddShopCar(context,gId,num,spec_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics needs onResume and onPause paired on every screen to measure page time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share SDK can finish callbacks from the apps it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
