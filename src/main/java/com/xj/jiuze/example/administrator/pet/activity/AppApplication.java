/*
 * Keeps a static reference to the running Application, assigned in onCreate, so getInstance()
 * returns null until the framework has created it; it also holds a writable eye-protection mode
 * flag.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.app.Application;

public class AppApplication extends Application {
    private static AppApplication instance;
    /**
     * 护眼模式: 1 开, 0 关
     */
    private int readerModeCode;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setReaderModeCode(int readerModeCode) {
        this.readerModeCode = readerModeCode;
    }
}
