/*
 * Drives the Mine tab of the main screen. A helper saves the log-in data, opens the tab and waits
 * until the fragment has its profile; the tests then check what the profile shows and which screen
 * each row starts. One test uses a new user with an unread letter and no team. The other logs in
 * an existing account that has a team row and toggles the eye-care overlay.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.MainActivity;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.FollowActivity;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.PersonalActivity;
import com.xj.jiuze.example.administrator.pet.activity.PetActivity;
import com.xj.jiuze.example.administrator.pet.activity.PrivateLetterListActivity;
import com.xj.jiuze.example.administrator.pet.activity.SearchActivity;
import com.xj.jiuze.example.administrator.pet.activity.SetActivity;
import com.xj.jiuze.example.administrator.pet.activity.SystemMessageActivity;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestBase {

    /** Logs the user in as the log-in screen does, opens the Mine tab and waits for the profile. */
    static MineFragment openMine(String tel, String uid) throws Exception {
        // Both values are saved before MainActivity is built, so the tab finds the logged-in user
        // when it first loads.
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "", tel);
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rlMine).performClick();
        // Idling runs the pending fragment transaction from the tab switch, so MineFragment is in
        // the fragment manager before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment fragment = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) fragment = (MineFragment) f;
        }
        // Copied to a local that is never reassigned, because the lambda cannot capture fragment,
        // which the loop assigns.
        MineFragment mine = fragment;
        // A non-null type is taken as the sign that the profile has been handled, so the labels
        // read afterwards are filled.
        waitUntil(() -> mine.type != null);
        return mine;
    }

    /**
     * Clicks a view, runs what the click posted, and returns the next started intent, or null if
     * there is none. Each call takes one intent off the activity's queue, so clicks and calls must
     * pair one for one.
     */
    private static Intent clickRow(MineFragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mine.getActivity()).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndOpensEachRow() throws Exception {
        String uid = newUser("13800000071", "secret");
        String other = newUser("13800000072", "secret");
        // Another user sends this one a letter first, so the unread red point must be visible once
        // the profile loads.
        api("private_letter", "uid", other, "send_uid", uid, "content", "你好");
        MineFragment mine = openMine("13800000071", uid);
        assertEquals("用户0071", mine.tvName.getText().toString());
        assertEquals("未设置", mine.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, mine.ivRedPoint.getVisibility());
        // A new user has no team row; the association account in the other test shows it.
        assertEquals(View.GONE, mine.llTeam.getVisibility());
        assertEquals("13800000071", new LocalData().GetStringData(mine.getContext(), "tel"));

        assertEquals(PersonalActivity.class.getName(), clickRow(mine, R.id.ivHead).getComponent().getClassName());
        assertEquals(PrivateLetterListActivity.class.getName(), clickRow(mine, R.id.llSX).getComponent().getClassName());
        assertEquals(FollowActivity.class.getName(), clickRow(mine, R.id.llGZ).getComponent().getClassName());
        Intent pets = clickRow(mine, R.id.llPet);
        assertEquals(PetActivity.class.getName(), pets.getComponent().getClassName());
        assertEquals("mine", pets.getStringExtra("xxx"));
        assertEquals(SearchActivity.class.getName(), clickRow(mine, R.id.llFind).getComponent().getClassName());
        assertEquals(SystemMessageActivity.class.getName(), clickRow(mine, R.id.llXtMessage).getComponent().getClassName());
        Intent set = clickRow(mine, R.id.llSet);
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("1", set.getStringExtra("TYPE"));
        Intent page = clickRow(mine, R.id.llContact);
        assertEquals(HFiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("联系我们", page.getStringExtra("title"));
        // The VIP row is checked by its coming-soon toast, not by an intent, so the returned value
        // is ignored.
        clickRow(mine, R.id.llVip);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // a profile that arrives after the screen is gone is dropped
        org.robolectric.android.controller.ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab is opened and its transaction run at once, so the profile request is under way
        // when the screen is destroyed.
        gone.get().findViewById(R.id.rlMine).performClick();
        gone.get().getSupportFragmentManager().executePendingTransactions();
        gone.pause().stop().destroy();
        // About a second of idling lets the late answer arrive after destruction; the test passes
        // as long as handling it throws nothing.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAssociationPresidentManagesItsTeamAndTheEyeCareModeToggles() throws Exception {
        // An existing account logged in through the API, which the test expects to show team
        // management.
        String uid = api("login", "tel", "13900000004", "password", "123456").getJSONObject("data").getString("uid");
        MineFragment mine = openMine("13900000004", uid);
        assertEquals(View.VISIBLE, mine.llTeam.getVisibility());
        assertEquals("团体管理", mine.tvTeam.getText().toString());

        // The window roots are counted first: turning eye care on must add exactly one window and
        // turning it off must remove it again.
        int windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames().length;
        clickRow(mine, R.id.rlEye);
        assertEquals(windows + 1, android.view.WindowManagerGlobal.getInstance().getViewRootNames().length);
        clickRow(mine, R.id.rlEye);
        assertEquals(windows, android.view.WindowManagerGlobal.getInstance().getViewRootNames().length);
    }
}
