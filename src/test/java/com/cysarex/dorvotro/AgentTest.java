package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.agent.view.AgentManageActivity;
import com.cysarex.dorvotro_module_mine.agent.view.BalanceManageActivity;
import com.cysarex.dorvotro_module_mine.agent.view.MemberManageActivity;
import com.cysarex.dorvotro_module_mine.agent.view.MoneyManageActivity;
import com.cysarex.dorvotro_module_mine.agent.view.adapter.AgentManageDataAdapter;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.db.dao.DBManage;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent screens against the servers' stand-in with agent.json: member 1, agent 7, logged in. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    private StandInServer server;

    @Before
    public void startServerLoggedIn() throws Exception {
        server = StandInServer.start(Paths.get("src/test/resources/standin/agent.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // Cleared before storing, so no field from an earlier test's user carries over.
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-a";
        user.memberId = 1;
        user.mobile = "13800000001";
        DBManage.getInstant().saveUserInfo(user);
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** The mine tab's "代理管理" opens the agent screen: the agency's header, this week's figures, then this month's. */
    @Test
    public void mineTabOpensAgentScreenWithHeaderAndIncome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main screen's startup work before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_3).performClick();
        // The label only becomes "代理管理" once the mine data has arrived; clicking earlier could
        // open a different screen.
        MoneyTabTest.waitUntil(() -> main.findViewById(R.id.sbtn_agent) != null
                && "代理管理".equals(((TextView) main.findViewById(R.id.sbtn_agent)).getText().toString()));
        main.findViewById(R.id.sbtn_agent).performClick();
        // Other screens may have been started before this one, so intents are skipped until the
        // agent screen's turns up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !AgentManageActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("agent screen started", next != null);
        assertEquals(7, next.getIntExtra("id", 0));

        AgentManageActivity screen = Robolectric.buildActivity(AgentManageActivity.class, next).setup().get();
        RecyclerView data = screen.findViewById(R.id.rcv_data);
        // Six rows of figures; the header and the data are only checked once all six have arrived.
        MoneyTabTest.waitUntil(() -> data.getAdapter() != null && data.getAdapter().getItemCount() == 6);
        assertEquals("杭州百亿财富计划", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("杭州代理公司", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        AgentManageDataAdapter adapter = (AgentManageDataAdapter) data.getAdapter();
        assertEquals("资金收益", adapter.getData().get(0).getTitle());
        assertEquals(12.5, adapter.getData().get(0).getValue(), 0.001);
        assertEquals(10.0, adapter.getData().get(0).getOldValue(), 0.001);

        // "本月": this month's figures, with no previous period (zeros).
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.segment_tab)).getChildAt(0);
        // Child 1 of the tab group is "本月".
        tabs.getChildAt(1).performClick();
        // Waits for the new period's value; the old period then reads 0.
        MoneyTabTest.waitUntil(() -> adapter.getData().get(0).getValue() == 88.0);
        assertEquals(0.0, adapter.getData().get(0).getOldValue(), 0.001);
    }

    /** The money page shows the agency's totals and the ad figures and chart; the shopping tab shows its chart. */
    @Test
    public void moneyManageShowsTotals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyManageActivity.class).putExtra("id", 7);
        MoneyManageActivity screen = Robolectric.buildActivity(MoneyManageActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.mRcv);
        LineChart chart = screen.findViewById(R.id.mChart);
        MoneyTabTest.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4
                && chart.getData() != null && chart.getData().getYMax() == 35f);
        assertEquals("￥1234.50", ((TextView) screen.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("￥800.00", ((TextView) screen.findViewById(R.id.tv_all_balance)).getText().toString());
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.tv_bind)).getText().toString());

        // Tab 1 is shopping; its chart's maximum of 70 tells it apart from the ad chart's 35.
        tab(screen, 1).performClick();
        MoneyTabTest.waitUntil(() -> chart.getData().getYMax() == 70f);
        assertEquals("近7日购物收益趋势", ((TextView) screen.findViewById(R.id.tv_chart_title)).getText().toString());
    }

    /** A refused money page shows its message; its eye icons then change nothing (there are no totals to hide or show again). */
    @Test
    public void eyesOfARefusedMoneyPageChangeNothing() throws Exception {
        server.stop();
        server = StandInServer.start(Paths.get("src/test/resources/standin/agent-money-refused.json"));
        System.setProperty("dorvotro.server", server.getBaseUrl());
        MoneyManageActivity screen = Robolectric.buildActivity(MoneyManageActivity.class).setup().get();
        TextView total = screen.findViewById(R.id.tv_all_money);
        // The total's text from before any answer; after the refusal it must still read the same.
        CharSequence before = total.getText();
        MoneyTabTest.waitUntil(() -> "收益数据暂不可用".equals(TestSupport.toastText()));
        // Each eye is tapped twice, so a toggle ends where it started and the text must not have
        // changed.
        for (int tap = 0; tap < 2; tap++) {
            screen.findViewById(R.id.iv_show).performClick();
            screen.findViewById(R.id.iv_show_balance).performClick();
        }
        assertEquals(before.toString(), total.getText().toString());
    }

    /** The member page shows the city, the member counts, and each range's growth line and chart. */
    @Test
    public void memberManageShowsCounts() {
        MemberManageActivity screen = Robolectric.buildActivity(MemberManageActivity.class).setup().get();
        TextView city = screen.findViewById(R.id.mTvCityTitle);
        LineChart chart = screen.findViewById(R.id.line_chart);
        TextView growth = screen.findViewById(R.id.tv_member_up_sub);
        // A chart maximum of 7 marks the 7-day range.
        MoneyTabTest.waitUntil(() -> city.getText().toString().startsWith("杭州") && chart.getData() != null && chart.getData().getYMax() == 7f);
        // Count and label are joined by a newline in one view.
        assertEquals("120\n总会员数", ((TextView) screen.findViewById(R.id.tv_member_count)).getText().toString());
        assertEquals("80\n微信注册数", ((TextView) screen.findViewById(R.id.tv_wx_count)).getText().toString());
        assertTrue(growth.getText().toString(), growth.getText().toString().endsWith("近7天，增长会员6"));

        tab(screen, 1).performClick();
        // Tab 1 is the 14-day range; its chart maximum is 14.
        MoneyTabTest.waitUntil(() -> chart.getData().getYMax() == 14f);
        assertTrue(growth.getText().toString(), growth.getText().toString().endsWith("近14天，增长会员9"));
    }

    /** Tab i of the screen's segment_tab. */
    private static View tab(Activity screen, int i) {
        // segment_tab's first child is the group that holds the tabs.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.segment_tab)).getChildAt(0)).getChildAt(i);
    }

    /** The balance page shows the balance, the fee rate as a percentage and the income records under their header. */
    @Test
    public void balanceManageShowsBalanceAndRecords() {
        BalanceManageActivity screen = Robolectric.buildActivity(BalanceManageActivity.class).setup().get();
        RecyclerView records = screen.findViewById(R.id.rcv);
        MoneyTabTest.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3);
        assertEquals("800", ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("提现将扣除0.6%手续费", ((TextView) screen.findViewById(R.id.tv_sxf)).getText().toString());
    }

    /** Income figures are asked for only after the header came: for an agency the server refuses, none are. */
    @Test
    public void refusedHeaderAsksForNoIncome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentManageActivity.class).putExtra("id", 8);
        AgentManageActivity screen = Robolectric.buildActivity(AgentManageActivity.class, intent).setup().get();
        MoneyTabTest.waitUntil(() -> routeAsked("api.example/user/agency_index"));
        // The absence of a request has no event to wait on, so the test waits a fixed second after
        // the header request before checking.
        long settled = System.currentTimeMillis() + 1000;
        MoneyTabTest.waitUntil(() -> System.currentTimeMillis() > settled);
        assertFalse(routeAsked("api.example/user/agency_index_data"));
        // The title stays empty when the header is refused.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * True if any recorded request has exactly this route.
     */
    private boolean routeAsked(String route) {
        for (StandInRequest request : server.requests()) {
            if (route.equals(request.route)) {
                return true;
            }
        }
        return false;
    }
}
