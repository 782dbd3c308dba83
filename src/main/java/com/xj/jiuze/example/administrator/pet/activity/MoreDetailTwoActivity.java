/*
 * Shows a left and a right detail fragment in a swipeable pager and keeps a type and a title taken
 * from the launching intent. It exposes both through getters, and the back icon closes the screen.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.AppFragmentPageAdapter;
import com.xj.jiuze.example.administrator.pet.fragment.DetailLeftFragment;
import com.xj.jiuze.example.administrator.pet.fragment.DetailRightFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreDetailTwoActivity extends BaseActivity {

    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private List<Fragment> fragmentList;
    private String tittle = "xxx";
    String mSendType = "xx";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail_two);

        // Must come after setContentView, because the fields are filled from views in the inflated
        // layout.
        ButterKnife.bind(this);

        fragmentList = new ArrayList<>();
        fragmentList.add(new DetailLeftFragment());
        fragmentList.add(new DetailRightFragment());
        vpContainer.setAdapter(new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList));
        // getStringExtra returns null when the extra is absent, so the "xx" and "xxx" defaults are
        // replaced even then.
        mSendType=getIntent().getStringExtra("TYPE");
        tittle = getIntent().getStringExtra("TITTLE");

    }

    public String getMyType(){
        return mSendType;
    }

    public String getTittle(){
        return  tittle;
    }
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Empty, because all setup is done in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
