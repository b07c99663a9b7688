/*
 * Shows orders as an expandable list. Each group is a store name from parentMapList. Its children
 * are the goods in childMapList_list at the same index, so the two lists must run in parallel,
 * with one goods list per group. Group rows hide their select checkbox. Child rows show name,
 * price, spec, quantity and image, and a tap on one opens GoodDetailsActivity with that goods id.
 * Rows are recycled through convertView, with a holder object kept in the view's tag.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.bean.OrderListBean;
import com.priderio.goodproduct.bean.OrderParentBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyOrderExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    List<OrderParentBean> parentMapList;
    /**
     * The outer index matches the group position; each inner list holds that group's goods in
     * display order.
     */
    List<List<OrderListBean.ListBean.GoodsBean>> childMapList_list;
    private static final String TAG = "MyBaseEtAdapter";

    public MyOrderExpandableListAdapter(Context context, List<OrderParentBean> parentMapList, List<List<OrderListBean.ListBean.GoodsBean>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;

    }

    @Override
    public int getGroupCount() {
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childMapList_list needs an entry for every group position, otherwise get throws
        // IndexOutOfBoundsException.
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
        // Ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id repeats across groups: the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Index 0 always exists here, because a group view is only requested when getGroupCount is
        // at least 1.
        MyLog.i(TAG, "getGroupCount=" + parentMapList.get(0).getStore_name());
        MyLog.i(TAG, "getGroupCount=" + getGroupCount());

        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_parent_layout, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_title_parent = convertView.findViewById(R.id.tv_title_parent);
            groupViewHolder.id_cb_select_parent = convertView.findViewById(R.id.id_cb_select_parent);
            convertView.setTag(groupViewHolder);
        } else {
            // A recycled view reuses the holder stored in its tag instead of repeating
            // findViewById.
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The checkbox is hidden on every bind, so this order list never shows group selection.
        groupViewHolder.id_cb_select_parent.setVisibility(View.GONE);

        String store_name = parentMapList.get(groupPosition).getStore_name();
        groupViewHolder.tv_title_parent.setText(store_name);
        // The empty listener makes the row take its own taps, so the list's own group click
        // handling, such as expand and collapse on tap, is not reached.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_child_order_layout, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_items_child = convertView.findViewById(R.id.tv_items_child);
            childViewHolder.id_ll_normal = convertView.findViewById(R.id.id_ll_normal);
            childViewHolder.id_tv_count_now = convertView.findViewById(R.id.id_tv_count_now);
            childViewHolder.tv_items_child_desc = convertView.findViewById(R.id.tv_items_child_desc);
            childViewHolder.id_tv_discount_price = convertView.findViewById(R.id.id_tv_discount_price);
            childViewHolder.id_iv_logo = convertView.findViewById(R.id.id_iv_logo);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // final lets the listener below capture it. A new listener is set on every bind, so a
        // recycled row opens the goods it currently shows, not its old one.
        final OrderListBean.ListBean.GoodsBean goodsBean = childMapList_list.get(groupPosition).get(childPosition);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is sent as text under the key "gId"; "" plus the id turns a number
                // such as 42 into "42".
                context.startActivity(new Intent(context, GoodDetailsActivity.class).putExtra("gId", "" + goodsBean.getGoods_id()));

            }
        });
        childViewHolder.tv_items_child.setText(goodsBean.getGoods_name());
        // The price is formatted with the pattern held in the R.string.price resource.
        childViewHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.price), goodsBean.getGoods_price()));
        // String.valueOf shows the text "null" when there is no spec, rather than throwing.
        childViewHolder.tv_items_child_desc.setText(String.valueOf(goodsBean.getSpec_key_name()));
        // The quantity is shown with an "x" prefix, so a count of 3 reads "x3".
        childViewHolder.id_tv_count_now.setText("x" + String.valueOf(goodsBean.getGoods_num()));
        Tools.setImageByUrlGlide(context, goodsBean.getImg_url(), childViewHolder.id_iv_logo, R.drawable.ic_no_data);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views so rebinding skips the lookups.
     */
    class GroupViewHolder {
        TextView tv_title_parent;
        CheckBox id_cb_select_parent;
    }

    /**
     * Holds the child row's views. The lookups in getChildView fill all of its fields except
     * id_iv_add.
     */
    class ChildViewHolder {
        TextView tv_items_child;
        LinearLayout id_ll_normal;
        ImageView id_iv_add;
        TextView id_tv_count_now;
        TextView tv_items_child_desc;
        TextView id_tv_discount_price;
        ImageView id_iv_logo;
    }
}
