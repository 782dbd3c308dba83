/*
 * Shows one author's profile and works, using the "ID" extra. onCreate hides the follow, message
 * and category views, then makes a single post to personal_work. The reply carries a "user" object
 * for the header fields, a "background" image and a "data" field whose works fill the grid;
 * FollowAdapter opens WorkDetailsActivity when a work is tapped.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.FollowAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/*
* 作者主页: "ID" 是作者的 uid, 显示资料和作品, 点击作品打开作品详情
* */
public class WorksActivity extends BaseActivity {
    /**
     * Shared with the adapter and only ever appended to; it is filled once, by the single request
     * made in onCreate.
     */
    private List<HomePicInfo> list = new ArrayList<>();
    private FollowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        adapter = new FollowAdapter(this, list);
        ((GridView) findViewById(R.id.gvZP)).setAdapter(adapter);
        // 这里只看资料和作品: 关注, 私信和分类标签在作品详情的作者页
        findViewById(R.id.llGZ).setVisibility(View.GONE);
        findViewById(R.id.llSX).setVisibility(View.GONE);
        findViewById(R.id.gvTitle).setVisibility(View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "ID" extra is sent as the request's uid, so it names the author whose page is shown,
        // not the viewer.
        getWorks(getIntent().getStringExtra("ID"));
    }

    private void getWorks(String authorID) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", authorID);
        Log.e("作者主页maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/personal_work", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("作者主页===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        // user is read as a string and parsed again into an object.
                        JSONObject user = new JSONObject(jsonObject.getString("user"));
                        Glide.with(WorksActivity.this).load(user.getString("head")).into((ImageView) findViewById(R.id.ivHead));
                        Glide.with(WorksActivity.this).load(jsonObject.getString("background")).into((ImageView) findViewById(R.id.ivTop));
                        ((TextView) findViewById(R.id.tvName)).setText(user.getString("nickname"));
                        ((TextView) findViewById(R.id.tvScNumber)).setText(user.getString("pet_number"));
                        ((TextView) findViewById(R.id.tvGzNum)).setText(user.getString("attention"));
                        ((TextView) findViewById(R.id.tvFsNum)).setText(user.getString("fans"));
                        ((TextView) findViewById(R.id.tvSign)).setText(user.getString("describe"));
                        // org.json returns a JSON null as the text "null", which is shown as 未设置.
                        String city = user.getString("city");
                        ((TextView) findViewById(R.id.tvAddress)).setText(city.equals("null") ? "未设置" : city);
                        // The sex value picks the icon: 男 gives boy, 女 gives gril, and any other
                        // value, including empty, gives no_sex.
                        String sex = user.getString("sex");
                        ((ImageView) findViewById(R.id.ivSex)).setImageResource(sex.equals("男") ? R.drawable.boy : sex.equals("女") ? R.drawable.gril : R.drawable.no_sex);
                        // A data value of 无 means no works: nothing is added, but the grid is
                        // still refreshed below.
                        String data = jsonObject.getString("data");
                        if (!data.equals("无")) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                HomePicInfo homePicInfo = new HomePicInfo();
                                homePicInfo.setId(jsonArray.getJSONObject(i).getString("id"));
                                homePicInfo.setImage(jsonArray.getJSONObject(i).getString("image"));
                                list.add(homePicInfo);
                            }
                        }
                        // Called even when no works were added, so the grid reflects the list
                        // after the header is filled.
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a false status only the reason is shown; the header and grid keep
                        // their layout defaults.
                        Toast.makeText(WorksActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(WorksActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
