package com.cysarex.dorvotro;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_store.commission.view.CommissionActivity;
import com.cysarex.dorvotro_module_store.details.view.StoreDetailsActivity;
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity;
import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity;
import com.cysarex.dorvotro_module_store.search.results.view.SearchResultsActivity;
import com.cysarex.dorvotro_module_store.search.view.SearchActivity;
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity;
import com.cysarex.dorvotro_module_store.shengqiangonglue.view.GongLueActivity;
import com.cysarex.dorvotro_module_store.special_offer.view.SpecialOfferActivity;
import com.cysarex.lib_webview.connect.view.JsBridgeActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import app.mvp.fragment.BaseListFragment;
import app.store.home.HomeFragment;
import app.store.home.storelist.view.HomeStoreFragment;
import commission.view.CommissionFragment;
import search.results.view.SearchResultsFragment;
import search.results.view.SearchResultsRefreshListener;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the store home opens, against the servers' stand-in (store-screens.json). */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        CacheManager.getInstance().remove("StoreHomeInfo");
        SPUtils.getInstance().put("appUserAccount", "台灯");
        server = TestSupport.startServerWithUser("store-screens.json");
    }

    @After
    public void stop() {
        // The home's cached reply would show first in the next test class's store home.
        CacheManager.getInstance().remove("StoreHomeInfo");
        TestSupport.stopServer(server);
    }

    /** The search box: banner and the device's history; a keyword opens its results and joins the history; a tag searches again; clear empties it. */
    @Test
    public void searchKeepsHistoryAndOpensResults() throws Exception {
        SearchActivity search = openSearch();
        Banner banner = search.findViewById(R.id.mBannerSearch);
        waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        TagFlowLayout tags = search.findViewById(R.id.mTagHistory);
        assertEquals(1, tags.getChildCount());

        ((EditText) search.findViewById(R.id.mEdtSearch)).setText(" 保温杯 ");
        search.findViewById(R.id.mTvSearch).performClick();
        assertEquals("保温杯", startedActivity(SearchResultsActivity.class).getStringExtra("intent_key_search"));
        assertEquals("保温杯,台灯", SPUtils.getInstance().getString("appUserAccount"));
        tags.getChildAt(1).performClick();
        assertEquals("台灯", startedActivity(SearchResultsActivity.class).getStringExtra("intent_key_search"));

        search.findViewById(R.id.mIvClearHistory).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals("", SPUtils.getInstance().getString("appUserAccount"));
    }

    /** A keyword of spaces is refused with the screen's hint and opens nothing. */
    @Test
    public void emptyKeywordIsRefused() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("  ");
        search.findViewById(R.id.mTvSearch).performClick();
        assertEquals("请输入您的搜索关键字", toastText());
        assertNull(startedActivity(SearchResultsActivity.class));
    }

    /** Results: a tab per platform, the keyword's goods of each platform paged by 10; a goods item opens its page. */
    @Test
    public void resultsShowEachPlatformsGoodsPaged() throws Exception {
        SearchResultsActivity results = openResults();
        ViewPager pager = results.findViewById(R.id.mViewPagerSearch);
        assertEquals("淘宝", pager.getAdapter().getPageTitle(0));
        assertEquals("京东", pager.getAdapter().getPageTitle(1));
        SearchResultsFragment taobao = page(results, SearchResultsFragment.class, "type", 1);
        taobao.recyclerView.scrollToPosition(taobao.adapter.getItemCount() - 1);
        layout();
        waitUntil(() -> taobao.adapter.getData().size() == 12);

        pager.setCurrentItem(1);
        waitUntil(() -> page(results, SearchResultsFragment.class, "type", 2) != null
                && page(results, SearchResultsFragment.class, "type", 2).adapter.getData().size() == 1);
        assertEquals("保温杯大号", page(results, SearchResultsFragment.class, "type", 2).adapter.getData().get(0).skuName);

        taobao.recyclerView.scrollToPosition(0);
        layout();
        taobao.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://item.example/s01", startedActivity(JsBridgeActivity.class).getStringExtra("url"));
    }

    /**
     * A keyword of spaces in the results box is refused and changes nothing; a new keyword, by the
     * 搜索 button: each tab searches it on its own platform, and keeps it for its refresh.
     */
    @Test
    public void newKeywordSearchesEachTabsOwnPlatform() throws Exception {
        SearchResultsActivity results = openResults();
        SearchResultsFragment taobao = page(results, SearchResultsFragment.class, "type", 1);
        waitUntil(() -> page(results, SearchResultsFragment.class, "type", 2) != null);
        EditText box = results.findViewById(R.id.mEditSearchResults);
        int before = server.requests().size();
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", toastText());
        box.setText(" 台 ");
        results.findViewById(R.id.mTvSearchResults).performClick();
        waitUntil(() -> platformsAsked("台").size() == 2 && taobao.adapter.getData().size() == 1);
        assertEquals("[1, 2]", new TreeSet<>(platformsAsked("台")).toString());
        assertEquals("台灯", taobao.adapter.getData().get(0).skuName);
        assertEquals(0, server.requests().subList(before, server.requests().size()).stream()
                .filter(r -> r.route.equals("shop.example/union/goods_list") && !"台".equals(r.param("keyword"))).count());

        new SearchResultsRefreshListener(taobao).onRefresh();
        waitUntil(() -> platformsAsked("台").size() == 3);
    }

    /** A goods item's share icon: the share page shows the command tpwd_create made of its link; share copies it. */
    @Test
    public void sharePageShowsCommandMadeOfTheLink() throws Exception {
        SearchResultsFragment taobao = page(openResults(), SearchResultsFragment.class, "type", 1);
        taobao.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_shape).performClick();
        ShareThePageActivity share = Robolectric.buildActivity(ShareThePageActivity.class,
                startedActivity(ShareThePageActivity.class)).setup().get();
        TextView link = share.findViewById(R.id.tv_clickUrl);
        waitUntil(() -> link.getText().toString().startsWith("口令链接：￥"));
        StandInRequest made = lastRequest("shop.example/union/tpwd_create");
        assertEquals("https://item.example/s01", made.param("url"));
        assertEquals("保温杯01", made.param("text"));

        share.findViewById(R.id.mSbton).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("口令链接：" + clipboard.getPrimaryClip().getItemAt(0).getText(), link.getText().toString());
    }

    /** The strategy entrance: one page per strategy, showing its HTML. */
    @Test
    public void strategyShowsOnePagePerStrategy() throws Exception {
        openHome().getView().findViewById(R.id.lin_gonglue).performClick();
        GongLueActivity strategy = Robolectric.buildActivity(GongLueActivity.class, startedActivity(GongLueActivity.class)).setup().get();
        ViewPager pager = strategy.findViewById(R.id.mViewPagerGl);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("分享赚钱", pager.getAdapter().getPageTitle(1));
        layout();
        WebView page = pager.getChildAt(0).findViewById(R.id.webGl);
        assertEquals("<p>先领券再下单</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    /** A commission icon (type 6): the material's title and one tab per child material with that material's goods. */
    @Test
    public void commissionShowsMaterialTabsAndTheirGoods() throws Exception {
        clickIcon(openHome(), 2);
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class,
                startedActivity(CommissionActivity.class)).setup().get();
        ViewPager pager = commission.findViewById(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("高佣榜单", ((TextView) commission.findViewById(R.id.tv_commission_toolbar_title)).getText().toString());
        waitUntil(() -> page(commission, CommissionFragment.class, "materialId", 71) != null
                && page(commission, CommissionFragment.class, "materialId", 71).adapter.getData().size() == 3);
        assertEquals("高佣商品20", page(commission, CommissionFragment.class, "materialId", 71).adapter.getData().get(0).skuName);
    }

    /** A category icon (type 5): the category page of its id with the goods of its first material. */
    @Test
    public void categoryPageShowsItsGoods() throws Exception {
        clickIcon(openHome(), 1);
        int before = server.requests().size();
        HomeTwoActivity category = Robolectric.buildActivity(HomeTwoActivity.class, startedActivity(HomeTwoActivity.class)).setup().get();
        TextView title = category.findViewById(R.id.tv_toolbar_title1);
        waitUntil(() -> "数码家电".equals(title.getText().toString()));
        waitUntil(() -> category.adapter.getData().size() == 2);
        assertEquals("数码23", category.adapter.getData().get(0).skuName);
        // Its goods are asked only once the page has named its material.
        assertEquals(0, server.requests().subList(before, server.requests().size()).stream()
                .filter(r -> r.route.equals("shop.example/union/goods_list") && "".equals(r.param("materielId"))).count());
    }

    /** A category page without banner, icons or advertising still shows its title and goods. */
    @Test
    public void bareCategoryPageShowsItsGoods() throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), HomeTwoActivity.class).putExtra("id", 8);
        HomeTwoActivity category = Robolectric.buildActivity(HomeTwoActivity.class, opened).setup().get();
        TextView title = category.findViewById(R.id.tv_toolbar_title1);
        waitUntil(() -> "家居".equals(title.getText().toString()));
        waitUntil(() -> category.adapter.getData().size() == 2);
    }

    /** The second of the home's entrances opens its own target (the category page), not the first one's. */
    @Test
    public void entranceOpensTheTappedEntrancesTarget() throws Exception {
        HomeFragment home = openHome();
        RecyclerView entrances = home.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_task);
        layout();
        entrances.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(startedActivity(HomeTwoActivity.class));
    }

    /** The second slide of the home's advertising banner opens its own target (the category page), not the first slide's. */
    @Test
    public void advertisingSlideOpensItsOwnTarget() throws Exception {
        RecyclerView rows = openHome().recyclerView;
        rows.scrollToPosition(1);
        layout();
        ViewPager slides = (ViewPager) ((Banner) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> slides.getChildCount() == 2);
        slides.getChildAt(1).performClick();
        assertNotNull(startedActivity(HomeTwoActivity.class));
    }

    /** The flash sale entrance: running goods can be bought (their page opens), ended ones show so; loading more asks for page 2. */
    @Test
    public void flashSaleListsRunningAndEndedGoods() throws Exception {
        RecyclerView rows = openHome().getView().findViewById(R.id.rv);
        rows.scrollToPosition(2);
        layout();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_top_miaosha).performClick();
        MiaosActivity sale = Robolectric.buildActivity(MiaosActivity.class, startedActivity(MiaosActivity.class)).setup().get();
        waitUntil(() -> sale.getMiaoShaGoods().size() == 2);
        RecyclerView list = sale.findViewById(R.id.cv_familiarRecyclerView);
        layout();
        assertEquals("马上抢", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mBtnGoumai)).getText().toString());
        assertEquals("已结束", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mBtnGoumai)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line1).performClick();
        assertEquals("https://h5.example/qg/1", startedActivity(JsBridgeActivity.class).getStringExtra("url"));

        // A drag step that the list cannot scroll, as at its end.
        ((SmartRefreshLayout) sale.findViewById(R.id.mRefreshMs)).onNestedScroll(list, 0, 0, 0, 10, ViewCompat.TYPE_TOUCH, new int[2]);
        waitUntil(() -> server.requests().stream().filter(r -> r.route.endsWith("/union/qg_goods")).count() == 2);
        assertEquals(2, lastRequest("shop.example/union/qg_goods").intParam("pageNo", -1));
        layout();
        assertEquals(2, sale.getMiaoShaGoods().size());
    }

    /** A special offer icon (type 1): the material's first tab's goods, in pages of 4 on platform 2. */
    @Test
    public void specialOfferPagesItsMaterialsGoods() throws Exception {
        clickIcon(openHome(), 0);
        SpecialOfferActivity offer = Robolectric.buildActivity(SpecialOfferActivity.class,
                startedActivity(SpecialOfferActivity.class)).setup().get();
        waitUntil(() -> offer.adapter.getData().size() >= 4);
        assertEquals("京东好物", ((TextView) offer.findViewById(R.id.tv_special_title)).getText().toString());
        offer.recyclerView.scrollToPosition(offer.adapter.getItemCount() - 1);
        layout();
        waitUntil(() -> offer.adapter.getData().size() == 5);
    }

    /** A material the server no longer has: its refusal is shown. */
    @Test
    public void goneMaterialShowsServersMessage() throws Exception {
        clickIcon(openHome(), 4);
        SpecialOfferActivity offer = Robolectric.buildActivity(SpecialOfferActivity.class,
                startedActivity(SpecialOfferActivity.class)).setup().get();
        waitUntil(() -> "活动已结束".equals(toastText()));
        assertEquals(0, offer.adapter.getData().size());
    }

    /** A details icon (type 4) opens the goods details page. */
    @Test
    public void detailsIconOpensDetailsPage() throws Exception {
        clickIcon(openHome(), 3);
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class,
                startedActivity(StoreDetailsActivity.class)).setup().get();
        assertEquals("商品详情", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** A link icon (type 3) opens the screen that its params name. */
    @Test
    public void linkIconOpensTheScreenItsParamsName() throws Exception {
        clickIcon(openHome(), 5);
        assertNotNull(startedActivity(GongLueActivity.class));
    }

    private HomeFragment openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitUntil(() -> icons(home) != null);
        return home;
    }

    /** The home's icon grid, once the home data has filled it. */
    private static RecyclerView icons(HomeFragment home) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeStoreFragment && ((HomeStoreFragment) fragment).adapter != null
                    && ((HomeStoreFragment) fragment).adapter.getData().size() > 0) {
                return ((HomeStoreFragment) fragment).recyclerView;
            }
        }
        return null;
    }

    private static void clickIcon(HomeFragment home, int position) {
        RecyclerView icons = icons(home);
        layout();
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private SearchActivity openSearch() {
        openHome().getView().findViewById(R.id.tv_search).performClick();
        return Robolectric.buildActivity(SearchActivity.class, startedActivity(SearchActivity.class)).setup().get();
    }

    /** Home, search box, keyword 保温杯: the results screen once its first tab has its first page. */
    private SearchResultsActivity openResults() {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("保温杯");
        search.findViewById(R.id.mTvSearch).performClick();
        Intent next = startedActivity(SearchResultsActivity.class);
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
        waitUntil(() -> page(results, SearchResultsFragment.class, "type", 1) != null
                && page(results, SearchResultsFragment.class, "type", 1).adapter.getData().size() >= 10);
        return results;
    }

    /** The pager page of this class whose int argument is this value, once its list is bound. */
    private static <T extends BaseListFragment<?, ?>> T page(FragmentActivity activity, Class<T> type, String argument, int value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getArguments() != null
                    && fragment.getArguments().getInt(argument, -1) == value && type.cast(fragment).adapter != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The platformType of each goods list request for this keyword, in order. */
    private List<String> platformsAsked(String keyword) {
        List<String> platforms = new ArrayList<>();
        for (StandInRequest request : server.requests()) {
            if (request.route.equals("shop.example/union/goods_list") && keyword.equals(request.param("keyword"))) {
                platforms.add(request.param("platformType"));
            }
        }
        return platforms;
    }

    private StandInRequest lastRequest(String route) {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(route)) {
                last = request;
            }
        }
        assertTrue("no request to " + route, last != null);
        return last;
    }

    /** Runs the main looper's frames for 100 ms, so views laid out anew are there. */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
