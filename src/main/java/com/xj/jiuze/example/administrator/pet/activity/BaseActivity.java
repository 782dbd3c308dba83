/*
 * Empty initView, initData and setListener hooks for subclasses to override; this class never
 * calls them itself.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }
}
