package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.lib_webview.connect.view.JsBridgeActivity;
import com.cysarex.standin.StandInServer;
import com.lzy.okgo.db.CacheManager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import app.store.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge web screen, opened from the store home. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * The URL of the first banner in jsbridge.json, which the bridge screen must load unchanged.
     */
    private static final String H5 = "https://h5.example/activity/spring?from=banner";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The home shows its cached reply first, then the server's; the cache outlives a test.
        CacheManager.getInstance().remove("StoreHomeInfo");
        server = StandInServer.start(Paths.get("src/test/resources/standin/jsbridge.json"));
        // The app reads its server address from this property. stopServer clears it so it cannot
        // reach later tests.
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // ARouter initialises once per JVM and keeps that first Application; navigation() without a
        // context starts activities from it, so point it at this test's Application.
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

    /** jsbridge.json: tapping the home's first banner (an H5 link) opens the bridge screen, which loads that page. */
    @Test
    public void bannerWithH5LinkOpensBridgeScreenWithThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Banner banner = home.getView().findViewById(R.id.mBannerHome);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The banner fills in asynchronously. jsbridge.json has 2 banners, and waiting for a child
        // as well ensures there is a page view to click.
        MoneyTabTest.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        pager.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be queued before the bridge screen. Skip them until the bridge
        // intent is found or the queue is empty.
        while (next != null && !JsBridgeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("bridge screen started", next != null);

        // Robolectric only records the start, so the screen is built from the captured intent.
        JsBridgeActivity screen = Robolectric.buildActivity(JsBridgeActivity.class, next).setup().get();
        assertEquals(H5, shadowOf(screen.webView).getLastLoadedUrl());
    }

    /** The page's dial call is kept; the page's "callbackInfo" call answers it with the data it sends. */
    @Test
    public void pageCallbackAnswersTheKeptCall() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsBridgeActivity.class).putExtra("url", H5);
        JsBridgeActivity screen = Robolectric.buildActivity(JsBridgeActivity.class, intent).setup().get();
        Object page = shadowOf(screen.webView).getJavascriptInterface("BridgeWebViewNative");
        Method call = page.getClass().getMethod("call", String.class, String.class, String.class);
        // setAccessible lets invoke work even when the interface's class is not public.
        call.setAccessible(true);
        // The dial call's callback id "cb_1" is kept. The later callbackInfo call passes an empty
        // id, yet its answer must still go to "cb_1".
        call.invoke(page, "callPhone", "{\"phone\":\"10086\"}", "cb_1");
        // Runs the bridge's posted work before the next call, so the kept call is already stored.
        shadowOf(Looper.getMainLooper()).idle();
        call.invoke(page, "callbackInfo", "{\"title\":\"done\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(screen.webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._answer(\"cb_1\",") && answer.contains("done"));
    }
}
