/*
 * Settings screen that adapts its rows to an account TYPE passed in the launching intent and turns
 * row taps into navigation. onCreate inflates the layout and lets ButterKnife fill the @BindView
 * fields and wire the @OnClick handler. It then reads TYPE, shows or hides rows, and relabels
 * tvSignature. onViewClicked opens the screen for the tapped row, passing a title and, for web
 * pages, a url. The exit row asks for confirmation before writing through LocalData and returning
 * to MainActivity. type is read during setup and again on every click.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.MainActivity;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.BaseDialog;
import com.xj.jiuze.example.administrator.pet.util.BaseDialogManager;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

/**
 * Extends BaseActivity; its initView, initData and setListener hooks are overridden with empty
 * bodies, so all setup happens in onCreate.
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlPersonal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rlBlackList)
    RelativeLayout rlBlackList;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.rlSignature)
    RelativeLayout rlSignature;
    @BindView(R.id.rlChangePhone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rlChangePsd)
    RelativeLayout rlChangePsd;
    @BindView(R.id.rlLaw)
    RelativeLayout rlLaw;
    @BindView(R.id.rlUpdate)
    RelativeLayout rlUpdate;
    @BindView(R.id.rlExit)
    RelativeLayout rlExit;
    @BindView(R.id.rlCancellation)
    RelativeLayout rlCancellation;
    @BindView(R.id.rlFeedBack)
    RelativeLayout rlFeedBack;
    /**
     * Separator shown and hidden together with rlSignature; inside onViewClicked the parameter
     * named view hides this field.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llSJRZ)
    RelativeLayout llSJRZ;
    @BindView(R.id.llXHRZ)
    RelativeLayout llXHRZ;
    @BindView(R.id.rlCloud)
    RelativeLayout rlCloud;
    @BindView(R.id.viewSJ)
    View viewSJ;
    @BindView(R.id.viewXH)
    View viewXH;
    @BindView(R.id.viewCloud)
    View viewCloud;
    @BindView(R.id.rlUse)
    RelativeLayout rlUse;

    /**
     * Account kind from the TYPE extra, compared against "1" to "4"; set once in onCreate and read
     * again by onViewClicked.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // inflated content and fails on any missing one.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        // Precondition: the launching intent must carry a TYPE string, since type.equals is called
        // on it without a null check.
        type = getIntent().getStringExtra("TYPE");
        // First pass sets the signature row. "1" hides the row and its separator. "2" hides them
        // but still sets the label. "3" and "4" show them with the same label. Any other value
        // leaves the layout defaults.
        if (type.equals("1")) {
            rlSignature.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            rlSignature.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvSignature.setText("商家编辑");
        } else if (type.equals("3")) {
            rlSignature.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvSignature.setText("团体编辑");
        } else if (type.equals("4")) {
            rlSignature.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvSignature.setText("团体编辑");
        }

        // Second pass sets the certification rows. "1" shows both certification rows and their
        // dividers, "2" hides rlCloud, and "3" and "4" change nothing. Example: TYPE "2" ends with
        // rlSignature, view and rlCloud all gone.
        if (type.equals("1")) {
            llSJRZ.setVisibility(View.VISIBLE);
            llXHRZ.setVisibility(View.VISIBLE);
            viewSJ.setVisibility(View.VISIBLE);
            viewXH.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            rlCloud.setVisibility(View.GONE);
        } else if (type.equals("3")) {

        } else if (type.equals("4")) {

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

    /**
     * ButterKnife's generated binder attaches debounced listeners to the ids listed here, so each
     * one must also exist in the layout.
     */
    @OnClick({R.id.ivBack, R.id.rlPersonal, R.id.rlSignature, R.id.rlUse, R.id.rlBlackList, R.id.rlChangePhone,
            R.id.rlChangePsd, R.id.rlLaw, R.id.rlUpdate, R.id.llSJRZ, R.id.llXHRZ, R.id.rlCloud, R.id.rlFeedBack,
            R.id.rlCancellation, R.id.rlExit})
    public void onViewClicked(View view) {
        // Read on every click, whatever row was tapped; only the two certification cases use it,
        // appending it to the url path.
        String uid = new LocalData().GetStringData(this, "0");
        switch (view.getId()) {
            // view.getId() is matched against resource ids; an id with no case passes through the
            // switch with no effect.
            case R.id.ivBack:
                finish();
                break;
            //基本资料
            case R.id.rlPersonal:
                // intent is declared in this case and reused by later cases, because all case
                // labels share the switch block's scope; later cases assign it without declaring
                // it.
                Intent intent = new Intent(this, PersonalActivity.class);
                startActivity(intent);
                break;
            //商家申请认证
            case R.id.llSJRZ:
                // HFiveActivity receives the screen title and page url as "title" and "url"
                // extras; the two certification cases differ only in title and url path.
                intent = new Intent(this, HFiveActivity.class);
                intent.putExtra("title", "商家申请认证");
                intent.putExtra("url", "http://203.0.113.7/app/index.php?s=/Home/Api/app_certification/uid/" + uid);
                startActivity(intent);
                break;
            //团体申请认证
            case R.id.llXHRZ:
                intent = new Intent(this, HFiveActivity.class);
                intent.putExtra("title", "团体申请认证");
                intent.putExtra("url", "http://203.0.113.7/app/index.php?s=/Home/Api/authentication/uid/" + uid);
                startActivity(intent);
                break;
            case R.id.rlBlackList:
                intent = new Intent(this, BlackListActivity.class);
                startActivity(intent);
                break;
            // Picks the editor by type. "2" opens EditActivity, "3" and "4" both open
            // EditAssociationActivity, and any other value starts nothing.
            case R.id.rlSignature:
                if (type.equals("2")) {
                    intent = new Intent(this, EditActivity.class);
                    startActivity(intent);
                } else if (type.equals("3")) {
                    intent = new Intent(this, EditAssociationActivity.class);
                    startActivity(intent);
                } else if (type.equals("4")) {
                    intent = new Intent(this, EditAssociationActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.rlChangePhone:
                intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.rlChangePsd:
                // ForgetActivity is reused here, with the "title" extra setting what it shows.
                intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("title", "修改密码");
                startActivity(intent);
                break;

            case R.id.rlLaw:
                intent = new Intent(this, HFiveActivity.class);
                intent.putExtra("title", "善宠法律条款");
                intent.putExtra("url", "http://203.0.113.7/app/index.php?s=/Home/Api/clause");
                startActivity(intent);

                break;
            case R.id.rlUse:
                intent = new Intent(this, HFiveActivity.class);
                intent.putExtra("title", "使用说明");
                intent.putExtra("url", "http://203.0.113.7/app/index.php?s=/Home/Api/explain");
                startActivity(intent);
                break;

            case R.id.rlCancellation://注销/申请注销
                intent = new Intent(this, CancellationActivity.class);
                startActivity(intent);
                break;

            case R.id.rlFeedBack:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;


            case R.id.rlExit:
                // The listeners below dismiss through their own dialog parameter, which hides this
                // local.
                final BaseDialog dialog = BaseDialogManager.getInstance(this);
                dialog.setMessage("确定退出当前账号?");
                // The positive choice writes an empty key and value through LocalData, starts
                // MainActivity, finishes this screen and closes the dialog; the negative choice
                // only closes it.
                dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new LocalData().SaveData(SetActivity.this,"","");
                        Intent intent = new Intent(SetActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this settings screen, so Back from MainActivity does not
                        // return here.
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // show returns at once and onViewClicked ends; nothing else happens until the user
                // picks a button.
                dialog.show();


                break;

        }
    }
}
