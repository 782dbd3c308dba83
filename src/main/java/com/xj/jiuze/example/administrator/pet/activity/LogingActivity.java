/*
 * Login screen. onClick routes four buttons: back closes, register and forgot-password open their
 * screens, and login first checks that both fields are filled before calling login(). login()
 * shows the loading dialog, posts phone and password, and dismisses the dialog when either a reply
 * or an error arrives. On status true it stores the trimmed phone and the returned data.uid, which
 * other screens read back under key "0", then closes.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/*
* 登录: 成功后保存账号("")和 uid("0")
* */
public class LogingActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPsd;
    /**
     * Created once in onCreate and reused for every login attempt.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
        loadingDialog = LoadingDialog.showDialog(this);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPsd = (EditText) findViewById(R.id.etPsd);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvRegister).setOnClickListener(this);
        findViewById(R.id.tvForget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvLogin:
                // Only emptiness is checked, phone first, stopping at the first missing field.
                if (etPhone.getText().toString().isEmpty()) {
                    Toast.makeText(LogingActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (etPsd.getText().toString().isEmpty()) {
                    Toast.makeText(LogingActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
                break;
            case R.id.tvRegister:
                startActivity(new Intent(this, ReginsterActivity.class));
                break;
            case R.id.tvForget:
                Intent intent = new Intent(this, ForgetActivity.class);
                // ForgetActivity takes its title bar text from this extra.
                intent.putExtra("title", "找回密码");
                startActivity(intent);
                break;
        }
    }

    private void login() {
        // Shown only if not already showing, so a second tap does not call show() again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Captured as final before the request so the callback saves the number that was sent even
        // if the field is edited meanwhile.
        final String tel = etPhone.getText().toString().trim();
        Map<String, String> maps = new HashMap<>();
        maps.put("tel", tel);
        maps.put("password", etPsd.getText().toString().trim());
        Log.e("登录maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.LOGIN, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("登录===", response);
                // Dismissed before parsing so the dialog closes even when the reply is malformed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        new LocalData().SaveData(LogingActivity.this, "", tel);
                        // data must be an object holding uid, e.g.
                        // {"status":true,"data":{"uid":"15"}} stores "15"; if uid is absent the
                        // JSONException is caught after the phone has already been saved, and the
                        // screen stays open.
                        new LocalData().SaveData(LogingActivity.this, "0", jsonObject.getJSONObject("data").getString("uid"));
                        finish();
                    } else {
                        Toast.makeText(LogingActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(LogingActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
