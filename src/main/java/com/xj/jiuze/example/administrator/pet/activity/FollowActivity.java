/*
 * Shows the user's followed items in a grid, filtered by one of three buttons. onCreate binds the
 * views, builds FollowAdapter over gvlist and loads with filter "0". Each filter button stores its
 * code in mPD, reloads, and highlights itself while greying out the other two. getfollow clears
 * gvlist and uploads uid and type. On success it either hides the grid for a placeholder reply or
 * fills gvlist from a JSON array and signals handler to refresh the adapter. gvlist is shared with
 * the adapter from the moment the adapter is built.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.FollowAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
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

public class FollowActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvMR)
    TextView tvMR;
    @BindView(R.id.tvXH)
    TextView tvXH;
    @BindView(R.id.tvSJ)
    TextView tvSJ;
    @BindView(R.id.gvGZ)
    GridView gvGZ;
    HomePicInfo homePicInfo;
    private LoadingDialog loadingDialog;
    /**
     * The current filter code, which is "0", "1" or "2". The buttons set it and getfollow reads
     * it.
     */
    private String mPD = "0";
    private FollowAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, then cleared and refilled on each load
     * instead of being replaced.
     */
    private List<HomePicInfo> gvlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.showDialog(this);
        gvlist = new ArrayList<>();
        mAdapter = new FollowAdapter(FollowActivity.this,gvlist);
        gvGZ.setAdapter(mAdapter);

        // The first load uses the default filter "0", which matches tvMR.
        getfollow(mPD);


    }

    private void getfollow(String mPD) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Cleared before the request so that items from the previous filter are not mixed with the
        // new ones.
        gvlist.clear();
        Map<String, Object> maps = new HashMap<>();
        String uid = new LocalData().GetStringData(FollowActivity.this, "0");
        maps.put("uid", uid);
        // "0" is sent as an empty type and any other code is sent unchanged, so mPD "2" gives type
        // "2".
        if (mPD.equals("0")){
            maps.put("type","");
        }else {
            maps.put("type",mPD);
        }

        Log.e("我的关注maps===",String.valueOf(maps));

        // Unlike FeedbackActivity this uses upload with an Object-valued map.
        HttpHelper.getInstance().upload("http://203.0.113.10/api/index.php?s=/Home/Api/my_attention", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                Log.e("我的关注===",s);
                // The dialog is dismissed as soon as any body arrives, before parsing starts.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(s);
                    if (jsonObject.getBoolean("status")){
                        String data=jsonObject.getString("data");
                        // When "data" holds this fixed placeholder instead of an array, the grid
                        // is hidden. Otherwise "data" is parsed as a JSON array and the grid is
                        // shown again.
                        if (data.equals("无")){
                            gvGZ.setVisibility(View.GONE);
                        }else {
                            gvGZ.setVisibility(View.VISIBLE);
                            JSONArray jsonArray=new JSONArray(data);
                            for (int i=0;i<jsonArray.length();i++){
                                // Each element must be an object with "id" and "image". A missing
                                // key throws and ends the loop, leaving the items already added in
                                // gvlist.
                                JSONObject mObject=(JSONObject) jsonArray.get(i);
                                String id=mObject.getString("id");
                                String image=mObject.getString("image");
                                homePicInfo = new HomePicInfo();
                                homePicInfo.setImage(image);
                                homePicInfo.setId(id);
                                gvlist.add(homePicInfo);
                            }
                            // The adapter refresh goes through handler as message 1 instead of
                            // running here.
                            handler.sendEmptyMessage(1);
                        }
                    }else {
                        // A false status only asks the adapter to redraw, on the UI thread. The
                        // grid's visibility stays as it was.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // The dialog was already dismissed on entry, and this check stops it being
                    // dismissed twice.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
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

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.ivBack, R.id.tvMR, R.id.tvXH, R.id.tvSJ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                FollowActivity.this.finish();
                break;
            case R.id.tvMR:
                // mPD is set before the reload so that the stored filter matches the request just
                // sent.
                mPD="0";
                getfollow(mPD);
                tvMR.setTextColor(getResources().getColor(R.color.main));
                tvXH.setTextColor(getResources().getColor(R.color.gray_text));
                tvSJ.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case R.id.tvXH:
                mPD="1";
                getfollow(mPD);
                tvMR.setTextColor(getResources().getColor(R.color.gray_text));
                tvXH.setTextColor(getResources().getColor(R.color.main));
                tvSJ.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case R.id.tvSJ:
                mPD="2";
                getfollow(mPD);
                tvMR.setTextColor(getResources().getColor(R.color.gray_text));
                tvXH.setTextColor(getResources().getColor(R.color.gray_text));
                tvSJ.setTextColor(getResources().getColor(R.color.main));
                break;
        }
    }

    /**
     * A Handler built with no looper argument attaches to the constructing thread's looper, which
     * for an activity field is the main thread, so handleMessage runs there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Passes the refilled list to the adapter, then redraws the grid. Only message
                    // 1 is handled.
                    mAdapter.add(gvlist);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    };
}
