/*
 * Runs the registration screen, where the user enters a phone number, a verification code and the
 * password twice, ticks the agreement box and submits. Sending a code posts the phone number with
 * a token derived from it, while a background thread drives a 60-second countdown on the send
 * button through the main-thread handler. Submitting validates the fields in order and posts them
 * to the register endpoint; both requests show the shared loading dialog and dismiss it in their
 * callbacks. A successful registration closes the screen, and the agreement link opens
 * HFiveActivity with a title and URL.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Base64;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class ReginsterActivity extends BaseActivity {


    /**
     * Fields are package-visible because the generated binder assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.tvSend)
    TextView tvSend;

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.iv_psd)
    ImageView ivPsd;
    @BindView(R.id.etPsd)
    EditText etPsd;

    @BindView(R.id.iv_psd2)
    ImageView ivPsd2;
    @BindView(R.id.etPsd2)
    EditText etPsd2;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    private LoadingDialog loadingDialog;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tvXY)
    TextView tvXY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reginster);
        ButterKnife.bind(this);
        // Stored for register and getCode, which show it before a request and dismiss it in both
        // callbacks.
        loadingDialog = LoadingDialog.showDialog(this);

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

    @OnClick({R.id.iv_back,R.id.tvRegister, R.id.check, R.id.tvSend, R.id.tvXY})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();

                break;
            case R.id.tvRegister:
                // Checks run in a fixed order and only the first failing one shows a toast; the
                // two passwords are compared untrimmed, while register sends the first one
                // trimmed.
                if(etPhone.getText().toString().isEmpty()){
                    Toast.makeText(ReginsterActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
                }else if(etCode.getText().toString().isEmpty()){
                    Toast.makeText(ReginsterActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
                }
                else if(etPsd.getText().toString().isEmpty()){
                    Toast.makeText(ReginsterActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                }else if(etPsd2.getText().toString().isEmpty()){
                    Toast.makeText(ReginsterActivity.this,"请确认密码",Toast.LENGTH_SHORT).show();
                }else if(!etPsd.getText().toString().equals(etPsd2.getText().toString())){
                    Toast.makeText(ReginsterActivity.this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                }else {
                    // The agreement box is checked last, only after every field has passed.
                    if(check.isChecked()){
                        register();
                    }else {
                        Toast.makeText(ReginsterActivity.this,"请接受用户协议",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.tvSend:
                if(etPhone.getText().toString().isEmpty()){
                    Toast.makeText(ReginsterActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
                }else if(etPhone.getText().toString().trim().length()!=11){
                    Toast.makeText(ReginsterActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }else {
                    // Made non-clickable before the request so further taps are not delivered;
                    // getCode's failure paths and the countdown's final message turn it back on.
                    tvSend.setClickable(false);
                    tvSend.setBackgroundColor(getResources().getColor(R.color.gray));
                    // The request and the countdown start together; the countdown does not wait
                    // for the server's answer.
                    getCode();
                    getIdentifyCode();
                }

                break;
            case R.id.tvXY:
                Intent intent = new Intent(this, HFiveActivity.class);
                intent.putExtra("title", "善宠用户协议");
                intent.putExtra("url", "http://203.0.113.10/shanchong/index.php?s=/Home/Api/agreement");
                startActivity(intent);
                break;
        }
    }

    private void register() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("tel", etPhone.getText().toString().trim());
        maps.put("code", etCode.getText().toString().trim());
        // Only the first password is sent, under the key possword; etPsd2 served only for the
        // match check.
        maps.put("possword", etPsd.getText().toString().trim());
        Log.e("注册maps===", String.valueOf(maps.keySet()));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/register", maps,
                new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("注册===", response);
                        // Dismissed before parsing, so a malformed response, whose JSONException
                        // is only printed, still leaves the dialog closed.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // status decides the outcome: true toasts data and closes the screen,
                            // false toasts reason and keeps the form for another try.
                            if (jsonObject.getBoolean("status")) {

                                String data = jsonObject.getString("data");
                                Toast.makeText(ReginsterActivity.this, data, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ReginsterActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * base64编码
     *
     * @param str
     * @return
     */
    public static String getBase64(String str) {
        // Result is the NO_WRAP Base64 of the UTF-8 bytes, so it has no line breaks; s stays null
        // only if getBytes throws.
        byte[] b = null;
        String s = null;
        try {
            b = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (b != null) {
            s = Base64.encodeToString(b, Base64.NO_WRAP);
        }
        return s;
    }

    private void getCode() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        //token由手机号前后两段的base64各取前五位拼成
        String s = etPhone.getText().toString().trim();
        // For 12345678901, substring is 12345 and substring2 is 78901; the character at index 5 is
        // in neither part.
        String substring = s.substring(0, 5);
        String substring2 = s.substring(6);

        String secondBase64 = getBase64(substring2);
        String firstBase64 = getBase64(substring);
        // Continuing the example, 78901 encodes to Nzg5MDE= and 12345 to MTIzNDU=, so token is
        // Nzg5M followed by MTIzN, the later half first. Five input characters always give eight
        // Base64 characters, leaving room for the five-character cut.
        String mFirst = secondBase64.substring(0, 5);
        String mSecond = firstBase64.substring(0, 5);
        String token = mFirst + mSecond;
        maps.put("username", etPhone.getText().toString().trim());
        maps.put("teltoken", token);
        Log.e("获取验证码maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/reg_message", maps,
                new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("注册获取验证码===", response);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success nothing from data is used; the button stays unclickable
                            // until the countdown ends.
                            if (jsonObject.getBoolean("status")) {
                                jsonObject.getString("data");
                            } else {
                                Toast.makeText(ReginsterActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Re-enabled here only on a parse failure, as in onError; the
                            // countdown thread keeps running either way.
                            tvSend.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        tvSend.setClickable(true);
                    }
                });
    }

    /**
     * 获取验证码 计时
     */
    private void getIdentifyCode() {


        new Thread() {

            @Override
            public void run() {
                super.run();
                // Sends 61 messages, 60 down to 0, one per second, so the countdown lasts about a
                // minute.
                for (int i = 60; i >= 0; i--) {
                    Message message = new Message();
                    message.what = i;
                    // Posting to handler moves the text updates onto the thread that created it,
                    // since views must not be touched from this background thread.
                    handler.sendMessage(message);

                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the last one: it re-enables the button and relabels it; other messages
            // show what minus 1, so 60 shows 59 and 1 shows 0 just before 0 arrives.
            if (msg.what == 0) {
                // 获取验证码
                tvSend.setClickable(true);
                tvSend.setText("重新获取");
            } else {
                // 倒计时
                tvSend.setText("倒计时 " + (msg.what - 1) + " 秒");
            }
        }
    };


}
