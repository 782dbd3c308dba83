/*
 * Reuses the SearchActivity flow to search works instead of users. It adds the "city" and "type"
 * extras to the request and shows each result's image in a grid through FollowAdapter, whose items
 * open WorkDetailsActivity.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.widget.GridView;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.FollowAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 分类里搜索作品: "city" 城市, "type" 分类; 点击作品打开作品详情
* */
public class SearchPetActivity extends SearchActivity {
    /**
     * Own list and adapter: because initList and show are both overridden, the parent's list and
     * adapter are never used on this screen.
     */
    private FollowAdapter adapter;
    private List<HomePicInfo> list = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.activity_search_pet;
    }

    @Override
    protected void initList() {
        adapter = new FollowAdapter(this, list);
        ((GridView) findViewById(R.id.gvPic)).setAdapter(adapter);
    }

    @Override
    protected void fill(Map<String, String> maps) {
        maps.put("city", getIntent().getStringExtra("city"));
        maps.put("type", getIntent().getStringExtra("type"));
    }

    @Override
    protected void show(JSONArray jsonArray) throws JSONException {
        // Only "id" and "image" are read from each item; clearing first makes a new search replace
        // the grid.
        list.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            HomePicInfo homePicInfo = new HomePicInfo();
            homePicInfo.setId(jsonArray.getJSONObject(i).getString("id"));
            homePicInfo.setImage(jsonArray.getJSONObject(i).getString("image"));
            list.add(homePicInfo);
        }
        adapter.notifyDataSetChanged();
    }
}
