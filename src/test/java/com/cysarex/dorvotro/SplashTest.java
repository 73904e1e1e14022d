package com.cysarex.dorvotro;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.lib_db.data.ConfigInfo;
import com.cysarex.module_splash.home.view.SplashActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.db.dao.DBManage;
import app.splash.guide.GuidePhotoContentFragment;
import app.splash.guide.SplashGuideFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash of a start that is not the first (stored config: initialised, last opened long ago),
 * so it asks the servers' stand-in for its start ad and guide. While a reply is awaited only the
 * main looper's due tasks run (its clock stays before the splash's 2 s timeout).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    /**
     * Set by startSplash in every test; stopServer relies on it.
     */
    private StandInServer server;

    @Before
    public void notFirstStart() {
        ConfigInfo config = new ConfigInfo();
        // isInit 1 and lastOpenTime 0 make this a start that is not the first.
        config.isInit = 1;
        config.lastOpenTime = 0;
        DBManage.getInstant().setConfigInfo(config);
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** The stand-in's start photo (orange) shows, the skip button counts 5 s down, then MainActivity opens. */
    @Test
    public void startPhotoCountsDownToMain() throws Exception {
        SplashActivity splash = startSplash("splash.json");
        // Uses this class's waitUntil, which runs only due tasks and leaves the looper clock where
        // it is.
        waitUntil(() -> "5s跳过".equals(skipText(splash)));
        Bitmap photo = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        // getPixel returns an ARGB int, compared with the photo's colour at the top-left corner.
        assertEquals(0xFFFB8C00, photo.getPixel(0, 0));

        // Each second of looper time lowers the count by one: 5 to 4, then down to 1, with nothing
        // started yet.
        for (int left = 4; left >= 1; left--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(left + "s跳过", skipText(splash));
        }
        // peek does not consume the Intent; the next second must start MainActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a start ad, the stand-in's two guide pages show; the start button of the last page opens MainActivity. */
    @Test
    public void guideStartButtonOpensMain() throws Exception {
        SplashActivity splash = startSplash("splash-guide.json");
        // The guide fragment replaces the content once the guide reply arrives.
        waitUntil(() -> splash.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof SplashGuideFragment);
        SplashGuideFragment guide = (SplashGuideFragment) splash.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ViewPager pager = splash.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Index 1 is the last of the 2 pages; the idle creates its view.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        View start = null;
        for (Fragment page : guide.getChildFragmentManager().getFragments()) {
            // The pager can keep several page fragments, so the page is picked by getPosition.
            if (page instanceof GuidePhotoContentFragment && ((GuidePhotoContentFragment) page).getPosition() == 1) {
                start = page.getView().findViewById(R.id.mBtnStart);
            }
        }
        assertTrue(start != null && start.isShown());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A broken ad reply is the splash's error path: MainActivity opens at once, before the 2 s timeout. */
    @Test
    public void brokenAdReplyGoesOnToMain() throws Exception {
        startSplash("splash-broken.json");
        // The looper clock is not moved here, so a start can come only from the error path, not
        // from the 2 s timeout.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String skipText(SplashActivity splash) {
        TextView skip = splash.findViewById(R.id.mBtnSkip);
        // null while the skip button is not in the layout.
        return skip == null ? null : skip.getText().toString();
    }

    /** Starts the stand-in with that data file and the splash, and lets the splash ask for its ad. */
    private SplashActivity startSplash(String dataFile) throws Exception {
        // The property is set before the splash is built.
        server = StandInServer.start(Paths.get("src/test/resources/standin", dataFile));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by JUMP_DELAY so that the splash's delayed step runs and asks
        // for its ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.JUMP_DELAY));
        return splash;
    }

    /** Runs the main looper's due tasks (replies arrive on it from other threads) until the condition holds, up to 5 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The 5000 ms deadline is wall time. idle() does not advance the looper clock, so the
        // splash's 2 s timeout cannot fire while waiting.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
