package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cysarex.dorvotro_module_mine.agent.view.BalanceManageActivity;
import com.cysarex.module_wallet.withdrawals.view.PasswordEditText;
import com.cysarex.module_wallet.withdrawals.view.WithdrawSuccessActivity;
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal of a typed amount, opened from the agent's balance management, against withdrawals.json. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServerWithUser("withdrawals.json");
        ShadowToast.reset();
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** 10 yuan with the right password: the success screen opens and the balance falls by 10 and the 0.6% fee. */
    @Test
    public void typedAmountIsWithdrawn() {
        WithdrawalsActivity withdrawals = openAndType("10");
        // Fee 10 × 0.6% = 0.06 yuan, charged on top of the amount.
        assertEquals("额外扣除￥0.06手续费（费率0.6%)", ((TextView) withdrawals.findViewById(R.id.tv_my_price)).getText().toString());
        enterPassword(withdrawals, "123456");
        waitUntil(withdrawals::isFinishing);
        Intent success = startedActivity(WithdrawSuccessActivity.class);
        assertNotNull(success.getSerializableExtra("content"));
        // The success screen must set up from the "content" extra without failing.
        Robolectric.buildActivity(WithdrawSuccessActivity.class, success).setup();

        TextView balance = openAndType("").findViewById(R.id.tv_my_price);
        waitUntil(() -> "可提现余额：￥15.44".contentEquals(balance.getText()));
    }

    /** 30 yuan is above the 25.50 balance: refused before the password is asked for. */
    @Test
    public void amountAboveTheBalanceIsRefused() {
        // 30 is above the 25.50 balance.
        WithdrawalsActivity withdrawals = openAndType("30");
        withdrawals.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("当前余额不足~", toastText());
        // No password dialog means the balance check came before the password was asked for.
        assertNull(withdrawals.getSupportFragmentManager().findFragmentByTag("InputPWD"));
    }

    /** A wrong password is refused by the server; the form stays open. */
    @Test
    public void wrongPasswordIsRefused() {
        WithdrawalsActivity withdrawals = openAndType("10");
        enterPassword(withdrawals, "654321");
        waitUntil(() -> "交易密码错误".equals(toastText()));
        assertFalse(withdrawals.isFinishing());
    }

    /** Alipay is not bound: its 去授权 asks the server for the auth request and reaches Alipay, which refuses. */
    @Test
    public void alipayAuthorisationReachesAlipay() {
        WithdrawalsActivity withdrawals = openAndType("10");
        // Alipay is picked; as it is not bound, withdrawing asks to authorise instead of asking
        // for the password.
        withdrawals.findViewById(R.id.rl_alipay).performClick();
        withdrawals.findViewById(R.id.btn_withdraw).performClick();
        SettingsTest.confirm(withdrawals);
        waitUntil(() -> "授权失败".equals(toastText()));
        // Exactly one sign request: the auth info is fetched once per attempt.
        assertEquals(1, server.requests().stream().filter(r -> r.route.endsWith("/user/alipay_sign")).count());
    }

    /** Balance management's withdraw button opens the screen; the amount is typed once the page came. */
    static WithdrawalsActivity openAndType(String amount) {
        // Opened from balance management so the withdrawal screen gets the intent that screen
        // sends.
        BalanceManageActivity balance = Robolectric.buildActivity(BalanceManageActivity.class).setup().get();
        balance.findViewById(R.id.mBtnWithdrawal).performClick();
        Intent opened = startedActivity(WithdrawalsActivity.class);
        WithdrawalsActivity withdrawals = Robolectric.buildActivity(WithdrawalsActivity.class, opened).setup().get();
        TextView price = withdrawals.findViewById(R.id.tv_my_price);
        // The amount is typed only after the page filled tv_my_price.
        waitUntil(() -> price.getText().length() > 0);
        ((EditText) withdrawals.findViewById(R.id.edt_money)).setText(amount);
        return withdrawals;
    }

    /**
     * Clicks withdraw, waits for the InputPWD dialog and types the password, which submits at
     * once.
     */
    static void enterPassword(WithdrawalsActivity withdrawals, String password) {
        withdrawals.findViewById(R.id.btn_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordEditText input = withdrawals.getSupportFragmentManager().findFragmentByTag("InputPWD")
                .getView().findViewById(R.id.edt_pwd);
        input.setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
