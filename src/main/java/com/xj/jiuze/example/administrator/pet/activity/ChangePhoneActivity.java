/*
 * Phone change built on CodeFormActivity: the code is sent to the new number typed into the form,
 * and the submission goes to the change-phone endpoint with no extra fields.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.Map;

/*
* 更换手机: 新手机号收到的验证码
* */
public class ChangePhoneActivity extends CodeFormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvTitle)).setText("更换手机");
    }

    @Override
    protected int layout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String codeUrl() {
        return Constant.CODE_PHONE;
    }

    @Override
    protected String submitUrl() {
        return Constant.CHANGE_PHONE;
    }

    @Override
    protected boolean fill(Map<String, String> maps) {
        return true;
    }

    @Override
    protected void done(String data) {
        // Once the server accepts, the trimmed new number overwrites the phone stored at login
        // under the same key.
        new LocalData().SaveData(this, "", etPhone.getText().toString().trim());
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        finish();
    }
}
