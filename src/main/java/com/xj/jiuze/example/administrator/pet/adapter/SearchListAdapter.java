/*
 * Backs a list of search results: each row shows an entry's nickname and head image, opens
 * PetActivity for that entry's ID when tapped, and carries a label that follows or unfollows the
 * entry. getView binds a row from the shared list at a given position. The label's tap handler
 * posts to one of two server endpoints. On success it swaps the label text and color. The
 * displayed label text is the only state the toggle reads, so the texts set in getView and in the
 * callbacks must match exactly.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.PetActivity;
import com.xj.jiuze.example.administrator.pet.info.SearchListInfo;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class SearchListAdapter extends BaseAdapter {

    /**
     * Shared with getCount and getView; may be null, which only getCount tolerates.
     */
    private List<SearchListInfo> list;
    private Context context;

    public SearchListAdapter(Context context, List<SearchListInfo> list) {
        this.context = context;
        this.list = list;
        List<Map<String, String>> list1 = new ArrayList<>();
    }

    /**
     * Swaps the list reference rather than appending, so getCount and getView read whichever list
     * was set last.
     */
    public void add(List<SearchListInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null and throws for a position outside the
        // list.
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Uses the row position as its id.
        return i;
    }

    /**
     * Holds the row's views so that a recycled row skips the findViewById lookups; it is attached
     * to the row through setTag.
     */
    static class ViewHolder {
        private RoundedImageView ivHead;
        private TextView name;
        private TextView tvGZ;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        @SuppressLint({"ViewHolder", "InflateParams"})
        final ViewHolder holder;
        // A null view means a fresh row must be inflated; otherwise the holder cached on the
        // recycled view is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_search, null);
            holder.name = (TextView) view.findViewById(R.id.tvName);
            holder.ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
            holder.tvGZ = (TextView) view.findViewById(R.id.tvGZ);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(list.get(position).getNickname());
        Glide.with(context).load(list.get(position).getHead()).into(holder.ivHead);
        // The listener is replaced on every bind, so a recycled row opens the entry for its
        // current position rather than the position it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PetActivity.class);
                // The receiving activity reads these extras; the ID is the entry id that is also
                // sent as wid when following.
                intent.putExtra("xxx", "no");
                intent.putExtra("ID", list.get(position).getId());
                context.startActivity(intent);

            }
        });

        // Only the exact string "0" selects the first label; any other value shows the second
        // label, and a null value throws here.
        if (list.get(position).getIs_follow().equals("0")) {
            holder.tvGZ.setText("+ 关注");
            holder.tvGZ.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            holder.tvGZ.setText("已关注");
            holder.tvGZ.setTextColor(context.getResources().getColor(R.color.main));
        }
        // Toggle follow state depending on the label currently shown
        holder.tvGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read fresh on every tap and sent as uid alongside the entry id.
                String uid = new LocalData().GetStringData(context, "0");
                // Compares the shown text, not the list data. A label matching neither literal
                // does nothing when tapped.
                if (holder.tvGZ.getText().equals("已关注")) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("wid", list.get(position).getId());
                    maps.put("uid", uid);
                    Log.e("取消关注maps===", String.valueOf(maps));
                    HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/cancel_attention", maps,
                            new OnHttpCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("取消关注===", s);
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(s);
                                        // A true status flips the label back to the first state. A
                                        // missing or non-boolean status throws JSONException,
                                        // which is only printed, leaving the label as it was.
                                        if (jsonObject.getBoolean("status")) {
                                            holder.tvGZ.setText("+ 关注");
                                            holder.tvGZ.setTextColor(context.getResources().getColor(R.color.text_black));
                                        }else {
                                            // On a false status the server's reason text is shown
                                            // as a toast and the label is left unchanged.
                                            Toast.makeText(context,jsonObject.getString("reason"),Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(NetException e) {
                                    // Transport failures only show a toast; the label keeps its
                                    // current state so the user can tap again.
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (holder.tvGZ.getText().equals("+ 关注")) {
                    // Same request shape as the cancel branch: wid is the row's entry id and uid
                    // is the locally stored value.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("wid", list.get(position).getId());
                    maps.put("uid", uid);
                    Log.e("关注maps===", String.valueOf(maps));
                    HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/attention", maps,
                            new OnHttpCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("关注===", s);
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(s);
                                        // After a successful follow, the label and color are set
                                        // to the same pair that getView uses for a non-"0"
                                        // is_follow.
                                        if (jsonObject.getBoolean("status")) {
                                            holder.tvGZ.setText("已关注");
                                            holder.tvGZ.setTextColor(context.getResources().getColor(R.color.main));
                                        }else {
                                            Toast.makeText(context,jsonObject.getString("reason"),Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(NetException e) {
                                    // As in the cancel branch, a network error leaves the label as
                                    // it was.
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });

        // The same view object is returned whether it was just inflated or recycled.
        return view;
    }

}
