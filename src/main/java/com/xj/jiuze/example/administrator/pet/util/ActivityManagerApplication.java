/*
 * Keeps activities in a static map by key, so another screen can finish them later.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/*
* 按 key 记下的界面, 以便在别处关闭它: "works" 作品详情, "h5" 网页
* */
public class ActivityManagerApplication {
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    public static void addDestoryActivity(Activity activity, String key) {
        // One activity per key: registering under a key already in use replaces the old entry
        // without finishing it.
        destoryMap.put(key, activity);
    }

    public static void destoryActivity(String key) {
        Activity activity = destoryMap.remove(key);
        if (activity != null) {
            activity.finish();
        }
    }
}
