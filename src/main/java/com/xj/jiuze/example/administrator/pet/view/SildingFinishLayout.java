/*
 * Calls back when a drag that began on the chosen touch view ends more than a third of this
 * layout's width to the right. The layout finishes nothing itself; the listener decides what
 * happens.
 */
package com.xj.jiuze.example.administrator.pet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/*
* 在 touchView 上向右滑过三分之一宽度时通知关闭界面
* */
public class SildingFinishLayout extends RelativeLayout {
    public interface OnSildingFinishListener {
        void onSildingFinish();
    }

    private OnSildingFinishListener onSildingFinishListener;
    /**
     * Shared by every view passed to setTouchView.
     */
    private float downX;

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
        this.onSildingFinishListener = onSildingFinishListener;
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() - downX > getWidth() / 3
                        && onSildingFinishListener != null) {
                    // With a width of 1080 the threshold is 360: a touch down at 100 and up at 500
                    // moves 400 and fires. Leftward moves never fire.
                    onSildingFinishListener.onSildingFinish();
                }
                // Returning false lets the view handle the touch as well; it only receives
                // ACTION_UP if its own handling consumes ACTION_DOWN.
                return false;
            }
        });
    }
}
