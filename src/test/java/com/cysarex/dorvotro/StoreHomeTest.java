package com.cysarex.dorvotro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity;
import com.cysarex.dorvotro_module_store.special_offer.view.SpecialOfferActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.store.home.HomeFragment;
import store.recommended.ui.RecommendedFragment;

import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store home (MainActivity's first tab) against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

    private static final String GOODS_LIST = "shop.example/union/goods_list";

    private StandInServer server;

    @Before
    public void forgetCachedHome() {
        // The home shows its cached reply first, then the server's; the cache outlives a test.
        CacheManager.getInstance().remove("StoreHomeInfo");
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** storehome.json: its 2 banners and the first 10 of its 12 goods show; scrolling to the end loads page 2. */
    @Test
    public void showsBannersAndGoodsAndLoadsTheNextPage() throws Exception {
        HomeFragment home = openStoreHome("storehome.json");
        waitUntil(() -> goodsTab(home) != null && goodsTab(home).adapter.getData().size() == 10);
        RecommendedFragment goods = goodsTab(home);
        Banner banner = home.getView().findViewById(R.id.mBannerHome);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView list = goods.recyclerView;
        assertEquals("商品01", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("[1]", pagesAsked().toString());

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
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        SlidingTabLayout tabs = home.getView().findViewById(R.id.slidingtablayou);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2 ? Typeface.BOLD : Typeface.NORMAL, tabs.getTitleView(i).getTypeface().getStyle());
        }
    }

    /** storehome-flashsale.json: a home whose only activity is the flash sale shows it; the other activities' places stay empty. */
    @Test
    public void homeWithOnlyTheFlashSaleShowsIt() throws Exception {
        HomeFragment home = openStoreHome("storehome-flashsale.json");
        waitUntil(() -> home.adapter.getData().size() == 3);
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1000, 5000);
        View activities = home.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("限时秒杀", ((TextView) activities.findViewById(R.id.tv_xsms)).getText().toString());
        assertEquals("", ((TextView) activities.findViewById(R.id.tv_tehui_1)).getText().toString());
    }

    /** A home reply with status 0 shows the list's error view and the server's message. */
    @Test
    public void refusedHomeShowsErrorViewAndMessage() throws Exception {
        HomeFragment home = openStoreHome("storehome-error.json");
        waitUntil(() -> {
            View error = home.getView().findViewById(R.id.ll_error_view);
            return error != null && error.isShown();
        });
        assertEquals("服务器维护中", toastText());
    }

    /** storehome-popup-refused.json: a refused home popup shows its message; the loaded home stays, with no error view. */
    @Test
    public void refusedPopupKeepsTheLoadedHome() throws Exception {
        HomeFragment home = openStoreHome("storehome-popup-refused.json");
        waitUntil(() -> "活动弹窗暂不可用".equals(toastText()));
        waitUntil(() -> home.adapter.getData().size() == 3);
        View error = home.getView().findViewById(R.id.ll_error_view);
        assertTrue(error == null || !error.isShown());
    }

    /** The cached home had three tabs, the server's has two: moving to the second tab makes it bold. */
    @Test
    public void homeWithFewerTabsThanItsCachedReplyMovesBetweenThem() throws Exception {
        ViewPager cached = openStoreHome("storehome-tabs.json").getView().findViewById(R.id.pager);
        waitUntil(() -> cached.getAdapter() != null && cached.getAdapter().getCount() == 3);
        server.stop();
        HomeFragment home = openStoreHome("storehome-twotabs.json");
        ViewPager pager = home.getView().findViewById(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        SlidingTabLayout tabs = home.getView().findViewById(R.id.slidingtablayou);
        assertEquals(Typeface.BOLD, tabs.getTitleView(1).getTypeface().getStyle());
    }

    /** storehome-goods-refused.json: a refused goods list shows the server's message on the home's goods tab, a category page and a special offer. */
    @Test
    public void refusedGoodsListsShowTheServersMessage() throws Exception {
        openStoreHome("storehome-goods-refused.json");
        waitUntil(() -> "商品暂不可用".equals(toastText()));
        ShadowToast.reset();
        Robolectric.buildActivity(HomeTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeTwoActivity.class).putExtra("id", 8)).setup();
        waitUntil(() -> "商品暂不可用".equals(toastText()));
        ShadowToast.reset();
        Robolectric.buildActivity(SpecialOfferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecialOfferActivity.class).putExtra("id", "11")).setup();
        waitUntil(() -> "商品暂不可用".equals(toastText()));
    }

    /** The main screen recreated (a rotation) keeps its tabs: the money tab hides the store home, and the store home comes back as the one that was restored. */
    @Test
    public void recreatedMainScreenReusesItsTabs() throws Exception {
        openStoreHome("storehome.json");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> homes = homes(main);
        assertEquals(1, homes.size());
        assertTrue(homes.get(0).isHidden());
        main.findViewById(R.id.rb_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(homes, homes(main));
        assertTrue(homes.get(0).isVisible());
    }

    /** The main screen's store home fragments. */
    private static List<Fragment> homes(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).collect(Collectors.toList());
    }

    private HomeFragment openStoreHome(String dataFile) throws Exception {
        server = StandInServer.start(Paths.get("src/test/resources/standin", dataFile));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The goods tab under the home's header, once the home data has built it. */
    private static RecommendedFragment goodsTab(HomeFragment home) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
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
                pages.add(request.intParam("pageNo", -1));
            }
        }
        return pages;
    }

    /** Idles the main looper (replies arrive on it from OkHttp's threads) until the condition holds, up to 5 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
