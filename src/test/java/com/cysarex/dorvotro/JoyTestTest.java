package com.cysarex.dorvotro;

import android.content.Intent;

import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity;
import com.cysarex.dorvotro_module_money.home.view.JoyTestActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The money tab's 趣味测试 menu: the joy test screen's paged tasks, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class JoyTestTest {

    /**
     * Each test assigns its own server, which stopServer shuts down after the test.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** The screen lists 10 tasks, then the last 2 at the end; a task opens its detail with its id. */
    @Test
    public void menuOpensPagedTasksAndATaskOpensItsDetail() throws Exception {
        server = TestSupport.startServerWithUser("articles.json");
        JoyTestActivity screen = Robolectric.buildActivity(JoyTestActivity.class, ArticlesTest.openFromMoneyTab("趣味测试", JoyTestActivity.class)).setup().get();
        // The first page holds 10 tasks. Load-more appends the remaining 2, so a size of 12 shows
        // the second page was added to the first rather than replacing it.
        MoneyTabTest.waitUntil(() -> screen.adapter.getData().size() == 10);
        screen.onLoadMoreRequested();
        MoneyTabTest.waitUntil(() -> screen.adapter.getData().size() == 12);

        screen.recyclerView.getChildAt(0).performClick();
        Intent detail = TestSupport.startedActivity(TaskDeliveryDetailActivity.class);
        // String.valueOf lets the id extra be a number or a string; either way the first row's
        // task must carry id 1.
        assertEquals("1", String.valueOf(detail.getExtras().get("id")));
    }

    /** A refused task list shows its message. */
    @Test
    public void refusedTaskListShowsItsMessage() throws Exception {
        server = TestSupport.startServerWithUser("articles-refused.json");
        // Built without the menu's intent. The refusal arrives before any row does, so the list
        // must stay empty.
        JoyTestActivity screen = Robolectric.buildActivity(JoyTestActivity.class).setup().get();
        MoneyTabTest.waitUntil(() -> "任务列表暂不可用".equals(TestSupport.toastText()));
        assertEquals(0, screen.adapter.getData().size());
    }
}
