package com.cysarex.dorvotro;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.home.view.GongXianDetailActivity;
import com.cysarex.dorvotro_module_mine.home.view.MyGongXianActivity;
import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity;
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
import app.mine.view.MineHomeFragment;
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contribution (with its detail) and member level screens opened from the mine tab, against the stand-in with vip.json. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private StandInServer server;

    @Before
    public void startServerWithStoredUser() throws Exception {
        // Same steps as TestSupport.startServerWithUser, but for member 5 with token-v against
        // vip.json, and without the router context set.
        server = StandInServer.start(Paths.get("src/test/resources/standin/vip.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-v";
        user.memberId = 5;
        user.mobile = "13800000005";
        DBManage.getInstant().saveUserInfo(user);
    }

    @After
    public void stopServer() {
        // Undoes the setup in the same order as TestSupport.stopServer.
        System.clearProperty("dorvotro.server");
        server.stop();
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    /** The mine tab's contribution value opens 我的贡献值, which shows the member's contribution and grade. */
    @Test
    public void contributionScreenShowsTheMembersContribution() {
        Intent opened = openFromMineTab(R.id.tv_gongxian_value);
        assertEquals(MyGongXianActivity.class.getName(), opened.getComponent().getClassName());
        MyGongXianActivity screen = Robolectric.buildActivity(MyGongXianActivity.class, opened).setup().get();
        TextView value = screen.findViewById(R.id.tv_gongxian_value);
        // The contribution arrives asynchronously; empty text means it is not loaded yet.
        waitUntil(() -> value.getText().length() > 0);

        // Expected values must match vip.json.
        assertEquals("42.5", value.getText().toString());
        assertEquals("热心", ((TextView) screen.findViewById(R.id.tv_gongxian_name)).getText().toString());
    }

    /** 贡献明细 on the contribution screen opens the list of the member's contribution rows. */
    @Test
    public void contributionDetailListsTheMembersRows() {
        // Opened without an Intent; the detail link needs no extras.
        MyGongXianActivity summary = Robolectric.buildActivity(MyGongXianActivity.class).setup().get();
        summary.findViewById(R.id.tv_gongxian_detail).performClick();
        // The detail screen is started from this activity, so its shadow holds the Intent.
        Intent opened = shadowOf(summary).getNextStartedActivity();
        assertEquals(GongXianDetailActivity.class.getName(), opened.getComponent().getClassName());
        GongXianDetailActivity detail = Robolectric.buildActivity(GongXianDetailActivity.class, opened).setup().get();
        // Two rows means the whole list has arrived.
        waitUntil(() -> detail.getAdapter().getData().size() == 2);

        assertEquals("小明", detail.getAdapter().getData().get(0).getNickname());
        RecyclerView rows = detail.findViewById(R.id.rv_gx_detail);
        // Laying out creates the row views; child 1 is the second row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("+10分", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
    }

    /** The mine tab's growth value opens 会员等级: the levels in a row, those reached marked, progress towards the next. */
    @Test
    public void levelScreenShowsLevelsAndProgress() {
        Intent opened = openFromMineTab(R.id.tv_vip_up_value);
        assertEquals(VipLvActivity.class.getName(), opened.getComponent().getClassName());
        VipLvActivity screen = Robolectric.buildActivity(VipLvActivity.class, opened).setup().get();
        // Four levels means the level list has arrived.
        waitUntil(() -> screen.getAdapter().getData().size() == 4);

        assertEquals("白银会员", ((TextView) screen.findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals("150", ((TextView) screen.findViewById(R.id.tv_growth_value)).getText().toString());
        RecyclerView levels = screen.findViewById(R.id.rv_vip_lv);
        levels.measure(0, 0);
        // A 2000×300 area gives the second and third levels child views.
        levels.layout(0, 0, 2000, 300);
        View silver = levels.getChildAt(1);
        View gold = levels.getChildAt(2);
        assertEquals("白银会员", ((TextView) silver.findViewById(R.id.tv_lv_name)).getText().toString());
        // Silver is reached, so its mark shows; gold is not, so its mark is gone.
        assertEquals(View.VISIBLE, silver.findViewById(R.id.iv_lv).getVisibility());
        assertEquals(View.GONE, gold.findViewById(R.id.iv_lv).getVisibility());
        ProgressBar towardsGold = silver.findViewById(R.id.progress_lv);
        // The bar towards gold runs to 500 and is partly filled at a growth value of 150; gold's
        // own bar stays at 0.
        assertEquals(500, towardsGold.getMax());
        assertTrue(towardsGold.getProgress() > 0);
        assertEquals(0, ((ProgressBar) gold.findViewById(R.id.progress_lv)).getProgress());
    }

    /** Opens the mine tab of MainActivity, waits for the member's values and taps that view; returns the Intent it starts. */
    private Intent openFromMineTab(int viewId) {
        MineHomeFragment tab = TestSupport.openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView contribution = tab.getView().findViewById(R.id.tv_gongxian_value);
        // Waiting for 42.5 shows the member's values have arrived, so the tap acts on loaded data.
        waitUntil(() -> contribution.getText().toString().contains("42.5"));
        tab.getView().findViewById(viewId).performClick();
        // The started Intent is taken from the application shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }
}
