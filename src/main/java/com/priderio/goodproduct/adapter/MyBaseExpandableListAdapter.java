/*
 * Binds a two-level shopping cart list in which the groups are the store beans in parentMapList,
 * and the children of group i are the goods in childMapList_list at index i, so the two lists must
 * stay aligned index by index. Each of getGroupView and getChildView inflates its row layout once,
 * keeps the found views in a holder stored as the row's tag, and then refills the row from the
 * bean on every bind. Check state and edit mode are read from the beans on each bind, so recycled
 * rows never keep another item's state.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CarlistBean;
import com.priderio.goodproduct.bean.StoreBean;
import com.priderio.goodproduct.util.MyLog;

import java.util.List;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MyBaseEtAdapter";
    List<StoreBean> parentMapList;
    List<List<CarlistBean.GoodsBean>> childMapList_list;
    Context context;

    /**
     * Keeps the caller's lists as given, with no copy, so changes the caller makes to them show
     * once notifyDataSetChanged runs.
     */
    public MyBaseExpandableListAdapter(Context context, List<StoreBean> parentMapList, List<List<CarlistBean.GoodsBean>> childMapList_list) {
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
        // Indexes childMapList_list by group position, so it needs one inner list per store; if
        // the outer list is shorter than parentMapList, this throws IndexOutOfBoundsException.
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
        // Ids are the plain positions, so an item's id changes when an item before it is added or
        // removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reads the store at index 0 rather than groupPosition; group views are only requested
        // when at least one group exists, so index 0 is present whenever this runs.
        MyLog.i(TAG, "getGroupCount="+parentMapList.get(0).getName());
        MyLog.i(TAG, "getGroupCount="+getGroupCount());
        GroupViewHolder holder = null;
        // A null convertView means a new row: inflate it, find its views once and store the holder
        // as the tag; a recycled row reuses that holder and skips the lookups.
        if(convertView == null){
            // Inflating with a null parent means the root element's layout_ attributes are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_parent_layout,null);
            holder = new GroupViewHolder();
            holder.tv_title_parent = convertView.findViewById(R.id.tv_title_parent);
            holder.id_cb_select_parent = convertView.findViewById(R.id.id_cb_select_parent);

            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Read fresh on each bind because a recycled row may have shown another store before.
        final StoreBean bean = parentMapList.get(groupPosition);
        final String parentName = bean.getName();
        holder.tv_title_parent.setText(parentName);

        // Set on every bind so the toast names the store now bound to this row, not the one the
        // view was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"店铺："+parentName,Toast.LENGTH_SHORT).show();
            }
        });
        // Check state comes from the bean each time; the checkbox's click handler is empty, so
        // tapping it only flips the box on screen and leaves the bean unchanged.
        holder.id_cb_select_parent.setChecked(bean.isChecked());
        holder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MyLog.i(TAG, "getChildrenCount="+childMapList_list.get(groupPosition).size());
        MyLog.i(TAG, "getChildrenCount="+childMapList_list.get(groupPosition).get(childPosition).getGoods_name());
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
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The bean the listener below captures; it is fetched again on each bind for the same
        // recycling reason as the group row.
        final CarlistBean.GoodsBean goodsBean = childMapList_list.get(groupPosition).get(childPosition);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"商品："+goodsBean.getId(),Toast.LENGTH_SHORT).show();
            }
        });
        holder.tv_items_child.setText(goodsBean.getGoods_name());
        // The price getter's value is passed as the argument to the format string in
        // R.string.price.
        holder.id_tv_discount_price.setText(String.format(context.getString(R.string.price),goodsBean.getGoods_price()));
        // Concatenating with an empty string turns any value into a String, so a null spec shows
        // as the text null rather than throwing.
        holder.tv_items_child_desc.setText(goodsBean.getSpec_key_name()+"");
        holder.id_tv_count_now.setText(goodsBean.getGoods_num()+"");

        //这里是不确定的，所以每次需要加载一遍
        holder.id_cb_select_child.setChecked(goodsBean.isChecked());
        holder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both branches set both layouts, because a recycled row may still show the other mode;
        // editing shows id_ll_edtoring and hides id_ll_normal.
        if (goodsBean.isEditing()){
            holder.id_ll_normal.setVisibility(View.GONE);
            holder.id_ll_edtoring.setVisibility(View.VISIBLE);
        }else {
            holder.id_ll_normal.setVisibility(View.VISIBLE);
            holder.id_ll_edtoring.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views so the lookups happen once per inflated row.
     */
    class GroupViewHolder{
        CheckBox id_cb_select_parent;
        TextView tv_title_parent;
    }

    /**
     * Caches the goods row's views, including the normal and editing layouts that getChildView
     * switches between.
     */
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
    }


    public static final String EDITING = "编辑";
    public static final String FINISH_EDITING = "完成";

    int totalCount = 0;
    double totalPrice = 0;
}
