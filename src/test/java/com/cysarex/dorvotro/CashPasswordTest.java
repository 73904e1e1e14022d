package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cysarex.dorvotro_module_mine.passwd.view.SettingCashPasswdActivity;
import com.cysarex.dorvotro_module_mine.passwd.view.SettingCashPasswdStep2Activity;
import com.cysarex.module_wallet.withdrawals.view.WithdrawSuccessActivity;
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The cash password: set (SMS code, then the password twice) from the withdrawal that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class CashPasswordTest {

    private StandInServer server;

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** Without a password the withdrawal sends the member to set one; back with it, the withdrawal takes it. */
    @Test
    public void passwordSetFromTheWithdrawalIsAccepted() throws Exception {
        server = TestSupport.startServerWithUser("cashpassword.json");
        WithdrawalsActivity withdrawals = WithdrawalsTest.openAndType("10");
        withdrawals.findViewById(R.id.btn_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no password set, the withdrawal shows the AndDialog; its right button goes to
        // setting one.
        withdrawals.getSupportFragmentManager().findFragmentByTag("AndDialog").getView().findViewById(R.id.tv_right).performClick();
        // Started for a result, so the withdrawal can be handed the outcome at 288.
        ShadowActivity.IntentForResult asked = shadowOf(withdrawals).getNextStartedActivityForResult();

        SettingCashPasswdStep2Activity step2 = passCodeStep(asked.intent);
        type(step2, R.id.edt_cash_passwd, "246810");
        type(step2, R.id.edt_enter_cash_passwd, "246810");
        step2.findViewById(R.id.btn_submit).performClick();
        // Step 2 closes itself once the server accepts the password, with RESULT_OK.
        waitUntil(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());

        // Hands step 2's result back to the withdrawal, which reloads its page.
        shadowOf(withdrawals).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // withdrawal_detail asked twice, on opening and after the result. The screen's flag must
        // also show the reloaded page before the password is entered.
        waitUntil(() -> requests("service.example/user/withdrawal_detail") == 2 && passwordSet(withdrawals));
        WithdrawalsTest.enterPassword(withdrawals, "246810");
        waitUntil(withdrawals::isFinishing);
        assertNotNull(startedActivity(WithdrawSuccessActivity.class));
    }

    /** "Forgot password" resets with key 1; a repetition that differs is refused by the server. */
    @Test
    public void differentRepetitionIsRefused() throws Exception {
        server = TestSupport.startServerWithUser("withdrawals.json");
        WithdrawalsActivity withdrawals = WithdrawalsTest.openAndType("10");
        withdrawals.findViewById(R.id.btn_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // withdrawals.json has a password set, so the InputPWD dialog appears instead, with its
        // forgot link.
        withdrawals.getSupportFragmentManager().findFragmentByTag("InputPWD").getView().findViewById(R.id.tv_forget_pwd).performClick();

        SettingCashPasswdStep2Activity step2 = passCodeStep(startedActivity(SettingCashPasswdActivity.class));
        // Key 1 marks the code as sent for a reset.
        assertEquals("1", last("api.example/user/sentMsg").param("key"));
        type(step2, R.id.edt_cash_passwd, "246810");
        // Differs from the first entry only in its last digit.
        type(step2, R.id.edt_enter_cash_passwd, "246811");
        step2.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "两次输入的密码不一致".equals(toastText()));
        // The refused submission leaves step 2 open.
        assertFalse(step2.isFinishing());
    }

    /** Step 1: sends the code to the member's phone, enters it and goes on to step 2. */
    private SettingCashPasswdStep2Activity passCodeStep(Intent opened) {
        SettingCashPasswdActivity step1 = Robolectric.buildActivity(SettingCashPasswdActivity.class, opened).setup().get();
        step1.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> requests("api.example/user/sentMsg") == 1);
        type(step1, R.id.edt_code, "1234");
        step1.findViewById(R.id.btn_submit).performClick();
        waitUntil(step1::isFinishing);
        // Step 1 starts step 2 with this intent as it finishes.
        Intent next = shadowOf(step1).getNextStartedActivity();
        return Robolectric.buildActivity(SettingCashPasswdStep2Activity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private int requests(String route) {
        int count = 0;
        for (StandInRequest request : server.requests()) {
            count += route.equals(request.route) ? 1 : 0;
        }
        return count;
    }

    /**
     * The latest request on the route, or null if none was made.
     */
    private StandInRequest last(String route) {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            last = route.equals(request.route) ? request : last;
        }
        return last;
    }

    /** Whether the reloaded page has reached the screen (it keeps the flag to itself). */
    private static boolean passwordSet(WithdrawalsActivity withdrawals) {
        try {
            // Reads a private field by name. A rename makes this throw an AssertionError instead
            // of timing out.
            java.lang.reflect.Field field = WithdrawalsActivity.class.getDeclaredField("payPasswordSet");
            field.setAccessible(true);
            return field.getInt(withdrawals) == 1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
