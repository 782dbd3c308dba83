/*
 * Drives WorkDetailActivity in Robolectric against the backend reached through api(...). Each test
 * seeds its own users, pets and works, using distinct phone numbers. It then stores the acting
 * user's id through LocalData under the key "0" and builds the activity with the work id as the
 * "ID" extra. The screen fills its views asynchronously, so checks poll with waitUntil, while
 * clicks go through click so that work posted to the main looper runs first. Started activities
 * are taken from the shadow and built again to follow the flow into PetDataActivity.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WorkDetailActivity: the same work screen from another version, opened with an "ID" extra. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest extends AppTestBase {

    /**
     * A lost-pet work: the author registers a pet first, and the work links to it through petsid
     * ("P" plus the pet id) and real_petid. That link is what lets the want button lead to the
     * pet's data screen.
     */
    @Test
    public void showsTheWorkLikesCommentsAndOpensTheLostPetsData() throws Exception {
        String author = newUser("13800000061", "secret");
        String viewer = newUser("13800000062", "secret");
        api("upload_pets", "uid", author, "name", "小白");
        // personal returns "data" as a JSON string, and my_pets inside it is a string too, so each
        // is parsed on its own. The author has only the one pet, so index 0 is the pet just
        // uploaded.
        String petId = new org.json.JSONArray(new JSONObject(api("personal", "uid", author).getString("data")).getString("my_pets"))
                .getJSONObject(0).getString("id");
        api("upload_works", "uid", author, "words", "寻宠", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "10",
                "if_onekey", "1", "petsid", "P" + petId, "real_petid", petId, "chip", "C1", "lost_address", "天河", "pet_features", "白", "remark", "急",
                "reward_money", "100");
        String wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");
        // Stored before the activity is built, so the screen acts as the viewer. The like check
        // below, which queries is_fabulous for the viewer's uid, depends on this.
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", viewer);

        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class, new Intent().putExtra("ID", wid)).setup().get();
        TextView loss = (TextView) activity.findViewById(R.id.tvLoss);
        // The loss label filling in shows the network load has finished. The name check relies on
        // it and expects "用户" followed by the last four digits of the author's phone, 13800000061.
        waitUntil(() -> loss.getText().toString().equals("丢失地点:天河"));
        assertEquals("用户0061", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        click(activity.findViewById(R.id.ivLike));
        // The like is confirmed on the server for the viewer rather than on the screen.
        waitUntil(() -> new JSONObject(api("works_info", "wid", wid, "uid", viewer).getString("data")).getString("is_fabulous").equals("1"));
        ((EditText) activity.findViewById(R.id.etPL)).setText("快回家");
        click(activity.findViewById(R.id.tvSend));
        ListView comments = (ListView) activity.findViewById(R.id.lvFSV);
        // The list has no adapter until comments first load, so both conditions are needed to
        // avoid a null dereference.
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);

        click(activity.findViewById(R.id.tvWant));
        // getNextStartedActivity removes the intent it returns, so each launch is seen only once.
        Intent data = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDataActivity.class.getName(), data.getComponent().getClassName());
        // Building PetDataActivity from this very intent shows its extras are enough to load the
        // pet by name.
        PetDataActivity pet = Robolectric.buildActivity(PetDataActivity.class, data).setup().get();
        waitUntil(() -> pet.tvPetName.getText().toString().equals("小白"));
    }

    /**
     * Before the applicant loads the application page, the adopt button offers to apply.
     * Afterwards, a fresh screen shows it as applied and opens the pet's data with WHERE set to
     * "YSQ".
     */
    @Test
    public void anApplicationToAdoptIsMadeAndShownFromTheWork() throws Exception {
        String owner = newUser("13800000063", "secret");
        String applicant = newUser("13800000064", "secret");
        api("release_adopt", "uid", owner, "type", "2", "pets_name", "豆豆", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        String wid = api("personal_work", "uid", owner).getJSONArray("data").getJSONObject(0).getString("id");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", applicant);
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class, new Intent().putExtra("ID", wid)).setup().get();
        TextView adopt = (TextView) activity.findViewById(R.id.tvAdopt);
        waitUntil(() -> adopt.getText().toString().equals("申请领养"));
        click(adopt);
        // the application page, as its WebView loads it
        new java.net.URL(shadowOf(activity).getNextStartedActivity().getStringExtra("url")).openStream().close();

        // A new instance is built because the first screen set its adopt label from its own load,
        // before the application existed.
        WorkDetailActivity again = Robolectric.buildActivity(WorkDetailActivity.class, new Intent().putExtra("ID", wid)).setup().get();
        TextView applied = (TextView) again.findViewById(R.id.tvAdopt);
        waitUntil(() -> applied.getText().toString().equals("已申请"));
        click(applied);
        Intent data = shadowOf(again).getNextStartedActivity();
        assertEquals("YSQ", data.getStringExtra("WHERE"));
        PetDataActivity pet = Robolectric.buildActivity(PetDataActivity.class, data).setup().get();
        waitUntil(() -> pet.tvPetName.getText().toString().equals("豆豆"));
    }

    /**
     * The work's music address is read back from works_info and registered with ShadowMediaPlayer
     * as a 1000 ms clip with a 0 ms preparation delay. This lets the screen's player take that
     * address as its data source.
     */
    @Test
    public void anImageWorkPlaysItsMusicFromItsAddressAndOnlyOnce() throws Exception {
        String author = newUser("13800000065", "secret");
        api("upload_works", "uid", author, "words", "配乐", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "music", "1");
        String wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");
        String music = new JSONObject(api("works_info", "wid", wid, "uid", author).getString("data")).getString("music");
        org.robolectric.shadows.util.DataSource address = org.robolectric.shadows.util.DataSource.toDataSource(music);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(address, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", author);

        org.robolectric.android.controller.ActivityController<WorkDetailActivity> screen = Robolectric.buildActivity(WorkDetailActivity.class, new Intent().putExtra("ID", wid)).setup();
        // mPlayer is private, so it is read by reflection. It stays null until the work's details
        // arrive.
        waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(screen.get(), "mPlayer") != null);
        android.media.MediaPlayer first = org.robolectric.util.ReflectionHelpers.getField(screen.get(), "mPlayer");
        assertEquals(address, shadowOf(first).getDataSource());
        assertTrue(first.isLooping());
        // back on the screen: the music is loaded again, and the first player is let go
        screen.pause().resume();
        // The new player is told apart from the old one by identity. The old one must have reached
        // END, the state a released MediaPlayer is in, so pausing and resuming must not leave two
        // players holding the music.
        waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(screen.get(), "mPlayer") != first);
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /**
     * Drains the main looper after the click so that toasts, dialogs and started activities it
     * caused exist when the caller asserts. Replies from the network still need waitUntil.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
