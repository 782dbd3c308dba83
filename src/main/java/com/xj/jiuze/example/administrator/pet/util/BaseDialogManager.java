/*
 * Returns a new BaseDialog on every call; nothing is cached or shared.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.content.Context;

public class BaseDialogManager {
    public static BaseDialog getInstance(Context context) {
        return new BaseDialog(context);
    }
}
