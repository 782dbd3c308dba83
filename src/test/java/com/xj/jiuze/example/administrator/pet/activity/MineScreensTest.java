/*
 * Tests the screens under the Mine tab against PetServer. Most tests log in by registering a
 * number and storing its uid under LocalData key "0". They then seed data through api, open the
 * screen with Robolectric and wait for its lists to fill. Results are also read back through the
 * API. The helpers click with a looper idle and read the background color of a chat bubble.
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
import org.robolectric.shadows.ShadowToast;

/** The screens that the Mine tab opens: follows, private letters, search, pets, system messages. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends AppTestBase {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getView builds a fresh row, so the color is the one the adapter sets for that position. The
     * background must be a ColorDrawable, or the cast throws.
     */
    private static int bubbleColor(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.tvContent).getBackground()).getColor();
    }

    /**
     * Stores only the uid; no phone number is saved under key "".
     */
    private static String login(String tel) throws Exception {
        String uid = newUser(tel, "secret");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        return uid;
    }

    @Test
    public void followsAreListedByTheTypeOfTheirAuthor() throws Exception {
        String me = login("13800000091");
        String friend = newUser("13800000092", "secret");
        api("upload_works", "uid", friend, "words", "a", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        // me follows friend, the author of one work.
        api("attention", "uid", me, "wid", friend);
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitUntil(() -> activity.gvGZ.getAdapter().getCount() == 1);
        click(activity.tvXH);
        // tvXH filters out the followed author, so the list empties; tvMR brings back the first
        // list.
        waitUntil(() -> activity.gvGZ.getAdapter().getCount() == 0);
        click(activity.tvMR);
        waitUntil(() -> activity.gvGZ.getAdapter().getCount() == 1);
    }

    @Test
    public void lettersAreListedWithTheUnreadDotAndAnswered() throws Exception {
        String me = login("13800000093");
        String friend = newUser("13800000094", "secret");
        api("private_letter", "uid", friend, "send_uid", me, "content", "在吗");
        PrivateLetterListActivity list = Robolectric.buildActivity(PrivateLetterListActivity.class).setup().get();
        waitUntil(() -> list.lvSX.getAdapter().getCount() == 1);
        View row = list.lvSX.getAdapter().getView(0, null, list.lvSX);
        // The unread dot shows for the letter not yet opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivPoint).getVisibility());
        click(row);
        Intent open = shadowOf(list).getNextStartedActivity();
        // SEND_ID carries the other user's uid into the chat screen.
        assertEquals(friend, open.getStringExtra("SEND_ID"));

        PrivateLetterActivity chat = Robolectric.buildActivity(PrivateLetterActivity.class, open).setup().get();
        waitUntil(() -> chat.lvSX.getAdapter().getCount() == 1);
        // Sending goes through the keyboard's send action, not a button.
        chat.etPL.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // Empty text only shows a toast and adds no row.
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        chat.etPL.setText("在的");
        chat.etPL.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The letter that was sent appears as a second row.
        waitUntil(() -> chat.lvSX.getAdapter().getCount() == 2);
        // a letter that the network loses goes back into the box
        System.setProperty("http.proxyPort", "1");
        chat.etPL.setText("还在吗");
        chat.etPL.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The failed text goes back into the box and no row is added.
        assertEquals("还在吗", chat.etPL.getText().toString());
        assertEquals(2, chat.lvSX.getAdapter().getCount());
        // Row 1, the letter this user sent, uses the main color; row 0, the one received, uses
        // gray.
        assertEquals(chat.getResources().getColor(R.color.main), bubbleColor(chat.lvSX, 1));
        assertEquals(chat.getResources().getColor(R.color.gray), bubbleColor(chat.lvSX, 0));
        // The server reports is_letter as "0" for this user after the list and chat were opened.
        assertEquals("0", new JSONObject(api("personal", "uid", me).getString("data")).getString("is_letter"));
    }

    @Test
    public void searchFindsUsersToFollowAndShowsTheirPets() throws Exception {
        String me = login("13800000095");
        String other = newUser("13800000096", "secret");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty search is rejected before any request.
        click(activity.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("没有这个人");
        click(activity.findViewById(R.id.tvSearch));
        waitUntil(() -> "没有找到".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("0096");
        click(activity.findViewById(R.id.tvSearch));
        ListView results = (ListView) activity.findViewById(R.id.lvSearch);
        waitUntil(() -> results.getAdapter().getCount() == 1);
        View row = results.getAdapter().getView(0, null, results);
        TextView follow = (TextView) row.findViewById(R.id.tvGZ);
        assertEquals("+ 关注", follow.getText().toString());
        click(follow);
        // The label changes only after the server has answered.
        waitUntil(() -> follow.getText().toString().equals("已关注"));
        // attention is now "1" for the user who followed.
        assertEquals("1", new JSONObject(api("personal", "uid", me).getString("data")).getString("attention"));
        click(row);
        Intent pets = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetActivity.class.getName(), pets.getComponent().getClassName());
        // "no" opens another user's pets, and ID carries that user's uid.
        assertEquals("no", pets.getStringExtra("xxx"));
        assertEquals(other, pets.getStringExtra("ID"));
    }

    @Test
    public void myPetsAreAddedAndOpened() throws Exception {
        login("13800000097");
        PetActivity activity = Robolectric.buildActivity(PetActivity.class, new Intent().putExtra("xxx", "mine")).setup().get();
        click(activity.findViewById(R.id.tvSend));
        assertEquals("请输入宠物名字", ShadowToast.getTextOfLatestToast());
        // Fields and values are paired by index.
        int[] fields = {R.id.etName, R.id.etSex, R.id.etCountry, R.id.etVaccine, R.id.etInfert, R.id.etCharacter};
        String[] values = {"球球", "公", "中国", "2026-10-01", "已绝育", "粘人"};
        for (int i = 0; i < fields.length; i++) ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        PostsTest.pickPhoto(activity);
        click(activity.findViewById(R.id.tvSend));
        ListView pets = (ListView) activity.findViewById(R.id.lvPet);
        waitUntil(() -> pets.getAdapter().getCount() == 1);
        // After a successful add, every field of the form is cleared.
        for (int field : fields) assertEquals("", ((EditText) activity.findViewById(field)).getText().toString());
        shadowOf(pets).performItemClick(0);
        Intent data = shadowOf(activity).getNextStartedActivity();
        assertEquals("QS", data.getStringExtra("WHERE"));
        PetDataActivity pet = Robolectric.buildActivity(PetDataActivity.class, data).setup().get();
        waitUntil(() -> pet.tvPetName.getText().toString().equals("球球"));
        assertEquals("中国", pet.tvCountry.getText().toString());
        assertEquals("2026-10-01", pet.tvVaccineDate.getText().toString());
        assertEquals("已绝育", pet.tvSterilization.getText().toString());
        assertEquals("粘人", pet.tvJS.getText().toString());
        String pid = data.getStringExtra("ID");
        // The pet's lifesarr holds the uploaded photo's path under /Uploads/.
        assertTrue(new org.json.JSONArray(new JSONObject(api("my_pets_info", "petid", pid).getString("data")).getString("lifesarr")).getString(0).contains("/Uploads/"));

        PetActivity others = Robolectric.buildActivity(PetActivity.class, new Intent().putExtra("xxx", "no").putExtra("ID", "9999")).setup().get();
        // For another user, the add form is hidden at once, before any answer. An unknown ID then
        // brings the server's not-found toast.
        assertEquals(View.GONE, others.findViewById(R.id.llAdd).getVisibility());
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void systemMessagesHaveTheirTitleAndBack() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        click(activity.findViewById(R.id.ivBack));
        // ivBack finishes the screen.
        assertEquals(true, activity.isFinishing());
    }
}
