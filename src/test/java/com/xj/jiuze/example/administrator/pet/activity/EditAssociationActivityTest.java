/*
 * Tests the association editor while logged in as an account the server already holds. One test
 * saves a section's texts and publishes a group after choosing a place in three chained dialogs,
 * then reads both back through society_info and society. The other uploads and deletes a cover
 * through a faked picker result, then adds and removes a member found by search. society_info
 * returns the sections as a JSON array whose entries hold JSON strings under content. The tests
 * use entries 0, 5 and 6.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The association editor of the data file's association user (type 4). */
@RunWith(RobolectricTestRunner.class)
public class EditAssociationActivityTest extends AppTestBase {
    /**
     * Set by open. sections() reads it, so open must run first.
     */
    private String uid;

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickFromSheet(int row) {
        // Clicks the given row of the list in the most recent AlertDialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditAssociationActivity open() throws Exception {
        // Logs in to an existing account instead of registering one, and stores its uid the way a
        // login would.
        uid = api("login", "tel", "13900000004", "password", "123456").getJSONObject("data").getString("uid");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        EditAssociationActivity activity = Robolectric.buildActivity(EditAssociationActivity.class).setup().get();
        // The association name arriving from the server shows that the screen has loaded.
        waitUntil(() -> activity.tvName.getText().toString().equals("爱宠协会"));
        return activity;
    }

    private JSONArray sections() throws Exception {
        // data is a string that holds an array, so it is parsed a second time.
        return new JSONArray(api("society_info", "uid", uid).getString("data"));
    }

    private void chooseSection(EditAssociationActivity activity, int position) {
        click(activity.rlType);
        // The application's latest popup window, or null if none has been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) popup.getContentView().findViewById(R.id.lv_dialog)).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheSectionsAndPublishesTheGroupInItsCity() throws Exception {
        EditAssociationActivity activity = open();
        // with no sections from the server yet, the section button does nothing
        System.setProperty("http.proxyPort", "1");
        try {
            EditAssociationActivity offline = Robolectric.buildActivity(EditAssociationActivity.class).setup().get();
            // About half a second lets its failed request come back before the click.
            for (int i = 0; i < 25; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
            click(offline.rlType);
            // No popup has been shown at all, so the click made without sections did nothing.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        chooseSection(activity, 0);
        // Position 0 shows the llXZXY form; position 1 below shows llTTXX.
        assertEquals(View.VISIBLE, activity.llXZXY.getVisibility());
        click(activity.tvSure);
        // Saving with empty fields only shows a toast.
        assertEquals("请填写宠物信息", ShadowToast.getTextOfLatestToast());
        activity.etCWXZ.setText("按时喂养");
        activity.etLYXY.setText("不得遗弃");
        click(activity.tvSure);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        chooseSection(activity, 1);
        assertEquals(View.VISIBLE, activity.llTTXX.getVisibility());
        activity.etTTName.setText("天河救助队");
        click(activity.llAddress);
        // The first dialog is ready when it lists 3 rows. Each pick replaces it with the list for
        // the next level.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 3);
        pickFromSheet(1);
        // Row 1 leads to a list of 2 rows, and row 0 of that list leads to one that begins with
        // 天河区.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2);
        pickFromSheet(0);
        waitUntil(() -> "天河区".equals(String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0))));
        pickFromSheet(0);
        // The last pick writes the district into tvArea.
        assertEquals("天河区", activity.tvArea.getText().toString());
        // Reset because the earlier save already left the same success toast.
        ShadowToast.reset();
        click(activity.tvSureTT);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Entry 0's content is a JSON string whose pets_notice holds the text of the first form.
        assertEquals("按时喂养", new JSONObject(sections().getJSONObject(0).getString("content")).getString("pets_notice"));
        // The group is listed under the city chosen in the dialog chain.
        JSONArray groups = new JSONArray(api("society", "type", "1", "city", "广州市").getString("data"));
        assertEquals("天河救助队", groups.getJSONObject(0).getString("name"));
    }

    @Test
    public void addsAndDeletesACoverAndAMember() throws Exception {
        EditAssociationActivity activity = open();
        // With no cover, delete only shows a toast.
        click(activity.tvDel1);
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
        File photo = new File(activity.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bytes only have to exist as a file for the upload.
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Request code 1 with the intent PictureSelector builds feeds the file into the screen as
        // the picker would. The cut path is set as well as the path.
        activity.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Entry 5 holds the covers.
        waitUntil(() -> new JSONArray(sections().getJSONObject(5).getString("content")).length() == 1);
        // The first image slot stops taking clicks once it is filled.
        assertFalse(activity.iv1.isEnabled());

        // the new cover can be deleted at once
        EditAssociationActivity reopened = activity;
        // About a second of idling lets the upload's remaining callbacks finish before the delete.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        click(reopened.tvDel1);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new JSONArray(sections().getJSONObject(5).getString("content")).length());

        // Creates the user the search below finds; "0131" matches the end of this number.
        newUser("13800000131", "secret");
        click(reopened.tvSearch);
        // An empty search is rejected before any request.
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        reopened.etSearch.setText("0131");
        click(reopened.tvSearch);
        waitUntil(() -> reopened.lvPerson.getAdapter().getCount() == 1);
        click(reopened.lvPerson.getAdapter().getView(0, null, reopened.lvPerson).findViewById(R.id.tvAddDel));
        // Entry 6 holds the members.
        waitUntil(() -> new JSONArray(sections().getJSONObject(6).getString("content")).length() == 1);
        // the row turns into a delete button once the screen has the answer
        waitUntil(() -> reopened.lvPerson.getAdapter().getCount() == 1 && "删除".equals(((android.widget.TextView) reopened.lvPerson.getAdapter()
                .getView(0, null, reopened.lvPerson).findViewById(R.id.tvAddDel)).getText().toString()));
        // The same control, now labelled for deleting, removes the member.
        click(reopened.lvPerson.getAdapter().getView(0, null, reopened.lvPerson).findViewById(R.id.tvAddDel));
        waitUntil(() -> new JSONArray(sections().getJSONObject(6).getString("content")).length() == 0);
    }
}
