/*
 * Sends the trimmed search word with the stored uid to SEARCH and lists the matching users.
 * Subclasses reuse the flow by overriding four hooks: layout and initList, which onCreate calls;
 * fill, which adds parameters just before the post; and show, which receives the result array. A
 * false status clears the results by passing an empty array and shows the reply's "reason".
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.SearchListAdapter;
import com.xj.jiuze.example.administrator.pet.info.SearchListInfo;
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
* 搜索用户: 结果可关注, 点击查看其宠物
* */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    private SearchListAdapter adapter;
    /**
     * Filled in place by show; the adapter is built with this same list, so clearing and refilling
     * it is what the screen shows.
     */
    private List<SearchListInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout and initList are called here, so a subclass's overrides run during onCreate,
        // after the subclass's own fields are initialised.
        setContentView(layout());
        etSearch = (EditText) findViewById(R.id.etSearch);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        initList();
    }

    protected int layout() {
        return R.layout.activity_search;
    }

    /**
     * Binds the list to lvSearch. The default show uses the adapter made here, so a subclass that
     * overrides this also overrides show.
     */
    protected void initList() {
        adapter = new SearchListAdapter(this, list);
        ((ListView) findViewById(R.id.lvSearch)).setAdapter(adapter);
    }

    /** 搜索条件以外的参数 */
    protected void fill(Map<String, String> maps) {
    }

    /** 显示结果; 没有结果时为空数组 */
    protected void show(JSONArray jsonArray) throws JSONException {
        // Cleared first so a new search replaces the old results instead of appending; an empty
        // array leaves the list empty.
        list.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject mObject = jsonArray.getJSONObject(i);
            SearchListInfo info = new SearchListInfo();
            info.setId(mObject.getString("id"));
            info.setNickname(mObject.getString("nickname"));
            info.setHead(mObject.getString("head"));
            info.setIs_follow(mObject.getString("is_follow"));
            list.add(info);
        }
        // Passes the same list object back to the adapter, then notifyDataSetChanged redraws the
        // rows.
        adapter.add(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                // The word is trimmed before both the empty check and the search, so input made
                // only of spaces is rejected with a toast.
                if (etSearch.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    search(etSearch.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The uid is read from LocalData on every search, and fill runs after uid and search are put,
     * so a subclass writing the same keys would replace them.
     */
    private void search(String word) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", new LocalData().GetStringData(this, "0"));
        maps.put("search", word);
        fill(maps);
        Log.e("搜索maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.SEARCH, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("搜索===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        // data is read as a string and parsed again into an array.
                        show(new JSONArray(jsonObject.getString("data")));
                    } else {
                        show(new JSONArray());
                        Toast.makeText(SearchActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(SearchActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
