/*
 * Feeds a ViewPager carousel of advert images: each page is inflated from a layout, gets its image
 * loaded from the advert's URL, and opens the advert's target when tapped. The page view itself
 * serves as the page key, which is what isViewFromObject and destroyItem rely on. Calling upData
 * swaps the list and makes the pager rebuild its pages.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ShopListBean;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShopListLunboAdapter extends PagerAdapter {
    private List<ShopListBean.AdvBean> list = new ArrayList<>();
    private Context context;

    public ShopListLunboAdapter(Context context, List<ShopListBean.AdvBean> list){
        // The list is kept by reference, not copied, and may be null; getCount then reports zero,
        // so no page is ever built from it.
        this.list=list;
        this.context=context;
    }

    public void  upData(List<ShopListBean.AdvBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list ==null ? 0: list.size(); //获取数量
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the inflated view itself
        // as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container,final int position) {
        MyLog.i("list.get(position).getImg_url()=" + list.get(position).getImg_url());
            View view = View.inflate(context, R.layout.item_index_annunciate, null);
            ImageView iv_lunbo= view.findViewById(R.id.ivIndexAnnunciateItem);
            Tools.setImageByUrlGlideNormal(context,list.get(position).getImg_url(),iv_lunbo,R.drawable.ic_no_data);
            ((ViewPager) container).addView(view);//这句必须有
        iv_lunbo.setClickable(true);

        // The listener looks up list.get(position) only at tap time, so after upData it reads the
        // entry at that index in the current list.
        iv_lunbo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按广告的跳转类型打开对应页面
                ActivityTool.lunboAdvType(context,list.get(position).getJump_type(),
                        list.get(position).getJump_value()+"",list.get(position).getJump_url(),
                        list.get(position).getTitle(),list.get(position).getDesc(),list.get(position).getImg_url());
            }
        });
        return view;
    }
}
