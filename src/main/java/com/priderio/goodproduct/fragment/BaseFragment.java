/*
 * Gives fragments a fixed setup hook sequence plus ready-made RecyclerView helpers. Subclasses
 * call the factory methods to pick a two-column grid or a plain vertical list, one of several
 * dividers or none, and they attach mSwipeMenuCreator for a delete action that slides in from the
 * right.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

/**
 * Fragment template: subclasses inflate and bind their view in onCreateView; once the activity is
 * created, initData, setListener and doBusiness run in that order. Clicks go to widgetClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public abstract void initData();

    public abstract void setListener(Context context);

    public abstract void doBusiness();

    public abstract void widgetClick(View v);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run here rather than in onCreateView, so getActivity() is non-null and the
        // views bound in onCreateView already exist.
        initData();
        // The host activity is passed in as the context for listeners.
        setListener(getActivity());
        doBusiness();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Starts clz with no extras; callers that need extras build the Intent themselves.
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(getActivity(), 2);
    }

    protected RecyclerView.LayoutManager createLayoutManagerLine() {
        return new LinearLayoutManager(getActivity());
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The divider uses the contextbg color with the library's default size.
        return new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.contextbg));
    }

    protected RecyclerView.ItemDecoration createItemDecorationWrite08() {
        // White divider, with 8 passed to DefaultItemDecoration for both width and height.
        return new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.white), 8, 8);
    }

    protected RecyclerView.ItemDecoration createItemDecorationWrite24() {
        // The same white divider, with 24 for both width and height.
        return new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.white), 24, 24);
    }

    protected RecyclerView.ItemDecoration createItemDecorationNo() {
        // Adds no offsets and draws nothing, for lists that should have no dividers.
        return new RecyclerView.ItemDecoration() {
        };
    }

    /**
     * One "删除" item in the right-side menu of every row.
     */
    protected SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The width is 70 dp in pixels, for example 210 px at density 3.0, and the height
            // matches the row.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(Color.RED)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth((int) (70 * getResources().getDisplayMetrics().density))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item, so the left menu stays empty and rows swipe open
            // one way only.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
}
