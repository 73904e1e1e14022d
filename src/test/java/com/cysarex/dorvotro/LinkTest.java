package com.cysarex.dorvotro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_store.link.view.LinkActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The clipboard check on a return to the foreground, its dialog, and the link screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(Paths.get("src/test/resources/standin/storehome.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // ARouter keeps the first test's Application; navigation() starts activities from it.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is static, hence the null receiver.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /**
     * A goods link on the clipboard: pausing and resuming the main screen offers it; confirming opens
     * LinkActivity, which loads it. Other copied text is offered not at all.
     */
    @Test
    public void clipboardLinkOpensLinkScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "好的"));
        // The clipboard check runs on resume, so a pause is needed first to get a fresh resume.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Plain text with no link raises no dialog.
        assertNull(dialogView(main));

        String text = "好物 抢购链接：https://item.example/goods/1";
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = dialogView(main);
        assertEquals("发现商品抢购链接是否前往", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), next.getComponent().getClassName());
        // Only the link is passed on, without the words copied before it.
        assertEquals("https://item.example/goods/1", next.getStringExtra("url"));
        // Confirming leaves empty text on the clipboard, so the same link is not found on the next
        // resume.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, next).setup().get();
        assertEquals("https://item.example/goods/1", shadowOf((android.webkit.WebView) link.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("商品详情", ((TextView) link.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    private static View dialogView(MainActivity screen) {
        // Null when no fragment tagged "AndDialog" is attached.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("AndDialog");
        return dialog == null ? null : dialog.getView();
    }
}
