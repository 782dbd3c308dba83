/*
 * Drives WorkDetailsActivity, whose two fragment pages are WorkLeftFragment for the work and
 * WorkRightFragment for its author. Tests share one posted work through the fields author, viewer
 * and wid, which open creates lazily through post, and act as the viewer or the author depending
 * on open's argument. Static helpers find a page's view, read labels, click and idle the looper,
 * and lay out lists so rows exist. detail reads the server's view of the work for a user, so
 * actions are checked where they land. Network results arrive asynchronously and are awaited with
 * waitUntil.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.fragment.WorkLeftFragment;
import com.xj.jiuze.example.administrator.pet.fragment.WorkRightFragment;
import com.xj.jiuze.example.administrator.pet.util.ActivityManagerApplication;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkDetailsActivityTest extends AppTestBase {
    /**
     * JUnit builds a new instance for each test, so these start null every time. They are set
     * either by post or directly by a test.
     */
    private String author;
    private String viewer;
    private String wid;

    /**
     * The author has only this work, so entry 0 of personal_work is its id. Here images is sent as
     * a JSON array string.
     */
    private void post() throws Exception {
        author = newUser("13800000031", "secret");
        viewer = newUser("13800000032", "secret");
        api("upload_works", "uid", author, "words", "看我的猫", "images", "[\"http://203.0.113.10/petapp/Uploads/banner1.png\"]");
        wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");
    }

    /**
     * Any non-null argument opens the screen as the author; null opens it as the viewer, so
     * open("author") is only a readable way to ask for the author. The wait on the left page's
     * name means the first load has finished before the caller continues.
     */
    private WorkDetailsActivity open(String asUid) throws Exception {
        if (wid == null) post();
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", asUid == null ? viewer : author);
        WorkDetailsActivity activity = Robolectric.buildActivity(WorkDetailsActivity.class, new Intent().putExtra("ID", wid)).setup().get();
        waitUntil(() -> text(left(activity), R.id.tvName).equals("用户0031"));
        return activity;
    }

    static View left(WorkDetailsActivity activity) {
        return page(activity, WorkLeftFragment.class);
    }

    /**
     * Returns the view of the first attached fragment of the given type. It fails the test with
     * the type's name when there is none, rather than returning null.
     */
    static View page(WorkDetailsActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Draining the looper after the click lets toasts, dialogs and intents it raised be checked at
     * once.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of a list, laid out inside it. */
    static View row(ListView list) {
        // A ListView creates child views only during layout. Without measuring and laying it out
        // at a fixed 720 by 1280, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    /**
     * works_info wraps its payload as a JSON string under "data", hence the second parse.
     */
    private static JSONObject detail(String wid, String uid) throws Exception {
        return new JSONObject(api("works_info", "wid", wid, "uid", uid).getString("data"));
    }

    @Test
    public void showsTheWorkAndItsAuthorAndClosesByKey() throws Exception {
        WorkDetailsActivity activity = open(null);
        View left = left(activity);
        // After this single open, the play label reads one play.
        assertEquals("播放1次", text(left, R.id.tvPlayNum));
        assertEquals("看我的猫", text(left, R.id.tvMS));
        assertEquals(View.VISIBLE, left.findViewById(R.id.banner).getVisibility());
        View right = page(activity, WorkRightFragment.class);
        waitUntil(() -> text(right, R.id.tvName).equals("用户0031"));
        // The right page's count must equal pet_number from the author's personal data.
        assertEquals(new JSONObject(api("personal", "uid", author).getString("data")).getString("pet_number"), text(right, R.id.tvScNumber));

        // Closing by the key "works" finishes this activity, so the screen must register itself
        // under that key.
        ActivityManagerApplication.destoryActivity("works");
        assertTrue(activity.isFinishing());

        // a request that fails after the screen is gone is dropped
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            // The proxy is pointed at a socket that is bound but never accepts, so the requests of
            // a screen destroyed at once cannot succeed. Their failure must be dropped rather than
            // touch the gone views.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            Robolectric.buildActivity(WorkDetailsActivity.class, new Intent().putExtra("ID", wid)).setup().pause().stop().destroy();
        } finally {
            // Restored in finally so later tests reach the backend even if building the screen
            // throws.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // Idles the main looper fifty times with 20 ms pauses, about a second. Any late failure
        // callback therefore runs inside this test, where a crash would fail it.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anImageWorkPlaysItsMusicFromItsAddress() throws Exception {
        author = newUser("13800000033", "secret");
        api("upload_works", "uid", author, "words", "配乐", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "music", "1");
        wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");
        String music = new JSONObject(api("works_info", "wid", wid, "uid", author).getString("data")).getString("music");
        org.robolectric.shadows.util.DataSource address = org.robolectric.shadows.util.DataSource.toDataSource(music);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(address, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", author);
        WorkDetailsActivity activity = Robolectric.buildActivity(WorkDetailsActivity.class, new Intent().putExtra("ID", wid)).setup().get();
        WorkLeftFragment left = null;
        // The fragment itself is needed, not only its view, because its private mPlayer is read.
        // The final copy work exists only because the lambda needs an effectively final variable.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof WorkLeftFragment) left = (WorkLeftFragment) f;
        WorkLeftFragment work = left;
        waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(work, "mPlayer") != null);
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getField(work, "mPlayer");
        assertEquals(address, shadowOf(player).getDataSource());
    }

    @Test
    public void likesFollowsAndComments() throws Exception {
        WorkDetailsActivity activity = open(null);
        View left = left(activity);
        click(left, R.id.ivLike);
        waitUntil(() -> detail(wid, viewer).getString("is_fabulous").equals("1"));
        click(left, R.id.llGZ);
        // Following empties the follow label; the server then reports attention "1" for the
        // viewer.
        waitUntil(() -> text(left, R.id.tvGZ).isEmpty());
        assertEquals("1", detail(wid, viewer).getString("attention"));

        // With the box empty, the send is refused locally with a toast.
        click(left, R.id.tvSend);
        assertEquals("评论内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) left.findViewById(R.id.etPL)).setText("好可爱");
        click(left, R.id.tvSend);
        ListView comments = (ListView) left.findViewById(R.id.lvFSV);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        assertEquals("1", detail(wid, viewer).getString("commentcount"));

        // Long-pressing the viewer's own comment opens a confirm dialog. Its positive button
        // deletes the comment, and the server's count returns to "0".
        row(comments).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> detail(wid, viewer).getString("commentcount").equals("0"));
    }

    @Test
    public void othersCommentsCannotBeDeletedAndOwnWorkGuards() throws Exception {
        post();
        // The viewer comments through the api before the screen opens, so the author later sees a
        // list already holding a comment the author does not own.
        api("comment", "uid", viewer, "wid", wid, "content", "路过", "type", "1", "be_comment_id", "");
        WorkDetailsActivity activity = open("author");
        View left = left(activity);
        // When the signed-in user is the work's author, report, block, blacklist and self-ban each
        // end in a refusal toast.
        click(left, R.id.tvJB);
        assertEquals("自己不能举报自己哦!", ShadowToast.getTextOfLatestToast());
        click(left, R.id.tvPB);
        assertEquals("自己不能屏蔽自己哦!", ShadowToast.getTextOfLatestToast());
        click(left, R.id.tvAddBlackList);
        assertEquals("自己不能拉黑自己哦!", ShadowToast.getTextOfLatestToast());
        click(left, R.id.tvApply);
        assertEquals("自己不能申请自我封号!", ShadowToast.getTextOfLatestToast());

        ListView comments = (ListView) left.findViewById(R.id.lvFSV);
        assertEquals(1, comments.getAdapter().getCount());
        // On another user's comment, a long press gives a toast instead of the delete dialog.
        row(comments).performLongClick();
        assertEquals("不可删除他人评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsBlocksBlacklistsAndTheBackKeyClosesThePanelFirst() throws Exception {
        WorkDetailsActivity activity = open(null);
        View left = left(activity);
        // Both panels start hidden. Opening more shows only llMoreLL; the report panel llJB
        // appears only after a reason is picked.
        assertEquals(View.GONE, left.findViewById(R.id.llMoreLL).getVisibility());
        assertEquals(View.GONE, left.findViewById(R.id.llJB).getVisibility());
        click(left, R.id.llMore);
        assertEquals(View.VISIBLE, left.findViewById(R.id.llMoreLL).getVisibility());
        assertEquals(View.GONE, left.findViewById(R.id.llJB).getVisibility());
        click(left, R.id.tvJB);
        ListView reasons = (ListView) left.findViewById(R.id.lvJBYY);
        // The reason row is built straight from the adapter at index 1 and clicked, which opens
        // the report panel.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        assertEquals(View.VISIBLE, left.findViewById(R.id.llJB).getVisibility());
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // While the report panel is open, back is consumed and closes that panel alone, leaving
        // the more panel as it was.
        assertTrue(left.dispatchKeyEvent(up));
        assertEquals(View.GONE, left.findViewById(R.id.llJB).getVisibility());
        click(left, R.id.tvJB);
        click(left, R.id.tvSure);
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        click(left, R.id.tvPB);
        waitUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        click(left, R.id.tvAddBlackList);
        waitUntil(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // Blacklisting the same user a second time is answered with the already-blacklisted toast.
        click(left, R.id.tvAddBlackList);
        waitUntil(() -> "已在黑名单中".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the toasts keeps the wait below from matching one left over from the blacklist
        // steps.
        ShadowToast.reset();
        click(left, R.id.llFriendCircle);
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // Back is consumed once more to close the more panel. With nothing left open it returns
        // false, so the key passes on.
        assertTrue(left.dispatchKeyEvent(up));
        assertEquals(View.GONE, left.findViewById(R.id.llMoreLL).getVisibility());
        assertFalse(left.dispatchKeyEvent(up));

        click(left, R.id.ivHead);
        // The head opens WorksActivity for the author, passed as the "ID" extra.
        Intent works = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(author, works.getStringExtra("ID"));
    }

    @Test
    public void anApplicantAppliesToAdoptThePetAndCancels() throws Exception {
        String owner = newUser("13800000033", "secret");
        String applicant = newUser("13800000034", "secret");
        api("modify", "uid", applicant, "idone", "http://203.0.113.10/petapp/Uploads/banner1.png", "idtwo", "http://203.0.113.10/petapp/Uploads/banner1.png");
        api("release_adopt", "uid", owner, "type", "2", "pets_name", "豆豆", "sex", "公", "age", "1", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        wid = api("personal_work", "uid", owner).getJSONArray("data").getJSONObject(0).getString("id");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", applicant);
        View left = left(Robolectric.buildActivity(WorkDetailsActivity.class, new Intent().putExtra("ID", wid)).setup().get());
        waitUntil(() -> text(left, R.id.tvAdopt).equals("申请领养"));
        // tvCheck starts PetDataActivity through the application context, so the intent is read
        // from the application's shadow. The sex "公" sent in release_adopt shows as "GG".
        click(left, R.id.tvCheck);
        PetDataActivity shown = Robolectric.buildActivity(PetDataActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("豆豆", shown.tvPetName.getText().toString());
        assertEquals("GG", shown.tvPetSex.getText().toString());
        click(left, R.id.tvAdopt);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HFiveActivity.class.getName(), page.getComponent().getClassName());
        // the application page, as its WebView loads it
        new java.net.URL(page.getStringExtra("url")).openStream().close();

        // A fresh screen picks up the application made through the page url and labels the button
        // as applied.
        View again = left(Robolectric.buildActivity(WorkDetailsActivity.class, new Intent().putExtra("ID", wid)).setup().get());
        waitUntil(() -> text(again, R.id.tvAdopt).equals("已申请"));
        click(again, R.id.tvAdopt);
        Intent data = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("YSQ", data.getStringExtra("WHERE"));
        PetDataActivity pet = Robolectric.buildActivity(PetDataActivity.class, data).setup().get();
        waitUntil(() -> pet.tvPetName.getText().toString().equals("豆豆"));
        assertEquals(View.VISIBLE, pet.tvCancel.getVisibility());
        // The first cancel succeeds and sets is_adopt back to "0" for the applicant. A second
        // cancel finds no application and says so.
        pet.tvCancel.performClick();
        waitUntil(() -> "已取消申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", detail(wid, applicant).getString("is_adopt"));
        pet.tvCancel.performClick();
        waitUntil(() -> "没有领养申请".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletingOwnWorkFlagsTheListsAndCloses() throws Exception {
        WorkDetailsActivity activity = open("author");
        View left = left(activity);
        // For the author, the follow slot reads "删除" and turns into delete. After the confirm
        // dialog, the screen finishes, LocalData holds "can" under "no", and works_info reports
        // status false.
        waitUntil(() -> text(left, R.id.tvGZ).equals("删除"));
        click(left, R.id.llGZ);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("can", new LocalData().GetStringData(activity, "no"));
        assertFalse(api("works_info", "wid", wid, "uid", author).getBoolean("status"));
    }

    @Test
    public void theAuthorPageFollowsWritesAndOpensAnotherWork() throws Exception {
        WorkDetailsActivity activity = open(null);
        View right = page(activity, WorkRightFragment.class);
        waitUntil(() -> text(right, R.id.tvName).equals("用户0031"));
        // Following from the author page changes its label to "已关注". The letter button opens
        // PrivateLetterActivity with the author as SEND_ID.
        click(right, R.id.llGZ);
        waitUntil(() -> text(right, R.id.tvGZ).equals("已关注"));
        click(right, R.id.llSX);
        Intent letter = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateLetterActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals(author, letter.getStringExtra("SEND_ID"));

        android.widget.GridView tabs = (android.widget.GridView) right.findViewById(R.id.gvTitle);
        // Two tabs: the second shows the article WebView and hides the works grid, and the first
        // brings the grid back.
        waitUntil(() -> tabs.getAdapter().getCount() == 2);
        shadowOf(tabs).performItemClick(1);
        assertEquals(View.VISIBLE, right.findViewById(R.id.webView).getVisibility());
        // a link on the article page that starts a download asks the system for a viewer
        android.webkit.WebView article = (android.webkit.WebView) right.findViewById(R.id.webView);
        // The download handler is called directly with a PDF link, so its start of an outside
        // viewer runs without a real click.
        shadowOf(article).getDownloadListener().onDownloadStart("http://203.0.113.10/petapp/Uploads/a.pdf", "", null, "application/pdf", 10);
        assertEquals(View.GONE, right.findViewById(R.id.gvZP).getVisibility());
        shadowOf(tabs).performItemClick(0);
        android.widget.GridView works = (android.widget.GridView) right.findViewById(R.id.gvZP);
        // The grid lists the author's single work. Clicking it reopens the detail screen with that
        // work's id and finishes the current one.
        waitUntil(() -> works.getAdapter().getCount() == 1);
        works.getAdapter().getView(0, null, works).performClick();
        assertEquals(wid, shadowOf(activity).getNextStartedActivity().getStringExtra("ID"));
        assertTrue(activity.isFinishing());
    }
}
