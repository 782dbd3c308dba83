/*
 * One-to-one private message screen. onCreate binds the views, reads the local user and the
 * partner ID passed as the SEND_ID extra, attaches a ChatAdapter over the shared list, and calls
 * request. request posts both IDs to the server and refills the list from the response. Sending
 * starts from the keyboard's send action or the send button and goes through send, which appends
 * the message to the same list only after the server reports success. Both network callbacks post
 * handler message 1, which passes the list to the adapter and redraws the ListView.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.ChatAdapter;
import com.xj.jiuze.example.administrator.pet.info.ChatInfo;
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

public class PrivateLetterActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.lvSX)
    ListView lvSX;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.etPL)
    EditText etPL;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.tvSend)
    TextView tvSend;
    /**
     * Shared by request, send and the adapter; both callbacks append to it and then post message
     * 1.
     */
    private List<ChatInfo> list;
    /**
     * Scratch slot reused for each message built; only the last one stays referenced.
     */
    private ChatInfo chatInfo;
    private ChatAdapter adapter;
    /**
     * Partner's user ID from the SEND_ID extra, sent as send_uid in both requests.
     */
    String sendID;
    String uid;
    String head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter);
        ButterKnife.bind(this);
        // Value stored locally under key "0", sent as uid by send; request reads the same key
        // again on its own.
        uid = new LocalData().GetStringData(PrivateLetterActivity.this, "0");
        sendID = getIntent().getStringExtra("SEND_ID");
        list = new ArrayList<>();
        adapter = new ChatAdapter(PrivateLetterActivity.this, list);
        lvSX.setAdapter(adapter);
        // Called before head is read, which is harmless because only send uses head.
        request();
        head = new LocalData().GetStringData(PrivateLetterActivity.this, "head");

        //监听软键盘确认事件
        etPL.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Whitespace-only text counts as empty, but the untrimmed text is sent, so "
                    // hi " goes out with its spaces.
                    if (etPL.getText().toString().trim().isEmpty()){
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Toast.makeText(PrivateLetterActivity.this, "内容不可为空", Toast.LENGTH_SHORT).show();
                    }else {
                        send(etPL.getText().toString());
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        etPL.setText("");
                        // Returning true marks the action as handled; the empty case falls through
                        // to false and leaves the editor's default handling in place.
                        return true;
                    }
                }
                return false;
            }
        });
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
        // Emptied before the request; the adapter hears about the new contents only when the
        // response succeeds.
        list.clear();
        String uid = new LocalData().GetStringData(PrivateLetterActivity.this, "0");
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("send_uid", sendID);

        Log.e("私信内容列表maps===", String.valueOf(maps));

        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/private_letter_info", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("私信内容列表===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A false status adds nothing and shows no message.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        // 倒序遍历返回的数组
                        for (int i = jsonArray.length() - 1; i>=0; i--) {
                            JSONObject mObject = (JSONObject) jsonArray.get(i);
                            // getString throws JSONException when a key is missing, which skips
                            // the remaining rows and the message 1 post, while the rows already
                            // added stay in the list.
                            String uid = mObject.getString("uid");
                            String id = mObject.getString("id");
                            String content = mObject.getString("content");
                            String send_uid = mObject.getString("send_uid");
                            String guesthead = mObject.getString("guesthead");
                            String masterhead = mObject.getString("masterhead");
                            chatInfo = new ChatInfo();
                            chatInfo.setId(id);
                            chatInfo.setUid(uid);
                            chatInfo.setContent(content);
                            chatInfo.setSend_uid(send_uid);
                            chatInfo.setGuesthead(guesthead);
                            chatInfo.setMasterhead(masterhead);
                            list.add(chatInfo);
                        }
                        // Routed through the handler, which was created with the activity on the
                        // main thread, so the ListView is updated there whatever thread this
                        // callback runs on.
                        handler.sendEmptyMessage(1);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PrivateLetterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void send(String content) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("content", content);
        maps.put("send_uid", sendID);

        Log.e("发私信maps===", String.valueOf(maps));

        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/private_letter", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("发私信===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        // The local entry carries the sender's uid, the stored head for both
                        // avatar fields, and the content; id and send_uid are left unset.
                        chatInfo = new ChatInfo();
                        chatInfo.setUid(uid);
                        chatInfo.setMasterhead(head);
                        chatInfo.setGuesthead(head);
                        chatInfo.setContent(content);
                        list.add(chatInfo);
                        handler.sendEmptyMessage(1);

                    } else {
                        // On a false status the server's reason is shown and the input box stays
                        // empty.
                        Toast.makeText(PrivateLetterActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PrivateLetterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                // Puts the unsent text back into the input box, which the caller empties right
                // after calling send.
                etPL.setText(content);
            }
        });
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there; only what
     * == 1 is acted on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Passes the shared list object itself, not a copy.
                    adapter.add(list);
                    adapter.notifyDataSetChanged();
                    Log.e("lists.size", list.size() + "个");
                    break;

            }
        }
    };

    /**
     * One handler for the back arrow and the send button, dispatched by view ID.
     */
    @OnClick({R.id.ivBack, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSend:
                // Same check as the keyboard path: trimmed-empty text only hides the keyboard and
                // shows a toast.
                if (etPL.getText().toString().trim().isEmpty()){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                    Toast.makeText(this, "内容不可为空", Toast.LENGTH_SHORT).show();
                }else {
                    // The text is passed to send before the box is cleared; send's error callback
                    // can restore it.
                    send(etPL.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                    etPL.setText("");
                }
                break;
        }
    }
}
