/*
 * Shows a grid of items under a rotating ad banner, filtered by a city. The city comes first from
 * a one-shot location fix and later from a province-then-city picker. The TYPE extra chooses
 * between two list requests: values 5 to 8 use request2, with a category derived from the TITTLE
 * extra, and every other value uses request. Each successful response clears the shared lists,
 * refills the ad lists and mList, restarts the banner, and posts message 1 so the handler pushes
 * mList into the grid adapter. Grid taps open a detail screen chosen by the tittle field, and
 * pull-to-refresh reruns the same request after a delay.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.CityBean;
import com.xj.jiuze.example.administrator.pet.info.PicInfo;
import com.xj.jiuze.example.administrator.pet.info.ProvinceBean;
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

public class MoreDetailActivity extends BaseActivity implements BDLocationListener{

    /**
     * Value of the TYPE extra. Every branch in this class calls equals on it, so the starting
     * intent must carry it.
     */
    String mSendType;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack1)
    ImageView ivBack1;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.gvPic)
    GridViewForScrollView gvPic;
    @BindView(R.id.tvCity)
    TextView tvCity;
    private PicInfo picInfo;
    private PicAdapter picAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.coord_container)
    CoordinatorLayout coordContainer;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Shared with the adapter through add. request and request2 clear and refill this same list
     * object, and message 1 then makes the grid show it.
     */
    private List<PicInfo> mList;
    /**
     * mImages, paths and types are parallel by index, with one entry per ad in background_image.
     * The banner click handler reads paths and types at the clicked position.
     */
    private List<String> mImages;
    final ArrayList<String> paths = new ArrayList<>();
    final ArrayList<String> types = new ArrayList<>();
    /**
     * While it holds the default "xxx", grid taps open WorkDetailsActivity. request2 and the
     * pickers replace it with the TITTLE extra, which routes taps to ZMActivity instead.
     */
    private String tittle = "xxx";

    /**
     * provinceList holds the picker labels and provinceListId holds the matching beans at the same
     * index. getProvince puts the sentinel entry with id "xx" at index 0 in both lists.
     */
    private List<String> provinceList = new ArrayList<>();
    private OptionsPickerView pvOptionsProvince;
    List<ProvinceBean> provinceListId = new ArrayList<>();
    private OptionsPickerView pvOptionsCity;
    /**
     * Holds city names only. The city picker returns an index into this list, and the chosen name
     * is what is later sent as the city parameter.
     */
    private List<String> cityList = new ArrayList<>();
    private ProvinceBean provinceBean;
    private CityBean cityBean;
    private String provinceName = "";
    private String cityName = "";
    private String provinceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        // Binding must happen before any annotated view is touched below, or those fields are
        // still null.
        ButterKnife.bind(this);
        mSendType=getIntent().getStringExtra("TYPE");
        mImages = new ArrayList<>();
        mList = new ArrayList<>();
        // The adapter gets its rows only through add, which the handler calls after a response has
        // filled mList.
        picAdapter = new PicAdapter(this, mList);
        gvPic.setAdapter(picAdapter);
        gvPic.setFocusable(false);

        // Location starts immediately. When the fix arrives, onReceiveLocation sets the city and
        // triggers a second list request.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(this);
        initLocation();
        mLocationClient.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ads whose type is "1" do nothing on click. The size check covers a click that
                // arrives after a new response has cleared types.
                if (position < types.size() && !types.get(position).equals("1")) {
                    Intent intent = new Intent(MoreDetailActivity.this, HFiveActivity.class);
                    intent.putExtra("url", paths.get(position));
                    intent.putExtra("title","广告详情");
                    startActivity(intent);
                }
            }
        });
        // tvSearch is shown only for TYPE 2, 10 and 12, and its click case performs no action.
        if (mSendType.equals("2")||mSendType.equals("10")||mSendType.equals("12")){
            tvSearch.setVisibility(View.VISIBLE);
        }

        // When the sentinel id "xx" is picked, tvCity is set to the "全国" label and the list
        // reloads right away. Any other province fetches its cities and opens the city picker
        // instead.
        pvOptionsProvince = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                provinceName = provinceList.get(options1);
                provinceId = provinceListId.get(options1).getId();
                if (provinceId.equals("xx")) {
                    tvCity.setText("全国");
                    if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                        tittle = getIntent().getStringExtra("TITTLE");
                        request2();
                    } else {
                        request();
                    }
                } else {
                    getProvinceCity(provinceId);
                }
            }
        }).setTitleText("选择省份").build();
        pvOptionsProvince.setPicker(provinceList);

        pvOptionsCity = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // tvCity is the filter that both requests read, so setText has to come before the
                // reload.
                cityName = cityList.get(options1);
                tvCity.setText(cityName);
                if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                    tittle = getIntent().getStringExtra("TITTLE");
                    request2();
                } else {
                    request();
                }
            }
        }).setTitleText("选择城市").build();
        pvOptionsCity.setPicker(cityList);
        swipeLayout.setProgressViewOffset(true, -20, 100);
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW, Color.GRAY);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops once the 2-second delay has passed and the request has been
                // sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
                            request2();
                        } else {
                            request();
                        }
                        swipeLayout.setRefreshing(false);
                    }
                }, 2000);// 延迟2秒后重新请求列表
            }
        });
        appbarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        // Keeping refresh enabled only while the app bar is fully expanded means a downward drag
        // in a collapsed layout scrolls the content instead of refreshing.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //当verticalOffset >=0 的时候就表示appBarLayout 完全展开了
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    //当appBarLayout 没有完全展开的时候就禁用
                    swipeLayout.setEnabled(false);
                }
            }
        });
        // The first load uses whatever text tvCity holds before any location fix. The list is
        // loaded again once the fix arrives.
        if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
            request2();
        } else {
            request();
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
     * Both back icons close the screen. tvChange starts the province fetch, and the picker opens
     * only after that list arrives.
     */
    @OnClick({R.id.ivBack, R.id.ivBack1, R.id.tvChange, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tvChange:
                getProvince();
                break;
            case R.id.tvSearch:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates in case the screen closes before any fix has stopped the client.
        mLocationClient.stop();
    }

    /**
     * Built with the looper of the thread that constructs the activity. Message 1 is the only
     * case, and it hands mList to the adapter and then refreshes the grid.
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

    /**
     * Grid adapter whose list reference is replaced wholesale by add. getCount treats a null list
     * as empty, so the grid shows no rows before the first add.
     */
    public class PicAdapter extends BaseAdapter {
        private Context context;
        private List<PicInfo> list;
        public PicAdapter(Context context, List<PicInfo> list) {
            this.context = context;
            list = new ArrayList<>();
        }
        /**
         * Stores the passed reference, so later changes to that list appear after the next
         * notifyDataSetChanged.
         */
        public void add(List<PicInfo> list) {
            this.list = list;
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
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_pic, null);
                viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (list.get(position).getTitle() == null || list.get(position).getTitle().equals("null")){
                viewHolder.name.setText("");
            }else {
                viewHolder.name.setText(list.get(position).getTitle());

            }
            Glide.with(context).load(list.get(position).getImage()).into(viewHolder.ivPic);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing depends on tittle at the moment of the click. The default "xxx"
                    // opens WorkDetailsActivity, each of the six listed titles opens ZMActivity
                    // and passes that title along, and any other value does nothing.
                    if (tittle.equals("xxx")) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        context.startActivity(intent);

                    } else if (tittle.equals("招募志愿者")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","招募志愿者");
                        context.startActivity(intent);

                    } else if (tittle.equals("基地参观日")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","基地参观日");
                        context.startActivity(intent);

                    } else if (tittle.equals("救助团体")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","救助团体");
                        context.startActivity(intent);

                    } else if (tittle.equals("团体人员")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","团体人员");
                        context.startActivity(intent);

                    } else if (tittle.equals("账目明细表")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","账目明细表");
                        context.startActivity(intent);

                    } else if (tittle.equals("物资寄送点")) {
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","物资寄送点");
                        context.startActivity(intent);

                    }
                }
            });
            return convertView;
        }
        class ViewHolder {
            ImageView ivPic;
            TextView name;
        }
    }
    /**
     * Runs after every successful response has refilled mImages, so the banner is reconfigured and
     * restarted with the newly parsed ads.
     */
    private void dos() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(MoreDetailActivity.this).load(String.valueOf(path)).into(imageView);
            }
        });

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(2000);
        //设置图片集合
        banner.setImages(mImages);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * 总视频列表
     */
    private void request() {
        // Sends send_type and the current tvCity text. The reply must carry a boolean status, and
        // the lists are reparsed only when it is true.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("send_type", mSendType);
        maps.put("city", tvCity.getText().toString());
        Log.e("总视频列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.1/shanchong/index.php?s=/Home/Api/video_all",maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("总视频列表===", s);
                // The lists are cleared before parsing. When status is false or parsing throws, no
                // message is posted, so the grid is not told that mList is now empty.
                mList.clear();
                mImages.clear();
                paths.clear();
                types.clear();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        String ad = jsonObject.getString("background_image");
                        //广告
                        JSONArray jsonArrayAD = new JSONArray(ad);
                        for (int i = 0; i < jsonArrayAD.length(); i++) {
                            JSONObject mObject = (JSONObject) jsonArrayAD.get(i);
                            String image = mObject.getString("image");
                            String link = mObject.getString("url");
                            String type = mObject.getString("type");
                            mImages.add(image);
                            paths.add(link);
                            types.add(type);
                        }
                        dos();
                        // If data is empty or "[]", the grid is hidden and a toast is shown, and
                        // no refresh message is sent.
                        if (data == null || data.equals("") || data.equals("[]")) {
                            gvPic.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();

                        } else {
                            gvPic.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned into a JSONObject through its string
                                // form. Its id, image and title become one PicInfo row.
                                JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String image = jsonObject1.getString("image");
                                String title = jsonObject1.getString("title");
                                String id = jsonObject1.getString("id");

                                picInfo = new PicInfo();
                                picInfo.setId(id);
                                picInfo.setImage(image);
                                picInfo.setTitle(title);
                                mList.add(picInfo);
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(MoreDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 协会列表
     */
    private void request2() {
        // The uid is read through LocalData and sent together with the city and the category code.
        String uid = new LocalData().GetStringData(this, "0");
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("uid", uid);
        maps.put("city", tvCity.getText().toString());
        tittle = getIntent().getStringExtra("TITTLE");
        // Maps the TITTLE extra to category 1 through 6. A title outside these six leaves type as
        // null in the parameters.
        String type = null;
        if (tittle.equals("救助团体")) {
            type = "1";
        } else if (tittle.equals("基地参观日")) {
            type = "2";
        } else if (tittle.equals("招募志愿者")) {
            type = "3";
        } else if (tittle.equals("团体人员")) {
            type = "4";
        } else if (tittle.equals("物资寄送点")) {
            type = "5";
        } else if (tittle.equals("账目明细表")) {
            type = "6";
        }
        maps.put("type", type);
        Log.e("协会列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.1/shanchong/index.php?s=/Home/Api/society",maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("协会列表===", s);
                mList.clear();
                mImages.clear();
                paths.clear();
                types.clear();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        String ad = jsonObject.getString("background_image");
                        //广告
                        JSONArray jsonArrayAD = new JSONArray(ad);
                        for (int i = 0; i < jsonArrayAD.length(); i++) {
                            JSONObject mObject = (JSONObject) jsonArrayAD.get(i);
                            String image = mObject.getString("image");
                            String link = mObject.getString("url");
                            String type = mObject.getString("type");
                            mImages.add(image);
                            paths.add(link);
                            types.add(type);
                        }
                        dos();
                        // In the empty case, which here also includes the literal "false", message
                        // 1 is still posted so the grid redraws the cleared list, and the grid
                        // stays visible.
                        if (data == null || data.equals("") || data.equals("[]") || data.equals("false")) {
                            Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessage(1);
                        } else {
                            JSONArray picArray = new JSONArray(data);
                            for (int i = 0; i < picArray.length(); i++) {
                                JSONObject mObject = (JSONObject) picArray.get(i);
                                String nickname = mObject.getString("name");
                                String id = mObject.getString("id");
                                String head = mObject.getString("image");
                                picInfo = new PicInfo();
                                picInfo.setTitle(nickname);
                                picInfo.setId(id);
                                picInfo.setImage(head);
                                mList.add(picInfo);
                            }
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        // A false status also redraws the cleared list and shows the server's
                        // reason text.
                        handler.sendEmptyMessage(1);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                Toast.makeText(MoreDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getProvince() {
        Map<String, String> maps = new HashMap<String, String>();
        // Both lists are cleared when the request is sent. If the request fails, they stay empty
        // and no picker opens, because onError does nothing.
        provinceList.clear();
        provinceListId.clear();
        Log.e("获取省份maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.1/shanchong/index.php?s=/Home/Api/level_first",maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取省份===", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // The sentinel "xx" entry is added first, so picker index 0 maps to it and the
                    // server's provinces follow from index 1. For example, the third province
                    // returned lands at index 3.
                    provinceBean = new ProvinceBean();
                    provinceBean.setId("xx");
                    provinceBean.setArea_name("全国");
                    provinceList.add(provinceBean.getArea_name());
                    provinceListId.add(provinceBean);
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
                    // The picker opens only after both parallel lists have been filled.
                    pvOptionsProvince.show();
                } catch (JSONException e) {
                    Toast.makeText(MoreDetailActivity.this,"网络请求失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * Loads the cities whose parent_id is the chosen province. Only names are kept, so the city
     * filter sent later is a name and not an id.
     */
    private void getProvinceCity(String provinceId) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("parent_id", provinceId);
        cityList.clear();
        Log.e("获取城市maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.1/shanchong/index.php?s=/Home/Api/level_two",maps, new OnHttpCallBack<String>() {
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
                        cityList.add(cityBean.getArea_name());
                    }
                    pvOptionsCity.show();
                } catch (JSONException e) {
                    Toast.makeText(MoreDetailActivity.this,"网络请求失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(NetException e) {

            }
        });
    }


    //声明LocationClient类对象
    public LocationClient mLocationClient = null;

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The coordinates are read but not used. Only the city name affects the list.
        double latitude =  location.getLatitude();
        double longitude =  location.getLongitude();
        Log.i("TAG","location.getAddrStr()="+location.getAddrStr());
        Log.i("TAG","location.getCity()="+location.getCity());
        //只用第一次定位, 之后不再刷新列表
        mLocationClient.stop();
        // The fix's city name replaces tvCity, and the list is then reloaded with it through the
        // same TYPE-based choice used everywhere else.
        tvCity.setText(location.getCity());
        if (mSendType.equals("5") || mSendType.equals("6") || mSendType.equals("7") || mSendType.equals("8")) {
            tittle = getIntent().getStringExtra("TITTLE");
            request2();
        } else {
            request();
        }
    }

    /**
     * Must run before mLocationClient.start in onCreate. Updates would repeat every 1000 ms, but
     * onReceiveLocation stops the client after the first result.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

        option.setCoorType("bd09ll");//返回百度经纬度坐标

        option.setScanSpan(1000);//发起定位请求的间隔，单位ms

        option.setIsNeedAddress(true);//需要地址信息

        option.setOpenGps(true);//使用gps

        option.setLocationNotify(true);//GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);//需要位置语义化结果

        option.setIsNeedLocationPoiList(true);//需要POI结果

        option.setIgnoreKillProcess(false);//stop的时候杀死定位服务进程

        option.SetIgnoreCacheException(false);//收集Crash信息

        option.setEnableSimulateGps(false);//过滤GPS仿真结果

        mLocationClient.setLocOption(option);


    }
}
