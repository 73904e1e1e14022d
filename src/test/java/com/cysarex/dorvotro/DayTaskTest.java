package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_money.daytask.adapter.DayTaskSignAdapter;
import com.cysarex.dorvotro_module_money.daytask.view.DayTaskActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.store.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store home's 任务 button and the daily task screen it opens (sign-in days, tasks, sign-in). */
@RunWith(RobolectricTestRunner.class)
public class DayTaskTest {

    private StandInServer server;

    private void startServerWithUser(String dataFile) throws Exception {
        server = TestSupport.startServerWithUser(dataFile);
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** 任务 opens DayTaskActivity, which shows member 1's 4 days (2 signed) and 2 tasks. */
    @Test
    public void taskButtonOpensDayTaskWithSignDaysAndTasks() throws Exception {
        startServerWithUser("daytask-signed.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the home fragment is attached to fl_content before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        home.getView().findViewById(R.id.lin_task).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestSupport.startedActivity(DayTaskActivity.class);
        assertTrue("day task screen started", next != null);

        DayTaskActivity screen = Robolectric.buildActivity(DayTaskActivity.class, next).setup().get();
        RecyclerView days = screen.findViewById(R.id.mRvSign);
        RecyclerView tasks = screen.findViewById(R.id.mRvTask);
        MoneyTabTest.waitUntil(() -> days.getAdapter().getItemCount() == 4 && tasks.getAdapter().getItemCount() == 2);
        // Idles once more so the bound rows show their texts.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> taskTexts = MoneyTabTest.texts(tasks);
        // Per task row, in order: name with progress, reward, button label.
        assertEquals("[邀请好友 1/3, 创币+10 成长值+5, 去完成, 阅读文章, 创币+2 成长值+1, 领取奖励]", taskTexts.toString());
        DayTaskSignAdapter signs = (DayTaskSignAdapter) days.getAdapter();
        // Indexes are 0-based: the second day is signed, the third is not.
        assertEquals(1, (int) signs.getData().get(1).isSign());
        assertEquals(0, (int) signs.getData().get(2).isSign());
        assertEquals("今日未签到", ((TextView) screen.findViewById(R.id.tv_sign_state)).getText().toString());
    }

    /** Opening the screen signs member 1 in: day 3 is recorded and the dialog shows its reward. */
    @Test
    public void signingInRecordsTheDayAndShowsTheReward() throws Exception {
        startServerWithUser("daytask.json");
        // Built directly, with no intent; in daytask.json today's day is unsigned, so opening the
        // screen signs in.
        DayTaskActivity screen = Robolectric.buildActivity(DayTaskActivity.class).setup().get();
        // The dialog appears only after the sign-in reply, so the checks below wait for it.
        MoneyTabTest.waitUntil(() -> dialog(screen) != null);
        TextView state = screen.findViewById(R.id.tv_sign_state);
        assertEquals("今日已签到", state.getText().toString());
        DayTaskSignAdapter signs = (DayTaskSignAdapter) ((RecyclerView) screen.findViewById(R.id.mRvSign)).getAdapter();
        // Index 2 is day 3, now marked signed.
        assertEquals(1, (int) signs.getData().get(2).isSign());
        assertEquals("签到成功，成长值+10.0", ((TextView) dialog(screen).getView().findViewById(R.id.tv_sign_text)).getText().toString());
        assertEquals("成长值+10.0", ((TextView) dialog(screen).getView().findViewById(R.id.tv_sign_award)).getText().toString());
        boolean sent = false;
        for (StandInRequest request : server.requests()) {
            // Any one matching request makes this true; it must carry the member's token.
            sent |= request.route.equals("shop.example/user/yz_add_sign") && "token-a".equals(request.token());
        }
        assertTrue("sign-in sent with the member's token", sent);
    }

    /** 领取奖励 claims task 5's reward: the server's message shows and the reloaded list shows the task as taken. */
    @Test
    public void claimingARewardShowsTheTaskAsTaken() throws Exception {
        startServerWithUser("daytask.json");
        DayTaskActivity screen = Robolectric.buildActivity(DayTaskActivity.class).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.mRvTask);
        MoneyTabTest.waitUntil(() -> MoneyTabTest.texts(tasks).contains("领取奖励"));
        // Position 1 is the 阅读文章 row, the one whose button reads 领取奖励.
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_enter).performClick();
        // 已完成 appears only after the list is reloaded from the server.
        MoneyTabTest.waitUntil(() -> MoneyTabTest.texts(tasks).contains("已完成"));
        assertEquals("领取成功，创币+2 成长值+1", TestSupport.toastText());
    }

    /** The shown dialog fragment of the screen, or null. */
    private static DialogFragment dialog(DayTaskActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
