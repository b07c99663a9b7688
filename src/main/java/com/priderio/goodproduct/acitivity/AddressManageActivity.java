/*
 * Lists the user's shipping addresses in a swipe-menu RecyclerView and, when started for an order,
 * hands the tapped address back to the caller. onResume asks AddressManagerPresenter for the list
 * each time the screen shows. MVPSuccess then replaces mDataList and pushes it to the adapter, and
 * onItemClick reads that same list by position. The add button opens AddAddressActivity in
 * new-entry mode. The title back arrow, and the back key when the inherited title bar is present,
 * end the screen with result code 1 and an "isnull" flag instead of an address.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.AddressManageAdapter;
import com.priderio.goodproduct.bean.AddressListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.AddressManagerPresenter;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    @BindView(R.id.tvAddManage)
    TextView tvAddManage;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    protected AddressManageAdapter mAdapter;
    protected List<AddressListBean> mDataList = new ArrayList<>();
    /**
     * This activity, used as the Context for toasts, intents and the list's layout manager and
     * divider.
     */
    private Context context = this;
    AddressManagerPresenter presenter;
    private final String TAG = "AddressManageActivity";
    /**
     * Set from the "isfromOrder" extra; only when true does tapping a row return it and close.
     */
    private boolean isfromOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_addres_manage;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(Context context) {
        titleBar.setTitleText("管理收货地址");
        isfromOrder = getIntent().getBooleanExtra("isfromOrder", false);
        presenter = new AddressManagerPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addItemDecoration(createItemDecoration());
        mRecyclerView.setSwipeItemClickListener(this);
        // The adapter is created here before any data arrives; MVPSuccess fills it later.
        mAdapter = new AddressManageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        tvAddManage.setOnClickListener(this);
        titleBar.getBtnLeft().setOnClickListener(this);

    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws dividers between rows in the contextbg colour.
        return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.contextbg), -1, 20);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddManage:
                // Type 1 opens the add screen for a new entry; the list refreshes on return
                // because onResume reloads it.
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_title_left_back:
                returnOrderSrue();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (isfromOrder) {
            // Result code 1 with the chosen AddressListBean under "name". position indexes
            // mDataList, which must hold what the adapter was last given.
            setResult(1, new Intent().putExtra("name", mDataList.get(position)));
            finish();
        }
    }

    @Override
    public void MVPSuccess(int what, Object object) {
        // An empty-string payload means no data: a toast shows and the previous list stays. Any
        // other payload is cast to a list of AddressListBean.
        if (object.toString().equals("")) {
            Tools.showToast(context, "暂无数据");
            return;
        } else {
            MyLog.i(TAG, "data.toString()=" + object.toString());
            mDataList = (List<AddressListBean>) object;
            // An empty list is handed to the adapter too, so no row shown before stays tappable.
            if (mDataList.size() == 0) {
                Tools.showToast(context, "收货地址为空");
                mAdapter.notifyDataSetChanged(mDataList);
                return;
            } else MyLog.i(TAG, "data.toString()=" + mDataList.get(0).getAddress());
            mAdapter.notifyDataSetChanged(mDataList);
        }
    }

    @Override
    public void MVPFail(String msgFail) {
    }

    //友盟页面访问设置
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The presenter is set in initData, which has to run before the first onResume.
        presenter.getAddressList(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down of a press, not on auto-repeat. Without mTitleBarView
        // the screen finishes with no result set, which the caller receives as cancelled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mTitleBarView != null) {
                CommonUtil.HideKeyboard(mTitleBarView);
                returnOrderSrue();
            }
            finish();
        }
        return false;
    }

    private void returnOrderSrue() {
        MyLog.i("mAdapter.getItemCount()==0");
        // Uses the same result code 1 as a selection, so the caller tells the two apart by the
        // "isnull" extra.
        setResult(1, new Intent().putExtra("isnull", true));
        finish();
    }
}
