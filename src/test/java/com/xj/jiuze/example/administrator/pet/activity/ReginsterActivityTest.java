/*
 * Exercises the sign-up screen against the test server. The first test asks for a code and reads
 * the code the server recorded for the phone. It waits for the countdown label, fills the form,
 * and proves the account can log in. The second test walks the validation toasts in their fixed
 * order, one missing field at a time, then checks that a wrong code and a too-short phone are
 * refused. The third test follows the agreement link into HFiveActivity.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.xj.jiuze.example.administrator.pet.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReginsterActivityTest extends AppTestBase {

    /**
     * Drains the main looper after the tap so the toast or countdown it posts can be read straight
     * away.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersWithTheTextedCodeSoTheUserCanLogIn() throws Exception {
        ReginsterActivity activity = Robolectric.buildActivity(ReginsterActivity.class).setup().get();
        activity.etPhone.setText("13800000021");
        click(activity.tvSend);
        // The server keeps the last code it sent per phone; the test waits until one exists and
        // then types it in.
        waitUntil(() -> server.lastCode("13800000021") != null);
        // The send button's label switching to the countdown shows that the request succeeded on
        // the screen's side.
        waitUntil(() -> activity.tvSend.getText().toString().startsWith("倒计时"));
        activity.etCode.setText(server.lastCode("13800000021"));
        activity.etPsd.setText("secret");
        activity.etPsd2.setText("secret");
        activity.check.setChecked(true);
        click(activity.tvRegister);
        waitUntil(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the chosen password succeeding proves the account was created.
        assertEquals(true, api("login", "tel", "13800000021", "password", "secret").getBoolean("status"));
    }

    @Test
    public void checksEachFieldInOrderAndAWrongCode() throws Exception {
        ReginsterActivity activity = Robolectric.buildActivity(ReginsterActivity.class).setup().get();
        String[] expected = {"请输入手机号", "请输入验证码", "请输入密码", "请确认密码", "两次密码不一致", "请接受用户协议"};
        // fill[i] supplies exactly the field whose absence expected[i] reports; for example, at
        // i=3 etPsd2 becomes "other", so the click at i=4 reports the mismatch, and then fill[4]
        // corrects it.
        Runnable[] fill = {
                () -> activity.etPhone.setText("13800000022"), () -> activity.etCode.setText("000000"),
                () -> activity.etPsd.setText("secret"), () -> activity.etPsd2.setText("other"),
                () -> activity.etPsd2.setText("secret"), () -> activity.check.setChecked(true)};
        for (int i = 0; i < expected.length; i++) {
            click(activity.tvRegister);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // Every field is now set, but the code "000000" was never sent, so the server's refusal
        // arrives asynchronously.
        click(activity.tvRegister);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // a number too short to be a phone number is refused before a code is asked for
        activity.etPhone.setText("12345");
        click(activity.tvSend);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The refused number starts no countdown, so the send button stays clickable.
        assertEquals(true, activity.tvSend.isClickable());
    }

    @Test
    public void theAgreementOpensItsPage() {
        ReginsterActivity activity = Robolectric.buildActivity(ReginsterActivity.class).setup().get();
        click(activity.tvXY);
        // The agreement link starts HFiveActivity, carrying a title and a url in its extras.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HFiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("善宠用户协议", page.getStringExtra("title"));
        // Building HFiveActivity from that same intent shows that it displays the title and loads
        // exactly the passed url.
        HFiveActivity h5 = Robolectric.buildActivity(HFiveActivity.class, page).setup().get();
        assertEquals("善宠用户协议", ((android.widget.TextView) h5.findViewById(com.xj.jiuze.example.administrator.pet.R.id.tvTitle)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) h5.findViewById(com.xj.jiuze.example.administrator.pet.R.id.webView)).getLastLoadedUrl());
    }
}
