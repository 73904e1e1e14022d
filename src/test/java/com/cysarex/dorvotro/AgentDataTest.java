package com.cysarex.dorvotro;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_mine.agent.view.MoneyManageActivity;
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity;
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity;
import com.cysarex.dorvotro_module_mine.agent.view.adapter.MonthDataAdapter;
import com.cysarex.dorvotro_module_mine.agent.view.adapter.YearDataAdapter;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.dorvotro_module_mine.info.MonthDataBean;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

import app.db.dao.DBManage;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agent's yearly and monthly income against the stand-in with agent-data.json (this year's data). */
@RunWith(RobolectricTestRunner.class)
public class AgentDataTest {

    private StandInServer server;
    /**
     * Read once per test and used both for the fixture and for the assertions, so the two always
     * agree.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void startServerLoggedIn() throws Exception {
        // The fixture holds the placeholder ${year}; it is replaced with the current year so the
        // data always counts as this year's.
        String text = new String(Files.readAllBytes(Paths.get("src/test/resources/standin/agent-data.json")), StandardCharsets.UTF_8);
        Path data = Files.createTempFile("agent-data", ".json");
        Files.write(data, text.replace("${year}", String.valueOf(year)).getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(data);
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // Cleared before storing, so no field from an earlier test's user carries over.
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-a";
        user.memberId = 1;
        DBManage.getInstant().saveUserInfo(user);
    }

    @After
    public void stopServer() {
        System.clearProperty("dorvotro.server");
        server.stop();
    }

    /** Money manage's "收益明细" opens the yearly data: this year's total and its months. */
    @Test
    public void moneyManageOpensYearData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyManageActivity.class).putExtra("id", 7);
        MoneyManageActivity money = Robolectric.buildActivity(MoneyManageActivity.class, intent).setup().get();
        money.findViewById(R.id.tv_date).performClick();
        Intent next = shadowOf(money).getNextStartedActivity();
        assertEquals(MoneyYearDataActivity.class.getName(), next.getComponent().getClassName());

        MoneyYearDataActivity screen = Robolectric.buildActivity(MoneyYearDataActivity.class, next).setup().get();
        RecyclerView months = screen.findViewById(R.id.mRcv);
        // The fixture has two months; the list is only checked once both have arrived.
        MoneyTabTest.waitUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 2);
        assertEquals("5月份", ((YearDataAdapter) months.getAdapter()).getData().get(0).getTimes());
        assertEquals(String.valueOf(year), ((TextView) screen.findViewById(R.id.tv_year_select)).getText().toString());
        assertEquals("148.50", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
    }

    /** A month of the year opens its monthly data: the total and the four kinds of earning. */
    @Test
    public void monthOpensMonthData() {
        // This local named year is the screen and hides the year field within this test.
        MoneyYearDataActivity year = Robolectric.buildActivity(MoneyYearDataActivity.class).setup().get();
        RecyclerView months = year.findViewById(R.id.mRcv);
        MoneyTabTest.waitUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the list creates no view holders, and the next call
        // would find none.
        months.measure(0, 0);
        months.layout(0, 0, 1000, 1000);
        months.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(year).getNextStartedActivity();
        assertEquals(MoneyMonthDataActivity.class.getName(), next.getComponent().getClassName());
        // The tapped month goes to the month screen as the serializable extra "content"; month 5
        // matches "5月份".
        assertEquals(5, ((MonthDataBean) next.getSerializableExtra("content")).getMonth());

        MoneyMonthDataActivity screen = Robolectric.buildActivity(MoneyMonthDataActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.mRcv);
        MoneyTabTest.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals("88.00", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("5月份", ((TextView) screen.findViewById(R.id.tv_month_select)).getText().toString());
        // Row 1 of the four kinds of earning.
        assertEquals(40.0, ((MonthDataAdapter) rows.getAdapter()).getData().get(1).getMoney(), 0.001);
    }
}
