/*
 * Shows one category's items as a paged grid under an ad banner, filtered by a city label that
 * starts as 全国 and can be changed through a province-then-city picker. The host activity supplies
 * the category type and title. Types 5 to 8 load a single unpaged list through request2; every
 * other type loads numbered pages through request. Every load reads the city from tvCity, fills
 * the shared mList and the three banner lists, and posts message 1 so the adapter points at mList
 * and redraws. Loads are started by onCreateView, the first location fix, refresh, load-more, a
 * picker choice, or a flag checked in onResume.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailTwoActivity;
import com.xj.jiuze.example.administrator.pet.activity.SearchPetActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.activity.ZMActivity;
import com.xj.jiuze.example.administrator.pet.info.CityBean;
import com.xj.jiuze.example.administrator.pet.info.PicInfo;
import com.xj.jiuze.example.administrator.pet.info.ProvinceBean;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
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

/**
 * The fragment is also its own location listener, so the client started in onCreateView calls back
 * into onReceiveLocation.
 */
public class DetailLeftFragment extends Fragment implements BDLocationListener {


    /**
     * Banner image addresses. paths and types are filled in the same loop, so index i in all three
     * lists describes the same ad, and the banner click handler relies on that.
     */
    private List<String> mImages;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gvPic)
    GridViewForScrollView gvPic;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After that the bound
     * view fields are null, which the network callbacks check through gvPic.
     */
    Unbinder unbinder;
    //广告点击跳转地址
    final ArrayList<String> paths = new ArrayList<>();
    //广告类型
    final ArrayList<String> types = new ArrayList<>();

    private List<PicInfo> mList;
    private PicInfo picInfo;
    private PicAdapter picAdapter;
    private CityBean cityBean;
    private ProvinceBean provinceBean;

    /**
     * Category code from the host activity. Values 5, 6, 7 and 8 select request2 and any other
     * value selects paged request. It is compared without a null check, so a null from getMyType()
     * fails at the first comparison.
     */
    String mSendType;
    /**
     * Host title. The adapter uses it to choose the badge and the detail screen for a tapped item.
     * onCreateView replaces the default before any item is drawn.
     */
    private String tittle = "xxx";
    private OptionsPickerView pvOptionsProvince;
    private OptionsPickerView pvOptionsCity;
    private List<String> provinceList = new ArrayList<>();
    /**
     * Runs parallel to provinceList: index i of both lists is the same province, so the picker's
     * selected index can look up the id.
     */
    List<ProvinceBean> provinceListId = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private String provinceName = "";
    private String cityName = "";
    private String provinceId = "";
    private LoadingDialog loadingDialog;

    public LocationClient mLocationClient = null;
    /**
     * Last page number asked of the paged endpoint. Load-more advances it before requesting and
     * onError steps it back, so a failed page is asked for again.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_left_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 引用所在Activity的数据
        MoreDetailTwoActivity activity = (MoreDetailTwoActivity) getActivity();
        mSendType = activity.getMyType();
        tittle = activity.getTittle();
        loadingDialog = LoadingDialog.showDialog(getContext());
        Log.e("ccccccc", mSendType + "  " + tittle);
        //存放轮播图片
        mImages = new ArrayList<>();
        //存放列表数据
        mList = new ArrayList<>();
        // The adapter is built before any data arrives. It shows nothing until message 1 hands it
        // mList.
        picAdapter = new PicAdapter(getContext(), mList);
        gvPic.setAdapter(picAdapter);
        gvPic.setFocusable(false);
        // Location serves only to trigger one reload, because onReceiveLocation stops the client
        // on its first fix.
        mLocationClient = new LocationClient(getContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(this);
        //注册监听函数
        initLocation();
        mLocationClient.start();
        // The pickers are built around provinceList and cityList while both are still empty.
        // getProvince and getProvinceCity fill them before showing a picker.
        choice();

        /**
         * 轮播点击事件
         *
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转广告详情
                if (position < types.size() && !types.get(position).equals("1")) {
                    Intent intent = new Intent(getContext(), HFiveActivity.class);
                    intent.putExtra("url", paths.get(position));
                    intent.putExtra("title", "广告详情");
                    startActivity(intent);
                }

            }
        });

        // Only types 2, 10 and 12 show the search label; for the rest it keeps its visibility from
        // the layout.
        if (mSendType.equals("2") || mSendType.equals("10") || mSendType.equals("12")) {
            tvSearch.setVisibility(View.VISIBLE);
        }

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-to-refresh restarts at page 1. Types 5 to 8 have no paging, so they reload
                // in full.
                if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                    request2();
                } else {
                    mPage = 1;
                    request(mPage);
                }
                // The indicator closes after 2000 ms whatever the response, without waiting for
                // the request to finish.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For types 5 to 8, load-more repeats the full request2 load, which clears and
                // replaces the list rather than appending to it.
                if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                    request2();
                } else {
                    // Example: after pages 1 and 2, mPage becomes 3 and page 3 is requested. If
                    // that fails, onError sets mPage back to 2, so the next load-more asks for 3
                    // again.
                    mPage = mPage + 1;
                    request(mPage);
                }

                refreshlayout.finishLoadMore(2000);
            }
        });
        // This first load uses whatever tvCity shows from the layout, since no location fix or
        // picker choice has arrived yet.
        if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
            request2();
        } else {
            mPage = 1;
            request(mPage);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-shot reload flag. When the value stored under key no equals can, the list reloads
        // from page 1 and the flag is overwritten with no, so later resumes do not reload.
        LocalData localData1 = new LocalData();
        String b = localData1.GetStringData(getActivity(), "no");
        if (b.equals("can")) {
            mPage = 1;
            if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                request2();
            } else {
                mPage = 1;
                request(mPage);
            }
            LocalData localData = new LocalData();
            localData.SaveData(getActivity(), "no", "no");

        }


    }

    /**
     * 城市选择
     */
    private void choice() {
        //省份
        pvOptionsProvince = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both provinceList and provinceListId, which getProvince fills
                // side by side.
                provinceName = provinceList.get(options1);
                provinceId = provinceListId.get(options1).getId();
                // The first entry, with id xx, stands for the whole country. It sets the label to
                // 全国 and reloads at once with no city step. Any real province instead fetches its
                // cities and opens the city picker.
                if (provinceId.equals("xx")) {

                    tvCity.setText("全国");
                    if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                        request2();
                    } else {
                        mPage = 1;
                        request(mPage);
                    }
                } else {
                    getProvinceCity(provinceId);
                }
            }

        }).setTitleText("选择省份").build();
        pvOptionsProvince.setPicker(provinceList);
        //城市
        pvOptionsCity = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a city replaces the label, and the reload that follows reads the new
                // city from tvCity.
                cityName = cityList.get(options1);
                tvCity.setText(cityName);
                if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                    request2();
                } else {
                    mPage = 1;
                    request(mPage);
                }
            }
        }).setTitleText("选择城市").build();
        pvOptionsCity.setPicker(cityList);

    }


    @OnClick({R.id.tvChange, R.id.tvSearch})
    public void onViewClicked(View view) {
        // Reached through the ViewBinder's debounced listeners. The change label starts the
        // province lookup. The search label opens SearchPetActivity with the current city text and
        // the category type.
        switch (view.getId()) {
            case R.id.tvChange:
                getProvince();
                break;
            case R.id.tvSearch:
                Intent intent = new Intent(getContext(), SearchPetActivity.class);
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("type", mSendType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        double latitude = location.getLatitude();    //获取纬度信息
        double longitude = location.getLongitude();    //获取经度信息
        Log.i("TAG", "location.getAddrStr()=" + location.getAddrStr());
        Log.i("TAG", "location.getCity()=" + location.getCity());
        //只用第一次定位, 之后不再刷新列表
        mLocationClient.stop();
        tvCity.setText("全国");
        if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
            request2();
        } else {
            mPage = 1;
            request(mPage);
        }

    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        int span = 1000;
        // 1000 ms asks for repeated fixes, but onReceiveLocation stops the client on the first
        // one, so one fix drives one reload.
        option.setScanSpan(span);
        //需要地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //需要位置语义化描述
        option.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，不允许模拟GPS结果
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }


    /**
     * 动物分类
     */
    private void request(final int page) {

        // The request body carries the category, the city exactly as tvCity shows it (全国 or a city
        // name), and the page number as text.
        Map<String, String> maps = new HashMap<>();
        maps.put("send_type", mSendType);
        maps.put("city", tvCity.getText().toString());
        maps.put("page", String.valueOf(page));
        Log.e("总视频列表maps===", String.valueOf(maps));
        HttpHelper
                .getInstance()
                .post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/video_all", maps, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // gvPic is null once onDestroyView has unbound the views, so a response
                        // that arrives after that is dropped.
                        if (gvPic == null) {
                            return;
                        }
                        //判断page是否为一，避免用户继续下拉刷新加载的数据跟着刷新
                        //避免刷新更多数据列表变白
                        if (page == 1) {
                            //加载框
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            mList.clear();
                            handler.sendEmptyMessage(1);
                        }

                        Log.e("总视频列表===", s);
                        //关闭加载框
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getBoolean throws JSONException when status is missing or not a
                            // boolean, which sends control to the catch. A false status leaves the
                            // list as it already is.
                            boolean status = jsonObject.getBoolean("status");
                            if (status == true) {
                                String data = jsonObject.getString("data");
                                //广告
                                String ad = jsonObject.getString("background_image");
                                JSONArray jsonArrayAD = new JSONArray(ad);
                                JSONObject mObject = null;
                                // The three ad lists are rebuilt on every successful page,
                                // including later ones, so the banner always restarts with the
                                // latest ads.
                                mImages.clear();
                                paths.clear();
                                types.clear();
                                for (int i = 0; i < jsonArrayAD.length(); i++) {
                                    mObject = (JSONObject) jsonArrayAD.get(i);
                                    //广告图片
                                    String image = mObject.getString("image");
                                    //广告详情
                                    String link = mObject.getString("url");
                                    String type = mObject.getString("type");
                                    mImages.add(image);//图片网址
                                    paths.add(link);//点击跳转详情链接地址
                                    types.add(type);
                                }
                                //设置轮播和返回数据
                                dos();

                                // The endpoint may report no items as an empty string, an empty
                                // array or the text 暂无数据. All three only show a toast and redraw,
                                // leaving mList unchanged.
                                if (data == null || data.equals("") || data.equals("[]") || data.equals("暂无数据")) {
                                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                                    //数据为空时，通知主线程使数据置空，同样handle也通知合并数据
                                    //刷新，加载，有数据时，接着往下执行
                                    handler.sendEmptyMessage(1);
                                } else {
                                    JSONArray jsonArray = new JSONArray(data);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each item becomes a PicInfo with id, image, name as
                                        // title, send_type and if_onekey. The adapter reads
                                        // if_onekey to pick the badge under the 宠物启示 title.
                                        JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonArray.get(i)));
                                        String image = jsonObject1.getString("image");
                                        String title = jsonObject1.getString("name");
                                        String id = jsonObject1.getString("id");
                                        String send_type = jsonObject1.getString("send_type");
                                        String if_onekey = jsonObject1.getString("if_onekey");
                                        picInfo = new PicInfo();
                                        picInfo.setId(id);
                                        picInfo.setImage(image);
                                        picInfo.setTitle(title);
                                        picInfo.setIf_onekey(if_onekey);
                                        picInfo.setSend_type(send_type);
                                        mList.add(picInfo);

                                    }

                                    //通知handle合并数据
                                    handler.sendEmptyMessage(1);

                                }
                            }

                        } catch (JSONException e) {
                            //加载错误，关闭loadingDialog
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        //当网络请求错误，关闭loadingDialog
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        //这一页没有加载到, 下次重新加载
                        if (page > 1) {
                            mPage--;
                        }
                    }
                });
    }

    /**
     * 协会列表
     */
    private void request2() {
        // The uid is read from local storage under key 0 and sent along with the city.
        String uid = (new LocalData()).GetStringData(getContext(), "0");
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("city", tvCity.getText().toString());
        Log.e("协会列表maps===", String.valueOf(maps));
        HttpHelper
                .getInstance()
                .post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/society", maps, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("协会列表===", s);
                        if (gvPic == null) {
                            return;
                        }
                        // This endpoint has no paging, so every response clears the list and the
                        // banner data and redraws the grid before refilling them.
                        mList.clear();
                        mImages.clear();
                        paths.clear();
                        types.clear();
                        handler.sendEmptyMessage(1);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean status = jsonObject.getBoolean("status");
                            if (status == true) {
                                String data = jsonObject.getString("data");
                                //广告
                                String ad = jsonObject.getString("background_image");
                                JSONArray jsonArrayAD = new JSONArray(ad);
                                for (int i = 0; i < jsonArrayAD.length(); i++) {
                                    JSONObject mObject = (JSONObject) jsonArrayAD.get(i);
                                    //广告图片
                                    String image = mObject.getString("image");
                                    //广告详情
                                    String link = mObject.getString("url");
                                    String type = mObject.getString("type");
                                    mImages.add(image);
                                    paths.add(link);
                                    types.add(type);
                                }

                                //设置轮播和返回数据
                                dos();
                                // Unlike request, an empty result here hides the grid, and a
                                // non-empty one shows it again.
                                if (data == null || data.equals("") || data.equals("[]")) {
                                    gvPic.setVisibility(View.GONE);
                                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    gvPic.setVisibility(View.VISIBLE);
                                    JSONArray jsonArray = new JSONArray(data);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // These items carry only name, id and image; send_type and
                                        // if_onekey are not set on them.
                                        JSONObject mObject = (JSONObject) jsonArray.get(i);
                                        String nickname = mObject.getString("name");
                                        String id = mObject.getString("id");
                                        String head = mObject.getString("image");
                                        picInfo = new PicInfo();
                                        picInfo.setTitle(nickname);
                                        picInfo.setId(id);
                                        picInfo.setImage(head);
                                        mList.add(picInfo);
                                    }

                                    //通知handle
                                    handler.sendEmptyMessage(1);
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
     * 网络请求，获取省份
     */
    private void getProvince() {
        Map<String, String> maps = new HashMap<>();
        //记录之前数据并重置（点击多次时，避免重复数据）
        provinceList.clear();
        provinceListId.clear();
        Log.e("获取省份maps===", String.valueOf(maps));
        HttpHelper
                .getInstance()
                .post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/level_first", maps, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("获取省份===", s);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            //第一项默认为全国
                            provinceBean = new ProvinceBean();
                            provinceBean.setId("xx");
                            provinceBean.setArea_name("全国");
                            provinceList.add(provinceBean.getArea_name());
                            provinceListId.add(provinceBean);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                //省份名称
                                String area_name = jsonObject.getString("area_name");
                                String id = jsonObject.getString("id");
                                provinceBean = new ProvinceBean();
                                provinceBean.setId(id);
                                provinceBean.setArea_name(area_name);
                                provinceList.add(provinceBean.getArea_name());
                                provinceListId.add(provinceBean);
                            }
                            // The picker opens only after both lists are filled. A malformed
                            // response shows a failure toast and no picker.
                            pvOptionsProvince.show();
                        } catch (JSONException e) {
                            Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                    }
                });
    }

    /**
     * 当省份pv监听器请求时，拿到Id，让省份id获取城市名称
     */
    private void getProvinceCity(String provinceId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("parent_id", provinceId);
        // Cleared before the request so a second province choice does not keep the first
        // province's cities.
        cityList.clear();
        Log.e("获取城市maps===", String.valueOf(maps));
        HttpHelper
                .getInstance()
                .post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/level_two", maps, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("获取城市===", s);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                //城市名称
                                String area_name = jsonObject.getString("area_name");
                                String id = jsonObject.getString("id");
                                // The city id is stored on the bean, but only the name reaches
                                // cityList, so the city filter is sent by name.
                                cityBean = new CityBean();
                                cityBean.setArea_name(area_name);
                                cityBean.setId(id);
                                cityList.add(cityBean.getArea_name());
                            }
                            pvOptionsCity.show();
                        } catch (JSONException e) {
                            Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                    }
                });
    }

    /**
     * 轮播设置
     */
    private void dos() {
        // banner is null after unbind, so a late response skips the banner. Otherwise the banner
        // is set up again and restarted with mImages on every load.
        if (banner != null) {
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {

                    Glide.with(getContext()).load(String.valueOf(path)).into(imageView);
                }
            });
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setDelayTime(2000);
            banner.setImages(mImages);
            banner.start();
        }

    }

    /**
     * Message 1 is the only code handled. It hands mList to the adapter and redraws the grid.
     * Because add() keeps the list reference, posting it again after any change to mList is enough
     * to show that change.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    picAdapter.add(mList);
                    picAdapter.notifyDataSetChanged();
                    Log.e("lists.size", mList.size() + "个");
                    break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates before the views are released. After unbind, the request and
        // request2 callbacks see a null gvPic and return early.
        mLocationClient.stop();
        unbinder.unbind();
    }

    /**
     * Grid adapter over PicInfo items. It renders whatever list add() last gave it, which is the
     * fragment's mList.
     */
    public class PicAdapter extends BaseAdapter {
        private Context context;
        private List<PicInfo> list;


        /**
         * The field list is left null here and is set only by add(); getCount() reports 0 until
         * then.
         */
        public PicAdapter(Context context, List<PicInfo> list) {
            this.context = context;
            list = new ArrayList<PicInfo>();
        }

        /**
         * Keeps the reference, not a copy, so later changes to mList appear after
         * notifyDataSetChanged.
         */
        public void add(List<PicInfo> listInfos) {
            list = listInfos;

        }

        @Override
        public int getCount() {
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
            // Views are found once per new row and cached in the tag, so a recycled row skips the
            // findViewById calls.
            final ViewHolder viewHolder;
            // 如果convertView没有被实例化，则实例化
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_pic, null);
                viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                // 如果convertView被实例化了，则获取缓存
                viewHolder = (ViewHolder) convertView.getTag();

            }
            // A title that is null, or the text null (which org.json's getString returns for a
            // JSON null), is shown as empty.
            if (list.get(position).getTitle() != null && !list.get(position).getTitle().equals("null")) {
                viewHolder.name.setText(list.get(position).getTitle());
            } else {
                viewHolder.name.setText("");
            }

            // The badge is set only under 宠物启示. if_onekey 0 shows find_master and every other
            // value shows icon_qs.
            if (tittle.equals("宠物启示")) {
                if (list.get(position).getIf_onekey().equals("0")) {
                    viewHolder.iv.setImageResource(R.drawable.find_master);
                } else if (list.get(position).getIf_onekey().equals("3")) {
                    viewHolder.iv.setImageResource(R.drawable.icon_qs);
                } else {
                    viewHolder.iv.setImageResource(R.drawable.icon_qs);
                }
            }
            Glide.with(context).load(list.get(position).getImage()).into(viewHolder.ivPic);


            // A new listener is made on each bind so it captures this row's position. The title
            // chooses the target: xxx and any unlisted title open WorkDetailsActivity, while the
            // five listed titles open ZMActivity with that title as an extra.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (tittle.equals("xxx")) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        context.startActivity(intent);
                    } else if (tittle.equals("招募志愿者")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title", "招募志愿者");
                        context.startActivity(intent);

                    } else if (tittle.equals("基地参观日")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title", "基地参观日");
                        context.startActivity(intent);
                    } else if (tittle.equals("救助团体")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title", "救助团体");
                        context.startActivity(intent);

                    } else if (tittle.equals("团体人员")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title", "团体人员");
                        context.startActivity(intent);
                    } else if (tittle.equals("账目明细表")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title", "账目明细表");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's badge, picture and name views so that recycled rows can reuse them.
         */
        class ViewHolder {
            ImageView iv;
            ImageView ivPic;
            TextView name;

        }
    }

}
