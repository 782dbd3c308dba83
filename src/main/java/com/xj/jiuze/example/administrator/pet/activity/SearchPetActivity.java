package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.FollowAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;
import com.xj.jiuze.example.administrator.pet.net.Constant;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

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
* 分类里搜索作品: "city" 城市, "type" 分类
* */
public class SearchPetActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    private FollowAdapter adapter;
    private List<HomePicInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pet);
        etSearch = (EditText) findViewById(R.id.etSearch);
        adapter = new FollowAdapter(this, list);
        ((GridView) findViewById(R.id.gvPic)).setAdapter(adapter);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                if (etSearch.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    search(etSearch.getText().toString().trim());
                }
                break;
        }
    }

    private void search(String word) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", new LocalData().GetStringData(this, "0"));
        maps.put("search", word);
        maps.put("city", getIntent().getStringExtra("city"));
        maps.put("type", getIntent().getStringExtra("type"));
        Log.e("分类搜索maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.SEARCH, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("分类搜索===", s);
                list.clear();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HomePicInfo homePicInfo = new HomePicInfo();
                            homePicInfo.setId(jsonArray.getJSONObject(i).getString("id"));
                            homePicInfo.setImage(jsonArray.getJSONObject(i).getString("image"));
                            list.add(homePicInfo);
                        }
                    } else {
                        Toast.makeText(SearchPetActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(SearchPetActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
