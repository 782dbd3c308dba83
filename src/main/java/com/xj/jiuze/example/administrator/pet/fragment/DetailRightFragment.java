/*
 * Shows a carousel and a grid of items fetched from a server, filtered by the city from the first
 * location fix; the host MoreDetailTwoActivity supplies the send type, which picks the request,
 * and the title, which picks row icons and click targets. Send types 5 to 8 load one unpaged
 * society list through request2; every other type loads paged video lists through request, which
 * pull-to-refresh resets to page 1 and load-more advances. Both requests refill the shared mList,
 * mImages, paths and types in their network callbacks, rebuild the banner, then post message 1 so
 * the handler gives mList to PicAdapter and redraws the grid. Each request reads the city from
 * tvCity, so the views must be bound first.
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
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.activity.ZMActivity;
import com.xj.jiuze.example.administrator.pet.info.PicInfo;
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
 * Registered on the location client in onCreateView, so onReceiveLocation gets each fix while the
 * client runs.
 */
public class DetailRightFragment extends Fragment implements BDLocationListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Carousel image urls; index i in mImages, paths and types describes the same entry, because
     * both requests clear and refill the three together.
     */
    private List<String> mImages;
    /**
     * Grid items. After the first message 1 the adapter holds this same list, so requests change
     * it in place and then notify.
     */
    private List<PicInfo> mList;
    /**
     * Only a scratch reference while parsing; each parsed item gets a new PicInfo.
     */
    private PicInfo picInfo;

    /**
     * Read from the host in onCreateView; the values 5, 6, 7 and 8 send every load to request2
     * instead of request.
     */
    String mSendType;
    private PicAdapter picAdapter;
    @BindView(R.id.gvPic)
    GridViewForScrollView gvPic;
    Unbinder unbinder;
    /**
     * These lists are final and reused: requests clear and refill them, so the banner click
     * listener always reads the current lists.
     */
    final ArrayList<String> paths = new ArrayList<>();
    final ArrayList<String> types = new ArrayList<>();

    /**
     * Replaced by the host's title in onCreateView; xxx, like any title the click code does not
     * list, opens WorkDetailsActivity.
     */
    private String tittle  ="xxx";

    /**
     * Next video page to ask for; only request's paging uses it, request2 ignores it.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_right_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The cast assumes the host is MoreDetailTwoActivity; send type and title are read here,
        // before any request or row click uses them.
        MoreDetailTwoActivity activity = (MoreDetailTwoActivity) getActivity();
        mSendType = activity.getMyType();

        tittle = activity.getTittle();

        mLocationClient = new LocationClient(getContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(this);    //注册监听函数
        // Options go in before start, so the first fix already uses them.
        initLocation();
        mLocationClient.start();

        Log.e("ccccccc",mSendType+"  "+tittle);

        mImages = new ArrayList<>();
        mList = new ArrayList<>();

        // The grid shows no rows until message 1 passes mList to the adapter through add.
        picAdapter = new PicAdapter(getContext(), mList);
        gvPic.setAdapter(picAdapter);
        gvPic.setFocusable(false);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // types and paths are filled in the same loop as the banner images, so one
                // position indexes all three lists, unless an answer emptied them after the banner
                // was shown. An item of type "1" ignores clicks; any other type opens its url.
                if (position < types.size() && !types.get(position).equals("1")){
                    Intent intent = new Intent(getContext(), HFiveActivity.class);
                    intent.putExtra("url", paths.get(position));
                    intent.putExtra("title", "广告详情");
                    startActivity(intent);
                }

            }
        });

        // With auto load-more, reaching the bottom of the list calls onLoadMore without a pull.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh and load-more close their indicator 2000 ms later whatever the answer, since the
        // request runs asynchronously and is not awaited.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (mSendType.equals("5")||mSendType.equals("6")||mSendType.equals("7")||mSendType.equals("8")){
                    request2();
                }else {
                    mPage = 1;
                    request(mPage);
                }
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (mSendType.equals("5")||mSendType.equals("6")||mSendType.equals("7")||mSendType.equals("8")){
                    request2();
                }else {
                    // Advanced before the request; request's onError steps it back if that page
                    // fails.
                    mPage++;
                    request(mPage);
                }
                refreshlayout.finishLoadMore(2000);
            }
        });

        // First load; tvCity still holds its layout text here, so a second load follows once the
        // first fix sets the city.
        if (mSendType.equals("5")||mSendType.equals("6")||mSendType.equals("7")||mSendType.equals("8")){
            request2();
        }else {
            mPage = 1;
            request(mPage);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the value stored under the key no reads can, then writes no back so
        // one flag gives one reload.
        if (new LocalData().GetStringData(getActivity(), "no").equals("can")) {
            mPage = 1;
            if (mSendType.equals("5")||mSendType.equals("6")||mSendType.equals("7")||mSendType.equals("8")){
                request2();
            }else {
                mPage = 1;
                request(mPage);
            }
            new LocalData().SaveData(getActivity(), "no", "no");
        }
    }

    /**
     * Grid adapter whose data comes in through add; getCount treats a missing list as zero items.
     * As an inner class it reads the fragment's current tittle on every bind and click.
     */
    public class PicAdapter extends BaseAdapter {
        private Context context;
        private List<PicInfo> list;

        public PicAdapter(Context context, List<PicInfo> list) {
            this.context = context;
            list = new ArrayList();
        }

        /**
         * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
         */
        public void add(List<PicInfo> listInfos) {
            this.list = listInfos;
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

        @Override
        @SuppressLint("WrongViewCast")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row inflates item_pic and keeps its three views in a
            // ViewHolder tag, a reused row reads them back from the tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_pic, null);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The literal text null is treated like a missing title and shows blank.
            if (list.get(position).getTitle() != null && !list.get(position).getTitle().equals("null")) {
                viewHolder.name.setText(list.get(position).getTitle());
            }else {
                viewHolder.name.setText("");
            }

            // Only under this title is the iv icon set: if_onekey 0 shows find_master, any other
            // value shows icon_qs.
            if (tittle.equals("宠物启示")){
                if (list.get(position).getIf_onekey().equals("0")){
                    viewHolder.iv.setImageResource(R.drawable.find_master);
                }else {
                    if (list.get(position).getIf_onekey().equals("3")){
                        viewHolder.iv.setImageResource(R.drawable.icon_qs);
                    }else {
                        viewHolder.iv.setImageResource(R.drawable.icon_qs);
                    }
                }
            }

            Glide.with(context).load(list.get(position).getImage()).into(viewHolder.ivPic);

            // The listener is reset on every bind so a click uses this row's position. Titles
            // 招募志愿者, 基地参观日, 救助团体, 团体人员 and 账目明细表 open ZMActivity with the item id and that title;
            // xxx and any other title open WorkDetailsActivity with the id alone.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tittle.equals("xxx")){
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        context.startActivity(intent);
                    }else if (tittle.equals("招募志愿者")){
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","招募志愿者");
                        context.startActivity(intent);
                    }else if (tittle.equals("基地参观日")){
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","基地参观日");
                        context.startActivity(intent);
                    }else if (tittle.equals("救助团体")){
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","救助团体");
                        context.startActivity(intent);
                    }else if (tittle.equals("团体人员")){
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","团体人员");
                        context.startActivity(intent);
                    }else if (tittle.equals("账目明细表")){
                        Intent intent = new Intent(context, ZMActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        intent.putExtra("title","账目明细表");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView iv;
            ImageView ivPic;
            TextView name;
        }
    }

    //定位
    public LocationClient mLocationClient = null;

    /**
     * A fix writes its city into tvCity, which both requests send as the city parameter, and then
     * reloads the list for that city.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        bdLocation.getLatitude();    //获取纬度信息
        bdLocation.getLongitude();    //获取经度信息

        Log.i("TAG", "location.getAddrStr()=" + bdLocation.getAddrStr());
        Log.i("TAG", "location.getCity()=" + bdLocation.getCity());

        tvCity.setText(bdLocation.getCity());

        // Only the first fix is used: later ones would reload page 1 about once a second.
        mLocationClient.stop();
        // The video list restarts at page 1 for the new city.
        if (mSendType.equals("5")||mSendType.equals("6")||mSendType.equals("7")||mSendType.equals("8")){
            request2();
        }else {
            mPage = 1;
            request(mPage);
        }
    }

    /**
     * Must run before mLocationClient.start, since the options take effect only through
     * setLocOption at its end.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度

        option.setCoorType("bd09ll");
        //返回百度经纬度坐标

        option.setScanSpan(1000);
        //定位请求的间隔，单位ms

        option.setIsNeedAddress(true);
        //需要地址信息

        option.setOpenGps(true);
        //使用gps

        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);
        //需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }

    /**
     * Posts send_type, city and page to the video list endpoint. Page 1 replaces the grid; any
     * later page appends its items to mList. Each answer with a true status also rebuilds the
     * carousel from background_image.
     */
    private void request(final int page) {
        Map<String, String> maps = new HashMap<>();
        maps.put("send_type", mSendType);
        maps.put("city", tvCity.getText().toString());
        maps.put("page", String.valueOf(page));
        Log.e("总视频列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/video_all", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("总视频列表===", s);

                // The answer can arrive after onDestroyView has unbound the views and left gvPic
                // null; it is then dropped.
                if (gvPic == null) {
                    return;
                }
                // mList is cleared before parsing. A page-1 response with a false status, or one
                // that fails to parse, leaves it empty, and the adapter is told so.
                if (page == 1) {
                    mList.clear();
                    handler.sendEmptyMessage(1);
                }

                try {
                    // A false status leaves the carousel lists and, for pages after 1, mList
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");

                        // background_image holds a JSON array as text; every entry needs image,
                        // url and type, or getString throws and the rest of the answer is skipped.
                        String ad = jsonObject.getString("background_image");
                        JSONArray jsonArrayAD = new JSONArray(ad);

                        mImages.clear();
                        paths.clear();
                        types.clear();

                        for (int i = 0; i < jsonArrayAD.length(); i++) {
                            JSONObject mObject = (JSONObject) jsonArrayAD.get(i);

                            String image = mObject.getString("image");
                            String link = mObject.getString("url");
                            String type = mObject.getString("type");

                            mImages.add(image);
                            paths.add(link);
                            types.add(type);
                        }

                        setupBanner();

                        // data is read as text, so an empty string, [] or 暂无数据 means no items.
                        // Example: at mPage 3 a load-more asks for page 4; if it has none the
                        // toast shows, mList stays as it was and mPage stays 4, so the next
                        // load-more asks for page 5.
                        if (data != null && !data.equals("") && !data.equals("[]") && !data.equals("暂无数据")) {

                            JSONArray jsonArray = new JSONArray(data);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is parsed again from its text; every item needs
                                // image, name, id, send_type and if_onekey.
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

                            // Sent through the handler, so the adapter update runs on the
                            // handler's looper thread.
                            handler.sendEmptyMessage(1);
                        } else {
                            Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    // Items added before a parse failure stay in mList, but no message 1 is sent
                    // for them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException error) {
                // The page was not loaded, so the next load-more asks for it again.
                if (page > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Loads the society list for the uid stored under the key 0 and the current city. It has no
     * paging, so refresh and load-more both replace the whole list.
     */
    private void request2() {
        String uid = new LocalData().GetStringData(getContext(),"0");
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("city", tvCity.getText().toString());

        Log.e("协会列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/shanchong/index.php?s=/Home/Api/society", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("协会列表===", s);
                if (gvPic == null) {
                    return;
                }

                // All four lists are cleared before parsing whatever the status, so a false status
                // or a parse failure leaves them empty.
                mList.clear();
                mImages.clear();
                paths.clear();
                types.clear();

                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");

                        String ad = jsonObject.getString("background_image");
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

                        setupBanner();

                        if (data != null && !data.equals("") && !data.equals("[]")) {
                            gvPic.setVisibility(View.VISIBLE);

                            JSONArray jsonArray = new JSONArray(data);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Society entries give only name, id and image and set no
                                // if_onekey, which the adapter reads only under the 宠物启示 title.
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

                            handler.sendEmptyMessage(1);
                        } else {
                            // The grid is hidden when there are no items, until an answer has some.
                            gvPic.setVisibility(View.GONE);
                            Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException error) {

            }
        });
    }

    /**
     * Rebuilds the carousel from mImages, so callers fill that list first; nothing happens once
     * the views are unbound.
     */
    private void setupBanner() {
        if (banner != null){
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Loads with the fragment's context rather than the one passed in.
                    Glide.with(getContext()).load(String.valueOf(path)).into(imageView);
                }
            });
            //设置轮播样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置
            banner.setIndicatorGravity(BannerConfig.CENTER);

            //设置轮播时间
            banner.setDelayTime(2000);

            //设置图片集合
            banner.setImages(mImages);
            //开始轮播
            banner.start();
        }
    }

    /**
     * Created on the thread that builds the fragment, so message 1 updates the adapter through
     * that thread's looper. Handing mList over through add is what first gives the adapter its
     * data.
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
        // Location stops before unbinding so no later fix writes to an unbound tvCity; request
        // callbacks check gvPic for null to detect the unbound state.
        mLocationClient.stop();
        unbinder.unbind();
    }
}
