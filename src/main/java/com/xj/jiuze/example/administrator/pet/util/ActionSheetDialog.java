/*
 * Builds a list dialog from coloured rows. Call builder() first to create the underlying
 * AlertDialog.Builder, then chain addSheetItem once per row, then call show. show hands the rows
 * to the builder and maps a tap back to that row's listener. Rows and listeners live in two
 * parallel lists that addSheetItem keeps in step.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/*
* 底部选项菜单: 每项一行, 点击后回调它的序号(从 1 开始)
* */
public class ActionSheetDialog {
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Gray("#666666");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    private final Context context;
    private AlertDialog.Builder builder;
    private final List<CharSequence> names = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();
    private boolean canceledOnTouchOutside = true;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before setCancelable or show, since both use the builder created here.
     */
    public ActionSheetDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        builder.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        SpannableString name = new SpannableString(strItem);
        // Colours the whole label with the item's colour.
        name.setSpan(new ForegroundColorSpan(Color.parseColor(color.color)), 0, strItem.length(), 0);
        names.add(name);
        listeners.add(listener);
        return this;
    }

    public void show() {
        builder.setItems(names.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is zero-based but the callback gets a one-based number: tapping the
                // second row calls its own listener with 2. A row added with a null listener
                // cannot be tapped without failing.
                listeners.get(which).onClick(which + 1);
            }
        });
        AlertDialog dialog = builder.create();
        // Applied to the created dialog because the builder has no setting for it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
