/*
 * Shows and edits the signed-in user's profile: on create it fetches the profile and fills the
 * form, builds the birthday, sex, province and city pickers, and asks for external-storage write
 * permission. Every click goes to onViewClicked, which opens a picker, copies the number text,
 * starts an image flow, or validates and submits the form. Images go through an action sheet and
 * the picture selector and come back to onActivityResult under request codes 111 for ivHead, 222
 * for ivPositive and 333 for ivOpposite. Each image is uploaded on its own, and the name the
 * server returns is held in file1Name, file1Name2 or file1Name3 until submit sends it. Picking a
 * province fetches its cities before the city picker opens, and the chosen pair becomes the
 * tvAddress text.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.CityBean;
import com.xj.jiuze.example.administrator.pet.info.ProvinceBean;
import com.xj.jiuze.example.administrator.pet.util.ActionSheetDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.io.File;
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

/**
 * initView, initData and setListener are overridden empty, so all setup happens in onCreate.
 */
public class PersonalActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are null before that call and
     * again after an unbind.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.rlCountry)
    RelativeLayout rlCountry;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlChoiceSex)
    RelativeLayout rlChoiceSex;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvScNumber)
    TextView tvScNumber;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.etIntroduce)
    EditText etIntroduce;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivOpposite)
    ImageView ivOpposite;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etID)
    EditText etID;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.etAddressDetal)
    EditText etAddressDetal;
    @BindView(R.id.etOpenPhone)
    EditText etOpenPhone;

    /**
     * Each list holds the server's copy of one image and is used only as the source for the
     * full-size preview. getInformation clears and refills them: picList1 always gets the head
     * path, while picList2 and picList3 get an entry only when the server sends a value.
     */
    private List<LocalMedia> picList1 = new ArrayList<>();
    private List<LocalMedia> picList2 = new ArrayList<>();
    private List<LocalMedia> picList3 = new ArrayList<>();

    /**
     * Theme for the picture selector's preview screen, set in onCreate.
     */
    private int themeId;
    /**
     * selectList, file and file1Name, along with their 2 and 3 counterparts, form one slot per
     * image: the last selection result, the file uploaded from it, and the name that upload
     * returned. The names start empty, so submit sends an empty value for any image whose upload
     * has not succeeded in this session.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    File file;
    String file1Name = "";

    private List<LocalMedia> selectList2 = new ArrayList<>();
    File file2;
    String file1Name2 = "";

    private List<LocalMedia> selectList3 = new ArrayList<>();
    File file3;
    String file1Name3 = "";

    TimePickerView pvBirthTime;
    private ProvinceBean provinceBean;
    private CityBean cityBean;
    /**
     * 省
     */
    private OptionsPickerView pvOptionsProvince;
    /**
     * 市
     */
    private OptionsPickerView pvOptionsCity;

    /**
     * Sex picker and its two options; choice fills the list once.
     */
    OptionsPickerView pvOptions3;
    List<String> options1Items3 = new ArrayList<>();

    /**
     * provinceList holds display names and provinceListId holds the beans at the same indices, so
     * one picker index gives both the name and the id. cityList holds names only.
     */
    private List<String> provinceList = new ArrayList<>();
    List<ProvinceBean> provinceListId = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    /**
     * Written by the picker callbacks; provinceName and cityName are joined into tvAddress.
     */
    private String provinceName = "";
    private String cityName = "";
    private String provinceId = "";
    private String cityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks up the ids in it.
        setContentView(R.layout.activity_personal);
        // Must come before getInformation and choice, whose callbacks write to the bound fields.
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        //获取个人信息
        getInformation();
        //初始化选择器
        choice();
        //申请存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Write access is needed for the compressed images that the picture selector saves
            // under the external storage directory; the prompt is skipped when the permission is
            // already held.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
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

    /**
     * Builds the four pickers once. The province and city pickers are given their lists while
     * those lists are still empty, and the network callbacks fill the lists before calling show.
     */
    private void choice() {
        //公历选择
        pvBirthTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date as yyyy-MM-dd, so 2 March 2001 becomes 2001-03-02; the
                // setType flags keep only the year, month and day columns.
                tvBirthday.setText(getTime(date));
            }
        })

                .setTitleText("公历生日")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        //性别选择
        options1Items3.add("男");
        // The order here defines the options1 index the callback receives: 0 is the first entry
        // and 1 is the second.
        options1Items3.add("女");
        pvOptions3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Shows the chosen option text; submit later maps it to the code 1 or 2.
                tvSex.setText(options1Items3.get(options1));
            }
        })
                .setTitleText("选择性别")
                .build();
        pvOptions3.setPicker(options1Items3);

        //省选择
        pvOptionsProvince = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same index into both lists, which getProvince fills in step, gives the
                // province name and its id.
                provinceName = provinceList.get(options1);
                provinceId = provinceListId.get(options1).getId();
                // The city picker opens only when this request parses successfully, so a failed
                // fetch leaves tvAddress showing its previous text.
                getProvinceCity(provinceId);
            }
        })
                .setTitleText("选择省")
                .build();
        pvOptionsProvince.setPicker(provinceList);

        //市选择
        pvOptionsCity = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                cityName = cityList.get(options1);
                // The names are joined with two spaces; this text is what submit sends as city and
                // what the tvSure check compares against the placeholder.
                tvAddress.setText(provinceName + "  " + cityName);
            }
        })
                .setTitleText("选择市")
                .build();
        pvOptionsCity.setPicker(cityList);
    }

    //日期格式化
    public String getTime(Date date) {
//这个是你要转成后的时间的格式
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // A new formatter is made on each call, using the default locale and time zone.
        return sdr.format(date);
    }

    //获取个人信息
    private void getInformation() {
        Map<String, String> maps = new HashMap<>();
        // submit repeats the same lookup, so both requests identify the same user.
        String uid = new LocalData().GetStringData(this, "0");
        maps.put("uid", uid);
        // Cleared before the request so that a reload does not stack new entries on top of old
        // ones.
        picList1.clear();
        picList2.clear();
        picList3.clear();
        Log.e("获取个人信息maps===", String.valueOf(maps));
        // On success with status true, fills the form from the data object. When status is false,
        // the server's reason is shown in a toast. A parse failure only prints the stack trace and
        // leaves the form as laid out.
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/personal", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人信息===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getBoolean throws when status is missing or not a boolean, which sends
                    // control to the catch below.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // data is read back as text and parsed again as its own object.
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // getString throws for any missing key, so a single absent field skips all
                        // of the filling below.
                        String head = jsonObject1.getString("head");
                        String nickname = jsonObject1.getString("nickname");
                        String name = jsonObject1.getString("name");
                        String account = jsonObject1.getString("account");
                        String city = jsonObject1.getString("city");
                        String sex = jsonObject1.getString("sex");
                        String tel = jsonObject1.getString("tel");
                        String birthday = jsonObject1.getString("birthday");
                        String describe = jsonObject1.getString("describe");
                        String idone = jsonObject1.getString("idone");
                        String idtwo = jsonObject1.getString("idtwo");
                        String id_no = jsonObject1.getString("id_no");
                        String address = jsonObject1.getString("address");
                        String pet_number = jsonObject1.getString("pet_number");

                        // The head path is added even when it is the text "null", unlike the two
                        // ID images.
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(head);
                        picList1.add(localMedia);

                        // org.json's getString returns a JSON null as the text "null", so each
                        // optional field is checked against that literal as well as against Java
                        // null.
                        if (id_no != null && !id_no.equals("null")) {
                            etID.setText(id_no);
                        }
                        if (address != null && !address.equals("null")) {
                            etAddressDetal.setText(address);
                        }

                        if (idone != null && !idone.equals("null")) {
                            LocalMedia localMedia2 = new LocalMedia();
                            localMedia2.setPath(idone);
                            picList2.add(localMedia2);
                        }
                        if (idtwo != null && !idtwo.equals("null")) {
                            LocalMedia localMedia3 = new LocalMedia();
                            localMedia3.setPath(idtwo);
                            picList3.add(localMedia3);
                        }


                        // The head is loaded without the "null" check that the two ID images get.
                        Glide.with(PersonalActivity.this).load(head).into(ivHead);
                        if (idone != null && !idone.equals("null")) {
                            Glide.with(PersonalActivity.this).load(idone).into(ivPositive);
                        } else {
                            // With no image on the server, the add-image drawable is shown in its
                            // place.
                            ivPositive.setImageResource(R.drawable.addimg_1x);
                        }
                        if (idtwo != null && !idtwo.equals("null")) {
                            Glide.with(PersonalActivity.this).load(idtwo).into(ivOpposite);
                        } else {
                            ivOpposite.setImageResource(R.drawable.addimg_1x);
                        }

                        // These three values are set without any check, so a JSON null shows up as
                        // the word null.
                        tvScNumber.setText(pet_number);
                        tvPhone.setText(account);
                        etOpenPhone.setText(tel);
                        if (nickname != null && !nickname.equals("null")) {
                            etNickName.setText(nickname);
                        } else {
                            etNickName.setText("");
                        }
                        if (name != null && !name.equals("null")) {
                            etName.setText(name);
                        } else {
                            etName.setText("");
                        }
                        if (birthday != null && !birthday.equals("null")) {
                            tvBirthday.setText(birthday);
                        } else {
                            tvBirthday.setText("");
                        }
                        if (describe != null && !describe.equals("null")) {
                            etIntroduce.setText(describe);
                        } else {
                            etIntroduce.setText("");
                        }
                        if (city != null && !city.equals("null")) {
                            tvAddress.setText(city);
                        } else {
                            // This placeholder is the text the tvSure check treats as no address.
                            tvAddress.setText("未设置");
                        }
                        // Only the two known values are displayed; any other non-null value leaves
                        // tvSex as it was. A null value writes the placeholder that the tvSure
                        // check rejects.
                        if (sex != null && !sex.equals("null")) {
                            if (sex.equals("男")) {
                                tvSex.setText("男");
                            } else if (sex.equals("女")) {
                                tvSex.setText("女");
                            }
                        } else {
                            tvSex.setText("请选择性别");
                        }
                    } else {
                        // getString throws if reason is missing, which sends control to the catch
                        // below.
                        Toast.makeText(PersonalActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PersonalActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

        });

    }

    @OnClick({R.id.ivBack, R.id.ivHead, R.id.rlChoiceSex, R.id.rlBirthday, R.id.tvCopy, R.id.ivPositive, R.id.ivOpposite, R.id.tvSure
            , R.id.tvAddress})
    public void onViewClicked(View view) {
        // Every bound clickable view ends up here, and the view id selects the action. ivHead uses
        // pic, which has an album item, while the two ID images use pic1.
        switch (view.getId()) {
            case R.id.tvAddress:
                //获取省级数据
                getProvince();
                break;
            case R.id.tvSure:
                // The checks run in order and stop at the first failure, so only one toast
                // appears; an empty nickname together with no sex reports only the nickname. The
                // name, ID, phone, introduction and detailed address are not checked.
                if (etNickName.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else if (tvSex.getText().toString().equals("请选择性别")) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                } else if (tvBirthday.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请设置生日", Toast.LENGTH_SHORT).show();
                } else if (tvAddress.getText().toString().isEmpty() || tvAddress.getText().toString().equals("未设置")) {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
            case R.id.ivOpposite:
                // Request codes 222 and 333 let onActivityResult match the result to ivOpposite or
                // ivPositive.
                pic1(333);
                break;
            case R.id.ivPositive:
                pic1(222);
                break;
            case R.id.tvCopy:
                // Copies whatever tvScNumber shows, which is its layout text when the profile has
                // not loaded.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvScNumber.getText());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlBirthday:
                //公历
                pvBirthTime.show();
                break;
            case R.id.rlChoiceSex:
                pvOptions3.show();
                break;
            case R.id.ivHead:
                pic(111);
                break;
            case R.id.ivBack:
                // Closes the screen without saving, so any edits that were not submitted are lost.
                finish();
                break;
        }
    }

    //获取省级数据
    private void getProvince() {
        // The map is sent empty because the province list needs no parameters.
        Map<String, String> maps = new HashMap<>();

        // Both lists are cleared together to keep their indices aligned; every tap on tvAddress
        // fetches the list again.
        provinceList.clear();
        provinceListId.clear();
        Log.e("获取省份maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/level_first", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取省份===", s);
                try {
                    // The response is expected to be a bare JSON array of objects, each with
                    // area_name and id.
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into text and parsed again as an object.
                        JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                        String area_name = jsonObject.getString("area_name");
                        String id = jsonObject.getString("id");

                        // The field ends up holding the last province parsed, while provinceListId
                        // keeps every bean.
                        provinceBean = new ProvinceBean();
                        provinceBean.setId(id);
                        provinceBean.setArea_name(area_name);
                        provinceList.add(provinceBean.getArea_name());
                        provinceListId.add(provinceBean);
                    }
                    // The picker opens only after the lists are full; an empty array still opens
                    // it, with no options.
                    pvOptionsProvince.show();
                } catch (JSONException e1) {
                    Toast.makeText(PersonalActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }

        });
    }

    //获取市级数据
    private void getProvinceCity(String provinceId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("parent_id", provinceId);

        // Cleared each time a province is chosen, so cities from an earlier province do not
        // remain.
        cityList.clear();
        Log.e("获取城市maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/level_two", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取城市===", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                        String area_name = jsonObject.getString("area_name");
                        String id = jsonObject.getString("id");

                        cityBean = new CityBean();
                        cityBean.setArea_name(area_name);
                        cityBean.setId(id);
                        // pvOptionsCity reads cityName from this list by the selected index.
                        cityList.add(cityBean.getArea_name());
                    }
                    // As with provinces, a parse failure shows a toast and leaves the city picker
                    // closed.
                    pvOptionsCity.show();
                } catch (JSONException e1) {
                    Toast.makeText(PersonalActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }

        });
    }

    //修改个人资料
    private void submit() {
        String uid = new LocalData().GetStringData(this, "0");
        // Object values let the same upload call carry plain strings here and File objects in
        // onActivityResult.
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);
        // The image fields send the names returned by the image uploads, each of which stays empty
        // unless its upload succeeded.
        maps.put("head", file1Name);
        maps.put("nickname", etNickName.getText().toString());
        // Maps the sex text to the code 1 or 2; any other text leaves sex out of the request
        // entirely.
        if (tvSex.getText().toString().equals("男")) {
            maps.put("sex", "1");
        } else if (tvSex.getText().toString().equals("女")) {
            maps.put("sex", "2");
        }
        maps.put("birthday", tvBirthday.getText().toString());
        maps.put("describe", etIntroduce.getText().toString());
        maps.put("idone", file1Name2);
        maps.put("idtwo", file1Name3);
        // Sends the displayed address text, which is either the server's city or the province and
        // city names joined by the picker.
        maps.put("city", tvAddress.getText().toString());
        maps.put("address", etAddressDetal.getText().toString());
        maps.put("name", etName.getText().toString());
        maps.put("id_no", etID.getText().toString());
        maps.put("tel", etOpenPhone.getText().toString());

        // Only the keys are logged, not the values.
        Log.e("修改个人资料maps===", String.valueOf(maps.keySet()));
        HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/modify", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("修改个人资料===", s);
                JSONObject jsonObject;
                try {
                    // An unparseable response returns silently and leaves the screen open.
                    jsonObject = new JSONObject(s);
                } catch (JSONException e1) {
                    return;
                }
                try {
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // On success the server's data text is shown as the message, and the
                        // screen closes.
                        Toast.makeText(PersonalActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        PersonalActivity.this.finish();
                    } else {
                        Toast.makeText(PersonalActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(PersonalActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

        });
    }

    //头像
    private void pic(final int where) {
        // The sheet has three items: preview, camera and album. where is passed to forResult as
        // the request code, so onActivityResult knows which image slot the result fills.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(PersonalActivity.this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The preview starts at index 0 of the list from the last profile
                                // load, so it does not include an image picked and uploaded in
                                // this session.
                                if (where == 111) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList1);
                                } else if (where == 222) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList2);
                                } else if (where == 333) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList3);
                                }
                            }
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera capture is cropped at a 1:1 starting ratio with
                                // free-style cropping enabled, then compressed into /PET/Record
                                // under external storage; images under 100 KB are left
                                // uncompressed.
                                PictureSelector.create(PersonalActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)// values x y 比例
                                        .compress(true)
                                        .compressSavePath(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/PET/Record")// 压缩图片保存地址
                                        .cropCompressQuality(90)// 裁剪压缩质量
                                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                        .isDragFrame(true)
                                        .freeStyleCropEnabled(true)
                                        .forResult(where);
                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Single selection with a maximum of one image, so the result
                                // holds at most one entry; cropping and compression match the
                                // camera path.
                                PictureSelector.create(PersonalActivity.this)
                                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .maxSelectNum(1)// 最大图片选择数量 int
                                        .minSelectNum(0)// 最小选择数量 int
                                        .imageSpanCount(3)// 每行显示个数 int
                                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                        .previewImage(true)// 是否可预览图片
                                        .previewVideo(false)// 是否可预览视频
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(false)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                        .setOutputCameraPath("/PET/App")// 自定义拍照保存路径
                                        .compress(true)// 是否压缩
                                        .compressSavePath(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/PET/Record")// 压缩图片保存地址
                                        .cropCompressQuality(90)// 裁剪压缩质量 int
                                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .isGif(false)// 是否显示gif图片
                                        .openClickSound(false)// 是否开启点击声音 true or false
                                        .previewEggs(true)// 预览时是否增强左右滑动图片体验
                                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                        .freeStyleCropEnabled(true)
                                        .forResult(where);//结果回调onActivityResult code
                            }
                        });
        actionSheetDialog.show();
    }

    /**
     * Same as pic but without the album item, so the ID images can only be replaced with a new
     * photo.
     */
    private void pic1(final int where) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(PersonalActivity.this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (where == 111) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList1);
                                } else if (where == 222) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList2);
                                } else if (where == 333) {
                                    PictureSelector.create(PersonalActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, picList3);
                                }
                            }
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                PictureSelector.create(PersonalActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)// values x y 比例
                                        .compress(true)
                                        .compressSavePath(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/PET/Record")// 压缩图片保存地址
                                        .cropCompressQuality(90)// 裁剪压缩质量
                                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                        .isDragFrame(true)
                                        .freeStyleCropEnabled(true)
                                        .forResult(where);
                            }
                        });
        // The sheet is cancellable but stays open on touches outside it.
        actionSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The cropped copy is preferred, and the original path is used when the crop
                    // path is empty.
                    if (selectList.get(0).getCutPath().isEmpty()) {
                        file = new File(selectList.get(0).getPath());
                    } else {
                        file = new File(selectList.get(0).getCutPath());// 裁剪后路径
                    }
                    Map<String, Object> maps = new HashMap<>();
                    // The file is sent under the key image. On success the returned data becomes
                    // file1Name, and the local file, not the server copy, is shown in ivHead.
                    maps.put("image", file);
                    Log.e("上传头像maps===", String.valueOf(maps));
                    HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("上传头像===", s);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e1) {
                                return;
                            }
                            try {
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    file1Name = jsonObject.getString("data");
                                    // ivHead changes only after the upload succeeds, so a failed
                                    // upload leaves the old head on screen and file1Name
                                    // unchanged.
                                    Glide.with(PersonalActivity.this).load(file).into(ivHead);
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onError(NetException e) {
                            // A network error leaves file1Name as it was, so submit sends the
                            // previous value.
                            Toast.makeText(PersonalActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }

                    });

                    break;

                // Same flow as 111, but for ivPositive, storing the returned name in file1Name2.
                case 222:
                    // 图片选择
                    selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.get(0).getCutPath().isEmpty()) {
                        file2 = new File(selectList2.get(0).getPath());
                    } else {
                        file2 = new File(selectList2.get(0).getCutPath());// 裁剪后路径
                    }
                    Map<String, Object> maps2 = new HashMap<>();
                    maps2.put("image", file2);
                    Log.e("上传身份证1maps===", String.valueOf(maps2));
                    HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps2, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("上传身份证1===", s);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e1) {
                                return;
                            }
                            try {
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    file1Name2 = jsonObject.getString("data");
                                    // Updated only on a successful upload, as with ivHead.
                                    Glide.with(PersonalActivity.this).load(file2).into(ivPositive);
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onError(NetException e) {
                            Toast.makeText(PersonalActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }

                    });

                    break;

                // Same flow as 111, but for ivOpposite, storing the returned name in file1Name3.
                case 333:
                    // 图片选择
                    selectList3 = PictureSelector.obtainMultipleResult(data);
                    if (selectList3.get(0).getCutPath().isEmpty()) {
                        file3 = new File(selectList3.get(0).getPath());
                    } else {
                        file3 = new File(selectList3.get(0).getCutPath());// 裁剪后路径
                    }
                    Map<String, Object> maps3 = new HashMap<>();
                    maps3.put("image", file3);
                    Log.e("上传身份证2maps===", String.valueOf(maps3));
                    HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps3, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("上传身份证2===", s);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e1) {
                                return;
                            }
                            try {
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    file1Name3 = jsonObject.getString("data");
                                    // Updated only on a successful upload, as with ivHead.
                                    Glide.with(PersonalActivity.this).load(file3).into(ivOpposite);
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onError(NetException e) {
                            // A network error leaves file1Name3 as it was.
                            Toast.makeText(PersonalActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }

                    });

                    break;
            }
        }
    }
}
