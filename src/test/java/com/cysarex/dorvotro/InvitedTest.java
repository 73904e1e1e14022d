package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.db.dao.DBManage;
import app.invited.ui.InvitedPosterFragment;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite screen (InvitedUserActivity) against the servers' stand-in with invited.json, member 1 logged in. */
@RunWith(RobolectricTestRunner.class)
public class InvitedTest {

    private StandInServer server;

    @Before
    public void startServerLoggedIn() throws Exception {
        server = StandInServer.start(Paths.get("src/test/resources/standin/invited.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // The stored user and the session token are cleared first, so only member 1 saved below is
        // logged in.
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-a";
        user.memberId = 1;
        user.mobile = "13800000001";
        user.inviteCode = "AAA111";
        DBManage.getInstant().saveUserInfo(user);
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not reach a stopped server.
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** The mine tab's "邀请用户" menu opens the screen: one page per stand-in poster, each captioned with the member's code. */
    @Test
    public void menuOpensScreenWithPostersAndInviteCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // rb_3 is the mine tab.
        main.findViewById(R.id.rb_3).performClick();
        MoneyTabTest.waitUntil(() -> main.findViewById(R.id.mRvMenu) != null
                && ((RecyclerView) main.findViewById(R.id.mRvMenu)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.mRvMenu)).getChildAt(0).performClick();
        // Other screens may start too, so started intents are skipped until the invite screen's;
        // null if it never started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !InvitedUserActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("invite screen started", next != null);

        InvitedUserActivity screen = Robolectric.buildActivity(InvitedUserActivity.class, next).setup().get();
        ViewPager pager = screen.findViewById(R.id.mViewPagerPoster);
        // Posters load asynchronously, so the wait covers the adapter and both pages' captions.
        MoneyTabTest.waitUntil(() -> pager.getAdapter() != null && captioned(screen, 0) && captioned(screen, 1));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("AAA111", ((TextView) screen.findViewById(R.id.mTvInvitedCode)).getText().toString());
    }

    /** The record dialog lists the member's invited users, the second page once the list is scrolled to its end. */
    @Test
    public void recordDialogPagesThroughInvitedUsers() {
        InvitedUserActivity screen = Robolectric.buildActivity(InvitedUserActivity.class).setup().get();
        screen.findViewById(R.id.mTvInvitedRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = recordList(screen);
        // At least 10 means the first page has arrived.
        MoneyTabTest.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        assertEquals("好友01", screen.getRecordAdapter().getData().get(0).getNickname());

        // Scrolling to the last row triggers loading the next page, 12 rows in all.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MoneyTabTest.waitUntil(() -> screen.getRecordAdapter().getData().size() == 12);
        assertEquals("好友12", screen.getRecordAdapter().getData().get(11).getNickname());
    }

    /** 邀请链接, shared to WeChat: the server's share info of the member's code reaches the share SDK, no failure shown. */
    @Test
    public void inviteLinkShareAsksShareInfoOfTheCode() {
        InvitedUserActivity screen = Robolectric.buildActivity(InvitedUserActivity.class).setup().get();
        screen.findViewById(R.id.mTvInvitedUrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().findFragmentByTag("AndDialog").getView().findViewById(R.id.share_tv_wechat).performClick();
        // Type 2 with dataId set to the invite code is the request for the member's share info.
        MoneyTabTest.waitUntil(() -> server.requests().stream().anyMatch(r -> r.route.equals("share.example/user/share_info")
                && "2".equals(r.param("type")) && "AAA111".equals(r.param("dataId"))));
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means no share failure was shown.
        assertNull(TestSupport.toastText());
    }

    private static boolean captioned(InvitedUserActivity screen, int page) {
        // False until the adapter and the page's view exist, so it can be polled.
        if (screen.getPosterPagerAdapter() == null) {
            return false;
        }
        InvitedPosterFragment poster = screen.getPosterPagerAdapter().getPosterFragment(page);
        View view = poster == null ? null : poster.getView();
        return view != null && ((TextView) view.findViewById(R.id.tv_invited_code)).getText().toString().contains("AAA111");
    }

    private static RecyclerView recordList(InvitedUserActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                // The first dialog fragment with a view is taken as the record dialog.
                return fragment.getView().findViewById(R.id.rv_invited);
            }
        }
        throw new AssertionError("record dialog not shown");
    }
}
