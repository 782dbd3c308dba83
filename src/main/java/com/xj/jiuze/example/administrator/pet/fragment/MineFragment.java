/*
 * Shows the user's profile screen. It inflates and binds the layout, asks for coarse location
 * permission, and on every resume refetches the profile from the server to fill in the avatar,
 * counts, city, sex icon and team row. Taps on bound rows all go to onViewClicked, which opens
 * other screens or web pages with the uid appended, or toggles a dimming overlay added to the
 * activity's window. The overlay state and the night flag are shared by onViewClicked,
 * changeToNight, changeToDay and onDestroyView, which removes the overlay before unbinding.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.AppApplication;
import com.xj.jiuze.example.administrator.pet.activity.FollowActivity;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.PersonalActivity;
import com.xj.jiuze.example.administrator.pet.activity.PetActivity;
import com.xj.jiuze.example.administrator.pet.activity.PrivateLetterListActivity;
import com.xj.jiuze.example.administrator.pet.activity.SearchActivity;
import com.xj.jiuze.example.administrator.pet.activity.SetActivity;
import com.xj.jiuze.example.administrator.pet.activity.SystemMessageActivity;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineFragment extends Fragment {


    /**
     * ButterKnife fills these fields from the inflated layout. They are package-private because
     * MineFragment$$ViewBinder, in the same package, assigns and clears them directly. They are
     * null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvGzNum)
    TextView tvGzNum;
    @BindView(R.id.tvFsNum)
    TextView tvFsNum;
    @BindView(R.id.llSX)
    RelativeLayout llSX;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScNumber)
    TextView tvScNumber;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.llGZ)
    LinearLayout llGZ;
    @BindView(R.id.llPet)
    LinearLayout llPet;
    @BindView(R.id.llVip)
    LinearLayout llVip;
    @BindView(R.id.llFind)
    LinearLayout llFind;
    @BindView(R.id.llWzManage)
    LinearLayout llWzManage;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.llXtMessage)
    LinearLayout llXtMessage;
    @BindView(R.id.llSJRZ)
    LinearLayout llSJRZ;
    @BindView(R.id.llXHRZ)
    LinearLayout llXHRZ;
    @BindView(R.id.llTeam)
    LinearLayout llTeam;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.llSet)
    LinearLayout llSet;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.rlEye)
    RelativeLayout rlEye;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.llFriend)
    LinearLayout llFriend;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.viewSJ)
    View viewSJ;
    @BindView(R.id.viewXH)
    View viewXH;
    @BindView(R.id.llJYD)
    LinearLayout llJYD;
    @BindView(R.id.viewJYD)
    View viewJYD;
    @BindView(R.id.viewTT)
    View viewTT;
    @BindView(R.id.auth_status)
    TextView authStatus;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.ivRedPoint)
    ImageView ivRedPoint;

    /**
     * The host activity's window manager, captured when the overlay is added and dropped when it
     * is removed; changeToDay removes the view through it, so it must be the manager that added
     * it.
     */
    private WindowManager mWindowManager = null;
    /**
     * The view added to implement night mode.
     */
    private View mNightView = null;
    /**
     * True only while mNightView is attached; it stops changeToNight from adding a second overlay
     * and changeToDay from removing one that is not there.
     */
    private boolean mIsAddedView;
    /**
     * Night mode's layout parameters.
     */
    private WindowManager.LayoutParams mNightViewParam;
    /**
     * Tracks which way the next rlEye tap toggles; it starts false, so the first tap adds the
     * overlay.
     */
    private boolean night = false;
    /**
     * User type from the last parsed profile reply; null until then, and passed to SetActivity as
     * the TYPE extra.
     */
    String type;

    Unbinder unbinder;


    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates without attaching to container, since the fragment manager adds the
            // returned view itself.
            View view = inflater.inflate(R.layout.activity_mine_fragment, container, false);
            // Binding right after inflation makes every @BindView field usable before onResume
            // runs getInformation.
            unbinder = ButterKnife.bind(this, view);
            //动态申请定位的权限
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The request goes through the activity, so the answer with code 1001 is delivered
                // to the activity's permission callback, not this fragment's; if the permission is
                // already granted, nothing is asked.
                ActivityCompat
                        .requestPermissions(getActivity(),
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            }
            return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is refetched on each resume, so edits made in screens opened from here show
        // when the user comes back; each fetch is started from a new thread.
        new Thread(){
            @Override
            public void run() {
                getInformation();
            }
        }.start();

    }

    /**
     * Posts the stored uid to the personal endpoint and fills the views from the reply. Apart from
     * is_president, every field is read with getString before any view changes. A reply missing
     * one of them therefore throws JSONException, which is only printed, and the views keep their
     * old values; type still takes the new value if it was read before the missing key.
     */
    private void getInformation(){
        Map<String, String> maps = new HashMap<>();
        LocalData localData = new LocalData();
        // uid comes from LocalData with the argument "0"; onViewClicked repeats the same lookup.
        String uid = localData.GetStringData(getContext(), "0");
        maps.put("uid",uid);
        Log.e("获取个人信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/personal", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人信息===", s);
                // The reply can arrive after onDestroyView has unbound the views, which nulls
                // ivHead along with every other bound field; checking one field is enough because
                // unbind clears them all together.
                if (ivHead == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Boolean status = jsonObject.getBoolean("status");
                    if (status){
                        // data is read as a string and parsed again, so it works whether the
                        // server sends a nested object or an object encoded as text.
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String head = jsonObject1.getString("head");
                        String nickname = jsonObject1.getString("nickname");
                        String city = jsonObject1.getString("city");
                        String sex = jsonObject1.getString("sex");
                        String tel = jsonObject1.getString("tel");
                        String attention = jsonObject1.getString("attention");
                        String fans = jsonObject1.getString("fans");
                        String background = jsonObject1.getString("background");
                        String pet_number = jsonObject1.getString("pet_number");
                        String auth_status = jsonObject1.getString("auth_status");
                        type = jsonObject1.getString("type");
                        String is_letter = jsonObject1.getString("is_letter");
                        String is_society = jsonObject1.getString("is_society");
                        // is_letter "1" shows the red dot; any other value hides it.
                        if (is_letter.equals("1")){
                            ivRedPoint.setVisibility(View.VISIBLE);
                        }else {
                            ivRedPoint.setVisibility(View.GONE);
                        }
                        // Types "1" to "3" show the team row only when is_society is "1", always
                        // with the 团体管理授权 label, and only type "1" also writes auth_status into
                        // authStatus. Type "4" always shows the row and picks its label from
                        // is_president. Any other type leaves the row as it was, and nothing here
                        // hides it again, so once shown it stays visible until the view is
                        // rebuilt.
                        if (type.equals("1")){
                            if (is_society.equals("1")){
                                llTeam.setVisibility(View.VISIBLE);
                                viewTT.setVisibility(View.VISIBLE);
                                tvTeam.setText("团体管理授权");
                            }
                            authStatus.setText(auth_status);
                        }else if (type.equals("2")){
                            if (is_society.equals("1")){
                                llTeam.setVisibility(View.VISIBLE);
                                viewTT.setVisibility(View.VISIBLE);
                                tvTeam.setText("团体管理授权");
                            }
                        }else if (type.equals("3")){
                            if (is_society.equals("1")){
                                llTeam.setVisibility(View.VISIBLE);
                                viewTT.setVisibility(View.VISIBLE);
                                tvTeam.setText("团体管理授权");
                            }
                        }else if (type.equals("4")){
                            String is_president = jsonObject1.getString("is_president");

                            llTeam.setVisibility(View.VISIBLE);
                            viewTT.setVisibility(View.VISIBLE);
                            if (is_president.equals("1")) {
                                //显示团体管理
                                tvTeam.setText("团体管理");
                            }else {
                                tvTeam.setText("团体管理授权");
                            }
                        }

                        // head and tel are saved through LocalData on every successful load, so
                        // the stored copies follow the latest reply.
                        LocalData localData1 = new LocalData();
                        localData1.SaveData(getContext(),"head",head);
                        localData1.SaveData(getContext(),"tel",tel);

                        // Glide loads both images asynchronously into ivHead and ivTop, after the
                        // ivHead check has confirmed the views are still bound.
                        Glide.with(getContext()).load(head).into(ivHead);
                        tvScNumber.setText(pet_number);
                        tvName.setText(nickname);
                        tvGzNum.setText(attention);
                        tvFsNum.setText(fans+"");
                        Glide.with(getContext()).load(background).into(ivTop);
                        // getString turns a JSON null into the text "null", so that text, like a
                        // null city, shows the 未设置 label.
                        if (city==null||city.equals("null")){
                            tvAddress.setText("未设置");
                        }else {
                            tvAddress.setText(city);
                        }
                        // The same "null" rule applies to sex; "男" and "女" pick the boy and gril
                        // drawables, and any other value leaves the previous icon in place.
                        if (sex==null||sex.equals("null")){
                            ivSex.setImageDrawable(getResources().getDrawable(R.drawable.no_sex));
                        }else if (sex.equals("男")){
                            ivSex.setImageDrawable(getResources().getDrawable(R.drawable.boy));
                        }else if (sex.equals("女")){
                            ivSex.setImageDrawable(getResources().getDrawable(R.drawable.gril));
                        }
                    }else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so after a network error the screen keeps whatever the last
            // successful load showed.
            @Override
            public void onError(NetException e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay lives in the activity's window, not in this fragment's view, so it is
        // removed before unbinding; otherwise it would stay over the activity after this view is
        // gone. unbind then nulls the bound fields, which is what makes a late getInformation
        // reply return early.
        changeToDay();
        unbinder.unbind();
    }

    @OnClick({R.id.ivHead, R.id.llSX, R.id.tvEdit, R.id.llGZ, R.id.llPet, R.id.llVip, R.id.llFind, R.id.llWzManage, R.id.llContact, R.id.llXtMessage, R.id.llSJRZ, R.id.llXHRZ, R.id.llTeam, R.id.llSet, R.id.rlEye, R.id.llFriend, R.id.llMoney})
    public void onViewClicked(View view) {
        // uid is read fresh on every tap and appended to the end of each web address passed to
        // HFiveActivity.
        String uid = new LocalData().GetStringData(getActivity(), "0");

        switch (view.getId()) {
            case R.id.ivHead:
                //个人信息
                Intent intent = new Intent(getContext(), PersonalActivity.class);
                startActivity(intent);
                break;
            case R.id.tvEdit:
                //个人信息
                Intent intentp = new Intent(getContext(), PersonalActivity.class);
                startActivity(intentp);
                break;
            case R.id.llSX:
                //私信
                Intent intent_sx = new Intent(getContext(), PrivateLetterListActivity.class);
                startActivity(intent_sx);
                break;
            case R.id.llGZ:
                //关注
                Intent intent_gz = new Intent(getContext(), FollowActivity.class);
                startActivity(intent_gz);
                break;
            case R.id.llPet:
                //我的宠物
                Intent intent_chong = new Intent(getContext(), PetActivity.class);
                intent_chong.putExtra("xxx","mine");
                startActivity(intent_chong);
                break;
            case R.id.llVip:
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.llFind:
                //搜索
                Intent intent_find = new Intent(getContext(), SearchActivity.class);
                startActivity(intent_find);
                break;
            // HFiveActivity receives a title and a url; the four web rows differ only in those two
            // extras.
            case R.id.llWzManage:
                //文章管理
                Intent intent_wz = new Intent(getContext(), HFiveActivity.class);
                intent_wz.putExtra("title","文章管理");
                intent_wz.putExtra("url","http://203.0.113.10/shanchong/index.php?s=/Home/Api/article/uid/"+uid);
                startActivity(intent_wz);
                break;
            case R.id.llContact:
                //联系我们
                Intent intent_lx = new Intent(getContext(), HFiveActivity.class);
                intent_lx.putExtra("title","联系我们");
                intent_lx.putExtra("url","http://203.0.113.10/shanchong/index.php?s=/Home/Api/contact/uid/"+uid);
                startActivity(intent_lx);
                break;
            case R.id.llXtMessage:
                //系统消息
                Intent intent_ts = new Intent(getContext(), SystemMessageActivity.class);
                startActivity(intent_ts);
                break;
            case R.id.llSJRZ:
                //商家认证
                Intent intent_sjrz = new Intent(getContext(), HFiveActivity.class);
                intent_sjrz.putExtra("title","商家申请认证");
                intent_sjrz.putExtra("url","http://203.0.113.10/shanchong/index.php?s=/Home/Api/app_certification/uid/"+uid);
                startActivity(intent_sjrz);
                break;
            case R.id.llXHRZ:
                //协会认证
                Intent intent_xhrz = new Intent(getContext(), HFiveActivity.class);
                intent_xhrz.putExtra("title","团体申请认证");
                intent_xhrz.putExtra("url","http://203.0.113.10/shanchong/index.php?s=/Home/Api/authentication/uid/"+uid);
                startActivity(intent_xhrz);
                break;
            case R.id.llTeam:
                //团体管理
                Intent intent_tt = new Intent(getContext(), HFiveActivity.class);
                intent_tt.putExtra("title","团体管理");
                intent_tt.putExtra("url","http://203.0.113.10/shanchong/index.php?s=/Home/Api/work_team/uid/"+uid);
                startActivity(intent_tt);
                break;
            case R.id.llSet:
                //设置
                Intent intent_set = new Intent(getContext(), SetActivity.class);
                // type is null until a profile reply has been parsed, so a tap before the first
                // load sends a null TYPE extra.
                intent_set.putExtra("TYPE",type);
                startActivity(intent_set);
                break;
            case R.id.rlEye:
                //保护眼睛
                if (night) {
                    changeToDay();
                    AppApplication.getInstance().setReaderModeCode(0);
                    night = false;
                } else {
                    changeToNight();
                    AppApplication.getInstance().setReaderModeCode(1);
                    night = true;

                }
                break;
            case R.id.llFriend:
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.llMoney:
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Adds a full-window view over the activity. The three-argument LayoutParams constructor makes
     * it match the parent in both directions, and FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCHABLE lets
     * key and touch input reach the screen beneath. PixelFormat.TRANSPARENT lets the R.color.tm
     * background blend with the content, and TYPE_APPLICATION ties it to the activity's own window
     * manager. It does nothing while an overlay is already attached.
     */
    private void changeToNight() {
        if (!mIsAddedView) {
            mNightViewParam = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            mWindowManager = getActivity().getWindowManager();
            mNightView = new View(getContext());
            mNightView.setBackgroundResource(R.color.tm);
            mWindowManager.addView(mNightView, mNightViewParam);
            mIsAddedView = true;
        }
    }

    /**
     * Removes the overlay synchronously with removeViewImmediate and resets the three overlay
     * fields, so changeToNight can add a fresh one. With no overlay attached it does nothing, so
     * onDestroyView may call it even when night mode was never turned on.
     */
    public void changeToDay() {
        if (mIsAddedView) {
            if (mNightView != null) {
                mWindowManager.removeViewImmediate(mNightView);
                mWindowManager = null;
                mNightView = null;
                mIsAddedView = false;
            }
        }
    }

}
