package com.cysarex.dorvotro;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member level screen's rule menu (MenuPopupWindow) and tip row. */
@RunWith(RobolectricTestRunner.class)
public class VipMenuTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Every test here runs as member 1 against mine-others.json.
        server = TestSupport.startServerWithUser("mine-others.json");
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** The toolbar's rule item shows the rule in the popup; its entry closes it once the shrink has run. */
    @Test
    public void ruleItemShowsRulePopupWhichItsEntryCloses() {
        VipLvActivity screen = Robolectric.buildActivity(VipLvActivity.class).setup().get();
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        // Moves the looper clock 400 ms so tasks delayed up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The popup is read from the application shadow, not from the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView entry = popup.getContentView().findViewById(R.id.menu_text);
        assertEquals(screen.getString(R.string.mine_vip_lv_rule_text), entry.getText().toString());

        // Tapping the rule entry is what closes the popup.
        entry.performClick();
        // The close is only checked after the clock has moved another 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(popup.isShowing());
        // The window alpha must be back at 1 (within 0.001) once the popup has closed.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001f);
    }

    /** A tap on the tip row hides it. */
    @Test
    public void tipRowHidesOnTap() {
        VipLvActivity screen = Robolectric.buildActivity(VipLvActivity.class).setup().get();
        screen.findViewById(R.id.menu_ll).performClick();
        // No looper idle is needed; the visibility is checked straight after the click.
        assertEquals(View.GONE, screen.findViewById(R.id.menu_ll).getVisibility());
    }
}
