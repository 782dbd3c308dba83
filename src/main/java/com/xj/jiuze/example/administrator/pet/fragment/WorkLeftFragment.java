/*
 * Shows one pet-app work, either a video or an image slideshow with looping music, and lets the
 * viewer like it, follow or delete it, comment, share, report, shield, blacklist or ask for the
 * author's account to be banned. onCreateView reads the work id from the hosting activity and the
 * stored user id, starts getInformation and getDetail, then finds the views. The two HTTP
 * callbacks fill shared fields (authorID, sfz1/sfz2, the pet fields, the like and attention flags)
 * that onClick later reads to pick a branch and build requests. Every action posts a form map and
 * parses a JSON reply of status plus data or reason. Lifecycle hooks release the players and route
 * the back key to two overlay panels.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;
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
import com.xj.jiuze.example.administrator.pet.DouVideo.MyVideoPlayer;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.PetDataActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorksActivity;
import com.xj.jiuze.example.administrator.pet.adapter.MyListAdapter;
import com.xj.jiuze.example.administrator.pet.info.CommentInfo;
import com.xj.jiuze.example.administrator.pet.info.MyListInfo;
import com.xj.jiuze.example.administrator.pet.util.ActivityManagerApplication;
import com.xj.jiuze.example.administrator.pet.util.BaseDialog;
import com.xj.jiuze.example.administrator.pet.util.BaseDialogManager;
import com.xj.jiuze.example.administrator.pet.util.JsonHelper;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.FullWindowVideoView;
import com.xj.jiuze.example.administrator.pet.view.ListViewForScrollView;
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
 * Only a WorkDetailsActivity host works, because onCreateView casts getActivity() to it to get the
 * work id; any other host throws ClassCastException.
 */
public class WorkLeftFragment extends Fragment implements View.OnClickListener {
    /**
     * Background-music player for image works. getDetail creates it, onCompletion nulls it, and
     * onDestroy stops and releases it if it is still held.
     */
    private MediaPlayer mPlayer = null;
    private Banner banner;
    private List<String> mImages;
    /**
     * Mirrors the server's is_fabulous flag. like() reads it to choose the like or cancel-like
     * endpoint, and flips it only after a reply with status true.
     */
    private boolean like;
    /**
     * Mirrors the server's attention flag. follow() reads it to choose the follow or cancel-follow
     * endpoint.
     */
    private boolean attention;
    /**
     * Backing list for lvFSV. getDetail replaces it with the parsed comment array, comment()
     * appends to it, and CommentAdapter removes from the same list object.
     */
    private List<CommentInfo> commentInfos = new ArrayList<>();
    CommentInfo commentInfo;
    private ListViewForScrollView lvFSV;
    private LinearLayout llMusic, llGZ, llMore, llPet, llQS, llXsj, llFriend, llWeChat, llQQ, llQQZone, llXinlang;
    private LinearLayout lllittleSCH, llSCH,llJB;
    private EditText etPL;
    private FullWindowVideoView videoView;
    private TextView mCancel,xs;
    private TextView tvMS, tvMusicName, tvLikeNum, tvPlNum, tvGZ, tvSend, tvName, tvName2, tvPlayNum, petXp, wantNum, petId, czyScNum, check, adopt, mLoss, mTZ, mremark, mmoney;
    private TextView mJB, mPB, tvlittleSCH, tvSCH, tvApply, tvToHot, tvAddBlackList,tvSureJB;
    /**
     * ID-document values from getInformation. The adopt branch of onClick needs both to be
     * non-empty, so they start as empty strings rather than null.
     */
    String sfz1 = "", sfz2 = "";
    View view1;
    EditText title, content;
    TextView sure, tvCancel;
    private PopupWindow popupWindow;
    private RoundedImageView ivHead;
    private ImageView imgThumb, ivGZ, ivLike;
    private RelativeLayout rl;
    Unbinder unbinder;
    URL url;
    private ListView listViewJB;
    /**
     * Base path for the music download thread in getDetail, which creates filepath on demand and
     * writes test.mp3 into it.
     */
    String sdcard = Environment.getExternalStorageDirectory() + "/";
    String filepath = sdcard + "/PET/sound";
    private MyListAdapter myListAdapter;
    /**
     * Report reasons shown in listViewJB. Each entry's click flag marks it as selected, and
     * report's success handler clears every flag.
     */
    private List<MyListInfo> mReasonList;
    private MyListInfo myListInfo;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until ButterKnife.bind runs at the end of onCreateView, after getDetail has
     * already been sent; the getDetail callback then calls setUp and startVideo on it.
     */
    @BindView(R.id.mp_video)
    MyVideoPlayer mpVideo;
    private static final long HIDE_IMAGE_DELAY = 100;
    private TextView tvCover;
    /**
     * Last ban-request text entered. pop() prefills the popup from these, and the popup's cancel
     * button clears only the EditTexts, not these fields.
     */
    private String mTitle = "", mContent = "";
    private String mWid;
    /**
     * User type from getInformation; the value "1" hides the ban-request button tvApply.
     */
    String type;
    /**
     * Holds real_petid, set only by getDetail's send_type 10 / if_onekey 1 branch, and sent as the
     * ID extra when tvWant is tapped.
     */
    private String cid;
    /**
     * head and username are the viewer's own avatar and nickname from getInformation, used for the
     * local CommentInfo after a comment is posted. music and mmimage are filled by getDetail.
     */
    String head, username, music, mmimage;
    /**
     * authorID is set by getDetail and compared with uid by every self-action guard in onClick.
     */
    String video, authorID, uid;
    private LinearLayout llCz, moreLL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view1 = inflater.inflate(R.layout.works_left_fragment, container, false);
        // Created once here and reused by del(), which shows it before the delete request and
        // dismisses it on every reply path.
        loadingDialog = LoadingDialog.showDialog(getContext());
        // The music download writes to external storage, so write permission is requested here.
        // The request does not block: setup continues whether or not it is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
        WorkDetailsActivity activity = (WorkDetailsActivity) getActivity();
        mWid = activity.getWid();
        // The stored user id is kept under the key "0". getInformation and CommentAdapter read the
        // same key again.
        uid = new LocalData().GetStringData(getContext(), "0");
        mImages = new ArrayList<>();
        // Both requests start before initView and before ButterKnife.bind. Their callbacks touch
        // views found in initView and the bound mpVideo, so a reply handled before this method
        // returns would meet null fields.
        getInformation();
        getDetail();
        initView();

        mReasonList = new ArrayList<>();
        myListAdapter = new MyListAdapter(getContext(), mReasonList);
        listViewJB.setAdapter(myListAdapter);
        // The comma-separated reasons become one MyListInfo each, in display order; the nine
        // pieces give listViewJB nine rows, all unselected at first.
        String reasons = "色情低俗,血腥作品,内容不适合孩子观看,政治敏感,盗用作品,泄漏我的隐私,违法,抽烟喝酒,其他";
        String[] arr = reasons.split(",");
        for (int i = 0; i < arr.length; i++) {
            myListInfo = new MyListInfo();
            myListInfo.setReason(arr[i]);
            mReasonList.add(myListInfo);
        }
        // Queues what==1 on the main-thread handler, so the adapter receives and redraws the
        // reason list on a later loop pass, after this method has returned.
        handler.sendEmptyMessage(1);
        // onDestroyView releases this binding through unbinder.unbind(), which nulls mpVideo.
        unbinder = ButterKnife.bind(this, view1);
        return view1;
    }

    /**
     * Handler tied to the creating thread's looper. what==1 is the only message sent, from
     * onCreateView.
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
            }
        }
    };

    /**
     * Finds every view in view1 and routes most clicks to onClick. It must run after view1 is
     * inflated and before any callback or click reads these fields.
     */
    private void initView() {
        imgThumb = (ImageView) view1.findViewById(R.id.imgThumb);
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
        ivLike.setOnClickListener(this);
        llGZ.setOnClickListener(this);
        llMore.setOnClickListener(this);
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
        // Opens the author's works list. authorID stays null until getDetail succeeds, so an early
        // tap sends a null ID.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WorksActivity.class);
                intent.putExtra("ID", authorID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Single dispatcher keyed by view id. The self-action guards use uid.equals(authorID),
        // which is false while authorID is still null, so the guarded action goes ahead.
        switch (view.getId()) {
            case R.id.ivLike:
                like();
                break;
            case R.id.llGZ:
                // The label text doubles as state. getDetail writes "关注" for an author not yet
                // followed and "删除" when is_del is 1, and after following the label is empty, so a
                // tap matches neither check and does nothing.
                if (tvGZ.getText().toString().equals("关注")) {
                    follow();
                } else if (tvGZ.getText().toString().equals("删除")) {
                    BaseDialog dialog = BaseDialogManager.getInstance(getContext());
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
            case R.id.llMore:
                // On the viewer's own work the llCz row is hidden, but the more panel itself opens
                // in both cases.
                if (uid.equals(authorID)) {
                    llCz.setVisibility(View.GONE);
                } else {
                    llCz.setVisibility(View.VISIBLE);
                }
                moreLL.setVisibility(View.VISIBLE);
                break;
            case R.id.llFriendCircle:
                wechatCicrle();
                break;
            case R.id.llWeChat:
                wechat();
                break;
            case R.id.llQQ:
                // The QQ share sends a title link built from uid and mWid, a remote icon URL and
                // the launcher bitmap. Its listener callbacks are empty, so the user sees no
                // result.
                Platform.ShareParams spQQ = new Platform.ShareParams();
                spQQ.setTitle("萌宠乐园");
                spQQ.setTitleUrl("http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/" + uid + "/wid/" + mWid);
                spQQ.setText("萌宠乐园");
                spQQ.setImageUrl("http://203.0.113.10/petapp/Public/Images/tubiao.png");
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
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
                // The QZone share adds a site name and site URL to the same title, link and icon.
                // Its listener callbacks are empty.
                Platform.ShareParams spz = new Platform.ShareParams();
                spz.setTitle("萌宠乐园");
                spz.setTitleUrl("http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/" + uid + "/wid/" + mWid);
                spz.setText("萌宠乐园");
                spz.setImageUrl("http://203.0.113.10/petapp/Public/Images/tubiao.png");
                spz.setSite("萌宠乐园");
                spz.setSiteUrl("http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/" + uid + "/wid/" + mWid);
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
                // Weibo gets the link inside the text itself rather than as a separate URL, and
                // this share toasts on completion, on error and on cancel.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("萌宠乐园" + "http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/" + uid + "/wid/" + mWid);
                sp.setImageUrl("http://203.0.113.10/petapp/Public/Images/tubiao.png");
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        String userName = platform.getName();
                        Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        boolean validate = platform.isClientValid();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                        String message = throwable.getMessage();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
                weibo.share(sp);
                break;
            // Opens the report panel unless the viewer is the author. Submitting goes through the
            // tvSure branch.
            case R.id.tvJB:
                if (uid.equals(authorID)) {
                    Toast.makeText(getContext(), "自己不能举报自己哦!", Toast.LENGTH_SHORT).show();
                    break;
                }
                llJB.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:moreLL.setVisibility(View.GONE);
                break;
            // Hides the report panel, then gathers every selected reason.
            case R.id.tvSure:
                llJB.setVisibility(View.GONE);
                // 以"xj"为前缀拼接选中的举报原因，提交前去掉前缀
                String reasons="xj";
                for (int i = 0; i < mReasonList.size(); i++) {
                    if (mReasonList.get(i).isClick()) {
                        reasons += ("," + mReasonList.get(i).getReason());
                    }
                }
                // With "违法" and "其他" selected, the string grows to "xj,违法,其他" and replaceFirst
                // yields "违法,其他". With nothing selected, "xj" becomes "", and report() is still
                // called with it.
                report(reasons.replaceFirst("^xj,?", ""));
                break;
            case R.id.tvPB:
                if (uid.equals(authorID)) {
                    Toast.makeText(getContext(), "自己不能屏蔽自己哦!", Toast.LENGTH_SHORT).show();
                    break;
                }
                shield();
                break;
            case R.id.tvApply:
                if (uid.equals(authorID)) {
                    Toast.makeText(getContext(), "自己不能申请自我封号!", Toast.LENGTH_SHORT).show();
                    break;
                }
                pop();
                break;
            case R.id.tvAddBlackList:
                if (uid.equals(authorID)) {
                    Toast.makeText(getContext(), "自己不能拉黑自己哦!", Toast.LENGTH_SHORT).show();
                    break;
                }
                addBlack();
                break;
            case R.id.tvSend:
                // Blank or whitespace-only text is rejected with a toast. Otherwise the untrimmed
                // text is sent, and the keyboard is hidden and the field cleared before the reply;
                // comment()'s onError puts the text back.
                if (etPL.getText().toString().trim().isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                    Toast.makeText(getContext(), "评论内容不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    comment(etPL.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                    etPL.setText("");
                }
                break;
            case R.id.tvCheck:
                // The extras come from the mm* fields, filled only in getDetail's send_type 2 or
                // 12 branch. For other send types they are still null and travel as null extras.
                Intent zl2 = new Intent(getContext(), PetDataActivity.class);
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
            case R.id.tvWant:
                // Reached on the lost-pet layout, where tvWant is enabled and cid holds
                // real_petid; in the adoption layout getDetail disables tvWant.
                Intent zl = new Intent(getContext(), PetDataActivity.class);
                zl.putExtra("WHERE", "QS");
                zl.putExtra("ccc", "0");
                zl.putExtra("ID", cid);
                startActivity(zl);
                break;
            case R.id.tvAdopt:
                // is_adopt comes only from the send_type 2 or 12 branch. "1" opens the existing
                // application in PetDataActivity, and "0" leads to the web adoption form.
                if (is_adopt.equals("1")) {
                    Intent intent = new Intent(getContext(), PetDataActivity.class);
                    intent.putExtra("WHERE", "YSQ");
                    intent.putExtra("ccc", "0");
                    intent.putExtra("ID", mmpetsid);
                    startActivity(intent);
                } else if (is_adopt.equals("0")) {
                    if (authorID.equals(uid)) {
                        Toast.makeText(getContext(), "自己不可申请领养自己发布的宠物", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Both ID-document values from getInformation must be present. The form URL
                    // carries the viewer's uid and mmpetsid.
                    if (sfz1 != null && sfz2 != null && !sfz1.equals("") && !sfz2.equals("")) {
                        Intent intent = new Intent(getContext(), HFiveActivity.class);
                        intent.putExtra("url", "http://203.0.113.10/petapp/index.php?s=/Home/Api/adopt/uid/" + uid +
                                "/cid/" + mmpetsid);
                        intent.putExtra("title", "申请领养");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "必须完善身份证信息才可申请领养", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Releases the music player if it is still held and stops videoView. videoView comes from
     * initView, so this depends on onCreateView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        videoView.stopPlayback();
    }

    /**
     * Fetches the viewer's own profile. On status true it stores avatar, nickname, type and both
     * ID values, which are used by comment() and the adopt branch, and shows tvApply unless type
     * is "1". JSON failures are only logged and network errors are ignored.
     */
    private void getInformation() {
        Map<String, String> maps = new HashMap<>();
        // Shadows the uid field but reads the same key "0", so the value matches.
        String uid = new LocalData().GetStringData(getContext(), "0");
        maps.put("uid", uid);
        Log.e("获取个人信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/personal", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人信息===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        head = jsonObject1.getString("head");
                        username = jsonObject1.getString("nickname");
                         type = jsonObject1.getString("type");
                         sfz1 = jsonObject1.getString("idone");
                        sfz2 = jsonObject1.getString("idtwo");
                        if(type.equals("1")){
                            tvApply.setVisibility(View.GONE);
                        }else {
                            tvApply.setVisibility(View.VISIBLE);
                        }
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
     * Loads the work and drives most of the screen: like and follow state, author badge, comments,
     * video or slideshow with music, and the pet panel. Each block of view updates is guarded by
     * getContext() != null, so a reply that arrives after detach skips them. A missing key makes
     * getString throw JSONException, which stops all later steps and is only logged.
     */
    private void getDetail() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        Log.e("作品详情maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/works_info", maps, new OnHttpCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(String s) {
                Log.e("作品详情===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // These keys are read before any guard, so if any one is absent nothing on
                        // the screen is updated.
                        String words = jsonObject1.getString("words");
                        video = jsonObject1.getString("video");
                        String images = jsonObject1.getString("images");
                        String score = jsonObject1.getString("score");
                        String is_fabulous = jsonObject1.getString("is_fabulous");
                        String mAttention = jsonObject1.getString("attention");
                        String follow = jsonObject1.getString("follow");
                        String mImage = jsonObject1.getString("image");
                        if (getContext() != null) {
                            tvPlayNum.setText("播放" + score + "次");
                            // "0" or "1" sets both the like flag and the heart icon. Any other
                            // value leaves like at false and keeps the layout's icon.
                            if (is_fabulous.equals("0")) {
                                like = false;
                                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like));
                            } else if (is_fabulous.equals("1")) {
                                like = true;
                                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                            }
                            // For an author already followed, the icon is hidden and the label
                            // emptied, which is the state that makes llGZ taps do nothing in
                            // onClick.
                            if (mAttention.equals("0")) {
                                attention = false;
                                ivGZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                                tvGZ.setText("关注");
                            } else if (mAttention.equals("1")) {
                                attention = true;
                                ivGZ.setVisibility(View.GONE);
                                tvGZ.setText("");
                            }
                            tvLikeNum.setText(follow + " 点赞");
                        }
                        String user = jsonObject1.getString("user");
                        JSONObject jsonObject2 = new JSONObject(user);
                        String id = jsonObject2.getString("id");
                        String username = jsonObject2.getString("nickname");
                        String head = jsonObject2.getString("head");
                        music = jsonObject1.getString("music");
                        String music_name = jsonObject1.getString("music_name");
                        String petNum = jsonObject2.getString("pet_number");
                        final String userstatus = jsonObject1.getString("userstatus");
                        if (getContext() != null) {
                            // Authors with status "无" or an empty status show their pet number in
                            // the small badge. Any other status text goes into the larger badge.
                            if (userstatus.equals("无") || userstatus.equals("")) {
                                tvlittleSCH.setText(petNum);
                                lllittleSCH.setVisibility(View.VISIBLE);
                            } else {
                                tvSCH.setText(userstatus);
                                llSCH.setVisibility(View.VISIBLE);
                            }
                            // Set before the is_del check and the video setup, so the self-action
                            // guards work as soon as this block has run.
                            authorID = id;
                            String is_del = jsonObject1.getString("is_del");
                            // is_del "1" turns the follow control into a delete control: grey
                            // delete icon, the icon made visible again, and the "删除" label that
                            // onClick tests for.
                            if (is_del.equals("1")) {
                                llGZ.setVisibility(View.VISIBLE);
                                ivGZ.setImageResource(R.drawable.del_t_grey);
                                ivGZ.setVisibility(View.VISIBLE);
                                tvGZ.setText("删除");
                            } else {
                                llGZ.setVisibility(View.VISIBLE);
                            }
                            Glide.with(getContext()).load(head).into(ivHead);

                            tvName.setText(username);
                            // getString returns JSON null as the text "null", so words is compared
                            // with that string and not only checked against Java null.
                            if (words != null && !words.equals("null")) {
                                tvMS.setVisibility(View.VISIBLE);
                                tvMS.setText(words);
                            }
                            String commentcount = jsonObject1.getString("commentcount");
                            tvPlNum.setText(commentcount + " 评论");
                            // comment may hold a non-array value such as JSON null. Only a
                            // JSONArray replaces commentInfos and installs an adapter; otherwise
                            // the empty list from field initialisation stays without an adapter.
                            Object object = jsonObject1.get("comment");
                            if (object instanceof JSONArray) {
                                JSONArray array = (JSONArray) object;
                                try {
                                    commentInfos = JsonHelper.fromJsonToJava(array, CommentInfo.class);
                                    CommentAdapter adapter = new CommentAdapter(getContext().getApplicationContext(), commentInfos);
                                    lvFSV.setAdapter(adapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (getContext() != null) {
                            // A non-empty video plays in the JZ player, and music only shows its
                            // name. Without a video, the images string becomes a slideshow and the
                            // music is played separately by MediaPlayer.
                            if (video != null && !video.equals("") && !video.equals("null")) {
                                if (music != null && !music.equals("")) {
                                    llMusic.setVisibility(View.VISIBLE);
                                    // music_name holds JSON text whose name field is shown. Text
                                    // that is not JSON throws here and skips the pet panel block
                                    // below.
                                    JSONObject mJsonObject = new JSONObject(music_name);
                                    tvMusicName.setText(mJsonObject.getString("name"));
                                } else {
                                    llMusic.setVisibility(View.GONE);
                                }
                                mpVideo.setVisibility(View.VISIBLE);
                                // The media area is set to the full display width and the display
                                // height minus 400 px; for example, a 1080x1920 display gives
                                // 1080x1520.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
                                params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() - 400;
                                rl.setLayoutParams(params);
                                // Releases any other JZ player so only this one plays; onPause
                                // releases them again when the fragment pauses.
                                JZVideoPlayer.releaseAllVideos();
                                mpVideo.setUp(video, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
                                mpVideo.startVideo();
                                Glide.with(getContext()).load(mImage).into(mpVideo.thumbImageView);
                            } else {
                                banner.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
                                params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() - 400;
                                rl.setLayoutParams(params);
                                // The raw images string is kept as is and later passed as the
                                // IMAGE extra by the tvCheck branch.
                                mmimage = images;
                                String[] arr = images.split(",");
                                mImages.clear();
                                for (int i = 0; i < arr.length; i++) {
                                    // Splits on commas and strips backslashes, square brackets and
                                    // double quotes, so ["x\/a.jpg","x\/b.jpg"] becomes x/a.jpg
                                    // and x/b.jpg. An image URL containing a comma would be cut
                                    // into pieces.
                                    String image = arr[i].replaceAll("\\\\", "").replace("[", "").replaceAll("]", "").replace("\"", "");
                                    mImages.add(image);
                                }
                                // Runs after mImages is filled, because setupBanner hands this
                                // list to the banner.
                                setupBanner();
                                if (music != null && !music.equals("")) {
                                    mPlayer = new MediaPlayer();
                                    mPlayer.setLooping(true);
                                    llMusic.setVisibility(View.VISIBLE);
                                    // HttpURLConnection cannot run on the main thread, so the
                                    // download is on its own thread. It overwrites test.mp3 on
                                    // each call, and any I/O failure is only logged.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String urlString = music;
                                            try {
                                                url = new URL(urlString);
                                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                                //从连接中得到输入流
                                                InputStream istream = connection.getInputStream();
                                                File dir = new File(filepath);
                                                if (!dir.exists()) {
                                                    dir.mkdirs();
                                                }
                                                File file = new File(filepath + "/test.mp3");
                                                file.createNewFile();
                                                //得到一个输出流，通过它把数据保存到文件中
                                                OutputStream outputStream = new FileOutputStream(file);
                                                byte[] buffer = new byte[4096]; // 每次存储用的容器
                                                int len = 0; // 每次读取的字节长度
                                                while ((len = istream.read(buffer)) != -1) { // 循环读取
                                                    outputStream.write(buffer, 0, len);
                                                }
                                                outputStream.flush(); // 刷新
                                                outputStream.close(); // 关闭流
                                                istream.close(); // 关闭流
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                    ).start();
                                    if (mPlayer != null) {
                                        mPlayer.release();
                                        mPlayer = null;
                                    }

                                    try {
                                        mPlayer = new MediaPlayer();
                                        //直接播放音乐地址, 不等下载线程写完文件
                                        mPlayer.setDataSource(music);
                                        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mPlayer.setLooping(true);
                                        // Because of looping, the completion listener below does
                                        // not fire during normal looped playback; stopping relies
                                        // on onDestroy.
                                        mPlayer.prepareAsync();//替代prepare,不会阻塞主线程
                                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                            @Override

                                            public void onPrepared(MediaPlayer mp) {

                                                mPlayer.start();//装载完毕就开始播放流媒体

                                            }

                                        });
                                        //播放器的状态是播放完成时触发
                                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                // Nulling the field after release stops onDestroy
                                                // from releasing the same player again.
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
                        }


                        if (getContext() != null) {
                            // send_type and if_onekey choose the pet panel: 10/1 is a lost notice
                            // with an optional linked pet, 2 or 12 is adoption, 10/0 and 10/3 are
                            // lost notices with different first lines, and anything else hides
                            // llPet.
                            String send_type = jsonObject1.getString("send_type");
                            String if_onekey = jsonObject1.getString("if_onekey");
                            if (send_type.equals("10") && if_onekey.equals("1")) {
                                String chip = jsonObject1.getString("chip");
                                String petsid = jsonObject1.getString("petsid");
                                String real_petid = jsonObject1.getString("real_petid");
                                String lost_address = jsonObject1.getString("lost_address");
                                String pet_features = jsonObject1.getString("pet_features");
                                String lost_remark = jsonObject1.getString("remark");
                                mLoss.setText("丢失地点:" + lost_address);
                                mTZ.setText("宠物特征:" + pet_features);
                                mremark.setText("备注说明:" + lost_remark);
                                String reward_money = jsonObject1.getString("reward_money");
                                // A reward that is absent, empty or the text "null" hides the
                                // whole reward row. Otherwise the amount and its label are shown.
                                if (reward_money == null || reward_money.equals("") || reward_money.equals("null")) {
                                    llXsj.setVisibility(View.GONE);
                                } else {
                                    mmoney.setText(reward_money);
                                    xs.setVisibility(View.VISIBLE);
                                }
                                // A petsid of "null" hides the pet panel. Otherwise tvWant becomes
                                // a link to the pet data and cid receives real_petid for that tap.
                                if (petsid == null || petsid.equals("null")) {
                                    llPet.setVisibility(View.GONE);
                                } else {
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
                                }
                            } else if (send_type.equals("2") || send_type.equals("12")) {
                                // Filled for the tvCheck and tvAdopt branches of onClick, which
                                // read these fields when tapped.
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
                                mmpetsid = jsonObject1.getString("petsid");
                                is_adopt = jsonObject1.getString("is_adopt");
                                // In this layout tvWant shows a head count rather than a link, so
                                // it is disabled.
                                wantNum.setEnabled(false);
                                llPet.setVisibility(View.VISIBLE);
                                adopt.setVisibility(View.VISIBLE);
                                // The button text follows is_adopt; any value other than "0" or
                                // "1" keeps the layout's text.
                                if (is_adopt.equals("1")) {
                                    adopt.setText("已申请");
                                } else if (is_adopt.equals("0")) {
                                    adopt.setText("申请领养");
                                }

                                petXp.setText("宠物芯片:" + mmxpno);
                                wantNum.setText("目前想领养:" + mmwant_people + "人");
                                petId.setText("宠物ID:" + mmpetx_id);
                                check.setText("查看宠物资料>>");
                                czyScNum.setText("萌宠号:" + mmuser_petsno);
                            } else if (send_type.equals("10") && if_onekey.equals("0")) {
                                String lost_address = jsonObject1.getString("lost_address");
                                String pet_features = jsonObject1.getString("pet_features");
                                String lost_remark = jsonObject1.getString("remark");
                                mLoss.setText("找主人:\n丢失地点:" + lost_address);
                                mTZ.setText("宠物特征:" + pet_features);
                                mremark.setText("备注说明:" + lost_remark);
                                String reward_money = jsonObject1.getString("reward_money");
                                if (reward_money == null || reward_money.equals("") || reward_money.equals("null")) {
                                    llXsj.setVisibility(View.GONE);
                                } else {
                                    mmoney.setText(reward_money);
                                    xs.setVisibility(View.VISIBLE);
                                }
                                llPet.setVisibility(View.GONE);
                                llQS.setVisibility(View.VISIBLE);
                            } else if (send_type.equals("10") && if_onekey.equals("3")) {
                                String lost_address = jsonObject1.getString("lost_address");
                                String pet_features = jsonObject1.getString("pet_features");
                                String lost_remark = jsonObject1.getString("remark");
                                mLoss.setText("找宠物:\n丢失地点:" + lost_address);
                                mTZ.setText("宠物特征:" + pet_features);
                                mremark.setText("备注说明:" + lost_remark);
                                String reward_money = jsonObject1.getString("reward_money");
                                if (reward_money == null || reward_money.equals("") || reward_money.equals("null")) {
                                    llXsj.setVisibility(View.GONE);
                                } else {
                                    mmoney.setText(reward_money);
                                    xs.setVisibility(View.VISIBLE);
                                }
                                llPet.setVisibility(View.GONE);
                                llQS.setVisibility(View.VISIBLE);
                            } else {
                                llPet.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // status false shows the server's reason text.
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                // A network failure shows a generic toast only while the fragment is still
                // attached.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Pet details written only by getDetail's send_type 2 or 12 branch and read by onClick.
     * is_adopt "1" makes tvAdopt open the existing application, and "0" opens the form.
     */
    String mmcountry, mmvarieties, mmcharacter, mmpets_name, mmage, mmsex, mmvaccine, mminfert, mmpetsid, mmxpno, mmuser_petsno, mmwant_people, mmpetx_id, is_adopt;

    /**
     * Releases every JZ player when the fragment pauses. Video playback starts again only when
     * getDetail runs, which happens from onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Configures the banner with a Glide image loader, a centred circle indicator, a 5000 ms
     * autoplay delay and mImages as its pages. start() is called last, after all options are set,
     * and the page listener only logs.
     */
    private void setupBanner() {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Uses the fragment's context rather than the loader's context parameter.
                Glide.with(getContext())
                        .load(String.valueOf(path))
                        .into(imageView);

            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置延迟时间
        banner.setDelayTime(5000);
        //设置图片集合
        banner.setImages(mImages);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//添加图片监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.e("1212121221", position + "  01");
            }

            @Override
            public void onPageSelected(int position) {

                Log.e("1212121221", position + "  02");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                Log.e("1212121221", state + "  03");
            }
        });
        //启动banner
        banner.start();

    }


    /**
     * Shares the work's web page, built from uid and mWid, to WeChat Moments with a remote icon.
     * Only error and cancel show toasts; success is silent.
     */
    private void wechatCicrle() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle("萌宠乐园");
        params.setImageUrl("http://203.0.113.10/petapp/Public/Images/tubiao.png");
        params.setUrl("http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/"
                + uid + "/wid/" + mWid);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.share(params);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shares the same web page to a WeChat chat, using the launcher icon bitmap as thumbnail plus
     * a title and text.
     */
    private void wechat() {
        Platform.ShareParams params = new Platform.ShareParams();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setImageData(logo);
        params.setText("萌宠乐园");
        params.setTitle("萌宠乐园");
        params.setUrl("http://app.petapp.example/petapp/index.php?s=/Home/Api/share/uid/" + uid + "/wid/" + mWid);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(params);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes this work by id through HttpHelper.upload with an Object-valued map. On success it
     * re-saves uid under "0" and "can" under "no", toasts the server's data and closes the
     * activity registered as "works".
     */
    private void del() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mWid);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Log.e("删除作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/petapp/index.php?s=/Home/Api/delete_woke", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("删除作品===", s);
                // reason is read before status, so a JSON failure after this point still toasts
                // the server's reason. If parsing fails earlier, the toast text is empty.
                String reason = "";
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    reason = jsonObject.getString("reason");
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (jsonObject.getBoolean("status")) {
                        new LocalData().SaveData(getContext(), "0", uid);
                        new LocalData().SaveData(getContext(), "no", "can");
                        Toast.makeText(getContext(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        ActivityManagerApplication.destoryActivity("works");
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the joined reasons together with uid and the work id. On success every selection flag
     * is cleared, so the next report starts with nothing chosen.
     */
    private void report(final String reasons) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        maps.put("content", reasons);
        Log.e("举报maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/report", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("举报===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(getContext(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < mReasonList.size(); i++) {
                            mReasonList.get(i).setClick(false);
                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Builds the ban-request popup anew on each call from pop_user, hides its title field and
     * prefills the last content. tvCover dims the screen while the popup is open, and the dismiss
     * listener hides it however the popup closes.
     */
    private void pop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_user, null);
        title = (EditText) view.findViewById(R.id.etTitle);
        content = (EditText) view.findViewById(R.id.etWhat);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        sure = (TextView) view.findViewById(R.id.tvSure);
        title.setVisibility(View.GONE);
        content.setHint("请填写申请封号原因");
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
                // A blank reason keeps the popup open with a toast. Otherwise the popup closes and
                // apply() sends the text.
                if (mContent.trim().equals("")) {
                    Toast.makeText(getContext(), "封号原因不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    apply(mContent);
                }
            }
        });
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the content EditText can take focus and receive keyboard input.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray));
        // tvAddBlackList supplies only the window token. Gravity.CENTER with offsets 0,0 centres
        // the popup in that window.
        popupWindow.showAtLocation(tvAddBlackList, Gravity.CENTER, 0, 0);
        tvCover.setVisibility(View.VISIBLE);
        tvCover.setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sends the ban request against authorID, under the key title_id, with the reason text. The
     * result is only toasted.
     */
    private void apply(String mContent) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("title_id", authorID);
        maps.put("content", mContent);
        Log.e("申请封号maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/application_title", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("申请封号===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(getContext(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Shields this work for the viewer by uid and wid. The result is only toasted and the screen
     * is not changed.
     */
    private void shield() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        Log.e("屏蔽作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/shield", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("屏蔽作品===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(getContext(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Blacklists the author by sending authorID under list_staff. The result is only toasted.
     */
    private void addBlack() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("list_staff", authorID);
        Log.e("加入黑名单maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/set_blacklist", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("加入黑名单===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(getContext(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Toggles following of the author according to attention. Both requests send authorID under
     * the key wid, and the icon, label and flag change only after a reply with status true.
     */
    private void follow() {
        if (attention) {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", authorID);
            maps.put("uid", uid);
            Log.e("取消关注maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/cancel_attention", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.e("取消关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("status")) {
                            // Restores the unfollowed look, including the "关注" label that onClick
                            // checks before calling follow().
                            ivGZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                            tvGZ.setText("关注");
                            attention = false;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
                public void onSuccess(String s) {
                    Log.e("关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("status")) {
                            // Clears icon and label, which matches how getDetail shows an author
                            // who is already followed.
                            ivGZ.setVisibility(View.GONE);
                            tvGZ.setText("");
                            attention = true;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Toggles the like on this work according to like. A failed or unparsable reply leaves both
     * the icon and the flag unchanged.
     */
    private void like() {
        if (like) {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", mWid);
            maps.put("uid", uid);
            Log.e("取消点赞maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/cancel_likes", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.e("取消点赞===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("status")) {
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like));
                            like = false;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
                public void onSuccess(String s) {
                    Log.e("点赞===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("status")) {
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                            like = true;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Posts a top-level comment with type "1" and an empty be_comment_id. Only when the reply's
     * data equals "评论成功" is a CommentInfo built from the cached head and username plus the
     * server's new id, appended, and shown through a fresh adapter; any other success text adds
     * nothing.
     */
    private void comment(final String comment) {
        Map<String, String> maps = new HashMap<>();
        maps.put("wid", mWid);
        maps.put("content", comment);
        maps.put("uid", uid);
        maps.put("type", "1");
        String be_comment_id = "";
        maps.put("be_comment_id", be_comment_id);
        Log.e("评论maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/comment", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("评论===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        if (jsonObject.getString("data").equals("评论成功")) {
                            commentInfo = new CommentInfo();
                            commentInfo.setHead(head);
                            commentInfo.setUser(username);
                            commentInfo.setContent(comment);
                            commentInfo.setUser_id(uid);
                            commentInfo.setId(jsonObject.getString("id"));
                            commentInfos.add(commentInfo);
                            CommentAdapter adapter = new CommentAdapter(getContext().getApplicationContext(), commentInfos);
                            lvFSV.setAdapter(adapter);

                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                // Puts the comment text back into etPL, because onClick already cleared the field
                // when the request was sent.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    etPL.setText(comment);
                }
            }
        });
    }


    /**
     * Inner, non-static adapter so it can call the fragment's getContext() for dialogs. It keeps
     * the caller's list reference, so removing a row also removes it from commentInfos.
     */
    public class CommentAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<CommentInfo> data;
        Context context;

        public CommentAdapter(Context context, List<CommentInfo> data) {
            this.data = data;
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through the Holder in the view's tag. An empty or null head leaves the
         * recycled row's previous avatar in place.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                holder = new Holder();
                view = inflater.inflate(R.layout.item_comment, null);
                holder.ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
                holder.txtName = (TextView) view.findViewById(R.id.txtName);
                holder.txtComment = (TextView) view.findViewById(R.id.txtComment);
                view.setTag(holder);
            } else
                holder = (Holder) view.getTag();
            final CommentInfo model = data.get(position);
            holder.txtName.setText(model.getUser());
            holder.txtComment.setText(model.getContent());
            if (model.getHead() != null && !model.getHead().equals("")) {
                Glide.with(context).load(model.getHead()).into(holder.ivHead);
            }
            // Only the comment's own author, whose stored uid equals user_id, gets the delete
            // dialog. Returning false leaves the long click unconsumed.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    String uid = new LocalData().GetStringData(context, "0");
                    if (uid.equals(model.getUser_id())) {
                        BaseDialog dialog = BaseDialogManager.getInstance(getContext());
                        dialog.setMessage("确定删除该条评论?");
                        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> maps = new HashMap<>();
                                maps.put("id", model.getId());
                                Log.e("删除评论maps===", String.valueOf(maps));
                                HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/comment_del", maps, new OnHttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        Log.e("删除评论===", s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            if (jsonObject.getBoolean("status")) {
                                                Toast.makeText(context, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                                                // Removes by the position captured when this row was
                                                // bound, then redraws the list.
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
            return view;
        }

        private class Holder {
            RoundedImageView ivHead;
            TextView txtName, txtComment;
        }
    }

    /**
     * Clears mpVideo through the ButterKnife unbinder. A second unbind would throw
     * IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The key listener is attached again on every resume, so it replaces any earlier listener on
     * the root view.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFocusX();
    }

    /**
     * Makes the fragment's root view focusable and focused so it receives key events. On back
     * key-up it closes the report panel first, then the more panel, and consumes the event;
     * otherwise it returns false so the activity handles back.
     */
    private void getFocusX() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if(llJB.getVisibility()==View.VISIBLE){
                        llJB.setVisibility(View.GONE);
                        return true;
                    }else if(moreLL.getVisibility()==View.VISIBLE){
                        moreLL.setVisibility(View.GONE);
                        return true;
                    }
                        return false;
                } else {

                    return false;
                }
            }
        });
    }
}
