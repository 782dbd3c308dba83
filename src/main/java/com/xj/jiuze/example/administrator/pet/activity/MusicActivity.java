/*
 * Two-level music picker that returns its choice to the caller. onCreate sets a default result of
 * use=no first, so leaving by the back arrow, the no-music button or system back all report no
 * music. The left list holds categories loaded at start; tapping one loads that category's tracks
 * into the right list, and tapping a track replaces the result with its name and id and closes.
 * Names and ids live in parallel lists filled in step by request(), so index i in one matches
 * index i in the other.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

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
* 选择音乐: 返回 "use" 音乐名和 "id"; 不使用音乐(或直接返回)时 "use"="no"
* */
public class MusicActivity extends BaseActivity {
    /**
     * Parallel to typeIds: the same index is the same category.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    /**
     * Parallel to musicIds: the same index is the same track.
     */
    private List<String> musicNames = new ArrayList<>();
    private List<String> musicIds = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter;
    private ArrayAdapter<String> musicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择音乐");
        // Set before any interaction so the caller always gets RESULT_OK with a "use" extra to
        // read.
        setResult(RESULT_OK, new Intent().putExtra("use", "no"));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView lvType = (ListView) findViewById(R.id.lvType);
        // Both adapters wrap the lists themselves, so refilling a list and calling
        // notifyDataSetChanged is enough to redraw it.
        typeAdapter = new ArrayAdapter<>(this, R.layout.text, R.id.tv_text, typeNames);
        lvType.setAdapter(typeAdapter);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the tapped category's id; the reply replaces the whole track list.
                request(Constant.MUSIC_LIST, typeIds.get(i));
            }
        });
        ListView lvMusic = (ListView) findViewById(R.id.lvMusic);
        musicAdapter = new ArrayAdapter<>(this, R.layout.text, R.id.tv_text, musicNames);
        lvMusic.setAdapter(musicAdapter);
        lvMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setResult(RESULT_OK, new Intent().putExtra("use", musicNames.get(i)).putExtra("id", musicIds.get(i)));
                finish();
            }
        });
        // A null type requests the category list.
        request(Constant.MUSIC_TYPE, null);
    }

    /** type 为 null 时取音乐分类, 否则取该分类的音乐 */
    private void request(String url, final String type) {
        Map<String, String> maps = new HashMap<>();
        if (type != null) {
            maps.put("type", type);
        }
        Log.e("音乐maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(url, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("音乐===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        // The type argument also chooses the target lists: null fills the
                        // categories, anything else fills the tracks; tapping a category with id 3
                        // sends type=3 and rewrites musicNames and musicIds.
                        List<String> names = type == null ? typeNames : musicNames;
                        List<String> ids = type == null ? typeIds : musicIds;
                        // Names and ids are cleared together to keep them index-aligned.
                        names.clear();
                        ids.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            names.add(jsonArray.getJSONObject(i).getString("name"));
                            ids.add(jsonArray.getJSONObject(i).getString("id"));
                        }
                        // Both adapters are refreshed whichever list changed; the unchanged one
                        // just redraws the same rows.
                        typeAdapter.notifyDataSetChanged();
                        musicAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MusicActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(MusicActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
