/*
 * Shows the shopping cart as an expandable list grouped by store and drives checkout and deletion.
 * Cart data arrives from a GoodPresenter through MVPSuccess, which refills two parallel lists: the
 * stores, and at the same index each store's goods. Both lists are handed to the adapter when it
 * is built and are refreshed with notifyDataSetChanged. The adapter reports selection totals, the
 * all-checked state and whether any goods remain through listeners set in setListener, and the
 * fragment copies these into the footer. A manage toggle switches the footer between checkout and
 * delete, and both pass the checked goods ids from getSelectValue. initData must run before
 * setListener, because setListener registers on the adapter that initData creates.
 */
package com.priderio.goodproduct.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.SureOrderActivity;
import com.priderio.goodproduct.adapter.MyBaseExpandableListAdapterTest;
import com.priderio.goodproduct.bean.CarlistBean;
import com.priderio.goodproduct.bean.StoreBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.GoodPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class FragmentShop extends BaseFragment implements View.OnClickListener, MvpCommonActivityView {
    private static final String TAG="FragmentShop";
    private View baseView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are usable only between those two calls.
     */
    Unbinder unbinder;
    //购物车列表
    @BindView(R.id.id_elv_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.id_cb_select_all)
    CheckBox idCbSelectAll;



    @BindView(R.id.id_ll_editing_all_state)
    LinearLayout id_ll_editing_all_state;


    @BindView(R.id.id_tv_save_star_all)
    TextView id_tv_save_star_all;
    @BindView(R.id.id_tv_delete_all)
    TextView idTvDeleteAll;


    @BindView(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;
    @BindView(R.id.idTvCartManager)
    TextView idTvCartManager;
    //总价
    @BindView(R.id.id_tv_totalPrice)
    TextView idTvTotalPrice;
    @BindView(R.id.tvPostPrice)
    TextView tvPostPrice;


    @BindView(R.id.id_tv_totalCount_jiesuan)
    TextView idTvTotalCountJiesuan;
    @BindView(R.id.id_tv_totalCount_Delete)
    TextView idTvTotalCountDelete;
    @BindView(R.id.id_rl_head)
    RelativeLayout idRlHead;
    @BindView(R.id.id_rl_cart_is_empty)
    RelativeLayout id_rl_cart_is_empty;
    @BindView(R.id.id_tv_cart_title)
    TextView idTvCartTitle;
    @BindView(R.id.id_rl_cart_is_empty_image)
    ImageView idRlCartIsEmptyImage;
    @BindView(R.id.id_rl_cart_is_empty_text)
    TextView idRlCartIsEmptyText;
    @BindView(R.id.id_rl_foot)
    RelativeLayout idRlFoot;

    /**
     * Parallel lists: entry i of parentMapList is a store and entry i of childMapList_list holds
     * that store's goods, so group and child positions index both. MVPSuccess clears and rebuilds
     * them together.
     */
    List<StoreBean> parentMapList = new ArrayList<>();
    List<List<CarlistBean.GoodsBean>> childMapList_list= new ArrayList<>();

    /**
     * Last totals reported by the adapter. Checkout proceeds only while totalCounts is above zero,
     * and getNormal resets both to zero.
     */
    public int totalCounts = 0;
    public double totalPrices = 0;
    MyBaseExpandableListAdapterTest myBaseExpandableListAdapter;
    GoodPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fg_shop, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // The presenter is given this fragment as its view, so results come back through
        // MVPSuccess and MVPFail.
        presenter=new GoodPresenter(this);
        presenter.attach(getActivity());

//有数据适配

        myBaseExpandableListAdapter = new MyBaseExpandableListAdapterTest(getActivity(), parentMapList, childMapList_list);
        // The adapter is built over the still-empty lists. MVPSuccess fills them later and calls
        // notifyDataSetChanged.
        expandableListView.setAdapter(myBaseExpandableListAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), GoodDetailsActivity.class);
                // The group and child positions index straight into childMapList_list, which only
                // works while that list stays in step with what the adapter shows. The goods id is
                // passed as a string extra.
                intent.putExtra("gId",childMapList_list.get(groupPosition).get(childPosition).getGoods_id()+"");
                startActivity(intent);
                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //此处设置显示店铺页面
                Intent intent=new Intent();
                intent.setClass(getActivity(), ShopIndexActivity.class);
                intent.putExtra("pId",parentMapList.get(groupPosition).getId()+"");
                startActivity(intent);
                // Returning true consumes the group click, so tapping a store header opens that
                // store's page instead of collapsing its goods.
                return true;
            }
        });

        id_tv_save_star_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"收藏多选商品",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setListener(Context Context) {

        TextView id_tv_delete_all = (TextView) getActivity().findViewById(R.id.id_tv_delete_all);
        id_tv_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        idCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state read here is the one after the click has toggled the box, and that
                // value is passed to the adapter's setupAllChecked.
                if (v instanceof CheckBox) {
                    CheckBox cb = (CheckBox) v;
                    myBaseExpandableListAdapter.setupAllChecked(cb.isChecked());
                }
            }
        });

        // Looked up through the activity, so it resolves only once this fragment's view is
        // attached. It is final so the listener below can use it.
        final TextView id_tv_totalPrice = (TextView) getActivity().findViewById(R.id.id_tv_totalPrice);
        myBaseExpandableListAdapter.setOnGoodsCheckedChangeListener(new MyBaseExpandableListAdapterTest.OnGoodsCheckedChangeListener() {
            @Override
            public void onGoodsCheckedChange(int totalCounts, double totalPrices) {
                // Both totals come from the adapter and are also kept in the fields, so a later
                // checkout uses the latest selection. For example, a report of (2, 39.8) enables
                // checkout and is passed on as allNum 2 and allPrice 39.8.
                id_tv_totalPrice.setText(String.format(getString(R.string.total),
                        totalPrices));
                idTvTotalCountJiesuan.setText(String.format(getString(R.string.jiesuan), totalCounts));
                FragmentShop.this.totalCounts = totalCounts;
                FragmentShop.this.totalPrices = totalPrices;
            }
        });
        //控制底部的全选按钮，只要商品项有一个没选中，全选按钮就不能被选中
        myBaseExpandableListAdapter.setOnAllCheckedBoxNeedChangeListener(new MyBaseExpandableListAdapterTest.OnAllCheckedBoxNeedChangeListener() {
            @Override
            public void onCheckedBoxNeedChange(boolean isAllChecked) {
                idCbSelectAll.setChecked(isAllChecked);
            }
        });
        //判断有没有 有商品就展示listView否则就显示emptyView
        myBaseExpandableListAdapter.setOnCheckHasGoodsListener(new MyBaseExpandableListAdapterTest.OnCheckHasGoodsListener() {
            @Override
            public void onCheckHasGoods(boolean hasGoods) {
                setupViewsShow(hasGoods);
            }
        });
        // These three views use the fragment itself as their click listener; widgetClick switches
        // on the same three ids.
        idTvTotalCountJiesuan.setOnClickListener(this);
        idTvTotalCountDelete.setOnClickListener(this);
        idTvCartManager.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // The manage label toggles delete mode. The delete button asks for confirmation through
        // the dialog in its delete variant, code 2. Checkout opens the order screen only when at
        // least one item is counted.
        switch (v.getId()) {
            case R.id.idTvCartManager:
                getSelectDelete();
                break;
            case R.id.id_tv_totalCount_Delete:
                showLogoutDialogs(getActivity(),2);
                break;
            case R.id.id_tv_totalCount_jiesuan:
                // Sends Buytype 2 with the id string and the count and price from the last adapter
                // report; with nothing checked the click does nothing.
                if(totalCounts>0){
                    //结算商品
                    startActivity(new Intent(getActivity(), SureOrderActivity.class).putExtra("Buytype", 2).putExtra("ids", getSelectValue()).putExtra("allNum",totalCounts).putExtra("allPrice",totalPrices));
                }
                break;


        }

    }


    /**
     * Walks every store and every goods entry and puts the id of each checked one, followed by a
     * comma, in front of the string built so far. The ids therefore come out in reverse order with
     * a trailing comma: checked ids 5 then 7 give "7,5,". With nothing checked, or an empty cart,
     * the result is an empty string.
     */
    private String getSelectValue() {
        String ids="";
        for(int i=0;i<childMapList_list.size();i++){//商家
            for(int j=0;j<childMapList_list.get(i).size();j++){//商品
                if(childMapList_list.get(i).get(j).isChecked()){
                    ids=childMapList_list.get(i).get(j).getId()+","+ids;                //有选中
                }
            }
        }
        return ids;
    }

    /**
     * True while the footer shows the delete button in place of the price lines and checkout;
     * getSelectDelete flips it on each call.
     */
    private boolean isDelete=false;
    /**
     * 在管理（删除）状态和普通状态之间切换
     */
    private void getSelectDelete() {
        if(isDelete){
            isDelete=false;
            idTvCartManager.setText(getActivity().getResources().getString(R.string.manage));
            idTvTotalPrice.setVisibility(View.VISIBLE);
            tvPostPrice.setVisibility(View.VISIBLE);
            idTvTotalCountDelete.setVisibility(View.GONE);
            idTvTotalCountJiesuan.setVisibility(View.VISIBLE);
        }else{
            isDelete=true;
            idTvCartManager.setText(getActivity().getResources().getString(R.string.success));
            idTvTotalPrice.setVisibility(View.GONE);
            tvPostPrice.setVisibility(View.GONE);
            idTvTotalCountDelete.setVisibility(View.VISIBLE);
            idTvTotalCountJiesuan.setVisibility(View.GONE);
        }
    }
    /**
     * 返回至默认状态（普通状态）
     */
    private void getNormal() {
        // Resets the stored totals and the footer texts. setChecked does not fire the select-all
        // click listener, so the adapter's per-item flags are left as they are until the cart is
        // reloaded.
        totalCounts=0;
        totalPrices=0;
        idCbSelectAll.setChecked(false);
        idTvTotalPrice.setText(getResources().getString(R.string.total_0));
        idTvTotalCountJiesuan.setText(getResources().getString(R.string.jiesuan_0));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the totals and requests the cart again, so coming back from another
        // screen shows current contents.
        getNormal();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no later callback may touch them.
        unbinder.unbind();
    }
    /**
     * 设置ListView和emptyView的显示与隐藏
     *
     * @param hasGoods
     */
    private void setupViewsShow(boolean hasGoods) {
        if (hasGoods) {
            expandableListView.setVisibility(View.VISIBLE);
            id_rl_cart_is_empty.setVisibility(View.GONE);
            idRlFoot.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
            id_rl_cart_is_empty.setVisibility(View.VISIBLE);
            idRlFoot.setVisibility(View.GONE);
        }
    }
    /**
     * 修改底部栏显示的状态
     *
     * @param isEditing
     */
    public void changeFootShowDeleteView(boolean isEditing) {
        // INVISIBLE keeps the hidden row's space in the layout, unlike the GONE used for the other
        // footer views.
        if (isEditing) {
            //该显示编辑状态了
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
        } else {
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void MVPSuccess(int code, Object response) {
        // Both lists are emptied on every successful result, including a successful delete, before
        // the code is checked.
        childMapList_list.clear();
        parentMapList.clear();
        switch (code){
            // Code 1 means an empty cart: the lists stay empty and the empty panel replaces the
            // list and the footer.
            case 1:
                //购物车为空
                setupViewsShow(false);
                break;
            case 2:
                //刷新购物车
                myBaseExpandableListAdapter.notifyDataSetChanged();
                refreshData();
                Tools.showToast(getActivity(),"商品删除成功");
                getNormal();
                isDelete=true;
                getSelectDelete();
                break;
            default:
                setupViewsShow(true);
                // Any other code carries the cart as a list of stores, each with its goods. Store
                // t becomes group t, and its goods become the children at the same index t.
                List<CarlistBean> mCarlistBean=(List<CarlistBean>) response;
                MyLog.i(TAG,"mCarlistBean="+mCarlistBean.toString());
                if(mCarlistBean.size()>0){
                    for(int t=0;t<mCarlistBean.size();t++){//商家
                        StoreBean storeBean=new StoreBean();
                        storeBean.setId(mCarlistBean.get(t).getStore_id());
                        storeBean.setName(mCarlistBean.get(t).getStore_name());
                        parentMapList.add(storeBean);
                        MyLog.i(TAG,"parentMapList="+parentMapList.get(t).getName());
                        List<CarlistBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for(int j=0;j<mCarlistBean.get(t).getGoods().size();j++){
                            // Goods are copied into a new list in their original order.
                            goodsBeans.add(j,mCarlistBean.get(t).getGoods().get(j));
                        }
                        childMapList_list.add(goodsBeans);
                        // Logging reads the goods count, so a store with no goods is logged as 0.
                        MyLog.i(TAG,"childMapList_list="+childMapList_list.get(t).size());
                    }
                    // The adapter is notified once, after every store has been added; every group
                    // is then expanded so all goods are visible.
                    myBaseExpandableListAdapter.notifyDataSetChanged();
                    for(int i=0;i<parentMapList.size();i++){
                        expandableListView.expandGroup(i);
                    }
                }
                break;
        }
    }

    @Override
    public void MVPFail(String msg) {

    }

    //刷新数据集
    public void refreshData() {
        //更新数据源
        presenter.ShopCarList(getActivity());
    }

    public void showLogoutDialogs(Context context, final int code) {
        // A Dialog created here is not showing yet, so this check always passes and the dialog is
        // shown before its content is set.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(inflate);
        //取消
        TextView btnExitLoginCancel = (TextView) inflate.findViewById(R.id.btnExitLoginCancel);
        btnExitLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        //确认
        TextView btnExitLoginSure = (TextView) inflate.findViewById(R.id.btnExitLoginSure);
        btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Confirm always requests deletion of the checked ids, whichever code chose the
                // dialog's icon and text.
                presenter.DeleteShopCar(getActivity(),getSelectValue());
            }
        });
        ImageView ivExitLogin = (ImageView) inflate.findViewById(R.id.ivExitLogin);
        TextView tv_update_app_context = (TextView) inflate.findViewById(R.id.tv_update_app_context);

        // Code 1 shows the exit text, 2 the delete text, and any other value the save text; only
        // code 2 is passed from this class.
        if(code==1){
            ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tv_update_app_context.setText(context.getString(R.string.exit_id));
        }else{
            if(code==2){
                ivExitLogin.setImageResource(R.drawable.dialog_del);
                tv_update_app_context.setText(context.getString(R.string.delete_produce));
            }else{
                ivExitLogin.setImageResource(R.drawable.dialog_save);
                tv_update_app_context.setText(context.getString(R.string.no_save));
            }
        }
    }

    public static void main(String[] args) {

    }
}
