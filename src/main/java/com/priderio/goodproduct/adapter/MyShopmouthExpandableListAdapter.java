/*
 * Shows groups in an expandable list. Each group header displays a title string, and the single
 * child row under a group holds a two-column grid of that group's goods. Titles and per-group
 * goods lists come in as two parallel lists that must share indexes, because group i's child row
 * reads childMapList_list at i. Each time a child view is built, a fresh grid adapter and layout
 * manager are made and given the full goods list of that group.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.GoodlistBean;
import com.priderio.goodproduct.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class MyShopmouthExpandableListAdapter extends BaseExpandableListAdapter {

    public static final String EDITING = "编辑";
    public static final String FINISH_EDITING = "完成";
    private static final String TAG = "MyShopmouthExpandableListAdapter";
    Context context;

    /**
     * Group titles. Index i here pairs with index i of childMapList_list. The constructor replaces
     * both initial lists with its arguments.
     */
    List<String> parentMapList = new ArrayList<>();
    List<List<GoodlistBean>> childMapList_list = new ArrayList<>();
    int totalCount = 0;
    double totalPrice = 0.0;

    /**
     * Keeps the caller's lists themselves rather than copies, so later changes the caller makes to
     * them are seen here.
     */
    public  MyShopmouthExpandableListAdapter(Context context, List<String> parentMapList, List<List<GoodlistBean>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;

    }

    //返回对应位置的父控件的Id
    @Override
    public long getGroupId(int groupPosition) {
        // Group and child IDs are simply their positions.
        return groupPosition;
    }

    //返回父控件的个数
    @Override
    public int getGroupCount() {

        return parentMapList.size();
    }

    //返回某个位置的父控件的内容
    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }


    //返回某个子View的Id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //返回某个子View
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child per group, only childPosition 0 is asked for, which returns the first
        // goods item of the group.
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    //返回某个父View的子View个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, whatever the size of its goods list. That one
        // child row shows the whole list as a grid.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 取得用于显示给定分组的视图. 这个方法仅返回分组的视图对象
     *
     * @param groupPosition 组位置
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        MyLog.i(TAG, "parentMapList=" + parentMapList.size());
        GroupViewHolder holder;
        if (convertView == null) {
            // A reused convertView skips inflation and gets its holder back from the tag below.
            convertView = LayoutInflater.from(context).inflate(R.layout.mouth_parent_layout, null);
            holder = new GroupViewHolder();
            holder.tv_title_parent = convertView.findViewById(R.id.tv_title_parent);
            convertView.setTag(holder);
        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }

        // The view shows the title's toString text.
        holder.tv_title_parent.setText("" + parentMapList.get(groupPosition).toString());
        return convertView;
    }

    /**
     * 取得显示给定分组给定子位置的数据用的视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        MyLog.i(TAG, "childMapList_list=" + childMapList_list.size());
        // Reads the goods at childPosition, so a group with an empty goods list throws
        // IndexOutOfBoundsException here.
        MyLog.i(TAG, "childMapList_list=" + childMapList_list.get(groupPosition).get(childPosition).getGoods_name());

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mouth_child_layout, null);
        }
        // A recycled convertView still gets a new layout manager and adapter below, so the grid
        // always reflects the current group's list.
        RecyclerView childGridView = convertView.findViewById(R.id.child_gv);
        childGridView.setLayoutManager(createLayoutManager());
        ProductMouthAdapter productAdapter = new ProductMouthAdapter(context);
        childGridView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged(childMapList_list.get(groupPosition));


        return convertView;
    }

    public GridLayoutManager createLayoutManager() {
        // Two columns: a group with 5 goods fills 3 rows (2, 2, 1).
        return new GridLayoutManager(context, 2);
    }


    //是对应子控件的位置是否可以点击
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tv_title_parent;
        CheckBox id_cb_select_parent;
    }

}
