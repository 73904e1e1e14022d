package com.cysarex.dorvotro;

import com.cysarex.dorvotro_module_mine.settings.ChangeIPActivity;
import com.cysarex.lib_config.RequestBaseUrl;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.dao.DBManage;
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The change-IP screen (nothing in the tree opens it, so it is started by its class). */
@RunWith(RobolectricTestRunner.class)
public class ChangeIpTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServerWithUser("settings.json");
        // Clears toasts left by earlier tests, so the toast read below is this screen's.
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Choosing the debug address keeps it in the device's config and ends the session. */
    @Test
    public void debugAddressIsKeptAndUserLogsInAgain() {
        ChangeIPActivity screen = Robolectric.buildActivity(ChangeIPActivity.class).setup().get();
        screen.findViewById(R.id.mTvDebugUrl).performClick();
        waitUntil(() -> "切换成功,请重新登录".equals(toastText()));
        // Both the stored config and the in-memory type must change; the stored one is what lasts
        // after a restart.
        assertEquals(RequestBaseUrl.CHANGE_IP_REQUEST_DEBUG_TYPE, DBManage.getInstant().getConfigInfo().requestUrlType);
        assertEquals(RequestBaseUrl.CHANGE_IP_REQUEST_DEBUG_TYPE, RequestBaseUrl.requestUrType);
        // An empty token is how the ended session shows.
        assertEquals("", UserSession.token);
    }
}
