/*
 * Shows a menu of three certification entries and opens each as a web page in HFiveActivity,
 * passing a title and a URL that ends with the stored user id. onCreate inflates the layout, binds
 * the views and reads the TYPE extra to decide which entries are shown. Clicks on the back button
 * and the three entries all arrive at onViewClicked, which switches on the view id. The initView,
 * initData and setListener overrides are left empty.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlCloud)
    RelativeLayout rlCloud;
    @BindView(R.id.viewCloud)
    View viewCloud;
    @BindView(R.id.llXHRZ)
    RelativeLayout llXHRZ;
    @BindView(R.id.viewXH)
    View viewXH;
    @BindView(R.id.llSJRZ)
    RelativeLayout llSJRZ;
    @BindView(R.id.viewSJ)
    View viewSJ;

    /**
     * Holds the TYPE extra; it is read once in onCreate and decides only the initial visibility of
     * the entries.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Binding has to come after setContentView, because views are looked up in the inflated
        // layout, and before the visibility code below, which uses the bound fields.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("TYPE");
        // Only type "1" shows every entry; the other known types hide the foster entry
        if (type.equals("1")) {
            llSJRZ.setVisibility(View.VISIBLE);
            llXHRZ.setVisibility(View.VISIBLE);
            viewSJ.setVisibility(View.VISIBLE);
            viewXH.setVisibility(View.VISIBLE);
            rlCloud.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            rlCloud.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            rlCloud.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            rlCloud.setVisibility(View.GONE);
        }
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

    @OnClick({R.id.ivBack, R.id.rlCloud, R.id.llXHRZ, R.id.llSJRZ})
    public void onViewClicked(View view) {
        // The uid is read from LocalData under the key "0" on every click, including the back
        // button, and is appended as the last path segment of each URL.
        String uid = new LocalData().GetStringData(AuthenticationActivity.this,"0");
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivBack:
                // Back only closes the screen, so intent stays null on this path.
                finish();
                break;
            case R.id.rlCloud:
                // All three entries build the same kind of intent, and only the title and one path
                // segment differ. With uid "42", clicking llXHRZ opens a URL ending in
                // "/authentication/uid/42".
                intent = new Intent(AuthenticationActivity.this, HFiveActivity.class);
                intent.putExtra("title", "助养申请认证");
                intent.putExtra("url", "http://app.petcare.example/app/index.php?s=/Home/Api/fosterup/uid/" + uid);
                startActivity(intent);
                break;
            case R.id.llXHRZ:
                intent = new Intent(AuthenticationActivity.this, HFiveActivity.class);
                intent.putExtra("title", "团体申请认证");
                intent.putExtra("url", "http://app.petcare.example/app/index.php?s=/Home/Api/authentication/uid/" + uid);
                startActivity(intent);
                break;
            case R.id.llSJRZ:
                intent = new Intent(AuthenticationActivity.this, HFiveActivity.class);
                intent.putExtra("title", "综合认证");
                intent.putExtra("url", "http://app.petcare.example/app/index.php?s=/Home/Api/app_certification/uid/" + uid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
