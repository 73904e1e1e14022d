package com.cysarex.dorvotro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.dorvotro_module_mine.permission.view.SystemPermissionActivity;
import com.cysarex.dorvotro_module_mine.settings.view.SecrectActivity;
import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity;
import com.cysarex.module_member.secret.view.PermissionControlActivity;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.cysarex.dorvotro.TestSupport.startedActivity;
import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings' 隐私 row: the system permissions and their control screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private StandInServer server;
    /**
     * Set by openStorageControl so a test can hand the control screen's result back to it.
     */
    private SystemPermissionActivity system;
    /**
     * The intent the storage row started; receiveResult needs it to match the request.
     */
    private Intent opened;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServerWithUser("settings.json");
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Camera granted, storage not: storage's screen asks for it, and once granted the list shows it on. */
    @Test
    public void grantingStorageTurnsItsRowOn() {
        PermissionControlActivity control = openStorageControl();
        // Storage is granted only after the control screen has shown its request button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The click checks the permission again and switches to the manage text.
        control.findViewById(R.id.btn_permission).performClick();
        TextView manage = control.findViewById(R.id.tv_permission_control);
        assertEquals(View.VISIBLE, manage.getVisibility());
        assertEquals(View.GONE, control.findViewById(R.id.btn_permission).getVisibility());
        assertEquals("管理存储权限", manage.getText().toString());

        // Going back with the permission granted sets RESULT_OK.
        control.onBackPressed();
        ShadowActivity shadowControl = shadowOf(control);
        assertEquals(Activity.RESULT_OK, shadowControl.getResultCode());
        // The result is not delivered to the list on its own, so it is handed over here.
        shadowOf(system).receiveResult(opened, shadowControl.getResultCode(), shadowControl.getResultIntent());
        LinearLayout rows = system.findViewById(R.id.ll_permission);
        // The list rebuilds its rows, and storage now reads as on.
        waitUntil(() -> rows.getChildCount() == 2 && "存储权限    已开启".contentEquals(((TextView) rows.getChildAt(0)).getText()));
    }

    /** Storage refused with no prompt left to show: the refuse dialog offers the settings; nothing changes. */
    @Test
    public void refusedStorageKeepsRequestButton() {
        PermissionControlActivity control = openStorageControl();
        // Storage is not granted here, so the click ends in the refuse dialog.
        control.findViewById(R.id.btn_permission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, control.findViewById(R.id.btn_permission).getVisibility());
        control.onBackPressed();
        // Nothing changed, so the screen returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(control).getResultCode());
    }

    /** Settings → 隐私 → 系统权限 with camera granted, then the storage row's control screen. */
    private PermissionControlActivity openStorageControl() {
        // Camera is granted before the list is built, so its row reads "已开启".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingsActivity settings = SettingsTest.openSettings(Robolectric.buildActivity(MainActivity.class).setup().get(), server);
        settings.findViewById(R.id.tv_secrect).performClick();
        SecrectActivity secrect = Robolectric.buildActivity(SecrectActivity.class, startedActivity(SecrectActivity.class)).setup().get();
        secrect.findViewById(R.id.ll_stystem_permission).performClick();
        system = Robolectric.buildActivity(SystemPermissionActivity.class, startedActivity(SystemPermissionActivity.class)).setup().get();
        LinearLayout rows = system.findViewById(R.id.ll_permission);
        waitUntil(() -> rows.getChildCount() == 2);
        // Storage is listed first and camera second.
        assertEquals("存储权限    去设置", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("相机权限    已开启", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(0).performClick();
        // The list starts the control screen for a result; the intent is kept so the result can be
        // returned.
        opened = shadowOf(system).getNextStartedActivityForResult().intent;
        PermissionControlActivity control = Robolectric.buildActivity(PermissionControlActivity.class, opened).setup().get();
        // The request button shows because storage is not granted yet.
        assertEquals(View.VISIBLE, control.findViewById(R.id.btn_permission).getVisibility());
        return control;
    }
}
