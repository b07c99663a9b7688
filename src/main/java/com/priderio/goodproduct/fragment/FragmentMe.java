/*
 * Shows the member centre: avatar, nickname, level, balance, badge counts for each order state,
 * and a message dot. Its entries open other screens. PersonPresenter fetches the data, and
 * MVPSuccess fills the views from the returned IndexMeBean. Each fetch happens when the fragment
 * resumes or becomes visible again, so the page reflects changes made on the screens it opens. The
 * balance from the last response is carried into the withdraw screen.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.AccountSecurityActivity;
import com.priderio.goodproduct.acitivity.AddressManageActivity;
import com.priderio.goodproduct.acitivity.CollectListactivity;
import com.priderio.goodproduct.acitivity.CustomerServiceListActivity;
import com.priderio.goodproduct.acitivity.FootpPrintActivity;
import com.priderio.goodproduct.acitivity.MessageCenterActivity;
import com.priderio.goodproduct.acitivity.MyInfoEditActivity;
import com.priderio.goodproduct.acitivity.OnlinebankingActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.SetActivity;
import com.priderio.goodproduct.acitivity.ShareToFriendActivity;
import com.priderio.goodproduct.acitivity.WebActivity;
import com.priderio.goodproduct.bean.IndexMeBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.PersonPresenter;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.RoundImageView;

/**
 * 我的：会员中心数据（member/index），订单入口和各功能入口。每次显示时重新读取。
 */
public class FragmentMe extends BaseFragment implements MvpCommonActivityView {
    @BindView(R.id.ivFgmeHead)
    RoundImageView ivFgmeHead;
    @BindView(R.id.tvMeLevel)
    TextView tvMeLevel;
    @BindView(R.id.TVFgMeWaitToPay)
    TextView TVFgMeWaitToPay;
    @BindView(R.id.TVFgMeWaitToPayNum)
    TextView TVFgMeWaitToPayNum;
    @BindView(R.id.TVFgMeWaitToSetShop)
    TextView TVFgMeWaitToSetShop;
    @BindView(R.id.TVFgMeWaitToSetShopNum)
    TextView TVFgMeWaitToSetShopNum;
    @BindView(R.id.TVFgMeGetToShop)
    TextView TVFgMeGetToShop;
    @BindView(R.id.TVFgMeGetToShopNum)
    TextView TVFgMeGetToShopNum;
    @BindView(R.id.TVFgMeWaitComment)
    TextView TVFgMeWaitComment;
    @BindView(R.id.TVFgMeWaitCommentNum)
    TextView TVFgMeWaitCommentNum;
    @BindView(R.id.TVFgMeGiveMyMoney)
    TextView TVFgMeGiveMyMoney;
    @BindView(R.id.TVFgMeGiveMyMoneyNum)
    TextView TVFgMeGiveMyMoneyNum;
    @BindView(R.id.tvFgmeMyfoot)
    TextView tvFgmeMyfoot;
    @BindView(R.id.tvFgmeMyCollect)
    TextView tvFgmeMyCollect;
    @BindView(R.id.tvFgmeMyAddress)
    TextView tvFgmeMyAddress;
    @BindView(R.id.tvFgmeMyAccountSecurity)
    TextView tvFgmeMyAccountSecurity;
    @BindView(R.id.tvFgmeMyApplyShop)
    TextView tvFgmeMyApplyShop;
    @BindView(R.id.ivFgmeSet)
    ImageView ivFgmeSet;
    @BindView(R.id.ivFgmeMessage)
    ImageView ivFgmeMessage;
    @BindView(R.id.tvFgmeMyAccountSet)
    TextView tvFgmeMyAccountSet;
    @BindView(R.id.llFgmeMyApplyShop)
    LinearLayout llFgmeMyApplyShop;
    @BindView(R.id.tvFgMeMoney)
    TextView tvFgMeMoney;
    @BindView(R.id.tvFgMeWithDraw)
    TextView tvFgMeWithDraw;
    @BindView(R.id.tvMeNick)
    TextView tvMeNick;
    @BindView(R.id.tvFgmeMessage)
    TextView tvFgmeMessage;
    @BindView(R.id.tvFgmeFunc)
    TextView tvFgmeFunc;
    @BindView(R.id.tvFgMeAllOrder)
    TextView tvFgMeAllOrder;
    @BindView(R.id.tvFgmeMyShare)
    TextView tvFgmeMyShare;
    @BindView(R.id.llFgmeMyShare)
    LinearLayout llFgmeMyShare;
    @BindView(R.id.llFgMeWithDraw)
    LinearLayout llFgMeWithDraw;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Created in initData, which BaseFragment runs from onActivityCreated; onResume and
     * onHiddenChanged rely on that call having come first.
     */
    PersonPresenter presenter;
    /**
     * Latest member data. It is null until the first successful response, which the withdraw click
     * checks for.
     */
    private IndexMeBean mIndexMeBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void initData() {
        presenter = new PersonPresenter(this);
        presenter.attach(getActivity());
    }

    @Override
    public void setListener(Context context) {
        // Every view in this array gets this fragment as its click listener, which routes the
        // click to widgetClick; a view left out of the array never reaches the switch.
        View[] views = {ivFgmeHead, TVFgMeWaitToPay, TVFgMeWaitToSetShop, TVFgMeGetToShop, TVFgMeWaitComment, TVFgMeGiveMyMoney,
                tvFgMeAllOrder, tvFgmeMyfoot, tvFgmeMyCollect, tvFgmeMyAddress, tvFgmeMyAccountSecurity, llFgmeMyApplyShop,
                ivFgmeSet, tvFgmeMyAccountSet, ivFgmeMessage, llFgMeWithDraw, llFgmeMyShare};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts and balance are current after returning from an
        // order, address or settings screen.
        presenter.memberIndex(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment through a transaction does not call onResume, so the data is
        // refreshed here as well.
        if (!hidden) {
            presenter.memberIndex(getActivity());
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ivFgmeHead:
                startActivity(MyInfoEditActivity.class);
                break;
            case R.id.tvFgMeAllOrder:
                // The order list type is 0 for all orders, and 1 to 4 for the four status entries
                // that follow.
                toOrderList(0);
                break;
            case R.id.TVFgMeWaitToPay:
                toOrderList(1);
                break;
            case R.id.TVFgMeWaitToSetShop:
                toOrderList(2);
                break;
            case R.id.TVFgMeGetToShop:
                toOrderList(3);
                break;
            case R.id.TVFgMeWaitComment:
                toOrderList(4);
                break;
            case R.id.TVFgMeGiveMyMoney:
                startActivity(CustomerServiceListActivity.class);
                break;
            case R.id.tvFgmeMyfoot:
                startActivity(FootpPrintActivity.class);
                break;
            case R.id.tvFgmeMyCollect:
                startActivity(CollectListactivity.class);
                break;
            case R.id.tvFgmeMyAddress:
                startActivity(AddressManageActivity.class);
                break;
            case R.id.tvFgmeMyAccountSecurity:
                startActivity(AccountSecurityActivity.class);
                break;
            // Reachable only when is_store was 1 in the last response, since the entry is
            // otherwise GONE and receives no taps.
            case R.id.llFgmeMyApplyShop://商家入驻
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("type", 5));
                break;
            case R.id.ivFgmeSet:
            case R.id.tvFgmeMyAccountSet:
                startActivity(SetActivity.class);
                break;
            case R.id.ivFgmeMessage:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.llFgMeWithDraw://提现
                startActivity(new Intent(getActivity(), OnlinebankingActivity.class)
                        .putExtra("getAllMoney", mIndexMeBean == null ? "" : mIndexMeBean.getUser_money()));
                break;
            case R.id.llFgmeMyShare:
                startActivity(ShareToFriendActivity.class);
                break;
            default:
                break;
        }
    }

    private void toOrderList(int type) {
        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", type));
    }

    /**
     * 数量大于0时显示角标
     */
    private void setNum(TextView tv, int num) {
        // Concatenating with "" matters because setText(int) would treat the count as a string
        // resource id.
        tv.setText("" + num);
        // For example, 0 hides the badge and 3 shows "3".
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void MVPSuccess(int type, Object data) {
        // The cast is made without checking type, so every request made by this presenter must
        // deliver an IndexMeBean; the type argument is not read.
        mIndexMeBean = (IndexMeBean) data;
        // The avatar and nickname are cached in the user store, which ShareFileUtils.clear
        // empties.
        ShareFileUtils.setString("avatar", mIndexMeBean.getAvatar());
        ShareFileUtils.setString("nickname", mIndexMeBean.getNickname());
        Tools.setImageByUrlGlide(getActivity(), mIndexMeBean.getAvatar(), ivFgmeHead, R.drawable.ic_no_data);
        tvMeNick.setText(mIndexMeBean.getNickname());
        // An is_partner value of 1 shows the partner label; any other value shows the member
        // label.
        tvMeLevel.setText(mIndexMeBean.getIs_partner() == 1 ? "合伙人" : "会员");
        // The balance string is shown exactly as the server sent it, without formatting.
        tvFgMeMoney.setText(mIndexMeBean.getUser_money());
        setNum(TVFgMeWaitToPayNum, mIndexMeBean.getWait_pay_num());
        setNum(TVFgMeWaitToSetShopNum, mIndexMeBean.getWait_out_num());
        setNum(TVFgMeGetToShopNum, mIndexMeBean.getWait_in_num());
        setNum(TVFgMeWaitCommentNum, mIndexMeBean.getWait_assess());
        // The message marker has no number: it is visible only while message_num is above 0.
        tvFgmeMessage.setVisibility(mIndexMeBean.getMessage_num() > 0 ? View.VISIBLE : View.GONE);
        // The apply-shop entry appears only when is_store is 1.
        llFgmeMyApplyShop.setVisibility(mIndexMeBean.getIs_store() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A failure changes nothing on screen, so the last loaded values stay.
     */
    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields must not be used again until onCreateView
        // binds a new view.
        unbinder.unbind();
    }
}
