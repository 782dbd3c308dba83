package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetDataActivityTest extends AppTestBase {

    @Test
    public void adoptionDataComesFromTheExtras() {
        Intent intent = new Intent().putExtra("WHERE", "LY").putExtra("CWXP", "X1").putExtra("ID", "P9").putExtra("GJ", "中国")
                .putExtra("PZ", "柴犬").putExtra("MC", "旺财").putExtra("XB", "公").putExtra("NL", "2").putExtra("YM", "2026-01-01")
                .putExtra("JY", "1").putExtra("XG", "温顺").putExtra("IMAGE", "[\"http://203.0.113.10/petapp/Uploads/banner1.png\"]");
        PetDataActivity activity = Robolectric.buildActivity(PetDataActivity.class, intent).setup().get();
        assertEquals("旺财", activity.tvPetName.getText().toString());
        assertEquals("GG", activity.tvPetSex.getText().toString());
        assertEquals("2岁", activity.tvPetAge.getText().toString());
    }

    @Test
    public void aLostPetsDataComesFromTheServer() throws Exception {
        String owner = newUser("13800000041", "secret");
        api("upload_pets", "uid", owner, "name", "咪咪", "sex", "母", "age", "3", "chip", "C77");
        String petId = new org.json.JSONArray(new JSONObject(api("personal", "uid", owner).getString("data")).getString("my_pets"))
                .getJSONObject(0).getString("id");
        PetDataActivity activity = Robolectric.buildActivity(PetDataActivity.class,
                new Intent().putExtra("WHERE", "QS").putExtra("ccc", "0").putExtra("ID", petId)).setup().get();
        waitUntil(() -> activity.tvPetName.getText().toString().equals("咪咪"));
        assertEquals("MM", activity.tvPetSex.getText().toString());
        assertEquals("C77", activity.tvCWXP.getText().toString());
    }

    @Test
    public void anApplicantSeesThePetAndCancelsTheApplication() throws Exception {
        String owner = newUser("13800000042", "secret");
        String applicant = newUser("13800000043", "secret");
        api("release_adopt", "uid", owner, "type", "2", "pets_name", "豆豆", "sex", "公", "age", "1", "images", "http://203.0.113.10/petapp/Uploads/banner1.png");
        String wid = api("personal_work", "uid", owner).getJSONArray("data").getJSONObject(0).getString("id");
        String petsid = new JSONObject(api("works_info", "uid", applicant, "wid", wid).getString("data")).getString("petsid");
        // the application web page that the work screen opens
        new java.net.URL("http://203.0.113.10/petapp/index.php?s=/Home/Api/adopt/uid/" + applicant + "/cid/" + petsid).openStream().close();
        assertEquals("1", new JSONObject(api("works_info", "uid", applicant, "wid", wid).getString("data")).getString("is_adopt"));
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", applicant);

        PetDataActivity activity = Robolectric.buildActivity(PetDataActivity.class,
                new Intent().putExtra("WHERE", "YSQ").putExtra("ccc", "0").putExtra("ID", petsid)).setup().get();
        waitUntil(() -> activity.tvPetName.getText().toString().equals("豆豆"));
        assertEquals(View.VISIBLE, activity.tvCancel.getVisibility());
        activity.tvCancel.performClick();
        waitUntil(() -> "已取消申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", new JSONObject(api("works_info", "uid", applicant, "wid", wid).getString("data")).getString("is_adopt"));
        activity.tvCancel.performClick();
        waitUntil(() -> "没有领养申请".equals(ShadowToast.getTextOfLatestToast()));
    }
}
