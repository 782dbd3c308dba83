package com.xj.jiuze.example.administrator.pet.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();
}
