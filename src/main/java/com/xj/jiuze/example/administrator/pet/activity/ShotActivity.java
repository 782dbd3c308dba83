/*
 * Runs a camera screen that either takes a photo or records short video clips with the legacy
 * Camera and MediaRecorder APIs, then publishes the result. onCreate binds the views and hooks the
 * SurfaceHolder, whose callback opens and releases the camera. It also requests the user profile,
 * which decides the visible controls and the auto-stop time, and installs a chronometer tick that
 * ends recording when that time is reached. Clips recorded across pauses are appended into the
 * single file at saveVideoPath. tvSure then chains upLoad2 (video), upLoad (cover frame) and
 * released (work record), and each step starts only after the previous one reports success. Most
 * controls refuse to act while isRecording is true, and onPause finishes the activity whenever a
 * camera is still open.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.SearchListInfo;
import com.xj.jiuze.example.administrator.pet.shot.FileUtil;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.util.VideoUtils;
import com.xj.jiuze.example.administrator.pet.view.FullWindowVideoView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class ShotActivity extends BaseActivity implements Camera.AutoFocusCallback {
    @BindView(R.id.cameraSurfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMusic)
    TextView tvMusic;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.llTurn)
    LinearLayout llTurn;
    @BindView(R.id.ivLight)
    ImageView ivLight;
    @BindView(R.id.llLight)
    LinearLayout llLight;
    @BindView(R.id.llChoicePet)
    LinearLayout llChoicePet;
    @BindView(R.id.llFindMaster)
    LinearLayout llFindMaster;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.ivSmile)
    ImageView ivSmile;
    @BindView(R.id.ivTake)
    ImageView ivTake;
    @BindView(R.id.ivMusic)
    ImageView ivMusic;
    @BindView(R.id.tvPZ)
    TextView tvPZ;
    @BindView(R.id.tvPS)
    TextView tvPS;
    @BindView(R.id.tvXC)
    TextView tvXC;
    @BindView(R.id.tvSCZ)
    TextView tvSCZ;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.ivPet)
    ImageView ivPet;
    @BindView(R.id.ivFind)
    ImageView ivFind;
    @BindView(R.id.ivPetLY)
    ImageView ivPetLY;
    @BindView(R.id.llPetLY)
    LinearLayout llPetLY;
    @BindView(R.id.ivLyt)
    ImageView ivLyt;
    @BindView(R.id.llLyt)
    LinearLayout llLyt;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.ivQS)
    ImageView ivQS;
    @BindView(R.id.llQS)
    LinearLayout llQS;
    @BindView(R.id.ivStop)
    ImageView ivStop;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mRecordTime)
    Chronometer mRecordTime;
    @BindView(R.id.video_view)
    FullWindowVideoView videoView;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tvXZ)
    TextView tvXZ;
    private ImageView mImageview;

    /**
     * Text saved by the popup's sure button; pop() puts these back into the EditTexts each time it
     * opens.
     */
    private String mTitle = "";
    private String mContent = "";
    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;
    /**
     * Chronometer text at which recording stops on its own. It is set only from getWay's response,
     * so it stays null if the profile request fails, and the tick comparison then never matches.
     */
    private String mTimeZhi;

    @Override
    protected void initView() {

    }

    /**
     * Inflated once in initV and reused by every pop() call, so the EditTexts keep their text
     * between popups unless cancel clears them.
     */
    EditText title;
    EditText content;
    TextView tvCancel;
    TextView sure;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot);
        // Must follow setContentView, because the binder looks up every id in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        // The dialog is kept for the upload chain started from tvSure; each success or failure
        // path in that chain dismisses it again.
        loadingDialog = LoadingDialog.showDialog(this);
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 获取屏幕宽和高
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // Width and height are passed in swapped order. On a 1080×1920 portrait screen the surface
        // buffer is therefore fixed at 1920×1080, the same landscape size as WIDTH_DEF×HEIGHT_DEF
        // that the recorder writes.
        mSurfaceHolder.setFixedSize(screenHeight, screenWidth);
        mSurfaceHolder.setKeepScreenOn(true);
        // The callback opens the camera once the surface exists and releases it when the surface
        // is destroyed, so the camera's lifetime follows the surface's lifetime.
        mSurfaceHolder.addCallback(mSurfaceCallBack);
        // The screen starts in photo mode: tvPZ is highlighted and canRecording keeps its default
        // of false.
        tvPS.setTextColor(getResources().getColor(R.color.white));
        tvPZ.setTextColor(getResources().getColor(R.color.main));
        // getWay only starts the profile request. choice() runs next and adds the placeholder pet,
        // which the pet entries from the response must follow.
        getWay();
        choice();
        initV();
        mRecordTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The chronometer shows "MM:SS"; splitting on the colon yields minutes and
                // seconds. For example, "01:05" gives 1 * 60 + 5 = 65 seconds.
                int temp0 = Integer.parseInt(mRecordTime.getText().toString().split(":")[0]);
                int temp1 = Integer.parseInt(mRecordTime.getText().toString().split(":")[1]);
                final int temp = temp0 * 60 + temp1;
                Log.e("cccccccc", temp + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is elapsed seconds × 6, so at the "00:10" limit the bar reads
                        // 60.
                        progressBar.setProgress(temp * 6);
                    }
                });
                // Exact text comparison with mTimeZhi. Because the tick fires about once per
                // second, the limit is caught on the tick that first shows it.
                if (mRecordTime.getText().toString().equals(mTimeZhi)) {
                    isRecording = false;
                    canRecording = false;

                    stopRecord();
                    // lock() takes the camera back from MediaRecorder, which received it through
                    // unlock() in startRecord, before releaseCamera frees it.
                    mCamera.lock();
                    releaseCamera();
                    refreshControlUI();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivTake.setEnabled(false);
                            progressBar.setVisibility(View.GONE);
                            mRecordTime.stop();
                            surfaceView.setVisibility(View.GONE);
                            ll1.setVisibility(View.VISIBLE);
                            tvSure.setVisibility(View.VISIBLE);
                            rlTitle.setVisibility(View.VISIBLE);
                            mRecordTime.setVisibility(View.VISIBLE);
                            llText.setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);

                            videoView.setVisibility(View.VISIBLE);
                            ivTake.setImageResource(R.drawable.shot);
                            ivStop.setVisibility(View.GONE);
                        }
                    });
                    have = true;

                    // The first finished clip becomes saveVideoPath directly; every later clip is
                    // appended by mergeRecordVideoFile. In both cases saveVideoPath names the
                    // complete video.
                    if ("".equals(saveVideoPath)) {
                        saveVideoPath = currentVideoFilePath;
                        File reName = new File(saveVideoPath);
                        mName = reName;
                    } else {
                        // 合并处理
                        mergeRecordVideoFile();
                    }
                    // Returning to STATE_INIT means the next ivTake tap would start a new segment.
                    mRecorderState = STATE_INIT;
                    videoView.setVideoPath(saveVideoPath);
                    final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
                    // Looping is switched on from the first info event the player reports, so the
                    // preview of the recorded video repeats.
                    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            mediaPlayer[0] = mp;
                            //设置是否循环播放
                            mp.setLooping(true);
                            return false;
                        }
                    });
                    //播放
                    videoView.start();
                }
            }
        });
    }




    /**
     * Each missing permission is requested separately under the same code 1001. The checks run on
     * every resume, so a refused permission is asked for again whenever the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //权限提醒
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.CAMERA,
                    }, 1001);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                    }, 1001);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1001);
        }
    }

    /**
     * 布局填充
     */
    private void initV() {
        // Inflated with no parent so that pop() can hand the same view to a new PopupWindow each
        // time.
        view = LayoutInflater.from(this).inflate(R.layout.pop_user, null);
        title = (EditText) view.findViewById(R.id.etTitle);
        content = (EditText) view.findViewById(R.id.etWhat);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        sure = (TextView) view.findViewById(R.id.tvSure);
    }

    /**
     * 宠物选择
     */
    private void choice() {
        // The placeholder sits at index 0 and means "no pet"; getWay appends the real pets after
        // it. Picker index i ≥ 1 therefore maps to myPetListId.get(i - 1); picking index 2, for
        // example, selects the second pet.
        myPetList.add("无");
        pvOptionsPet = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Choosing the placeholder clears myPetId and shows the category controls again.
                // Choosing a pet hides them and clears send_type, because released sends either a
                // category or a pet id, never both.
                if (myPetList.get(options1).equals("无")) {
                    ivPet.setImageDrawable(getResources().getDrawable(R.drawable.choice_pet));
                    myPetId = "";
                    tvXZ.setVisibility(View.VISIBLE);
                    tvSCZ.setVisibility(View.VISIBLE);
                } else {
                    tvXZ.setVisibility(View.GONE);
                    tvSCZ.setVisibility(View.GONE);
                    ivFind.setImageDrawable(getResources().getDrawable(R.drawable.find_master));
                    send_type = "";
                    Glide.with(ShotActivity.this)
                            .load(myPetListId.get(options1 - 1).getHead())
                            .into(ivPet);
                    myPetId = myPetListId.get(options1 - 1).getId();
                }
            }
        }).setTitleText("选择宠物").build();
        pvOptionsPet.setPicker(myPetList);
    }


    //个人信息没有返回时按普通用户处理
    String type = "1";
    String pet_number;

    /**
     * Requests the profile for the stored uid and applies it. type picks which entry controls show
     * and sets the auto-stop time, is_upload overrides two of them, upload_type fills the category
     * list, and my_pets fills the pet picker. If the request fails, type stays at "1", mTimeZhi
     * stays null and the category arrays stay null.
     */
    @SuppressLint("NewApi")
    private void getWay() {
        final Map<String, String> maps = new HashMap<>();
        String uid = new LocalData().GetStringData(this, "0");
        maps.put("uid", uid);
        Log.e("获取个人信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/personal", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人信息===", s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);

                    // A false status leaves every default in place and only shows the server's
                    // reason.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        type = jsonObject1.getString("type");
                        pet_number = jsonObject1.getString("pet_number");
                        // All four known types set the limit to "00:10" and send_type to "9";
                        // types 2 to 4 also relabel tvSCZ. Any other type value changes neither
                        // the limit nor send_type.
                        if (type.equals("1")) {
                            llLyt.setVisibility(View.GONE);
                            llPetLY.setVisibility(View.GONE);
                            tvXZ.setVisibility(View.GONE);
                            tvSCZ.setVisibility(View.GONE);
                            send_type = "9";
                            mTimeZhi = "00:10";
                        } else if (type.equals("2")) {
                            llLyt.setVisibility(View.GONE);
                            llPetLY.setVisibility(View.GONE);
                            mTimeZhi = "00:10";
                            tvSCZ.setText("开心分享");
                            send_type = "9";
                        } else if (type.equals("3")) {
                            llLyt.setVisibility(View.VISIBLE);
                            llPetLY.setVisibility(View.VISIBLE);
                            mTimeZhi = "00:10";
                            tvSCZ.setText("开心分享");
                            send_type = "9";
                        } else if (type.equals("4")) {
                            llLyt.setVisibility(View.VISIBLE);
                            llPetLY.setVisibility(View.VISIBLE);
                            mTimeZhi = "00:10";
                            tvSCZ.setText("开心分享");
                            send_type = "9";
                        }
                        // Runs after the type branch, so is_upload has the final say over whether
                        // llLyt and llPetLY are visible.
                        if (jsonObject1.getString("is_upload").equals("1")) {
                            llLyt.setVisibility(View.VISIBLE);
                            llPetLY.setVisibility(View.VISIBLE);
                        } else {
                            llLyt.setVisibility(View.GONE);
                            llPetLY.setVisibility(View.GONE);
                        }
                        String upload_type = jsonObject1.getString("upload_type");

                        // Names and ids go into two arrays at the same index, so showPopupWindow
                        // can look up the id by the position of the chosen name.
                        JSONArray jsonArray = new JSONArray(upload_type);
                        mtitle = new String[jsonArray.length()];
                        mtitleID = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String name = jsonObject2.getString("name");
                            String id = jsonObject2.getString("id");
                            mtitle[i] = name;
                            mtitleID[i] = id;

                            Log.e("xxxxxxx", name + "   2020");

                        }
                        String my_pets = jsonObject1.getString("my_pets");
                        // Both "[]" and an empty string mean the user has no pets; havepet then
                        // makes llChoicePet show "no pet" instead of opening the picker.
                        if (jsonObject1.getString("my_pets").equals("[]") || jsonObject1.getString("my_pets").equals("")) {
                            havepet = false;
                        } else {
                            havepet = true;
                            JSONArray jsonArray2 = new JSONArray(my_pets);
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray2.get(i)));
                                String head = jsonObject2.getString("head");
                                String id = jsonObject2.getString("id");
                                String name = jsonObject2.getString("name");
                                petInfo = new SearchListInfo();
                                petInfo.setId(id);
                                petInfo.setHead(head);
                                petInfo.setName(name);
                                // The name and the record are added in the same order, which keeps
                                // the index offset of one against the placeholder.
                                myPetList.add(petInfo.getName());
                                myPetListId.add(petInfo);
                            }

                        }

                    } else {
                        Toast.makeText(ShotActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Network failure is ignored; the screen keeps the defaults listed above.
            @Override
            public void onError(NetException e) {
            }
        });
    }

    private SearchListInfo petInfo;
    /**
     * Gates the pet picker; it is set only by getWay.
     */
    private boolean havepet = false;
    private boolean havePet = false;
    private OptionsPickerView pvOptionsPet;
    private List<String> myPetList = new ArrayList<>();
    List<SearchListInfo> myPetListId = new ArrayList<>();
    private String myPetId = "";
    /**
     * The category id sent with a work. It is cleared whenever a pet is chosen, and replaced by a
     * tap in the category popup.
     */
    private String send_type = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Id of the music chosen in MusicActivity, forwarded to ReleaseActivity.
     */
    private String musicId = "";

    private int selectedItem;
    private PopupWindow choicePopupWindow;
    /**
     * Category names shown in the popup, index-aligned with mtitleID.
     */
    private String[] mtitle;
    private String[] mtitleID;
    private LinearLayout layout;
    private ListView listView;

    /**
     * 点击事件
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.ivBack, R.id.llTurn, R.id.llLight, R.id.llChoicePet, R.id.llFindMaster, R.id.llMore, R.id.tvSure, R.id.ivSmile, R.id.ivTake, R.id.ivMusic, R.id.tvPZ, R.id.tvPS, R.id.tvXC, R.id.tvSCZ, R.id.tvXZ, R.id.llPetLY, R.id.llLyt, R.id.llQS, R.id.ivStop})
    public void onViewClicked(View view) {
        // Every bound click arrives here; the view id picks the action. Most branches first refuse
        // with a toast while isRecording is true, so navigation and setting changes cannot
        // interrupt a running recorder.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMusic:
                //音乐
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentM = new Intent(ShotActivity.this, MusicActivity.class);
                    // Releasing the camera before leaving means onPause finds mCamera null and
                    // skips its finish(), so the activity survives to receive result 666.
                    releaseCamera();
                    startActivityForResult(intentM, 666);
                }
                break;
            case R.id.ivSmile:
                //笑脸
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    pop();
                }
                break;
            case R.id.ivStop:
                //完成
                isRecording = false;
                canRecording = false;
                // isStop is true when an ivTake tap already paused the recorder and released the
                // camera, so they are not stopped a second time here.
                if (isStop == false) {
                    stopRecord();
                    mCamera.lock();
                    releaseCamera();
                }

                // refreshControlUI acts on the current mRecorderState; from RECORDING it stamps
                // the pause time and halts the chronometer. The runnable then hides the camera
                // surface and shows the playback and publish controls.
                refreshControlUI();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivTake.setEnabled(false);
                        progressBar.setVisibility(View.GONE);
                        mRecordTime.stop();
                        surfaceView.setVisibility(View.GONE);
                        ll1.setVisibility(View.VISIBLE);
                        tvSure.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        mRecordTime.setVisibility(View.VISIBLE);
                        llText.setVisibility(View.VISIBLE);
                        rl1.setVisibility(View.VISIBLE);

                        videoView.setVisibility(View.VISIBLE);
                        ivTake.setImageResource(R.drawable.shot);
                        ivStop.setVisibility(View.GONE);
                    }
                });
                // have is what tvSure checks before it lets the upload chain start.
                have = true;

                if ("".equals(saveVideoPath)) {
                    saveVideoPath = currentVideoFilePath;
                    File reName = new File(saveVideoPath);
                    mName = reName;
                } else {
                    // 合并处理
                    mergeRecordVideoFile();
                }
                mRecorderState = STATE_INIT;
                videoView.setVideoPath(saveVideoPath);
                final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
                videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        mediaPlayer[0] = mp;
                        //设置是否循环播放
                        mp.setLooping(true);
                        return false;
                    }
                });
                //播放
                videoView.start();
                break;
            case R.id.ivTake:
                // canRecording, set by tvPS and cleared by tvPZ, selects video; otherwise the tap
                // takes a photo.
                if (canRecording) {
                    //录像
                    isRecording = true;
                    mRecordTime.setVisibility(View.VISIBLE);
                    if (mRecorderState == STATE_INIT) {
                        progressBar.setVisibility(View.VISIBLE);
                        Log.e("cccccccccc", "拍摄");
                        // Recording starts only when getSDPath returns a directory; it returns
                        // null when external storage is not mounted.
                        if (getSDPath(getApplicationContext()) != null) {
                            // The path is getSDPath's directory plus a file name such as
                            // VID_<timestamp>.mp4.
                            currentVideoFilePath = getSDPath(getApplicationContext()) + getVideoName();
                            boolean state = startRecord();
                            if (state) {
                                isStop = false;
                                if (!type.equals("1")) {
                                    ivStop.setVisibility(View.VISIBLE);
                                }
                                // refreshControlUI runs while the state is still INIT, so it
                                // starts the chronometer, resuming from mPauseTime when an earlier
                                // segment exists. Only after that does the state move to
                                // RECORDING.
                                refreshControlUI();
                                mRecorderState = STATE_RECORDING;
                            }
                        }
                    } else if (mRecorderState == STATE_RECORDING) {
                        // A second tap during recording pauses. The segment is stopped and closed,
                        // and isStop tells a later ivStop tap that there is nothing left to stop.
                        isStop = true;
                        isRecording = false;
                        Log.e("cccccccccc", "暂停状态下");
                        stopRecord();
                        mCamera.lock();
                        releaseCamera();
                        refreshControlUI();

                        have = true;
                        if ("".equals(saveVideoPath)) {
                            saveVideoPath = currentVideoFilePath;
                            File reName = new File(saveVideoPath);
                            mName = reName;
                        } else {
                            // 合并处理
                            mergeRecordVideoFile();
                        }
                        // Back to INIT, so the next tap records a new segment that will be
                        // appended to saveVideoPath.
                        mRecorderState = STATE_INIT;
                    } else if (mRecorderState == STATE_PAUSE) {

                    }

                } else {
                    //拍照
                    Log.e("cccccccccc", "拍照");
                    capture();
                }
                break;
            case R.id.llChoicePet:
                //选择宠物
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    // havepet is true only when the profile listed at least one pet.
                    if (havepet) {
                        pvOptionsPet.show();
                    } else {
                        Toast.makeText(ShotActivity.this, "暂无宠物", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.llFindMaster:
                //寻找专家
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    Intent find = new Intent(ShotActivity.this, EnlightenmentActivity.class);
                    find.putExtra("where", "find");
                    startActivity(find);
                    finish();
                }
                break;
            case R.id.llLight:
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    // lightOn reports whether the torch is on now, and switchLight sets the
                    // opposite mode, so each tap toggles the light.
                    boolean ishas = lightOn(false);
                    switchLight(ishas);
                }
                break;
            case R.id.llLyt:
                //浪营地
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intently2 = new Intent(ShotActivity.this, AdoptActivity.class);
                    intently2.putExtra("tittle", "lyt");
                    intently2.putExtra("type", "12");
                    intently2.putExtra("pet_number", pet_number);
                    startActivity(intently2);
                    finish();
                }
                break;
            case R.id.llMore:
                // Reveals llQS and llFindMaster and hides itself; nothing in this class hides them
                // again.
                llQS.setVisibility(View.VISIBLE);
                llFindMaster.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.GONE);
                break;
            case R.id.llPetLY:
                //萌宠领养
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intently = new Intent(ShotActivity.this, AdoptActivity.class);
                    intently.putExtra("tittle", "cwly");
                    intently.putExtra("type", "2");
                    intently.putExtra("pet_number", pet_number);
                    startActivity(intently);
                    finish();
                }
                break;
            case R.id.llQS:
                //请示
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentqs = new Intent(ShotActivity.this, EnlightenmentActivity.class);
                    intentqs.putExtra("where", "qs");
                    startActivity(intentqs);
                    finish();

                }
                break;
            case R.id.llTurn:
                //翻转
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    turn();
                }
                break;
            case R.id.tvPS:
                //拍摄
                canRecording = true;
                // Only switches the mode flag and the colours; the open camera is left as it is.
                ivTake.setImageResource(R.drawable.shot);
                tvPS.setTextColor(getResources().getColor(R.color.main));
                tvPZ.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvPZ:
                //拍照
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    mRecordTime.setVisibility(View.GONE);
                    ivStop.setVisibility(View.GONE);
                    ivTake.setImageResource(R.drawable.shot);
                    // Reopens the camera through initCamera, which closes any current instance
                    // first.
                    initCamera();
                    canRecording = false;
                    tvPZ.setTextColor(getResources().getColor(R.color.main));
                    tvPS.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.tvSCZ:
                //种类选择
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else if (!type.equals("1")) {
                    // With type "1", which is also the default when the profile request fails, the
                    // tap is ignored, so the popup never opens without category data.
                    showPopupWindow();
                }
                break;
            case R.id.tvXZ:
                //种类
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else if (!type.equals("1")) {
                    showPopupWindow();
                }
                break;
            case R.id.tvXC:
                //下一步
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    mRecordTime.setVisibility(View.GONE);
                    // ReleaseActivity receives "what" = "xc" with the pet, category and music
                    // choices made here.
                    Intent intent2 = new Intent(ShotActivity.this, ReleaseActivity.class);
                    intent2.putExtra("what", "xc");
                    intent2.putExtra("petID", myPetId);
                    intent2.putExtra("sendType", send_type);
                    intent2.putExtra("musicId", musicId);
                    startActivity(intent2);
                }
                break;
            case R.id.tvSure:
                //视频完成
                if (isRecording) {
                    Toast.makeText(ShotActivity.this, "请先结束录像", Toast.LENGTH_SHORT).show();
                } else {
                    // have becomes true once any recording has ended; a photo never reaches this
                    // branch, because photo capture leaves the activity.
                    if (have) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        Bitmap bitmap = null;
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        // mName is the complete video file; the frame taken from it becomes the
                        // cover, written to <external>/Ask/first.jpg, which is the path upLoad
                        // reads.
                        media.setDataSource(String.valueOf(mName));
                        bitmap = media.getFrameAtTime();

                        try {
                            media.release();
                            saveFile(bitmap, "/" + "first" + ".jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Disabled so the work cannot be submitted twice. Every failure path in
                        // upLoad2, upLoad and released enables it again.
                        tvSure.setEnabled(false);

                        upLoad2();

                    } else {
                        Toast.makeText(ShotActivity.this, "请先拍摄视频或拍照", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void showPopupWindow() {
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog, null);
        listView = (ListView) layout.findViewById(R.id.lv_dialog);
        // adapter2 is never attached to the list; it only looks up the id at the same position as
        // the tapped name.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.text, R.id.tv_text, mtitle);
        final ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.text, R.id.tv_text, mtitleID);
        listView.setAdapter(adapter);
        // Types 3 and 4 get a taller popup (320 px against 220 px for type 2). For other types no
        // new popup is built here.
        if (type.equals("2")) {
            choicePopupWindow = new PopupWindow(layout, 300, 220);
        } else if (type.equals("3") || type.equals("4")) {
            choicePopupWindow = new PopupWindow(layout, 300, 320);
        }

        choicePopupWindow.setFocusable(true);
        choicePopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE); //窗口管理器
        // The x offset is one third of the popup width, so a 300 px popup opens 100 px right of
        // tvSCZ's left edge. It is anchored to tvSCZ even when the tap came from tvXZ.
        int xpos = choicePopupWindow.getWidth() / 3;
        choicePopupWindow.showAsDropDown(tvSCZ, xpos, -1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectedItem = arg2;
                String strPreview = adapter.getItem(arg2);
                String strPreviewID = adapter2.getItem(arg2);
                tvSCZ.setText(strPreview);
                // The chosen category id is stored in send_type, and released sends it when no pet
                // is selected.
                send_type = strPreviewID;
                choicePopupWindow.dismiss();
                // Nulled after dismissing, so the next open always builds a fresh popup.
                choicePopupWindow = null;
                ivFind.setImageDrawable(getResources().getDrawable(R.drawable.find_master));
            }
        });
    }


    /**
     * First step of the publish chain. It uploads the video file under the key "image" and stores
     * the returned data in mVideo, which released sends as "video"; upLoad runs only after that
     * succeeds.
     */
    private void upLoad2() {
        final Map<String, Object> maps = new HashMap<>();
        maps.put("image", mName);
        Log.e("上传视频maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传视频===", s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        mVideo = jsonObject.getString("data");
                        upLoad();
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(ShotActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        tvSure.setEnabled(true);
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    tvSure.setEnabled(true);
                }

            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                tvSure.setEnabled(true);
                Toast.makeText(ShotActivity.this, "网络错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String mVideo;

    private void upLoad() {

        // Reads the same file that saveFile wrote in the tvSure branch.
        String imagePath = Environment.getExternalStorageDirectory() + "/Ask/" + "first" + ".jpg";
        File Image = new File(imagePath);


        final Map<String, Object> maps = new HashMap<>();
        maps.put("image", Image);
        Log.e("上传封面图片maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传封面图片===", s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        mImage = jsonObject.getString("data");
                        released();
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(ShotActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        tvSure.setEnabled(true);
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    tvSure.setEnabled(true);
                }

            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                tvSure.setEnabled(true);
                Toast.makeText(ShotActivity.this, "网络错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String mImage;

    /**
     * Last step of the chain; it needs mVideo and mImage from the two earlier uploads. "words"
     * comes straight from the content EditText, so text cleared by the popup's cancel is sent
     * empty; title is always sent empty.
     */
    private void released() {

        Map<String, Object> maps = new HashMap<>();
        String uid = new LocalData().GetStringData(ShotActivity.this, "0");
        maps.put("uid", uid);
        if (content.getText().toString().equals("")) {
            maps.put("words", "");
        } else {
            maps.put("words", content.getText().toString());
        }
        maps.put("video", mVideo);
        maps.put("city", "");
        maps.put("image", mImage);
        maps.put("type", "1");
        maps.put("images", "");
        // The category is sent only when no pet is selected; with a pet, send_type goes out empty
        // and petsid carries the pet id.
        if (myPetId.equals("")) {
            maps.put("send_type", send_type);
        } else {
            maps.put("send_type", "");
        }
        maps.put("title", "");
        maps.put("petsid", myPetId);
        Log.e("上传作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/upload_works", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传作品===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Starts empty, so the catch shows the server's reason only if parsing got far
                // enough to read it.
                String data = "";
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    data = jsonObject.getString("reason");
                    if (jsonObject.getBoolean("status")) {
                        File sdDir = Environment.getExternalStorageDirectory();
                        File recordDir = new File(sdDir.toString() + "/" + "RecordVideo");
                        // Removes the recorded clips and the merged video once the work is stored;
                        // the activity finishes right after.
                        deleteFile(recordDir);
                        Toast.makeText(ShotActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        tvSure.setEnabled(true);
                        Toast.makeText(ShotActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    tvSure.setEnabled(true);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(ShotActivity.this, data, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(NetException e) {
                tvSure.setEnabled(true);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ShotActivity.this, "网络错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 清空文件夹
     *
     * @param file
     */
    private void deleteFile(File file) {
        // Recursion deletes files only; the directories themselves stay, so RecordVideo still
        // exists for getSDPath on the next visit.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                deleteFile(f);
            }
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存bitmap
     *
     * @param bm
     * @param fileName
     * @return
     * @throws IOException
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // mkdir creates only the last path level. It returns the written file, and callers rely on
        // the fixed name passed in.
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        // JPEG quality 80 on a 0 to 100 scale.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * 翻转
     */
    private void turn() {
        // cameraPosition 0 means the back camera is in use, so the loop looks for the first
        // front-facing camera, and 1 means the reverse. On a match it releases the current camera,
        // opens that index, restarts the preview and breaks. mOpenBackCamera is set on the first
        // pass whether or not a match is found.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras(); // get cameras number
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo); // get camerainfo
            if (cameraPosition == 0) {
                mOpenBackCamera = false;
                // 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // 现在是后置，变更为前置
                    mCamera.stopPreview(); // 关闭预览并释放资源
                    mCamera.release();
                    mCamera = null;
                    mCamera = Camera.open(camIdx);
                    try {
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                    } catch (
                            IOException e) {
                        e.printStackTrace();
                    }
                    Camera.Parameters params = mCamera.getParameters();
                    params.setRecordingHint(true);

                    // Preview frame rate values are fps × 1000, so 30000 to 30000 asks for a fixed
                    // 30 fps.
                    params.setPreviewFpsRange(30000, 30000);

                    params.setPreviewSize(WIDTH_DEF, HEIGHT_DEF);

                    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        params.set("orientation", "portrait");
                        mCamera.setDisplayOrientation(90);
                    } else {
                        params.set("orientation", "landscape");
                        mCamera.setDisplayOrientation(0);
                    }
                    if (params.isVideoStabilizationSupported()) {
                        params.setVideoStabilization(true);
                    }
                    mCamera.startPreview()

                    ; // 开始预览
                    // initCamera later passes cameraPosition to Camera.open as the camera index,
                    // and configMediaRecorder uses it to choose the orientation hint.
                    cameraPosition = 1;
                    break;
                }
            } else {
                mOpenBackCamera = true;
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    // 代表摄像头的方位，CAMERA_FACING_FRONT前置      CAMERA_FACING_BACK后置
                    // 现在是前置， 变更为后置
                    // 关闭预览并释放资源
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    mCamera = Camera.open(camIdx);

                    try {
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                    } catch (
                            IOException e) {
                        e.printStackTrace();
                    }
                    Camera.Parameters params = mCamera.getParameters();
                    params.setRecordingHint(true);

                    params.setPreviewFpsRange(30000, 30000);

                    params.setPreviewSize(WIDTH_DEF, HEIGHT_DEF);

                    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        params.set("orientation", "portrait");
                        mCamera.setDisplayOrientation(90);
                    } else {
                        params.set("orientation", "landscape");
                        mCamera.setDisplayOrientation(0);
                    }
                    if (params.isVideoStabilizationSupported()) {
                        params.setVideoStabilization(true);
                    }
                    mCamera.startPreview();
                    // 开始预览
                    cameraPosition = 0;
                    break;
                }
            }
        }
    }


    /**
     * 手电筒
     *
     * @param flag
     * @return
     */

    public boolean lightOn(boolean flag) {
        // Any exception yields false. This covers a null camera, and a camera without flash, where
        // getFlashMode returns null and equals cannot be called on it.
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            return parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH);
        } catch (Exception e) {
            return false;
        }
    }


    public void switchLight(boolean open) {
        if (mCamera != null) {
            try {
                Camera.Parameters parameter;
                if (mCamera != null) {
                    // open = true means the torch is on now, so it is switched off; otherwise it
                    // is switched on.
                    if (open) {
                        parameter = mCamera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(parameter);
                    } else {
                        parameter = mCamera.getParameters();
                        parameter = mCamera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(parameter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 拍照
     */
    public void capture() {
        // With no camera open, the tap does nothing. Writable external storage is required before
        // focusing.
        if (mCamera != null) {
            boolean result = FileUtil.isExternalStorageWritable();
            if (!result) {
                Toast.makeText(this, "请插入存储卡", Toast.LENGTH_SHORT).show();
                return;
            }
            // The photo is taken in onAutoFocus, the callback this call triggers.
            mCamera.autoFocus(this);
        }
    }


    /**
     * The directory from which jpegName is built after a photo.
     */
    final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 对焦回调
     *
     * @param success：是否成功
     * @param camera
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The picture is taken only when focus succeeds; a failed focus produces no photo and no
        // message.
        if (success) {
            try {
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Matrix matrix = new Matrix();
                        //旋转90度
                        if (mOpenBackCamera) {
                            // Back camera images are turned 90°; front camera images are turned
                            // 270° and mirrored horizontally by postScale(-1, 1).
                            matrix.setRotate(90);
                        } else {
                            matrix.setRotate(270);
                            matrix.postScale(-1, 1);
                        }
                        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                        String mTime = getTime();
                        // The timestamp is stored under "PIC" and read back to name the JPEG. The
                        // scanner and ReleaseActivity both receive rootPath/<timestamp>.jpg.
                        new LocalData().SaveData(ShotActivity.this, "PIC", mTime);
                        FileUtil.saveBitmap(bitmap, mTime);
                        Toast.makeText(ShotActivity.this, "拍照成功", Toast.LENGTH_SHORT).show();
                        String x = new LocalData().GetStringData(ShotActivity.this, "PIC");
                        String jpegName = rootPath + "/" + x + ".jpg";
                        MediaScannerConnection.scanFile(ShotActivity.this, new String[]{jpegName}, null, null);
                        Intent intent = new Intent(ShotActivity.this, ReleaseActivity.class);
                        intent.putExtra("what", "x");
                        intent.putExtra("pic", jpegName);
                        intent.putExtra("petID", myPetId);
                        intent.putExtra("sendType", send_type);
                        intent.putExtra("musicId", musicId);
                        startActivity(intent);
                        finish();
                    }
                });
            } catch (Exception e) {
                // A failed takePicture shows a message only while recording; otherwise it fails
                // silently.
                if (isRecording) {
                    Toast.makeText(this, "请先结束录像", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    /**
     * 拍照时间
     *
     * @return
     */
    private static String getTime() {
        // Names have second resolution in the yyyyMMdd_HHmmss pattern, so two photos in the same
        // second share a name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * 笑脸弹窗
     */
    private void pop() {
        // Each call replaces the button listeners and creates a new PopupWindow around the single
        // view inflated in initV.
        title.setText(mTitle);
        content.setText(mContent);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.setText("");
                content.setText("");
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle = title.getText().toString();
                mContent = content.getText().toString();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        // Outside touches do not dismiss the popup; focusable lets its EditTexts receive keyboard
        // input.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray));
        popupWindow.showAtLocation(tvSure, Gravity.CENTER, 0, 0);
        // tvCover becomes a half-transparent overlay while the popup is open and is hidden again
        // on dismiss.
        tvCover.setVisibility(View.VISIBLE);
        tvCover.setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only when a camera is open, which ivMusic avoids by releasing it first. Leaving the
        // screen then stops playback and recording and closes the activity, discarding the
        // session.
        if (mCamera != null && videoView != null) {
            mCamera.lock();  // lock camera for later use
            releaseCamera();   //release the previous camera instance
            videoView.stopPlayback();
            stopRecord();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseCamera does nothing when onPause has already released the camera.
        releaseCamera();   //release the previous camera instance
        videoView.stopPlayback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects a "use" extra: "no" clears the music label; anything else is shown and paired
        // with the "id" extra.
        String use = data.getStringExtra("use");
        switch (requestCode) {
            case 666:
                if (use.equals("no")) {
                    tvMusic.setText("");
                } else {
                    tvMusic.setText("已选择音乐:" + use);
                    musicId = data.getStringExtra("id");
                }
                break;
        }
    }


    // 当前状态：初始，录像中，暂停录像
    public static final int STATE_INIT = 0;
    /**
     * mRecorderState starts at 0, which is STATE_INIT; only INIT and RECORDING are ever assigned.
     */
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PAUSE = 2;
    private int mRecorderState;
    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Stays empty until the first clip ends; an empty value tells the stop paths to adopt the clip
     * instead of merging it.
     */
    private String saveVideoPath = "";
    private boolean have = false;
    /**
     * The complete video: source of the cover frame and the file uploaded by upLoad2.
     */
    private File mName;
    private File mVecordFile;
    private String currentVideoFilePath;
    /**
     * 0 means no earlier segment. Otherwise it holds the elapsedRealtime of the last pause, which
     * refreshControlUI uses to resume the chronometer.
     */
    private long mPauseTime = 0;

    /**
     * The same value is also used as the camera index and to choose the recorder's orientation
     * hint.
     */
    private int cameraPosition = 0;  // 0代表后置 1代表前置
    private MediaRecorder mediaRecorder;
    // 1: 1080P, 2: 720P, 3: 480P
    private int videoType = 2;
    /**
     * isRecording blocks the other controls, canRecording selects video over photo, and isStop
     * records that the recorder was already stopped by a pause.
     */
    private boolean isRecording = false;
    private boolean canRecording = false;
    private boolean isStop = false;
    /**
     * Decides the rotation applied to captured photos in onAutoFocus.
     */
    private boolean mOpenBackCamera = true;
    private SurfaceHolder.Callback mSurfaceCallBack = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            initCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            // Nothing is reconfigured on size changes; the preview started in initCamera keeps
            // running.
            if (mSurfaceHolder.getSurface() == null) {
                // preview surface does not exist
                return;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            releaseCamera();
        }
    };

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        // The null check and the reset to null let releaseCamera be called repeatedly; calls after
        // the first do nothing.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    /**
     * Used as the recorder's output size and as the preview size when turn() switches cameras.
     */
    private int WIDTH_DEF = 1920;
    private int HEIGHT_DEF = 1080;

    private void initCamera() {
        // Always starts from a fresh camera instance at index cameraPosition.
        if (mCamera != null) {
            releaseCamera();
        }
        mCamera = Camera.open(cameraPosition);
        if (mCamera == null) {
            Toast.makeText(this, "未能获取到相机！", Toast.LENGTH_SHORT).show();
        } else {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                configCameraParams();
                mCamera.startPreview();
            } catch (IOException e) {
                Log.d("SHOT", "Error starting camera preview: " + e.getMessage());
            }
        }
    }

    /**
     * 相机参数的初始化设置
     */
    private void configCameraParams() {
        // Portrait gets a 90° preview rotation, landscape none.
        Camera.Parameters params = mCamera.getParameters();
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            params.set("orientation", "portrait");
            //Camera类中的方法，设置浏览时屏幕的旋转角度
            mCamera.setDisplayOrientation(90);
        } else {
            params.set("orientation", "landscape");
            mCamera.setDisplayOrientation(0);
        }
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        params.setRecordingHint(true);

        if (params.isVideoStabilizationSupported()) {
            params.setVideoStabilization(true);
        }
    }


    /**
     * 开始录像 成功返回true 反之返回false
     *
     * @return
     */
    public boolean startRecord() {
        // Reopens the camera, cancels any pending focus and unlocks it so MediaRecorder can take
        // it. The stop paths call lock() before releasing it. The method returns false only when
        // prepare or start throws IOException.
        initCamera();
        mCamera.cancelAutoFocus();
        mCamera.unlock();

        configMediaRecorder();
        boolean result = true;
        try {
            mediaRecorder.prepare();   // 准备录制
            mediaRecorder.start();   // 开始录制
        } catch (IOException e) {
            result = false;
        }

        return result;
    }


    /**
     * 停止录像
     */
    public void stopRecord() {
        // The recorder is nulled after release, so repeat calls, such as onPause after ivStop, do
        // nothing.
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.stop();

            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private MediaRecorder.OnErrorListener OnErrorListener = new MediaRecorder.OnErrorListener() {

        @Override
        public void onError(MediaRecorder mediaRecorder, int what, int extra) {
            // reset returns the recorder to its idle state after an error; any exception from
            // reset is only logged.
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 具体用法还是要看看MediaRecoder 的api doc 。根据官方的类图和示意图 来配置
     */
    private void configMediaRecorder() {
        // MediaRecorder needs its calls in this order: camera and sources, then output format,
        // then encoders and size, then the output file, all before prepare. Reordering them makes
        // prepare or the setters fail.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        mediaRecorder.setCamera(mCamera);
        mediaRecorder.setOnErrorListener(OnErrorListener);
        mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // 音频输入源，这里选用MIC麦克风
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 视频输入源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        // 设置录制的视频尺寸和编码h264
        mediaRecorder.setVideoSize(WIDTH_DEF, HEIGHT_DEF);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        CamcorderProfile mProfile = getBestCamcorderProfile();

        // The audio bit rate is 44,100 bits per second.
        mediaRecorder.setAudioEncodingBitRate(44100);

        // 这里调整码率，控制视频质量
        if (mProfile.videoBitRate > 5 * 1024 * 1024) {
            // The video bit rate is 5 * 1024 * 1024 = 5,242,880 bits per second.
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        } else {
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        }
        // Only the frame rate is taken from the CamcorderProfile; the size and bit rates come from
        // the fixed values above.
        mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);

        // The hint is 90° for the back camera and 270° for the front camera; the output file is
        // the path chosen by the ivTake branch.
        if (cameraPosition == 0) {
            mediaRecorder.setOrientationHint(90);
        } else if (cameraPosition == 1) {
            mediaRecorder.setOrientationHint(270);
        }

        // 设置视频文件输出的路径
        mediaRecorder.setOutputFile(currentVideoFilePath);
    }


    /**
     * 不同手机支持的分辨率不同，可以通过CamcorderProfile的预设来适配。
     * 按videoType选择1080P、720P或480P，不支持时退回CIF
     *
     * @return
     */
    @Nullable
    private CamcorderProfile getBestCamcorderProfile() {
        // videoType 2 selects QUALITY_720P when the device has that profile; any other case falls
        // back to QUALITY_CIF. With videoType 2 on a device without 720P, for example, the result
        // is the CIF profile.
        CamcorderProfile mProfile = null;
        int quality;
        if (videoType == 1
                && CamcorderProfile.hasProfile
                (CamcorderProfile.QUALITY_1080P)) {
            quality = CamcorderProfile.QUALITY_1080P;
        } else if (videoType == 2
                && CamcorderProfile.hasProfile
                (CamcorderProfile.QUALITY_720P)) {
            quality = CamcorderProfile.QUALITY_720P;
        } else if (videoType == 3

                && CamcorderProfile.hasProfile
                (CamcorderProfile.QUALITY_480P)) {
            quality = CamcorderProfile.QUALITY_480P;
        } else {
            quality = CamcorderProfile.QUALITY_CIF;
        }
        mProfile = CamcorderProfile.get(quality);
        return mProfile;
    }


    /**
     * 刷新UI
     */
    private void refreshControlUI() {
        // From STATE_INIT this starts or resumes the chronometer; from STATE_RECORDING it stamps
        // the pause time and stops it.
        if (mRecorderState == STATE_INIT) {

            if (mPauseTime == 0) {
                mRecordTime.setBase(SystemClock.elapsedRealtime());
            } else {
                // The base shifts by the time already recorded. With a base of 1000, a pause at
                // 6000 (showing 00:05) and a resume at 20000, the new base is 20000 − 5000 =
                // 15000, so the display continues from 00:05.
                mRecordTime.setBase(SystemClock.elapsedRealtime() - (mPauseTime - mRecordTime.getBase()));
            }
            mRecordTime.start();
            ivTake.setImageResource(R.drawable.icon_stop);
            // ivTake stays disabled for 1000 ms, so a second tap cannot pause a recorder that has
            // only just started.
            ivTake.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivTake.setEnabled(true);
                }
            }, 1000);

        } else if (mRecorderState == STATE_RECORDING) {

            // The stamp is read back on the next start to keep the chronometer counting from where
            // it stopped.
            mPauseTime = SystemClock.elapsedRealtime();
            mRecordTime.stop();
            ivTake.setImageResource(R.drawable.shot);
        }
    }


    /**
     * 把新录制的片段追加到已保存的视频后面, 合并完再播放和上传
     */
    private void mergeRecordVideoFile() {
        // run() is called directly, so the merge finishes on the calling thread before the caller
        // points videoView at saveVideoPath.
        new Runnable() {
            @Override
            public void run() {
                try {
                    String[] str = {saveVideoPath, currentVideoFilePath};
                    // saveVideoPath and the new clip are appended, in that order, into append.mp4
                    // inside the RecordVideo directory.
                    VideoUtils.appendVideo(ShotActivity.this, ShotActivity.getSDPath(ShotActivity.this) + "append.mp4", str);
                    File reName = new File(saveVideoPath);
                    mName = reName;
                    have = true;
                    File f = new File(getSDPath(ShotActivity.this) + "append.mp4");
                    // The merged file takes saveVideoPath's name. The temporary file and the clip
                    // are deleted only if a file exists at saveVideoPath afterwards.
                    f.renameTo(reName);
                    if (reName.exists()) {
                        f.delete();
                        new File(currentVideoFilePath).delete();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }.run();


    }



    /**
     * Shows a toast and returns null when external storage is not mounted; otherwise it makes sure
     * RecordVideo exists.
     */
    public static String getSDPath(Context context) {
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());   //判断sd卡是否存在
        if (!sdCardExist) {
            Toast.makeText(context, "请查看您的SD卡是否存在！", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            File recordDir = new File(sdDir.toString() + "/" + "RecordVideo" + "/");
            if (!recordDir.exists()) {
                recordDir.mkdir();
            }
            // The trailing slash lets callers append a bare file name, such as getVideoName() or
            // "append.mp4".
            return sdDir.toString() + "/" + "RecordVideo" + "/";
        }
    }


    /**
     * Names have second resolution, so two clips started in the same second get the same file
     * name.
     */
    @SuppressLint("SimpleDateFormat")
    private String getVideoName() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sdf.format(d);
        return "VID_" + date + ".mp4";
    }
}
