package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.agent.view.ApplyAgentServiceActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.dao.DBManage;
import app.session.UserSession;
import app.webview.client.ApplyAgentServiceNavigator;

import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.lib_webview.connect.view.JsBridgeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The agent application (ApplyAgentServiceActivity) against the stand-in with mine-others.json. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAgentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServerWithUser("mine-others.json");
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** The mine tab's agent button (no application yet) opens the form; the level picked and the form sent are recorded. */
    @Test
    public void mineTabOpensApplicationWhichIsSent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_3).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.sbtn_agent) != null
                && "立即查看".equals(((TextView) main.findViewById(R.id.sbtn_agent)).getText().toString()));
        main.findViewById(R.id.sbtn_agent).performClick();
        Intent opened = TestSupport.startedActivity(ApplyAgentServiceActivity.class);
        assertNotNull("application screen started", opened);

        ApplyAgentServiceActivity screen = Robolectric.buildActivity(ApplyAgentServiceActivity.class, opened).setup().get();
        // The form must be visible and the level info loaded before a level can be picked.
        TestSupport.waitUntil(() -> screen.findViewById(R.id.ll_form).getVisibility() == View.VISIBLE && screen.getLvInfo() != null);
        screen.findViewById(R.id.tv_area_type).performClick();
        // Lets the level dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("AndDialog");
        RecyclerView levels = dialog.getView().findViewById(R.id.rcv);
        // Without a measure and layout pass the list has no children to click.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 1000);
        // Row 1 is "城市代理", which is sent as level "2".
        levels.getChildAt(1).performClick();
        assertEquals("城市代理", text(screen, R.id.tv_area_type));

        type(screen, R.id.edt_linkman, "张三");
        type(screen, R.id.edt_mobile, "13900000000");
        type(screen, R.id.edt_company_name, "杭州公司");
        type(screen, R.id.tv_area, "杭州");
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("申请已提交，请等待审核", TestSupport.toastText());
        StandInRequest sent = lastRequest("api.example/user/apply_agency");
        assertEquals("2", sent.param("level"));
        assertEquals("杭州", sent.param("city"));
    }

    /** The bridge page's applyAgentService call opens the screen; an application under review is shown instead of the form. */
    @Test
    public void applicationUnderReviewShowsItsStateWithoutForm() {
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-c";
        DBManage.getInstant().saveUserInfo(user);
        UserSession.setToken("");
        JsBridgeActivity bridge = Robolectric.buildActivity(JsBridgeActivity.class).setup().get();
        // Called directly, as the bridge page's applyAgentService call would, without any page
        // loaded.
        new ApplyAgentServiceNavigator(bridge).handler("", null);
        Intent opened = TestSupport.startedActivity(ApplyAgentServiceActivity.class);
        assertNotNull("application screen started", opened);

        ApplyAgentServiceActivity screen = Robolectric.buildActivity(ApplyAgentServiceActivity.class, opened).setup().get();
        TestSupport.waitUntil(() -> "您的代理申请正在审核中".equals(text(screen, R.id.tv_info)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_form).getVisibility());
    }

    /**
     * Returns the last request to the route, or null when none was recorded.
     */
    private StandInRequest lastRequest(String route) {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(route)) {
                last = request;
            }
        }
        return last;
    }

    private static String text(ApplyAgentServiceActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(ApplyAgentServiceActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
