/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), not the real library.
 * A scrolling vertical list of TabViews built from a ViewPager's page titles. Clicking a tab selects
 * it (View.setSelected) and moves the pager; swiping the pager selects the tab. Listeners hear
 * onTabSelected, or onTabReselected when the selected tab is chosen again. No indicator, no styling
 * attributes: title colours are left to the caller.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != selected) setTabSelected(position);
        }
    };

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public TabView getTabAt(int position) {
        return (TabView) tabs.getChildAt(position);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0) getTabAt(selected).setSelected(false);
            tab.setSelected(true);
            selected = position;
            if (viewPager != null) viewPager.setCurrentItem(position);
        }
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) listener.onTabReselected(tab, position);
            else listener.onTabSelected(tab, position);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.getTitleView().setText(adapter.getPageTitle(i));
            tab.setOnClickListener(v -> setTabSelected(position));
            tabs.addView(tab);
        }
        if (viewPager.getCurrentItem() < tabs.getChildCount()) setTabSelected(viewPager.getCurrentItem());
    }
}
