/*
 * Checks that every row of the More tab starts the right screen with the right extras, and that
 * the row not yet offered only shows a toast. It also checks that the pop-up opened by the More
 * row hides its cover once one of its rows is used. The tab is opened with a saved uid, and the
 * rows are driven from the ROWS table in order, each click paired with the next started intent.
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
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailTwoActivity;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends AppTestBase {

    /** Each row: its id, the screen it opens, and TYPE and TITTLE (or the page's title). */
    private static final Object[][] ROWS = {
            {R.id.llJDZS, MoreDetailTwoActivity.class, "1", "基地展示"}, {R.id.llCWLY, MoreDetailTwoActivity.class, "2", "宠物领养"},
            {R.id.AXYMD, MoreDetailTwoActivity.class, "3", "爱心义卖店"}, {R.id.llWZJSD, MoreDetailActivity.class, "5", "物资寄送点"},
            {R.id.llJZTT, MoreDetailActivity.class, "5", "救助团体"}, {R.id.llJDCGR, MoreDetailActivity.class, "6", "基地参观日"},
            {R.id.llTTRY, MoreDetailActivity.class, "7", "团体人员"}, {R.id.llZMZYZ, MoreDetailActivity.class, "8", "招募志愿者"},
            {R.id.llZMMXB, MoreDetailActivity.class, "8", "账目明细表"}, {R.id.llKXFX, MoreDetailTwoActivity.class, "9", "开心分享"},
            {R.id.llCWQS, MoreDetailTwoActivity.class, "10", "宠物启示"}, {R.id.llCWJYD, MoreDetailTwoActivity.class, "11", "宠物救援队"},
            {R.id.llLYT, MoreDetailTwoActivity.class, "12", "领养它"}, {R.id.llMRHS, MoreDetailTwoActivity.class, "13", "美容会所"},
            {R.id.llYQXC, MoreDetailTwoActivity.class, "14", "有趣小宠"}, {R.id.llCWYY, MoreDetailTwoActivity.class, "15", "宠物医院"},
            {R.id.llCWJY, MoreDetailTwoActivity.class, "16", "宠物寄养"}, {R.id.llSZG, MoreDetailTwoActivity.class, "17", "水族馆"},
            {R.id.llCWXL, MoreDetailTwoActivity.class, "18", "宠物训练"}, {R.id.llCWMSD, MoreDetailTwoActivity.class, "19", "宠物美食店"},
            {R.id.llMRXX, MoreDetailTwoActivity.class, "20", "美容学校"}, {R.id.llGJBLH, MoreDetailTwoActivity.class, "21", "国际展览会"},
            {R.id.llCWZS, HFiveActivity.class, null, "宠物知识"}, {R.id.llDBWZ, HFiveActivity.class, null, "动保文章"},
            {R.id.llGSXW, HFiveActivity.class, null, "公司新闻"}, {R.id.llGSRY, HFiveActivity.class, null, "公司人员"}};

    @Test
    public void eachRowAndPopupRowOpensItsScreen() throws Exception {
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "", "13800000111");
        // The uid 5 saved here is what the web-page urls must end with, as /uid/5.
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", "5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rlMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreFragment more = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) more = (MoreFragment) f;
        }
        // Drops any intents started while the tab opened, so the first read returns the first
        // row's intent.
        shadowOf(activity).clearNextStartedActivities();
        for (Object[] row : ROWS) {
            // Each click is followed by idling and one read of the started queue, so a row that
            // started two screens, or none, would break the pairing for the rows after it.
            more.getView().findViewById((Integer) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            if (row[2] == null) {
                assertEquals(row[3], intent.getStringExtra("title"));
                assertEquals(true, intent.getStringExtra("url").endsWith("/uid/5"));
            } else {
                assertEquals(row[2], intent.getStringExtra("TYPE"));
                assertEquals(row[3], intent.getStringExtra("TITTLE"));
            }
        }
        more.getView().findViewById(R.id.llDog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The llDog row starts no checked screen; only its coming-soon toast is asserted.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        more.getView().findViewById(R.id.llMore).performClick();
        // Opening the pop-up shows tvCover. Using one of its rows must start the screen and set
        // the cover to INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, more.tvCover.getVisibility());
        more.view.findViewById(R.id.llJDCGR).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("基地参观日", intent.getStringExtra("TITTLE"));
        assertEquals(View.INVISIBLE, more.tvCover.getVisibility());
    }
}
