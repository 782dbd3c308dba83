/*
 * Form for publishing a pet adoption post, filling in the layout, check and publish hooks that
 * PublishActivity declares. The screen title, the post type and the publisher's pet number come
 * from the launching intent, not from the form. publish() gathers every text field plus the images
 * value it is handed and posts them to the adoption endpoint, with the result going to the shared
 * callBack() handler.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;

/*
* 发布领养: "tittle" cwly 萌宠领养 / lyt 领养它, "type" 2 / 12, "pet_number" 发布者的萌宠号
* */
public class AdoptActivity extends PublishActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvTitle)).setText("lyt".equals(getIntent().getStringExtra("tittle")) ? "领养它" : "萌宠领养");
    }

    @Override
    protected int layout() {
        return R.layout.activity_adopt;
    }

    @Override
    protected boolean check() {
        // Only the pet name is required; every other field may be posted as empty text.
        if (text(R.id.etName).isEmpty()) {
            Toast.makeText(this, "请输入宠物名字", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void publish(String images) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Both of these are intent extras, so they are null when the launcher did not supply them.
        maps.put("type", getIntent().getStringExtra("type"));
        maps.put("user_petsno", getIntent().getStringExtra("pet_number"));
        maps.put("words", text(R.id.etWhat));
        maps.put("images", images);
        maps.put("pets_name", text(R.id.etName));
        maps.put("varieties", text(R.id.etVariety));
        maps.put("sex", text(R.id.etSex));
        maps.put("age", text(R.id.etAge));
        maps.put("vaccine", text(R.id.etVaccine));
        maps.put("infert", text(R.id.etInfert));
        maps.put("character", text(R.id.etCharacter));
        maps.put("country", text(R.id.etCountry));
        maps.put("xpno", text(R.id.etChip));
        HttpHelper.getInstance().post(Constant.UPLOAD_PET_ADOPT, maps, callBack());
    }
}
