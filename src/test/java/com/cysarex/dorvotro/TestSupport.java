package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;

import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.db.dao.DBManage;
import app.mine.view.MineHomeFragment;
import app.session.UserSession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What several test classes need alike: the stand-in with a logged-in member, waiting for its
 * replies, the activity a screen started, and the toast the app shows.
 */
final class TestSupport {

    /**
     * Starts the stand-in on src/test/resources/standin/DATA_FILE, points the app at it and stores
     * member 1 (token "token-a", mobile 13800000001) as the logged-in user.
     */
    static StandInServer startServerWithUser(String dataFile) throws Exception {
        // Test data is read from src/test/resources/standin; the base URL reaches the app only
        // through the dorvotro.server property, which stopServer clears.
        StandInServer server = StandInServer.start(Paths.get("src/test/resources/standin", dataFile));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // Resets any session token a previous test left; stopServer resets it again.
        UserSession.setToken("");
        // The stored record is changed and saved back, so only these three fields are set here.
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-a";
        user.memberId = 1;
        user.mobile = "13800000001";
        DBManage.getInstant().saveUserInfo(user);
        // ARouter keeps the first test's Application; navigation() starts activities from it.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The router field is set by reflection, and setAccessible lets the write below reach it
        // whatever its access.
        context.setAccessible(true);
        // The null target only works because the field is static, so every later navigation uses
        // this test's Application.
        context.set(null, RuntimeEnvironment.getApplication());
        return server;
    }

    /** Undoes startServerWithUser. */
    static void stopServer(StandInServer server) {
        // Clears the property before stopping, so it is gone even if stop throws.
        System.clearProperty("dorvotro.server");
        // Null when startServerWithUser failed before returning.
        if (server != null) {
            server.stop();
        }
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    /** The latest not yet taken Intent that started an activity of this class, or null. */
    static Intent startedActivity(Class<?> activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents without a component or of other activities are taken too and cannot be read
        // again.
        while (next != null && (next.getComponent() == null || !activity.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Runs the main looper's due tasks (replies arrive on it from OkHttp's threads) until the
     * condition holds, up to ~5 s; the clock does not move.
     */
    static void waitUntil(BooleanSupplier condition) {
        // 100 rounds of a 50 ms sleep is about 5 s. The condition is checked first, so one that
        // already holds returns without idling.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Real time passes so OkHttp threads can post their replies; idle() only runs
                // tasks already due.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met within 5 s", condition.getAsBoolean());
    }

    /** The text of the latest toast: the app's ToastUtils shows its own view (tv_toast_text). */
    /** Taps MAIN's mine tab and gives its fragment. */
    static MineHomeFragment openMineTab(MainActivity main) {
        // Runs tasks posted during setup before the tap, and again after it so the tab switch
        // takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineHomeFragment mine = null;
        // Keeps the last MineHomeFragment found; the result is null if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineHomeFragment) {
                mine = (MineHomeFragment) fragment;
            }
        }
        return mine;
    }

    /**
     * Starts MainActivity, waits for the mine tab's bottom menu to hold its ENTRIES and taps the entry
     * of that name; returns the Intent it starts.
     */
    static Intent openFromMineMenu(String menuName, int entries) {
        MineHomeFragment mine = openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The adapter may still be null while the member's data is loading.
        waitUntil(() -> mine.getMemberBottomMenuAdapter() != null && mine.getMemberBottomMenuAdapter().getData().size() == entries);
        RecyclerView menu = mine.getView().findViewById(R.id.rv_bottom_menu);
        // Rows only exist as children after layout, and only those that fit in 1000 px are
        // created.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            // Every row whose texts contain the name is tapped, and only the first started Intent
            // is returned.
            if (MoneyTabTest.texts(item).contains(menuName)) {
                item.performClick();
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(menuName + " started nothing", next != null);
        return next;
    }

    /**
     * Returns null when no toast was shown or the toast has no custom view.
     */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }
}
