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
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.acitivity.MessageCenterActivity;
import com.priderio.goodproduct.acitivity.SearchGoodsActivity;
import com.priderio.goodproduct.adapter.IndexLunboAdapter;
import com.priderio.goodproduct.bean.GoodIndexBean;
import com.priderio.goodproduct.bean.IndexLunboAdvBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.GoodPresenter;
import com.priderio.goodproduct.presenter.impl.PersonPresenter;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.LoopViewPager;
import com.priderio.goodproduct.view.SwipeRefreshLayoutCompat;
import com.priderio.goodproduct.view.wheelview.RoundImageLunboView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentIndex extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    private static final String TAG = "FragmentIndex";
    private View baseView;
    Unbinder unbinder;
    GoodPresenter presenter;
    private IndexLunboAdapter mMyAdapter;
    private List<IndexLunboAdvBean> list = new ArrayList<>();
    private List<View> views = new ArrayList<>();// 存放指示点的视图
    private LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(10, 10);
    @BindView(R.id.mLoopViewPager)
    LoopViewPager mLoopViewPager;//首页轮播图
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayoutCompat refreshLayout;
    @BindView(R.id.tvIndexSearch)
    TextView tvIndexSearch;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.llviewpagerIndex)
    LinearLayout llviewpagerIndex;
    @BindView(R.id.rlvIndexAdv)
    RoundImageLunboView rlvIndexAdv;
    @BindView(R.id.allPlatform)
    LinearLayout allPlatform;
    @BindView(R.id.manufacturers)
    LinearLayout manufacturers;
    @BindView(R.id.sevenDayReturn)
    LinearLayout sevenDayReturn;
    @BindView(R.id.tvIndexType)
    TextView tvIndexType;

    //今日必抢
    @BindView(R.id.ivIndexDefualtIntroOneValueOne)
    ImageView ivIndexDefualtIntroOneValueOne;
    @BindView(R.id.ivIndexDefualtIntroOneValueTwo)
    ImageView ivIndexDefualtIntroOneValueTwo;
    @BindView(R.id.TvIndexDefualtIntroOneValueTypePriceOne)
    TextView TvIndexDefualtIntroOneValueTypePriceOne;
    @BindView(R.id.TvIndexDefualtIntroOneValueTypePriceTwo)
    TextView TvIndexDefualtIntroOneValueTypePriceTwo;
    @BindView(R.id.TvIndexDefualtIntroOneValueTypeOne)
    TextView TvIndexDefualtIntroOneValueTypeOne;
    @BindView(R.id.TvIndexDefualtIntroOneValueTypeTwo)
    TextView TvIndexDefualtIntroOneValueTypeTwo;
    //快抢疯拼
    @BindView(R.id.ivIndexDefualtIntroTwoValueOne)
    ImageView ivIndexDefualtIntroTwoValueOne;
    @BindView(R.id.ivIndexDefualtIntroTwoValueTwo)
    ImageView ivIndexDefualtIntroTwoValueTwo;
    @BindView(R.id.TvIndexDefualtIntroTwoValueTypePriceOne)
    TextView TvIndexDefualtIntroTwoValueTypePriceOne;
    @BindView(R.id.TvIndexDefualtIntroTwoValueTypePriceTwo)
    TextView TvIndexDefualtIntroTwoValueTypePriceTwo;
    @BindView(R.id.TvIndexDefualtIntroTwoValueTypeOne)
    TextView TvIndexDefualtIntroTwoValueTypeOne;
    @BindView(R.id.TvIndexDefualtIntroTwoValueTypeTwo)
    TextView TvIndexDefualtIntroTwoValueTypeTwo;
    //聚划算
    @BindView(R.id.ivIndexDefualtJuhuisuanValueThree)
    ImageView ivIndexDefualtJuhuisuanValueThree;
    @BindView(R.id.ivIndexDefualtJuhuisuanValueTwo)
    ImageView ivIndexDefualtJuhuisuanValueTwo;
    @BindView(R.id.ivIndexDefualtJuhuisuanValueOne)
    ImageView ivIndexDefualtJuhuisuanValueOne;
    @BindView(R.id.ivIndexDefualtJuhuisuanValuefour)
    ImageView ivIndexDefualtJuhuisuanValuefour;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypePriceThree)
    TextView TvIndexDefualtJuhuisuanValueTypePriceThree;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypePriceTwo)
    TextView TvIndexDefualtJuhuisuanValueTypePriceTwo;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypePriceOne)
    TextView TvIndexDefualtJuhuisuanValueTypePriceOne;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypePricefour)
    TextView TvIndexDefualtJuhuisuanValueTypePricefour;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypeThree)
    TextView TvIndexDefualtJuhuisuanValueTypeThree;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypeTwo)
    TextView TvIndexDefualtJuhuisuanValueTypeTwo;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypeOne)
    TextView TvIndexDefualtJuhuisuanValueTypeOne;
    @BindView(R.id.TvIndexDefualtJuhuisuanValueTypefour)
    TextView TvIndexDefualtJuhuisuanValueTypefour;
    //主版块
    @BindView(R.id.ivIndexDefualtSixValueThree)
    ImageView ivIndexDefualtSixValueThree;
    @BindView(R.id.ivIndexDefualtSixValueTwo)
    ImageView ivIndexDefualtSixValueTwo;
    @BindView(R.id.ivIndexDefualtSixValueOne)
    ImageView ivIndexDefualtSixValueOne;
    @BindView(R.id.ivIndexDefualtSixValuefour)
    ImageView ivIndexDefualtSixValuefour;
    @BindView(R.id.TvIndexDefualSixValueTypeThree)
    TextView TvIndexDefualSixValueTypeThree;
    @BindView(R.id.TvIndexDefualtSixValueTypeTwo)
    TextView TvIndexDefualtSixValueTypeTwo;
    @BindView(R.id.TvIndexDefualtSixValueTypeOne)
    TextView TvIndexDefualtSixValueTypeOne;
    @BindView(R.id.TvIndexDefualtSixValueTypefour)
    TextView TvIndexDefualtSixValueTypefour;
    //奢侈品
    @BindView(R.id.ivIndexDefualtIntroFourValueTwo)
    ImageView ivIndexDefualtIntroFourValueTwo;
    @BindView(R.id.ivIndexDefualtIntroFourValueOne)
    ImageView ivIndexDefualtIntroFourValueOne;
    @BindView(R.id.TvIndexDefualtIntroFourValueTypeOne)
    TextView TvIndexDefualtIntroFourValueTypeOne;
    @BindView(R.id.TvIndexDefualtIntroFourValueTypeTwo)
    TextView TvIndexDefualtIntroFourValueTypeTwo;
    //发现品牌
    @BindView(R.id.ivIndexDefualtIntroFiveValueOne)
    ImageView ivIndexDefualtIntroFiveValueOne;
    @BindView(R.id.TvIndexDefualtIntroFiveValueTypeOne)
    TextView TvIndexDefualtIntroFiveValueTypeOne;
    //浪漫七夕
    @BindView(R.id.rivIndexDefualtSevenValueTypeOne)
    RoundImageLunboView rivIndexDefualtSevenValueTypeOne;
    @BindView(R.id.tvIndexDefualtSevenValueTypeOne)
    TextView tvIndexDefualtSevenValueTypeOne;
    @BindView(R.id.tvIndexDefualtIntroSevenValueTypeOne)
    TextView tvIndexDefualtIntroSevenValueTypeOne;
    @BindView(R.id.rivIndexDefualtSevenValueTypeTwo)
    RoundImageLunboView rivIndexDefualtSevenValueTypeTwo;
    @BindView(R.id.tvIndexDefualtSevenValueTypeTwo)
    TextView tvIndexDefualtSevenValueTypeTwo;
    @BindView(R.id.tvIndexDefualtIntroSevenValueTypeTwo)
    TextView tvIndexDefualtIntroSevenValueTypeTwo;
    @BindView(R.id.rivIndexDefualtSevenValueTypeThree)
    RoundImageLunboView rivIndexDefualtSevenValueTypeThree;
    @BindView(R.id.tvIndexDefualtSevenValueTypeThree)
    TextView tvIndexDefualtSevenValueTypeThree;
    @BindView(R.id.tvIndexDefualtIntroSevenValueTypeThree)
    TextView tvIndexDefualtIntroSevenValueTypeThree;
    @BindView(R.id.ivIndexHotTwo)
    ImageView ivIndexHotTwo;
    @BindView(R.id.ivIndexHotOne)
    ImageView ivIndexHotOne;
    @BindView(R.id.ivIndexHotThree)
    ImageView ivIndexHotThree;
    @BindView(R.id.tvIndexHotTitle)
    TextView tvIndexHotTitle;
    @BindView(R.id.tvIndexHotIntro)
    TextView tvIndexHotIntro;
    //品牌珠宝
    @BindView(R.id.tvIndexHotItemTitleOne)
    TextView tvIndexHotItemTitleOne;
    @BindView(R.id.tvIndexHotItemTitleIntro)
    TextView tvIndexHotItemTitleIntro;
    @BindView(R.id.ivIndexHotItemTitleIntro)
    ImageView ivIndexHotItemTitleIntro;
    //品牌服饰
    @BindView(R.id.tvIndexHotItemTitleTwo)
    TextView tvIndexHotItemTitleTwo;
    @BindView(R.id.tvIndexHotItemTitleIntroTwo)
    TextView tvIndexHotItemTitleIntroTwo;
    @BindView(R.id.ivIndexHotItemTitleIntroTwo)
    ImageView ivIndexHotItemTitleIntroTwo;
    //品牌鞋包
    @BindView(R.id.tvIndexHotItemTitleThree)
    TextView tvIndexHotItemTitleThree;
    @BindView(R.id.tvIndexHotItemTitleIntroThree)
    TextView tvIndexHotItemTitleIntroThree;
    @BindView(R.id.ivIndexHotItemTitleIntroThree)
    ImageView ivIndexHotItemTitleIntroThree;
    //人气版面
    @BindView(R.id.tvIndexHotItemTitleFour)
    TextView tvIndexHotItemTitleFour;
    @BindView(R.id.tvIndexHotItemTitleIntroFour)
    TextView tvIndexHotItemTitleIntroFour;
    @BindView(R.id.ivIndexHotItemTitleIntroFour)
    ImageView ivIndexHotItemTitleIntroFour;
    //底部展示
    @BindView(R.id.tvIndexBottomOne)
    TextView tvIndexBottomOne;
    @BindView(R.id.tvIndexBottomTwo)
    TextView tvIndexBottomTwo;
    @BindView(R.id.rlivIndexBottomOne)
    RoundImageLunboView rlivIndexBottomOne;
    @BindView(R.id.rlivIndexBottomTwo)
    RoundImageLunboView rlivIndexBottomTwo;
    @BindView(R.id.tvIndexBottomPriceOne)
    TextView tvIndexBottomPriceOne;
    @BindView(R.id.tvIndexBottomPriceTwo)
    TextView tvIndexBottomPriceTwo;


    @BindView(R.id.TvIndexDefualtTitleOne)
    TextView TvIndexDefualtTitleOne;//今日必抢
    @BindView(R.id.TvIndexDefualtIntroOne)
    TextView TvIndexDefualtIntroOne;
    @BindView(R.id.TvIndexDefualtTitleTwo)
    TextView TvIndexDefualtTitleTwo;//快抢疯拼
    @BindView(R.id.TvIndexDefualtIntroTwo)
    TextView TvIndexDefualtIntroTwo;


    @BindView(R.id.TvIndexDefualtTitleFour)
    TextView TvIndexDefualtTitleFour;//奢侈品
    @BindView(R.id.TvIndexDefualtIntroFour)
    TextView TvIndexDefualtIntroFour;


    @BindView(R.id.TvIndexDefualtTitleFive)
    TextView TvIndexDefualtTitleFive;//发现品牌
    @BindView(R.id.TvIndexDefualtIntroFive)
    TextView TvIndexDefualtIntroFive;


    @BindView(R.id.tvjuhuasuantitle)
    TextView tvjuhuasuantitle;//聚划算
    @BindView(R.id.tvjuhuasuanintro)
    TextView tvjuhuasuanintro;

    private GoodIndexBean mindexBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fg_index, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter = new GoodPresenter(this);
        mPersonPresenter = new PersonPresenter(this);
        mPersonPresenter.attach(getActivity());
        presenter.attach(getActivity());

    }

    @Override
    public void setListener(Context context) {
        mLoopViewPager.setOnPageChangeListener(getListener());
        tvIndexSearch.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
                marqueeView.removeAllViews();
                presenter.index_adv(getActivity());
                presenter.index_index(getActivity());
            }

        });
        tvIndexMessage.setOnClickListener(this);
        rlvIndexAdv.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Tools.showToast(getActivity(),"第" + position + "个");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rlvIndexAdv:
                // 首页数据尚未加载时不响应
                if (mindexBean == null) {
                    break;
                }
                ActivityTool.lunboAdvType(getActivity(), mindexBean.getBadv().getJump_type(), mindexBean.getBadv().getJump_value()+"", mindexBean.getBadv().getJump_url(), mindexBean.getBadv().getTitle(), mindexBean.getBadv().getDesc(), mindexBean.getBadv().getImg_url());
                break;
            case R.id.tvIndexMessage:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.tvIndexSearch:
                startActivity(SearchGoodsActivity.class);
                break;
            default:
                break;
        }
    }

    //启动执行的方法
    @Override
    public void doBusiness() {
            presenter.index_adv(getActivity());
            presenter.index_index(getActivity());

        MyLog.i(TAG,"doBusiness");

            ActivityTool.UpdateVersionFromServer(getActivity(), false);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    //轮播
    private void initMyPageAdapter(List<IndexLunboAdvBean> list) {
        initPoint(list);
        if (mMyAdapter == null) {
            mMyAdapter = new IndexLunboAdapter(getActivity(), list);
            if (null != mLoopViewPager) {
                mLoopViewPager.setAdapter(mMyAdapter);
            }
        } else {
            mMyAdapter.upData(list);
        }
    }
    //获取到 填充点的信息
    private void initPoint(List<IndexLunboAdvBean> list) {
        views.clear();
        llviewpagerIndex.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = new View(getActivity());
            paramsL.setMargins(5, 0, 0, 0);
            view.setLayoutParams(paramsL);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.cricle_index_color);
            } else {
                view.setBackgroundResource(R.drawable.cricle_gray_color);
            }
            views.add(view);
            llviewpagerIndex.addView(view);
        }
    }

    private ViewPager.OnPageChangeListener getListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (views.size() == 0) {
                    return;
                }
                if (views.get(position) == null) {
                    return;
                }
                for (int i = 0; i < views.size(); i++) {
                    if (i == position) {
                        views.get(i).setBackgroundResource(R.drawable.cricle_index_color);
                    } else {
                        views.get(i).setBackgroundResource(R.drawable.cricle_gray_color);
                    }
                }
            }
        };
    }


    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void MVPSuccess(int index, Object data) {
        try {
            if (index == 0) { //轮播图
                        list = (List<IndexLunboAdvBean>) data;
                        MyLog.i(TAG,index+"+"+"MVPSuccess-" + list.toString());
                        initMyPageAdapter(list);
                        mLoopViewPager.autoLoop(true);

            } else if( index == 1) { //首页
                mindexBean = (GoodIndexBean) data;
                MyLog.i(TAG,"MVPSuccess-mindexBean-" + mindexBean.toString());
                if (mindexBean.getNews().size() > 0) {
                    marqueeView.removeAllViews();
                    for (int i = 0; i < mindexBean.getNews().size(); i++, i++) {
                        final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_viewflipper, null);
                        try {
                            TextView tvViewFlipperTitle = rootView.findViewById(R.id.tv_items_viewFlipper_title);
                            TextView tvViewFlipperContent = rootView.findViewById(R.id.tv_items_viewFlipper_name);
                            tvViewFlipperTitle.setText(mindexBean.getNews().get(i).getCategory_name());
                            tvViewFlipperContent.setText(mindexBean.getNews().get(i).getTitle());
                            tvViewFlipperTitle.setSingleLine();
                            tvViewFlipperTitle.setSingleLine();
                            TextView tvViewFlipperTitleTwo = rootView.findViewById(R.id.tv_items_viewFlipper_title_two);
                            TextView tvViewFlipperContentTwo = rootView.findViewById(R.id.tv_items_viewFlipper_name_two);
                            tvViewFlipperTitleTwo.setSingleLine();
                            tvViewFlipperContentTwo.setSingleLine();
                            if ((i + 1) == mindexBean.getNews().size()) {
                                tvViewFlipperTitleTwo.setVisibility(View.GONE);
                                tvViewFlipperContentTwo.setText("");
                                tvViewFlipperContentTwo.setClickable(false);
                            } else {
                                tvViewFlipperTitleTwo.setVisibility(View.VISIBLE);
                                tvViewFlipperTitleTwo.setText(mindexBean.getNews().get(i + 1).getCategory_name());
                                tvViewFlipperContentTwo.setText(mindexBean.getNews().get(i + 1).getTitle());
                                tvViewFlipperContentTwo.setClickable(true);
                            }
                            marqueeView.addView(rootView);
                            final int finalI = i;
                            tvViewFlipperContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//跳转h5
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), InfomationDetailsWebActivity.class);
                                    intent.putExtra("infoId", mindexBean.getNews().get(finalI).getId() + "");
                                    intent.putExtra("url", "https://api.shop.example/h5/newsDetail/" + mindexBean.getNews().get(finalI).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                            // 最后一条为单数时第二栏为空，不设点击（设了监听会重新可点）
                            if ((i + 1) < mindexBean.getNews().size()) tvViewFlipperContentTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//跳转h5
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), InfomationDetailsWebActivity.class);
                                    intent.putExtra("infoId", mindexBean.getNews().get(finalI + 1).getId() + "");
                                    intent.putExtra("url", "https://api.shop.example/h5/newsDetail/" + mindexBean.getNews().get(finalI + 1).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        }catch (Exception e){

                        }

                    }
                }

//===============================================================================今日必抢

                try {
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getBadv().getImg_url(),
                            rlvIndexAdv,
                            R.drawable.ic_no_data_index);
                    MyLog.i(TAG,"mindexBean.getIndex().get(0).getTitle()="+mindexBean.getIndex().get(0).getTitle());
                    TvIndexDefualtTitleOne.setText(mindexBean.getIndex().get(0).getTitle());
                    TvIndexDefualtIntroOne.setText(mindexBean.getIndex().get(0).getIntro());
                    MyLog.i(TAG,"mindexBean.getIndex().get(0).getValues().get(0).getImg_url()="+mindexBean.getIndex().get(0).getValues().get(0).getImg_url());
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(0).getValues().get(0).getImg_url(),
                            ivIndexDefualtIntroOneValueOne,
                            R.drawable.ic_no_data);
                    TvIndexDefualtIntroOneValueTypeOne.setText(""+mindexBean.getIndex().get(0).getValues().get(0).getName());
                    TvIndexDefualtIntroOneValueTypePriceOne.setText("¥"+mindexBean.getIndex().get(0).getValues().get(0).getPrice());
                    ivIndexDefualtIntroOneValueOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(0).getValues().get(0).getJump_type(), mindexBean.getIndex().get(0).getValues().get(0).getJump_value(), mindexBean.getIndex().get(0).getValues().get(0).getJump_url());
                        }
                    });
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(0).getValues().get(1).getImg_url(),
                            ivIndexDefualtIntroOneValueTwo,
                            R.drawable.ic_no_data);
                    TvIndexDefualtIntroOneValueTypeTwo.setText(""+mindexBean.getIndex().get(0).getValues().get(1).getName());
                    TvIndexDefualtIntroOneValueTypePriceTwo.setText("¥"+mindexBean.getIndex().get(0).getValues().get(1).getPrice());
                    ivIndexDefualtIntroOneValueTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(0).getValues().get(1).getJump_type(), mindexBean.getIndex().get(0).getValues().get(1).getJump_value(), mindexBean.getIndex().get(0).getValues().get(1).getJump_url());
                        }
                    });
//===============================================================================今日必抢-结束

//===============================================================================快抢疯拼
                    TvIndexDefualtTitleTwo.setText(mindexBean.getIndex().get(1).getTitle());
                    TvIndexDefualtIntroTwo.setText(mindexBean.getIndex().get(1).getIntro());
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(1).getValues().get(0).getImg_url(),
                            ivIndexDefualtIntroTwoValueOne,
                            R.drawable.ic_no_data);
                    TvIndexDefualtIntroTwoValueTypeOne.setText(mindexBean.getIndex().get(1).getValues().get(0).getName());
                    TvIndexDefualtIntroTwoValueTypePriceOne.setText("¥"+mindexBean.getIndex().get(1).getValues().get(0).getPrice());
                    ivIndexDefualtIntroTwoValueOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(1).getValues().get(0).getJump_type(), mindexBean.getIndex().get(1).getValues().get(0).getJump_value(), mindexBean.getIndex().get(1).getValues().get(0).getJump_url());
                        }
                    });
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(1).getValues().get(1).getImg_url(),
                            ivIndexDefualtIntroTwoValueTwo,
                            R.drawable.ic_no_data);
                    TvIndexDefualtIntroTwoValueTypeTwo.setText(mindexBean.getIndex().get(1).getValues().get(1).getName());
                    TvIndexDefualtIntroTwoValueTypePriceTwo.setText("¥"+mindexBean.getIndex().get(1).getValues().get(1).getPrice());
                    ivIndexDefualtIntroTwoValueTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(1).getValues().get(1).getJump_type(), mindexBean.getIndex().get(1).getValues().get(1).getJump_value(), mindexBean.getIndex().get(1).getValues().get(1).getJump_url());
                        }
                    });
                }catch (Exception e){
                    MyLog.i(TAG,"聚划算-"+e.getMessage());
                }
//===============================================================================快抢疯拼-结束
//===============================================================================聚划算
                    try {
                        tvjuhuasuantitle.setText(mindexBean.getIndex().get(2).getTitle());
                        tvjuhuasuanintro.setText(mindexBean.getIndex().get(2).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(2).getValues().get(0).getImg_url(),
                                ivIndexDefualtJuhuisuanValueOne,
                                R.drawable.ic_no_data);
                        TvIndexDefualtJuhuisuanValueTypeOne.setText(mindexBean.getIndex().get(2).getValues().get(0).getName());
                        TvIndexDefualtJuhuisuanValueTypePriceOne.setText("¥"+mindexBean.getIndex().get(2).getValues().get(0).getPrice());
                        ivIndexDefualtJuhuisuanValueOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(2).getValues().get(0).getJump_type(), mindexBean.getIndex().get(2).getValues().get(0).getJump_value(), mindexBean.getIndex().get(2).getValues().get(0).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(2).getValues().get(1).getImg_url(),
                                ivIndexDefualtJuhuisuanValueTwo,
                                R.drawable.ic_no_data);
                        TvIndexDefualtJuhuisuanValueTypeTwo.setText(mindexBean.getIndex().get(2).getValues().get(1).getName());
                        TvIndexDefualtJuhuisuanValueTypePriceTwo.setText("¥"+mindexBean.getIndex().get(2).getValues().get(1).getPrice());
                        ivIndexDefualtJuhuisuanValueTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(2).getValues().get(1).getJump_type(), mindexBean.getIndex().get(2).getValues().get(1).getJump_value(), mindexBean.getIndex().get(2).getValues().get(1).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(2).getValues().get(2).getImg_url(),
                                ivIndexDefualtJuhuisuanValueThree,
                                R.drawable.ic_no_data);
                        TvIndexDefualtJuhuisuanValueTypeThree.setText(mindexBean.getIndex().get(2).getValues().get(2).getName());
                        TvIndexDefualtJuhuisuanValueTypePriceThree.setText("¥"+mindexBean.getIndex().get(2).getValues().get(2).getPrice());
                        ivIndexDefualtJuhuisuanValueThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(2).getValues().get(2).getJump_type(), mindexBean.getIndex().get(2).getValues().get(2).getJump_value(), mindexBean.getIndex().get(2).getValues().get(2).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(2).getValues().get(3).getImg_url(),
                                ivIndexDefualtJuhuisuanValuefour,
                                R.drawable.ic_no_data);
                        TvIndexDefualtJuhuisuanValueTypefour.setText(mindexBean.getIndex().get(2).getValues().get(3).getName());
                        TvIndexDefualtJuhuisuanValueTypePricefour.setText("¥"+mindexBean.getIndex().get(2).getValues().get(3).getPrice());
                        ivIndexDefualtJuhuisuanValuefour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(2).getValues().get(3).getJump_type(), mindexBean.getIndex().get(2).getValues().get(3).getJump_value(), mindexBean.getIndex().get(2).getValues().get(3).getJump_url());
                            }
                        });
                    }catch (Exception e){
                        MyLog.i(TAG,"聚划算-"+e.getMessage());
                    }

//===============================================================================聚划算-结束

//===============================================================================奢侈品
                    try {
                        TvIndexDefualtTitleFour.setText(""+mindexBean.getIndex().get(3).getTitle());
                        TvIndexDefualtIntroFour.setText(""+mindexBean.getIndex().get(3).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(3).getValues().get(0).getImg_url(),
                                ivIndexDefualtIntroFourValueOne,
                                R.drawable.ic_no_data);
                        TvIndexDefualtIntroFourValueTypeOne.setText(mindexBean.getIndex().get(3).getValues().get(0).getName());
                        ivIndexDefualtIntroFourValueOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(3).getValues().get(0).getJump_type(), mindexBean.getIndex().get(3).getValues().get(0).getJump_value(), mindexBean.getIndex().get(3).getValues().get(0).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(3).getValues().get(1).getImg_url(),
                                ivIndexDefualtIntroFourValueTwo,
                                R.drawable.ic_no_data);
                        TvIndexDefualtIntroFourValueTypeTwo.setText(mindexBean.getIndex().get(3).getValues().get(1).getName());
                        ivIndexDefualtIntroFourValueTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(3).getValues().get(1).getJump_type(), mindexBean.getIndex().get(3).getValues().get(1).getJump_value(), mindexBean.getIndex().get(3).getValues().get(1).getJump_url());
                            }
                        });
//===============================================================================奢侈品-结束

//===============================================================================发现品牌
                        TvIndexDefualtTitleFive.setText(""+mindexBean.getIndex().get(4).getTitle());
                        TvIndexDefualtIntroFive.setText(""+mindexBean.getIndex().get(4).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(4).getValues().get(0).getImg_url(),
                                ivIndexDefualtIntroFiveValueOne,
                                R.drawable.ic_no_data);
                        TvIndexDefualtIntroFiveValueTypeOne.setText(mindexBean.getIndex().get(4).getValues().get(0).getName());
                        ivIndexDefualtIntroFiveValueOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(4).getValues().get(0).getJump_type(), mindexBean.getIndex().get(4).getValues().get(0).getJump_value(), mindexBean.getIndex().get(4).getValues().get(0).getJump_url());
                            }
                        });
                    }catch (Exception e){
                        MyLog.i(TAG,"发现品牌-"+e.getMessage());
                    }

//===============================================================================发现品牌-结束
//===============================================================================主版块
                    try {
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(5).getValues().get(0).getImg_url(),
                                ivIndexDefualtSixValueOne,
                                R.drawable.ic_no_data);
                        TvIndexDefualtSixValueTypeOne.setText(mindexBean.getIndex().get(5).getValues().get(0).getName());
                        ivIndexDefualtSixValueOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(5).getValues().get(0).getJump_type(), mindexBean.getIndex().get(5).getValues().get(0).getJump_value(), mindexBean.getIndex().get(5).getValues().get(0).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(5).getValues().get(1).getImg_url(),
                                ivIndexDefualtSixValueTwo,
                                R.drawable.ic_no_data);
                        TvIndexDefualtSixValueTypeTwo.setText(mindexBean.getIndex().get(5).getValues().get(1).getName());
                        ivIndexDefualtSixValueTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(5).getValues().get(1).getJump_type(), mindexBean.getIndex().get(5).getValues().get(1).getJump_value(), mindexBean.getIndex().get(5).getValues().get(1).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(5).getValues().get(2).getImg_url(),
                                ivIndexDefualtSixValueThree,
                                R.drawable.ic_no_data);
                        TvIndexDefualSixValueTypeThree.setText(mindexBean.getIndex().get(5).getValues().get(2).getName());
                        ivIndexDefualtSixValueThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(5).getValues().get(2).getJump_type(), mindexBean.getIndex().get(5).getValues().get(2).getJump_value(), mindexBean.getIndex().get(5).getValues().get(2).getJump_url());
                            }
                        });
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(5).getValues().get(3).getImg_url(),
                                ivIndexDefualtSixValuefour,
                                R.drawable.ic_no_data);
                        TvIndexDefualtSixValueTypefour.setText(mindexBean.getIndex().get(5).getValues().get(3).getName());
                        ivIndexDefualtSixValuefour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(5).getValues().get(3).getJump_type(), mindexBean.getIndex().get(5).getValues().get(3).getJump_value(), mindexBean.getIndex().get(5).getValues().get(3).getJump_url());
                            }
                        });
                    }catch (Exception e){
                        MyLog.i(TAG,"发现品牌-"+e.getMessage());
                    }

//===============================================================================主版块-结束
//===============================================================================浪漫七夕
                    try {
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(6).getValues().get(0).getImg_url(),
                                rivIndexDefualtSevenValueTypeOne,
                                R.drawable.ic_no_data);
                        tvIndexDefualtSevenValueTypeOne.setText(""+mindexBean.getIndex().get(6).getValues().get(0).getName());
                        tvIndexDefualtIntroSevenValueTypeOne.setText(""+mindexBean.getIndex().get(6).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(6).getValues().get(1).getImg_url(),
                                rivIndexDefualtSevenValueTypeTwo,
                                R.drawable.ic_no_data);
                        tvIndexDefualtSevenValueTypeTwo.setText(""+mindexBean.getIndex().get(6).getValues().get(1).getName());
                        tvIndexDefualtIntroSevenValueTypeTwo.setText(""+mindexBean.getIndex().get(6).getValues().get(1).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(6).getValues().get(2).getImg_url(),
                                rivIndexDefualtSevenValueTypeThree,
                                R.drawable.ic_no_data);
                        tvIndexDefualtSevenValueTypeThree.setText(""+mindexBean.getIndex().get(6).getValues().get(2).getName());
                        tvIndexDefualtIntroSevenValueTypeThree.setText(""+mindexBean.getIndex().get(6).getValues().get(2).getIntro());
                        rivIndexDefualtSevenValueTypeOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(6).getValues().get(0).getJump_type(), mindexBean.getIndex().get(6).getValues().get(0).getJump_value(), mindexBean.getIndex().get(6).getValues().get(0).getJump_url());
                            }
                        });
                        rivIndexDefualtSevenValueTypeTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(6).getValues().get(1).getJump_type(), mindexBean.getIndex().get(6).getValues().get(1).getJump_value(), mindexBean.getIndex().get(6).getValues().get(1).getJump_url());
                            }
                        });
                        rivIndexDefualtSevenValueTypeThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(6).getValues().get(2).getJump_type(), mindexBean.getIndex().get(6).getValues().get(2).getJump_value(), mindexBean.getIndex().get(6).getValues().get(2).getJump_url());
                            }
                        });
                    }catch (Exception e){
                        MyLog.i(TAG,"好产品潮流趋势榜"+"-"+e.getMessage());
                    }

//===============================================================================浪漫七夕-结束
//===============================================================================品牌珠宝
                    try {
                        tvIndexHotTitle.setText(mindexBean.getIndex().get(7).getValues().get(0).getName());
                        tvIndexHotIntro.setText(mindexBean.getIndex().get(7).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(7).getValues().get(0).getImg_url(),
                                ivIndexHotOne,
                                R.drawable.ic_no_data);
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(7).getValues().get(1).getImg_url(),
                                ivIndexHotTwo,
                                R.drawable.ic_no_data);
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(7).getValues().get(2).getImg_url(),
                                ivIndexHotThree,
                                R.drawable.ic_no_data);
                        ivIndexHotOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(7).getValues().get(0).getJump_type(), mindexBean.getIndex().get(7).getValues().get(0).getJump_value(), mindexBean.getIndex().get(7).getValues().get(0).getJump_url());
                            }
                        });
                        ivIndexHotTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(7).getValues().get(1).getJump_type(), mindexBean.getIndex().get(7).getValues().get(1).getJump_value(), mindexBean.getIndex().get(7).getValues().get(1).getJump_url());
                            }
                        });
                        ivIndexHotThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(7).getValues().get(2).getJump_type(), mindexBean.getIndex().get(7).getValues().get(2).getJump_value(), mindexBean.getIndex().get(7).getValues().get(2).getJump_url());
                            }
                        });
                    }catch (Exception e){
                        MyLog.i(TAG,"人气榜-"+e.getMessage());
                    }

//===============================================================================品牌珠宝服饰人气版面
                    try {
                        tvIndexHotItemTitleOne.setText(mindexBean.getIndex().get(8).getValues().get(0).getName());
                        tvIndexHotItemTitleIntro.setText(mindexBean.getIndex().get(8).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(8).getValues().get(0).getImg_url(),
                                ivIndexHotItemTitleIntro,
                                R.drawable.ic_no_data);
                        ivIndexHotItemTitleIntro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(8).getValues().get(0).getJump_type(), mindexBean.getIndex().get(8).getValues().get(0).getJump_value(), mindexBean.getIndex().get(8).getValues().get(0).getJump_url());
                            }
                        });
                        tvIndexHotItemTitleTwo.setText(mindexBean.getIndex().get(9).getValues().get(0).getName());
                        tvIndexHotItemTitleIntroTwo.setText(mindexBean.getIndex().get(9).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(9).getValues().get(0).getImg_url(),
                                ivIndexHotItemTitleIntroTwo,
                                R.drawable.ic_no_data);
                        ivIndexHotItemTitleIntroTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(9).getValues().get(0).getJump_type(), mindexBean.getIndex().get(9).getValues().get(0).getJump_value(), mindexBean.getIndex().get(9).getValues().get(0).getJump_url());
                            }
                        });
                        tvIndexHotItemTitleThree.setText(mindexBean.getIndex().get(10).getValues().get(0).getName());
                        tvIndexHotItemTitleIntroThree.setText(mindexBean.getIndex().get(10).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(10).getValues().get(0).getImg_url(),
                                ivIndexHotItemTitleIntroThree,
                                R.drawable.ic_no_data);
                        ivIndexHotItemTitleIntroThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(10).getValues().get(0).getJump_type(), mindexBean.getIndex().get(10).getValues().get(0).getJump_value(), mindexBean.getIndex().get(10).getValues().get(0).getJump_url());
                            }
                        });
                        tvIndexHotItemTitleFour.setText(mindexBean.getIndex().get(11).getValues().get(0).getName());
                        tvIndexHotItemTitleIntroFour.setText(mindexBean.getIndex().get(11).getValues().get(0).getIntro());
                        Tools.setImageByUrlGlide(getActivity(),
                                mindexBean.getIndex().get(11).getValues().get(0).getImg_url(),
                                ivIndexHotItemTitleIntroFour,
                                R.drawable.ic_no_data);
                        ivIndexHotItemTitleIntroFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(11).getValues().get(0).getJump_type(), mindexBean.getIndex().get(11).getValues().get(0).getJump_value(), mindexBean.getIndex().get(11).getValues().get(0).getJump_url());
                            }
                        });

                    }catch (Exception e){
                        MyLog.i(TAG,"人气榜-"+e.getMessage());
                    }
//===============================================================================品牌珠宝服饰人气版面
//===============================================================================底部展示
                try {
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(12).getValues().get(0).getImg_url(),
                            rlivIndexBottomOne,
                            R.drawable.ic_no_data);
                    Tools.setImageByUrlGlide(getActivity(),
                            mindexBean.getIndex().get(12).getValues().get(1).getImg_url(),
                            rlivIndexBottomTwo,
                            R.drawable.ic_no_data);
                    tvIndexBottomOne.setText(mindexBean.getIndex().get(12).getValues().get(0).getName());
                    tvIndexBottomTwo.setText(mindexBean.getIndex().get(12).getValues().get(1).getName());
                    tvIndexBottomPriceOne.setText("¥"+mindexBean.getIndex().get(12).getValues().get(0).getPrice());
                    tvIndexBottomPriceTwo.setText("¥"+mindexBean.getIndex().get(12).getValues().get(1).getPrice());
                    rlivIndexBottomOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(12).getValues().get(0).getJump_type(), mindexBean.getIndex().get(12).getValues().get(0).getJump_value(), mindexBean.getIndex().get(12).getValues().get(0).getJump_url());
                        }
                    });
                    rlivIndexBottomTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.indexAdvType(getActivity(), mindexBean.getIndex().get(12).getValues().get(1).getJump_type(), mindexBean.getIndex().get(12).getValues().get(1).getJump_value(), mindexBean.getIndex().get(12).getValues().get(1).getJump_url());
                        }
                    });
                }catch (Exception e){
                    MyLog.i(TAG,"人气榜-"+e.getMessage());
                }
//===============================================================================底部展示版面
            }  else if (index == 2) {
                int msgCount = (int) data;
                if (msgCount <= 0) {
                    tvFgmeMessage.setVisibility(View.GONE);
                } else {
                    tvFgmeMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MyLog.i(TAG,"Exception");
            MyLog.i(TAG,"e=" + e.getMessage().toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        GetMessageNum();
    }

    @BindView(R.id.tvFgmeMessage)
    TextView tvFgmeMessage;
    @BindView(R.id.tvIndexMessage)
    TextView tvIndexMessage;
    PersonPresenter mPersonPresenter;

    public void GetMessageNum() {
        mPersonPresenter.message_unums(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //切出fragment时停止滚动
            marqueeView.setAutoStart(false);
            marqueeView.stopFlipping();
        } else {
            //切入fragment时开始滚动
            marqueeView.setAutoStart(true);
            marqueeView.startFlipping();
        }
    }

}
