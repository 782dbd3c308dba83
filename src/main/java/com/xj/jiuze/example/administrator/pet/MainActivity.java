/*
 * Runs the app's main screen: a bottom bar of five entries over a content frame, in which four
 * fragments are created lazily and switched by hiding the current one and then showing or adding
 * the chosen one. onCreate binds the views, marks the home entry selected and adds the home
 * fragment, creates the PET folders on external storage and asks for camera permission. onResume
 * re-reads the stored account and re-shows whichever fragment's icon is selected, and
 * onViewClicked keeps that selection in step. Every entry except home needs a non-empty account
 * and otherwise opens LogingActivity, while release opens ShotActivity instead of a tab. Back must
 * be pressed twice within two seconds to end the process.
 */
package com.xj.jiuze.example.administrator.pet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.activity.LogingActivity;
import com.xj.jiuze.example.administrator.pet.activity.ShotActivity;
import com.xj.jiuze.example.administrator.pet.fragment.HomeFragment;
import com.xj.jiuze.example.administrator.pet.fragment.MineFragment;
import com.xj.jiuze.example.administrator.pet.fragment.MoreFragment;
import com.xj.jiuze.example.administrator.pet.fragment.WorksFragment;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.ivWorks)
    ImageView ivWorks;
    @BindView(R.id.tvWorks)
    TextView tvWorks;
    @BindView(R.id.rlWorks)
    RelativeLayout rlWorks;
    @BindView(R.id.ivRelease)
    ImageView ivRelease;
    @BindView(R.id.rlRelease)
    RelativeLayout rlRelease;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.rlMine)
    RelativeLayout rlMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The visible tab fragment. Every switch hides it first, so only one fragment shows in the
     * content frame.
     */
    private Fragment mCurrentFragment;
    /**
     * Each tab fragment is created at most once and is then reused through show, so it keeps its
     * state while hidden.
     */
    private HomeFragment homeFragment;
    private MoreFragment moreFragment;
    private WorksFragment worksFragment;
    private MineFragment mineFragment;
    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show it, since the current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    /**
     * Filled in onResume. A null or empty value sends every entry except home to LogingActivity.
     */
    String account;
    String sdcard= Environment.getExternalStorageDirectory()+"/";//获取SD卡根目录
    String filepath=sdcard+"PET/Record";
    String filepath2=sdcard+"PET/App";
    String filepath0=sdcard+"PET";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 重建时不恢复旧的fragment, initView总是重新添加首页
        super.onCreate(null);
        // The layout must be set before ButterKnife.bind, and the binding must happen before
        // initView, which reads tvHome and ivHome.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // File.mkdir creates only the last path element, so PET has to exist before PET/Record and
        // PET/App can be made, and this order matters.
        File file = new File(filepath0);
        if(!file.exists()){
            file.mkdir();
        }
        File file2 = new File(filepath);
        if(!file2.exists()){
            file2.mkdir();
        }
        File file3 = new File(filepath2);
        if(!file3.exists()){
            file3.mkdir();
        }
        // The permission request is asynchronous: onCreate returns without waiting for the answer,
        // and request code 1001 identifies it in the result callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so after returning from LogingActivity the next tab click sees
        // the new account.
        account=new LocalData().GetStringData(MainActivity.this,"");
        FragmentManager fragmentManager =  getSupportFragmentManager();//获取Fragment管理器
        FragmentTransaction  fragmentTransaction = fragmentManager.beginTransaction();   //开启一个Fragment事务
        // On the first resume after onCreate, mCurrentFragment is still null because initView does
        // not set it. Since ivHome is selected and homeFragment already exists, the home fragment
        // is shown and recorded as current.
        if (mCurrentFragment!=null){
            fragmentTransaction.hide(mCurrentFragment);
        }
        // The icon selection flags survive pause and resume, so they decide which tab to restore.
        // initView and each tab branch of onViewClicked leave exactly one of the four selected.
        if (ivHome.isSelected()){
            if (homeFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.content, homeFragment);
            } else {
                //实例化就显示
                fragmentTransaction.show(homeFragment);
            }
            mCurrentFragment=homeFragment;
        }else if (ivMore.isSelected()) {
            if (moreFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                moreFragment = new MoreFragment();
                fragmentTransaction.add(R.id.content, moreFragment);
            } else {
                //实例化就显示
                fragmentTransaction.show(moreFragment);
            }
            mCurrentFragment=moreFragment;
        }
        else if (ivWorks.isSelected()) {
            if (worksFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                worksFragment = new WorksFragment();
                fragmentTransaction.add(R.id.content, worksFragment);
            } else {
                //实例化就显示
                fragmentTransaction.show(worksFragment);
            }
            mCurrentFragment=worksFragment;
        }  else if (ivMine.isSelected()) {
            if (mineFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                mineFragment = new MineFragment();
                fragmentTransaction.add(R.id.content, mineFragment);
            } else {
                //实例化就显示
                fragmentTransaction.show(mineFragment);
            }
            mCurrentFragment=mineFragment;
        }
        // One commit applies the hide and the show together.
        fragmentTransaction.commit();


    }

    /**
     * 初始化view*/
    private void initView() {
        //默认选中首个导航按钮并显示fragment
        tvHome.setTextColor(Color.parseColor("#ffffff"));
        // This flag is what onResume checks to decide which tab to show.
        ivHome.setSelected(true);
        if (mCurrentFragment == null) {
            homeFragment = new HomeFragment();
            // Added under the tag picture. mCurrentFragment is left unset here and is filled by
            // the following onResume.
            getSupportFragmentManager().beginTransaction().add(R.id.content, homeFragment,"picture").show(homeFragment).commit();
        } else {
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag("picture");
        }

    }

    @OnClick({R.id.rlHome, R.id.rlWorks, R.id.rlRelease, R.id.rlMore, R.id.rlMine})
    public void onViewClicked(View view) {
        FragmentManager fragmentManager =  getSupportFragmentManager();//获取Fragment管理器
        // The hide of the current fragment is queued before the switch, but it only takes effect
        // when the transaction is committed at the end.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();   //开启一个Fragment事务
        if (mCurrentFragment!=null){
            fragmentTransaction.hide(mCurrentFragment);
        }
        switch (view.getId()) {
            case R.id.rlHome:
                if (homeFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.content, homeFragment);
                } else {
                    //实例化就显示
                    fragmentTransaction.show(homeFragment);
                }
                mCurrentFragment=homeFragment;
                // The selected entry's label turns white and the others turn #3A3A3A, while the
                // icon flags are updated to match. onResume relies on those flags.
                tvHome.setTextColor(Color.parseColor("#ffffff"));
                tvWorks.setTextColor(Color.parseColor("#3A3A3A"));
                tvMore.setTextColor(Color.parseColor("#3A3A3A"));
                tvMine.setTextColor(Color.parseColor("#3A3A3A"));
                ivHome.setSelected(true);
                ivWorks.setSelected(false);
                ivMore.setSelected(false);
                ivMine.setSelected(false);
                break;
            case R.id.rlWorks:
                // Account check shared by the four entries other than home.
                if(account==null||account.equals("")){
                    Intent intent00 = new Intent(MainActivity.this, LogingActivity.class);
                    startActivity(intent00);
                    // Returning skips the commit below, so the queued hide is dropped and the
                    // current tab stays visible while LogingActivity opens.
                    return;
                }else {
                    if (worksFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                        worksFragment = new WorksFragment();
                        fragmentTransaction.add(R.id.content, worksFragment);
                    } else {
                        //实例化就显示
                        fragmentTransaction.show(worksFragment);
                    }
                    mCurrentFragment=worksFragment;
                    tvMore.setTextColor(Color.parseColor("#3A3A3A"));
                    tvWorks.setTextColor(Color.parseColor("#ffffff"));
                    tvHome.setTextColor(Color.parseColor("#3A3A3A"));
                    tvMine.setTextColor(Color.parseColor("#3A3A3A"));
                    ivHome.setSelected(false);
                    ivWorks.setSelected(true);
                    ivMore.setSelected(false);
                    ivMine.setSelected(false);
                }

                break;
            case R.id.rlRelease:
                if(account==null||account.equals("")){
                    Intent intent00 = new Intent(MainActivity.this, LogingActivity.class);
                    startActivity(intent00);
                    return;
                }else {
                    // Release changes no selection. The hide queued above is still committed, and
                    // the next onResume re-shows the tab whose icon remains selected.
                    Intent intent1 = new Intent(MainActivity.this, ShotActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.rlMore:
                if(account==null||account.equals("")){
                        Intent intent00 = new Intent(MainActivity.this, LogingActivity.class);
                        startActivity(intent00);
                        return;
                    }else{
                    if (moreFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                        moreFragment = new MoreFragment();
                        fragmentTransaction.add(R.id.content, moreFragment);
                    } else {
                        //实例化就显示
                        fragmentTransaction.show(moreFragment);
                    }
                    mCurrentFragment = moreFragment;
                    tvMore.setTextColor(Color.parseColor("#ffffff"));
                    tvWorks.setTextColor(Color.parseColor("#3A3A3A"));
                    tvHome.setTextColor(Color.parseColor("#3A3A3A"));
                    tvMine.setTextColor(Color.parseColor("#3A3A3A"));
                    ivHome.setSelected(false);
                    ivWorks.setSelected(false);
                    ivMore.setSelected(true);
                    ivMine.setSelected(false);
                }
                break;
            case R.id.rlMine:
                if(account==null||account.equals("")){
                    Intent intent00 = new Intent(MainActivity.this, LogingActivity.class);
                    startActivity(intent00);
                    return;
                }else {
                    if (mineFragment == null) {  //如果Fragment还未被添加,则添加到FragmentTransaction实例中
                        mineFragment = new MineFragment();
                        fragmentTransaction.add(R.id.content, mineFragment);
                    } else {
                        //实例化就显示
                        fragmentTransaction.show(mineFragment);
                    }
                    mCurrentFragment = mineFragment;
                    tvMine.setTextColor(Color.parseColor("#ffffff"));
                    tvWorks.setTextColor(Color.parseColor("#3A3A3A"));
                    tvHome.setTextColor(Color.parseColor("#3A3A3A"));
                    tvMore.setTextColor(Color.parseColor("#3A3A3A"));
                    ivHome.setSelected(false);
                    ivWorks.setSelected(false);
                    ivMore.setSelected(false);
                    ivMine.setSelected(true);
                }
                break;
        }
        fragmentTransaction.commit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Super is not called for back, so the activity's default back handling in
            // super.onKeyDown never starts and exit() alone decides.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void exit() {
        // Example: with exitTime 0, a press at 10000 ms shows the hint and stores 10000. A press
        // at 11500 then gives 1500, not over 2000, so the app quits. A press at 13000 instead
        // gives 3000 and shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finishing the activity, not just this screen.
            System.exit(0);
        }
    }
}
