package com.cysarex.dorvotro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity;
import com.cysarex.dorvotro_module_mine.member_info.view.SetNicknameActivity;
import com.cysarex.dorvotro_module_mine.settings.view.SelectArea2Activity;
import com.cysarex.dorvotro_module_mine.settings.view.SelectArea3Activity;
import com.cysarex.dorvotro_module_mine.settings.view.SelectAreaActivity;
import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.mine.view.MineHomeFragment;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The member's info, opened from the settings screen, against the stand-in with memberinfo.json. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

    private StandInServer server;
    /**
     * Kept so that mineTab searches the main screen that openMemberInfo built.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServerWithUser("memberinfo.json");
        // Clears toasts left by earlier tests so toastText reads only this test's toasts.
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** A new nickname, a sex picked and an area picked over three levels are saved; the mine tab shows the name. */
    @Test
    public void nicknameSexAndAreaAreSavedAndShownOnMineTab() {
        MemberInfoActivity info = openMemberInfo();
        info.findViewById(R.id.tv_nickname).performClick();
        // Robolectric records started-for-result activities without running them. Each one is
        // built here and its result is handed back through receiveResult.
        IntentForResult nickname = shadowOf(info).getNextStartedActivityForResult();
        SetNicknameActivity edit = Robolectric.buildActivity(SetNicknameActivity.class, nickname.intent).setup().get();
        assertEquals("甲用户", ((EditText) edit.findViewById(R.id.edt_input_nickname)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_input_nickname)).setText("新名字");
        edit.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(info).receiveResult(nickname.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        info.findViewById(R.id.tv_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = findList(picker.getWindow().getDecorView());
        // Position 1 shows as 女, and the save sends it as sex "0".
        options.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        info.findViewById(R.id.tv_area).performClick();
        IntentForResult area = shadowOf(info).getNextStartedActivityForResult();
        SelectAreaActivity provinces = Robolectric.buildActivity(SelectAreaActivity.class, area.intent).setup().get();
        // Province 0, then city 0, then region 1 of memberinfo.json's areas yields the area
        // asserted below.
        IntentForResult city = pick(provinces, 0);
        SelectArea2Activity cities = Robolectric.buildActivity(SelectArea2Activity.class, city.intent).setup().get();
        IntentForResult region = pick(cities, 0);
        SelectArea3Activity regions = Robolectric.buildActivity(SelectArea3Activity.class, region.intent).setup().get();
        pick(regions, 1);
        // Results are passed back innermost first. Each screen's result exists only after it has
        // received the result of the screen it opened.
        shadowOf(cities).receiveResult(region.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        shadowOf(provinces).receiveResult(city.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(info).receiveResult(area.intent, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        // Shown space-separated but sent comma-separated in the save.
        assertEquals("广东省 深圳市 福田区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());

        info.findViewById(R.id.tv_toolbar_right).performClick();
        SettingsTest.confirm(info);
        waitUntil(info::isFinishing);
        assertEquals("新名字", lastEdit().param("nickname"));
        assertEquals("广东省,深圳市,福田区", lastEdit().param("area"));
        assertEquals("0", lastEdit().param("sex"));
        TextView mineName = mineTab().getView().findViewById(R.id.tv_nickname);
        waitUntil(() -> "新名字".contentEquals(mineName.getText()));
    }

    /** A photo file is uploaded and its address saved as the member's face. */
    @Test
    public void uploadedAvatarIsSavedAsFace() throws Exception {
        MemberInfoActivity info = openMemberInfo();
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Calls the presenter directly, skipping the photo picker; the file's three bytes are
        // arbitrary.
        info.presenter.uploadFile(photo.getPath());
        waitUntil(() -> lastEdit() != null);

        // Exactly one upload request, carrying exactly one file.
        assertEquals(1, server.requests().stream().filter(r -> r.route.endsWith("/upload_save") && r.files.size() == 1).count());
        assertEquals(true, lastEdit().param("face").endsWith(photo.getName()));
        // Saving the face does not close the screen.
        assertFalse(info.isFinishing());
    }

    /** A member without a nickname: the mine tab shows no name, and saving sends no nickname rather than the placeholder 请设置. */
    @Test
    public void memberWithoutNicknameSavesNoPlaceholderName() throws Exception {
        // Replaces the server with another data file; stopServer stops the new one after the test.
        server.stop();
        server = TestSupport.startServerWithUser("memberinfo-unnamed.json");
        MemberInfoActivity info = openMemberInfo();
        assertEquals("", ((TextView) mineTab().getView().findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("请设置", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        info.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(info::isFinishing);
        assertEquals("", lastEdit().param("nickname"));
    }

    /** A nickname the server refuses is not saved: its message is shown and the screen stays. */
    @Test
    public void refusedSaveKeepsScreen() throws Exception {
        server.stop();
        server = TestSupport.startServerWithUser("memberinfo-refused.json");
        MemberInfoActivity info = openMemberInfo();
        ((TextView) info.findViewById(R.id.tv_nickname)).setText("别名");
        info.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(() -> "昵称已被使用".equals(toastText()));
        assertFalse(info.isFinishing());
    }

    private MemberInfoActivity openMemberInfo() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = SettingsTest.openSettings(main, server);
        settings.findViewById(R.id.ll_member_info).performClick();
        Intent opened = startedActivity(MemberInfoActivity.class);
        return Robolectric.buildActivity(MemberInfoActivity.class, opened).setup().get();
    }

    /** Waits for the screen's areas, taps the one at this place; what that screen starts next, if anything. */
    private static IntentForResult pick(Activity screen, int position) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rcv);
        waitUntil(() -> list.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        ((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) screen).onItemClick(null, null, position);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Depth-first search that returns the first ListView found, or null when none exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last edit request in the order the server received them, or null before any; the wait
     * after the upload relies on that null.
     */
    private StandInRequest lastEdit() {
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.endsWith("/yz_member_edit")) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Null when the main screen has no MineHomeFragment attached.
     */
    private MineHomeFragment mineTab() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineHomeFragment) {
                return (MineHomeFragment) fragment;
            }
        }
        return null;
    }
}
