/*
 * Lets a user rate and review the goods of one order. initData reads the order id from the intent
 * and sets all three star bars to 5. doBusiness fetches the goods awaiting review into
 * AddCommentAdapter and makes each star bar keep the score the user picks. A click sends the order
 * id, the three scores and the adapter's comment string. An ok reply hides the keyboard and closes
 * the screen. Both requests show a toast when they fail.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.AddCommentAdapter;
import com.priderio.goodproduct.bean.AddCommentBean;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.StarLinearLayout;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

//用户订单详情--评论--提交
public class CommentActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.StarGood)
    StarLinearLayout StarGood;
    @BindView(R.id.StarStore)
    StarLinearLayout StarStore;
    @BindView(R.id.StarWuliu)
    StarLinearLayout StarWuliu;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    /**
     * Null until GetGoodsComment succeeds; it is then replaced, not appended to, by the server's
     * goods list.
     */
    protected List<AddCommentBean.GoodsBean> mDataList;
    protected AddCommentAdapter mAdapter;

    /**
     * Order id from the intent extra "id", or 0 when the extra is absent. It is sent as-is with
     * both requests.
     */
    private int id=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_comment;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
      id=  getIntent().getIntExtra("id",0) ;
        titleBar.setTitleText("发表评论");
        StarGood.setScore(5);
        StarStore.setScore(5);
        StarWuliu.setScore(5);

    }

    @Override
    public void setListener(Context mContext) {
        btnAddComment.setOnClickListener(this);

        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addItemDecoration(createItemDecoration(context)); // 添加分割线。

        mAdapter = new AddCommentAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // mDataList is still null here. The adapter gets the real list once the goods request
        // returns.
        mAdapter.notifyDataSetChanged(mDataList);

        mRecyclerView.loadMoreFinish(false, true);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void widgetClick(View v) {
        // Submits on any click delivered here; the submit button is the only view this class
        // registers as a click source.
        CommitComment(context);
    }

    @Override
    public void doBusiness(Context mContext) {
        GetGoodsComment(context);


        // Each star bar's change callback writes the picked number back as its score, so
        // CommitComment reads the user's choice rather than the initial 5.
        StarGood.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void Change(int number) {
                StarGood.setScore(number);
            }
        });

        StarStore.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void Change(int number) {
                StarStore.setScore(number);
            }
        });

        StarWuliu.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void Change(int number) {
                StarWuliu.setScore(number);
            }
        });

    }



    // 获取订单中待评论的商品
    public void GetGoodsComment(Context mContext){
        HashMap<String,Object> params=new HashMap<>();
        params.put("id",id);
        MyLog.i("BaseActivity", "params=" + params.toString());
        new SyncHttpTask().doPostTask(mContext, "https://api.shop.example/order/comment", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String authModel) {
                MyLog.i("BaseActivity", "authModel=" + authModel.toString());
                // The TypeToken keeps the full generic type ApiResult<AddCommentBean>, so Gson
                // builds the nested data object instead of a raw map.
                Type type = new TypeToken<ApiResult<AddCommentBean>>(){}.getType();
                ApiResult<AddCommentBean> dataJson= new Gson().fromJson(authModel, type);
                // A refused order (not received, or already reviewed) comes back with no data.
                if(!dataJson.isOk()){
                    Tools.showToast(mContext,dataJson.getMsg());
                    return;
                }
                // Relies on getData returning an object whenever isOk is true. The new list
                // reference is passed straight to the adapter.
                mDataList=dataJson.getData().getGoods();
                mAdapter.notifyDataSetChanged(mDataList);
            }

            @Override
            public void failure(String errorMsg) {
                // A request failure ignores errorMsg and shows a fixed string resource instead.
                Tools.showToast(mContext,mContext.getString(R.string.requst_fail));
            }
        });
    }


    /**
     * 提交评论
     * @param mContext
     */
    public void CommitComment(Context mContext) {
        // getAllData returns null (after its toast) when a comment is empty: nothing is sent.
        String jdata = mAdapter.getAllData();
        if (jdata == null) return;

        HashMap<String,Object> params=new HashMap<>();


        params.put("id",id);
        // Scores are cast to int, so a getScore value of 4.5 would be sent as 4.
        params.put("desc_score",(int)StarGood.getScore());
        params.put("seller_score",(int)StarStore.getScore());
        params.put("logistics_score",(int)StarWuliu.getScore());
        params.put("jdata",  jdata);



        MyLog.i("BaseActivity", "params=" + params.toString());
        new SyncHttpTask().doPostTask(mContext, "https://api.shop.example/order/commentAdd", params, new SyncHttpTask.CallBack() {
                    @Override
                    public void success(String authModel) {
                        MyLog.i("BaseActivity", "authModel=" + authModel.toString());
                        Type type = new TypeToken<ApiResult<String>>(){}.getType();
                        ApiResult<String> dataJson= new Gson().fromJson(authModel, type);
                        // The server message is shown whether or not the submit was accepted; only
                        // an ok reply closes the screen.
                        Tools.showToast(mContext,dataJson.getMsg());
                        if(dataJson.isOk()){
                            // Hides the soft keyboard before finish, so it does not stay open
                            // after the screen closes.
                            CommonUtil.HideKeyboard(mTitleBarView);
                            finish();
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        Tools.showToast(mContext,mContext.getString(R.string.requst_fail));
                    }
                });

    }



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
