package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity;
import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.mine.view.MineHomeFragment;

import static com.cysarex.dorvotro.MoneyTabTest.texts;
import static com.cysarex.dorvotro.MoneyTabTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Douyin account screen of the mine tab's bottom menu, against the stand-in with empower.json. */
@RunWith(RobolectricTestRunner.class)
public class EmpowerTest {

    private StandInServer server;

    @Before
    public void startServerWithStoredUser() throws Exception {
        server = TestSupport.startServerWithUser("empower.json");
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** The bottom menu's Douyin entry opens the screen, which lists the stored member's accounts only. */
    @Test
    public void mineMenuOpensScreenListingMembersAccounts() {
        MineHomeFragment mine = TestSupport.openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView menu = mine.getView().findViewById(R.id.rv_bottom_menu);
        // The menu comes from the server, so the click waits for its 2 rows.
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        menu.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DouyinPermissionManageActivity.class.getName(), next.getComponent().getClassName());

        RecyclerView list = openScreen(next).findViewById(R.id.rv_item);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("甲的抖音") && texts.contains("甲的小号") && !texts.contains("乙的抖音"));
    }

    /** Deleting an account through its dialog and the confirmation unbinds it at the server and drops its row. */
    @Test
    public void deletingAccountUnbindsItAndDropsRow() {
        DouyinPermissionManageActivity screen = openScreen(null);
        RecyclerView list = screen.findViewById(R.id.rv_item);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's dialog first offers delete; its confirmation follows in the same tag.
        dialogView(screen).findViewById(R.id.btn_delete_permission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right button confirms the deletion.
        dialogView(screen).findViewById(R.id.tv_right).performClick();

        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("甲的小号") && !texts.contains("甲的抖音"));
        // open-a1 is the deleted account's id.
        assertEquals("open-a1", lastRequest("acme.example/applis/delete_trill").param("trillOpenid"));
    }

    /** The toolbar's add item asks the server for a new account's authorisation link and shows it as a QR code. */
    @Test
    public void addShowsAuthorisationQrCode() {
        DouyinPermissionManageActivity screen = openScreen(null);
        shadowOf(screen).clickMenuItem(R.id.menu);

        waitUntil(() -> dialogView(screen) != null
                && ((ImageView) dialogView(screen).findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // Type 0 is the value sent for a new account.
        assertEquals("0", lastRequest("acme.example/applis/add_trillNumber").param("type"));
    }

    /** Builds the screen (from the intent that opened it, if any) and waits for its two rows. */
    private static DouyinPermissionManageActivity openScreen(Intent opened) {
        // Built from the opening intent when the test has one, otherwise with a default one.
        DouyinPermissionManageActivity screen = (opened == null
                ? Robolectric.buildActivity(DouyinPermissionManageActivity.class)
                : Robolectric.buildActivity(DouyinPermissionManageActivity.class, opened)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_item);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Laid out so the rows exist as child views for clicks and text reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return screen;
    }

    private StandInRequest lastRequest(String route) {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(route)) {
                last = request;
            }
        }
        return last;
    }

    private static View dialogView(DouyinPermissionManageActivity screen) {
        // Returns null while no AndDialog is shown, so waits can poll it.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("AndDialog");
        return dialog == null ? null : dialog.getView();
    }
}
