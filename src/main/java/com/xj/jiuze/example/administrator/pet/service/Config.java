/*
 * Holds shared static settings: two version counters and a download location on external storage.
 */
package com.xj.jiuze.example.administrator.pet.service;

import android.os.Environment;

public class Config {
    public static int serverVersion = 0, localVersion = 0;
    public static final String savePath = Environment.getExternalStorageDirectory() + "/hxsc/";
    public static final String saveFileName = savePath + "pet";
}
