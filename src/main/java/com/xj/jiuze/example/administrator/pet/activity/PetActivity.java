/*
 * Pet list screen that doubles as the add-pet form, using PublishActivity's hooks. The "xxx" extra
 * decides once whether the list shows the current user's own pets, with the add form visible, or
 * another user's, whose id comes from the "ID" extra. getPets() loads names and ids from the
 * my_pets array of the user information endpoint; tapping a row opens PetDataActivity with that
 * pet's id and a ccc flag of 0 for own pets, 1 otherwise. publish() posts the form to the add-pet
 * endpoint and, on success, clears the form and reloads the list.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
* 宠物: "xxx"="mine" 我的宠物(可添加, 生活照经 add_oss 上传), "no" 看 "ID" 用户的宠物; 点击查看宠物资料
* */
public class PetActivity extends PublishActivity {
    /**
     * Form fields blanked after a successful add; a new form field has to be added both here and
     * to the map in publish().
     */
    private static final int[] FIELDS = {R.id.etName, R.id.etVariety, R.id.etSex, R.id.etAge, R.id.etChip,
            R.id.etCountry, R.id.etVaccine, R.id.etInfert, R.id.etCharacter};
    /**
     * Set once from the "xxx" extra; also picks which id getPets() sends as uid.
     */
    private boolean mine;
    /**
     * Parallel to ids: the row at index i opens the pet ids.get(i).
     */
    private List<String> names = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mine = "mine".equals(getIntent().getStringExtra("xxx"));
        findViewById(R.id.llAdd).setVisibility(mine ? View.VISIBLE : View.GONE);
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
    protected int layout() {
        return R.layout.activity_pet;
    }

    @Override
    protected boolean check() {
        // Only the pet name is required to add a pet.
        if (text(R.id.etName).isEmpty()) {
            Toast.makeText(this, "请输入宠物名字", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void getPets() {
        Map<String, String> maps = new HashMap<>();
        // Own pets send the stored uid; otherwise the viewed user's id from the "ID" extra goes
        // out under the same uid key.
        maps.put("uid", mine ? uid : getIntent().getStringExtra("ID"));
        Log.e("宠物列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.INFORMATION, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("宠物列表===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        // Parsed in two steps through getString, which works whether data and
                        // my_pets arrive as nested JSON or as JSON text.
                        JSONArray jsonArray = new JSONArray(new JSONObject(jsonObject.getString("data")).getString("my_pets"));
                        // Names and ids are cleared together to keep them index-aligned.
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

    @Override
    protected void publish(String images) {
        // The same fields as the adoption form, but under this endpoint's keys such as
        // variety_name, vaccine_date and sterilizat.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("name", text(R.id.etName));
        maps.put("variety_name", text(R.id.etVariety));
        maps.put("sex", text(R.id.etSex));
        maps.put("age", text(R.id.etAge));
        maps.put("chip", text(R.id.etChip));
        maps.put("country", text(R.id.etCountry));
        maps.put("vaccine_date", text(R.id.etVaccine));
        maps.put("sterilizat", text(R.id.etInfert));
        maps.put("character", text(R.id.etCharacter));
        maps.put("life_image", images);
        Log.e("添加爱宠maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.ADD_PET, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("添加爱宠===", s);
                // The loading dialog inherited from PublishActivity is closed when a reply
                // arrives; network errors go through failed() instead.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(PetActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        // On success every FIELDS entry is blanked, the picked files cleared and
                        // the picture slot reset to its add icon, leaving the form ready for
                        // another pet; the list then reloads to include the new one.
                        for (int id : FIELDS) {
                            ((EditText) findViewById(id)).setText("");
                        }
                        files.clear();
                        ((ImageView) findViewById(R.id.ivPic)).setImageResource(R.drawable.addimg_1x);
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
                failed();
            }
        });
    }
}
