package com.cysarex.dorvotro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.invited.view.MineInvitedActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Writing the inviter's code (MineInvitedActivity) against the stand-in with mine-others.json. */
@RunWith(RobolectricTestRunner.class)
public class MineInvitedTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Every test here runs with a logged-in user and mine-others.json.
        server = TestSupport.startServerWithUser("mine-others.json");
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** The bottom menu's invite entry (no code written yet) opens the screen; the confirmed code is accepted. */
    @Test
    public void bottomMenuOpensScreenWhoseConfirmedCodeIsAccepted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This lets MainActivity's first requests go out before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_3).performClick();
        // The menu must hold exactly one entry and the nickname must show "甲用户" before child 0 is
        // clicked, so the member's reply has arrived by then.
        TestSupport.waitUntil(() -> main.findViewById(R.id.rv_bottom_menu) != null
                && ((RecyclerView) main.findViewById(R.id.rv_bottom_menu)).getChildCount() == 1
                && "甲用户".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
        ((RecyclerView) main.findViewById(R.id.rv_bottom_menu)).getChildAt(0).performClick();
        Intent opened = TestSupport.startedActivity(MineInvitedActivity.class);
        assertNotNull("invite code screen started", opened);

        MineInvitedActivity screen = submit(Robolectric.buildActivity(MineInvitedActivity.class, opened).setup().get(), "BBB222");
        // An accepted code finishes the screen; the toast is read only after that.
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("填写成功", TestSupport.toastText());
    }

    /** An unknown code is sent as typed; the stand-in's refusal is shown and the screen stays. */
    @Test
    public void unknownCodeIsRefused() {
        // The screen is built without an intent here, so the code comes only from the typed text.
        MineInvitedActivity screen = submit(Robolectric.buildActivity(MineInvitedActivity.class).setup().get(), "ZZZ999");
        TestSupport.waitUntil(() -> "邀请码不存在".equals(TestSupport.toastText()));
        assertFalse(screen.isFinishing());
    }

    private static MineInvitedActivity submit(MineInvitedActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.mEdtInputCode)).setText(code);
        // The submit click only shows a confirmation dialog.
        screen.findViewById(R.id.mBtnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed click's queued work start before the caller waits.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
