package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity;
import com.cysarex.dorvotro_module_login.login.view.WechatLoginActivity;
import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

import app.db.dao.DBManage;
import app.mine.view.MineHomeFragment;
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone and WeChat login against login.json. The session is cleared before and after each test
 * because it is static.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Compared for equality with StandInRequest.route, so they must match the recorded route
     * exactly.
     */
    private static final String SEND_CODE = "server.example/user/sentMsg";
    private static final String LOGIN = "server.example/user/member_login";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(Paths.get("src/test/resources/standin/login.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // An earlier test class may have left a stored user, and a logged-in start would skip the
        // login screen.
        logOut();
    }

    @After
    public void stopServer() {
        logOut();
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** The session and the stored user outlive a test (static token, DBManage singleton). */
    private static void logOut() {
        UserSession.setToken("");
        DBManage.getInstant().clearUserInfo();
    }

    /** Mine tab while logged out → login screen; phone + sent code logs member 7 in; the mine tab then shows that member. */
    @Test
    public void phoneLoginShowsTheUserOnTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // While logged out, the mine tab starts the login screen instead of showing.
        main.findViewById(R.id.rb_3).performClick();
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, toLogin).setup().get();
        this.<EditText>view(login, R.id.edt_phone).setText("13900001111");
        login.findViewById(R.id.tv_get_code).performClick();
        // The toast follows the server's reply to the send-code request, which is asynchronous.
        waitUntil(() -> "验证码已发送".equals(toastText()));
        this.<EditText>view(login, R.id.edt_code).setText("2468");
        this.<CheckBox>view(login, R.id.cb).setChecked(true);
        login.findViewById(R.id.iv_submit).performClick();
        // Both conditions are required, so the check never passes on a finishing screen whose user
        // has not been stored yet.
        waitUntil(() -> login.isFinishing() && "13900001111".equals(DBManage.getInstant().getUserInfo().mobile));
        UserInfo stored = DBManage.getInstant().getUserInfo();
        // "token-seven" and member 7 come from login.json's login reply.
        assertEquals("token-seven", stored.token);
        assertEquals(7, stored.memberId);

        // Back on MainActivity, the mine tab now opens and loads the logged-in member.
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(String.valueOf(tab), tab instanceof MineHomeFragment && tab.isVisible());
        waitUntil(() -> "阿七".contentEquals(this.<TextView>view(main, R.id.tv_nickname).getText()));
    }

    /** A phone number of 10 digits is refused by the screen itself: neither the code nor the login is asked for. */
    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // 10 digits, one short of the 11 in 13900001111.
        this.<EditText>view(login, R.id.edt_phone).setText("1390000111");
        login.findViewById(R.id.tv_get_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", toastText());
        // Clears the first toast so the next assertion sees only the one raised by the submit.
        ShadowToast.reset();
        this.<EditText>view(login, R.id.edt_code).setText("2468");
        this.<CheckBox>view(login, R.id.cb).setChecked(true);
        login.findViewById(R.id.iv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", toastText());

        // Gives any stray asynchronous request time to reach the server before its log is read. A
        // request later than 300 ms would go unseen.
        Thread.sleep(300);
        for (StandInRequest request : server.requests()) {
            assertFalse(request.toString(), request.route.equals(SEND_CODE) || request.route.equals(LOGIN));
        }
    }

    /** The WeChat sign-in's phone step: once a sent code's countdown has ended, a tap without a phone is refused and 获取验证码 stays usable. */
    @Test
    public void refusedCodeTapKeepsGetCodeUsable() {
        WechatLoginActivity bind = Robolectric.buildActivity(WechatLoginActivity.class, new Intent().putExtra("token", "wx-token")).setup().get();
        this.<EditText>view(bind, R.id.edt_phone).setText("13900001111");
        TextView getCode = view(bind, R.id.tv_get_code);
        getCode.performClick();
        waitUntil(() -> "验证码已发送".equals(toastText()));
        // 61 s of looper time lets the sent code's countdown end before the empty-phone tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        this.<EditText>view(bind, R.id.edt_phone).setText("");
        getCode.performClick();
        assertEquals("请输入手机号", toastText());
        // A refused tap must neither start a countdown nor disable the button.
        assertTrue(getCode.isEnabled());
    }

    /** A code other than the one the server sent is refused with the server's message, shown as a toast. */
    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        this.<EditText>view(login, R.id.edt_phone).setText("13900001111");
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> "验证码已发送".equals(toastText()));
        this.<EditText>view(login, R.id.edt_code).setText("1357");
        this.<CheckBox>view(login, R.id.cb).setChecked(true);
        login.findViewById(R.id.iv_submit).performClick();

        // The message comes from login.json's reply to the wrong code.
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertFalse(login.isFinishing());
        // A failed login leaves the static token empty.
        assertEquals("", UserSession.getToken());
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }
}
