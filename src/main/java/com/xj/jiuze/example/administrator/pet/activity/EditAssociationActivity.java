/*
 * Lets a logged-in user view and edit an association profile made of sections whose titles come
 * from the society_info response and are chosen from a popup. On start it loads those sections and
 * the user's personal header, caches each section's fields, and shows one panel at a time. Each
 * panel's confirm button posts its section to association_editor with a numeric type. Cover images
 * go from an action sheet through the picture selector, onActivityResult, upPic and upData4, using
 * request codes 1 to 6 for new covers and 11 to 66 for replacements. Cascading pickers fill two
 * addresses, and AddPersonAdapter adds or removes group members.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.AddPersonInfo;
import com.xj.jiuze.example.administrator.pet.info.AreaBean;
import com.xj.jiuze.example.administrator.pet.info.CityBean;
import com.xj.jiuze.example.administrator.pet.info.ProvinceBean;
import com.xj.jiuze.example.administrator.pet.util.ActionSheetDialog;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.ListViewForScrollView;

import java.io.File;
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
 * Extends BaseActivity, whose initView, initData and setListener hooks are left empty here, so all
 * setup happens in onCreate and the views come from ButterKnife bindings below.
 */
public class EditAssociationActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvScNumber)
    TextView tvScNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGzNum)
    TextView tvGzNum;
    @BindView(R.id.tvFsNum)
    TextView tvFsNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.etCWXZ)
    EditText etCWXZ;
    @BindView(R.id.etLYXY)
    EditText etLYXY;
    @BindView(R.id.llXZXY)
    LinearLayout llXZXY;
    @BindView(R.id.etTTName)
    EditText etTTName;
    @BindView(R.id.etTTNum)
    EditText etTTNum;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @BindView(R.id.llTTXX)
    LinearLayout llTTXX;
    @BindView(R.id.tvSureTT)
    TextView tvSureTT;
    @BindView(R.id.etWZName)
    EditText etWZName;
    @BindView(R.id.etWZNum)
    EditText etWZNum;
    @BindView(R.id.tvWZProvince)
    TextView tvWZProvince;
    @BindView(R.id.tvWZCity)
    TextView tvWZCity;
    @BindView(R.id.tvWZArea)
    TextView tvWZArea;
    @BindView(R.id.llWZAddress)
    LinearLayout llWZAddress;
    @BindView(R.id.etWZDetailAddress)
    EditText etWZDetailAddress;
    @BindView(R.id.llWZJSD)
    LinearLayout llWZJSD;
    @BindView(R.id.tvSureWZ)
    TextView tvSureWZ;
    @BindView(R.id.tvChange1)
    TextView tvChange1;
    @BindView(R.id.tvDel1)
    TextView tvDel1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvChange2)
    TextView tvChange2;
    @BindView(R.id.tvDel2)
    TextView tvDel2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvChange3)
    TextView tvChange3;
    @BindView(R.id.tvDel3)
    TextView tvDel3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tvChange4)
    TextView tvChange4;
    @BindView(R.id.tvDel4)
    TextView tvDel4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tvChange5)
    TextView tvChange5;
    @BindView(R.id.tvDel5)
    TextView tvDel5;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tvChange6)
    TextView tvChange6;
    @BindView(R.id.tvDel6)
    TextView tvDel6;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.llFM)
    LinearLayout llFM;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSure5)
    TextView tvSure5;
    @BindView(R.id.llJDCG)
    LinearLayout llJDCG;
    @BindView(R.id.etTtbjContent)
    EditText etTtbjContent;
    @BindView(R.id.tvSure6)
    TextView tvSure6;
    @BindView(R.id.llTTBJ)
    LinearLayout llTTBJ;
    @BindView(R.id.lvPerson)
    ListViewForScrollView lvPerson;
    @BindView(R.id.llTTRY)
    LinearLayout llTTRY;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.cc)
    TextView cc;
    @BindView(R.id.c)
    TextView c;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.s)
    TextView s;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.q)
    TextView q;
    @BindView(R.id.tvSure4)
    TextView tvSure4;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    private LoadingDialog loadingDialog;
    /**
     * User id read from LocalData in onCreate and sent as uid with the society, profile, cover and
     * edit requests; the adapter's add request reads this field too.
     */
    String uid;
    /**
     * Picture selector theme set in onCreate; only the large-image preview in addFm applies it.
     */
    private int themeId;
    /**
     * Holds the profile background from the personal response as a single LocalMedia, cleared and
     * refilled each time a background is loaded.
     */
    private List<LocalMedia> picList1 = new ArrayList<>();
    private List<LocalMedia> picList2 = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    String file1Name = "";
    /**
     * mList1 to mList6 each hold at most one LocalMedia whose path is that slot's server
     * cover_image URL; they are cleared and refilled whenever society info is parsed, and the 查看大图
     * item in addFm previews them.
     */
    private List<LocalMedia> mList1 = new ArrayList<>();
    /**
     * mSelectList1 to mSelectList6 receive the picker result in onActivityResult; only the first
     * entry is ever read.
     */
    private List<LocalMedia> mSelectList1 = new ArrayList<>();
    /**
     * file1Name1 to file1Name6 hold the stored name that add_oss returns after an upload; upData4
     * sends it as the image of that slot's cover.
     */
    String file1Name1 = "";
    /**
     * file1 to file6 hold the local file chosen for a slot: the cropped copy when cropping
     * produced one, otherwise the original.
     */
    File file1;
    File file;

    private List<LocalMedia> mList2 = new ArrayList<>();
    private List<LocalMedia> mSelectList2 = new ArrayList<>();
    String file1Name2 = "";
    File file2;

    private List<LocalMedia> mList3 = new ArrayList<>();
    private List<LocalMedia> mSelectList3 = new ArrayList<>();
    String file1Name3 = "";
    File file3;

    private List<LocalMedia> mList4 = new ArrayList<>();
    private List<LocalMedia> mSelectList4 = new ArrayList<>();
    String file1Name4 = "";
    File file4;

    private List<LocalMedia> mList5 = new ArrayList<>();
    private List<LocalMedia> mSelectList5 = new ArrayList<>();
    String file1Name5 = "";
    File file5;
    private List<LocalMedia> mList6 = new ArrayList<>();
    private List<LocalMedia> mSelectList6 = new ArrayList<>();
    String file1Name6 = "";
    File file6;
    private LinearLayout layout;
    private ListView listView;

    private PopupWindow choicePopupWindow;


    private String[] mtitle;
    private String mjdImageName;

    private String mCwxz = "";
    private String mLyxy = "";

    private String mttName = "";
    private String mttTel = "";
    private String mttCountry = "";
    private String mttProvince = "";
    private String mttCity = "";
    private String mttArea = "";
    private String mttAddress = "";

    private String mwzName = "";
    private String mwzTel = "";
    private String mwzCountry = "";
    private String mwzProvince = "";
    private String mwzCity = "";
    private String mwzArea = "";
    private String mwzAddress = "";

    private String mjdimage = "";
    private String mjdContent = "";

    private String mTtInfoContent = "";


    /**
     * Cover image URLs read from cover_image and drawn into iv1 to iv6 by Glide.
     */
    private String fmIV1 = "";
    private String fmIV2 = "";
    private String fmIV3 = "";
    private String fmIV4 = "";
    private String fmIV5 = "";
    private String fmIV6 = "";

    /**
     * Cover image names read from the image key. An empty value means the slot has no known cover,
     * so its delete button only shows a toast; del empties it again after a successful delete.
     */
    private String fmIVName1 = "";
    private String fmIVName2 = "";
    private String fmIVName3 = "";
    private String fmIVName4 = "";
    private String fmIVName5 = "";
    private String fmIVName6 = "";

    /**
     * Cover record ids; del sends the slot's id as id, and a replacement upload sends it to
     * upData4 as coverid.
     */
    private String fmid1 = "";
    private String fmid2 = "";
    private String fmid3 = "";
    private String fmid4 = "";
    private String fmid5 = "";
    private String fmid6 = "";

    private boolean fm1 = false;

    private boolean fm2 = false;
    private boolean fm3 = false;
    private boolean fm4 = false;
    private boolean fm5 = false;
    private boolean fm6 = false;


    /**
     * Pickers for the group-info address shown in tvProvince, tvCity and tvArea. Each is built
     * once in choice and shown only after the request for its level has refilled its list.
     */
    private OptionsPickerView pvOptionsProvince;
    private OptionsPickerView pvOptionsCity;
    private OptionsPickerView pvOptionsArea;
    /**
     * provinceList holds display names and provinceListId the beans in the same order, so the
     * index a picker returns selects both the name and the id; the city lists keep the same
     * pairing.
     */
    private List<String> provinceList = new ArrayList<>();
    private ProvinceBean provinceBean;
    List<ProvinceBean> provinceListId = new ArrayList<>();
    private CityBean cityBean;
    List<CityBean> cityListId = new ArrayList<>();
    private AreaBean areaBean;


    /**
     * Same roles as the fields above for the supply-point address shown in tvWZProvince, tvWZCity
     * and tvWZArea.
     */
    private OptionsPickerView pvOptionsProvince2;
    private OptionsPickerView pvOptionsCity2;
    private OptionsPickerView pvOptionsArea2;
    private List<String> provinceList2 = new ArrayList<>();
    private ProvinceBean provinceBean2;
    List<ProvinceBean> provinceListId2 = new ArrayList<>();
    private CityBean cityBean2;
    List<CityBean> cityListId2 = new ArrayList<>();
    private AreaBean areaBean2;


    /**
     * City and area name lists given to the pickers in choice; they are only cleared and refilled
     * in place, never reassigned, so the objects the pickers received are the ones that get
     * filled.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private List<String> cityList2 = new ArrayList<>();
    private List<String> areaList2 = new ArrayList<>();

    /**
     * Last picked names and ids for the group-info address; provinceId and cityId become the
     * parent_id of the next level's request.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String provinceId = "";
    private String cityId = "";

    /**
     * Last picked names and ids for the supply-point address, used the same way.
     */
    private String provinceName2 = "";
    private String cityName2 = "";
    private String areaName2 = "";
    private String provinceId2 = "";
    private String cityId2 = "";

    /**
     * Adapter for lvPerson, created in onCreate and handed addList each time the handler receives
     * message 1.
     */
    AddPersonAdapter addPersonAdapter;
    AddPersonInfo addPersonInfo;
    /**
     * Member rows for lvPerson, filled either from the personnel section of society info or from a
     * search response.
     */
    List<AddPersonInfo> addList = new ArrayList<>();

    /**
     * Set to true once a search response arrives and back to false when getInformation2 parses a
     * non-empty personnel section; the adapter reads it to choose the delete endpoint and whether
     * a row is removed after success.
     */
    private boolean search = false;


    /**
     * Message 1 is sent only after addList has been filled, so the list reaches the screen once,
     * after parsing, rather than row by row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // add stores the addList reference itself, so the adapter draws exactly what
                    // addList holds when it next binds rows.
                    addPersonAdapter.add(addList);
                    addPersonAdapter.notifyDataSetChanged();
                    Log.e("lists.size", addList.size()+"个");
                    break;
            }
        }
    };

    /**
     * The order is needed: views are bound before requests whose callbacks write to them, and
     * loadingDialog exists before getInformation checks it. addList and the adapter are created
     * after the requests start; the callbacks read the addList field when they run, so they fill
     * this new list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_association);
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        // The dialog is only created here; getInformation is what shows it.
        loadingDialog = LoadingDialog.showDialog(this);
        // Reads uid from LocalData with the argument "0", the same call that search and the
        // adapter make.
        uid = new LocalData().GetStringData(this, "0");
        getInformation();
        choice();
        addList = new ArrayList<>();
        addPersonAdapter = new AddPersonAdapter(this, addList);
        lvPerson.setAdapter(addPersonAdapter);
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
     * Builds the six option pickers once. A province pick records its name and id, writes the
     * TextView and asks getProvinceCity for that province's cities, whose response opens the city
     * picker; a city pick does the same through getArea and the area picker; an area pick only
     * sets text. The where argument "1" or "2" keeps the group-info and supply-point cascades
     * apart.
     */
    private void choice() {
        pvOptionsProvince = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes provinceList and provinceListId together because getProvince
                // appends to both in the same order; picking the third name gives options1 = 2 and
                // provinceListId.get(2) is that name's bean.
                provinceName = provinceList.get(options1);
                provinceId = provinceListId.get(options1).getId();
                tvProvince.setText(provinceName);
                // The city picker opens only from getProvinceCity's success callback, after
                // cityList has been refilled.
                getProvinceCity(provinceId, "1");
            }
        })
                .setTitleText("选择省")
                .build();
        // setPicker receives the same list object that getProvince later clears and refills before
        // calling show.
        pvOptionsProvince.setPicker(provinceList);

        pvOptionsCity = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                cityName = cityList.get(options1);
                cityId = cityListId.get(options1).getId();
                tvCity.setText(cityName);
                getArea(cityId, "1");
            }
        })
                .setTitleText("选择市")
                .build();
        pvOptionsCity.setPicker(cityList);

        pvOptionsArea = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // No area id is kept; only the name is shown and later posted as area by upData2.
                areaName = areaList.get(options1);
                tvArea.setText(areaName);
            }
        })
                .setTitleText("选择区")
                .build();
        pvOptionsArea.setPicker(areaList);

        // Mirrors the first set for the supply-point address and passes "2", so responses fill the
        // lists ending in 2 and open the pickers ending in 2.
        pvOptionsProvince2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                provinceName2 = provinceList2.get(options1);
                provinceId2 = provinceListId2.get(options1).getId();
                tvWZProvince.setText(provinceName2);
                getProvinceCity(provinceId2, "2");
            }
        })
                .setTitleText("选择省")
                .build();
        pvOptionsProvince2.setPicker(provinceList2);

        pvOptionsCity2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                cityName2 = cityList2.get(options1);
                cityId2 = cityListId2.get(options1).getId();
                tvWZCity.setText(cityName2);
                getArea(cityId2, "2");
            }
        })
                .setTitleText("选择市")
                .build();
        pvOptionsCity2.setPicker(cityList2);

        pvOptionsArea2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                areaName2 = areaList2.get(options1);
                tvWZArea.setText(areaName2);
            }
        })
                .setTitleText("选择区")
                .build();
        pvOptionsArea2.setPicker(areaList2);
    }

    /**
     * Sends two requests: society_info, whose sections fill the cached fields, cover slots and
     * member list, and personal, whose profile fills the header. Only the society request shows
     * and hides loadingDialog; the profile request runs without it. The two callbacks touch
     * separate fields and views.
     */
    private void getInformation() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        Log.e("协会信息maps===", String.valueOf(maps));
        // The response holds status and data, where data is an array of sections, each with a name
        // and a content string.
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/society_info", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A false status shows the server's reason. A missing key throws at the first
                    // getString, so the loop stops there and the remaining sections keep their
                    // previous values.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        // mtitle gets one entry per section in server order, including sections
                        // with empty content, and becomes the popup list; rlType ignores taps
                        // until it is set.
                        mtitle = new String[jsonArray.length()];

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String name = jsonObject2.getString("name");
                            String content = jsonObject2.getString("content");
                            mtitle[i] = name;
                            // Content that is empty or the text "[]" leaves that section's cached
                            // values as they were, which on first load are empty strings.
                            if (content == null || content.equals("") || content.equals("[]")) {

                            } else {
                                // The section name decides how content is parsed: most sections
                                // are a JSON object string, while covers and personnel are arrays.
                                // Names not matched here still appear in the popup but cache
                                // nothing.
                                if (name.equals("宠物须知和领养协议")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mCwxz = jsonObject1.getString("pets_notice");
                                    mLyxy = jsonObject1.getString("adopt_agreement");
                                } else if (name.equals("团体信息")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mttName = jsonObject1.getString("name");
                                    mttTel = jsonObject1.getString("tel");
                                    mttCountry = jsonObject1.getString("country");
                                    mttProvince = jsonObject1.getString("province");
                                    mttCity = jsonObject1.getString("city");
                                    mttArea = jsonObject1.getString("area");
                                    mttAddress = jsonObject1.getString("addr");
                                } else if (name.equals("物资寄送点")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mwzName = jsonObject1.getString("name");
                                    mwzTel = jsonObject1.getString("tel");
                                    mwzCountry = jsonObject1.getString("country");
                                    mwzProvince = jsonObject1.getString("province");
                                    mwzCity = jsonObject1.getString("city");
                                    mwzArea = jsonObject1.getString("area");
                                    mwzAddress = jsonObject1.getString("addr");
                                } else if (name.equals("基地参观日")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mjdContent = jsonObject1.getString("content");
                                    // The visit-day and introduction texts go straight into their
                                    // EditTexts, unlike the object sections above, which wait for
                                    // the popup.
                                    etContent.setText(mjdContent);
                                } else if (name.equals("救助团体简介")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mTtInfoContent = jsonObject1.getString("content");
                                    etTtbjContent.setText(mTtInfoContent);
                                } else if (name.equals("团体封面")) {
                                    // Covers arrive as an array of objects, each tagged by
                                    // typename with the slot it fills.
                                    String mycontent = jsonObject2.getString("content");
                                    if (mycontent == null || mycontent.equals("") || mycontent.equals("[]")) {

                                    } else {
                                        JSONArray jsonArray1 = new JSONArray(mycontent);
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject object = new JSONObject(String.valueOf(jsonArray1.get(j)));
                                            String typeName = object.getString("typename");
                                            // typename selects the slot: 救助团体 is 1, 基地参观日 2, 物资寄送点
                                            // 3, 团体人员 4, 招募志愿者 5 and 账目明细表 6; upData4 sends the
                                            // same names back for the same slots.
                                            if (typeName.equals("救助团体")) {
                                                fmIVName1 = object.getString("image");
                                                fmIV1 = object.getString("cover_image");
                                                fmid1 = object.getString("id");
                                                // Glide draws the server image, and mList1 is
                                                // rebuilt with that URL so the preview item shows
                                                // the current cover.
                                                Glide.with(EditAssociationActivity.this).load(fmIV1).into(iv1);
                                                mList1.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV1);
                                                mList1.add(localMedia);
                                                fm1 = true;
                                                // A slot with a cover has its image disabled so that
                                                // a tap does not start a new-cover upload; the cover
                                                // is replaced through tvChange or removed through
                                                // tvDel instead.
                                                iv1.setEnabled(false);
                                            } else if (typeName.equals("基地参观日")) {
                                                fmIVName2 = object.getString("image");
                                                fmIV2 = object.getString("cover_image");
                                                fmid2 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV2).into(iv2);
                                                mList2.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV2);
                                                mList2.add(localMedia);
                                                fm2 = true;
                                                iv2.setEnabled(false);
                                            } else if (typeName.equals("物资寄送点")) {
                                                fmIVName3 = object.getString("image");
                                                fmIV3 = object.getString("cover_image");
                                                fmid3 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV3).into(iv3);
                                                mList3.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV3);
                                                mList3.add(localMedia);
                                                fm3 = true;
                                                iv3.setEnabled(false);
                                            } else if (typeName.equals("团体人员")) {
                                                fmIVName4 = object.getString("image");
                                                fmIV4 = object.getString("cover_image");
                                                fmid4 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV4).into(iv4);
                                                mList4.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV4);
                                                mList4.add(localMedia);
                                                fm4 = true;
                                                iv4.setEnabled(false);
                                            } else if (typeName.equals("招募志愿者")) {
                                                fmIVName5 = object.getString("image");
                                                fmIV5 = object.getString("cover_image");
                                                fmid5 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV5).into(iv5);
                                                mList5.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV5);
                                                mList5.add(localMedia);
                                                fm5 = true;
                                                iv5.setEnabled(false);
                                            } else if (typeName.equals("账目明细表")) {
                                                fmIVName6 = object.getString("image");
                                                fmIV6 = object.getString("cover_image");
                                                fmid6 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV6).into(iv6);
                                                mList6.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV6);
                                                mList6.add(localMedia);
                                                fm6 = true;
                                                iv6.setEnabled(false);
                                            }
                                        }
                                    }
                                } else if (name.equals("团体人员")) {
                                    String mycontent = jsonObject2.getString("content");
                                    if (mycontent == null || mycontent.equals("") || mycontent.equals("[]")) {

                                    } else {
                                        JSONArray jsonArray2 = new JSONArray(mycontent);
                                        for (int i1 = 0; i1 < jsonArray2.length(); i1++) {
                                            JSONObject mObject = (JSONObject) jsonArray2.get(i1);
                                            String mynickname = mObject.getString("nickname");
                                            String myid = mObject.getString("id");
                                            String myhead = mObject.getString("head");
                                            String myname = mObject.getString("name");
                                            String mytel = mObject.getString("account");
                                            // Everyone in this section gets is_exist "1", so each
                                            // row shows a delete button; the account key supplies
                                            // the phone number the adapter masks.
                                            String myis_exist = "1";
                                            addPersonInfo = new AddPersonInfo();
                                            addPersonInfo.setNickname(mynickname);
                                            addPersonInfo.setId(myid);
                                            addPersonInfo.setHead(myhead);
                                            addPersonInfo.setName(myname);
                                            addPersonInfo.setTel(mytel);
                                            addPersonInfo.setIs_exist(myis_exist);
                                            // Rows are appended without clearing addList first;
                                            // getInformation2 is the path that clears before
                                            // refilling.
                                            addList.add(addPersonInfo);
                                        }
                                        // Sent once, after the whole array is parsed, so the
                                        // adapter refreshes once.
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                // On failure only the dialog is closed; mtitle stays null, so the type row keeps
                // ignoring taps.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The profile request goes out right after the society request without waiting for it, and
        // it never touches loadingDialog.
        Map<String, String> maps2 = new HashMap<>();
        maps2.put("uid", uid);
        Log.e("获取个人信息maps===", String.valueOf(maps2));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/personal", maps2, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人信息===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String head = jsonObject1.getString("head");
                        String nickname = jsonObject1.getString("nickname");
                        String attention = jsonObject1.getString("attention");
                        String fans = jsonObject1.getString("fans");
                        String pet_number = jsonObject1.getString("pet_number");
                        Glide.with(EditAssociationActivity.this).load(head).into(ivHead);
                        tvScNumber.setText(pet_number);
                        tvName.setText(nickname);
                        tvGzNum.setText(attention);
                        tvFsNum.setText(fans + "");

                        String background = jsonObject1.getString("background");
                        // org.json's getString turns a JSON null into the text "null", which is
                        // why that text is tested; in that case ivTop and picList1 keep whatever
                        // they had.
                        if (background == null || background.equals("null")) {

                        } else {
                            Glide.with(EditAssociationActivity.this).load(background).into(ivTop);
                            picList1.clear();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(background);
                            picList1.add(localMedia);
                        }
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the header keeps its layout values.
            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * One handler for every bound click. Taps on iv1 to iv6 pass codes "1" to "6" to addFm to add
     * a cover to an empty slot, tvChange taps pass "11" to "66" to replace one, tvDel taps call
     * del with "1" to "6" once a cover name is known, and each confirm button checks its panel and
     * posts it.
     */
    @OnClick({R.id.rlType, R.id.tvSure, R.id.tvSureTT, R.id.tvSureWZ, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5,
            R.id.iv6,R.id.ivBack,R.id.llAddress,R.id.llWZAddress,R.id.tvChange1,R.id.tvDel1,R.id.tvChange2,R.id.tvDel2,
            R.id.tvChange3,R.id.tvDel3,R.id.tvChange4,R.id.tvDel4,R.id.tvChange5,R.id.tvDel5,R.id.tvChange6,R.id.tvDel6,
            R.id.tvSure4,R.id.tvSure5,R.id.tvSure6,R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Blank or whitespace-only input is refused before any request; search itself
                // sends the untrimmed text.
                if (etSearch.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请先输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    search();
                }
                break;
            case R.id.tvSure4:
                finish();
                break;
            // The argument chooses the cascade: "1" for the group-info address, "2" for the
            // supply-point address.
            case R.id.llAddress:
                getProvince("1");
                break;
            case R.id.llWZAddress:
                getProvince("2");
                break;
            case R.id.tvChange1:
                addFm("11");
                break;
            case R.id.tvDel1:
                // fmIVName1 stays empty until a slot-1 cover loads and becomes empty again after
                // del succeeds; in both cases the tap only shows a toast.
                if (fmIVName1.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("1");
                }
                break;
            case R.id.tvChange2:
                addFm("22");
                break;
            case R.id.tvDel2:
                if (fmIVName2.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("2");
                }
                break;
            case R.id.tvChange3:
                addFm("33");
                break;
            case R.id.tvDel3:
                if (fmIVName3.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("3");
                }
                break;
            case R.id.tvChange4:
                addFm("44");
                break;
            case R.id.tvDel4:
                if (fmIVName4.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("4");
                }
                break;
            case R.id.tvChange5:
                addFm("55");
                break;
            case R.id.tvDel5:
                if (fmIVName5.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("5");
                }
                break;
            case R.id.tvChange6:
                addFm("66");
                break;
            case R.id.tvDel6:
                if (fmIVName6.equals("")){
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }else {
                    del("6");
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlType:
                // mtitle is null until society info has loaded with a true status, so before that
                // the type row does nothing.
                if (mtitle != null) {
                    showPopupWindow();
                }
                break;
            case R.id.tvSure:
                // The notice must be filled first, then the agreement; upData runs only when both
                // are non-blank after trimming.
                if (etCWXZ.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请填写宠物信息", Toast.LENGTH_SHORT).show();
                } else {
                    if (etLYXY.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请填写领养须知", Toast.LENGTH_SHORT).show();
                    } else {
                        //编辑协会信息接口(宠物须知和领养协议)
                        upData();
                    }
                }
                break;
            case R.id.tvSureTT:
                //编辑协会信息接口(团体信息)
                upData2();
                break;
            case R.id.tvSureWZ:
                //编辑协会信息接口(物资寄送点)
                upData3();
                break;
            case R.id.tvSure5:
                //编辑协会信息接口(基地参观日)
                if (etContent.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入基地参观日介绍", Toast.LENGTH_SHORT).show();
                }else {
                    upData5();
                }
                break;
            case R.id.tvSure6:
                //编辑协会信息接口(救助团体简介)
                if (etTtbjContent.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入团体介绍", Toast.LENGTH_SHORT).show();
                }else {
                    upData6();
                }
                break;
            // The images are disabled while their slot holds a cover, so these taps reach addFm
            // only for empty slots or after a delete.
            case R.id.iv1:
                addFm("1");
                break;
            case R.id.iv2:
                addFm("2");
                break;
            case R.id.iv3:
                addFm("3");
                break;
            case R.id.iv4:
                addFm("4");
                break;
            case R.id.iv5:
                addFm("5");
                break;
            case R.id.iv6:
                addFm("6");
                break;
        }
    }

    /**
     * Clears addList immediately, then posts the raw search text with uid. On success it sets
     * search before parsing, rebuilds addList from the server rows with their own is_exist values
     * and sends message 1. The clear itself is not followed by a redraw; lvPerson is redrawn only
     * when message 1 is handled.
     */
    private void search() {
        addList.clear();
        Map<String, String> maps = new HashMap<>();
        String uid = new LocalData().GetStringData(this, "0");
        maps.put("search", etSearch.getText().toString());
        maps.put("uid", uid);
        Log.e("搜索人员maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/search_staff", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("搜索人员===", s);
                // search is set before the status check, so even a response with a false status
                // switches the adapter to its search-mode endpoints.
                search=true;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject mObject = (JSONObject) jsonArray.get(i);
                            String nickname = mObject.getString("nickname");
                            String id = mObject.getString("id");
                            String head = mObject.getString("head");
                            String name = mObject.getString("name");
                            String tel = mObject.getString("tel");
                            // Unlike the saved member list, is_exist comes from the server here:
                            // "1" gives the row a delete button and "0" an add button.
                            String is_exist = mObject.getString("is_exist");
                            addPersonInfo = new AddPersonInfo();
                            addPersonInfo.setNickname(nickname);
                            addPersonInfo.setId(id);
                            addPersonInfo.setHead(head);
                            addPersonInfo.setName(name);
                            addPersonInfo.setTel(tel);
                            addPersonInfo.setIs_exist(is_exist+"");
                            addList.add(addPersonInfo);
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(NetException e) {
                // A network failure only shows a toast, and addList stays as the clear at the top
                // left it.
                Toast.makeText(EditAssociationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes a cover through del_cover using the slot's record id; onViewClicked calls it only
     * with "1" to "6". On success it shows the server's message, restores the add placeholder,
     * re-enables the image for a fresh upload and empties fmIVName so the delete button reports no
     * image. fmid and mList keep their values.
     */
    private void del(final String slot) {
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        // A slot outside "1" to "6" sends the request without an id.
        if (slot.equals("1")) {
            maps.put("id", fmid1);
        }else if (slot.equals("2")) {
            maps.put("id", fmid2);
        }else if (slot.equals("3")) {
            maps.put("id", fmid3);
        }else if (slot.equals("4")) {
            maps.put("id", fmid4);
        }else if (slot.equals("5")) {
            maps.put("id", fmid5);
        }else if (slot.equals("6")) {
            maps.put("id", fmid6);
        }
        Log.e("删除封面maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/del_cover", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("删除封面===", s);
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if (jsonObject.getBoolean("status")){
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, data, Toast.LENGTH_SHORT).show();
                        // The two-digit codes are also accepted here, so each slot's reset runs
                        // for either form of its code.
                        if (slot.equals("1") || slot.equals("11")){
                            iv1.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv1.setEnabled(true);
                            fmIVName1 = "";
                        }else if (slot.equals("2") || slot.equals("22")){
                            iv2.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv2.setEnabled(true);
                            fmIVName2 = "";
                        }else if (slot.equals("3") || slot.equals("33")){
                            iv3.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv3.setEnabled(true);
                            fmIVName3 = "";
                        }else if (slot.equals("4") || slot.equals("44")){
                            iv4.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv4.setEnabled(true);
                            fmIVName4 = "";
                        }else if (slot.equals("5") || slot.equals("55")){
                            iv5.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv5.setEnabled(true);
                            fmIVName5 = "";
                        }else if (slot.equals("6") || slot.equals("66")){
                            iv6.setImageDrawable(getResources().getDrawable(R.mipmap.addpet));
                            iv6.setEnabled(true);
                            fmIVName6 = "";
                        }

                    }else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows an action sheet for one cover slot. s is both the slot and the request code: "1" to
     * "6" mean a new cover and "11" to "66" a replacement. Camera and gallery results come back to
     * onActivityResult as Integer.parseInt(s), so s must be one of these numeric strings. For
     * example, addFm("22") either previews mList2 or returns code 22, which uploads a replacement
     * for slot 2.
     */
    private void addFm(final String s) {
        new ActionSheetDialog(EditAssociationActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(false).
                addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                // Both codes of a slot preview the same server image list,
                                // starting at index 0.
                                if (s.equals("1") || s.equals("11")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList1);
                                } else if (s.equals("2") || s.equals("22")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList2);
                                } else if (s.equals("3") || s.equals("33")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList3);
                                } else if (s.equals("4") || s.equals("44")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList4);
                                } else if (s.equals("5") || s.equals("55")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList5);
                                } else if (s.equals("6") || s.equals("66")) {
                                    PictureSelector.create(EditAssociationActivity.this)
                                            .themeStyle(themeId)
                                            .openExternalPreview(0, mList6);
                                }
                            }
                        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera capture is cropped to a 1:1 frame that can be dragged and
                        // freely resized, then compressed into PET/Record under external storage
                        // before the result returns.
                        PictureSelector.create(EditAssociationActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .compressSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PET/Record")
                                .cropCompressQuality(90)
                                .minimumCompressSize(100)
                                .withAspectRatio(1, 1)
                                .isDragFrame(true)
                                .freeStyleCropEnabled(true)
                                .forResult(Integer.parseInt(s));
                    }
                }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Gray,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The gallery allows one image in single-selection mode, with no camera
                        // tile, and applies the same crop ratio and compression as the camera
                        // item.
                        PictureSelector.create(EditAssociationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(0)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .previewVideo(false)
                                .enablePreviewAudio(false) // 是否可播放音频
                                .isCamera(false)
                                .isZoomAnim(true) // 图片列表点击 缩放效果
                                .sizeMultiplier(0.5f)//glide加载图片大小0~1之间
                                .setOutputCameraPath("/PET/App")// 自定义拍照保存路径
                                .compress(true)
                                .compressSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PET/Record")// 自定义压缩存储路径
                                .cropCompressQuality(90)
                                .minimumCompressSize(100)
                                .enableCrop(true)
                                .withAspectRatio(1, 1)
                                .isGif(false)
                                .openClickSound(false)
                                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .isDragFrame(true)
                                .freeStyleCropEnabled(true)
                                .forResult(Integer.parseInt(s));
                    }
                }).show();
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick changes nothing. The request code
     * picks the slot; a replacement code repeats the slot digit, so 44 is slot 4. Only the first
     * selected item is used, and the file then goes to upPic with the same code as a string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mSelectList1 = PictureSelector.obtainMultipleResult(data);
                    // getCutPath is empty when no crop was made, and then the uncropped path is
                    // used; otherwise the cropped copy is uploaded.
                    if (mSelectList1.get(0).getCutPath().isEmpty()) {
                        file1 = new File(mSelectList1.get(0).getPath());
                    } else {
                        file1 = new File(mSelectList1.get(0).getCutPath());
                    }
                    upPic("1", file1);
                    break;
                case 2:
                    mSelectList2 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList2.get(0).getCutPath().isEmpty()) {
                        file2 = new File(mSelectList2.get(0).getPath());
                    } else {
                        file2 = new File(mSelectList2.get(0).getCutPath());
                    }
                    upPic("2", file2);
                    break;
                case 3:
                    mSelectList3 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList3.get(0).getCutPath().isEmpty()) {
                        file3 = new File(mSelectList3.get(0).getPath());
                    } else {
                        file3 = new File(mSelectList3.get(0).getCutPath());
                    }
                    upPic("3", file3);
                    break;
                case 4:
                    mSelectList4 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList4.get(0).getCutPath().isEmpty()) {
                        file4 = new File(mSelectList4.get(0).getPath());
                    } else {
                        file4 = new File(mSelectList4.get(0).getCutPath());
                    }
                    upPic("4", file4);
                    break;
                case 5:
                    mSelectList5 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList5.get(0).getCutPath().isEmpty()) {
                        file5 = new File(mSelectList5.get(0).getPath());
                    } else {
                        file5 = new File(mSelectList5.get(0).getCutPath());
                    }
                    upPic("5", file5);
                    break;
                case 6:
                    mSelectList6 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList6.get(0).getCutPath().isEmpty()) {
                        file6 = new File(mSelectList6.get(0).getPath());
                    } else {
                        file6 = new File(mSelectList6.get(0).getCutPath());
                    }
                    upPic("6", file6);
                    break;

                // Replacement codes use the same list and file fields as their slot and differ
                // only in the code passed to upPic, which upData4 later turns into edit=1.
                case 11:
                    mSelectList1 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList1.get(0).getCutPath().isEmpty()) {
                        file1 = new File(mSelectList1.get(0).getPath());
                    } else {
                        file1 = new File(mSelectList1.get(0).getCutPath());
                    }
                    upPic("11", file1);
                    break;
                case 22:
                    mSelectList2 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList2.get(0).getCutPath().isEmpty()) {
                        file2 = new File(mSelectList2.get(0).getPath());
                    } else {
                        file2 = new File(mSelectList2.get(0).getCutPath());
                    }
                    upPic("22", file2);
                    break;
                case 33:
                    mSelectList3 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList3.get(0).getCutPath().isEmpty()) {
                        file3 = new File(mSelectList3.get(0).getPath());
                    } else {
                        file3 = new File(mSelectList3.get(0).getCutPath());
                    }
                    upPic("33", file3);
                    break;
                case 44:
                    mSelectList4 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList4.get(0).getCutPath().isEmpty()) {
                        file4 = new File(mSelectList4.get(0).getPath());
                    } else {
                        file4 = new File(mSelectList4.get(0).getCutPath());
                    }
                    upPic("44", file4);
                    break;
                case 55:
                    mSelectList5 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList5.get(0).getCutPath().isEmpty()) {
                        file5 = new File(mSelectList5.get(0).getPath());
                    } else {
                        file5 = new File(mSelectList5.get(0).getCutPath());
                    }
                    upPic("55", file5);
                    break;
                case 66:
                    mSelectList6 = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList6.get(0).getCutPath().isEmpty()) {
                        file6 = new File(mSelectList6.get(0).getPath());
                    } else {
                        file6 = new File(mSelectList6.get(0).getCutPath());
                    }
                    upPic("66", file6);
                    break;
            }
        }
    }

    /**
     * Uploads the chosen file to add_oss as the multipart field image. On success the returned
     * data is the stored name, kept in the slot's file1Name field; the local file is drawn into
     * the slot's image, and upData4 with the same code links it as a cover. A response that is not
     * JSON ends the callback silently, and a later JSON failure is swallowed.
     */
    private void upPic(final String slot, final File file) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("image", file);
        Log.e("上传背景maps===", String.valueOf(maps));
        HttpHelper.getInstance().upload("http://203.0.113.10/petapp/index.php?s=/Home/Api/add_oss", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传背景===", s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    return;
                }
                try {
                    // The slot string decides which name field, image and upData4 call are used;
                    // one-digit and two-digit codes of a slot share the same fields.
                    if (jsonObject.getBoolean("status")) {
                        if (slot.equals("1")) {
                            file1Name1 = jsonObject.getString("data");
                            // The local file is drawn rather than a server URL, so the new picture
                            // appears before the cover record is saved; getInformation2 later
                            // redraws it from the server.
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv1);
                            upData4("1");
                        } else if (slot.equals("2")) {
                            file1Name2 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv2);
                            upData4("2");
                        } else if (slot.equals("3")) {
                            file1Name3 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv3);
                            upData4("3");
                        } else if (slot.equals("4")) {
                            file1Name4 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv4);
                            upData4("4");
                        } else if (slot.equals("5")) {
                            file1Name5 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv5);
                            upData4("5");
                        } else if (slot.equals("6")) {
                            file1Name6 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv6);
                            upData4("6");
                        } else if (slot.equals("11")) {
                            file1Name1 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv1);
                            upData4("11");
                        } else if (slot.equals("22")) {
                            file1Name2 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv2);
                            upData4("22");
                        } else if (slot.equals("33")) {
                            file1Name3 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv3);
                            upData4("33");
                        } else if (slot.equals("44")) {
                            file1Name4 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv4);
                            upData4("44");
                        } else if (slot.equals("55")) {
                            file1Name5 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv5);
                            upData4("55");
                        } else if (slot.equals("66")) {
                            file1Name6 = jsonObject.getString("data");
                            Glide.with(EditAssociationActivity.this).load(new File(String.valueOf(file))).into(iv6);
                            upData4("66");
                        }

                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(NetException e) {
                // On a failed upload the slot keeps its previous image and name, and upData4 is
                // not called.
                Toast.makeText(EditAssociationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        // Builds a new popup each time, listing mtitle. Picking a title writes it into tvType,
        // dismisses the popup and shows only the matching panel among seven. The notice,
        // group-info and supply-point panels are refilled from the cached fields each time they
        // are picked.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog, null);
        listView = (ListView) layout.findViewById(R.id.lv_dialog);
        // Each title is shown in the text view tv_text of the text layout.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.text, R.id.tv_text, mtitle);
        listView.setAdapter(adapter);
        // Fixed 600 by 650 pixel popup; the x offset is a third of its width, 600 / 3 = 200 pixels
        // right of tvType's left edge.
        choicePopupWindow = new PopupWindow(layout, 600, 650);
        choicePopupWindow.setFocusable(true);
        // A background drawable together with focusability lets outside touches and the back key
        // dismiss the popup.
        choicePopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int xpos = choicePopupWindow.getWidth() / 3;
        choicePopupWindow.showAsDropDown(tvType, xpos, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                String strPreview = adapter.getItem(arg2);
                tvType.setText(strPreview);
                choicePopupWindow.dismiss();
                // The reference is dropped, so the next tap on rlType builds a new window.
                choicePopupWindow = null;

                // Each branch hides six panels and shows one, so exactly one section is visible
                // after picking a recognised title; an unrecognised title only changes tvType.
                if (strPreview.equals("宠物须知和领养协议")) {
                    llXZXY.setVisibility(View.VISIBLE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.GONE);

                    etCWXZ.setText(mCwxz);
                    etLYXY.setText(mLyxy);
                } else if (strPreview.equals("团体信息")) {
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.VISIBLE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.GONE);

                    etTTName.setText(mttName);
                    etTTNum.setText(mttTel);
                    // The address TextViews get the cached names while the picker ids stay empty;
                    // upData2 posts only the displayed names, so that is enough to resend the
                    // address unchanged.
                    tvProvince.setText(mttProvince);
                    tvCity.setText(mttCity);
                    tvArea.setText(mttArea);
                    etDetailAddress.setText(mttAddress);
                } else if (strPreview.equals("物资寄送点")) {
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.VISIBLE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.GONE);

                    etWZName.setText(mwzName);
                    etWZNum.setText(mwzTel);
                    tvWZProvince.setText(mwzProvince);
                    tvWZCity.setText(mwzCity);
                    tvWZArea.setText(mwzArea);
                    etWZDetailAddress.setText(mwzAddress);
                } else if (strPreview.equals("团体封面")) {
                    // The cover panel needs no refill because the covers were drawn when society
                    // info was parsed.
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.VISIBLE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.GONE);

                } else if (strPreview.equals("基地参观日")) {
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.VISIBLE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.GONE);
                } else if (strPreview.equals("救助团体简介")) {
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.VISIBLE);
                    llTTRY.setVisibility(View.GONE);
                } else if (strPreview.equals("团体人员")) {
                    llXZXY.setVisibility(View.GONE);
                    llTTXX.setVisibility(View.GONE);
                    llWZJSD.setVisibility(View.GONE);
                    llFM.setVisibility(View.GONE);
                    llJDCG.setVisibility(View.GONE);
                    llTTBJ.setVisibility(View.GONE);
                    llTTRY.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    //编辑协会信息接口(1宠物须知和领养协议)
    private void upData() {
        // The dialog is shown only if not already visible and is closed in both callbacks; upData2
        // to upData6 repeat this pattern.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Type 1 carries pets_notice and adopt_agreement; the raw, untrimmed text is sent.
        maps.put("type", "1");
        maps.put("pets_notice", etCWXZ.getText().toString());
        maps.put("adopt_agreement", etLYXY.getText().toString());
        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On success the toast shows the server's data text; on a false status it
                    // shows reason instead.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //编辑协会信息接口(2团体信息)
    private void upData2() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Type 2 sends the group-info panel: name, phone, the fixed country 中国, the three address
        // names as displayed and the detail line. Unlike the other panels, nothing is checked for
        // blank before sending.
        maps.put("type", "2");
        maps.put("name", etTTName.getText().toString());
        maps.put("tel", etTTNum.getText().toString());
        maps.put("country", "中国");
        maps.put("province", tvProvince.getText().toString());
        maps.put("city", tvCity.getText().toString());
        maps.put("area", tvArea.getText().toString());
        maps.put("addr", etDetailAddress.getText().toString());
        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //编辑协会信息接口(3物资寄送点)
    private void upData3() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Type 3 has the same fields as type 2 but reads them from the supply-point panel's views.
        maps.put("type", "3");
        maps.put("name", etWZName.getText().toString());
        maps.put("tel", etWZNum.getText().toString());
        maps.put("country", "中国");
        maps.put("province", tvWZProvince.getText().toString());
        maps.put("city", tvWZCity.getText().toString());
        maps.put("area", tvWZArea.getText().toString());
        maps.put("addr", etWZDetailAddress.getText().toString());
        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //编辑协会信息接口(4团体封面)
    private void upData4(String slot) {
        // Links an uploaded image to a cover slot with type 4. The slot digit picks the image
        // name, typename and image to disable; two-digit slots add edit=1 and that slot's coverid
        // so the server replaces the record, while one-digit slots send edit=0. Example: slot "5"
        // posts image=file1Name5, typename 招募志愿者 and edit 0; slot "55" adds edit 1 and
        // coverid=fmid5.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("type", "4");
        if (slot.equals("1")|| slot.equals("11")){
            maps.put("image", file1Name1);
            maps.put("typename", "救助团体");
            // The image is disabled as soon as the request is built, whatever its result.
            iv1.setEnabled(false);
        }else if (slot.equals("2")|| slot.equals("22")){
            maps.put("image", file1Name2);
            maps.put("typename", "基地参观日");
            iv2.setEnabled(false);
        }else if (slot.equals("3")|| slot.equals("33")){
            maps.put("image", file1Name3);
            maps.put("typename", "物资寄送点");
            iv3.setEnabled(false);
        }else if (slot.equals("4")|| slot.equals("44")){
            maps.put("image", file1Name4);
            maps.put("typename", "团体人员");
            iv4.setEnabled(false);
        }else if (slot.equals("5")|| slot.equals("55")){
            maps.put("image", file1Name5);
            maps.put("typename", "招募志愿者");
            iv5.setEnabled(false);
        }else if (slot.equals("6")|| slot.equals("66")){
            maps.put("image", file1Name6);
            maps.put("typename", "账目明细表");
            iv6.setEnabled(false);
        }
        if (slot.equals("11") || slot.equals("22") || slot.equals("33") || slot.equals("44") || slot.equals("55") || slot.equals("66")){
            maps.put("edit", "1");
            if (slot.equals("11")){
                maps.put("coverid", fmid1);
            }else if (slot.equals("22")){
                maps.put("coverid", fmid2);
            }else if (slot.equals("33")){
                maps.put("coverid", fmid3);
            }else if (slot.equals("44")){
                maps.put("coverid", fmid4);
            }else if (slot.equals("55")){
                maps.put("coverid", fmid5);
            }else if (slot.equals("66")){
                maps.put("coverid", fmid6);
            }
        }else {
            // A one-digit slot sends no coverid, so a new record is created rather than one
            // replaced.
            maps.put("edit", "0");
        }

        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a successful save triggers getInformation2, which reloads the ids and
                    // names that later deletes and replacements need.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                        //重新获取封面的id和图片名, 删除和更换时要用
                        getInformation2();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //编辑协会信息接口(5基地参观日)
    private void upData5() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Type 5 sends the visit-day text, which onViewClicked has already checked is non-blank.
        maps.put("type", "5");
        maps.put("content", etContent.getText().toString());
        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //编辑协会信息接口(6救助团体简介)
    private void upData6() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // Type 6 sends the group introduction, also checked non-blank before this call.
        maps.put("type", "6");
        maps.put("content", etTtbjContent.getText().toString());
        Log.e("编辑协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/association_editor", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("编辑协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Requests the level_three children of a city id, fills the area names for the cascade chosen
     * by where and opens that picker. Both area lists are cleared before the request, whatever
     * where is. A response that is not a JSON array shows a failure toast, and network errors are
     * ignored.
     */
    private void getArea(String cityId, final String where) {
        Map<String, String> maps = new HashMap<>();
        maps.put("parent_id", cityId);
        areaList.clear();
        areaList2.clear();
        Log.e("获取区域maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/level_three", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取区域===", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    if (where.equals("1")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            areaBean = new AreaBean();
                            areaBean.setArea_name(area_name);
                            areaBean.setId(id);
                            areaList.add(areaBean.getArea_name());
                        }
                        pvOptionsArea.show();
                    } else if (where.equals("2")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            areaBean2 = new AreaBean();
                            areaBean2.setArea_name(area_name);
                            areaBean2.setId(id);
                            areaList2.add(areaBean2.getArea_name());
                        }
                        pvOptionsArea2.show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(EditAssociationActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * Requests the level_two children of a province id. Both pairs of city name and bean lists are
     * cleared, then the pair for where is filled in matching order and that city picker is opened.
     */
    private void getProvinceCity(String provinceId, final String where) {
        Map<String, String> maps = new HashMap<>();
        maps.put("parent_id", provinceId);
        cityList.clear();
        cityListId.clear();
        cityList2.clear();
        cityListId2.clear();
        Log.e("获取城市maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/level_two", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取城市===", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    if (where.equals("1")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            cityBean = new CityBean();
                            cityBean.setArea_name(area_name);
                            cityBean.setId(id);
                            cityList.add(cityBean.getArea_name());
                            cityListId.add(cityBean);
                        }
                        pvOptionsCity.show();
                    } else if (where.equals("2")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            cityBean2 = new CityBean();
                            cityBean2.setArea_name(area_name);
                            cityBean2.setId(id);
                            cityList2.add(cityBean2.getArea_name());
                            cityListId2.add(cityBean2);
                        }
                        pvOptionsCity2.show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(EditAssociationActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * Posts an empty map to level_first for the top level, fills the province names and beans for
     * the chosen cascade and shows that picker. Every address tap fetches the whole list again.
     */
    private void getProvince(final String where) {
        Map<String, String> maps = new HashMap<>();
        provinceList.clear();
        provinceListId.clear();
        provinceList2.clear();
        provinceListId2.clear();
        Log.e("获取省份maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/level_first", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取省份===", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // where "1" fills the group-info lists and "2" the supply-point lists; any
                    // other value parses nothing and shows no picker.
                    if (where.equals("1")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            provinceBean = new ProvinceBean();
                            provinceBean.setId(id);
                            provinceBean.setArea_name(area_name);
                            provinceList.add(provinceBean.getArea_name());
                            provinceListId.add(provinceBean);
                        }
                        pvOptionsProvince.show();
                    } else if (where.equals("2")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String area_name = jsonObject.getString("area_name");
                            String id = jsonObject.getString("id");
                            provinceBean2 = new ProvinceBean();
                            provinceBean2.setId(id);
                            provinceBean2.setArea_name(area_name);
                            provinceList2.add(provinceBean2.getArea_name());
                            provinceListId2.add(provinceBean2);
                        }
                        pvOptionsProvince2.show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(EditAssociationActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * Reloads society info after a cover is saved or a member is added from search results. It
     * parses like getInformation, except that it clears the search box, does not disable images or
     * set the fm flags, clears addList and resets search in the personnel branch, and leaves the
     * personnel panel showing.
     */
    private void getInformation2() {
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        // The search box is emptied because the member list is about to revert to the saved
        // members.
        etSearch.setText("");
        Log.e("协会信息maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/society_info", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("协会信息===", s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        mtitle = new String[jsonArray.length()];

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                            String name = jsonObject2.getString("name");
                            String content = jsonObject2.getString("content");
                            mtitle[i] = name;
                            if (content == null || content.equals("") || content.equals("[]")) {

                            } else {
                                if (name.equals("宠物须知和领养协议")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mCwxz = jsonObject1.getString("pets_notice");
                                    mLyxy = jsonObject1.getString("adopt_agreement");
                                } else if (name.equals("团体信息")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mttName = jsonObject1.getString("name");
                                    mttTel = jsonObject1.getString("tel");
                                    mttCountry = jsonObject1.getString("country");
                                    mttProvince = jsonObject1.getString("province");
                                    mttCity = jsonObject1.getString("city");
                                    mttArea = jsonObject1.getString("area");
                                    mttAddress = jsonObject1.getString("addr");
                                } else if (name.equals("物资寄送点")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mwzName = jsonObject1.getString("name");
                                    mwzTel = jsonObject1.getString("tel");
                                    mwzCountry = jsonObject1.getString("country");
                                    mwzProvince = jsonObject1.getString("province");
                                    mwzCity = jsonObject1.getString("city");
                                    mwzArea = jsonObject1.getString("area");
                                    mwzAddress = jsonObject1.getString("addr");
                                } else if (name.equals("基地参观日")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mjdContent = jsonObject1.getString("content");
                                    etContent.setText(mjdContent);
                                } else if (name.equals("救助团体简介")) {
                                    JSONObject jsonObject1 = new JSONObject(content);
                                    mTtInfoContent = jsonObject1.getString("content");
                                    etTtbjContent.setText(mTtInfoContent);
                                } else if (name.equals("团体封面")) {
                                    String mycontent = jsonObject2.getString("content");
                                    if (mycontent == null || mycontent.equals("") || mycontent.equals("[]")) {

                                    } else {
                                        JSONArray jsonArray1 = new JSONArray(mycontent);
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject object = new JSONObject(String.valueOf(jsonArray1.get(j)));
                                            String typeName = object.getString("typename");
                                            if (typeName.equals("救助团体")) {
                                                fmIVName1 = object.getString("image");
                                                fmIV1 = object.getString("cover_image");
                                                fmid1 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV1).into(iv1);
                                                mList1.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV1);
                                                mList1.add(localMedia);
                                            } else if (typeName.equals("基地参观日")) {
                                                fmIVName2 = object.getString("image");
                                                fmIV2 = object.getString("cover_image");
                                                fmid2 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV2).into(iv2);
                                                mList2.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV2);
                                                mList2.add(localMedia);
                                            } else if (typeName.equals("物资寄送点")) {
                                                fmIVName3 = object.getString("image");
                                                fmIV3 = object.getString("cover_image");
                                                fmid3 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV3).into(iv3);
                                                mList3.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV3);
                                                mList3.add(localMedia);
                                            } else if (typeName.equals("团体人员")) {
                                                fmIVName4 = object.getString("image");
                                                fmIV4 = object.getString("cover_image");
                                                fmid4 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV4).into(iv4);
                                                mList4.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV4);
                                                mList4.add(localMedia);
                                            } else if (typeName.equals("招募志愿者")) {
                                                fmIVName5 = object.getString("image");
                                                fmIV5 = object.getString("cover_image");
                                                fmid5 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV5).into(iv5);
                                                mList5.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV5);
                                                mList5.add(localMedia);
                                            } else if (typeName.equals("账目明细表")) {
                                                fmIVName6 = object.getString("image");
                                                fmIV6 = object.getString("cover_image");
                                                fmid6 = object.getString("id");
                                                Glide.with(EditAssociationActivity.this).load(fmIV6).into(iv6);
                                                mList6.clear();
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fmIV6);
                                                mList6.add(localMedia);
                                            }
                                        }
                                    }
                                } else if (name.equals("团体人员")) {
                                    // Clearing first replaces any search results with the saved
                                    // members; resetting search makes later deletes go to
                                    // delete_personnel and remove their rows on success.
                                    addList.clear();
                                    search = false;
                                    String mycontent = jsonObject2.getString("content");
                                    if (mycontent == null || mycontent.equals("") || mycontent.equals("[]")) {

                                    } else {
                                        JSONArray jsonArray2 = new JSONArray(mycontent);
                                        for (int i1 = 0; i1 < jsonArray2.length(); i1++) {
                                            JSONObject mObject = (JSONObject) jsonArray2.get(i1);
                                            String mynickname = mObject.getString("nickname");
                                            String myid = mObject.getString("id");
                                            String myhead = mObject.getString("head");
                                            String myname = mObject.getString("name");
                                            String mytel = mObject.getString("account");
                                            String myis_exist = "1";
                                            addPersonInfo = new AddPersonInfo();
                                            addPersonInfo.setNickname(mynickname);
                                            addPersonInfo.setId(myid);
                                            addPersonInfo.setHead(myhead);
                                            addPersonInfo.setName(myname);
                                            addPersonInfo.setTel(mytel);
                                            addPersonInfo.setIs_exist(myis_exist);
                                            addList.add(addPersonInfo);
                                        }
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                                // This runs inside the loop for each section with content, so once
                                // any such section is parsed the personnel panel is the one left
                                // visible.
                                llXZXY.setVisibility(View.GONE);
                                llTTXX.setVisibility(View.GONE);
                                llWZJSD.setVisibility(View.GONE);
                                llFM.setVisibility(View.GONE);
                                llJDCG.setVisibility(View.GONE);
                                llTTBJ.setVisibility(View.GONE);
                                llTTRY.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Toast.makeText(EditAssociationActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows members or search results with one button per row that adds or removes the person. Its
     * list field is set only by add, so getCount reports 0 until the handler's first message.
     */
    public class AddPersonAdapter extends BaseAdapter {

        private List<AddPersonInfo> list;
        private Context context;
        private String url;

        public AddPersonAdapter(Context context, List<AddPersonInfo> list) {
            this.context = context;
            list = new ArrayList<>();

        }

        public void add(List<AddPersonInfo> listInfos) {
            this.list = listInfos;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which lets lvPerson take the adapter before any data
            // arrives.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a ViewHolder stored as the view's tag, so the view lookups
            // run once per inflated row.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_tt_person, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tel = (TextView) convertView.findViewById(R.id.tvPhone);
                viewHolder.nickName = (TextView) convertView.findViewById(R.id.tvNickName);
                viewHolder.del = (TextView) convertView.findViewById(R.id.tvAddDel);
                viewHolder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // is_exist "1" gets the delete style and text, "0" the add style and text.
            if (list.get(position).getIs_exist().equals("1")) {
                viewHolder.del.setBackgroundResource(R.drawable.btn_del);
                viewHolder.del.setText("删除");
            } else if (list.get(position).getIs_exist().equals("0")) {
                viewHolder.del.setBackgroundResource(R.drawable.btn_add);
                viewHolder.del.setText("添加");
            }
            // 用捕获组保留前三位和后四位，中间四位打码
            String encryptTel = list.get(position).getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // Example: 12345678901 is shown as 123****8901; text without an 11-digit run is shown
            // unchanged.
            viewHolder.tel.setText("手机号:" + encryptTel);
            viewHolder.name.setText(list.get(position).getName());
            viewHolder.nickName.setText("昵称:" + list.get(position).getNickname());
            Glide.with(context).load(list.get(position).getHead()).into(viewHolder.ivHead);
            // A new listener is attached on every bind, so it captures the position this view
            // currently shows.
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", list.get(position).getId());
                    // The endpoint depends on is_exist and search: a member in search results is
                    // removed through seach_delete with the uid from LocalData, a member in the
                    // saved list through delete_personnel with only id, and a non-member is added
                    // through add_personnel with the activity's uid field. url is a field
                    // reassigned before every request.
                    if (list.get(position).getIs_exist().equals("1")) {
                        if (search){
                            String uid = new LocalData().GetStringData(context, "0");
                            url = "http://203.0.113.10/petapp/index.php?s=/Home/Api/seach_delete";
                            maps.put("uid", uid);
                        }else {
                            url = "http://203.0.113.10/petapp/index.php?s=/Home/Api/delete_personnel";
                        }
                    } else if (list.get(position).getIs_exist().equals("0")) {
                        url = "http://203.0.113.10/petapp/index.php?s=/Home/Api/add_personnel";
                        maps.put("uid", uid);
                    }
                    Log.e("添加或删除团体人员maps===", String.valueOf(maps));
                    HttpHelper.getInstance().post(url, maps, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("添加或删除团体人员===", s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getBoolean("status")) {
                                    Toast.makeText(context, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                                    // On success the row's is_exist is flipped so its button
                                    // toggles. Adding from search results also calls
                                    // getInformation2, which restores the saved member list.
                                    if (list.get(position).getIs_exist().equals("1")) {
                                        list.get(position).setIs_exist("0");

                                    } else if (list.get(position).getIs_exist().equals("0")) {
                                        list.get(position).setIs_exist("1");
                                        if (search){
                                            getInformation2();
                                        }
                                    }
                                    if (!search){
                                        // In the saved list the row is removed by its bound
                                        // position and notifyDataSetChanged rebinds the shifted
                                        // rows; in search mode the row stays with its new button.
                                        list.remove(position);
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Network errors leave the row and its button unchanged.
                        @Override
                        public void onError(NetException e) {

                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Holds the five views of one item_tt_person row so getView can reuse them.
         */
        class ViewHolder {
            private TextView name;
            private TextView tel;
            private TextView nickName;
            private TextView del;

            private RoundedImageView ivHead;
        }
    }

}
