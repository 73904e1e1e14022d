package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_store.order.view.MineOrderMenuActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.mine.view.MineHomeFragment;
import store.order.view.MineOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member home's order entry (menu serial 15) and the order menu screen it opens, with orders.json. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private StandInServer server;

    @Before
    public void startServerWithUser() throws Exception {
        server = TestSupport.startServerWithUser("orders.json");
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Tapping 订单 in the mine tab opens MineOrderMenuActivity, which lists the order menu's two groups. */
    @Test
    public void orderEntryOpensOrderMenu() {
        // openMineTab switches MainActivity to tab 3 with the user that startServerWithUser
        // stored.
        MineHomeFragment tab = TestSupport.openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(tab.isVisible());
        View tabView = tab.getView();
        // The mine menu comes from the server, so "订单" shows up only after its reply.
        MoneyTabTest.waitUntil(() -> MoneyTabTest.texts(tabView).contains("订单"));
        // The click goes to the row, not to the text view inside it.
        itemOf(tabView, "订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips other started activities until the order menu's intent turns up.
        while (next != null && !MineOrderMenuActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("order screen started", next != null);

        MineOrderMenuActivity orders = Robolectric.buildActivity(MineOrderMenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = orders.findViewById(R.id.mRvContent);
        List<String> texts = MoneyTabTest.texts(list);
        assertEquals(texts.toString(), 2, list.getAdapter().getItemCount());
        // The spacing must match exactly, because texts compares whole strings.
        assertTrue(texts.toString(), texts.contains("京东  京东  京东  京东  京东"));
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_toolbar_title)).getText().toString());

        // Below the menu, the order list pages: the first (全部) shows a page of orders.
        ViewPager pages = orders.findViewById(R.id.mVpOrder);
        assertEquals("全部", pages.getAdapter().getPageTitle(pages.getCurrentItem()).toString());
        // This takes the current page's fragment from the pager's adapter.
        MineOrderFragment page = (MineOrderFragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        // One page of orders is 10.
        MoneyTabTest.waitUntil(() -> page.adapter.getData().size() == 10);
        assertTrue(MoneyTabTest.texts(page.getView()).contains("京东"));
    }

    /** The row of a RecyclerView that holds the given text. */
    private static View itemOf(View root, String text) {
        // getText returns a CharSequence, so contentEquals is used rather than equals.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // The matching text must sit inside a RecyclerView row; this climbs up to the row that
            // is the list's direct child.
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = itemOf(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
