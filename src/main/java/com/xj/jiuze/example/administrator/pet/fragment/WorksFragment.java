/*
 * Shows the signed-in user's works in a grid. onCreateView binds the grid's adapter to this
 * fragment's list, and every onResume posts the request again, so returning to the screen
 * refetches. On success the shared list is cleared and refilled in place, then the adapter is told
 * to redraw. A false status shows the server's reason, and a network error shows a toast.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.FollowAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;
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
* 作品: 登录用户自己的作品, 点击打开作品详情
* */
public class WorksFragment extends Fragment {
    private GridView gvZP;
    private FollowAdapter adapter;
    /**
     * Shared with the adapter by reference, which is why it is cleared and refilled rather than
     * replaced.
     */
    private List<HomePicInfo> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_works_fragment, container, false);
        gvZP = (GridView) view.findViewById(R.id.gvZP);
        adapter = new FollowAdapter(getContext(), list);
        gvZP.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getWorks();
    }

    private void getWorks() {
        Map<String, String> maps = new HashMap<>();
        // The uid is read from the key "0"; if nothing was saved there, the request goes out with
        // LocalData's empty default.
        maps.put("uid", new LocalData().GetStringData(getContext(), "0"));
        Log.e("我的作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/personal_work", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("我的作品===", s);
                // The reply can arrive after the fragment has detached; with no context, both the
                // toast and the adapter update are skipped.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        list.clear();
                        String data = jsonObject.getString("data");
                        // The server sends this literal in place of an array when there is nothing
                        // to show, so the list stays empty.
                        if (!data.equals("无")) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject mObject = jsonArray.getJSONObject(i);
                                // Only id and image are filled; the other HomePicInfo fields stay
                                // null.
                                HomePicInfo homePicInfo = new HomePicInfo();
                                homePicInfo.setId(mObject.getString("id"));
                                homePicInfo.setImage(mObject.getString("image"));
                                list.add(homePicInfo);
                            }
                        }
                        // This runs in the empty case too, so items from an earlier fetch
                        // disappear.
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
