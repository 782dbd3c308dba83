/*
 * Fills in PublishActivity for an image post: it requires a description and at least one image. It
 * then posts the uploaded addresses, the description and the "sendType", "petID" and "musicId"
 * extras to UPLOAD_WORKS, with the reply handled by callBack.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;

/*
* 发布图片作品: "what"="x" 拍的照片("pic"), "xc" 从相册选; "petID", "sendType", "musicId"
* */
public class ReleaseActivity extends PublishActivity {
    @Override
    protected int layout() {
        return R.layout.activity_release;
    }

    @Override
    protected boolean check() {
        // The description is checked before the images, so when both are missing only the
        // description message appears.
        if (text(R.id.etWhat).isEmpty()) {
            Toast.makeText(this, "请输入描述", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (files.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void publish(String images) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("words", text(R.id.etWhat));
        // Fields this screen does not use go as empty strings, while type is fixed at "1" and
        // images carries the comma-joined upload addresses.
        maps.put("video", "");
        maps.put("city", "");
        maps.put("image", "");
        maps.put("type", "1");
        maps.put("images", images);
        maps.put("send_type", getIntent().getStringExtra("sendType"));
        maps.put("title", "");
        maps.put("petsid", getIntent().getStringExtra("petID"));
        maps.put("music", getIntent().getStringExtra("musicId"));
        HttpHelper.getInstance().upload(Constant.UPLOAD_WORKS, maps, callBack());
    }
}
