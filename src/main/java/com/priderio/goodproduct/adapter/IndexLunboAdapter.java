/*
 * Shows a list of IndexLunboAdvBean entries as ViewPager image pages that open a target when
 * tapped. instantiateItem inflates each page and loads the entry's img_url, with ic_no_data_index
 * as fallback. It then attaches a click handler that passes the entry's jump type, jump value,
 * jump URL, title, desc and image URL to ActivityTool.lunboAdvType. upData replaces the list, and
 * since getItemPosition returns POSITION_NONE the pager rebuilds its visible pages. destroyItem
 * detaches pages by the same view that instantiateItem returns.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.IndexLunboAdvBean;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class IndexLunboAdapter extends PagerAdapter {
    private List<IndexLunboAdvBean> list = new ArrayList<>();

    private Context context;

    public IndexLunboAdapter(Context context, List<IndexLunboAdvBean> list) {
        this.list = list;
        this.context = context;
    }

    public void upData(List<IndexLunboAdvBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as passed to the constructor or upData, yields zero pages instead of a
        // failure.
        return list == null ? 0 : list.size();
    }

    /**
     * Every page counts as changed, so after upData the pager rebuilds the pages it shows from the
     * new list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = View.inflate(context, R.layout.item_index_annunciate, null);
        ImageView itemImageView = itemView.findViewById(R.id.ivIndexAnnunciateItem);

        Tools.setImageByUrlGlide(context, list.get(position).getImg_url(), itemImageView, R.drawable.ic_no_data_index);
        container.addView(itemView);

        // The click is set on the ImageView, not the whole page, so only taps on the image reach
        // lunboAdvType.
        itemImageView.setClickable(true);
        // The listener reads the list when tapped, not when bound; upData rebuilds the pages, so
        // the tap reads the entry this page shows.
        itemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating jump_value with "" turns it into a String whatever its type; a
                // null reference becomes the text "null".
                ActivityTool.lunboAdvType(context,list.get(position).getJump_type(),list.get(position).getJump_value()+"",list.get(position).getJump_url(),list.get(position).getTitle(),list.get(position).getDesc(),list.get(position).getImg_url());
            }
        });


        return itemView;
    }
}
