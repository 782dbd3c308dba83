/*
 * A video player view that adds nothing of its own, so it behaves exactly like
 * JZVideoPlayerStandard when inflated from a layout.
 */
package com.xj.jiuze.example.administrator.pet.DouVideo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/*
* 作品视频播放器
* */
public class MyVideoPlayer extends JZVideoPlayerStandard {
    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
