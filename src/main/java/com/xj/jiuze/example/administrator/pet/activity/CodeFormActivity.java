/*
 * Shared phone plus SMS-code form. onCreate inflates the subclass layout and binds views every
 * such layout must contain: etPhone, etCode, tvSend, tvSure and ivBack. Tapping tvSend posts the
 * phone to codeUrl() and on success starts a countdown on the button; tapping tvSure checks phone
 * and code, lets fill() add fields or veto, then posts to submitUrl() and passes the server's data
 * text to done(). Both requests share request(), told apart by its submit flag.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/*
* 手机号 + 短信验证码的表单: 更换手机, 找回/修改密码, 注销账号
* */
public abstract class CodeFormActivity extends BaseActivity implements View.OnClickListener {
    protected EditText etPhone;
    protected EditText etCode;
    protected TextView tvSend;
    /**
     * Read in onCreate from the key LogingActivity writes; sent with every submission.
     */
    protected String uid;
    /**
     * Seconds left on the resend countdown; set to 60 each time a code is sent successfully.
     */
    private int seconds;
    private final Handler handler = new Handler();
    // 倒计时, 到 0 时可重新获取
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Posted once, then re-posts itself every second: from 60 it shows 60, 59 down to 1,
            // and the run after showing 1 finds 0 and re-enables the button, about 60 seconds
            // after the first run.
            if (seconds == 0) {
                tvSend.setClickable(true);
                tvSend.setText("重新获取");
            } else {
                // Post-decrement, so the number shown is the value before this tick's decrement.
                tvSend.setText("倒计时 " + seconds-- + " 秒");
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** 布局, 发验证码的地址, 提交的地址 */
    protected abstract int layout();

    protected abstract String codeUrl();

    protected abstract String submitUrl();

    /** 验证码以外的检查和参数; 不通过时返回 false */
    protected abstract boolean fill(Map<String, String> maps);

    /** 提交成功 */
    protected abstract void done(String data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() must come before any findViewById, so the subclass layout has to hold every id
        // looked up below.
        setContentView(layout());
        uid = new LocalData().GetStringData(this, "0");
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvSend = (TextView) findViewById(R.id.tvSend);
        tvSend.setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSend:
                if (etPhone.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before sending so repeated taps cannot request several codes; the
                    // failure paths in request() enable it again, while success keeps it off until
                    // the countdown reaches 0.
                    tvSend.setClickable(false);
                    Map<String, String> maps = new HashMap<>();
                    maps.put("tel", etPhone.getText().toString().trim());
                    request(codeUrl(), maps, false);
                }
                break;
            case R.id.tvSure:
                // fill() receives this empty map and runs its own checks only after phone and code
                // are both present.
                Map<String, String> maps = new HashMap<>();
                if (etPhone.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (etCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (fill(maps)) {
                    // Put after fill(), so these three keys replace any of the same name that a
                    // subclass added.
                    maps.put("uid", uid);
                    maps.put("tel", etPhone.getText().toString().trim());
                    maps.put("code", etCode.getText().toString().trim());
                    request(submitUrl(), maps, true);
                }
                break;
        }
    }

    private void request(String url, Map<String, String> maps, final boolean submit) {
        // Used only to label the log lines of the two request kinds.
        final String name = submit ? "提交" : "获取验证码";
        Log.e(name + "maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(url, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e(name + "===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On status true a submission hands data to done(), while a code request
                    // starts the countdown at 60.
                    if (jsonObject.getBoolean("status")) {
                        if (submit) {
                            done(jsonObject.getString("data"));
                        } else {
                            seconds = 60;
                            handler.post(countDown);
                        }
                    } else {
                        // Only the code request re-enables tvSend; a failed submission leaves the
                        // send button as it was.
                        if (!submit) tvSend.setClickable(true);
                        Toast.makeText(CodeFormActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (!submit) tvSend.setClickable(true);
                Toast.makeText(CodeFormActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
