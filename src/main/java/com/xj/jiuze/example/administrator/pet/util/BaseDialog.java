/*
 * An AlertDialog whose positive and negative buttons are set from text and a listener. Instances
 * come from BaseDialogManager, because the constructor is package-private.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/*
* 确认对话框: 一条消息, 确定和取消两个按钮
* */
public class BaseDialog extends AlertDialog {
    BaseDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }
}
