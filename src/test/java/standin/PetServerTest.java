package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xj.jiuze.example.administrator.pet.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's rules that no screen reaches. */
@RunWith(RobolectricTestRunner.class)
public class PetServerTest extends AppTestBase {

    @Test
    public void aCodeServesOnceAndOnlyWithTheAppsToken() throws Exception {
        assertEquals("验证失败", api("reg_message", "username", "13800000161", "teltoken", "wrong").getString("reason"));
        String uid = newUser("13800000161", "secret");
        assertFalse(uid.isEmpty());
        assertEquals("该手机号已注册", api("register", "tel", "13800000161", "code", "", "possword", "x").getString("reason"));
        api("retrieve_message", "tel", "13800000161");
        String code = server.lastCode("13800000161");
        assertTrue(api("retrieve", "tel", "13800000161", "code", code, "password", "new").getBoolean("status"));
        assertEquals("验证码错误", api("retrieve", "tel", "13800000161", "code", code, "password", "again").getString("reason"));
        assertEquals("密码错误", api("login", "tel", "13800000161", "password", "secret").getString("reason"));
    }

    @Test
    public void aLikeAndAFollowCountOnce() throws Exception {
        String author = newUser("13800000162", "secret");
        String fan = newUser("13800000163", "secret");
        api("upload_works", "uid", author, "words", "w", "images", "a.png");
        String wid = api("personal_work", "uid", author).getJSONArray("data").getJSONObject(0).getString("id");
        assertTrue(api("likes", "uid", fan, "wid", wid).getBoolean("status"));
        assertEquals("已经点过赞了", api("likes", "uid", fan, "wid", wid).getString("reason"));
        assertEquals("1", api("works_list", "city", "", "page", "1").getJSONArray("data").getJSONObject(0).getString("follow"));
        assertTrue(api("attention", "uid", fan, "wid", author).getBoolean("status"));
        assertEquals("已经关注了", api("attention", "uid", fan, "wid", author).getString("reason"));
        assertEquals("不能关注自己", api("attention", "uid", author, "wid", author).getString("reason"));
        api("set_blacklist", "uid", author, "list_staff", fan);
        assertEquals("对方已将你拉黑", api("private_letter", "uid", fan, "send_uid", author, "content", "hi").getString("reason"));
    }
}
