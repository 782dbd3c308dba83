/*
 * Shows one pet's profile (chip, id, country, variety, name, sex, age, vaccine date,
 * sterilization, character) along with a rotating photo banner. onCreate chooses the data source
 * from the WHERE extra: "QS" and "YSQ" fetch the profile from the server by the ID extra through
 * getZL, while "LY" fills the views straight from intent extras. Both routes collect image URLs
 * into mImages and then call setupBanner, which hands that list to the Banner. Only the "YSQ"
 * route makes the cancel button visible; tapping it posts a delete request with the stored uid and
 * petID and closes the screen on success.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.ListViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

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

public class PetDataActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvCWXP)
    TextView tvCWXP;
    @BindView(R.id.tvCWID)
    TextView tvCWID;
    @BindView(R.id.lvAdopt)
    ListViewForScrollView lvAdopt;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvVarietiesName)
    TextView tvVarietiesName;
    @BindView(R.id.tvPetName)
    TextView tvPetName;
    @BindView(R.id.tvPetSex)
    TextView tvPetSex;
    @BindView(R.id.tvPetAge)
    TextView tvPetAge;
    @BindView(R.id.tvVaccineDate)
    TextView tvVaccineDate;
    @BindView(R.id.tvSterilization)
    TextView tvSterilization;
    @BindView(R.id.tvJS)
    TextView tvJS;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvMaster)
    TextView tvMaster;
    @BindView(R.id.tvMasterNum)
    TextView tvMasterNum;
    @BindView(R.id.tvMasterWhere)
    TextView tvMasterWhere;
    @BindView(R.id.llMaster)
    LinearLayout llMaster;
    @BindView(R.id.tvTTMC)
    TextView tvTTMC;
    @BindView(R.id.tvTTLX)
    TextView tvTTLX;
    @BindView(R.id.tvTTDZ)
    TextView tvTTDZ;
    @BindView(R.id.llTT)
    LinearLayout llTT;
    /**
     * Image URLs for the banner; both routes clear it before refilling, so it never mixes images
     * from two fills.
     */
    private List<String> mImages;
    /**
     * Entry mode taken from the WHERE extra; onCreate uses it to choose which route fills the
     * screen.
     */
    private String where;
    /**
     * Set only in the QS and YSQ routes; getZL sends it as petid and the cancel request sends it
     * as cid.
     */
    private String petID;
    /**
     * Hold the intent extras of the LY route; only onCreate reads them.
     */
    private String mpetsid,mcountry,msex,msterilizat,mage,mchip;
    private String mvariety_name,mname,mvaccine_date,mcharacter,mlife_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_data);
        // Binding has to come after setContentView, since the views are looked up in the inflated
        // layout, and all later code goes through the bound fields.
        ButterKnife.bind(this);
        // Created before any route runs, because each route adds to it before calling setupBanner.
        mImages = new ArrayList<>();

        where = getIntent().getStringExtra("WHERE");
        // A WHERE value other than the three handled here leaves every view with its layout
        // default.
        if (where.equals("QS")){
            petID = getIntent().getStringExtra("ID");
            getZL();
        }else if (where.equals("LY")){  //领养进入的只是显示详细数据
            Intent intent = getIntent();
            mchip =intent.getStringExtra("CWXP");
            mpetsid =intent.getStringExtra("ID");
            mcountry =intent.getStringExtra("GJ");
            mvariety_name =intent.getStringExtra("PZ");
            mname =intent.getStringExtra("MC");
            msex =intent.getStringExtra("XB");
            mage =intent.getStringExtra("NL");
            mvaccine_date =intent.getStringExtra("YM");
            msterilizat =intent.getStringExtra("JY");
            mcharacter =intent.getStringExtra("XG");

            String image = intent.getStringExtra("IMAGE");
            // The IMAGE extra is a list in text form; for example ["a.jpg","b.jpg"] splits on
            // commas into ["a.jpg" and "b.jpg"].
            String[] arr = image.split(",");

            mImages.clear();
            for (int i = 0; i < arr.length; i++) {
               // Backslashes, brackets and double quotes are stripped from each piece, so the two
               // pieces above become a.jpg and b.jpg.
               String url=arr[i].replaceAll("\\\\", "").replace("[","").replaceAll("]","").replace("\"","");
                mImages.add(url);
            }
            setupBanner();
            tvCWXP.setText(mchip);
            tvCWID.setText(mpetsid);
            tvCountry.setText(mcountry);
            tvVarietiesName.setText(mvariety_name);
            tvPetName.setText(mname);
            // Only these two values are mapped; any other value leaves tvPetSex at its layout
            // text, while getZL shows such a value as received.
            if (msex.equals("公")){
                tvPetSex.setText("GG");
            }else if (msex.equals("母")){
                tvPetSex.setText("MM");
            }
            // The unit is appended to the raw age, so "3" is shown as 3岁.
            tvPetAge.setText(mage+"岁");
            tvVaccineDate.setText(mvaccine_date);
            // Sterilization arrives as a code: "1" shows 是, "2" shows 否, and anything else leaves
            // the layout text in place.
            if (msterilizat.equals("1")){
                tvSterilization.setText("是");
            }else if (msterilizat.equals("2")){
                tvSterilization.setText("否");
            }
            tvJS.setText(mcharacter);

        }else if (where.equals("YSQ")){   //用于审请的进入
            // Same server fetch as QS; this route alone also makes tvCancel visible, so it is the
            // only one from which cancel can be tapped.
            petID = getIntent().getStringExtra("ID");
            getZL();
            tvCancel.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.ivBack, R.id.tvCancel})
    public void onViewClicked(View view) {
        // Both bound views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ivBack:
               finish();
                break;
            case R.id.tvCancel:
                // The uid comes from LocalData, and cid is the petID that the YSQ route set before
                // it made this button visible.
                String uid = new LocalData().GetStringData(this, "0");
                Map<String,String> maps = new HashMap<>();
                maps.put("uid",uid);
                maps.put("cid",petID);
                Log.e("取消申请领养maps===",String.valueOf(maps));
                // The reply is JSON with a boolean status: on true the data text is toasted and
                // the screen closes, otherwise the reason text is toasted and the screen stays
                // open.
                HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/delete_adopt", maps, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("取消申请领养===",s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("status") == true) {
                                Toast.makeText(PetDataActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PetDataActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON only prints a stack trace, and the
                            // user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        // On a network failure the toast is shown and the screen stays open, so
                        // the user can tap again.
                        Toast.makeText(PetDataActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * 获取宠物资料
     */
    private void getZL() {
        // Sends petid to the pet info endpoint; the views are filled only inside the callback,
        // after the reply arrives.
        Map<String,String> maps = new HashMap<>();
        maps.put("petid",petID);
        Log.e("宠物资料maps===",String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/petapp/index.php?s=/Home/Api/my_pets_info", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("宠物资料===",s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On status true, data is a JSON string holding the pet fields; a missing key
                    // throws JSONException, and views not yet set keep their layout text.
                    if (jsonObject.getBoolean("status")==true){
                        // Cleared first so that a second fetch does not append to the images from
                        // an earlier one.
                        mImages.clear();
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        jsonObject1.getString("life_image");
                        String chip = jsonObject1.getString("chip");
                        String petsid =  jsonObject1.getString("petsid");
                        String country =  jsonObject1.getString("country");
                        String variety_name =  jsonObject1.getString("variety_name");
                        String name =  jsonObject1.getString("name");
                        String age =  jsonObject1.getString("age");
                        String sex =  jsonObject1.getString("sex");
                        String vaccine_date =  jsonObject1.getString("vaccine_date");
                        String sterilizat =  jsonObject1.getString("sterilizat");
                        String character =  jsonObject1.getString("character");
                        // lifesarr is read as text and parsed again as a JSON array;
                        // String.valueOf turns each element into one banner URL.
                        JSONArray  jsonArray = new JSONArray(jsonObject1.getString("lifesarr"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String image  = String.valueOf(jsonArray.get(i));
                            mImages.add(image);
                        }
                        setupBanner();
                        tvCWXP.setText(chip);
                        tvCWID.setText(petsid);
                        tvCountry.setText(country);
                        tvVarietiesName.setText(variety_name);
                        tvPetName.setText(name);
                        if (sex.equals("公")){
                            tvPetSex.setText("GG");
                        }else if (sex.equals("母")){
                            tvPetSex.setText("MM");
                        }else {
                            // Unlike the LY route, a sex value other than the two known ones is
                            // shown as received.
                            tvPetSex.setText(sex);
                        }
                        tvPetAge.setText(age+"岁");
                        tvVaccineDate.setText(vaccine_date);
                        // Shown as received, with none of the code mapping that the LY route
                        // applies.
                        tvSterilization.setText(sterilizat);
                        tvJS.setText(character);

                        //查看宠物资料详细，只有标记为1时才显示主人和社团信息
                       String ccc  =  getIntent().getStringExtra("ccc");
                        // The ccc extra decides whether the owner and society sections are handled
                        // at all; for any other value both keep their layout visibility.
                        if (ccc.equals("1")){
                            //如果有宠物主人则显示，没有则不显示
                            String master = jsonObject1.getString("master");
                            // org.json's getString turns a JSON null into the text "null" and an
                            // empty array into "[]", so these checks treat both as having no owner
                            // and hide the section.
                            if (master==null||master.equals("null")||master.equals("[]")){  //判断我的主人有无
                                llMaster.setVisibility(View.GONE);
                            }else {
                                JSONObject jsonObject2 = new JSONObject(master);
                                String master_nickname = jsonObject2.getString("nickname");
                                String master_tel = jsonObject2.getString("tel");
                                String master_city = jsonObject2.getString("city");
                                String master_address = jsonObject2.getString("address");
                                // City and address are joined with a single space, for example
                                // "CityA" and "Road 1" become "CityA Road 1".
                                String masterInfo = master_city + " " + master_address;
                                llMaster.setVisibility(View.VISIBLE);
                                tvMaster.setText(master_nickname);
                                tvMasterNum.setText(master_tel);
                                tvMasterWhere.setText(masterInfo);
                            }

                            //如果有所属社团则显示，没有则不显示
                            String society_info = jsonObject1.getString("society_info");
                            // Uses the same "null" and "[]" checks as the owner section, this time
                            // to hide the society section.
                            if (society_info==null||society_info.equals("null")||society_info.equals("[]")){  //判断社团数据有无
                                llTT.setVisibility(View.GONE);
                            }else {
                                llTT.setVisibility(View.VISIBLE);
                                JSONObject jsonObject3 = new JSONObject(society_info);
                                String name2 = jsonObject3.getString("name");
                                String tel = jsonObject3.getString("tel");
                                String province = jsonObject3.getString("province");
                                String city = jsonObject3.getString("city");
                                String area = jsonObject3.getString("area");
                                String addr = jsonObject3.getString("addr");
                                tvTTMC.setText(name2);
                                tvTTLX.setText(tel);
                                // The four address parts are joined with single spaces in
                                // province, city, area, addr order.
                                tvTTDZ.setText(province+" "+city+" "+area+" "+addr);
                            }
                        }

                    }else {
                        // A false status shows the server's reason and leaves the views at their
                        // layout defaults.
                        Toast.makeText(PetDataActivity.this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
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
     * Sets up the banner with the current mImages, so it must run after a route has filled that
     * list. Glide loads each path into the banner's ImageView, the circle indicators are centered,
     * and pages switch every 5000 ms.
     */
    private void setupBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(PetDataActivity.this).load(path).into(imageView); //从网络上下载对应的图片
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(5000);
        banner.setImages(mImages); //添加数据
        // start comes last, because it builds the pages from the image list and loader set above.
        banner.start();
    }

}
