/*
 * Exercises the main activity's category tab and news tab under Robolectric, on top of the
 * ServerTest base and the data it provides. The tests check tab titles and which tab is selected.
 * Each pager page is located by an int argument on its fragment, and rows, brand images and
 * carousel pages are tapped so the test can check the activity each tap starts and the extras it
 * carries. page and tapCarousel are the helpers the tests share. The last test hands the list
 * fragment a one-category result directly through MVPSuccess, after the served categories have
 * loaded.
 */
package com.priderio.goodproduct.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.SearchGoodsActivity;
import com.priderio.goodproduct.acitivity.SearchResultActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.WebActivity;
import com.priderio.goodproduct.bean.CateListBean;
import com.priderio.goodproduct.fragment.FragmentChamber;
import com.priderio.goodproduct.fragment.FragmentList;
import com.priderio.goodproduct.fragment.InfomationCommonFragment;
import com.priderio.goodproduct.fragment.InfomationHotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryNewsTest extends ServerTest {

    /** The page fragment of a tab's pager whose argument key has this value. */
    static Fragment page(Fragment tab, String key, int value) {
        // The tab's view is laid out before its child fragments are searched, so that the pager's
        // pages can be matched by their views.
        layout(tab.getView());
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt(key) == value && f.getView() != null) return f;
        // Gives null when nothing matches yet, which is why callers wrap page in await conditions.
        return null;
    }

    /** Taps the page a carousel shows. */
    static void tapCarousel(ViewPager pager, int image) {
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            // The shown page is the child whose left edge equals the pager's scroll offset. For
            // example, with pages 1080 px wide and scrollX at 2160, the child whose left is 2160
            // is tapped. If no child lines up, nothing is clicked.
            if (p.getLeft() == pager.getScrollX()) {
                // An image of 0 taps the page view itself; any other value taps the view with that
                // id inside the page.
                click(image == 0 ? p : p.findViewById(image));
                return;
            }
        }
    }

    @Test
    public void categoryTabPagesAdvertsBrandsAndProducts() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainList);
        FragmentList list = fragment(main, FragmentList.class);
        VerticalTabLayout tabs = main.findViewById(R.id.vertical_tab);
        // A third tab appears only after the categories have loaded, so the title checks below
        // read loaded data.
        await(() -> tabs.getTabAt(2) != null);
        assertEquals("数码", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("生鲜", tabs.getTabAt(2).getTitleView().getText().toString());
        assertTrue(tabs.getTabAt(1).isSelected());

        // the second category opens first: its products and brands, no adverts
        ViewPager pager = main.findViewById(R.id.fragment_shoping_viewPager);
        // On first load the pager follows the selected tab, which is tab 1, and tab 1 shows the
        // page whose cate_id is 2.
        assertEquals(1, pager.getCurrentItem());
        // Waits until that page exists and its product list holds both served rows.
        await(() -> page(list, "cate_id", 2) != null && ((RecyclerView) page(list, "cate_id", 2).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        View home = page(list, "cate_id", 2).getView();
        // This category has no adverts, so the carousel's container is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rlLoopViewPager).getVisibility());
        RecyclerView products = home.findViewById(R.id.recycler_view);
        assertEquals("台灯", text(row(products, 0), R.id.tvProductName));
        click(row(products, 1));
        assertEquals("收纳", next(main, SearchResultActivity.class).getIntent().getStringExtra("keyword"));
        RecyclerView brands = home.findViewById(R.id.cgvTypeBrand);
        assertEquals("好物家居馆", text(row(brands, 0), R.id.tvProductName));
        click(row(brands, 0).findViewById(R.id.tvProductImg));
        // Tapping a brand's image opens that shop, and the shop id is passed as the string extra
        // pId.
        assertEquals("2", next(main, ShopIndexActivity.class).getIntent().getStringExtra("pId"));

        // the first category by its tab: its advert opens the goods it names
        click(tabs.getTabAt(0));
        // Selecting tab 0 moves the pager to item 0, the page whose cate_id is 1.
        assertEquals(0, pager.getCurrentItem());
        // Here the carousel's adapter being set marks that the adverts have arrived.
        await(() -> page(list, "cate_id", 1) != null && ((ViewPager) page(list, "cate_id", 1).getView().findViewById(R.id.mLoopViewPager)).getAdapter() != null);
        View digital = page(list, "cate_id", 1).getView();
        assertEquals(View.VISIBLE, digital.findViewById(R.id.rlLoopViewPager).getVisibility());
        tapCarousel(digital.findViewById(R.id.mLoopViewPager), R.id.ivIndexAnnunciateItem);
        assertEquals("2", next(main, GoodDetailsActivity.class).getIntent().getStringExtra("gId"));

        click(main, R.id.tvListSearch);
        next(main, SearchGoodsActivity.class);
    }

    @Test
    public void newsTabHotListCategoriesAndDetails() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainChamber);
        FragmentChamber news = fragment(main, FragmentChamber.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicatorInfo)).getChildAt(0);
        // The indicator's first child holds one view per news category, three in all.
        await(() -> strip.getChildCount() == 3);
        assertEquals("热门", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("购物指南", ((TextView) strip.getChildAt(2)).getText().toString());

        // hot: the news, with the news adverts above
        await(() -> page(news, "arg_id", 0) != null && ((RecyclerView) page(news, "arg_id", 0).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 5);
        View hot = page(news, "arg_id", 0).getView();
        assertTrue(page(news, "arg_id", 0) instanceof InfomationHotFragment);
        click(row((RecyclerView) hot.findViewById(R.id.recycler_view), 1));
        InfomationDetailsWebActivity page = next(main, InfomationDetailsWebActivity.class);
        assertEquals("3", page.getIntent().getStringExtra("infoId"));
        // Besides the infoId extra, the details activity's WebView must have loaded that item's
        // detail page.
        assertEquals("http://api.shop.example/h5/newsDetail/3", shadowOf((WebView) page.findViewById(R.id.wvInfomationDetails)).getLastLoadedUrl());
        // A 0 here taps the carousel page itself rather than an image inside it.
        tapCarousel(hot.findViewById(R.id.looviewpager), 0);
        assertEquals("http://api.shop.example/h5/newsDetail/2", next(main, WebActivity.class).getIntent().getStringExtra("url"));

        // a category: its own news, kept when the next page is empty
        click(strip.getChildAt(2));
        await(() -> page(news, "arg_id", 2) != null && ((RecyclerView) page(news, "arg_id", 2).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        assertTrue(page(news, "arg_id", 2) instanceof InfomationCommonFragment);
        RecyclerView guide = page(news, "arg_id", 2).getView().findViewById(R.id.recycler_view);
        // A one-element array lets the anonymous observer set a flag that the enclosing test can
        // read.
        boolean[] answered = {false};
        guide.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        loadMore(guide);
        // Waiting for the adapter's onChanged makes sure the load-more answer was handled before
        // the count is checked; 2 rows means the empty next page kept the existing items.
        await(() -> answered[0]);
        assertEquals(2, count(guide));
        click(row(guide, 1));
        assertEquals("http://api.shop.example/h5/newsDetail/4", next(main, InfomationDetailsWebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void aSingleCategoryShowsItsOneTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainList);
        VerticalTabLayout tabs = main.findViewById(R.id.vertical_tab);
        await(() -> tabs.getTabAt(2) != null);
        // The one-element list is delivered after the three served tabs exist, so the asserts
        // below show that the tabs are rebuilt from this result, with its only tab selected.
        fragment(main, FragmentList.class).MVPSuccess(0, new Gson().fromJson("[{\"id\":1,\"name\":\"数码\"}]",
                new TypeToken<List<CateListBean>>() {}.getType()));
        assertEquals("数码", tabs.getTabAt(0).getTitleView().getText().toString());
        assertTrue(tabs.getTabAt(0).isSelected());
    }
}
