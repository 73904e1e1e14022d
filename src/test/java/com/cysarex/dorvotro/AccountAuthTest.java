package com.cysarex.dorvotro;

import android.content.Intent;

import com.cysarex.dorvotro_module_empower.alipay.view.AlipayBindManageActivity;
import com.cysarex.dorvotro_module_empower.douyin.view.DouYinEntryActivity;
import com.cysarex.dorvotro_module_empower.manage.control.DouyinEmpowerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.empower.manage.EmpowerManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Authorising a Douyin account (DouyinEmpowerControl through EmpowerManage) over the Douyin SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthTest {

    /** Douyin's answer reaches the empower module's entry, which tells the listener that the authorisation failed. */
    @Test
    public void cancelledDouyinAuthorisationIsReportedAsFailed() {
        // AlipayBindManageActivity serves as the host Activity handed to the control.
        AlipayBindManageActivity host = Robolectric.buildActivity(AlipayBindManageActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        EmpowerManage.Companion.getInstance().builder()
                .control(new DouyinEmpowerControl(host), (type, success, message) -> results.add(type + " " + success + " " + message))
                .start();
        // The Intent that the authorisation started toward DouYinEntryActivity; building the entry
        // from it delivers Douyin's answer.
        Intent answer = TestSupport.startedActivity(DouYinEntryActivity.class);
        assertNotNull("Douyin's answer delivered", answer);

        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup().get();
        // The listener must be called exactly once, with the type, success false and the message.
        assertEquals("[DOUYIN false 授权失败]", results.toString());
        // The entry closes itself after passing the answer on.
        assertEquals(true, entry.isFinishing());
    }
}
