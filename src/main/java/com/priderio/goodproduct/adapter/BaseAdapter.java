/*
 * Common base for the list adapters: the inflater is built once from the constructor's context and
 * handed to subclasses for inflating each row layout.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base: keeps the inflater; subclasses take their data through
 * notifyDataSetChanged(Object).
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * An overload, not the framework method: callers pass a list as Object, and each subclass
     * casts it to its own element type.
     */
    public abstract void notifyDataSetChanged(Object dataList);
}
