/*
 * Runs a shopping cart in a two-level list of stores and their goods, keeping check state,
 * quantity and totals in the beans and sending changes out through callbacks. Taps lead into
 * helper methods: a store checkbox sets all its goods, a goods checkbox recomputes its store's
 * state and the all-checked state, plus and minus change a quantity and post it to the server, and
 * delete posts a removal and drops the item only when the server reply is ok. After each local
 * change the adapter calls notifyDataSetChanged and then dealPrice, which recounts the totals over
 * all checked goods. The check-all, totals and has-goods callbacks are called directly, so each
 * must be set before any tap reaches it.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.CarlistBean;
import com.priderio.goodproduct.bean.GoodDetailsBean;
import com.priderio.goodproduct.bean.StoreBean;
import com.priderio.goodproduct.util.ArithUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MyBaseExpandableListAdapterTest extends BaseExpandableListAdapter {
    private static final String TAG = "MyBaseEtAdapter";
    List<StoreBean> parentMapList;
    List<List<CarlistBean.GoodsBean>> childMapList_list;
    Context context;

    /**
     * Stores the lists as given; every helper below changes these same lists, so the caller sees
     * removals and check changes.
     */
    public MyBaseExpandableListAdapterTest(Context context, List<StoreBean> parentMapList, List<List<CarlistBean.GoodsBean>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;
    }

    public interface OnCheckHasGoodsListener{
        void onCheckHasGoods(boolean hasGoods);
    }
    OnCheckHasGoodsListener onCheckHasGoodsListener;

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener onCheckHasGoodsListener) {
        this.onCheckHasGoodsListener = onCheckHasGoodsListener;
    }

    public interface OnEditingTvChangeListener{
        void onEditingTvChange(boolean isEditing);
    }
    OnEditingTvChangeListener onEditingTvChangeListener;
    public void setOnEditingTvChangeListener(OnEditingTvChangeListener onEditingTvChangeListener){
        this.onEditingTvChangeListener = onEditingTvChangeListener;
    }

    public interface OnGoodsCheckedChangeListener{
        void onGoodsCheckedChange(int count,double allPrice);
    }
    OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;
    public void setOnGoodsCheckedChangeListener(OnGoodsCheckedChangeListener onGoodsCheckedChangeListener) {
        this.onGoodsCheckedChangeListener = onGoodsCheckedChangeListener;
    }

    public interface OnAllCheckedBoxNeedChangeListener{
        void onCheckedBoxNeedChange(boolean isChecked);
    }
    OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;
    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener){
        this.onAllCheckedBoxNeedChangeListener = onAllCheckedBoxNeedChangeListener;
    }

    @Override
    public int getGroupCount() {
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs childMapList_list to hold exactly one inner list per store, at the same index.
        return childMapList_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only its position inside its group, so children of different groups
        // share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MyLog.i(TAG, "parentMapList="+parentMapList.size());
        MyLog.i(TAG, "parentMapList="+parentMapList.get(groupPosition).getName());
        GroupViewHolder holder = null;
        if(convertView == null){
            // Inflated once per new row with a null parent; later binds reuse the holder stored in
            // the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_parent_layout,null);
            holder = new GroupViewHolder();
            holder.tv_title_parent = convertView.findViewById(R.id.tv_title_parent);
            holder.fg_shop_head_view =  convertView.findViewById(R.id.fg_shop_head_view);
            holder.id_cb_select_parent = convertView.findViewById(R.id.id_cb_select_parent);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The head view is hidden only for the first store and shown for every other one; both
        // branches run because a recycled row may come from another position.
        if(groupPosition==0){
            holder.fg_shop_head_view.setVisibility(View.GONE);
        } else{
            holder.fg_shop_head_view.setVisibility(View.VISIBLE);
        }
        holder.tv_title_parent.setText(""+parentMapList.get(groupPosition).getName());

        holder.id_cb_select_parent.setChecked(parentMapList.get(groupPosition).isChecked());

        // Captured at bind time, and the click sets the group to its opposite; the handler ends in
        // notifyDataSetChanged, so the row is rebound with the new value before it can be tapped
        // again.
        final boolean nowBeanChecked = parentMapList.get(groupPosition).isChecked();
        holder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置一组中 所有二级菜单 的 选中状态
                setupOneParentAllChildChecked(!nowBeanChecked,groupPosition);
                //通知父 checkbox 改变选中状态
                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MyLog.i(TAG, "childMapList_list="+childMapList_list.size());
        MyLog.i(TAG, "childMapList_list="+childMapList_list.get(groupPosition).get(childPosition).getGoods_name());
        ChildViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_child_layout,null);
            holder = new ChildViewHolder();
            holder.tv_items_child = convertView.findViewById(R.id.tv_items_child);
            holder.id_cb_select_child = convertView.findViewById(R.id.id_cb_select_child);
            holder.id_ll_normal = convertView.findViewById(R.id.id_ll_normal);
            holder.id_ll_edtoring = convertView.findViewById(R.id.id_ll_edtoring);

            holder.tv_items_child_desc = convertView.findViewById(R.id.tv_items_child_desc);
            holder.id_tv_discount_price = convertView.findViewById(R.id.id_tv_discount_price);
            holder.id_iv_reduce = convertView.findViewById(R.id.id_iv_reduce);
            holder.id_iv_add = convertView.findViewById(R.id.id_iv_add);
            holder.id_tv_count_now = convertView.findViewById(R.id.id_tv_count_now);
            holder.id_tv_goods_delete = convertView.findViewById(R.id.id_tv_goods_delete);
            holder.id_iv_logo = convertView.findViewById(R.id.id_iv_logo);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The bean the click listeners below capture, so their changes go straight to the cart
        // data.
        final CarlistBean.GoodsBean goodsBean = childMapList_list.get(groupPosition).get(childPosition);

        Tools.setImageByUrlGlide(context,goodsBean.getImg_url(),holder.id_iv_logo,R.drawable.ic_no_data);
        holder.tv_items_child.setText(""+goodsBean.getGoods_name());
        holder.id_tv_discount_price.setText(String.format(context.getString(R.string.price),goodsBean.getGoods_price()));
        holder.tv_items_child_desc.setText(goodsBean.getSpec_key_name()+"");
        holder.id_tv_count_now.setText(goodsBean.getGoods_num()+"");

        int selectedNum = goodsBean.getGoods_num();
        // Double.parseDouble throws NumberFormatException for text that isn't a number, and
        // NullPointerException for null, so every goods price must parse for its row to bind.
        double goodsPrice = Double.parseDouble(goodsBean.getGoods_price());


        // Using an OnClickListener rather than a checked-change listener means this setChecked
        // call made by the code fires no handler during binding.
        holder.id_cb_select_child.setChecked(goodsBean.isChecked());
        holder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean; the steps after it must run in this order, because the store,
                // the check-all box and the totals are all derived from the goods' check flags.
                boolean nowBeanChecked = goodsBean.isChecked();
                goodsBean.setChecked(!nowBeanChecked);

                /**
                 * 处理二级菜单选中状态时，通知父 checkbox选中状态是否改变监听
                 */
                //判断某个一级菜单 的 所有二级菜单 是否 处于选中状态，true or false
                boolean isOneParentAllChildIsChecked = dealOneParentAllChildIsChecked(groupPosition);
                Log.d(TAG, "getChildView:onClick:  ==============");
                Log.d(TAG, "getChildView:onClick:isOneParentAllChildIsChecked:"+isOneParentAllChildIsChecked);

                // A store counts as checked only when all its goods are; for example, in a store
                // with two goods where one is checked, checking the second sets the store true,
                // and unchecking either one sets it false.
                parentMapList.get(groupPosition).setIsChecked(isOneParentAllChildIsChecked);
                //刷新列表
                notifyDataSetChanged();
                //通知父 checkbox 是不是需要改变勾选状态
                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
                //这步要在设置完选中状态后执行哦，因为内部要 遍历所有 二级菜单中 已经选中的商品数量
                dealPrice();

            }
        });

        //这里是不确定的，所以每次需要加载一遍
        if(goodsBean.isEditing()){
            holder.id_ll_normal.setVisibility(View.GONE);
            holder.id_ll_edtoring.setVisibility(View.VISIBLE);
        }else {
            holder.id_ll_normal.setVisibility(View.VISIBLE);
            holder.id_ll_edtoring.setVisibility(View.GONE);
        }

        // Plus and minus work on the captured bean; the row's count text is updated when
        // notifyDataSetChanged rebinds it.
        holder.id_iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealAdd(goodsBean);
            }
        });
        holder.id_iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealReduce(goodsBean);
            }
        });
        holder.id_tv_goods_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is deleted on the server first; removeOneGood then drops it here with
                // the positions captured at bind time. This works because removeOneGood calls
                // notifyDataSetChanged(), which rebinds rows with their new positions.
                delShopCar(context,goodsBean.getId(),groupPosition,childPosition);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder{
        CheckBox id_cb_select_parent;
        TextView tv_title_parent;
        View fg_shop_head_view;
    }

    class ChildViewHolder{
        CheckBox id_cb_select_child;
        TextView tv_items_child;

        LinearLayout id_ll_normal,id_ll_edtoring;

        TextView tv_items_child_desc;

        TextView id_tv_discount_price;
        ImageView id_iv_reduce;
        ImageView id_iv_add;
        TextView id_tv_count_now;
        TextView id_tv_goods_delete;
        ImageView id_iv_logo;

    }


    public static final String EDITING = "编辑";
    public static final String FINISH_EDITING = "完成";
    /**
     * Sets every store and every good to one state, then refreshes once and recomputes the totals;
     * the check-all box itself is left to the caller.
     */
    public void setupAllChecked(boolean isChecked){
        Log.d(TAG, "setupAllChecked: ============");
        Log.d(TAG, "setupAllChecked: isChecked："+ isChecked);
        for (int i = 0; i < parentMapList.size(); i++) {
            parentMapList.get(i).setIsChecked(isChecked);
            List<CarlistBean.GoodsBean> goods = childMapList_list.get(i);
            for (int j = 0; j < goods.size(); j++) {
                CarlistBean.GoodsBean goodsBean = goods.get(j);
                goodsBean.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * 设置一组中 所有二级菜单 的 选中状态
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        // Called from the store checkbox with the negated state; it changes the store and each of
        // its goods, then refreshes and recomputes the totals.
        Log.d(TAG, "setupOneParentAllChildChecked: ============");
        Log.d(TAG, "setupOneParentAllChildChecked: groupPosition:"+ groupPosition);
        Log.d(TAG, "setupOneParentAllChildChecked: isChecked："+ isChecked);
        parentMapList.get(groupPosition).setIsChecked(isChecked);
        List<CarlistBean.GoodsBean> goods = childMapList_list.get(groupPosition);
        for (int j = 0; j < goods.size(); j++) {
            CarlistBean.GoodsBean goodsBean = goods.get(j);
            goodsBean.setChecked(isChecked);
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * 判断 某组中  二级菜单是否 全部 处于选中状态
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition){
        Log.d(TAG, "dealOneParentAllChildIsChecked: ============");
        Log.d(TAG, "dealOneParentAllChildIsChecked: groupPosition："+groupPosition);
        // Stops at the first unchecked good; an empty group gives true, though removeOneGood
        // removes a store once it has no goods left.
        List<CarlistBean.GoodsBean> childs = childMapList_list.get(groupPosition);
        for (int i = 0; i < childs.size(); i++) {
           if (!childs.get(i).isChecked()){
               return false;
           }
        }
        return true;
    }


    /**
     * 判断 一级菜单 是否 全部 处于选中状态
     */
    public boolean dealAllParentIsChecked(){
        Log.d(TAG, "dealAllParentIsChecked: ============");
        // Same rule one level up: false as soon as any store is unchecked, and true for an empty
        // store list.
        for (int i = 0; i < parentMapList.size(); i++) {
            if (!parentMapList.get(i).isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputed from zero by dealPrice on every call, never updated in steps.
     */
    int totalCount = 0;
    double totalPrice = 0;
    /**
     * Counts checked goods entries, not units, and adds quantity times price for each one; for
     * example, A with quantity 2 at 3.5 checked and B with quantity 1 at 10 unchecked give count 1
     * and price 7.0.
     */
    public void dealPrice(){
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < parentMapList.size(); i++) {
            List<CarlistBean.GoodsBean> goods = childMapList_list.get(i);
            for (int j = 0; j < goods.size(); j++) {
                CarlistBean.GoodsBean goodsBean = goods.get(j);
                int selectedNum = goodsBean.getGoods_num();
                double goodsPrice = Double.parseDouble(goodsBean.getGoods_price());
                boolean checked = goodsBean.isChecked();
                if(checked){
                    totalCount++;
                    // The product is a plain double multiplication; only the running sum goes
                    // through ArithUtil.add.
                    totalPrice = ArithUtil.add(totalPrice,selectedNum * goodsPrice);
                }
            }
        }
        //通知监听者 刷新总价
        onGoodsCheckedChangeListener.onGoodsCheckedChange(totalCount,totalPrice);
    }

    /**
     * The local count and totals change first; the server request follows, and a failed request
     * only shows a toast while the raised count stays in place.
     */
    public void dealAdd(CarlistBean.GoodsBean goodsBean){
        int selectedNum = goodsBean.getGoods_num();
        selectedNum++;
        goodsBean.setGoods_num(selectedNum);
        notifyDataSetChanged();
        dealPrice();

        updShopCar(context,goodsBean.getId(),selectedNum);
    }

    public void dealReduce(CarlistBean.GoodsBean goodsBean){
        int selectedNum = goodsBean.getGoods_num();
        // Quantity never goes below 1: at 1 the method returns before any refresh or request, so
        // nothing is sent.
        if(selectedNum <= 1){
            return;
        }
        selectedNum--;
        goodsBean.setGoods_num(selectedNum);
        notifyDataSetChanged();
        dealPrice();

        updShopCar(context,goodsBean.getId(),selectedNum);
    }


    /**
     * Takes positions, not a bean, so they must still match the lists when the server reply
     * arrives.
     */
    public void removeOneGood(int groupPosition,int childPosition){
        List<CarlistBean.GoodsBean> goods = childMapList_list.get(groupPosition);
        goods.remove(childPosition);
        // Removing the empty store from both lists at the same index keeps stores and goods
        // aligned for the getters above.
        if(goods == null || goods.size() <= 0){     //如果这个店铺没有商品了，那么就移除它
            parentMapList.remove(groupPosition);
            childMapList_list.remove(groupPosition);
        }
        //判断 购物车是否还有店铺数据。。。
        if(parentMapList != null && parentMapList.size() > 0){
            onCheckHasGoodsListener.onCheckHasGoods(true);
        }else{
            onCheckHasGoodsListener.onCheckHasGoods(false);
        }
        notifyDataSetChanged();
        dealPrice();
    }
    /**
     * Sends the goods id as a string under the key ids; only an ok reply removes the item locally,
     * and any other reply shows the server's message and leaves the list unchanged.
     */
    public void delShopCar(Context context, int goodsId, int groupPosition, int childPosition) {
        HashMap<String,Object> datas = new HashMap<>();
        datas.put("ids",goodsId+"");
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/cart/del", datas, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                // The reply body is parsed as ApiResult with a String payload; only isOk and
                // getMsg are used.
                ApiResult<String> result = new Gson().fromJson(response, new TypeToken<ApiResult<String>>(){}.getType());
                if(result.isOk()){
                    removeOneGood(groupPosition,childPosition);
                }else {
                    Tools.showToast(context,result.getMsg());
                }
            }

            @Override
            public void failure(String failStr) {
                // A failed request changes nothing locally, so the item stays in the list.
                Tools.showToast(context,context.getString(R.string.requst_fail));
            }
        });
    }

    public void updShopCar(Context context, int goodsId, int selectedNum) {

        // Builds a one-element JSON array by string concatenation; goodsId 12 and selectedNum 3
        // give [{"id":12,"num":3}].
        String jdata = "[{\"id\":" + goodsId + ",\"num\":" + selectedNum + "}]";
        HashMap<String,Object> datas = new HashMap<>();
        datas.put("jdata",jdata+"");
        MyLog.i(TAG, "params="+datas.toString());
        // The request is sent after the local count has already changed, so the screen shows the
        // new quantity before the server replies.
        SyncHttpTask task = new SyncHttpTask();
        task.doPostTask(context, "https://api.shop.example/cart/upd", datas, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                Type type = new TypeToken<ApiResult<GoodDetailsBean>>(){}.getType();
                ApiResult<GoodDetailsBean> result = new Gson().fromJson(response, type);

            }

            @Override
            public void failure(String failStr) {
                //请求失败时提示
                Tools.showToast(context,context.getString(R.string.requst_fail));
            }
        });
    }
}
