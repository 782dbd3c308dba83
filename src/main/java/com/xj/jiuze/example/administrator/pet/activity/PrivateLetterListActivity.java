/*
 * Inbox of private conversations. onCreate binds the views, puts the inner ChatAdapter on the
 * ListView and calls request. request posts the local user ID to the server and turns each row of
 * the response into a BlackListInfo holding nickname, id, head and a read flag. The callback then
 * posts message 1, and the handler gives the filled list to the adapter and redraws. Tapping a row
 * clears its unread dot locally and opens PrivateLetterActivity with that row's id as SEND_ID.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.BlackListInfo;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class PrivateLetterListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.lvSX)
    ListView lvSX;
    /**
     * Scratch slot reused for each parsed row.
     */
    private BlackListInfo blackListInfo;
    private ChatAdapter adapter;
    /**
     * The same object is later handed to the adapter, so clearing or filling it here changes what
     * the adapter shows at its next redraw.
     */
    private List<BlackListInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter_list);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        adapter = new ChatAdapter(PrivateLetterListActivity.this, list);
        lvSX.setAdapter(adapter);
        request();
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

    private void request() {
        // Empties the shared list first so rows from an earlier response are not kept.
        list.clear();
        // Value stored under key "0", sent as uid.
        String uid = new LocalData().GetStringData(PrivateLetterListActivity.this, "0");
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);

        Log.e("我的私信列表maps===", String.valueOf(maps));

        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/my_private_letter", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("我的私信列表===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");

                        JSONArray jsonArray = new JSONArray(data);
                        // Rows keep the server's order, unlike the reversed order on the chat
                        // screen.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject mObject = (JSONObject) jsonArray.get(i);
                            // A missing key makes getString throw, which ends the loop and skips
                            // message 1; every row that does get added therefore has a non-null
                            // read value.
                            String nickname = mObject.getString("nickname");
                            String id = mObject.getString("id");
                            String head = mObject.getString("head");
                            String read = mObject.getString("read");
                            blackListInfo = new BlackListInfo();
                            blackListInfo.setNickname(nickname);
                            blackListInfo.setId(id);
                            blackListInfo.setHead(head);
                            blackListInfo.setRead(read);

                            list.add(blackListInfo);

                        }

                        // Routed through the handler so the adapter is updated on the main thread
                        // the handler was created on.
                        handler.sendEmptyMessage(1);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PrivateLetterListActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only message 1 is acted on; other what values are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // add stores the reference, so from here on the adapter and the activity share
                    // one list.
                    adapter.add(list);
                    adapter.notifyDataSetChanged();
                    Log.e("lists.size", list.size() + "个");
                    break;

            }
        }
    };


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Row adapter over BlackListInfo items; it shows nothing until add supplies a list.
     */
    public class ChatAdapter extends BaseAdapter {

        private Context context;
        private List<BlackListInfo> list;

        public ChatAdapter(Context context, List<BlackListInfo> list) {
            this.context = context;
            new ArrayList<>();
        }

        public void add(List<BlackListInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Returns 0 while no list has been supplied, so the ListView is empty before the first
            // successful response.
            return null != list ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, so an ID follows the slot rather than the
            // conversation if the list changes.
            return position;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its child views are cached in a ViewHolder tag; recycled
            // rows reuse the cached views.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_black, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.del = (TextView) convertView.findViewById(R.id.tvDel);
                viewHolder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                viewHolder.ivPoint = (ImageView) convertView.findViewById(R.id.ivPoint);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The delete label is hidden on every bind, for new and recycled rows alike.
            viewHolder.del.setVisibility(View.GONE);
            viewHolder.name.setText(list.get(position).getNickname());
            Glide.with(context).load(list.get(position).getHead()).into(viewHolder.ivHead);

            // "1" 表示有未读私信
            if (list.get(position).getRead().equals("1")){
                viewHolder.ivPoint.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivPoint.setVisibility(View.GONE);
            }
            // A new listener is set on every bind so a recycled row opens its current item, not
            // the one it last showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    
                    // Only the local flag changes from "1" to "0" and no request is made; the
                    // redraw hides this row's dot.
                    list.get(position).setRead("0");
                    notifyDataSetChanged();
                    
                    Intent intent = new Intent(context, PrivateLetterActivity.class);
                    // The row's id becomes SEND_ID, which the chat screen then sends as send_uid.
                    intent.putExtra("SEND_ID", list.get(position).getId());
                    context.startActivity(intent);
                }
            });


            return convertView;
        }

        /**
         * Holds the row's child views so getView can skip repeated findViewById calls.
         */
        class ViewHolder {
            private TextView name;
            private RoundedImageView ivHead;
            private TextView del;
            private ImageView ivPoint;
        }
    }
}
