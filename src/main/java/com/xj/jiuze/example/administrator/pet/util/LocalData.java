/*
 * Reads and writes string values in a private SharedPreferences file named pet.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.content.Context;
import android.content.SharedPreferences;

/*
* 本地保存的数据: "" 账号, "0" uid, "no" 刷新标记, "head", "tel", "PIC"
* */
public class LocalData {
    private static final String NAME = "pet";

    public String GetStringData(Context context, String key) {
        // A key that was never saved reads back as the empty default.
        return prefs(context).getString(key, "");
    }

    public void SaveData(Context context, String key, String value) {
        // commit writes synchronously on the calling thread before it returns.
        prefs(context).edit().putString(key, value).commit();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
