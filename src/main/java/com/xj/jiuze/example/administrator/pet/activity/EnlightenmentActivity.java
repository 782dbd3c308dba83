/*
 * Publishes a lost-pet notice through PublishActivity's hooks. The "where" extra picks the mode
 * once in onCreate: finding an owner hides the chip row, otherwise it is shown. publish() sends
 * the form to the works upload endpoint with a fixed send_type and an if_onekey code derived from
 * the mode and the chip field.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;

/*
* 宠物启示: "where"="find" 找主人(if_onekey 0), "qs" 找宠物(3), 填了芯片号时为带芯片的爱宠(1)
* */
public class EnlightenmentActivity extends PublishActivity {
    /**
     * True in find-owner mode; fixed for the screen's lifetime.
     */
    private boolean find;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        find = "find".equals(getIntent().getStringExtra("where"));
        ((TextView) findViewById(R.id.tvTitle)).setText(find ? "找主人" : "找宠物");
        findViewById(R.id.llChip).setVisibility(find ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int layout() {
        return R.layout.activity_enlightenment;
    }

    @Override
    protected boolean check() {
        // Only the lost location is required.
        if (text(R.id.etAddress).isEmpty()) {
            Toast.makeText(this, "请输入丢失地点", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void publish(String images) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("words", text(R.id.etFeatures));
        maps.put("images", images);
        maps.put("send_type", "10");
        // The nested ternary reads find ? "0" : (chip empty ? "3" : "1"): in find-pet mode with
        // chip 12345 typed the code is "1", and with the chip left blank it is "3".
        maps.put("if_onekey", find ? "0" : text(R.id.etChip).isEmpty() ? "3" : "1");
        maps.put("lost_address", text(R.id.etAddress));
        // The features text is sent twice, as words and as pet_features.
        maps.put("pet_features", text(R.id.etFeatures));
        maps.put("remark", text(R.id.etRemark));
        maps.put("reward_money", text(R.id.etMoney));
        maps.put("chip", text(R.id.etChip));
        HttpHelper.getInstance().upload(Constant.UPLOAD_WORKS, maps, callBack());
    }
}
