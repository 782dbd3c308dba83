/*
 * Drives the profile screen end to end and then checks what the server stored. The test puts a
 * fresh user's id under LocalData key "0" and waits for the profile to load. It then fills sex,
 * birthday and address through the screen's pickers, copies the number, and feeds a picked head
 * photo through onActivityResult. Finally it saves and checks both the log and the stored profile.
 * The click and pick helpers drain the main looper after each tap, so that posted work such as
 * dialogs and toasts has settled before the next assertion reads it.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest extends AppTestBase {

    /**
     * Performs the tap and then idles the main looper, so any handler, dialog or toast the tap
     * posts exists before the caller looks for it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list dialog that a picker opened. */
    private static void pick(int row) {
        // Reads whichever AlertDialog opened last, so this must run right after the picker's
        // dialog is shown and before any other dialog appears.
        ListView items = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsAndSavesTheProfile() throws Exception {
        String uid = newUser("13800000081", "secret");
        // The screen reads the user id from key "0", so this must happen before the activity is
        // built.
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The profile loads asynchronously; the expected nickname ends with the last four digits
        // of the phone 13800000081, that is 0081.
        waitUntil(() -> activity.etNickName.getText().toString().equals("用户0081"));

        // With no sex chosen yet, the save is refused with a toast and nothing is sent.
        click(activity.tvSure);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(com.xj.jiuze.example.administrator.pet.R.id.rlChoiceSex));
        // Row 1 of the sex list yields the text asserted next.
        pick(1);
        assertEquals("女", activity.tvSex.getText().toString());
        click(activity.findViewById(com.xj.jiuze.example.administrator.pet.R.id.rlBirthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May; only the year prefix is asserted
        // afterwards.
        date.updateDate(2020, 4, 6);
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertTrue(activity.tvBirthday.getText().toString().startsWith("2020"));
        click(activity.tvAddress);
        // The province list arrives from the server, so the test waits until the dialog exists,
        // has a list, and that list holds the 3 rows the test data provides.
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView() != null
                && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCount() == 3);
        pick(1);
        // Picking a province replaces the latest dialog with its city list; the test waits for
        // that list's 2 rows before choosing row 0.
        waitUntil(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCount() == 2);
        pick(0);
        // The address text joins the province and the city with two spaces.
        assertEquals("广东省  广州市", activity.tvAddress.getText().toString());

        click(activity.tvCopy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts exactly the tvScNumber text on the clipboard.
        assertEquals(activity.tvScNumber.getText().toString(), clipboard.getText().toString());

        File photo = new File(activity.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a few bytes so that the path handed to the screen names a real, non-empty
            // file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the cut path point at the same file, so whichever one the screen reads
        // finds it.
        media.setCutPath(photo.getPath());
        // the picker's result for the head photo (request 111), as a device's picker delivers it
        activity.onActivityResult(111, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // file1Name is filled only once the upload answers; the saved head value is compared with
        // it at the end.
        waitUntil(() -> !activity.file1Name.isEmpty());

        activity.etID.setText("110101199001011234");
        click(activity.tvSure);
        // A successful save finishes the screen, and the server checks below rely on the save
        // having completed.
        waitUntil(activity::isFinishing);
        // the ID number goes to the server, not to the log
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertTrue(!item.msg.contains("110101199001011234"));
        }
        // The api helper's "data" field is itself a JSON string, so it is parsed a second time.
        JSONObject profile = new JSONObject(api("personal", "uid", uid).getString("data"));
        assertEquals("女", profile.getString("sex"));
        assertEquals("广东省  广州市", profile.getString("city"));
        assertEquals(activity.file1Name, profile.getString("head"));
    }
}
