/*
 * Shows works from the works-list endpoint in a two-column staggered list, with pull-to-refresh
 * and load-more. onCreateView binds the recycler view, installs the adapter and loads page 1. The
 * pull listener and onResume also call getData, which posts the page number. On a response,
 * getData appends the parsed HomePicInfo items to the shared list and hands the whole list to the
 * adapter. mPage, list and the bound recyclerView are shared between the lifecycle methods and the
 * asynchronous callbacks, and the callbacks stop once onDestroyView has cleared recyclerView.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.adapter.HomeAdapter;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;
import com.xj.jiuze.example.administrator.pet.net.Constant;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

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

public class HomeFragment extends Fragment {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    Unbinder unbinder;
    HomeAdapter homeAdapter;
    private List<HomePicInfo> mImages;
    /**
     * Holds every item received since the last page-1 load, so it grows with each load-more and is
     * the list the adapter shows in full.
     */
    ArrayList<HomePicInfo> list;
    HomePicInfo homePicInfo;
    final ArrayList<HomePicInfo> paths = new ArrayList<>();
    /**
     * The page requested most recently. It is reset to 1 on refresh or on a resume reload, raised
     * before a load-more, and lowered again when a later page fails. For example, a failed page 3
     * leaves it at 2, so the next load-more asks for 3 again.
     */
    private int mPage = 1;// 下拉刷新

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home_fragment, container, false);
        // Binding must come before recyclerView is used below, and the returned unbinder is kept
        // so onDestroyView can clear the field.
        unbinder = ButterKnife.bind(this, view);
        list = new ArrayList<>();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        recyclerView.setStaggeredGridLayout(2);

        recyclerView.setAdapter(homeAdapter = new HomeAdapter());
        // Shows the refresh indicator at once for the first load started below, and the response
        // callbacks end it with setPullLoadMoreCompleted.
        recyclerView.setRefreshing(true);
        recyclerView.setFooterViewText("加载中");
        recyclerView.setFooterViewBackgroundColor(R.color.gray);
        recyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);


        mPage = 1;
        getData(1);
        // Refresh restarts from page 1, which makes getData clear list. Load-more raises mPage
        // before requesting that page and relies on onError to undo the raise.
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData(1);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                getData(mPage);
            }
        });
        return view;
    }

    /**
     * Posts the request asynchronously and returns list at once, so the returned list holds only
     * earlier pages (and is empty for page 1). The new page is added later, inside onSuccess.
     */
    public ArrayList<HomePicInfo> getData(final int page) {
        Map<String, String> maps = new HashMap<String, String>();
        if (page == 1) {
            list.clear();
        }
        maps.put("city", "");
        maps.put("page", String.valueOf(page));
        // Stays disabled while the request is pending; both callbacks enable it again unless the
        // view has already been unbound.
        recyclerView.setEnabled(false);
        Log.e("首页作品列表maps===", String.valueOf(maps));
        HttpHelper.getInstance().post(Constant.WORKS_LIST, maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("首页作品列表===", s);
                // The response can arrive after onDestroyView has nulled recyclerView through the
                // unbinder, and returning here keeps the callback from touching the released view.
                if (recyclerView == null) {
                    return;
                }
                recyclerView.setPullLoadMoreCompleted();
                recyclerView.setEnabled(true);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The body must be an object with a boolean status. When status is true, data
                    // holds a JSON array, read as a string and parsed again; when it is false,
                    // reason holds the text shown in the toast.
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonArray.get(i)));
                            // getString throws JSONException when any key is missing, which ends
                            // the loop in the catch below. Items already added stay in list, but
                            // replaceAll is skipped for this response.
                            String id = jsonObject1.getString("id");
                            String city = jsonObject1.getString("city");
                            String user = jsonObject1.getString("user");
                            String video = jsonObject1.getString("video");
                            String imagewidth = jsonObject1.getString("imagewidth");
                            String imageheight = jsonObject1.getString("imageheight");
                            String images = jsonObject1.getString("images");
                            String image = jsonObject1.getString("image");
                            String head = jsonObject1.getString("head");
                            String music = jsonObject1.getString("music");
                            String music_name = jsonObject1.getString("music_name");
                            String follow = jsonObject1.getString("follow");
                            homePicInfo = new HomePicInfo();
                            homePicInfo.setId(id);
                            homePicInfo.setCity(city);
                            homePicInfo.setUser(user);
                            homePicInfo.setVideo(video);
                            homePicInfo.setImagewidth(imagewidth);
                            homePicInfo.setImageheight(imageheight);
                            homePicInfo.setImages(images);
                            homePicInfo.setImage(image);
                            homePicInfo.setHead(head);
                            homePicInfo.setMusic(music);
                            homePicInfo.setMusic_name(music_name);
                            homePicInfo.setFollow(follow);
                            list.add(homePicInfo);
                        }
                        // Passes the accumulated list, not just this page, so after a page 1 of 10
                        // items and a page 2 of 10 items the adapter gets all 20.
                        homeAdapter.replaceAll(list);
                    } else {
                        recyclerView.setPullLoadMoreCompleted();
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    recyclerView.setPullLoadMoreCompleted();
                    recyclerView.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (recyclerView == null) {
                    return;
                }
                // Undoes the raise made by onLoadMore so the failed page is requested again. Page
                // 1 is left alone because mPage is already 1 there.
                if (page > 1) {
                    mPage--;
                }
                recyclerView.setPullLoadMoreCompleted();
                recyclerView.setEnabled(true);
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
        return list;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A stored value of can under the key no triggers one reload from page 1. Writing no back
        // afterwards stops the next resume from reloading again.
        if (new LocalData().GetStringData(getActivity(), "no").equals("can")) {
            mPage = 1;
            getData(1);
            new LocalData().SaveData(getActivity(), "no", "no");
        }
        // Each missing permission gets its own request with the same code 1001, and the checks
        // repeat on every resume until each permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1001);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView through the unbinder, which the null checks in the network callbacks
        // rely on; a second call would throw.
        unbinder.unbind();
    }

}
