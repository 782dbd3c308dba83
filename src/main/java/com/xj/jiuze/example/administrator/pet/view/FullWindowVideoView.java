/*
 * A VideoView that takes the full size its parent offers instead of shrinking to the video's
 * aspect ratio.
 */
package com.xj.jiuze.example.administrator.pet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/*
* 铺满父布局的 VideoView, 不按视频比例缩小
* */
public class FullWindowVideoView extends VideoView {
    public FullWindowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipping super.onMeasure drops the aspect-ratio fit; an unspecified spec measures as 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
