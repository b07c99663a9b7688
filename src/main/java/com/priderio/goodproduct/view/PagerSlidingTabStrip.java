/*
 * Builds one TextView tab per page title of the attached ViewPager and keeps it in step with the
 * pager in both directions. A tab click calls setCurrentItem, and the pager's onPageSelected calls
 * selectTab, which recolours the tabs, scrolls the chosen one toward the centre and triggers a
 * redraw. onDraw then draws a 2 dp underline under the current item's tab. setViewPager must come
 * first, and the pager must already have an adapter, because notifyDataSetChanged reads it.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priderio.goodproduct.R;

/**
 * Scrollable row of tabs made from a ViewPager's page titles: tapping a tab turns the pager, and
 * the current page's tab is highlighted and underlined.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    /**
     * The unit is sp, because TextView.setTextSize(float) takes scaled pixels.
     */
    private int textSize = 14;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab row to the strip's width when the tabs are narrower, so
        // the weight-1 tabs share the extra space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.index_color));
    }

    /**
     * Each call adds one more page-change listener to the given pager.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Removes and rebuilds every tab, so it must be called again after the adapter's page count or
     * titles change.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp of side padding becomes 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(textSize);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // The highlight is reapplied because the rebuilt tabs start in the default text colour.
        selectTab(pager.getCurrentItem());
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextSize(textSize);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.index_color : R.color.common_text_color));
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Aims to centre the tab. With tab left 400, tab width 100 and strip width 300, the
            // target is 300. smoothScrollTo clamps the target to the scroll range, so the first
            // tabs give 0.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Forces onDraw to run so the underline moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager, or with no tab at the current index, no underline is drawn.
        View tab = pager == null ? null : tabsContainer.getChildAt(pager.getCurrentItem());
        if (tab != null) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
