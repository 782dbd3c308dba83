/*
 * Covers the category and society list screens reached from More, plus the category search and the
 * society item screen. Each test uploads works or association data through the backend, builds a
 * screen with TYPE and TITTLE extras, and waits for its grids to fill. MoreDetailTwoActivity holds
 * two pages, a nationwide list on the left and a nearby list on the right, found through the
 * fragment manager. The tests then change the city, page by dragging, search and tap items. The
 * reported city comes from a system property that is set before each test and cleared after it.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailTwoActivity;
import com.xj.jiuze.example.administrator.pet.activity.SearchPetActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.activity.ZMActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The category and society lists that More opens; the location stand-in reports 广州市. */
@RunWith(RobolectricTestRunner.class)
public class MoreDetailTest extends AppTestBase {

    @Before
    public void locateInGuangzhou() {
        // Set before any screen is built, so the first fix is 广州市, which the nearby assertions
        // expect.
        System.setProperty("baidu.location.city", "广州市");
    }

    @After
    public void noLocation() {
        // Cleared after every test so that no later test inherits the city.
        System.clearProperty("baidu.location.city");
    }

    /**
     * Idles after the click so that anything the handler posted runs before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on the most recently shown AlertDialog only, clicking list row index row and then
     * running the results.
     */
    private static void pick(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog.getListView()).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the given class, and fails with the class name if the
     * activity has none.
     */
    private static <T extends Fragment> T page(MoreDetailTwoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    /**
     * Builds the first cell afresh from the adapter, which is enough to click it or read its
     * labels.
     */
    private static View firstRow(GridView grid) {
        return grid.getAdapter().getView(0, null, grid);
    }

    @Test
    public void aCategoryListsItsWorksNationwideAndNearby() throws Exception {
        String uid = newUser("13800000121", "secret");
        // Two works of type 10 in different cities and one of type 9: the nationwide page must
        // list 2, since type 9 is left out, and the 广州市 page 1.
        api("upload_works", "uid", uid, "words", "北京的猫", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "10", "city", "北京市");
        api("upload_works", "uid", uid, "words", "广州的狗", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "10", "city", "广州市");
        api("upload_works", "uid", uid, "words", "别的分类", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "9", "city", "广州市");
        org.robolectric.android.controller.ActivityController<MoreDetailTwoActivity> screen = Robolectric.buildActivity(MoreDetailTwoActivity.class,
                new Intent().putExtra("TYPE", "10").putExtra("TITTLE", "宠物启示")).setup();
        MoreDetailTwoActivity activity = screen.get();
        DetailLeftFragment left = page(activity, DetailLeftFragment.class);
        DetailRightFragment right = page(activity, DetailRightFragment.class);
        waitUntil(() -> left.gvPic.getAdapter().getCount() == 2);
        waitUntil(() -> right.gvPic.getAdapter().getCount() == 1);
        // The left page is labelled nationwide; the right page shows the city from the first fix.
        assertEquals("全国", left.tvCity.getText().toString());
        assertEquals("广州市", right.tvCity.getText().toString());

        click(firstRow(left.gvPic));
        assertEquals(WorkDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The banner's first child is used as its pager and given an exact 720 by 300 size and
        // layout, so that its first page exists and can be clicked.
        ViewGroup pager = (ViewGroup) left.banner.getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        click(pager.getChildAt(0));
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(HFiveActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("广告详情", ad.getStringExtra("title"));

        // Changing the city first offers 4 choices. Picking row 1 leads to a list of one, and
        // picking that sets 北京市, after which only the Beijing work remains.
        click(left.tvChange);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 4);
        pick(1);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 1);
        pick(0);
        assertEquals("北京市", left.tvCity.getText().toString());
        waitUntil(() -> left.gvPic.getAdapter().getCount() == 1);

        // drag the list up at its end: the next page, which is empty
        ShadowToast.reset();
        // A down at y 400 and an up at y 100 make an upward drag at the list's end, which asks for
        // the next page. With one work there is nothing more, hence the toast and a count still at
        // 1.
        left.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 400, 0));
        left.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, left.gvPic.getAdapter().getCount());
        // the device goes on locating: the chosen city and its list stay
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Three seconds of idling let further location fixes arrive; the city picked by hand must
        // survive them.
        assertEquals("北京市", left.tvCity.getText().toString());

        click(left.tvSearch);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPetActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the city picked on the left page and the category's TYPE.
        assertEquals("北京市", search.getStringExtra("city"));
        assertEquals("10", search.getStringExtra("type"));

        // fixes and answers that come after the screen is gone are dropped
        screen.pause().stop().destroy();
        // Idling after destruction runs any pending location callbacks against the gone screen;
        // they only need not to throw.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // A type-5 screen is built and torn down inside the callback passed to answerLate along
        // with a response body. The test passes if that answer, coming after the screen is gone,
        // is handled without throwing.
        answerLate("{\"status\":true,\"data\":\"[]\",\"background_image\":\"[]\"}", () -> Robolectric.buildActivity(MoreDetailTwoActivity.class,
                new Intent().putExtra("TYPE", "5").putExtra("TITTLE", "救助团体")).setup().pause().stop().destroy());
    }

    @Test
    public void aNearbyPageThatFailsIsAskedForAgain() throws Exception {
        String uid = newUser("13800000124", "secret");
        // Eleven works of type 10 in 广州市: the first page shows 10, so the eleventh can only come
        // from the next page.
        for (int i = 0; i < 11; i++) {
            api("upload_works", "uid", uid, "words", "狗" + i, "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "10", "city", "广州市");
        }
        MoreDetailTwoActivity activity = Robolectric.buildActivity(MoreDetailTwoActivity.class,
                new Intent().putExtra("TYPE", "10").putExtra("TITTLE", "宠物启示")).setup().get();
        DetailRightFragment right = page(activity, DetailRightFragment.class);
        waitUntil(() -> right.gvPic.getAdapter().getCount() == 10);
        // Pointing the HTTP proxy port at 1 makes the next-page request fail to connect. The
        // finally block restores the test server's port so the retry and later tests reach it.
        System.setProperty("http.proxyPort", "1");
        try {
            right.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 400, 0));
            right.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
            // About half a second of idling lets the failed request end and its failure be handled
            // before the port is restored.
            for (int i = 0; i < 25; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The same drag must ask for the second page again; reaching 11 shows that the failed page
        // was not skipped.
        right.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 400, 0));
        right.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        waitUntil(() -> right.gvPic.getAdapter().getCount() == 11);
    }

    @Test
    public void aCategorySearchFindsWorksOfItsCityAndType() throws Exception {
        String uid = newUser("13800000122", "secret");
        api("upload_works", "uid", uid, "words", "走失的橘猫", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "10", "city", "广州市");
        SearchPetActivity activity = Robolectric.buildActivity(SearchPetActivity.class,
                new Intent().putExtra("city", "广州市").putExtra("type", "10")).setup().get();
        click(activity.findViewById(R.id.tvSearch));
        // An empty search is refused with a prompt toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("黑狗");
        // A word that matches nothing gives the not-found toast; 橘猫 then matches the text of the
        // one uploaded work.
        click(activity.findViewById(R.id.tvSearch));
        waitUntil(() -> "没有找到".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("橘猫");
        click(activity.findViewById(R.id.tvSearch));
        GridView grid = (GridView) activity.findViewById(R.id.gvPic);
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        click(firstRow(grid));
        assertEquals(WorkDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSocietyListOpensItsItems() throws Exception {
        MoreDetailActivity activity = Robolectric.buildActivity(MoreDetailActivity.class,
                new Intent().putExtra("TYPE", "8").putExtra("TITTLE", "招募志愿者")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gvPic);
        // Nothing is uploaded here, so the list shows whatever the backend already holds for type
        // 8; one entry is enough.
        waitUntil(() -> grid.getAdapter().getCount() >= 1);
        click(firstRow(grid));
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZMActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("招募志愿者", item.getStringExtra("title"));

        ZMActivity zm = Robolectric.buildActivity(ZMActivity.class, item).setup().get();
        assertEquals("招募志愿者", ((TextView) zm.findViewById(R.id.tvTitle)).getText().toString());
        // The item screen fills its name from the backend: the title it was given plus the item's
        // name.
        waitUntil(() -> ((TextView) zm.findViewById(R.id.tvName)).getText().toString().equals("志愿者招募: 周末遛狗"));

        // The same item opened under another title is looked up under that other list, where it
        // does not exist, so the not-found toast must appear.
        Robolectric.buildActivity(ZMActivity.class, new Intent(item).putExtra("title", "救助团体")).setup();
        waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Joins each cell's tvName, each followed by ';', so two rows give "A;B;" and an empty grid
     * gives an empty string.
     */
    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvName)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void aSocietyListShowsTheLastAnswerOnlyAndTheAccountSheets() throws Exception {
        String uid = api("login", "tel", "13900000004", "password", "123456").getJSONObject("data").getString("uid");
        // Type 2 registers 天河救助队 in 广州市 for this account, and type 4 adds an account sheet with an
        // image, which the 账目明细表 list must show under the association's name.
        api("association_editor", "uid", uid, "type", "2", "name", "天河救助队", "tel", "13900000004", "country", "中国",
                "province", "广东省", "city", "广州市", "area", "天河区", "addr", "体育西路1号");
        api("association_editor", "uid", uid, "type", "4", "typename", "账目明细表", "edit", "0", "image", "http://203.0.113.10/petapp/Uploads/banner1.png");

        // the fix comes after the nationwide answer, as a device's does
        System.clearProperty("baidu.location.city");
        // With the city property cleared, the first answer is nationwide and holds both the
        // existing association and the new one.
        MoreDetailActivity activity = Robolectric.buildActivity(MoreDetailActivity.class,
                new Intent().putExtra("TYPE", "5").putExtra("TITTLE", "救助团体")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gvPic);
        waitUntil(() -> names(grid).equals("北京爱宠救助团;天河救助队;"));
        // Setting the city and restarting the location client brings a 广州市 fix after that answer.
        // The grid must then hold only the nearby association, so the later answer replaces the
        // earlier one rather than adding to it.
        System.setProperty("baidu.location.city", "广州市");
        activity.mLocationClient.start();
        waitUntil(() -> names(grid).equals("天河救助队;"));

        MoreDetailActivity sheets = Robolectric.buildActivity(MoreDetailActivity.class,
                new Intent().putExtra("TYPE", "8").putExtra("TITTLE", "账目明细表")).setup().get();
        GridView sheetGrid = (GridView) sheets.findViewById(R.id.gvPic);
        waitUntil(() -> names(sheetGrid).equals("天河救助队;"));
        click(firstRow(sheetGrid));
        ZMActivity zm = Robolectric.buildActivity(ZMActivity.class, shadowOf(sheets).getNextStartedActivity()).setup().get();
        assertEquals("账目明细表", ((TextView) zm.findViewById(R.id.tvTitle)).getText().toString());
        waitUntil(() -> ((TextView) zm.findViewById(R.id.tvName)).getText().toString().equals("天河救助队"));
    }
}
