package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.module_wallet.home.view.WalletHomeActivity;
import com.cysarex.module_wallet.record.view.CashRecordDetailActivity;
import com.cysarex.module_wallet.withdrawals.view.PasswordEditText;
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity;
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
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (member home menu 13) against the servers' stand-in with wallet.json, member 1 stored. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String WITHDRAW = "wallet-api.example/user/submit_withdrawal";

    private StandInServer server;

    @Before
    public void startServerAndStoreUser() throws Exception {
        // The server starts first because its base URL, which the property passes to the app, is
        // known only once it runs.
        server = StandInServer.start(Paths.get("src/test/resources/standin/wallet.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // Cleared here and in stopServer so a token left by an earlier test cannot replace the
        // stored user's token.
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-w";
        // Member 1 is the member whose balance and cash records wallet.json holds; another id
        // finds none of them.
        user.memberId = 1;
        user.mobile = "13800000001";
        DBManage.getInstant().saveUserInfo(user);
        // Toasts from earlier tests are dropped so toastText reports only this test's toast.
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    /** The menu's route with type 3 opens the cash wallet, which shows the stored member's balance. */
    @Test
    public void walletHomeShowsTheMembersBalance() {
        // ARouter keeps the first test's Application; an activity as context keeps the start here.
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, navigation only records the intent; the activity is built from it
        // below so the type extra reaches it.
        ARouter.getInstance().build("/WalletHomeActivity/WalletHomeActivity").withInt("type", 3).navigation(starter);
        Intent opened = shadowOf(starter).getNextStartedActivity();
        assertEquals(WalletHomeActivity.class.getName(), opened.getComponent().getClassName());
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, opened).setup().get();

        TextView balance = home.findViewById(R.id.mTvMuchMoney);
        MoneyTabTest.waitUntil(() -> "￥25.50".contentEquals(balance.getText()));
        assertEquals("已提现10元", ((TextView) home.findViewById(R.id.mTvChangeRule)).getText().toString());

        home.findViewById(R.id.mBtnCashMoeny).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserWithdrawActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The 创币 wallet (no type, as the money tab's menu opens it): its exchange, confirmed, turns the whole balance into 拼豆. */
    @Test
    public void chuangbiIsExchangedForPingdou() {
        // Built with no intent, so no type extra is given.
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class).setup().get();
        MoneyTabTest.waitUntil(() -> home.getWalletData() != null);
        home.findViewById(R.id.mBtnChangeToCash1).performClick();
        // The dialog fragment is attached only once the main looper runs, so dialog() would find
        // nothing before this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认将创币兑换为拼豆吗？", ((TextView) dialog(home).findViewById(R.id.tv_content)).getText().toString());
        dialog(home).findViewById(R.id.tv_right).performClick();
        // The result dialog reuses the "AndDialog" tag, so the wait checks for its tv_pingdou
        // rather than for any fragment under the tag.
        MoneyTabTest.waitUntil(() -> dialog(home) != null && dialog(home).findViewById(R.id.tv_pingdou) != null);
        assertEquals("+12.00拼豆", ((TextView) dialog(home).findViewById(R.id.tv_pingdou)).getText().toString());
        MoneyTabTest.waitUntil(() -> home.getWalletData().getResult().getMoney() == 0.0);
    }

    /**
     * Gives null while no fragment with the tag is attached, which lets the waits poll it.
     */
    private static View dialog(WalletHomeActivity home) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("AndDialog");
        return dialog == null ? null : dialog.getView();
    }

    /** The cash records show member 1's first 10 records; scrolling to the end loads the last 2. */
    @Test
    public void cashRecordsShowAndPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRecordDetailActivity.class).putExtra("type", 3);
        CashRecordDetailActivity records = Robolectric.buildActivity(CashRecordDetailActivity.class, intent).setup().get();
        MoneyTabTest.waitUntil(() -> records.adapter.getData().size() == 10);
        assertTrue(MoneyTabTest.texts(records.recyclerView).contains("记录1"));

        RecyclerView list = records.recyclerView;
        // Scrolling to the last of the first 10 rows asks for the next page; wallet.json holds 2
        // more, so 10 + 2 = 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MoneyTabTest.waitUntil(() -> records.adapter.getData().size() == 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The new rows are bound only after the looper runs, so their texts are read after this
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MoneyTabTest.texts(records.recyclerView).contains("记录12"));
    }

    /** A 10 yuan withdrawal with the right pay password reaches the stand-in, which takes it from the balance. */
    @Test
    public void withdrawalReachesTheStandIn() {
        UserWithdrawActivity withdraw = openWithdrawAndEnter("123456");
        MoneyTabTest.waitUntil(() -> withdraw.isFinishing());
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals("com.cysarex.module_wallet.withdrawals.view.WithdrawSuccessActivity", next.getComponent().getClassName());
        StandInRequest request = lastWithdrawal();
        // Index 0 of the amount list is the 10 yuan setting sent as id 1; type 1 is sent with no
        // method picked.
        assertEquals("1", request.param("withdrawalMoneySettingId"));
        assertEquals("1", request.param("type"));
    }

    /** A wrong pay password is refused by the stand-in and its message is shown. */
    @Test
    public void wrongPayPasswordShowsTheRefusal() {
        UserWithdrawActivity withdraw = openWithdrawAndEnter("654321");
        MoneyTabTest.waitUntil(() -> "交易密码错误".equals(toastText()));
        assertTrue(lastWithdrawal() != null);
        assertTrue(!withdraw.isFinishing());
    }

    /** Opens the withdrawal, picks the 10 yuan amount (WeChat is preselected) and enters the password. */
    private UserWithdrawActivity openWithdrawAndEnter(String password) {
        UserWithdrawActivity withdraw = Robolectric.buildActivity(UserWithdrawActivity.class).setup().get();
        RecyclerView amounts = withdraw.findViewById(R.id.mRcv);
        MoneyTabTest.waitUntil(() -> amounts.getChildCount() == 2);
        amounts.getChildAt(0).performClick();
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // Runs the looper so the InputPWD fragment and its view exist before getView is called.
        shadowOf(Looper.getMainLooper()).idle();
        PasswordEditText input = withdraw.getSupportFragmentManager().findFragmentByTag("InputPWD")
                .getView().findViewById(R.id.edt_pwd);
        // Setting the full password is what submits; nothing is clicked after it.
        input.setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        return withdraw;
    }

    /**
     * Keeps the last matching request, or null when no withdrawal was sent.
     */
    private StandInRequest lastWithdrawal() {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (WITHDRAW.equals(request.route)) {
                last = request;
            }
        }
        return last;
    }
}
