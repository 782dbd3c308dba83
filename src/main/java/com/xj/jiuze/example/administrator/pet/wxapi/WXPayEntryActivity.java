/*
 * Shows the outcome of a WeChat payment. onCreate and onNewIntent pass the incoming intent to the
 * WeChat API, which calls back onReq or onResp here. onResp branches on the error code: 0 opens
 * the support page for the stored user id and closes the "h5" activity and this one, -1 and -2
 * write a failure or cancel message to the result view, and other codes change nothing.
 */
package com.xj.jiuze.example.administrator.pet.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.util.ActivityManagerApplication;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";

	private static final String APP_ID = "YOUR_WX_APP_ID";
	private IWXAPI api;
    private TextView result;
    private int code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        result = findViewById(R.id.result);
        // Assigned before handleIntent runs, since onReq shows its toast with this context.
        mContext = this;
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in step with the result now being handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

    private Context mContext;
	@Override
	public void onReq(BaseReq req) {
        Toast.makeText(mContext,"onReq",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        Log.e(TAG, "errCode=" + resp.errCode);
        // Each check below compares the same stored code, so at most one branch runs.
        code = resp.errCode;
        if(code== 0){
            Log.e("code","成功");
            Intent intent=new Intent(getApplicationContext(),HFiveActivity.class);//创建Intent对象
            intent.putExtra("title","我的助养");
            LocalData localData=new LocalData();
            // The value stored under key "0" is read as the user id appended to the page URL.
            String uid=localData.GetStringData(getApplicationContext(),"0");
            intent.putExtra("url","http://app.petcare.example/petcare/index.php?s=/Home/Supporting/management/uid/"+uid);
            startActivity(intent);
            // Closes the activity tracked under "h5" before this one finishes.
            ActivityManagerApplication.destoryActivity("h5");
            finish();
        }
        if(code==-1){
            Log.e("code","错误");
            result.setText("支付失败");
        }
        if(code==-2){
            Log.e("code","错误");
            result.setText("取消了支付");
        }
	}
}
