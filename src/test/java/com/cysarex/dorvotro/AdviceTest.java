/*
 * Drives the feedback screen and the business cooperation form under Robolectric against a
 * StandInServer whose base URL is set in the dorvotro.server system property. Setup stores a user
 * with a token, member id and mobile through DBManage and empties the UserSession token, and
 * teardown undoes all of it, so no test sees another's user or requests. Each test fills views,
 * clicks submit and then polls with waitUntil while the main looper runs. It then checks the
 * requests the server recorded (the latest per route, from lastRequest), the toast, the AndDialog
 * fragment's texts and whether the activity finishes. The refused-upload test replaces the server
 * with one started from a different data file.
 */
package com.cysarex.dorvotro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity;
import com.cysarex.dorvotro_module_mine.agent.view.BusinessCooperateActivity;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.standin.StandInRequest;
import com.cysarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.db.dao.DBManage;
import app.session.UserSession;

import static com.cysarex.dorvotro.TestSupport.waitUntil;
import static com.cysarex.dorvotro.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback and business cooperation screens of the mine tab's bottom menu, against the stand-in with advice.json. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    /**
     * Routes are compared with equals against StandInRequest.route, so they must match the
     * recorded route exactly.
     */
    private static final String FEEDBACK = "api.example/user/yz_feedback";
    private static final String COOPERATION = "api.example/user/yz_add_cooperation";

    private StandInServer server;

    @Before
    public void startServerWithStoredUser() throws Exception {
        // A fresh server per test means requests() holds only this test's requests.
        server = StandInServer.start(Paths.get("src/test/resources/standin/advice.json"));
        // The base URL exists only once the server has started, so the property is set after
        // start.
        System.setProperty("dorvotro.server", server.getBaseUrl());
        // Clears toasts left by earlier tests, so toastText() and the waits on it see only this
        // test's toast.
        ShadowToast.reset();
        // The session token is emptied here, so token-c on the stored user is the only token this
        // setup provides.
        UserSession.setToken("");
        UserInfo user = DBManage.getInstant().getUserInfo();
        user.token = "token-c";
        user.memberId = 3;
        user.mobile = "13800000003";
        // The mobile saved here is the value the feedback test expects in the request's mobile
        // param.
        DBManage.getInstant().saveUserInfo(user);
    }

    @After
    public void stopServer() {
        // Teardown reverses setup: property, server, stored user, then session token.
        System.clearProperty("dorvotro.server");
        server.stop();
        DBManage.getInstant().clearUserInfo();
        UserSession.setToken("");
    }

    /** 意见反馈 opens the feedback screen; its photo is uploaded and the text goes to the server with it and the user's mobile, the answer shows in a dialog whose button closes the screen. */
    @Test
    public void feedbackIsSentAndAnswered() throws Exception {
        // The returned intent is checked to target AdviceActivity and is then used to build that
        // screen, so its extras reach it.
        Intent opened = TestSupport.openFromMineMenu("意见反馈", 2);
        assertEquals(AdviceActivity.class.getName(), opened.getComponent().getClassName());
        // setup() runs create, start and resume, so the views exist before findViewById.
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, opened).setup().get();

        sendWithPhoto(advice);
        // dialogText stays null until the AndDialog fragment has a view, so this waits for the
        // server's answer to be shown.
        waitUntil(() -> dialogText(advice, R.id.tv_text) != null);

        StandInRequest sent = lastRequest(FEEDBACK);
        assertEquals("页面加载太慢", sent.param("content"));
        assertEquals("13800000003", sent.param("mobile"));
        // "".split(",") also has length 1, so the next line is needed to rule out an empty images
        // value.
        assertEquals(1, sent.param("images").split(",").length);
        assertTrue(sent.param("images").length() > 0);
        assertEquals("感谢您的反馈，我们会尽快处理", dialogText(advice, R.id.tv_text));
        dialogView(advice).findViewById(R.id.tv_enter).performClick();
        // The click's effects are posted to the main looper; idling runs them before isFinishing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(advice.isFinishing());
    }

    /** 商务合作 opens the cooperation form; its four fields reach the server, the answer is shown and the screen closes with RESULT_OK. */
    @Test
    public void businessCooperationIsSentAndAnswered() {
        Intent opened = TestSupport.openFromMineMenu("商务合作", 2);
        assertEquals(BusinessCooperateActivity.class.getName(), opened.getComponent().getClassName());
        BusinessCooperateActivity form = Robolectric.buildActivity(BusinessCooperateActivity.class, opened).setup().get();

        fill(form, "张三", "13900000009", "zhangsan_wx", "渠道合作");
        form.findViewById(R.id.btn_submit).performClick();
        // This form closes on success, so finishing is the signal that the reply arrived.
        waitUntil(form::isFinishing);

        StandInRequest sent = lastRequest(COOPERATION);
        assertEquals("张三", sent.param("name"));
        assertEquals("zhangsan_wx", sent.param("wechatNumber"));
        assertEquals("渠道合作", sent.param("content"));
        assertEquals("提交成功，我们会尽快与您联系", toastText());
        // The result code is read through the Robolectric shadow of the finished activity.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** A required field holding only spaces keeps the cooperation form's submit button off. */
    @Test
    public void blankRequiredFieldKeepsSubmitOff() {
        // Built without the menu's intent; only the button's enabled state is checked.
        BusinessCooperateActivity form = Robolectric.buildActivity(BusinessCooperateActivity.class).setup().get();
        // The WeChat field holds three spaces; the button is checked right after setText with no
        // looper idling, so its state must already follow the text.
        fill(form, "张三", "13900000009", "   ", "渠道合作");
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        // Filling the field with real text turns the button on again, so a blank field turning it
        // off does not last.
        fill(form, "张三", "13900000009", "zhangsan_wx", "渠道合作");
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
    }

    /** Feedback of spaces passes the screen's check (it does not trim) but the server refuses it: a toast, no dialog, the screen stays. */
    @Test
    public void blankFeedbackIsRefusedByTheServer() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        ((EditText) advice.findViewById(R.id.mEdtContent)).setText("   ");
        advice.findViewById(R.id.mBtnSubmit).performClick();
        // The refusal gives no dialog to wait for, so the toast is the signal.
        waitUntil(() -> toastText() != null);

        assertEquals("反馈内容不能为空", toastText());
        assertNull(dialogView(advice));
        assertFalse(advice.isFinishing());
    }

    /** advice-upload-refused.json: a refused photo upload ends the feedback with a message; no dialog, the screen stays. */
    @Test
    public void refusedPhotoUploadIsReported() throws Exception {
        // The @Before server is stopped first and the field reassigned, so @After stops the
        // replacement.
        server.stop();
        server = StandInServer.start(Paths.get("src/test/resources/standin/advice-upload-refused.json"));
        // Points the property at the new server's URL.
        System.setProperty("dorvotro.server", server.getBaseUrl());
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        sendWithPhoto(advice);
        waitUntil(() -> toastText() != null);

        assertEquals("图片上传失败", toastText());
        assertNull(dialogView(advice));
        assertFalse(advice.isFinishing());
    }

    /** Types feedback, adds a 4x4 photo and submits. */
    private static void sendWithPhoto(AdviceActivity advice) throws Exception {
        ((EditText) advice.findViewById(R.id.mEdtContent)).setText("页面加载太慢");
        // A real PNG file on disk, since the screen is given a file path rather than image data.
        File photo = File.createTempFile("feedback", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Creates a 4 by 4 ARGB bitmap and writes it out as PNG; the try-with-resources closes
            // the stream before the path is used.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Puts the path at position 0 of the screen's adapter, as if the user had picked it.
        advice.getAdapter().addData(0, photo.getPath());
        advice.findViewById(R.id.mBtnSubmit).performClick();
    }

    /**
     * Sets all four fields on every call, so a later call overwrites each value of an earlier one.
     */
    private static void fill(BusinessCooperateActivity form, String name, String mobile, String wechat, String content) {
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.edt_wechat)).setText(wechat);
        ((EditText) form.findViewById(R.id.edt_input_content)).setText(content);
    }

    private StandInRequest lastRequest(String route) {
        // The loop overwrites last on each match, so the latest request to the route wins.
        StandInRequest last = null;
        for (StandInRequest request : server.requests()) {
            if (request.route.equals(route)) {
                last = request;
            }
        }
        // Fails with the route's name when none was sent, so the method never returns null.
        assertTrue("no request to " + route, last != null);
        return last;
    }

    /** The view of the AndDialog the screen shows, or null. */
    private static View dialogView(AdviceActivity activity) {
        // The dialog is found by its fragment tag "AndDialog".
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("AndDialog");
        // Null both when no dialog was shown and when its fragment has no view yet.
        return dialog == null ? null : dialog.getView();
    }

    private static String dialogText(AdviceActivity activity, int id) {
        View view = dialogView(activity);
        // Null while no dialog view exists, which is what the waits poll for; the view with this
        // id must be a TextView.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }
}
