package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_message.home.view.MessageHomeActivity;
import com.cysarex.dorvotro_module_message.list.view.MessageListActivity;
import com.cysarex.standin.StandInServer;
import com.lzy.okgo.db.CacheManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.dao.DBManage;
import app.session.UserSession;
import app.store.home.HomeFragment;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message home that the store home's message icon opens, and its message lists (messages.json). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private StandInServer server;

    @After
    public void stop() {
        // The home's cached reply would show first in the next test class's store home.
        CacheManager.getInstance().remove("StoreHomeInfo");
        TestSupport.stopServer(server);
    }

    /** The icon opens one row per kind with its unread count; "all read" clears the counts. */
    @Test
    public void messageIconOpensKindsWithUnreadCounts() throws Exception {
        // openMessageHome leaves the server in the field so that stop() shuts it down after each
        // test.
        MessageHomeActivity home = openMessageHome(true);
        // Replies come in on the main looper, so the rows appear only after waitUntil has idled
        // it.
        waitUntil(() -> home.adapter.getData().size() == 2);
        assertEquals("2", countOf(home, 0));
        assertEquals("订单已付款", home.adapter.getData().get(0).content);
        assertEquals("12", countOf(home, 1));

        // The toolbar's right button marks every kind read.
        home.findViewById(R.id.tv_toolbar_right).performClick();
        // This waits for the last row's isRead to reach 0, so both rows are reloaded before they
        // are read.
        waitUntil(() -> home.adapter.getData().get(1).isRead == 0);
        // countOf returns "" for a hidden count, so a cleared count reads as empty text.
        assertEquals("", countOf(home, 0));
    }

    /** A row opens its kind's list, newest first in pages of 10; back on the home, its count is what is still unread. */
    @Test
    public void listShowsOneKindPagedAndTheCountFollows() throws Exception {
        MessageHomeActivity home = openMessageHome(true);
        waitUntil(() -> home.adapter.getData().size() == 2);
        // Row 1 is the kind with 12 unread, and the list it opens titles itself "系统通知".
        home.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = startedActivity(MessageListActivity.class);
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        waitUntil(() -> list.adapter.getData().size() == 10);
        assertEquals("通知12", list.adapter.getData().get(0).title);
        assertEquals("系统通知", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());

        list.onBackPressed();
        // Going back does not deliver the result to the home, so the test hands it over; the home
        // then reloads its counts.
        shadowOf(home).receiveResult(next, Activity.RESULT_OK, new Intent());
        // The list showed one page of 10 of the 12, which leaves 12 − 10 = 2 unread.
        waitUntil(() -> home.adapter.getData().get(1).isRead == 2);
        assertEquals("2", countOf(home, 1));
        assertEquals("2", countOf(home, 0));
    }

    /** Without a login the server refuses, and the home says so. */
    @Test
    public void loggedOutHomeShowsRefusal() throws Exception {
        MessageHomeActivity home = openMessageHome(false);
        waitUntil(() -> "请先登录".equals(toastText()));
        assertEquals(0, home.adapter.getData().size());
    }

    private MessageHomeActivity openMessageHome(boolean loggedIn) throws Exception {
        // The cache is cleared before MainActivity is built, so the store home starts without an
        // earlier reply.
        CacheManager.getInstance().remove("StoreHomeInfo");
        server = TestSupport.startServerWithUser("messages.json");
        if (!loggedIn) {
            // Both the stored user and the session's token must go, or the request still carries a
            // login.
            DBManage.getInstant().clearUserInfo();
            UserSession.setToken("");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store fragment's view exists only after the looper has run.
        layout();
        HomeFragment store = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        store.getView().findViewById(R.id.lin_msg).performClick();
        return Robolectric.buildActivity(MessageHomeActivity.class, startedActivity(MessageHomeActivity.class)).setup().get();
    }

    private static TextView countView(MessageHomeActivity home, int row) {
        // View holders exist only after a layout pass; without one,
        // findViewHolderForAdapterPosition returns null.
        layout();
        return home.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_message_count);
    }

    private static String countOf(MessageHomeActivity home, int row) {
        TextView count = countView(home, row);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Runs the main looper's frames for 100 ms, so views laid out anew are there. */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
