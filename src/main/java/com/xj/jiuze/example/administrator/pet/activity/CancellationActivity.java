/*
 * Account cancellation built on CodeFormActivity: it reuses the change-phone layout, sends the
 * code request and the submission to the cancellation endpoints, and adds no fields of its own. On
 * success it blanks both entries that login stores, the phone number and the uid, then returns to
 * MainActivity.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.jiuze.example.administrator.pet.MainActivity;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.net.Constant;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.Map;

/*
* 注销账号: 成功后清除账号和 uid, 回到首页
* */
public class CancellationActivity extends CodeFormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvTitle)).setText("注销账号");
    }

    @Override
    protected int layout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String codeUrl() {
        return Constant.CODE_CANCELLATION;
    }

    @Override
    protected String submitUrl() {
        return Constant.CANCELLATION;
    }

    /**
     * Phone, code and uid are all this request needs, so the extra check always passes.
     */
    @Override
    protected boolean fill(Map<String, String> maps) {
        return true;
    }

    @Override
    protected void done(String data) {
        new LocalData().SaveData(this, "", "");
        new LocalData().SaveData(this, "0", "");
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any screens above an existing MainActivity, so back does not return to
        // pages opened while logged in.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
