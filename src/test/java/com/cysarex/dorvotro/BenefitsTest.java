package com.cysarex.dorvotro;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.module_wallet.benifit.view.ChuangBiBenifitActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import wallet.benifit.view.BenifitChartFragment;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

/** The benefits screen (member home menu 12): a tab per wallet type, each with its rows and chart. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsTest {

    private StandInServer server;

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /** The 创币 tab shows member 1's two sources and their totals; the 拼豆 tab its own. */
    @Test
    public void eachTabShowsItsBenefit() throws Exception {
        ChuangBiBenifitActivity screen = open("benefits.json");
        TextView received = screen.findViewById(R.id.tv_account_ed);
        // getText() returns a CharSequence, hence contentEquals. 17.50 is the 创币 tab's total of
        // its two sources.
        waitUntil(() -> "已领取 17.50".contentEquals(received.getText()));
        // Tabs are looked up by wallet type, so this still works if the page order changes.
        assertTrue(MoneyTabTest.texts(tab(screen, 1).recyclerView).contains("邀请奖励"));

        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the switch to the second page, the same total view shows wallet type 2's figure.
        waitUntil(() -> "已领取 8".contentEquals(received.getText()));
        assertTrue(MoneyTabTest.texts(tab(screen, 2).recyclerView).contains("拼豆任务"));
    }

    /** A refused reply is shown as a toast. */
    @Test
    public void refusedReplyIsShown() throws Exception {
        open("benefits-refused.json");
        waitUntil(() -> "收益统计中".equals(toastText()));
    }

    /** Opens the screen by the route the member home's menu item builds. */
    private ChuangBiBenifitActivity open(String dataFile) throws Exception {
        server = TestSupport.startServerWithUser(dataFile);
        // Navigating by the route records the start; the screen is then built from that recorded
        // intent.
        ARouter.getInstance().build("/ChuangBiBenifitActivity/ChuangBiBenifitActivity").navigation();
        return Robolectric.buildActivity(ChuangBiBenifitActivity.class, startedActivity(ChuangBiBenifitActivity.class)).setup().get();
    }

    /**
     * Finds the tab by its wallet type, not by pager position. Fails with an AssertionError if no
     * tab of that type exists.
     */
    private static BenifitChartFragment tab(ChuangBiBenifitActivity screen, int type) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BenifitChartFragment && ((BenifitChartFragment) fragment).getWalletType() == type) {
                return (BenifitChartFragment) fragment;
            }
        }
        throw new AssertionError("no tab of type " + type);
    }
}
