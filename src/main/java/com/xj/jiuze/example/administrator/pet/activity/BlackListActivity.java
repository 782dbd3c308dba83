/*
 * Shows the logged-in user's blacklist and lets each entry be removed. onCreate reads the stored
 * uid and calls request(), which posts it to the blacklist endpoint, rebuilds the shared list from
 * the JSON reply and refreshes BlackAdapter. Each row's remove button calls delete() with that
 * entry's id; on success the server's message is shown and request() runs again, so the rows
 * always come from the server rather than being edited locally. Network errors and status false
 * replies only show a toast and leave the current rows as they were.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.BlackListInfo;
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
* 黑名单: 可移出
* */
public class BlackListActivity extends BaseActivity {
    /**
     * Backing data for BlackAdapter; its contents are replaced on every successful request().
     */
    private List<BlackListInfo> list = new ArrayList<>();
    private BlackAdapter adapter;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ((TextView) findViewById(R.id.tvTitle)).setText("黑名单");
        // Key "0" is the one LogingActivity writes the uid to after a successful login.
        uid = new LocalData().GetStringData(this, "0");
        adapter = new BlackAdapter(this);
        ((ListView) findViewById(R.id.lvBlack)).setAdapter(adapter);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        request();
    }

    private void request() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        Log.e("黑名单maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.BLACK_LIST, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("黑名单===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply such as {"status":true,"data":[{"id":..,"nickname":..,"head":..}]}
                    // fills the list; with status false the message to show is in reason instead.
                    if (jsonObject.getBoolean("status")) {
                        // Cleared before refilling so that the reload after delete() replaces the
                        // rows instead of appending a second copy.
                        list.clear();
                        String data = jsonObject.getString("data");
                        // The server sends the literal text 无 instead of an array when nothing is
                        // blacklisted; the list then stays empty and the refresh below shows no
                        // rows.
                        if (!data.equals("无")) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject mObject = jsonArray.getJSONObject(i);
                                BlackListInfo blackListInfo = new BlackListInfo();
                                blackListInfo.setId(mObject.getString("id"));
                                blackListInfo.setNickname(mObject.getString("nickname"));
                                blackListInfo.setHead(mObject.getString("head"));
                                list.add(blackListInfo);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(BlackListActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(BlackListActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes one entry by id, then reloads the whole list from the server instead of dropping the
     * row locally.
     */
    private void delete(String id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("id", id);
        Log.e("移出黑名单maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.BLACK_DEL, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("移出黑名单===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(BlackListActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        request();
                    } else {
                        Toast.makeText(BlackListActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(BlackListActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads straight from the activity's list field, so getCount and getView always reflect its
     * current contents without a copy.
     */
    private class BlackAdapter extends BaseAdapter {
        private Context context;

        BlackAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled; a layout is inflated only when there is no view to reuse.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_black, null);
            }
            // The point indicator in the shared row layout is always hidden on this screen.
            convertView.findViewById(R.id.ivPoint).setVisibility(View.GONE);
            ((TextView) convertView.findViewById(R.id.tvName)).setText(list.get(position).getNickname());
            Glide.with(context).load(list.get(position).getHead()).into((RoundedImageView) convertView.findViewById(R.id.ivHead));
            // The listener is set again on every bind so a recycled row removes the entry at its
            // current position, not the one it was first built for.
            convertView.findViewById(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is looked up at click time from the list as it is then.
                    delete(list.get(position).getId());
                }
            });
            return convertView;
        }
    }
}
