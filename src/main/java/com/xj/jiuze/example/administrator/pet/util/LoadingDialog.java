/*
 * A dialog that shows only a progress spinner; touching outside it never closes it.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/*
* 加载中的对话框, showDialog 只创建, 由调用者 show/dismiss
* */
public class LoadingDialog extends Dialog {
    private LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each call makes a new dialog, so the caller must keep the same instance in order to dismiss
     * it.
     */
    public static LoadingDialog showDialog(Context context) {
        return new LoadingDialog(context);
    }
}
