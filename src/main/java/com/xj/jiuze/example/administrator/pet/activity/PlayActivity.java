/*
 * Shows media passed in the intent full screen: either one video in a MyVideoPlayer or, when the
 * video string is empty, an auto-rotating banner of images. onCreate reads the video, images and
 * image extras, binds the views, and then initV picks the mode; dos configures and starts the
 * banner. onPause releases all JZVideoPlayer playback, and onResume starts the video again when
 * the player is back in its normal state.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.DouVideo.MyVideoPlayer;
import com.xj.jiuze.example.administrator.pet.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mp_video)
    MyVideoPlayer mpVideo;

    /**
     * The video address; an empty string selects image mode in initV and suppresses the restart in
     * onResume.
     */
    private String video;
    /**
     * All image URLs in one string shaped like a JSON array, which initV splits and cleans.
     */
    private String images;
    /**
     * Still image loaded into the player's thumbnail in video mode.
     */
    private String mImage;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    private List<String> mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        video = getIntent().getStringExtra("video");
        images = getIntent().getStringExtra("images");
        mImage = getIntent().getStringExtra("image");
        Log.e("VIDEO=", video + "   images=" + images);

        // The list must exist before initV fills it.
        mImages = new ArrayList<>();
        initV();
    }

    private void initV() {
        if(video.equals("")){
            banner.setVisibility(View.VISIBLE);
            // Example: images ["a.jpg","b.jpg"] splits at the comma into ["a.jpg" and "b.jpg"],
            // and the cleanup below turns these into a.jpg and b.jpg.
            String[] arr = images.split(",");
            mImages.clear();
            // Strip escapes, array brackets and quotes left over from the JSON list
            for (int i=0;i<arr.length;i++){
                // replaceAll takes a regex, so "\\\\" matches one backslash; the brackets and
                // quotes are removed literally.
                String url = arr[i].replaceAll("\\\\","").replace("[", "").replaceAll("]", "").replace("\"", "");
                mImages.add(url);
            }
            dos();
        }else {
            mpVideo.setVisibility(View.VISIBLE);
            // Releasing every other player first leaves only this one playing.
            JZVideoPlayer.releaseAllVideos();
            mpVideo.setUp(video, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            mpVideo.startVideo();
            // Loading with the application context ties this request to the app's lifetime rather
            // than to this activity's.
            Glide.with(getApplicationContext()).load(mImage).into(mpVideo.thumbImageView);
        }
    }

    private void dos() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner hands each entry of mImages over as path, and String.valueOf turns it
                // back into the URL string for Glide.
                Glide.with(PlayActivity.this).load(String.valueOf(path)).into(imageView);
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // 5000 ms between automatic page turns.
        banner.setDelayTime(5000);
        // The loader, style, delay and list must all be set before start() at the end, which
        // begins display and rotation.
        banner.setImages(mImages);
        // This listener only logs the scroll position, the selected page and the scroll state.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("1212121221", position + "" + "  01");

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("1212121221", position + "" + "  02");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("1212121221", state + "" + "  03");

            }
        });
        banner.start();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here returns the player to its normal state, which the onResume check looks
        // for.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //离开时释放的视频回来后接着播放
        if (!video.equals("") && mpVideo.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
            mpVideo.startVideo();
        }
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Closing the activity also triggers onPause, which releases the video.
        finish();
    }
}
