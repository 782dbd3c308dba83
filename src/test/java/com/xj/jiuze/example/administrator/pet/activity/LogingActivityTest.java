/*
 * Tests the login screen. A correct login stores the phone number under LocalData key "" and the
 * uid under key "0", then finishes the screen. Empty fields are rejected on the screen, phone
 * first and then password. A wrong password shows the server's message, and links start
 * registration and password recovery.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogingActivityTest extends AppTestBase {

    @Test
    public void logsInAndStoresTheAccountAndUid() throws Exception {
        String uid = newUser("13800000011", "secret");
        LogingActivity activity = Robolectric.buildActivity(LogingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000011");
        ((EditText) activity.findViewById(R.id.etPsd)).setText("secret");
        activity.findViewById(R.id.tvLogin).performClick();
        // isFinishing turns true only after the login answer has arrived.
        waitUntil(activity::isFinishing);
        assertEquals("13800000011", new LocalData().GetStringData(activity, ""));
        assertEquals(uid, new LocalData().GetStringData(activity, "0"));
    }

    @Test
    public void checksTheFieldsAndShowsTheServersReason() throws Exception {
        newUser("13800000012", "secret");
        LogingActivity activity = Robolectric.buildActivity(LogingActivity.class).setup().get();
        activity.findViewById(R.id.tvLogin).performClick();
        // Checked before any request, so the toast is there without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000012");
        activity.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etPsd)).setText("wrong");
        activity.findViewById(R.id.tvLogin).performClick();
        // This message comes from the server's answer, so it needs waitUntil.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", new LocalData().GetStringData(activity, "0"));
    }

    @Test
    public void linksToRegisterAndPasswordRecovery() {
        LogingActivity activity = Robolectric.buildActivity(LogingActivity.class).setup().get();
        activity.findViewById(R.id.tvRegister).performClick();
        assertEquals(ReginsterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tvForget).performClick();
        Intent forget = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        // ForgetActivity learns its title from this extra.
        assertEquals("找回密码", forget.getStringExtra("title"));
    }
}
