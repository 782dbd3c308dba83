/*
 * Tests the main screen against PetServer: the Home feed and its paging, what a feed row opens,
 * the network-error toast, and tabs that need a stored login. It also covers the back-key warning
 * and which fragment shows after recreation. Each test seeds the server through api and newUser,
 * builds MainActivity with Robolectric, and uses waitUntil so HttpHelper's answers reach the
 * screen before it asserts. The helpers below find the list, give it a fixed small size so it can
 * scroll, and find the fragment visible in R.id.content.
 */
package com.xj.jiuze.example.administrator.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.activity.LogingActivity;
import com.xj.jiuze.example.administrator.pet.activity.PlayActivity;
import com.xj.jiuze.example.administrator.pet.activity.ShotActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.fragment.HomeFragment;
import com.xj.jiuze.example.administrator.pet.fragment.MineFragment;
import com.xj.jiuze.example.administrator.pet.fragment.MoreFragment;
import com.xj.jiuze.example.administrator.pet.fragment.WorksFragment;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeWithTheWorksTheServerHoldsAndARowPlaysTheWork() throws Exception {
        String uid = newUser("13800000001", "secret");
        api("upload_works", "uid", uid, "words", "我家猫", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "9");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Home is selected at start without any click.
        assertTrue(activity.ivHome.isSelected());
        // The RecyclerView may be R.id.recyclerView itself or nested inside it; findRecycler
        // handles both.
        RecyclerView list = laidOut(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Until it is measured and laid out, the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        layout(list);
        // The name comes from the server's user record, since newUser sends no name.
        assertEquals("用户0001", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // An image work carries an empty video extra, and PlayActivity then shows the banner and
        // hides the player.
        assertEquals("", play.getStringExtra("video"));
        PlayActivity playActivity = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertEquals(View.VISIBLE, playActivity.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, playActivity.findViewById(R.id.mp_video).getVisibility());

        // a video work plays in the player alone
        org.robolectric.android.controller.ActivityController<PlayActivity> videoScreen = Robolectric.buildActivity(PlayActivity.class, new Intent(play).putExtra("video", "http://203.0.113.10/petapp/Uploads/v.mp4")).setup();
        PlayActivity video = videoScreen.get();
        assertEquals(View.VISIBLE, video.findViewById(R.id.mp_video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.banner).getVisibility());
        // JZVideoPlayerManager keeps one current player for the whole process. These checks track
        // which view holds it.
        assertEquals(video.findViewById(R.id.mp_video), cn.jzvd.JZVideoPlayerManager.getCurrentJzvd());
        // leaving the screen releases the player, and coming back plays again
        videoScreen.pause().stop();
        // After pause and stop, no player is current.
        assertEquals(null, cn.jzvd.JZVideoPlayerManager.getCurrentJzvd());
        videoScreen.start().resume();
        // Starting the same controller again makes the same view current again.
        assertEquals(video.findViewById(R.id.mp_video), cn.jzvd.JZVideoPlayerManager.getCurrentJzvd());
        videoScreen.pause().stop().destroy();
        // Nothing is left registered once the screen is destroyed, so the next test starts without
        // a current player.
        assertEquals(null, cn.jzvd.JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void loadsMorePagesAndSaysWhenThereAreNoMore() throws Exception {
        String uid = newUser("13800000002", "secret");
        // Given the page size of 10 that the waits below expect, 12 works make one full page and a
        // second page of 2.
        for (int i = 0; i < 12; i++) api("upload_works", "uid", uid, "words", "作品" + i, "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOut(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        layout(list);
        // A 400 px high list scrolled 100000 px reaches its end, which triggers loading the next
        // page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Laid out again so the two new rows exist before the second scroll.
        layout(list);
        list.scrollBy(0, 100000);
        // The third page is empty, so the screen only shows a toast and the count stays at 12.
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        // pull to refresh: page 1 again
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        // The refresh replaces the 12 items with page 1, leaving 10 rather than adding to the
        // list.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aNetworkErrorIsShown() throws Exception {
        // Nothing listens on port 1, so connections are refused at once and the app takes its
        // error path.
        System.setProperty("http.proxyPort", "1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so a timeout does not break later calls.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // an answer that comes after the screen is gone is dropped
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // About one second of idling lets whatever the abandoned request posts run inside this
        // test, after its screen is gone.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsNeedALoginAndThenSwitch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no uid stored, the Works tab opens LogingActivity instead of switching tabs.
        click(activity.rlWorks);
        assertEquals(LogingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String uid = newUser("13800000003", "secret");
        api("upload_works", "uid", uid, "words", "我的作品", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        // Key "" holds the phone number and key "0" the uid, as LogingActivityTest checks after a
        // real login. A new activity is built so that it reads these values.
        new LocalData().SaveData(activity, "", "13800000003");
        new LocalData().SaveData(activity, "0", uid);
        // The controller is kept so that recreate can be called on it below.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        click(activity.rlWorks);
        WorksFragment works = (WorksFragment) visibleFragment(activity);
        android.widget.GridView grid = (android.widget.GridView) works.getView().findViewById(R.id.gvZP);
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        // getView builds a fresh row with its click listener, so the click runs the adapter's own
        // handler.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The extra must be the work id that the server returns for this user.
        assertEquals(api("personal_work", "uid", uid).getJSONArray("data").getJSONObject(0).getString("id"), detail.getStringExtra("ID"));

        click(activity.rlMore);
        assertTrue(visibleFragment(activity) instanceof MoreFragment);
        click(activity.rlMine);
        assertTrue(visibleFragment(activity) instanceof MineFragment);
        assertTrue(activity.ivMine.isSelected());
        // Release starts ShotActivity rather than switching the visible fragment.
        click(activity.rlRelease);
        assertEquals(ShotActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A single back press only warns; the screen stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // turned while on Mine, the screen starts again on Home alone
        click(activity.rlMine);
        // recreate destroys the activity and rebuilds it from its saved state, as a rotation
        // would, so the fragment manager restores the fragments that had been added.
        MainActivity turned = main.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (android.support.v4.app.Fragment f : turned.getSupportFragmentManager().getFragments()) {
            // Counting every visible fragment in R.id.content catches a restored Mine fragment
            // left showing over Home.
            if (f.getId() == R.id.content && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
        assertTrue(visibleFragment(turned) instanceof HomeFragment);
    }

    /**
     * The idle runs work the click posted, such as fragment transactions.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment in R.id.content that is not hidden, or null. Fragments in other
     * containers are ignored.
     */
    static android.support.v4.app.Fragment visibleFragment(MainActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) return f;
        }
        return null;
    }

    private static RecyclerView laidOut(MainActivity activity) {
        return findRecycler(activity.findViewById(R.id.recyclerView));
    }

    /** Lays the list out on a screen shorter than its rows, so that it can scroll. */
    private static void layout(View view) {
        // Exact 720 x 400 px specs make the rows taller in total than the list, so scrollBy has
        // room to move.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * match among its children in order, or null.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
