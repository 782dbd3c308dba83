/*
 * Password recovery and password change screen on CodeFormActivity; both uses share the same
 * endpoints and differ only in the title passed as the "title" extra. fill() adds the two-field
 * password check and puts the new password into the submission.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;

import java.util.Map;

/*
* 找回密码 / 修改密码: 标题取 "title"
* */
public class ForgetActivity extends CodeFormActivity {
    private EditText etPsd;
    private EditText etPsd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        // Looked up after super.onCreate, which has already set the layout these fields live in.
        etPsd = (EditText) findViewById(R.id.etPsd);
        etPsd2 = (EditText) findViewById(R.id.etPsd2);
    }

    @Override
    protected int layout() {
        return R.layout.activity_forget;
    }

    @Override
    protected String codeUrl() {
        return Constant.CODE_PSD;
    }

    @Override
    protected String submitUrl() {
        return Constant.CHANGEPSD;
    }

    @Override
    protected boolean fill(Map<String, String> maps) {
        // Checks run in order: empty password, empty confirmation, mismatch; the first failure
        // shows its toast and returns false, so CodeFormActivity sends nothing.
        if (etPsd.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (etPsd2.getText().toString().isEmpty()) {
            Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show();
        } else if (!etPsd.getText().toString().equals(etPsd2.getText().toString())) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            maps.put("password", etPsd.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    protected void done(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        finish();
    }
}
