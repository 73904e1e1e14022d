package com.cysarex.dorvotro;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.db.CacheManager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.store.home.HomeFragment;
import store.recommended.ui.RecommendedFragment;

import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store home (MainActivity's first tab) against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

    /**
     * Compared with StandInRequest.route exactly.
     */
    private static final String GOODS_LIST = "shop.example/union/goods_list";

    private StandInServer server;

    @Before
    public void forgetCachedHome() {
        // The home shows its cached reply first, then the server's; the cache outlives a test.
        CacheManager.getInstance().remove("StoreHomeInfo");
    }

    @After
    public void stopServer() {
        // Undoes what openStoreHome set.
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** storehome.json: its 2 banners and the first 10 of its 12 goods show; scrolling to the end loads page 2. */
    @Test
    public void showsBannersAndGoodsAndLoadsTheNextPage() throws Exception {
        HomeFragment home = openStoreHome("storehome.json");
        // goodsTab stays null until the home data builds it. The first page holds 10 of the 12
        // goods.
        waitUntil(() -> goodsTab(home) != null && goodsTab(home).adapter.getData().size() == 10);
        RecommendedFragment goods = goodsTab(home);
        Banner banner = home.getView().findViewById(R.id.mBannerHome);
        // The Banner's first child is its ViewPager, and its count is the number of banners.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView list = goods.recyclerView;
        assertEquals("商品01", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        // Only page 1 has been asked for so far.
        assertEquals("[1]", pagesAsked().toString());

        // Scrolling to the last item loads page 2, which adds the remaining 2 goods: 10 + 2 = 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> goods.adapter.getData().size() == 12);
        assertEquals("商品12", goods.adapter.getData().get(11).skuName);
        assertEquals("[1, 2]", pagesAsked().toString());
    }

    /** storehome-tabs.json: after moving from tab 1 to tab 2, only tab 2's title is bold. */
    @Test
    public void onlyTheSelectedTabTitleIsBold() throws Exception {
        HomeFragment home = openStoreHome("storehome-tabs.json");
        ViewPager pager = home.getView().findViewById(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Two moves, so the title made bold on tab 1 must lose its bold again.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        SlidingTabLayout tabs = home.getView().findViewById(R.id.slidingtablayou);
        for (int i = 0; i < 3; i++) {
            // Only index 2 is bold; 0 and 1 are normal.
            assertEquals(i == 2 ? Typeface.BOLD : Typeface.NORMAL, tabs.getTitleView(i).getTypeface().getStyle());
        }
    }

    /** storehome-flashsale.json: a home whose only activity is the flash sale shows it; the other activities' places stay empty. */
    @Test
    public void homeWithOnlyTheFlashSaleShowsIt() throws Exception {
        HomeFragment home = openStoreHome("storehome-flashsale.json");
        // The home list has 3 rows; the activities row is at position 2.
        waitUntil(() -> home.adapter.getData().size() == 3);
        // An explicit measure and layout make the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1000, 5000);
        View activities = home.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("限时秒杀", ((TextView) activities.findViewById(R.id.tv_xsms)).getText().toString());
        // The place of an activity the reply lacks keeps empty text.
        assertEquals("", ((TextView) activities.findViewById(R.id.tv_tehui_1)).getText().toString());
    }

    /** A home reply with status 0 shows the list's error view and the server's message. */
    @Test
    public void refusedHomeShowsErrorViewAndMessage() throws Exception {
        HomeFragment home = openStoreHome("storehome-error.json");
        waitUntil(() -> {
            // The error view may be absent until the error shows.
            View error = home.getView().findViewById(R.id.ll_error_view);
            return error != null && error.isShown();
        });
        assertEquals("服务器维护中", toastText());
    }

    private HomeFragment openStoreHome(String dataFile) throws Exception {
        // The property is set before MainActivity is built.
        server = StandInServer.start(Paths.get("src/test/resources/standin", dataFile));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The store home is the first tab, in fl_content.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The goods tab under the home's header, once the home data has built it. */
    private static RecommendedFragment goodsTab(HomeFragment home) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            // A fragment without a view has not been built yet and is skipped.
            if (fragment instanceof RecommendedFragment && fragment.getView() != null) {
                return (RecommendedFragment) fragment;
            }
        }
        return null;
    }

    /** The pageNo of each goods list request, in order. */
    private List<Integer> pagesAsked() {
        List<Integer> pages = new ArrayList<>();
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(GOODS_LIST)) {
                // -1 stands for a request without pageNo.
                pages.add(request.intParam("pageNo", -1));
            }
        }
        return pages;
    }

    /** Idles the main looper (replies arrive on it from OkHttp's threads) until the condition holds, up to 5 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Unlike SplashTest's version, each round advances the looper clock by 20 ms, so delayed
        // tasks run too.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
