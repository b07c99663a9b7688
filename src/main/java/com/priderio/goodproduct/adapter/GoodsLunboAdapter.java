/*
 * Pages a list of image URL strings in a ViewPager, one image page per entry. The pager sizes
 * itself from getCount. It builds each page in instantiateItem, which inflates the layout, loads
 * the URL through Tools.setImageByUrlGlide and adds the view to the container. destroyItem removes
 * that same view, and isViewFromObject matches it as the page key. upData swaps the list, and
 * because getItemPosition returns POSITION_NONE the pager then rebuilds the pages it shows.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class GoodsLunboAdapter extends PagerAdapter {
    private List<String> list = new ArrayList<>();

    private Context context;

    public GoodsLunboAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    public void upData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or upData, gives zero pages, so instantiateItem is
        // never asked for one.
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
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = View.inflate(context, R.layout.item_index_annunciate, null);
        ImageView itemImageView = itemView.findViewById(R.id.ivIndexAnnunciateItem);

        // The list entry's text is loaded as the image URL; if the load fails, the ImageView shows
        // ic_no_data.
        Tools.setImageByUrlGlide(context, list.get(position).toString(), itemImageView, R.drawable.ic_no_data);
        container.addView(itemView);
        return itemView;
    }
}
