/*
 * Checks that the works screen, opened with a user's id in the ID extra, shows that user's name
 * and address and turns a tap on one of their works into a detail screen for that work. The work
 * is uploaded through the backend first, and its id is read back so the started intent can be
 * checked against it.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorksActivityTest extends AppTestBase {

    @Test
    public void showsTheAuthorAndOpensAWork() throws Exception {
        String author = newUser("13800000051", "secret");
        api("upload_works", "uid", author, "words", "一", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        // With a single upload, entry 0 of the author's work list is the work just made, so its id
        // is what the detail screen must receive.
        String wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");

        WorksActivity activity = Robolectric.buildActivity(WorksActivity.class, new Intent().putExtra("ID", author)).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tvName);
        // The expected name follows the phone's last four digits, 13800000051 giving 用户0051; the
        // address was never set.
        waitUntil(() -> name.getText().toString().equals("用户0051"));
        assertEquals("未设置", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        GridView works = (GridView) activity.findViewById(R.id.gvZP);
        // A first cell is built from the adapter with no recycled view, and clicking it must start
        // the detail screen.
        works.getAdapter().getView(0, null, works).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(wid, detail.getStringExtra("ID"));
    }
}
