package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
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
* 宠物: "xxx"="mine" 我的宠物(可添加), "no" 看 "ID" 用户的宠物; 点击查看宠物资料
* */
public class PetActivity extends BaseActivity implements View.OnClickListener {
    private boolean mine;
    private String uid;
    private List<String> names = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etName, etVariety, etSex, etAge, etChip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet);
        mine = "mine".equals(getIntent().getStringExtra("xxx"));
        uid = mine ? new LocalData().GetStringData(this, "0") : getIntent().getStringExtra("ID");
        etName = (EditText) findViewById(R.id.etName);
        etVariety = (EditText) findViewById(R.id.etVariety);
        etSex = (EditText) findViewById(R.id.etSex);
        etAge = (EditText) findViewById(R.id.etAge);
        etChip = (EditText) findViewById(R.id.etChip);
        findViewById(R.id.llAdd).setVisibility(mine ? View.VISIBLE : View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvAdd).setOnClickListener(this);
        ListView lvPet = (ListView) findViewById(R.id.lvPet);
        adapter = new ArrayAdapter<>(this, R.layout.text, R.id.tv_text, names);
        lvPet.setAdapter(adapter);
        lvPet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PetActivity.this, PetDataActivity.class);
                intent.putExtra("WHERE", "QS");
                intent.putExtra("ccc", mine ? "0" : "1");
                intent.putExtra("ID", ids.get(i));
                startActivity(intent);
            }
        });
        getPets();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAdd:
                if (etName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入宠物名字", Toast.LENGTH_SHORT).show();
                } else {
                    addPet();
                }
                break;
        }
    }

    private void getPets() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        Log.e("宠物列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.INFORMATION, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("宠物列表===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsonArray = new JSONArray(new JSONObject(jsonObject.getString("data")).getString("my_pets"));
                        names.clear();
                        ids.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            names.add(jsonArray.getJSONObject(i).getString("name"));
                            ids.add(jsonArray.getJSONObject(i).getString("id"));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(PetActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PetActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addPet() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("name", etName.getText().toString().trim());
        maps.put("variety_name", etVariety.getText().toString().trim());
        maps.put("sex", etSex.getText().toString().trim());
        maps.put("age", etAge.getText().toString().trim());
        maps.put("chip", etChip.getText().toString().trim());
        Log.e("添加爱宠maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.ADD_PET, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("添加爱宠===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(PetActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        etName.setText("");
                        getPets();
                    } else {
                        Toast.makeText(PetActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PetActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
