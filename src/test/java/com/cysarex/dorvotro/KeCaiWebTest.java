package com.cysarex.dorvotro;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The KeCai web page, opened from a money tab menu whose link holds "Koperindex" (kecai.json). */
@RunWith(RobolectricTestRunner.class)
public class KeCaiWebTest {

    /**
     * The link held by kecai.json's menu item; the page must load it as is.
     */
    private static final String PAGE = "https://h5.example/Koperindex?from=menu";

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServerWithUser("kecai.json");
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** The menu opens the page; its pay call reaches JsPayHandler and the data read comes back to the page. */
    @Test
    public void menuOpensPageWhosePayCallIsAnswered() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_2).performClick();
        // The money tab's menu loads asynchronously. isShown in withText skips copies of the text
        // that are not visible.
        TestSupport.waitUntil(() -> withText(main.getWindow().getDecorView(), "彩票") != null);
        View item = withText(main.getWindow().getDecorView(), "彩票");
        // The click listener sits on the list row, not the text, so climb to the RecyclerView's
        // direct child.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent opened = TestSupport.startedActivity(KeCaiWebActivity.class);
        assertNotNull("KeCai page started", opened);

        KeCaiWebActivity screen = Robolectric.buildActivity(KeCaiWebActivity.class, opened).setup().get();
        assertEquals(PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        pageCalls(screen, "pay", "{\"orderNo\":\"A1\",\"orderPrice\":9.5}");
        String answer = shadowOf(screen.webView).getLastEvaluatedJavascript();
        // The answer goes to the callback id and carries the order number and price back to the
        // page.
        assertTrue(answer, answer.contains("cb_1") && answer.contains("A1") && answer.contains("9.5"));
    }

    /** After the page's user-id call, an Alipay link goes to the system with that query part appended. */
    @Test
    public void alipayLinkGoesToSystemWithUserId() throws Exception {
        KeCaiWebActivity screen = Robolectric.buildActivity(KeCaiWebActivity.class).setup().get();
        // keCaiUserIdUrl loads the given URL and keeps its user_id query part for later links.
        pageCalls(screen, "keCaiUserIdUrl", "{\"url\":\"https://h5.example/Koperindex?a=1&user_id=9\"}");
        assertEquals("https://h5.example/Koperindex?a=1&user_id=9", shadowOf(screen.webView).getLastLoadedUrl());

        // Returning true means the WebView does not load the Alipay link itself.
        assertTrue(shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, "alipays://platformapi/startapp?x=1"));
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        // The kept "&user_id=9" is appended percent-encoded: & becomes %26 and = becomes %3D, so
        // x=1 turns into x=1%26user_id%3D9.
        assertEquals("alipays://platformapi/startapp?x=1%26user_id%3D9", handed.getDataString());
    }

    /** With no app that picks files, the page's file chooser is answered at once with no file. */
    @Test
    public void fileChooserWithoutPickerAnswersNoFile() {
        KeCaiWebActivity screen = Robolectric.buildActivity(KeCaiWebActivity.class).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = answers::add;
        // Returning true means the chooser was handled. The callback is answered exactly once,
        // with null, and no picker activity starts.
        assertTrue(shadowOf(screen.webView).getWebChromeClient().onShowFileChooser(screen.webView, page, null));
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the page's callHandler(name, data, callback) does, through the bridge's JavaScript interface. */
    private static void pageCalls(KeCaiWebActivity screen, String name, String data) throws Exception {
        // Every call uses callback id cb_1. The idle at the end lets the answer be evaluated
        // before callers read it.
        Object bridge = shadowOf(screen.webView).getJavascriptInterface("BridgeWebViewNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, name, data, "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        // Depth-first search that returns the first shown match, or null when none exists.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
