/*
 * Lets the user type feedback and send it to a server along with a uid read from LocalData. The
 * back button finishes the screen, and the submit button refuses blank text with a toast.
 * Otherwise upData shows the loading dialog, posts content and uid, and handles the JSON reply. A
 * true "status" toasts the "data" text and closes the screen, while false toasts "reason" and
 * keeps the screen open for another try. Every outcome, parse and network errors included,
 * dismisses the dialog first.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvUpData)
    TextView tvUpData;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Kept for the activity's lifetime, and every caller checks isShowing so that show and
        // dismiss are only called when the state actually changes.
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


    @OnClick({R.id.ivBack, R.id.tvUpData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                FeedbackActivity.this.finish();
                break;
            case R.id.tvUpData:
                // Whitespace-only input counts as empty: "   " trims to "" and is refused. The
                // text that gets sent is not trimmed.
                if (etContent.getText().toString().trim().isEmpty()){
                    Toast.makeText(FeedbackActivity.this,"请输入反馈内容",Toast.LENGTH_SHORT).show();
                }else {
                    upData();
                }
                break;
        }
    }


    private void upData() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        String uid = new LocalData().GetStringData(FeedbackActivity.this, "0");
        // Sends the raw text, so leading and trailing spaces reach the server.
        maps.put("content", etContent.getText().toString());
        maps.put("uid", uid);

        Log.e("意见反馈maps===", String.valueOf(maps));

        HttpHelper.getInstance().post("http://203.0.113.10/api/index.php?s=/Home/Api/feedback", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("意见反馈===", s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // getBoolean throws JSONException when "status" is missing or not a boolean,
                    // which sends control to the catch below.
                    if (jsonObject.getBoolean("status")) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(FeedbackActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        // Only this branch closes the screen, so a rejected submission keeps the
                        // typed text.
                        FeedbackActivity.this.finish();
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(FeedbackActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(FeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(FeedbackActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
