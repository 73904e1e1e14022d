/*
 * Tests the money tab of MainActivity and the task detail screen it opens, using a server started
 * by TestSupport.startServerWithUser from a per-test data file. openMoneyTab builds MainActivity,
 * clicks rb_2, finds the visible MoneyTaskHomeFragment and waits for its first rows. Tests then
 * check the shown texts, the task adapter and the recorded requests; for example, pagesAsked lists
 * the pageNo of each task list request. Replies are awaited by alternately idling the main looper
 * and sleeping, in waitUntil and scrollToEnd. The refusal tests swap in a server started from
 * another data file before opening the screens.
 */
package com.cysarex.dorvotro;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.money.task.view.MoneyTaskHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money tab (tab 2 of MainActivity) against the servers' stand-in with moneytab.json (12 tasks). */
@RunWith(RobolectricTestRunner.class)
public class MoneyTabTest {

    /**
     * Compared with equals in pagesAsked, so it must match the recorded route exactly.
     */
    private static final String TASK_LIST = "api.example/applis/application_list";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServerWithUser("moneytab.json");
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Checking rb_2 shows the banner, the menu floors and the first page of tasks. */
    @Test
    public void moneyTabShowsBannerMenusAndFirstTaskPage() {
        MoneyTaskHomeFragment tab = openMoneyTab();

        List<String> texts = texts(tab.getView());
        // Each text must be among those of the shown TextViews; the failure message prints the
        // whole list.
        for (String expected : new String[]{"热门任务", "我的钱包", "推广赚钱", "邀请好友赚现金", "去推广", "任务01", "简介01"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        Banner banner = find(tab.getView(), Banner.class);
        assertTrue(banner != null && banner.isShown());
        // The banner's first child is its ViewPager; two pages are expected.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Ten rows is one full first page.
        assertEquals(10, tab.adapter.getData().size());
        // "[1]" means exactly one task list request, for page 1.
        assertEquals("[1]", pagesAsked().toString());
    }

    /** Scrolling to the end asks for page 2, whose 2 tasks (fewer than 10) end the paging. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() {
        MoneyTaskHomeFragment tab = openMoneyTab();

        // The first scroll to the end requests page 2; its 2 tasks added to 10 give the 12 waited
        // for next.
        scrollToEnd(tab.recyclerView);
        waitUntil(() -> tab.adapter.getData().size() == 12);
        // A second scroll to the end: since page 2 held fewer than 10, no page 3 may follow, and
        // pagesAsked must stay [1, 2].
        scrollToEnd(tab.recyclerView);
        assertTrue(texts(tab.getView()).contains("任务12"));
        assertEquals("[1, 2]", pagesAsked().toString());
    }

    /** Tapping a task opens its detail with the "id" extra injected: the screen asks for that task and shows its title and total earnings. */
    @Test
    public void tappingATaskShowsItsDetail() {
        TaskDeliveryDetailActivity detail = openFirstTaskDetail();
        TextView title = detail.findViewById(R.id.tv_title);
        // The title shows only once the detail reply is bound, so this waits for the load.
        TestSupport.waitUntil(() -> "任务01".equals(title.getText().toString()));
        assertEquals("42.50 元\n累计收益", ((TextView) detail.findViewById(R.id.tv_total_benifit)).getText().toString());
        StandInRequest asked = null;
        for (StandInRequest request : server.requests()) {
            // Keeps the last detail request; if none were sent, asked stays null and the next line
            // throws.
            asked = request.route.equals("api.example/applis/application_details") ? request : asked;
        }
        // The default -1 makes a missing aId fail the comparison instead of passing silently.
        assertEquals(201, asked.intParam("aId", -1));
    }

    /** A refused detail shows the server's message. */
    @Test
    public void refusedTaskDetailShowsTheServersMessage() throws Exception {
        // The server from @Before is stopped and the field replaced, so @After stops this one.
        TestSupport.stopServer(server);
        server = TestSupport.startServerWithUser("moneytab-detail-error.json");
        openFirstTaskDetail();
        TestSupport.waitUntil(() -> "任务已下架".equals(TestSupport.toastText()));
    }

    /** A refused WeChat spread link shows the server's message only: nothing is copied and no share is reported. */
    @Test
    public void refusedSpreadLinkCopiesNothing() throws Exception {
        TestSupport.stopServer(server);
        server = TestSupport.startServerWithUser("moneytab-link-refused.json");
        TaskDeliveryDetailActivity detail = openFirstTaskDetail();
        TextView title = detail.findViewById(R.id.tv_title);
        // Waits until the detail has loaded before clicking spread, so the link is asked for a
        // loaded task.
        TestSupport.waitUntil(() -> "任务01".equals(title.getText().toString()));
        detail.findViewById(R.id.tv_spread).performClick();
        // Idling lets the dialog fragment attach so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        detail.getSupportFragmentManager().findFragmentByTag("AndDialog").getView().findViewById(R.id.btn_wechat).performClick();
        TestSupport.waitUntil(() -> "推广链接暂不可用".equals(TestSupport.toastText()));
        assertFalse(detail.getSystemService(ClipboardManager.class).hasPrimaryClip());
        // endsWith matches the share route under any host prefix; a count of 0 means no share was
        // reported.
        assertEquals(0, server.requests().stream().filter(r -> r.route.endsWith("/user/yz_share_task")).count());
    }

    private TaskDeliveryDetailActivity openFirstTaskDetail() {
        MoneyTaskHomeFragment tab = openMoneyTab();
        // Measuring and laying out at 1000 by 3000 creates view holders, so
        // findViewHolderForAdapterPosition does not return null.
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1000, 3000);
        // Position getHeaderLayoutCount() is the first task row after the headers; with one header
        // it is position 1.
        tab.recyclerView.findViewHolderForAdapterPosition(tab.adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent next = TestSupport.startedActivity(TaskDeliveryDetailActivity.class);
        assertTrue("task detail started", next != null);
        // Built from the intent that the tap started, so the detail gets the same extras as in the
        // app.
        return Robolectric.buildActivity(TaskDeliveryDetailActivity.class, next).setup().get();
    }

    private MoneyTaskHomeFragment openMoneyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup lets the main screen commit its fragments before the tab button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoneyTaskHomeFragment tab = null;
        // More than one MoneyTaskHomeFragment may be present; only a visible one is taken, and the
        // last match wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoneyTaskHomeFragment && fragment.isVisible()) {
                tab = (MoneyTaskHomeFragment) fragment;
            }
        }
        // On failure the message lists the fragments that were present.
        assertTrue(String.valueOf(main.getSupportFragmentManager().getFragments()), tab != null);
        // A copy that is never reassigned, because the lambda below cannot capture tab, which the
        // loop assigns.
        MoneyTaskHomeFragment shown = tab;
        // Waits for both a task row and the header text, so the list and its header have both
        // arrived.
        waitUntil(() -> texts(shown.getView()).contains("任务01") && texts(shown.getView()).contains("热门任务"));
        return tab;
    }

    /** The pageNo of each task list request, in order. */
    private List<Integer> pagesAsked() {
        List<Integer> pages = new ArrayList<>();
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(TASK_LIST)) {
                // A request without pageNo is recorded as -1.
                pages.add(request.intParam("pageNo", -1));
            }
        }
        return pages;
    }

    /** Scrolls to the last row, then gives any request it starts 0.3 s to reach the server. */
    private static void scrollToEnd(RecyclerView list) {
        // getItemCount counts header rows too, so this is the adapter's true last position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Ten rounds of 50 ms looper time and 30 ms real sleep: 0.5 s of posted work and 0.3 s of
        // wall time for requests to reach the server.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper (replies arrive on it from OkHttp's threads) until the condition holds, up to 5 s. */
    static void waitUntil(BooleanSupplier condition) {
        // The 5 s deadline is measured on the wall clock, not on the looper's time.
        long end = System.currentTimeMillis() + 5000;
        // The condition is tested before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs 20 ms of looper time, then sleeps 20 ms so other threads can post
            // replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add no
        // texts.
        if (view == null || !view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so the texts come in view tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // The view itself is checked first, then its children depth-first; the first match is
        // returned and, unlike texts, visibility is ignored.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree is of the type.
        return null;
    }
}
