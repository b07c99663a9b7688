/*
 * Shows a shop's details page. It reads the shop id from the intent, asks ShopPresenter for the
 * details, and fills the header, counters, area, hours and logo from the ShopDetailsBean that
 * comes back through MVPSuccess. initData must run before doBusiness, because it creates and
 * attaches the presenter and sets pId. The collect field records whether the shop is collected:
 * the reply sets it, and each tap on the collect view flips it and the label, then calls the add
 * or delete request. A tap on any of the three product-list views closes the page.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ShopDetailsBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SelectableRoundedImageView;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description 店铺详情页面
 */
public class ShopDetailsActivity extends BaseActivity implements MvpCommonActivityView {
    /**
     * Created and attached in initData; doBusiness and the collect taps use it, so both depend on
     * initData having run.
     */
    ShopPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;//标题
    @BindView(R.id.ivShopIndex)
    SelectableRoundedImageView ivShopIndex;
    @BindView(R.id.tvShopDetailsName)
    TextView tvShopDetailsName;//名字
    @BindView(R.id.tvShopDetailsIntro)
    TextView tvShopDetailsIntro;//介绍
    @BindView(R.id.ivShopIndexFocus)
    TextView ivShopIndexFocus;//店铺收藏
    @BindView(R.id.rlShopDetialIdInfo)//商家身份信息
            RelativeLayout rlShopDetialIdInfo;
    @BindView(R.id.rlShopDetialStartShopingTime)//品质保证--营业时间
            RelativeLayout rlShopDetialStartShopingTime;
    @BindView(R.id.rlShopDetialShopIntroduce)//品质保证--商家简介
            RelativeLayout rlShopDetialShopIntroduce;
    @BindView(R.id.rlShopDetialOnlineServise)//品质保证--在线客服
            RelativeLayout rlShopDetialOnlineServise;
    @BindView(R.id.llShopDetailAllshop)//全部商品
            LinearLayout llShopDetailAllshop;
    @BindView(R.id.llShopDetailNewshop)//最新上架
            LinearLayout llShopDetailNewshop;
    @BindView(R.id.llShopDetailHotshop)//热销商品
            LinearLayout llShopDetailHotshop;
    @BindView(R.id.tvShopDetailAllshop)//全部商品--数字
            TextView tvShopDetailAllshop;
    @BindView(R.id.tvShopDetailNewshop)//最新上架--数字
            TextView tvShopDetailNewshop;
    @BindView(R.id.tvShopDetailHotshop)//热销商品--数字
            TextView tvShopDetailHotshop;
    @BindView(R.id.tvShopDetialIdInfoAArea)//区域
            TextView tvShopDetialIdInfoAArea;
    @BindView(R.id.tvShopDetialIdInfoTime)//营业时间
            TextView tvShopDetialIdInfoTime;

    /**
     * Replaced in initData by the "pId" intent extra, which getStringExtra returns as null when
     * the extra is absent.
     */
    private String pId = "";//店铺id
    /**
     * 1 means collected and 0 not. It stays 0 until the details reply sets it.
     */
    private int collect = 0;//收藏是否


    @Override
    public int getChildView() {
        return R.layout.activity_shop_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context context) {
        presenter = new ShopPresenter(this);
        presenter.attach(this);
        pId = getIntent().getStringExtra("pId");//店铺ID
        titleBar.setTitleText("店铺详情");
    }

    @Override
    public void setListener(Context context) {
        ivShopIndexFocus.setOnClickListener(this);
        llShopDetailAllshop.setOnClickListener(this);
        llShopDetailHotshop.setOnClickListener(this);
        llShopDetailNewshop.setOnClickListener(this);
    }

    /**
     * @Description 点击事件
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.ivShopIndexFocus://收藏
                // A user who is not logged in is sent to LoginActivity, and the flag and label
                // stay as they are.
                if (ApiTool.isLogin()) {
                    //判断该店铺是否已经收藏    0没有  1已收藏
                    if (collect == 1) {
                        //删除收藏
                        collect = 0;
                        ivShopIndexFocus.setText("+收藏");
                        presenter.StoreIndexCollectDel(context,pId+"",0);
                    } else {
                        //添加收藏
                        collect = 1;
                        ivShopIndexFocus.setText("取消收藏");
                        presenter.StoreIndexCollect(context,pId+"");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.llShopDetailAllshop://全部商品
            case R.id.llShopDetailHotshop://热销商品
            case R.id.llShopDetailNewshop://最新商品
                // All three list entries only close this page.
                finish();
                break;
        }
    }


    @Override
    public void doBusiness(Context context) {

        //获取店铺详情
        presenter.StoreDetails(this.context,pId);

    }

    @Override
    public void MVPSuccess(int mothedid,Object bean) {

        // Only the details reply (0) carries a ShopDetailsBean; delete-collect answers 1 with a position.
        if (mothedid != 0) return;
        ShopDetailsBean shopDetailsBean = (ShopDetailsBean) bean;
        MyLog.i("BaseActivity","data="+bean);
        // The server's value replaces any local toggle made before this reply, and the label is
        // set to match it.
        collect = shopDetailsBean.getCollect();
        if (collect==1){
            ivShopIndexFocus.setText("取消收藏");
        }else {
            ivShopIndexFocus.setText("收藏");
        }
        tvShopDetailAllshop.setText(shopDetailsBean.getAllnum()+"");
        tvShopDetailNewshop.setText(shopDetailsBean.getNewnum()+"");
        tvShopDetailHotshop.setText(shopDetailsBean.getHotnum()+"");
        // Province and city are joined with no separator, so "A" and "B" show as "AB".
        tvShopDetialIdInfoAArea.setText(shopDetailsBean.getProvince()+shopDetailsBean.getCity()+"");
        tvShopDetialIdInfoTime.setText(shopDetailsBean.getWorktime()+"");
        Tools.setImageByUrlGlide(context, shopDetailsBean.getLogo(), ivShopIndex, R.drawable.ic_no_data);
        tvShopDetailsName.setText(shopDetailsBean.getStore_name());
        tvShopDetailsIntro.setText(shopDetailsBean.getCommerce_name());


    }

    @Override
    public void MVPFail(String message) {
    }

    /**
     * @Description 当前页面在前台可见时统计页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent is told the page is visible here and hidden in onPause; the pair of
        // calls brackets the time the page is on screen.
        MobclickAgent.onResume(this);       //统计时长
    }

    /**
     * @Description 当前页面在后台不可见时统计页面
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
