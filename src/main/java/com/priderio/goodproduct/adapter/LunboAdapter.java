/*
 * Pages the adv entries of a NewsListBean in a ViewPager; each page is an image with a title that
 * opens the entry's target when tapped. The bean is fixed at construction, and getCount reads
 * getAdv().size() on every call. instantiateItem inflates item_annunciate, fills it from the entry
 * at position and sets a click listener on the whole page that forwards the entry's jump data to
 * ActivityTool.lunboAdvType. destroyItem removes the view instantiateItem returned, which
 * isViewFromObject uses as the page key.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.NewsListBean;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

/**
 * description：公告轮播图的适配器
 */
public class LunboAdapter extends PagerAdapter {

    private static final String TAG = "LUNBOADAPTER";
    private Context context;
    private NewsListBean mDatasTopic;


    public LunboAdapter(Context context, NewsListBean mDatasTopic) {
        this.context = context;
        this.mDatasTopic = mDatasTopic;
    }

    @Override
    public int getCount() {
        // getAdv() must not be null here, since size() is called on it directly.
        return mDatasTopic.getAdv().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View inflate = View.inflate(context, R.layout.item_annunciate, null);
        // With an empty adv list the page is still added to the container, just without image,
        // title or listener.
        if (mDatasTopic.getAdv().size() > 0) {
            MyLog.i(TAG, "getImg_url=" + mDatasTopic.getAdv().get(position).getImg_url());

            ImageView imageView = inflate.findViewById(R.id.ivAnnunciateItem);
            TextView tvTitle = inflate.findViewById(R.id.tvAnnunciateItem);
            // An empty img_url skips the load and leaves the ImageView as inflated; a null one
            // throws at equals.
            if (!mDatasTopic.getAdv().get(position).getImg_url().equals("")) {
                Tools.setImageByUrlGlide(context, mDatasTopic.getAdv().get(position).getImg_url(), imageView, R.drawable.ic_no_data_index);
            }
            tvTitle.setText(mDatasTopic.getAdv().get(position).getTitle());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG, "mDatasTopic.getAdv().get(position).getJump_url()=" + mDatasTopic.getAdv().get(position).getJump_url());
                    // jump_value is converted to text by concatenation, so a null reference
                    // arrives as "null".
                    ActivityTool.lunboAdvType(context, mDatasTopic.getAdv().get(position).getJump_type(), mDatasTopic.getAdv().get(position).getJump_value() + "", mDatasTopic.getAdv().get(position).getJump_url(), mDatasTopic.getAdv().get(position).getTitle(), mDatasTopic.getAdv().get(position).getDesc(), mDatasTopic.getAdv().get(position).getImg_url());


                }
            });
        }
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
