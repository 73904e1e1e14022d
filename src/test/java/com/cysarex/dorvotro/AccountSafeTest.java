package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep1Activity;
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep2Activity;
import com.cysarex.dorvotro_module_mine.settings.view.AccountSafeActivity;
import com.cysarex.dorvotro_module_mine.settings.view.UnBindThirdActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 账号与安全, opened from the settings screen, against the stand-in with settings.json. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServerWithUser("settings.json");
        // toastText() reads the latest toast, so earlier toasts are cleared before each test waits
        // on a new one.
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** The bound accounts are shown; binding WeChat goes through its sign-in, which the stand-in (no client) fails. */
    @Test
    public void showsBindingsAndWechatSignInFails() {
        AccountSafeActivity safe = openAccountSafe();
        assertEquals("支付宝  已绑定", ((TextView) safe.findViewById(R.id.tv_alipay)).getText().toString());
        safe.findViewById(R.id.tv_wechat).performClick();
        waitUntil(() -> "授权失败".equals(toastText()));
    }

    /** A bound Alipay account is unbound with the code sent to the member's phone. */
    @Test
    public void unbindsAlipayWithCode() {
        openAccountSafe().findViewById(R.id.tv_alipay).performClick();
        // Building from the intent the click started carries over whatever extras the account
        // screen put on it.
        UnBindThirdActivity unbind = Robolectric.buildActivity(UnBindThirdActivity.class,
                startedActivity(UnBindThirdActivity.class)).setup().get();
        unbind.findViewById(R.id.mTvThird).performClick();
        waitUntil(() -> "验证码已发送".equals(toastText()));
        ((TextView) unbind.findViewById(R.id.edt_code)).setText("1234");
        unbind.findViewById(R.id.btn_submit).performClick();
        // Submitting asks for confirmation first; the success toast is only waited on after
        // confirming.
        SettingsTest.confirm(unbind);
        waitUntil(() -> "解绑成功".equals(toastText()));
        assertTrue(unbind.isFinishing());
    }

    /** Phone → code sent → code checked → the new phone is bound; a wrong code is refused. */
    @Test
    public void changesPhoneAndRefusesWrongCode() {
        openAccountSafe().findViewById(R.id.tv_phone).performClick();
        UnBindPhoneMangaeStep1Activity step1 = Robolectric.buildActivity(UnBindPhoneMangaeStep1Activity.class,
                startedActivity(UnBindPhoneMangaeStep1Activity.class)).setup().get();
        ((TextView) step1.findViewById(R.id.edt_phone)).setText("13900000009");
        step1.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码已发送".equals(toastText()));
        Intent next = startedActivity(UnBindPhoneMangaeStep2Activity.class);
        // Step 1 hands the new number to step 2 under the extra "mobile".
        assertEquals("13900000009", next.getStringExtra("mobile"));
        UnBindPhoneMangaeStep2Activity step2 = Robolectric.buildActivity(UnBindPhoneMangaeStep2Activity.class, next).setup().get();
        TextView code = step2.findViewById(R.id.edt_code);
        // The wrong code is tried first: it is refused and step 2 stays open, so the same screen
        // then retries with the right code.
        code.setText("0000");
        step2.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertFalse(step2.isFinishing());
        code.setText("1234");
        step2.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "手机号更换成功".equals(toastText()));
        assertTrue(step2.isFinishing());
    }

    private AccountSafeActivity openAccountSafe() {
        SettingsTest.openSettings(Robolectric.buildActivity(MainActivity.class).setup().get(), server)
                .findViewById(R.id.tv_account_safe).performClick();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class,
                startedActivity(AccountSafeActivity.class)).setup().get();
        TextView phone = safe.findViewById(R.id.tv_phone);
        // The phone and Alipay labels are filled by separate answers, so the screen is only ready
        // once both have arrived.
        waitUntil(() -> "手机号  13800000001".contentEquals(phone.getText())
                && ((TextView) safe.findViewById(R.id.tv_alipay)).length() > 0);
        // Runs any UI work still posted to the main looper before the caller starts clicking.
        shadowOf(Looper.getMainLooper()).idle();
        return safe;
    }
}
