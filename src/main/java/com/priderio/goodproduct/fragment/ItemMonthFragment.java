/*
 * Shows a shop's goods grouped under date headings in an expandable list, with four sort tabs
 * above it. initData reads the "type" and "pId" arguments and creates the ShopPresenter.
 * setListener builds the adapter over the group and child lists and wires the child and tab
 * clicks. doBusiness and each of the four tab clicks go through getdata, which sends the current
 * sort column and direction to the presenter. MVPSuccess rebuilds both lists from the JSON reply,
 * refreshes the adapter and expands every group, and a child click opens GoodDetailsActivity for
 * that item's id.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.adapter.MyShopmouthExpandableListAdapter;
import com.priderio.goodproduct.bean.GoodlistBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemMonthFragment extends BaseFragment implements
        View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    /**
     * Created in setListener; MVPSuccess notifies it after refilling the two lists, so setListener
     * must run before any result is handled.
     */
    protected MyShopmouthExpandableListAdapter mMyShopmouthExpandableListAdapter;
    /**
     * Assigned only in initData and used by getdata for every request, so initData must run before
     * doBusiness or any tab press.
     */
    ShopPresenter presenter;
    @BindView(R.id.ivShopDefualt)
    ImageView ivShopDefualt;
    @BindView(R.id.rlShopDefualt)
    RelativeLayout rlShopDefualt;
    @BindView(R.id.ivShopSale)
    ImageView ivShopSale;
    @BindView(R.id.rlShopSale)
    RelativeLayout rlShopSale;
    @BindView(R.id.ivShopNew)
    ImageView ivShopNew;
    @BindView(R.id.rlShopNew)
    RelativeLayout rlShopNew;
    @BindView(R.id.ivShopPrice)
    ImageView ivShopPrice;
    @BindView(R.id.rlShopPrice)
    RelativeLayout rlShopPrice;
    @BindView(R.id.tvShopDefualt)
    TextView tvShopDefualt;
    @BindView(R.id.tvShopNew)
    TextView tvShopNew;
    @BindView(R.id.tvShopSale)
    TextView tvShopSale;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.llShopIndexfilter)
    LinearLayout llShopIndexfilter;
    @BindView(R.id.recycler_view_epablv)
    ExpandableListView expandableListView;

    private View view;
    Unbinder unbinder;
    private int type = 0;
    /**
     * Sent as "id" in each request; initData replaces it with the "pId" argument.
     */
    private String pId = "";
    private static final String TAG = "ItemMonthFragment";
    /**
     * Group headings, one date string per group, at the same index as that group's goods list in
     * childMapList_list.
     */
    List<String> parentMapList = new ArrayList<>();
    /**
     * Goods of each group; childMapList_list.get(g).get(c) is the item behind child c of group g,
     * which the child click reads.
     */
    List<List<GoodlistBean>> childMapList_list = new ArrayList<>();
    /**
     * Current sort column, sent as "f": 0 for the default tab, 1 sale, 2 new, 3 price, matching
     * the tab that set it.
     */
    private int mfilter = 0;
    /**
     * Sort direction, sent as "t" and always 0 or 1; a press on a new column starts it at 1 and a
     * repeat press on the same column flips it.
     */
    private int mRank = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_mouth_item, container, false);
        // Binds the @BindView fields to views of this layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        // The arguments Bundle is read without a null check, so the fragment must be created with
        // one.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        pId = bundle.getString("pId");
    }

    @Override
    public void setListener(Context context) {

        // Needs the views bound in onCreateView; the adapter is given the two list fields that
        // MVPSuccess refills.
        mMyShopmouthExpandableListAdapter = new MyShopmouthExpandableListAdapter(getActivity(), parentMapList, childMapList_list);
        expandableListView.setAdapter(mMyShopmouthExpandableListAdapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MyLog.i(TAG, "onChildClick");
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodDetailsActivity.class);
                // Looks up the clicked item by group and child position and passes its id as the
                // string extra "gId".
                intent.putExtra("gId", childMapList_list.get(groupPosition).get(childPosition).getId() + "");
                startActivity(intent);
                // Returning false reports the click as not consumed to the list view.
                return false;
            }
        });

        // All four tabs share this fragment as listener; widgetClick branches on the view id.
        rlShopDefualt.setOnClickListener(this);
        rlShopSale.setOnClickListener(this);
        rlShopNew.setOnClickListener(this);
        rlShopPrice.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        // Hides all four arrows first so only the pressed tab's arrow shows after the switch.
        ivShopDefualt.setVisibility(View.GONE);
        ivShopSale.setVisibility(View.GONE);
        ivShopNew.setVisibility(View.GONE);
        ivShopPrice.setVisibility(View.GONE);
        switch (v.getId()) {
            //默认
            case R.id.rlShopDefualt:{
                ivShopDefualt.setVisibility(View.VISIBLE);
                // Coming from another column sets direction 1 and only shows the arrow; a repeat
                // press flips 0 and 1 and swaps the up and plain arrow images.
                if (mfilter != 0) {
                    mRank = 1;
                    ivShopDefualt.setVisibility(View.VISIBLE);
                } else {
                    if (mRank == 0) {
                        mRank = 1;
                        ivShopDefualt.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                    } else {
                        mRank = 0;
                        ivShopDefualt.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 0;
                getdata();
            }
            break;
            //销量
            case R.id.rlShopSale: {
                ivShopSale.setVisibility(View.VISIBLE);
                // Example: with mfilter 1 and mRank 1 a press here gives mRank 0 and the plain
                // arrow; coming from mfilter 3 it gives mRank 1 and the up arrow, whatever mRank
                // was.
                if (mfilter != 1) {
                    mRank = 1;
                    ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        mRank = 1;

                        ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                    } else {
                        mRank = 0;
                        ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 1;
                // The request sends mfilter and mRank along with "id".
                getdata();
            }
            break;
            //新品
            case R.id.rlShopNew: {
                ivShopNew.setVisibility(View.VISIBLE);
                if (mfilter != 2) {
                    mRank = 1;
                    ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                        mRank = 1;
                    } else {
                        ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor);
                        mRank = 0;
                    }
                }
                mfilter = 2;
                getdata();
            }
            break;
            //价格
            case R.id.rlShopPrice:
                ivShopPrice.setVisibility(View.VISIBLE);
                if (mfilter != 3) {
                    mRank = 1;
                    ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        mRank = 1;
                        ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                    } else {
                        mRank = 0;
                        ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 3;
                getdata();
                break;
            default:
                break;
        }

    }

    @Override
    public void doBusiness() {
        // Loads with the current mfilter and mRank, which are 0 and 0 before any tab press.
        getdata();
    }

    private void getdata() {

        // The pId argument is sent with the sort column and direction; if the Bundle had no "pId"
        // it is null here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", pId);
        map.put("f", mfilter);
        map.put("t", mRank);
        MyLog.i(TAG, "doBusiness()=" + map.toString());
        presenter.store_newgoods(getActivity(), map);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void MVPSuccess(int type, Object model) {
        //店铺新品
        MyLog.i(TAG, "data=" + model);
        // Both lists are emptied before parsing so each reply replaces the previous groups instead
        // of adding to them.
        parentMapList.clear();
        childMapList_list.clear();
        if (type == 0) {
            try {
                // Expects an object whose "list" array holds entries shaped as {"date": heading,
                // "data": [goods]}; a missing key throws and lands in the catch.
                JSONObject data = new JSONObject(model.toString());
                // An empty "list" returns early, after telling the adapter the lists were cleared.
                if (data.getJSONArray("list").length() == 0) {
                    Tools.showToast(getActivity(), "当月无新品");
                    mMyShopmouthExpandableListAdapter.notifyDataSetChanged();
                    return;
                } else {

                    JSONArray dateList = data.getJSONArray("list");
                    if (dateList.length() > 0) {
                        for (int i = 0; i < dateList.length(); i++) {
                            JSONObject json = dateList.getJSONObject(i);
                            // The heading and its goods list are added in the same iteration,
                            // keeping the two lists index-aligned.
                            parentMapList.add(json.getString("date"));
                            MyLog.i(TAG, "parentMapList=" + parentMapList.toString());
                            List<GoodlistBean> GoodlistBeanList = new ArrayList<GoodlistBean>();
                            JSONArray dataGood = json.getJSONArray("data");
                            for (int j = 0; j < dataGood.length(); j++) {
                                // Each goods element is turned back into JSON text and mapped by
                                // fastjson onto GoodlistBean.
                                GoodlistBeanList.add(JSON.parseObject(dataGood.get(j).toString(), GoodlistBean.class));
                            }
                            childMapList_list.add(GoodlistBeanList);
                        }
                    } else {
                        Tools.showToast(getActivity(), "当月无新品");
                    }
                }
            } catch (Exception e) {
                // Any failure shows the same toast as an empty month, then the adapter is still
                // refreshed below.
                e.printStackTrace();
                MyLog.i(TAG, "e=" + e.getMessage());
                Tools.showToast(getActivity(), "当月无新品");
            }

            // Notify comes before expanding so the list knows the new group count; for example
            // three dates give groups 0 to 2, each opened.
            mMyShopmouthExpandableListAdapter.notifyDataSetChanged();
            for (int i = 0; i < parentMapList.size(); i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    // Item点击monitor
    @Override
    public void onItemClick(View itemView, int adapterPosition) {

    }
}
