/*
 * Covers the settings screen and the account screens it opens. The login helper creates a user on
 * the test server and stores the phone and the uid in LocalData, as a signed-in device would. The
 * settings helper builds SetActivity with a TYPE extra that decides which rows show. Each test
 * drives one flow: the row routing per TYPE, logout, feedback, the blacklist, changing the phone,
 * resetting a password, and cancelling the account. Server-side effects are checked through api,
 * usually by trying to log in.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.MainActivity;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the account screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Idles the main looper after the tap so that dialogs, toasts and started intents exist when
     * the test reads them.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores the phone under key "" and the uid under key "0"; the change-phone and cancellation
     * tests read these same entries back.
     */
    private static String login(String tel) throws Exception {
        String uid = newUser(tel, "secret");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "", tel);
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        return uid;
    }

    private static SetActivity settings(String type) {
        // TYPE picks the row set: "1" is used as ordinary, "2" as merchant and "4" as association
        // below.
        return Robolectric.buildActivity(SetActivity.class, new Intent().putExtra("TYPE", type)).setup().get();
    }

    /**
     * Each call consumes the next started intent, so each row's intent must be read right after
     * its own tap.
     */
    private static Intent open(android.app.Activity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTypeShowsItsRowsAndEachRowOpensItsScreen() {
        SetActivity ordinary = settings("1");
        assertEquals(View.GONE, ordinary.rlSignature.getVisibility());
        assertEquals(View.VISIBLE, ordinary.llSJRZ.getVisibility());
        assertEquals(PersonalActivity.class.getName(), open(ordinary, R.id.rlPersonal).getComponent().getClassName());
        assertEquals(BlackListActivity.class.getName(), open(ordinary, R.id.rlBlackList).getComponent().getClassName());
        assertEquals(ChangePhoneActivity.class.getName(), open(ordinary, R.id.rlChangePhone).getComponent().getClassName());
        // Rows that open web pages are told apart by the title extra rather than by the target
        // class.
        assertEquals("修改密码", open(ordinary, R.id.rlChangePsd).getStringExtra("title"));
        assertEquals("善宠法律条款", open(ordinary, R.id.rlLaw).getStringExtra("title"));
        assertEquals("使用说明", open(ordinary, R.id.rlUse).getStringExtra("title"));
        assertEquals("商家申请认证", open(ordinary, R.id.llSJRZ).getStringExtra("title"));
        assertEquals(CancellationActivity.class.getName(), open(ordinary, R.id.rlCancellation).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(ordinary, R.id.rlFeedBack).getComponent().getClassName());

        SetActivity merchant = settings("2");
        // Type "2" hides rlCloud, and its signature row opens EditActivity; type "4" relabels that
        // row and opens EditAssociationActivity instead.
        assertEquals(View.GONE, merchant.rlCloud.getVisibility());
        assertEquals(EditActivity.class.getName(), open(merchant, R.id.rlSignature).getComponent().getClassName());
        SetActivity association = settings("4");
        assertEquals(View.VISIBLE, association.rlSignature.getVisibility());
        assertEquals("团体编辑", association.tvSignature.getText().toString());
        assertEquals(EditAssociationActivity.class.getName(), open(association, R.id.rlSignature).getComponent().getClassName());

        AuthenticationActivity authentication = Robolectric.buildActivity(AuthenticationActivity.class, new Intent().putExtra("TYPE", "2")).setup().get();
        assertEquals(View.GONE, authentication.rlCloud.getVisibility());
        assertEquals("团体申请认证", open(authentication, R.id.llXHRZ).getStringExtra("title"));
    }

    @Test
    public void loggingOutClearsTheAccountSoTheTabsAskForALogin() throws Exception {
        login("13800000101");
        SetActivity activity = settings("1");
        click(activity.findViewById(R.id.rlExit));
        // Logout asks for confirmation first; only the positive button clears the account and
        // returns to MainActivity.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A fresh MainActivity finds no stored account, so the mine tab sends the user to
        // LogingActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rlMine));
        assertEquals(LogingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        login("13800000102");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(activity.tvUpData);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        activity.etContent.setText("很好用");
        click(activity.tvUpData);
        waitUntil(activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBlacklistListsAndRemoves() throws Exception {
        String me = login("13800000103");
        String other = newUser("13800000104", "secret");
        // Seeds one blacklisted user on the server so the list loads with exactly one row.
        api("set_blacklist", "uid", me, "list_staff", other);
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lvBlack);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Builds the row view from the adapter and taps its delete control; after the server
        // answers, the list reloads empty.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tvDel));
        waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneIsChangedWithTheNewPhonesCode() throws Exception {
        login("13800000105");
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        click(activity.findViewById(R.id.tvSend));
        // Sending with no phone is refused; confirming with a phone but no code is refused next.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        activity.etPhone.setText("13800000106");
        click(activity.findViewById(R.id.tvSure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvSend));
        waitUntil(() -> server.lastCode("13800000106") != null);
        // Picks a code that is sure to differ from the real one: if the server sent 000000 it
        // types 111111, otherwise 000000.
        activity.etCode.setText("000000".equals(server.lastCode("13800000106")) ? "111111" : "000000");
        click(activity.findViewById(R.id.tvSure));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        activity.etCode.setText(server.lastCode("13800000106"));
        click(activity.findViewById(R.id.tvSure));
        waitUntil(activity::isFinishing);
        // On success, the phone entry stored by login now holds the new number, and the server
        // accepts it for login.
        assertEquals("13800000106", new LocalData().GetStringData(activity, ""));
        assertTrue(api("login", "tel", "13800000106", "password", "secret").getBoolean("status"));
    }

    @Test
    public void aForgottenPasswordIsReset() throws Exception {
        newUser("13800000107", "old");
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class, new Intent().putExtra("title", "找回密码")).setup().get();
        assertEquals("找回密码", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        activity.etPhone.setText("13800000107");
        click(activity.findViewById(R.id.tvSend));
        waitUntil(() -> server.lastCode("13800000107") != null);
        // The countdown starts at 60 seconds once the code is sent.
        waitUntil(() -> activity.tvSend.getText().toString().equals("倒计时 60 秒"));
        // a refused code leaves the one count down running; the code can be asked again once it ends
        activity.etCode.setText("000000".equals(server.lastCode("13800000107")) ? "111111" : "000000");
        ((EditText) activity.findViewById(R.id.etPsd)).setText("new");
        ((EditText) activity.findViewById(R.id.etPsd2)).setText("other");
        click(activity.findViewById(R.id.tvSure));
        // The password mismatch is caught locally, before the wrong code reaches the server.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etPsd2)).setText("new");
        click(activity.findViewById(R.id.tvSure));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // While the countdown runs, the send button cannot be tapped again.
        assertFalse(activity.tvSend.isClickable());
        // Advancing 61 seconds passes the 60-second countdown, after which the button's label
        // offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("重新获取", activity.tvSend.getText().toString());
        click(activity.tvSend);
        // A second request restarts the countdown from 60, and the newest code recorded by the
        // server is typed in.
        waitUntil(() -> activity.tvSend.getText().toString().equals("倒计时 60 秒"));
        activity.etCode.setText(server.lastCode("13800000107"));
        click(activity.findViewById(R.id.tvSure));
        waitUntil(activity::isFinishing);
        // The password "new" logging in shows that the reset reached the server.
        assertTrue(api("login", "tel", "13800000107", "password", "new").getBoolean("status"));
    }

    @Test
    public void cancellingTheAccountRemovesItAndLogsOut() throws Exception {
        login("13800000108");
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        activity.etPhone.setText("13800000108");
        click(activity.findViewById(R.id.tvSend));
        waitUntil(() -> server.lastCode("13800000108") != null);
        activity.etCode.setText(server.lastCode("13800000108"));
        click(activity.findViewById(R.id.tvSure));
        waitUntil(activity::isFinishing);
        // Cancelling empties both LocalData entries that login stored and sends the user back to
        // MainActivity.
        assertEquals("", new LocalData().GetStringData(activity, ""));
        assertEquals("", new LocalData().GetStringData(activity, "0"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server no longer accepts the account's credentials.
        assertFalse(api("login", "tel", "13800000108", "password", "secret").getBoolean("status"));
    }
}
