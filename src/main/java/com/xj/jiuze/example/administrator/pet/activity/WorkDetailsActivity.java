/*
 * Holds a two-page pager for one work, with a WorkLeftFragment page followed by a
 * WorkRightFragment page, and keeps the work id from the "ID" extra for getWid.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.AppFragmentPageAdapter;
import com.xj.jiuze.example.administrator.pet.fragment.WorkLeftFragment;
import com.xj.jiuze.example.administrator.pet.fragment.WorkRightFragment;
import com.xj.jiuze.example.administrator.pet.util.ActivityManagerApplication;

import java.util.ArrayList;
import java.util.List;

/*
* 作品详情: 左页作品, 右页作者; "ID" 是作品 id
* */
public class WorkDetailsActivity extends BaseActivity {
    private String wid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_details);
        // Stored before the pager is attached, so getWid returns the id to any caller once
        // onCreate has run.
        wid = getIntent().getStringExtra("ID");
        ActivityManagerApplication.addDestoryActivity(this, "works");
        List<Fragment> fragmentList = new ArrayList<>();
        // The list order is the page order: the left fragment is page 0 and the right one page 1.
        fragmentList.add(new WorkLeftFragment());
        fragmentList.add(new WorkRightFragment());
        ((ViewPager) findViewById(R.id.viewPage)).setAdapter(new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList));
    }

    public String getWid() {
        return wid;
    }
}
