package com.cysarex.dorvotro;

import android.widget.TextView;

import com.allen.library.SuperButton;
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.video.view.StartClickListener;
import app.video.view.VideoAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The money tab's 看视频赚钱 menu: the video screen, its award when a video ends, taken once a day. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Null if startServerWithUser throws; TestSupport.stopServer accepts that.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /**
     * Start asks the ad SDK for a video; none is filled, so the button waits. When a video ends
     * (the SDK's call to the screen's ad listener) the award is asked for and shown, and the button
     * waits out the countdown; a second one is refused (1 video award a day).
     */
    @Test
    public void videoEndAsksForTheAwardWhichIsTakenOnce() throws Exception {
        server = TestSupport.startServerWithUser("articles.json");
        VideoHomeActivity screen = Robolectric.buildActivity(VideoHomeActivity.class, ArticlesTest.openFromMoneyTab("看视频赚钱", VideoHomeActivity.class)).setup().get();
        // Integer.valueOf(1).equals tolerates a null count before the reply arrives, and the wait
        // ends once one video remains.
        MoneyTabTest.waitUntil(() -> Integer.valueOf(1).equals(VideoHomeActivity.Companion.getRemainingCount(screen)));
        SuperButton start = screen.findViewById(R.id.btn_start);
        start.performClick();
        MoneyTabTest.waitUntil(() -> true);
        // No video is filled, so the button stays disabled.
        assertFalse(start.isEnabled());

        // Plays the SDK's part at video end by calling the screen's listener directly.
        new VideoAdListener(new StartClickListener(screen)).onVideoComplete();
        MoneyTabTest.waitUntil(() -> ArticlesTest.dialog(screen) != null);
        // The dialog and the toast show the same award, 1.0.
        assertEquals("1.0", ((TextView) ArticlesTest.dialog(screen).getView().findViewById(R.id.tv_value)).getText().toString());
        assertEquals("领取成功，创币+1.0", TestSupport.toastText());
        assertTrue(screen.findViewById(R.id.btn_wait).isShown());

        // A second video end on the same day is refused, and the button is enabled again.
        new VideoAdListener(new StartClickListener(screen)).onVideoComplete();
        MoneyTabTest.waitUntil(() -> "今日奖励已领完".equals(TestSupport.toastText()));
        assertTrue(start.isEnabled());
    }
}
