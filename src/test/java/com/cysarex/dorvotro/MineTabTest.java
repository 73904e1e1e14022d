package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity;
import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import app.db.dao.DBManage;
import app.mine.view.MineHomeFragment;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (tab 3 of MainActivity) against the servers' stand-in with minetab.json (two members). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private StandInServer server;

    @Before
    public void startServerLoggedOut() throws Exception {
        // The server is started directly, not through startServerWithUser, so no user is stored
        // for these tests.
        server = StandInServer.start(Paths.get("src/test/resources/standin/minetab.json"));
        // The app reads this property to find the server; stopServer clears it again.
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // The stored user and the session's cached token outlive a test in this JVM.
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later tests in this JVM off a stopped server.
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** Without a stored user, checking rb_3 opens the login screen and leaves the first tab checked. */
    @Test
    public void mineTabWithoutUserOpensLogin() {
        MainActivity main = startMain();
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started activities are queued, so this skips the others until the login screen shows up;
        // null means login never started.
        while (next != null && !LoginPhoneActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("login screen started", next != null);
        // The tab switch is refused, so rb_1 stays checked and no mine tab is shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_1)).isChecked());
        assertEquals(null, mineTab(main));
    }

    /** With a user stored as the login stores it, the tab shows that member's name and the menus of location 4. */
    @Test
    public void mineTabShowsStoredUsersNameAndMenu() {
        // The stored record is filled in as the login fills it; memberId 2 makes the server answer
        // as the second member, "乙用户".
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-b";
        user.memberId = 2;
        user.mobile = "13800000002";
        DBManage.getInstant().saveUserInfo(user);

        MainActivity main = startMain();
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineHomeFragment tab = mineTab(main);
        assertTrue(tab != null);
        TextView nickname = tab.getView().findViewById(R.id.tv_nickname);
        // "意见反馈" shows up only once the menus have loaded, so the name and the menus are both
        // waited for.
        MoneyTabTest.waitUntil(() -> "乙用户".contentEquals(nickname.getText())
                && MoneyTabTest.texts(tab.getView()).contains("意见反馈"));

        List<String> texts = MoneyTabTest.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("钱包") && texts.contains("订单"));
        // "别处的菜单" belongs to another location and must be left out.
        assertFalse(texts.toString(), texts.contains("别处的菜单"));
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static MineHomeFragment mineTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Hidden tab fragments stay in the manager, so only the visible one counts.
            if (fragment instanceof MineHomeFragment && fragment.isVisible()) {
                return (MineHomeFragment) fragment;
            }
        }
        return null;
    }
}
