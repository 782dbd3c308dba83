/*
 * Shows one item of a group. The "title" extra becomes the heading and picks which of six
 * endpoints to post to, and the "ID" extra is sent as id. The reply's "data" object fills the
 * name, content and image views, so all six kinds share this layout and reply format.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/*
* 团体的一条内容: 招募志愿者, 基地参观日, 救助团体, 团体人员, 账目明细表, 物资寄送点
* */
public class ZMActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zm);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Five titles match exactly, and any other title falls to WZJSD, so 物资寄送点 and unmatched
        // titles both load from that endpoint. For example, 团体人员 picks TTRY.
        String url;
        if (title.equals("招募志愿者")) {
            url = Constant.RECRUIT;
        } else if (title.equals("基地参观日")) {
            url = Constant.JDCGR;
        } else if (title.equals("救助团体")) {
            url = Constant.JZTT;
        } else if (title.equals("团体人员")) {
            url = Constant.TTRY;
        } else if (title.equals("账目明细表")) {
            url = Constant.ZMMX;
        } else {
            url = Constant.WZJSD;
        }
        request(url, getIntent().getStringExtra("ID"));
    }

    /**
     * On a true status the data object is read for name, content and image in that order. A
     * missing key throws, so filling stops at that field and the later views keep their defaults.
     */
    private void request(String url, String id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        Log.e("团体内容maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(url, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("团体内容===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        // data is read as a string and parsed again into an object.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        ((TextView) findViewById(R.id.tvName)).setText(data.getString("name"));
                        ((TextView) findViewById(R.id.tvContent)).setText(data.getString("content"));
                        Glide.with(ZMActivity.this).load(data.getString("image")).into((ImageView) findViewById(R.id.ivPic));
                    } else {
                        Toast.makeText(ZMActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(ZMActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
