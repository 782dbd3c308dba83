/*
 * Shows one pet-community work on the first ViewPager page and its author's profile, works grid
 * and article web view on the second page; the work is either a looping video or an image carousel
 * with optional background music. onCreate inflates both pages, binds their widgets, sets up the
 * adapters and fetches the viewer's own head and nickname once through getInformation. Every
 * onResume runs getDetail, which fills the work page, chooses owner or visitor controls and then
 * calls getRight to fill the author page. Like, follow, comment, report, shield, blacklist, delete
 * and ban-request actions each post a form to the server and update widgets from the JSON "status"
 * flag, toasting "data" or "reason". Three shared ids tie them together: uid is the viewer, mWid
 * the work and authorID the author, and authorID is known only after getDetail succeeds.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.MyListAdapter;
import com.xj.jiuze.example.administrator.pet.adapter.TitleAdapter;
import com.xj.jiuze.example.administrator.pet.adapter.ViewPageAdapter;
import com.xj.jiuze.example.administrator.pet.info.CommentInfo;
import com.xj.jiuze.example.administrator.pet.info.MyListInfo;
import com.xj.jiuze.example.administrator.pet.info.PicInfo;
import com.xj.jiuze.example.administrator.pet.info.TitleInfo;
import com.xj.jiuze.example.administrator.pet.util.BaseDialog;
import com.xj.jiuze.example.administrator.pet.util.BaseDialogManager;
import com.xj.jiuze.example.administrator.pet.util.JsonHelper;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.FullWindowVideoView;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;
import com.xj.jiuze.example.administrator.pet.view.ListViewForScrollView;
import com.xj.jiuze.example.administrator.pet.view.SildingFinishLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/**
 * 作品详情
 */
public class WorkDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The two page roots given to ViewPageAdapter; index 0 is the work page (view1) and index 1
     * the author page (view2), and onPageSelected depends on that order.
     */
    private List<View> viewList;
    /**
     * Read only in startManagingSettings, where the density-based default zoom is applied only
     * while this is non-null.
     */
    private Activity mActivity;
    /**
     * Injected by ButterKnife.bind in onCreate, like silding below, so both are null until that
     * call and must not be touched before it.
     */
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private ImageView ivBack;
    private ImageView back;
    private RoundedImageView ivHead;
    private TextView tvName;
    private TextView tvName2;
    private TextView tvPlayNum;
    private ImageView ivLike;
    private ImageView ivGZ;
    private TextView tvGZ;
    private TextView tvSend;
    private Banner banner;
    private TextView tvMS;
    private LinearLayout llMusic;
    private TextView tvMusicName;
    private TextView tvLikeNum;
    private TextView tvPlNum;
    private EditText etPL;
    private ListView listViewJB;
    private MyListAdapter myListAdapter;
    private List<MyListInfo> mReasonList;
    private MyListInfo myListInfo;
    private FullWindowVideoView videoView;
    private LinearLayout llMore;
    View view1;
    View view2;
    private TextView mCancel;
    private LinearLayout llGZ;
    private LinearLayout llFriend;
    private LinearLayout llWeChat;
    private LinearLayout llQQ;
    private LinearLayout llQQZone;
    private LinearLayout llXinlang;
    private RelativeLayout rl;
    private ListViewForScrollView lvFSV;
    private LinearLayout llJB;
    private List<PicInfo> mList;
    private PicInfo picInfo;
    private PicAdapter2 picAdapter;
    private GridView zpGV;
    private TextView mJB;
    private TextView mPB;
    private LinearLayout llPet;
    TextView sure;
    EditText title, content;
    TextView tvCancel;
    private TextView petXp;
    private TextView wantNum;
    private TextView petId;
    private TextView check;
    private TextView czyScNum;
    private TextView adopt;
    /**
     * like and attention mirror the server's is_fabulous and attention flags as parsed in
     * getDetail; like() and follow() read them to pick the cancel or add endpoint, and flip them
     * only after the server reports success.
     */
    private boolean like;
    private boolean attention;
    private TextView mLoss;
    private TextView mTZ;
    /**
     * Work id taken from the "ID" extra in initView2; getDetail, like, comment, jb and shield send
     * it as "wid", and del sends it as "id".
     */
    private String mWid;
    private TextView mmoney;
    private LinearLayout llXsj;
    private TextView xs;
    private TextView mremark;
    private TextView tvlittleSCH;
    private LinearLayout lllittleSCH;
    private LinearLayout llSCH;
    private TextView tvSCH;
    /**
     * Viewer's own avatar URL, filled by getInformation together with username; comment() copies
     * both into the comment row it appends locally, so they are null if that request has not come
     * back yet.
     */
    String head;
    /**
     * The mm* fields and is_adopt are copied from getDetail only for adoption listings (send_type
     * "2" or "12"); the tvCheck click forwards them as extras to PetDataActivity and is_adopt
     * selects what tvAdopt opens.
     */
    String mmuser_petsno;
    String mmpets_name;
    String mmage;
    String mmsex;
    String mmcharacter;
    String mmvaccine;
    String mminfert;
    String mmpetx_id;
    String mmxpno;
    String mmcountry;
    String mmvarieties;
    String mmimage;
    String video;
    String is_adopt;
    String mmpetsid;
    String mmwant_people;
    private TextView tvApply;
    private TextView tvToHot;
    private TextView tvAddBlackList;
    /**
     * Viewer id read from LocalData with key "0"; compared with authorID to hide or refuse actions
     * aimed at the viewer's own work, and sent as "uid" in most requests.
     */
    String uid;
    CommentInfo commentInfo;
    /**
     * Starts empty, is replaced by the parsed comment array in getDetail and is appended to by
     * comment(); CommentAdapter wraps this same list and removes entries from it on delete.
     */
    private List<CommentInfo> commentInfos = new ArrayList<>();
    private List<String> mImages;
    /**
     * Set only inside getDetail's success path; until then it is null, so uid.equals(authorID)
     * checks in onClick evaluate to false and getRight is not yet called.
     */
    String authorID;
    private LinearLayout moreLL;
    String music;
    String username;
    private GridViewForScrollView zpGvTitle;
    private List<TitleInfo> titleInfoList;
    private TitleInfo titleInfo;
    private TitleAdapter titleAdapter;
    private WebView zpWeb;
    private ImageView zpTopView;
    private RoundedImageView zpIvHead;
    private ImageView zpSex;
    private LinearLayout zpSX;
    private LinearLayout zpGZ;
    private ImageView zpIvGz;
    private TextView zpTvGz;
    private TextView zpGzNum;
    private TextView zpFsNum;
    private TextView zpName;
    private TextView zpScNum;
    private TextView zpAddress;
    private TextView zpSign;
    private LinearLayout llCz;
    /**
     * real_petid of a lost-pet post that has a linked pet record; the tvWant click sends it as the
     * "ID" extra, and it stays null for every other post type.
     */
    private String cid;
    private LinearLayout llQS;
    private TextView tvSureJB;
    private TextView tvCover;
    private PopupWindow popupWindow;
    /**
     * Keep the text last confirmed in the ban-request popup so pop() can refill its fields when
     * reopened; they change only when the confirm button is pressed, not on cancel.
     */
    private String mTitle = "";
    private String mContent = "";
    @BindView(R.id.silding)
    SildingFinishLayout silding;
    /**
     * Created in onCreate; only del() shows and dismisses it, and every call is guarded with
     * isShowing so repeated shows or dismisses are skipped.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_detail);

        // Binding must come before the silding listener and setTouchView calls below, because both
        // fields are injected here.
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.showDialog(this);
        // Completing the slide gesture on the SildingFinishLayout closes this screen, the same
        // effect as the back buttons.
        silding.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                WorkDetailActivity.this.finish();
            }
        });
        silding.setTouchView(viewPage);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
        LocalData localData = new LocalData();
        // The same LocalData lookup is repeated in getInformation and in CommentAdapter's
        // long-press handler, so all three compare against one stored id.
        uid = localData.GetStringData(this, "0");

        viewList = new ArrayList<>();
        mImages = new ArrayList<>();
        // Both page roots must be inflated before initView2 and initView3 run, because those look
        // up every widget inside view1 and view2 respectively; the pages reuse ids such as ivBack,
        // llGZ and tvName, and the scoped lookups keep them apart.
        view1 = View.inflate(this, R.layout.view1, null);
        view2 = View.inflate(this, R.layout.activity_works, null);
        viewList.add(view1);
        viewList.add(view2);
        initView2();
        initView3();
        ViewPageAdapter adapter = new ViewPageAdapter(viewList);
        viewPage.setAdapter(adapter);
        // Runs once per screen, unlike getDetail which reruns on every onResume, so the viewer's
        // head and nickname are fetched a single time.
        getInformation();

        // listViewJB is found inside initView2, so the reason adapter can only be attached after
        // that call.
        mReasonList = new ArrayList<MyListInfo>();
        myListAdapter = new MyListAdapter(this, mReasonList);
        listViewJB.setAdapter(myListAdapter);
        // One comma-joined string is split into nine MyListInfo rows; the tvSure click later joins
        // the clicked rows back with commas before calling jb().
        String reasons="色情低俗,血腥作品,内容不适合孩子观看,政治敏感,盗用作品,泄漏我的隐私,违法,抽烟喝酒,其他";
        String[] arr = reasons.split(",");
        for (int i = 0; i < arr.length; i++) {
            myListInfo = new MyListInfo();
            myListInfo.setReason(arr[i]);
            mReasonList.add(myListInfo);
        }
        // Message 1 makes the handler pass the already filled mReasonList to the adapter's add and
        // refresh the list view.
        handler.sendEmptyMessage(1);

        mList = new ArrayList<PicInfo>();
        picAdapter = new PicAdapter2(this, mList);
        zpGV.setAdapter(picAdapter);
        titleInfoList = new ArrayList<TitleInfo>();
        titleAdapter = new TitleAdapter(this, titleInfoList);
        zpGvTitle.setAdapter(titleAdapter);

        // Two tabs are created with "默认" selected; the zpGvTitle click handler switches between
        // the works grid and the article web view by comparing these exact names, so renaming one
        // here breaks the switch.
        titleInfo = new TitleInfo();
        titleInfo.setName("默认");
        titleInfo.setChoice(true);
        titleInfoList.add(titleInfo);
        titleInfo = new TitleInfo();
        titleInfo.setName("文章");
        titleInfo.setChoice(false);
        titleInfoList.add(titleInfo);
        // horizontal_layout sizes the tab grid from titleInfoList.size(), so it has to run after
        // both tabs are added; message 2 then hands the list to titleAdapter.
        horizontal_layout();
        handler.sendEmptyMessage(2);
    }

    /**
     * Fills the author page: posts authorID, copies the "user" object into the header widgets, and
     * rebuilds mList from the "data" array before message 3 hands it to picAdapter. Called only
     * from getDetail, right after authorID has been set.
     */
    private void getRight() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", authorID);
        // Cleared before the request so that each getDetail run (one per onResume) does not append
        // the same works again; entries are added only when the response parses.
        mList.clear();
        Log.e("获取个人作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/personal_work", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("获取个人作品===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        String user = jsonObject.getString("user");
                        JSONObject jsonObject1 = new JSONObject(user);
                        String head = jsonObject1.getString("head");
                        String nickname = jsonObject1.getString("nickname");
                        String city = jsonObject1.getString("city");
                        String sex = jsonObject1.getString("sex");
                        String attention = jsonObject1.getString("attention");
                        String fans = jsonObject1.getString("fans");
                        String pet_number = jsonObject1.getString("pet_number");
                        String describe = jsonObject1.getString("describe");
                        // org.json's getString returns the text "null" for a JSON null, so that
                        // literal is filtered along with empty strings before Glide loads the
                        // head.
                        if (head != null && !head.equals("null") && !head.equals("")) {
                            Glide.with(getApplicationContext()).load(head).into(zpIvHead);
                        }

                        zpScNum.setText(pet_number);
                        tvName2.setText(nickname);
                        zpGzNum.setText(attention);
                        zpFsNum.setText(fans + "");
                        zpSign.setText(describe);
                        // background is read from the top level of the response, not from the
                        // "user" object, and skipped when it is the "null" text.
                        String background = jsonObject.getString("background");
                        if (background != null && !background.equals("null")) {
                            Glide.with(getApplicationContext()).load(background).into(zpTopView);
                        }
                        if (city != null && !city.equals("null")) {
                            zpAddress.setText(city);
                        } else {
                            zpAddress.setText("未设置");
                        }
                        // "男" selects the boy icon and "女" the girl icon; any other non-null text
                        // leaves the current icon unchanged, and the "null" text shows no_sex.
                        if (sex != null && !sex.equals("null")) {
                            if (sex.equals("男")) {
                                zpSex.setImageDrawable(getResources().getDrawable(R.drawable.boy));
                            } else if (sex.equals("女")) {
                                zpSex.setImageDrawable(getResources().getDrawable(R.drawable.gril));
                            }
                        } else {
                            zpSex.setImageDrawable(getResources().getDrawable(R.drawable.no_sex));
                        }

                        // Each work contributes only its id and image; the title is always empty,
                        // so PicAdapter2 shows a blank caption under every picture.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String image = jsonObject2.getString("image");

                            String title = "";
                            String id = jsonObject2.getString("id");

                            picInfo = new PicInfo();
                            picInfo.setId(id);
                            picInfo.setImage(image);
                            picInfo.setTitle(title);
                            mList.add(picInfo);
                        }
                        // Message 3 passes mList to picAdapter.add and refreshes the grid, after
                        // the loop has finished filling it.
                        handler.sendEmptyMessage(3);
                    } else {
                        // With status false the server's "reason" is toasted and the author page
                        // keeps whatever it showed before.
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * Created as a field on the main thread, so it runs on the main looper; what 1 refreshes the
     * report reasons, 2 the tab titles and 3 the author's works, each first passing the whole list
     * to the adapter's add.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    myListAdapter.add(mReasonList);
                    myListAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    titleAdapter.add(titleInfoList);
                    titleAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    picAdapter.add(mList);
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Lays the tab GridView out as a single horizontal row by giving it one column per tab and a
     * fixed total width.
     */
    public void horizontal_layout() {

        int size = titleInfoList.size();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Width is 110 dp per tab and each column 100 dp; e.g. with 2 tabs on a density 3.0 screen
        // allWidth = 110 × 2 × 3 = 660 px and itemWidth = 100 × 3 = 300 px.
        int allWidth = (int) (110 * size * density);
        int itemWidth = (int) (100 * density);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT);
        zpGvTitle.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        zpGvTitle.setColumnWidth(itemWidth); // 设置列表项宽
        zpGvTitle.setHorizontalSpacing(5); // 设置列表项水平间距
        // NO_STRETCH keeps every column at itemWidth instead of spreading columns over the fixed
        // total width.
        zpGvTitle.setStretchMode(GridView.NO_STRETCH);
        zpGvTitle.setNumColumns(size); // 设置列数量=列表集合数
    }

    /**
     * getDetail runs on every resume, so like and follow state, comments and the media refresh
     * whenever the viewer comes back from a screen opened from here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * Reads the work id and finds every work-page widget in view1; most of them use this activity
     * as click listener, so onClick dispatches by view id, while the avatar, page changes and the
     * comment field get their own listeners.
     */
    private void initView2() {
        Intent intent = getIntent();
        // The same "ID" extra key is used by PicAdapter2 when it reopens this screen for another
        // work.
        mWid = intent.getStringExtra("ID");

        ivBack = (ImageView) view1.findViewById(R.id.ivBack);
        ivHead = (RoundedImageView) view1.findViewById(R.id.ivHead);
        tvName = (TextView) view1.findViewById(R.id.tvName);
        tvPlayNum = (TextView) view1.findViewById(R.id.tvPlayNum);
        ivLike = (ImageView) view1.findViewById(R.id.ivLike);
        ivGZ = (ImageView) view1.findViewById(R.id.ivGZ);
        tvGZ = (TextView) view1.findViewById(R.id.tvGZ);
        tvSend = (TextView) view1.findViewById(R.id.tvSend);
        llGZ = (LinearLayout) view1.findViewById(R.id.llGZ);
        llMore = (LinearLayout) view1.findViewById(R.id.llMore);
        banner = (Banner) view1.findViewById(R.id.banner);
        tvMS = (TextView) view1.findViewById(R.id.tvMS);
        tvMusicName = (TextView) view1.findViewById(R.id.tvMusicName);
        llMusic = (LinearLayout) view1.findViewById(R.id.llMusic);
        tvLikeNum = (TextView) view1.findViewById(R.id.tvLikeNum);
        tvPlNum = (TextView) view1.findViewById(R.id.tvPlNum);
        etPL = (EditText) view1.findViewById(R.id.etPL);
        videoView = (FullWindowVideoView) view1.findViewById(R.id.video_view);
        rl = (RelativeLayout) view1.findViewById(R.id.rlSET);
        lvFSV = (ListViewForScrollView) view1.findViewById(R.id.lvFSV);
        tvCover = (TextView) view1.findViewById(R.id.tv_cover);

        llPet = (LinearLayout) view1.findViewById(R.id.llPet);
        petXp = (TextView) view1.findViewById(R.id.tvPetXp);
        wantNum = (TextView) view1.findViewById(R.id.tvWant);
        petId = (TextView) view1.findViewById(R.id.tvPetId);
        check = (TextView) view1.findViewById(R.id.tvCheck);
        czyScNum = (TextView) view1.findViewById(R.id.tvCzyNum);
        adopt = (TextView) view1.findViewById(R.id.tvAdopt);
        mLoss = (TextView) view1.findViewById(R.id.tvLoss);
        mTZ = (TextView) view1.findViewById(R.id.tvTZ);
        mremark = (TextView) view1.findViewById(R.id.tvRemark);
        mmoney = (TextView) view1.findViewById(R.id.tvMoney);
        llXsj = (LinearLayout) view1.findViewById(R.id.llXsj);
        xs = (TextView) view1.findViewById(R.id.tvXS);
        llQS = (LinearLayout) view1.findViewById(R.id.llQS);


        wantNum.setOnClickListener(this);
        check.setOnClickListener(this);
        adopt.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        llCz = (LinearLayout) view1.findViewById(R.id.llCZ);
        moreLL = (LinearLayout) view1.findViewById(R.id.llMoreLL);
        llFriend = (LinearLayout) view1.findViewById(R.id.llFriendCircle);
        llWeChat = (LinearLayout) view1.findViewById(R.id.llWeChat);
        llQQ = (LinearLayout) view1.findViewById(R.id.llQQ);
        llQQZone = (LinearLayout) view1.findViewById(R.id.llZone);
        llXinlang = (LinearLayout) view1.findViewById(R.id.llXinLang);
        mJB = (TextView) view1.findViewById(R.id.tvJB);
        mPB = (TextView) view1.findViewById(R.id.tvPB);

        tvlittleSCH = (TextView) view1.findViewById(R.id.tvlittleSCH);
        lllittleSCH = (LinearLayout) view1.findViewById(R.id.lllittleSCH);
        llSCH = (LinearLayout) view1.findViewById(R.id.llSCH);
        tvSCH = (TextView) view1.findViewById(R.id.tvSCH);
        tvApply = (TextView) view1.findViewById(R.id.tvApply);
        tvToHot = (TextView) view1.findViewById(R.id.tvToHot);
        tvAddBlackList = (TextView) view1.findViewById(R.id.tvAddBlackList);
        mCancel = (TextView) view1.findViewById(R.id.tvCancel);
        llJB = (LinearLayout) view1.findViewById(R.id.llJB);
        listViewJB = (ListView) view1.findViewById(R.id.lvJBYY);
        tvSureJB = (TextView) view1.findViewById(R.id.tvSure);


        ivBack.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        llGZ.setOnClickListener(this);
        llMore.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        llFriend.setOnClickListener(this);
        llWeChat.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llQQZone.setOnClickListener(this);
        llXinlang.setOnClickListener(this);

        mJB.setOnClickListener(this);
        mPB.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tvToHot.setOnClickListener(this);
        tvAddBlackList.setOnClickListener(this);
        tvSureJB.setOnClickListener(this);
        // Opens WorksActivity for the author; authorID is null if getDetail has not succeeded yet.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkDetailActivity.this, WorksActivity.class);
                intent.putExtra("ID", authorID);
                startActivity(intent);
            }
        });


        // Page 0 restarts the video and reloads the details through onResume; page 1 stops the
        // video and releases the music player so nothing keeps playing behind the author page.
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onPageSelected(int position) {
                Log.e("cccccccc2", position + "");

                if (position == 0) {
                    videoView.start();
                    // Calling onResume directly reruns getDetail, which re-parses the work and
                    // also refreshes the author page through getRight.
                    onResume();
                } else if (position == 1) {
                    videoView.stopPlayback();
                    if (mPlayer != null) {
                        //结束播放
                        mPlayer.stop();
                        //终止
                        mPlayer.release();
                        mPlayer = null;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The keyboard's send action posts a comment exactly like the tvSend button in onClick;
        // returning false on empty input leaves the action unconsumed.
        etPL.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override   //actionId是固定常量 直接判断对应的常量就行
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String trim = etPL.getText().toString().trim();
                    if (trim.isEmpty()) {//隐藏输入框
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Toast.makeText(WorkDetailActivity.this, "评论内容不可为空", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // The untrimmed text is posted; only the emptiness test uses the trimmed copy.
                    // The field is cleared right after, and comment() puts the text back on a
                    // network error.
                    comment(etPL.getText().toString());
                    //隐藏输入框
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    etPL.setText("");
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Finds the author-page widgets in view2; its back, follow and private-message views get their
     * own listeners instead of going through onClick, because they share ids with work-page views.
     */
    private void initView3() {
        zpTopView = (ImageView) view2.findViewById(R.id.ivTop);
        zpIvHead = (RoundedImageView) view2.findViewById(R.id.ivHead);
        zpSex = (ImageView) view2.findViewById(R.id.ivSex);
        zpSX = (LinearLayout) view2.findViewById(R.id.llSX);
        zpGZ = (LinearLayout) view2.findViewById(R.id.llGZ);
        zpTvGz = (TextView) view2.findViewById(R.id.tvGZ);
        zpIvGz = (ImageView) view2.findViewById(R.id.ivGZ);
        zpGzNum = (TextView) view2.findViewById(R.id.tvGzNum);
        zpFsNum = (TextView) view2.findViewById(R.id.tvFsNum);
        zpName = (TextView) view2.findViewById(R.id.tvName);
        zpScNum = (TextView) view2.findViewById(R.id.tvScNumber);
        zpAddress = (TextView) view2.findViewById(R.id.tvAddress);
        zpSign = (TextView) view2.findViewById(R.id.tvSign);

        zpGvTitle = (GridViewForScrollView) view2.findViewById(R.id.gvTitle);
        zpGV = (GridView) view2.findViewById(R.id.gvZP);
        zpWeb = (WebView) view2.findViewById(R.id.webView);
        back = (ImageView) view2.findViewById(R.id.ivBack);
        tvName2 = (TextView) view2.findViewById(R.id.tvName);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkDetailActivity.this.finish();
            }
        });
        // Shares follow() with the work page's llGZ, so both follow buttons act on the same
        // attention flag and both pages' labels are updated together.
        zpGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow();
            }
        });
        zpSX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkDetailActivity.this, PrivateLetterActivity.class);
                // SEND_ID carries the author's id to the private-letter screen.
                intent.putExtra("SEND_ID", authorID);
                startActivity(intent);
            }
        });
        // Clears every tab's choice, marks the clicked one, then shows the grid for "默认" or the
        // web view for "文章"; the web view is configured and reloaded on every "文章" click, with
        // authorID appended to the article address.
        zpGvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < titleInfoList.size(); j++) {
                    titleInfoList.get(j).setChoice(false);
                }
                titleInfoList.get(i).setChoice(true);
                if (titleInfoList.get(i).getName().equals("默认")) {
                    zpGV.setVisibility(View.VISIBLE);
                    zpWeb.setVisibility(View.GONE);
                } else if (titleInfoList.get(i).getName().equals("文章")) {
                    zpGV.setVisibility(View.GONE);
                    zpWeb.setVisibility(View.VISIBLE);
                    initWebView(zpWeb);
                    zpWeb.loadUrl("http://203.0.113.10/petapp/index.php?s=/Home/Api/my_article/uid/" + authorID);
                }
                titleAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Loads the work and decides the whole work page: like and follow state, author header,
     * comments, video or banner with music, and the listing block chosen by send_type. The request
     * is started from runOnUiThread and all widget changes happen in the callback.
     */
    private void getDetail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> maps = new HashMap<>();
                maps.put("uid", uid);
                maps.put("wid", mWid);
                Log.e("作品详情maps===", String.valueOf(maps));
                HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/works_info", maps, new OnHttpCallBack<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(final String s) {
                        Log.e("作品详情===", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            // With status false only the "reason" toast is shown and no widget
                            // changes; any missing key makes getString throw, ending the parse at
                            // that point.
                            if (jsonObject.getBoolean("status")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String words = jsonObject1.getString("words");
                                video = jsonObject1.getString("video");
                                String images = jsonObject1.getString("images");
                                String score = jsonObject1.getString("score");
                                String is_fabulous = jsonObject1.getString("is_fabulous");
                                String mAttention = jsonObject1.getString("attention");
                                String follow = jsonObject1.getString("follow");

                                // score is the play count shown as "播放N次".
                                tvPlayNum.setText("播放" + score + "次");
                                // Only "0" and "1" change the like state and heart icon; any other
                                // value keeps the previous state.
                                if (is_fabulous.equals("0")) {
                                    like = false;
                                    ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like));
                                } else if (is_fabulous.equals("1")) {
                                    like = true;
                                    ivLike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                                }

                                // "0" shows the follow icon and "关注" on both pages; "1" hides both
                                // icons, empties the work-page label and shows "已关注" on the author
                                // page, the same widget states follow() sets.
                                if (mAttention.equals("0")) {
                                    attention = false;
                                    ivGZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                                    zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                                    tvGZ.setText("关注");
                                    zpTvGz.setText("关注");

                                } else if (mAttention.equals("1")) {
                                    attention = true;
                                    ivGZ.setVisibility(View.GONE);
                                    zpIvGz.setVisibility(View.GONE);
                                    tvGZ.setText("");
                                    zpTvGz.setText("");
                                    zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gzed));
                                    zpTvGz.setText("已关注");
                                }
                                // follow is the like count shown with the "点赞" suffix; like() does
                                // not update this label.
                                tvLikeNum.setText(follow + " 点赞");
                                String user = jsonObject1.getString("user");
                                JSONObject jsonObject2 = new JSONObject(user);
                                String id = jsonObject2.getString("id");
                                String username = jsonObject2.getString("nickname");
                                String head = jsonObject2.getString("head");
                                music = jsonObject1.getString("music");
                                String music_name = jsonObject1.getString("music_name");
                                String petNum = jsonObject2.getString("pet_number");
                                String userstatus = jsonObject1.getString("userstatus");


                                // A userstatus of "无" or empty shows the pet number in the small
                                // row; any other status text is shown in the larger row instead.
                                if (userstatus.equals("无") || userstatus.equals("")) {
                                    tvlittleSCH.setText(petNum);
                                    lllittleSCH.setVisibility(View.VISIBLE);
                                } else {
                                    tvSCH.setText(userstatus);
                                    llSCH.setVisibility(View.VISIBLE);
                                }

                                // authorID must be set before getRight below, which posts it, and
                                // before the owner check that follows.
                                authorID = id;
                                // For the owner the private-message and follow buttons on the
                                // author page are hidden and the work page's follow button turns
                                // into a delete button labelled "删除", which the llGZ case in
                                // onClick recognises by that text.
                                if (authorID.equals(uid)) {
                                    zpSX.setVisibility(View.GONE);
                                    zpGZ.setVisibility(View.GONE);

                                    llGZ.setVisibility(View.VISIBLE);
                                    ivGZ.setImageResource(R.drawable.del_t_grey);
                                    ivGZ.setVisibility(View.VISIBLE);
                                    tvGZ.setText("删除");
                                } else {
                                    zpSX.setVisibility(View.VISIBLE);
                                    zpGZ.setVisibility(View.VISIBLE);
                                    llGZ.setVisibility(View.VISIBLE);
                                }

                                getRight();

                                // The author's head is loaded without the "null" check used in
                                // getRight.
                                Glide.with(getApplicationContext()).load(head).into(ivHead);
                                tvName.setText(username);
                                // The description is shown only when it is not the "null" text;
                                // otherwise tvMS keeps its layout visibility.
                                if (words != null && !words.equals("null")) {
                                    tvMS.setVisibility(View.VISIBLE);
                                    tvMS.setText(words);
                                }
                                String commentcount = jsonObject1.getString("commentcount");
                                tvPlNum.setText(commentcount + " 评论");

                                // "comment" is used only when it is a JSONArray; any other type
                                // leaves the previous list and adapter in place.
                                Object object = jsonObject1.get("comment");
                                if (object instanceof JSONArray) {
                                    JSONArray array = (JSONArray) object;
                                    try {
                                        commentInfos = JsonHelper.fromJsonToJava(array, CommentInfo.class);
                                        // The new adapter wraps commentInfos itself, so later
                                        // appends in comment() and removals in CommentAdapter act
                                        // on the same list.
                                        WorkDetailActivity.CommentAdapter adapter = new WorkDetailActivity.CommentAdapter(getApplicationContext().getApplicationContext(), commentInfos);
                                        lvFSV.setAdapter(adapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A video address that is neither empty nor "null" selects the
                                // video path; otherwise the images go to the banner and an
                                // optional music track plays separately.
                                if (video != null && !video.equals("") && !video.equals("null")) {

                                    if (music != null && !music.equals("")) {
                                        llMusic.setVisibility(View.VISIBLE);
                                        // music_name is itself a JSON text whose "name" field is
                                        // the track title; if it does not parse, the JSONException
                                        // ends the callback and the send_type block below is
                                        // skipped.
                                        JSONObject mJsonObject = new JSONObject(music_name);
                                        tvMusicName.setText(mJsonObject.getString("name"));
                                    } else {
                                        llMusic.setVisibility(View.GONE);
                                    }
                                    videoView.setVisibility(View.VISIBLE);
                                    videoView.setVideoURI(Uri.parse(video));
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    params.width = getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
                                    // The media container takes the full screen width and the
                                    // screen height minus 400 px; e.g. a 1080 × 1920 display gives
                                    // 1080 × 1520.
                                    params.height = getWindowManager().getDefaultDisplay().getHeight() - 400;//设置高度
                                    rl.setLayoutParams(params);

                                    final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
                                    // The VideoView exposes its MediaPlayer through the info
                                    // callback, where looping is switched on; the one-element
                                    // array only lets the inner class store that player.
                                    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                        @Override
                                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                            mediaPlayer[0] = mp;
                                            mp.setLooping(true);
                                            return false;
                                        }
                                    });

                                    // Playback starts as soon as the address is set; looping takes
                                    // effect once the first info event arrives.
                                    videoView.start();
                                } else {
                                    banner.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    params.width = getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
                                    params.height = getWindowManager().getDefaultDisplay().getHeight() - 400;//设置高度
                                    rl.setLayoutParams(params);
                                    // images is split on commas and mImages is cleared first, so a
                                    // reload replaces the banner content instead of adding to it.
                                    String[] arr = images.split(",");
                                    mImages.clear();
                                    for (int i = 0; i < arr.length; i++) {
                                        // Backslashes, square brackets and quotes are stripped
                                        // from each piece; e.g. ["a.jpg","b.jpg"] splits into
                                        // ["a.jpg" and "b.jpg"], which become a.jpg and b.jpg.
                                        String image = arr[i].replaceAll("\\\\", "").replace("[", "").replaceAll("]", "").replace("\"", "");
                                        mImages.add(image);
                                    }
                                    // dos() hands mImages to the banner and starts it, so it must
                                    // follow the rebuild of the list above.
                                    dos();
                                    if (music != null && !music.equals("")) {
                                        //再次进入时先释放正在播放的音乐
                                        if (mPlayer != null) {
                                            mPlayer.release();
                                        }
                                        // A looping player is created here and then released and
                                        // replaced further down before anything plays from it.
                                        mPlayer = new MediaPlayer();
                                        mPlayer.setLooping(true);
                                        llMusic.setVisibility(View.VISIBLE);
                                        // Copies the track to test.mp3 under filepath on a
                                        // background thread in 4096-byte chunks, creating the
                                        // directory first; IO failures are only printed and do not
                                        // affect the streaming player below.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String urlString = music;
                                                try {
                                                    url = new URL(urlString);
                                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                                    InputStream istream = connection.getInputStream();     //获取输入流
                                                    File dir = new File(filepath);
                                                    if (!dir.exists()) {                                     //目录不存在
                                                        dir.mkdirs();                                        //创建目录
                                                    }
                                                    File file = new File(filepath + "/" + "test.mp3");          //继续创建文件
                                                    file.createNewFile();
                                                    OutputStream ostream = new FileOutputStream(file);       //获取输出流
                                                    byte buf[] = new byte[1024 * 4];
                                                    int len = 0;
                                                    while ((len = istream.read(buf)) != -1) {
                                                        ostream.write(buf, 0, len);
                                                    }
                                                    ostream.flush();
                                                    ostream.close();
                                                    istream.close();
                                                } catch (MalformedURLException E) {
                                                    E.printStackTrace();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        //如果MediaPlayer不为null，说明它曾经播放过音乐，重新创建它
                                        if (mPlayer != null) {
                                            mPlayer.release();
                                            mPlayer = null;
                                        }
                                        try {
                                            mPlayer = new MediaPlayer();
                                            //直接播放音乐地址, 不等下载线程写完文件
                                            mPlayer.setDataSource(music);
                                            // Streams the music address directly with the music
                                            // audio stream; prepareAsync returns at once and
                                            // playback starts in onPrepared.
                                            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                            mPlayer.setLooping(true);
                                            mPlayer.prepareAsync();
                                            //设置音频的监听事件，当setOnPreparedListener方法执行完，会调用onPrepared方法

                                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mediaPlayer) {
                                                    //播放音频--》start()
                                                    mPlayer.start();

                                                }
                                            });


                                            //播放完成后调用的事件
                                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    // Releasing and clearing mPlayer here lets onDestroy
                                                    // and the page-change handler skip a player that is
                                                    // already gone.
                                                    mPlayer.release();
                                                    mPlayer = null;
                                                }
                                            });
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        llMusic.setVisibility(View.GONE);
                                    }
                                }
                                // send_type and if_onekey pick the listing block: "10" with "1" is
                                // a lost-pet post with a linked pet record, "2" or "12" an
                                // adoption listing, "10" with "0" a find-owner post and "10" with
                                // "3" a find-pet post; any other pair hides llPet.
                                String send_type = jsonObject1.getString("send_type");
                                String if_onekey = jsonObject1.getString("if_onekey");
                                if (send_type.equals("10") && if_onekey.equals("1")) {
                                    String chip = jsonObject1.getString("chip");
                                    String petsid = jsonObject1.getString("petsid");
                                    String real_petid = jsonObject1.getString("real_petid");
                                    String lost_address = jsonObject1.getString("lost_address");
                                    String pet_features = jsonObject1.getString("pet_features");
                                    String lost_remark = jsonObject1.getString("remark");
                                    // Lost-pet fields are shown with fixed prefixes for address,
                                    // features and remark.
                                    mLoss.setText("丢失地点:" + lost_address);
                                    mTZ.setText("宠物特征:" + pet_features);
                                    mremark.setText("备注说明:" + lost_remark);

                                    String reward_money = jsonObject1.getString("reward_money");
                                    // A reward is shown only when the value is non-empty and not
                                    // "null"; otherwise the whole reward row llXsj is hidden.
                                    if (reward_money != null && !reward_money.equals("") && !reward_money.equals("null")) {
                                        mmoney.setText(reward_money);
                                        xs.setVisibility(View.VISIBLE);
                                    } else {
                                        llXsj.setVisibility(View.GONE);
                                    }

                                    // With a pet id the pet block becomes a link: tvWant is
                                    // enabled, relabelled and opens PetDataActivity with cid,
                                    // while tvCheck, the pet-number line and tvAdopt are hidden.
                                    if (petsid != null && !petsid.equals("null")) {
                                        llQS.setVisibility(View.VISIBLE);
                                        llPet.setVisibility(View.VISIBLE);
                                        adopt.setVisibility(View.GONE);
                                        petXp.setText("宠物芯片:" + chip);
                                        wantNum.setEnabled(true);
                                        wantNum.setText("查看宠物资料>>");
                                        petId.setText("宠物ID:" + petsid);
                                        check.setVisibility(View.GONE);
                                        czyScNum.setVisibility(View.GONE);
                                        adopt.setVisibility(View.GONE);
                                        cid = real_petid;
                                    } else {
                                        llPet.setVisibility(View.GONE);
                                    }
                                } else if (send_type.equals("2") || send_type.equals("12")) {

                                    mmxpno = jsonObject1.getString("xpno");
                                    mmuser_petsno = jsonObject1.getString("user_petsno");
                                    mmwant_people = jsonObject1.getString("want_people");
                                    mmpetx_id = jsonObject1.getString("petx_id");
                                    mmcountry = jsonObject1.getString("country");
                                    mmvarieties = jsonObject1.getString("varieties");
                                    mmcharacter = jsonObject1.getString("character");
                                    mmpets_name = jsonObject1.getString("pets_name");
                                    mmage = jsonObject1.getString("age");
                                    mmsex = jsonObject1.getString("sex");
                                    mmvaccine = jsonObject1.getString("vaccine");
                                    mminfert = jsonObject1.getString("infert");
                                    mmimage = jsonObject1.getString("image");
                                    mmpetsid = jsonObject1.getString("petsid");
                                    is_adopt = (jsonObject1.getString("is_adopt"));//是否领养 1已申请，0未申请

                                    // In an adoption listing tvWant only shows how many people
                                    // want the pet and is disabled; tvCheck opens the pet data and
                                    // tvAdopt shows "已申请" or "申请领养" according to is_adopt.
                                    wantNum.setEnabled(false);
                                    llPet.setVisibility(View.VISIBLE);
                                    adopt.setVisibility(View.VISIBLE);
                                    if (is_adopt.equals("1")) {
                                        adopt.setText("已申请");
                                    } else if (is_adopt.equals("0")) {
                                        adopt.setText("申请领养");
                                    }

                                    // These labels are filled from the mm* fields just stored,
                                    // which the tvCheck click later forwards.
                                    petXp.setText("宠物芯片:" + mmxpno);
                                    wantNum.setText("目前想领养:" + mmwant_people + "人");
                                    petId.setText("宠物ID:" + mmpetx_id);
                                    check.setText("查看宠物资料>>");
                                    czyScNum.setText("萌宠号:" + mmuser_petsno);
                                } else if (send_type.equals("10") && if_onekey.equals("0")) {
                                    String lost_address = jsonObject1.getString("lost_address");
                                    String pet_features = jsonObject1.getString("pet_features");
                                    String lost_remark = jsonObject1.getString("remark");
                                    // The find-owner variant has no pet block; its address label
                                    // carries the "找主人" prefix, and the find-pet variant below
                                    // uses "找宠物".
                                    mLoss.setText("找主人:" + "丢失地点:" + lost_address);
                                    mTZ.setText("宠物特征:" + pet_features);
                                    mremark.setText("备注说明:" + lost_remark);

                                    String reward_money = jsonObject1.getString("reward_money");
                                    if (reward_money != null && !reward_money.equals("") && !reward_money.equals("null")) {
                                        mmoney.setText(reward_money);
                                        xs.setVisibility(View.VISIBLE);
                                    } else {
                                        llXsj.setVisibility(View.GONE);
                                    }
                                    llPet.setVisibility(View.GONE);
                                    llQS.setVisibility(View.VISIBLE);
                                } else if (send_type.equals("10") && if_onekey.equals("3")) {
                                    String lost_address = jsonObject1.getString("lost_address");
                                    String pet_features = jsonObject1.getString("pet_features");
                                    String lost_remark = jsonObject1.getString("remark");
                                    mLoss.setText("找宠物:" + "丢失地点:" + lost_address);
                                    mTZ.setText("宠物特征:" + pet_features);
                                    mremark.setText("备注说明:" + lost_remark);

                                    String reward_money = jsonObject1.getString("reward_money");
                                    if (reward_money != null && !reward_money.equals("") && !reward_money.equals("null")) {
                                        mmoney.setText(reward_money);
                                        xs.setVisibility(View.VISIBLE);
                                    } else {
                                        llXsj.setVisibility(View.GONE);
                                    }

                                    llPet.setVisibility(View.GONE);
                                    llQS.setVisibility(View.VISIBLE);
                                } else {
                                    llPet.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(NetException e) {
                        // Network failures only toast; the page keeps the content from the
                        // previous load, if any.
                        Toast.makeText(WorkDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Configures the image carousel: Glide loads each path after String.valueOf, a centred circle
     * indicator is used and slides change every 5000 ms; start() has to follow setImages.
     */
    private void dos() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(getApplicationContext()).load(String.valueOf(path)).into(imageView);
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR); // 圆点指示器
        banner.setIndicatorGravity(BannerConfig.CENTER); // 指示器居中
        banner.setDelayTime(5000);
        banner.setImages(this.mImages);
        banner.start();
    }

    /**
     * Single dispatcher for the work-page views registered in initView2, selected by view id;
     * author-page views with the same ids are not registered here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                WorkDetailActivity.this.finish();
                break;
            case R.id.ivLike:
                like();
                break;
            case R.id.llFriendCircle:
                wechatCicrle();
                break;
            case R.id.llWeChat:
                wechat();
                break;
            case R.id.llQQ:
                // The QQ share sends a fixed title, text and link with the launcher icon as image
                // data; its listener ignores every outcome.
                Platform.ShareParams spQQ = new Platform.ShareParams();
                spQQ.setTitle("萌宠乐园");
                spQQ.setTitleUrl("http://sharesdk.cn");
                spQQ.setText("萌宠乐园啦啦啦");
                Bitmap logo = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
                spQQ.setImageData(logo);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qq.share(spQQ);
                break;
            case R.id.llZone:
                // The QZone share uses a fixed image address instead of bitmap data and likewise
                // ignores the outcome.
                Platform.ShareParams spz = new Platform.ShareParams();
                spz.setTitle("萌宠乐园");
                spz.setTitleUrl("http://www.petapp.example/");
                spz.setText("萌宠乐园lalala");
                spz.setImageUrl("http://203.0.113.10/petapp/Public/Uploads/1303026255c6a0a6d13bc3.jpeg");
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qzone.share(spz);

                break;
            case R.id.llXinLang:
                // Only the Weibo share reports success, failure and cancellation through toasts.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("我是分享的啊");
                sp.setImageUrl("http://203.0.113.10/petapp/Public/Uploads/1303026255c6a0a6d13bc3.jpeg");
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        String name = platform.getName();
                        Toast.makeText(WorkDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        boolean clientValid = platform.isClientValid();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toast.makeText(WorkDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                        String s = throwable.getMessage();
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(WorkDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
                weibo.share(sp);
                break;
            case R.id.llMore:
                // The operation row llCz is hidden when the viewer owns the work; the More panel
                // itself is shown in both cases.
                if (uid.equals(authorID)) {
                    llCz.setVisibility(View.GONE);
                } else {
                    llCz.setVisibility(View.VISIBLE);
                }
                moreLL.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                moreLL.setVisibility(View.GONE);
                break;
            case R.id.llGZ:
                // The action follows the label set by getDetail or follow(): "关注" follows, "删除"
                // asks for confirmation before del(); the empty label shown while following
                // matches neither branch, so the click does nothing.
                if (tvGZ.getText().toString().equals("关注")) {
                    follow();
                } else if (tvGZ.getText().toString().equals("删除")) {
                    BaseDialog dialog = BaseDialogManager.getInstance(this);
                    dialog.setMessage("确认删除");
                    dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            del();
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();

                }

                break;
            case R.id.tvSend:
                // Same empty-text check as the keyboard send action; the keyboard is hidden in
                // both outcomes.
                String trim = etPL.getText().toString().trim();
                if (trim.isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                    Toast.makeText(WorkDetailActivity.this, "评论内容不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                comment(etPL.getText().toString());
                //隐藏输入框
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                etPL.setText("");
                break;
            case R.id.tvWant:
                // tvWant is enabled only for lost-pet posts with a pet id, so cid is set whenever
                // this opens PetDataActivity with WHERE "QS".
                Intent zl = new Intent(this, PetDataActivity.class);
                zl.putExtra("WHERE", "QS");
                zl.putExtra("ccc", "0");
                zl.putExtra("ID", cid);
                startActivity(zl);
                break;
            case R.id.tvCheck:
                Intent zl2 = new Intent(this, PetDataActivity.class);
                zl2.putExtra("WHERE", "LY");
                zl2.putExtra("CWXP", mmxpno);
                zl2.putExtra("SCH", mmuser_petsno);
                zl2.putExtra("GJ", mmcountry);
                zl2.putExtra("PZ", mmvarieties);
                zl2.putExtra("MC", mmpets_name);
                zl2.putExtra("NL", mmage);
                zl2.putExtra("XB", mmsex);
                zl2.putExtra("YM", mmvaccine);
                zl2.putExtra("XG", mmcharacter);
                zl2.putExtra("ID", mmpetx_id);
                zl2.putExtra("JY", mminfert);
                zl2.putExtra("IMAGE", mmimage);
                startActivity(zl2);
                break;
            case R.id.tvAdopt:
                // "1" opens the existing application record by mmpetsid; "0" opens the adoption
                // form in HFiveActivity with uid and mmpetsid placed in its address.
                if (is_adopt.equals("1")) {
                    Intent intent = new Intent(this, PetDataActivity.class);
                    intent.putExtra("WHERE", "YSQ");
                    intent.putExtra("ccc", "0");
                    intent.putExtra("ID", mmpetsid);
                    startActivity(intent);
                } else if (is_adopt.equals("0")) {
                    Intent intent = new Intent(this, HFiveActivity.class);
                    intent.putExtra("url", "http://203.0.113.10/petapp/index.php?s=/Home/Api/adopt/uid/" + uid + "/cid/" + mmpetsid);
                    intent.putExtra("title", "申请领养");
                    startActivity(intent);
                }
                break;
            case R.id.tvJB:
                // Own-work checks compare the viewer id with authorID; the same pattern guards
                // shielding, the ban request and blacklisting below.
                if (uid.equals(authorID)) {
                    Toast.makeText(this, "自己不能举报自己哦!", Toast.LENGTH_SHORT).show();
                } else {
                    llJB.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSure:
                llJB.setVisibility(View.GONE);
                // "xj" is a prefix so each clicked reason can be appended after a comma; e.g. with
                // the second and sixth reasons clicked the loop yields "xj,血腥作品,泄漏我的隐私", and
                // removing "xj," leaves "血腥作品,泄漏我的隐私".
                String reasons = "xj";
                for (int i = 0; i < mReasonList.size(); i++) {
                    boolean b = mReasonList.get(i).isClick();
                    if (b) {
                        reasons = reasons + "," + mReasonList.get(i).getReason();
                    }
                }
                jb(reasons.replace("xj,", ""));
                break;
            case R.id.tvPB:
                if (uid.equals(authorID)) {
                    Toast.makeText(this, "自己不能屏蔽自己哦!", Toast.LENGTH_SHORT).show();
                } else {
                    shield();
                }
                break;
            case R.id.tvApply:
                if (uid.equals(authorID)) {
                    Toast.makeText(this, "自己不能申请自我封号!", Toast.LENGTH_SHORT).show();
                } else {
                    pop();
                }
                break;
            case R.id.tvAddBlackList:
                if (uid.equals(authorID)) {
                    Toast.makeText(this, "自己不能拉黑自己哦!", Toast.LENGTH_SHORT).show();
                } else {
                    addBlack();
                }
                break;
        }
    }

    /**
     * Shares a fixed web-page card (title, text, link and launcher icon) to WeChat Moments; the
     * content does not depend on the work being viewed.
     */
    private void wechatCicrle() {
        Platform.ShareParams params = new Platform.ShareParams();
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // 设置分享类型
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setImageData(logo);
        params.setText("萌宠乐园啦啦啦");
        params.setTitle("萌宠乐园");
        params.setUrl("http://www.mob.com/");
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);

        // 执行图文分享
        wechat.share(params);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(WorkDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(WorkDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same fixed card to a single WeChat chat instead of Moments.
     */
    private void wechat() {
        Platform.ShareParams params = new Platform.ShareParams();
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // 设置分享类型
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setImageData(logo);
        params.setText("萌宠乐园啦啦啦");
        params.setTitle("萌宠乐园");
        params.setUrl("http://www.mob.com/");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        // 执行图文分享
        wechat.share(params);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(WorkDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(WorkDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes this work through the upload call with its id as the only field; the loading dialog
     * covers the request and a success toasts "data" and closes the screen.
     */
    private void del() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mWid);
        if (!loadingDialog.isShowing()) loadingDialog.show();
        Log.e("删除作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/petapp/index.php?s=/Home/Api/delete_woke", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("删除作品===", s);
                String reason = "";
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    reason = jsonObject.getString("reason");
                    // The dialog is dismissed before the status check, so it closes on both
                    // success and a server refusal.
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        WorkDetailActivity.this.finish();
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    // reason holds whatever was read before the parse failed, so this toast can be
                    // empty.
                    Toast.makeText(WorkDetailActivity.this, reason, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                Toast.makeText(WorkDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the comma-joined reasons for this work; on success every reason's click flag is reset
     * so the next report starts with nothing selected.
     */
    private void jb(String reasons) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        maps.put("content", reasons);
        Log.e("举报maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/report", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("举报===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < mReasonList.size(); i++) {
                            mReasonList.get(i).setClick(false);
                        }
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * Builds the ban-request popup anew on each call: the title field is hidden, so only the
     * content reason is used, and confirm requires non-blank text before dismissing and calling
     * apply.
     */
    private void pop() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_user, null);
        title = (EditText) view.findViewById(R.id.etTitle);
        content = (EditText) view.findViewById(R.id.etWhat);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        sure = (TextView) view.findViewById(R.id.tvSure);
        title.setVisibility(View.GONE);
        content.setHint("请填写申请封号原因");
        // Refills the fields from the last confirmed text, so a reopened popup shows what was sent
        // before.
        title.setText(mTitle);
        content.setText(mContent);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setText("");
                content.setText("");
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle = title.getText().toString();
                mContent = content.getText().toString();
                if (mContent.trim().equals("")) {
                    Toast.makeText(WorkDetailActivity.this, "封号原因不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    apply(mContent);
                }
            }
        });
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and not outside-touchable, so the popup takes the keyboard and is closed only
        // through its buttons or back.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(WorkDetailActivity.this.getResources().getDrawable(R.drawable.button_gray));

        // Anchored to tvAddBlackList only to get its window; Gravity.CENTER with zero offsets
        // centres it on screen.
        popupWindow.showAtLocation(tvAddBlackList, Gravity.CENTER, 0, 0);
        // tvCover dims the page while the popup is open; the dismiss listener hides it again
        // however the popup closes.
        tvCover.setVisibility(View.VISIBLE);//让灰色的框框显示出来
        tvCover.setAlpha(0.5f);//透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消弹出窗口后把灰色的框框隐藏的代码
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sends the author id as title_id together with the reason; the outcome is toasted, and
     * network errors produce no message.
     */
    private void apply(final String mContent) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("title_id", authorID);
        maps.put("content", mContent);

        Log.e("申请封号maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/application_title", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("申请封号===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * Posts the viewer and work ids; the result text from the server is toasted and nothing on
     * screen changes.
     */
    private void shield() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        Log.e("屏蔽作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/shield", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("屏蔽作品===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * The author id goes in list_staff; as with shielding, only the server's message is shown.
     */
    private void addBlack() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("list_staff", authorID);
        Log.e("加入黑名单maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/set_blacklist", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("加入黑名单===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }

    /**
     * The attention flag picks the cancel or follow endpoint; both send the author id under "wid",
     * and the widget updates mirror getDetail's for the same state so both pages stay in step.
     */
    private void follow() {
        if (attention) {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", authorID);
            maps.put("uid", uid);
            Log.e("取消关注maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/cancel_attention", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(final String s) {
                    Log.e("取消关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        // The flag flips only after the server confirms, so a failed request
                        // leaves the old state and a second tap retries the same action.
                        if (jsonObject.getBoolean("status")) {
                            ivGZ.setVisibility(View.VISIBLE);
                            zpIvGz.setVisibility(View.VISIBLE);
                            ivGZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                            zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                            tvGZ.setText("关注");
                            zpTvGz.setText("关注");
                            attention = false;
                        } else {
                            Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetException e) {
                }
            });
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", authorID);
            maps.put("uid", uid);
            Log.e("关注maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/attention", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(final String s) {
                    Log.e("关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        if (jsonObject.getBoolean("status")) {
                            ivGZ.setVisibility(View.GONE);
                            zpIvGz.setVisibility(View.GONE);
                            tvGZ.setText("");
                            zpTvGz.setText("");
                            zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gzed));
                            zpTvGz.setText("已关注");

                            attention = true;
                        } else {
                            Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetException e) {
                }
            });
        }
    }

    /**
     * The like flag picks the cancel or like endpoint; only the heart icon and the flag change,
     * the like count label keeps its value until the next getDetail.
     */
    private void like() {
        if (like) {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", mWid);
            maps.put("uid", uid);
            Log.e("取消点赞maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/cancel_likes", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(final String s) {
                    Log.e("取消点赞===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        if (jsonObject.getBoolean("status")) {
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like));
                            like = false;
                        } else {
                            Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetException e) {
                }
            });
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", mWid);
            maps.put("uid", uid);
            Log.e("点赞maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/likes", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(final String s) {
                    Log.e("点赞===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        if (jsonObject.getBoolean("status")) {
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                            like = true;
                        } else {
                            Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetException e) {
                }
            });
        }
    }

    /**
     * Posts the text for this work with type "1" and an empty be_comment_id; on success it appends
     * a row built locally instead of reloading the comments.
     */
    private void comment(final String comment) {
        Map<String, String> maps = new HashMap<>();
        maps.put("wid", mWid);
        maps.put("content", comment);
        maps.put("uid", uid);
        maps.put("type", "1");
        maps.put("be_comment_id", "");
        Log.e("评论maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/comment", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("评论===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        // The row is added only when "data" equals "评论成功"; any other success text
                        // adds nothing.
                        if (data.equals("评论成功")) {
                            commentInfo = new CommentInfo();
                            commentInfo.setHead(head);
                            commentInfo.setUser(username);
                            commentInfo.setContent(comment);
                            commentInfo.setUser_id(uid);
                            // The server's "id" is stored so that the new row can be deleted
                            // through CommentAdapter's long press without a reload.
                            commentInfo.setId(jsonObject.getString("id"));
                            commentInfos.add(commentInfo);
                            // A fresh adapter over the same list is set so the new row appears at
                            // once.
                            WorkDetailActivity.CommentAdapter adapter = new WorkDetailActivity.CommentAdapter(getApplicationContext().getApplicationContext(), commentInfos);
                            lvFSV.setAdapter(adapter);
                        }
                    } else {
                        Toast.makeText(WorkDetailActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(WorkDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                // The caller cleared the field right after sending, so the text is put back here
                // to let the user resend it.
                etPL.setText(comment);
            }
        });
    }


    /**
     * Fetches the viewer's own profile, reading the id again from LocalData into a local that
     * shadows the field, and keeps only head and nickname for comment rows.
     */
    private void getInformation() {
        Map<String, String> maps = new HashMap<>();
        LocalData localData = new LocalData();
        String uid = localData.GetStringData(this, "0");
        maps.put("uid", uid);
        Log.e("获取个人信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/personal", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                Log.e("获取个人信息===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        head = jsonObject1.getString("head");
                        username = jsonObject1.getString("nickname");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
            }
        });
    }


    /**
     * Music player for image posts: created in getDetail, released on completion, on selecting
     * page 1 and in onDestroy, and set to null each time so later checks skip it.
     */
    private MediaPlayer mPlayer = null;
    URL url;
    /**
     * filepath is built from the external storage root plus "PET" and "sound"; the music download
     * thread writes test.mp3 into it.
     */
    String sdcard = Environment.getExternalStorageDirectory() + "/";
    String filepath = sdcard + "/PET" + "/sound";

    /**
     * Stops and releases the music player and stops the video so neither keeps playing after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            //结束播放
            mPlayer.stop();
            //终止
            mPlayer.release();
            this.mPlayer = null;
        }
        videoView.stopPlayback();

    }

    /**
     * Back closes the report panel first, then the More panel, and only then finishes the screen;
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (llJB.getVisibility() == View.VISIBLE) {
                llJB.setVisibility(View.GONE);
            } else if (moreLL.getVisibility() == View.VISIBLE) {
                moreLL.setVisibility(View.GONE);
            } else {
                finish();
            }

            // The back key returns false in all three cases, while the handling above has already
            // been done.
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * These BaseActivity hooks are empty; all setup happens in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setListener() {

    }

    /**
     * 设置webview的一些属性
     *
     * @param wv
     */
    private void initWebView(WebView wv) {
        zpWeb.requestFocus(View.FOCUS_DOWN);

        wv.setVerticalScrollBarEnabled(false);
        // zpWeb and wv are the same view at the only call site, so startManagingSettings runs
        // first and the settings below overwrite its zoom choices, leaving zoom disabled.
        WebSettings webSettings = zpWeb.getSettings();
        startManagingSettings(webSettings);

        WebSettings webSet = wv.getSettings();
        webSet.setJavaScriptEnabled(true);//设置支持javascript脚本
        webSet.setAppCacheEnabled(true);//设置是否缓存
        webSet.setUseWideViewPort(true);
        webSet.setDomStorageEnabled(true); // 开启 DOM storage
        webSet.setSupportZoom(false);
        webSet.setBuiltInZoomControls(false);
        webSet.setJavaScriptCanOpenWindowsAutomatically(true);
        // onCreateWindow answers new-window requests by handing the same WebView to the transport,
        // so pages that open windows keep loading in this view.
        zpWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }

            // These openFileChooser overloads carry no override annotation; each stores the
            // single-URI callback and opens a content picker under REQUEST_FILE_CHOOSER, answered
            // in onActivityResult.
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(acceptType);
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
            }

            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(acceptType);
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
            }

            // For Android  >= 5.0
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier request is answered with null first, so
                // that request ends as cancelled before the new one is stored.
                if (mUploadFilePathCallback != null) {
                    mUploadFilePathCallback.onReceiveValue(null);
                    mUploadFilePathCallback = null;
                }
                mUploadFilePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    // If no app can pick a file, the callback is dropped and false tells WebView
                    // that no chooser was shown.
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    mUploadFilePathCallback = null;
                    return false;
                }
                return true;
            }
        });

        wv.setWebViewClient(new WebViewClient() {

            // Holds the address last reported by onPageStarted; shouldOverrideUrlLoading treats
            // only that address specially.
            private String startUrl;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only an address equal to startUrl is handled here: other schemes are opened by
                // another app through ACTION_VIEW and http or https is loaded into this view;
                // every other address goes to the default, whose false lets WebView load it.
                // Exceptions leave the result false.
                boolean override = false;
                if (url != null) {
                    try {
                        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                            if (null != startUrl && startUrl.equals(url)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                WorkDetailActivity.this.startActivity(intent);
                                override = true;
                            } else {
                                override = super.shouldOverrideUrlLoading(view, url);
                            }
                        } else if (null != startUrl && startUrl.equals(url)) {
                            view.loadUrl(url);
                            override = true;
                        } else {
                            override = super.shouldOverrideUrlLoading(view, url);
                        }
                    } catch (Exception e) {
                    }
                }

                return override;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Requests whose address contains the listed host fragment get an empty response
                // instead of a network load; returning null lets every other request load
                // normally.
                if (url.contains("adpro.cn")) {
                    return new WebResourceResponse(null, null, null);
                }
                return null;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps WebView's default handling, which cancels the load on an SSL
                // error.
                super.onReceivedSslError(view, handler, error);

            }
        });


        zpWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // regionMatches compares the first 10 characters of Content-Disposition with
                // "attachment" ignoring case; only downloads without that marker are offered to
                // another app by address and MIME type, and attachments are ignored.
                if (contentDisposition == null || !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
                    // not an attachment: open it with another app
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimetype);
                    ResolveInfo info =
                            WorkDetailActivity.this.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        ComponentName myName = WorkDetailActivity.this.getComponentName();
                        // The matched activity is compared with this one so a link that resolves
                        // back here is not reopened; a handler that disappears before start is
                        // ignored.
                        if (myName.getPackageName().equals(info.activityInfo.packageName) &&
                                myName.getClassName().equals(info.activityInfo.name)) {
                            // the resolved activity is this one, nothing to open
                        } else {
                            try {
                                WorkDetailActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                            }
                        }


                    }
                }

            }
        });


    }

    /**
     * Sets the baseline WebView options: font sizes 16 and 13, JavaScript, DOM storage, database
     * and app cache on, zoom on, and overview layout; the density check maps low to CLOSE, medium
     * to MEDIUM and high to FAR and leaves other densities at the default.
     */
    private void startManagingSettings(WebSettings settings) {
        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setNeedInitialFocus(false);
        settings.setAllowContentAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName(null);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        settings.setSupportZoom(true); // 设置可以支持缩放
        if (mActivity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int density = metrics.densityDpi;
            if (density == DisplayMetrics.DENSITY_LOW) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (density == DisplayMetrics.DENSITY_HIGH) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
        }
    }

    /**
     * Routes picker results back to whichever WebView callback is waiting; each callback is
     * answered once and then cleared so a later result cannot reach it. The REQUEST_SCAN_BAR_CODE
     * branch does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_SCAN_BAR_CODE) {

        } else if (requestCode == REQUEST_SELECT_FILE) {
            // REQUEST_SELECT_FILE comes only from onShowFileChooser, which exists from Lollipop
            // on, so the array callback is used only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadFilePathCallback == null) {
                    return;
                }
                // parseResult gives null for a cancelled picker, which tells WebView that no file
                // was chosen.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                mUploadFilePathCallback.onReceiveValue(results);
                mUploadFilePathCallback = null;
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER) {
            if (mUploadMessage == null) {
                return;
            }
            // A missing intent or a result other than RESULT_OK passes null to the single-URI
            // callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Distinct request codes let onActivityResult tell the two file-picker paths and the scan
     * request apart.
     */
    private static final int REQUEST_SCAN_BAR_CODE = 101;
    private static final int REQUEST_SELECT_FILE = 100;
    private static final int REQUEST_FILE_CHOOSER = 102;
    private static final int WIFI_SIGN_IN_DELAY = 2000;
    private ValueCallback<Uri[]> mUploadFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Grid adapter for the author's works on page 2; each cell shows a picture and caption and
     * opens that work in a new detail screen.
     */
    public class PicAdapter2 extends BaseAdapter {
        private Context context;
        private List<PicInfo> list;

        /**
         * Only the context is stored; the list field is set by add(), which handler message 3
         * calls with mList.
         */
        public PicAdapter2(Context context, List<PicInfo> list) {
            this.context = context;
            list = new ArrayList<>();
        }

        public void add(List<PicInfo> listInfos) {
            this.list = listInfos;
        }

        @Override
        public int getCount() {
            // Reports 0 while no list has been supplied, so the grid stays empty until the first
            // add().
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WorkDetailActivity.PicAdapter2.ViewHolder holder;
            if (convertView == null) {
                holder = new WorkDetailActivity.PicAdapter2.ViewHolder();
                convertView = View.inflate(context, R.layout.item_pic2, null);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                holder.name = (TextView) convertView.findViewById(R.id.tvName);

                convertView.setTag(holder);
            } else {
                holder = (WorkDetailActivity.PicAdapter2.ViewHolder) convertView.getTag();
            }
            // A null or "null" title shows an empty caption; getRight always sets empty titles.
            if (list.get(position).getTitle() != null && !list.get(position).getTitle().equals("null")) {
                holder.name.setText(list.get(position).getTitle());
            } else {
                holder.name.setText("");
            }

            Glide.with(context).load(list.get(position).getImage()).into(holder.ivPic);

            // Tapping a work starts this activity again with that work's id and finishes the
            // current one, so browsing from the grid replaces the screen instead of stacking it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WorkDetailActivity.class);
                    intent.putExtra("ID", list.get(position).getId());
                    context.startActivity(intent);
                    WorkDetailActivity.this.finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            TextView name;
        }
    }

    // js通信接口
    public class JavaScriptinterface {

        Context context;

        /**
         * The stored context is not used by showToast, which shows its toast on the activity.
         */
        public JavaScriptinterface(Context c) {
            context = c;
        }

        /**
         * 此处 @JavascriptInterface 不可缺少
         */
        @JavascriptInterface
        public void showToast(String message) {
            Toast.makeText(WorkDetailActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Comment list adapter; it keeps the list it is given rather than a copy, so comment() appends
     * and deletions here change the same commentInfos.
     */
    public class CommentAdapter extends BaseAdapter {
        List<CommentInfo> data;
        Context context;
        LayoutInflater inflater;

        public CommentAdapter(Context context, List<CommentInfo> data) {
            this.data = data;
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                // Rows are inflated without a parent and recycled through the Holder tag.
                convertView = inflater.inflate(R.layout.item_comment, null);
                holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
                holder.txtComment = (TextView) convertView.findViewById(R.id.txtComment);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final CommentInfo model = data.get(position);
            holder.txtName.setText(model.getUser());
            holder.txtComment.setText(model.getContent());
            // The head image is loaded only when a non-empty address exists.
            if (model.getHead() != null && !model.getHead().equals("")) {
                Glide.with(context).load(model.getHead()).into(holder.ivHead);
            }
            // A long press lets the viewer delete only their own comment, matching the stored id
            // against the comment's user_id; after confirmation the server is asked to delete it
            // by id. Returning false leaves the long press unconsumed.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LocalData localData = new LocalData();
                    String uid2 = localData.GetStringData(context, "0");
                    if (uid2.equals(model.getUser_id())) {

                        BaseDialog dialog = BaseDialogManager.getInstance(WorkDetailActivity.this);
                        dialog.setMessage("确定删除该条评论?");
                        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> maps = new HashMap<>();
                                maps.put("id", model.getId());
                                Log.e("删除评论maps===", String.valueOf(maps));
                                HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/comment_del", maps, new OnHttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(final String s) {
                                        Log.e("删除评论===", s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            if (jsonObject.getBoolean("status")) {
                                                Toast.makeText(context, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                                                // position is the index captured when this row was
                                                // bound; the entry at that index is removed from the
                                                // shared list and the list view refreshed.
                                                data.remove(position);
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(context, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(NetException e) {
                                    }
                                });
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(context, "不可删除他人评论", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });
            return convertView;
        }


        private class Holder {
            RoundedImageView ivHead;
            TextView txtName, txtComment;
        }
    }

}
