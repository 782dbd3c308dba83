/*
 * Covers the two posts that the camera screen leads to: a lost-pet notice from
 * EnlightenmentActivity opened with where "qs", and an adoption post from AdoptActivity. Each test
 * logs a fresh user in under LocalData key "0" and seeds any server data it needs through api. It
 * then sends once empty to see the first validation toast, fills the fields, and sends again,
 * waiting for the screen to finish. newestWork reads back what was stored, and further api calls
 * follow the ids the post carries to the pet they name.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The lost-pet notice and the adoption post that the camera screen opens. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest extends AppTestBase {

    /**
     * Idles the main looper after the tap so that toasts and posted callbacks are visible to the
     * next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText needs no looper idle, so this helper only casts and sets the text.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The picker's result, as a device's gallery delivers it. */
    static void pickPhoto(PublishActivity activity) throws Exception {
        // Writes a small file in the activity's cache so the delivered media path exists;
        // AdoptActivity is passed in later, so it is a PublishActivity.
        File photo = new File(activity.getCacheDir(), "pet.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers the one-item selection as the picker's result for request 188, straight into
        // the screen's result handler.
        activity.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static JSONObject newestWork(String uid) throws Exception {
        // Takes the first entry of the user's works as the newest; each test uses its own fresh
        // user, so that entry is the post just sent.
        String wid = api("personal_work", "uid", uid).getJSONArray("data").getJSONObject(0).getString("id");
        return new JSONObject(api("works_info", "uid", uid, "wid", wid).getString("data"));
    }

    @Test
    public void aLostPetNoticeWithTheChipOfMyPetLinksToIt() throws Exception {
        String uid = newUser("13800000151", "secret");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        // Seeds a pet whose chip is X9, so a notice naming chip X9 can be linked to it by
        // real_petid.
        api("upload_pets", "uid", uid, "name", "小黑", "chip", "X9");
        // Sets the user's city, which the notice is expected to carry over.
        api("modify", "uid", uid, "city", "广州市");
        EnlightenmentActivity activity = Robolectric.buildActivity(EnlightenmentActivity.class, new Intent().putExtra("where", "qs")).setup().get();
        click(activity.findViewById(R.id.tvSend));
        // With every field empty, the first refusal asks for the loss address.
        assertEquals("请输入丢失地点", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etAddress, "越秀公园");
        type(activity, R.id.etFeatures, "黑色短毛");
        type(activity, R.id.etMoney, "200");
        type(activity, R.id.etChip, "X9");
        click(activity.findViewById(R.id.tvSend));
        waitUntil(activity::isFinishing);

        JSONObject work = newestWork(uid);
        assertEquals("10", work.getString("send_type"));
        assertEquals("1", work.getString("if_onekey"));
        assertEquals("越秀公园", work.getString("lost_address"));
        assertEquals("广州市", work.getString("city"));
        // real_petid resolves to the pet seeded above, whose name was stored as 小黑.
        assertEquals("小黑", new JSONObject(api("my_pets_info", "petid", work.getString("real_petid")).getString("data")).getString("name"));

        EnlightenmentActivity find = Robolectric.buildActivity(EnlightenmentActivity.class, new Intent().putExtra("where", "find")).setup().get();
        // Opened with where "find", the same screen hides the chip row.
        assertEquals(View.GONE, find.findViewById(R.id.llChip).getVisibility());
    }

    @Test
    public void anAdoptionPostCarriesThePetsData() throws Exception {
        String uid = newUser("13800000152", "secret");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        AdoptActivity activity = Robolectric.buildActivity(AdoptActivity.class,
                new Intent().putExtra("tittle", "lyt").putExtra("type", "12").putExtra("pet_number", "100002")).setup().get();
        click(activity.findViewById(R.id.tvSend));
        // The first refusal asks for the pet's name.
        assertEquals("请输入宠物名字", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etName, "花花");
        type(activity, R.id.etVariety, "狸花猫");
        type(activity, R.id.etSex, "母");
        // Adds a photo before the second send; without one the post is not sent in this flow.
        pickPhoto(activity);
        click(activity.findViewById(R.id.tvSend));
        waitUntil(activity::isFinishing);

        JSONObject work = newestWork(uid);
        assertEquals("12", work.getString("send_type"));
        assertEquals("花花", work.getString("pets_name"));
        // A new adoption post starts with want_people "0".
        assertEquals("0", work.getString("want_people"));
        // The post's petsid points at a pet record that holds the variety typed above.
        assertEquals("狸花猫", new JSONObject(api("my_pets_info", "petid", work.getString("petsid")).getString("data")).getString("variety_name"));
    }
}
