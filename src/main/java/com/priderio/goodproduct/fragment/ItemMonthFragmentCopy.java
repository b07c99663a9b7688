/*
 * Shows a shop's goods grouped by date in an expandable list with four sort tabs, reading a reply
 * whose "list" is a JSON object keyed by date. initData reads the arguments and creates the
 * ShopPresenter; setListener builds the adapter and wires the clicks. doBusiness and each tab
 * click call getdata with the current sort column and direction. MVPSuccess first collects the
 * date keys as group headings, then reads each date's array to build the matching goods list,
 * refreshes the adapter and expands every group. A child click opens GoodDetailsActivity for the
 * clicked item's id.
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMonthFragmentCopy extends BaseFragment implements
        View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    /**
     * Created in setListener; MVPSuccess notifies it after each reply, so setListener must run
     * before any result is handled.
     */
    protected MyShopmouthExpandableListAdapter mMyShopmouthExpandableListAdapter;
    /**
     * Set only in initData; getdata relies on it, so initData must come before any load.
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
     * Sent as "id" with every request; initData overwrites it from the "pId" argument, giving null
     * if that key is missing.
     */
    private String pId = "";
    /**
     * Same tag text as ItemMonthFragment, so log lines of the two classes carry the same label.
     */
    private static final String TAG = "ItemMonthFragment";
    /**
     * Date keys of the reply, in the order keys() returned them; index g names group g.
     */
    List<String> parentMapList = new ArrayList<>();
    /**
     * Goods per date, aligned with parentMapList by index; the child click reads entry
     * [group][child].
     */
    List<List<GoodlistBean>> childMapList_list = new ArrayList<>();
    /**
     * Sort column sent as "f", set by the tabs to 0 default, 1 sale, 2 new, 3 price.
     */
    private int mfilter = 0;
    /**
     * Sort direction sent as "t", always 0 or 1, starting at 0.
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

        view = inflater.inflate(R.layout.fragment_mouth_item, container, false);
        // Binding goes through ItemMonthFragmentCopy_ViewBinding, whose unbind is called in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        // Arguments are read without a null check, so the fragment needs a Bundle set before
        // initData.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        pId = bundle.getString("pId");
    }

    @Override
    public void setListener(Context context) {

        // Requires the views bound in onCreateView; the adapter is given the two list fields that
        // MVPSuccess refills.
        mMyShopmouthExpandableListAdapter = new MyShopmouthExpandableListAdapter(getActivity(), parentMapList, childMapList_list);
        expandableListView.setAdapter(mMyShopmouthExpandableListAdapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
               // The item id becomes a string by concatenation with "" before it is put as "gId".
               startActivity(new Intent(getActivity(),GoodDetailsActivity.class).putExtra("gId",childMapList_list.get(groupPosition).get(childPosition).getId()+""));
                // False leaves the click unconsumed.
                return false;
            }
        });

        rlShopDefualt.setOnClickListener(this);
        rlShopSale.setOnClickListener(this);
        rlShopNew.setOnClickListener(this);
        rlShopPrice.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        // All arrows are hidden so only the pressed tab's arrow stays visible.
        ivShopDefualt.setVisibility(View.GONE);
        ivShopSale.setVisibility(View.GONE);
        ivShopNew.setVisibility(View.GONE);
        ivShopPrice.setVisibility(View.GONE);
        switch (v.getId()) {
            //默认
            case R.id.rlShopDefualt:
                ivShopDefualt.setVisibility(View.VISIBLE);
                // From another column, direction becomes 1 and only visibility changes; a repeat
                // press flips 0 and 1 and swaps the arrow image.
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
                break;
            //销量
            case R.id.rlShopSale:
                ivShopSale.setVisibility(View.VISIBLE);
                // Trace: mfilter 1 and mRank 0, a press gives mRank 1 and the up arrow, the next
                // press gives 0 and the plain arrow; switching from here to price gives mfilter 3
                // and mRank 1.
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
                getdata();
                break;
            //新品
            case R.id.rlShopNew:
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
        // Loads with whatever column and direction are current; before any tab press that is 0 and
        // 0.
        getdata();
    }

    private void getdata() {

        HashMap<String, Object> map = new HashMap<>();
        // "id" is sent with the sort column and direction.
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
        // Emptied first so a reply replaces the earlier groups rather than adding to them.
        parentMapList.clear();
        childMapList_list.clear();
        if (type == 0) {
            try {
                // Expected shape: {"list": {"<date>": [goods], ...}}; if "list" is missing or not
                // an object, getJSONObject throws and the catch runs.
                JSONObject data = new JSONObject(model.toString());

                // "list" is an object keyed by date; with no keys the adapter is told the lists
                // were cleared and nothing more is read.
                if (data.getJSONObject("list").length() == 0) {
                    Tools.showToast(getActivity(), "当月无新品");
                    mMyShopmouthExpandableListAdapter.notifyDataSetChanged();
                    return;
                } else {
                    JSONObject json = data.getJSONObject("list");
                    // This first pass collects only the headings; the goods are read in a second
                    // pass keyed by these same strings.
                    for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
                        String date = String.valueOf(iterator.next());
                        parentMapList.add(date);
                        MyLog.i(TAG, "parentMapList=" + date);
                    }
                    JSONObject dateList = data.getJSONObject("list");
                    // A new list for each date, so every group holds only the goods of its date.
                    List<GoodlistBean> GoodlistBeanList = new ArrayList<GoodlistBean>();
                    if (parentMapList.size() > 0) {
                        for (int i = 0; i < parentMapList.size(); i++) {
                            GoodlistBeanList = new ArrayList<GoodlistBean>();

                            // Looks up the goods array under the heading stored at index i, so its
                            // list also lands at index i of childMapList_list.
                            JSONArray dataGood = dateList.getJSONArray(parentMapList.get(i).toString());
                            MyLog.i(TAG, "dataGood=" + dataGood.length());
                            for (int j = 0; j < dataGood.length(); j++) {
                                // opt(j) is cast to JSONObject, so each goods entry must be an
                                // object; its text is then mapped by fastjson onto GoodlistBean.
                                GoodlistBeanList.add(JSON.parseObject(((JSONObject) dataGood.opt(j)).toString(), GoodlistBean.class));
                            }
                            childMapList_list.add(GoodlistBeanList);
                        }
                    } else {
                        Tools.showToast(getActivity(), "当月无新品");
                    }
                }
                // Logs the group count, so no groups or an empty first group read no goods.
                MyLog.i(TAG, "childMapList_list=" + childMapList_list.size());
            } catch (JSONException e) {
                // Only org.json errors reach this toast; the adapter is still refreshed below with
                // whatever was built.
                e.printStackTrace();
                Tools.showToast(getActivity(), "当月无新品");
                MyLog.i(TAG, "e=" + e.getMessage());
            }

            // Notify comes before expanding so the groups exist; for example two date keys expand
            // groups 0 and 1.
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
        // Calls ItemMonthFragmentCopy_ViewBinding.unbind, which nulls the bound view fields and
        // throws if called a second time.
        unbinder.unbind();
    }

    // Item点击monitor
    @Override
    public void onItemClick(View itemView, int adapterPosition) {

    }
}
