package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity;
import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.settings.view.AboutUsActivity;
import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity;
import com.cysarex.lib_config.FileConfig;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.db.dao.DBManage;
import app.mine.view.MineHomeFragment;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen of the mine tab, against the stand-in with settings.json. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // refusedLogoutKeepsUser expects this stored user's token to be token-a.
        server = TestSupport.startServerWithUser("settings.json");
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Clearing the cache, once confirmed, empties the cache folder. */
    @Test
    public void clearCacheEmptiesCacheFolder() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals("甲用户", ((TextView) settings.findViewById(R.id.tv_nickname)).getText().toString());
        // The file is written before clearing, so the wait below can see it disappear.
        File cached = new File(FileConfig.getCache(settings), "image.bin");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        settings.findViewById(R.id.tv_clean_cache).performClick();
        confirm(settings);
        // Both the toast and the file's removal must happen, in either order.
        waitUntil(() -> "缓存清理完成".equals(toastText()) && !cached.exists());
    }

    /**
     * Logout ends the token at the server; the app forgets the user and the mine tab asks for login.
     * The old main screen, which the restart's cleared task closes, closes without a crash.
     */
    @Test
    public void logoutForgetsUser() {
        // The controller is kept so that the old main screen can be driven through pause, stop and
        // destroy after logout.
        ActivityController<MainActivity> oldMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = oldMain.get();
        SettingsActivity settings = openSettings(main, server);
        settings.findViewById(R.id.tv_logout).performClick();
        confirm(settings);
        waitUntil(() -> "退出成功".equals(toastText()));

        assertNotNull(startedActivity(LoginPhoneActivity.class));
        assertTrue(TextUtils.isEmpty(DBManage.getInstant().getUserInfo().token));
        // Once the user is forgotten, the mine tab (rb_3) must ask for login again.
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(startedActivity(LoginPhoneActivity.class));
        // Runs the teardown that the cleared task would give the old main screen, and checks that
        // it finishes.
        oldMain.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }

    /** About us shows the server's service phone; calling it, once confirmed, opens the dialer. */
    @Test
    public void aboutUsCallsServicePhone() {
        openSettings().findViewById(R.id.tv_about_us).performClick();
        // The about screen is built from the Intent that settings started.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, startedActivity(AboutUsActivity.class)).setup().get();
        TextView phone = about.findViewById(R.id.tv_phone);
        // The phone number comes from the server's reply, so the test waits for it.
        waitUntil(() -> "400-000-0000".contentEquals(phone.getText()));
        phone.performClick();
        confirm(about);
        // The dialer Intent is the next one the about screen started.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** A refused logout shows the server's message and keeps the user. */
    @Test
    public void refusedLogoutKeepsUser() throws Exception {
        SettingsActivity settings = openSettings();
        // The server is swapped for the refusing data only after settings is open, so only the
        // logout request is refused.
        server.stop();
        server = TestSupport.startServerWithUser("settings-refused.json");
        settings.findViewById(R.id.tv_logout).performClick();
        confirm(settings);
        waitUntil(() -> "退出失败".equals(toastText()));

        // The stored token is unchanged.
        assertEquals("token-a", DBManage.getInstant().getUserInfo().token);
        assertFalse(settings.isFinishing());
    }

    /**
     * Each call builds a fresh MainActivity.
     */
    private SettingsActivity openSettings() {
        return openSettings(Robolectric.buildActivity(MainActivity.class).setup().get(), server);
    }

    /** Opens the mine tab of MAIN, taps its settings icon and starts the Intent it sends. */
    static SettingsActivity openSettings(MainActivity main, StandInServer server) {
        MineHomeFragment tab = TestSupport.openMineTab(main);
        // The member must be loaded before the settings icon is tapped.
        waitUntil(() -> tab.getMember() != null);
        tab.getView().findViewById(R.id.iv_settings).performClick();
        Intent opened = startedActivity(SettingsActivity.class);
        // Counts the requests before settings is built, then waits for at least one more, the
        // screen's own. The idle then shows the reply, such as the nickname 甲用户.
        int before = server.requests().size();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        waitUntil(() -> server.requests().size() > before);
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Taps the right button (确定) of the dialog the screen shows. */
    static void confirm(FragmentActivity activity) {
        // The first idle commits the dialog fragment; without it findFragmentByTag returns null.
        // The second idle runs what the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("AndDialog");
        View right = dialog.getView().findViewById(R.id.tv_right);
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
