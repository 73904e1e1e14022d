package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import app.db.dao.DBManage;
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-name screen of the mine tab's bottom menu, against the stand-in with realname.json. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Routes as the server records them; lastRequest compares them with StandInRequest.route
     * exactly.
     */
    private static final String ORDER = "api.example/user/yz_auth_order";
    private static final String TOKEN = "api.example/user/verify_token";
    private static final String AUTHENTICATION = "api.example/user/yz_authentication";

    private StandInServer server;

    @Before
    public void startServerWithStoredUser() throws Exception {
        // Each test gets its own server from realname.json, and its base URL goes under
        // dorvotro.server before any screen is built.
        server = StandInServer.start(Paths.get("src/test/resources/standin/realname.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        ShadowToast.reset();
        // The session token starts empty; the stored user saved below carries token-c.
        UserSession.setToken("");
        // The stored user is changed in place and saved back. authCost 1.5 is the fee the dialog
        // shows as "认证需支付1.5元认证费用".
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-c";
        user.memberId = 3;
        user.mobile = "13800000003";
        user.authCost = 1.5f;
        DBManage.getInstant().saveUserInfo(user);
    }

    /**
     * Undoes everything setup set (property, server, stored user, token), so the next test starts
     * from the same state.
     */
    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    /** 实名认证 of a member without an ID number opens the real-name screen. */
    @Test
    public void menuOpensRealNameScreen() {
        Intent opened = TestSupport.openFromMineMenu("实名认证", 1);
        assertEquals(RealNameAticty.class.getName(), opened.getComponent().getClassName());
        RealNameAticty screen = Robolectric.buildActivity(RealNameAticty.class, opened).setup().get();
        assertTrue(screen.findViewById(R.id.tv_real_name_submit).isShown());
    }

    /**
     * Name and ID number are confirmed in a dialog (with the stored fee), then sent as an order and
     * for the identity-check token; the check (not rebuilt) does not pass, so nothing is recorded
     * and the screen stays.
     */
    @Test
    public void submissionReachesServerAndCheckDoesNotPass() {
        RealNameAticty screen = Robolectric.buildActivity(RealNameAticty.class).setup().get();
        fill(screen, "张三", "11010519491231002X");
        screen.findViewById(R.id.tv_real_name_submit).performClick();
        // Lets the dialog fragment commit, so dialogView can find it by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名：张三", dialogText(screen, R.id.tv_name));
        assertEquals("认证需支付1.5元认证费用", dialogText(screen, R.id.tv_rule));

        dialogView(screen).findViewById(R.id.tv_right).performClick();
        // The token request follows the order request, so once it is seen both can be read below.
        waitUntil(() -> lastRequest(TOKEN) != null);

        assertEquals("张三", lastRequest(ORDER).param("name"));
        assertEquals("11010519491231002X", lastRequest(ORDER).param("idCardNumber"));
        assertEquals("11010519491231002X", lastRequest(TOKEN).param("idCardNumber"));
        // No authentication request is made, because the check did not pass.
        assertNull(lastRequest(AUTHENTICATION));
        assertFalse(screen.isFinishing());
    }

    /** The screen's own check only refuses an empty field: no dialog, no request. */
    @Test
    public void emptyIdNumberIsRefused() {
        RealNameAticty screen = Robolectric.buildActivity(RealNameAticty.class).setup().get();
        fill(screen, "张三", "");
        screen.findViewById(R.id.tv_real_name_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment tagged AndDialog means no dialog was shown.
        assertNull(dialogView(screen));
        assertNull(lastRequest(ORDER));
    }

    /** A malformed ID number passes the screen's check; the server refuses it and its answer is shown. */
    @Test
    public void malformedIdNumberIsRefusedByServer() {
        RealNameAticty screen = Robolectric.buildActivity(RealNameAticty.class).setup().get();
        fill(screen, "张三", "12345");
        screen.findViewById(R.id.tv_real_name_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(screen).findViewById(R.id.tv_right).performClick();
        // toastText is null until a toast shows; any toast ends the wait, and its text is checked
        // next.
        waitUntil(() -> toastText() != null);

        assertEquals("身份证号格式不正确", toastText());
        // The server's refusal stops the flow before the token request.
        assertNull(lastRequest(TOKEN));
    }

    private static void fill(RealNameAticty screen, String name, String number) {
        ((EditText) screen.findViewById(R.id.edt_real_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edt_id_card)).setText(number);
    }

    /**
     * The last recorded request to this route, or null if there is none; a later match replaces an
     * earlier one.
     */
    private StandInRequest lastRequest(String route) {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(route)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * The confirm dialog's view, found by the tag "AndDialog"; null when no dialog is shown.
     */
    private static View dialogView(RealNameAticty activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("AndDialog");
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Fails if no dialog is showing, because dialogView returns null.
     */
    private static String dialogText(RealNameAticty activity, int id) {
        return ((TextView) dialogView(activity).findViewById(id)).getText().toString();
    }
}
