/*
 * Shows a work author's profile inside WorkDetailsActivity: a header with avatar, counts and
 * follow state, a row of tabs, and one of three panes (the works grid, an article WebView or a
 * pet-adoption grid). onCreateView reads the work id from the host and the user id from LocalData.
 * getDetail then fetches the work, which yields the follow flag and authorID, and chains into
 * getRight, which fills the header, builds the tabs and loads the works. Tab clicks switch panes
 * and fetch the article page or adoption list on demand. Lists are filled outside the adapters and
 * handed to them through the Handler by message code, and WebView file-chooser callbacks wait in
 * fields until onActivityResult completes them.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.PrivateLetterActivity;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.adapter.TitleAdapter;
import com.xj.jiuze.example.administrator.pet.info.PicInfo;
import com.xj.jiuze.example.administrator.pet.info.TitleInfo;
import com.xj.jiuze.example.administrator.pet.util.ActivityManagerApplication;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;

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
 * Most state is filled asynchronously: authorID stays null and attention stays false until the
 * details response has been handled.
 */
public class WorkRightFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; only gvCwly goes
     * through it, every other view is looked up by hand in initView.
     */
    Unbinder unbinder;
    private TextView zpFsNum;
    private TextView zpGzNum;
    private WebView zpWeb;
    private ImageView zpIvGz;
    private TextView zpTvGz;
    private LinearLayout zpGZ;
    private LinearLayout zpSX;
    private TextView zpScNum;
    private ImageView zpSex;
    private TextView zpName;
    private TextView tvName2;
    private TextView zpAddress;
    private ImageView zpTopView;
    private GridView zpGV;
    private TextView zpSign;
    /**
     * The adoption grid; the binder sets it and sets it back to null on unbind, so code reaching
     * it after onDestroyView sees null.
     */
    @BindView(R.id.gvCwly)
    GridViewForScrollView gvCwly;
    private RoundedImageView zpIvHead;
    private Activity mActivity;
    private GridViewForScrollView zpGvTitle;
    private TitleAdapter titleAdapter;
    /**
     * Tab entries, appended only in getRight, so the tab row is empty until the profile arrives
     * and every tab exists only after authorID has been set.
     */
    private List<TitleInfo> titleInfoList;
    private TitleInfo titleInfo;
    private PicAdapter2 picAdapter;
    /**
     * Works shown in zpGV; message 3 passes this same list object to picAdapter, so later clearing
     * it also clears the adapter's data.
     */
    private List<PicInfo> mList;
    private PicInfo picInfo;
    private PicAdapter2 picAdapter2;
    /**
     * Adoption posts shown in gvCwly; message 4 passes this same list object to picAdapter2.
     */
    private List<PicInfo> mList2;
    private PicInfo picInfo2;
    private LoadingDialog loadingDialog;
    /**
     * Id of the work's author, taken from the details response; it is sent as the user id for the
     * profile, follow, adoption and article requests.
     */
    String authorID;
    View view2;
    /**
     * True when the current user follows the author; set from the details response and flipped by
     * follow() only after the server reports success.
     */
    private boolean attention;
    /**
     * Work id read from WorkDetailsActivity in onCreateView and sent with the details request.
     */
    private String mWid;
    /**
     * Current user's id as read through LocalData; sent with the details and follow requests.
     */
    String uid;
    /**
     * Pending single-Uri callback from an openFileChooser overload; completed and cleared in
     * onActivityResult for REQUEST_FILE_CHOOSER.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser; completed and cleared for
     * REQUEST_SELECT_FILE, or finished with null when a newer chooser request replaces it.
     */
    private ValueCallback<Uri[]> mUploadFilePathCallback;
    private final static int REQUEST_FILE_CHOOSER = 102;
    private final static int WIFI_SIGN_IN_DELAY = 2 * 1000;
    /**
     * These request codes are matched in onActivityResult to decide which pending callback
     * receives the result.
     */
    private final static int REQUEST_SELECT_FILE = 100;
    private final static int REQUEST_SCAN_BAR_CODE = 101;
    /**
     * Created without a Looper, so it handles messages on the thread that constructs the fragment;
     * the fetchers fill a list and then send code 2, 3 or 4 to hand it to the matching adapter and
     * refresh the grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:  //头部标题
                    titleAdapter.add(titleInfoList);
                    titleAdapter.notifyDataSetChanged();
                    break;
                case 3:  //人的作品
                    picAdapter.add(mList);
                    picAdapter.notifyDataSetChanged();
                    break;
                case 4:  //人的宠物领养
                    picAdapter2.add(mList2);
                    picAdapter2.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in view2 because initView looks up every other view inside it.
        view2 = inflater.inflate(R.layout.works_right_fragment, container, false);
        unbinder = ButterKnife.bind(this, view2);
        mActivity = getActivity();
        loadingDialog = LoadingDialog.showDialog(getContext());
        // The permission request is asynchronous; setup continues below without waiting for the
        // answer.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
        // The cast requires the host to be WorkDetailsActivity; any other host throws
        // ClassCastException here.
        WorkDetailsActivity activity = (WorkDetailsActivity) getActivity();
        mWid = activity.getWid();
        LocalData localData = new LocalData();
        uid = localData.GetStringData(getContext(), "0");
        // initView must run before getDetail, because the details callback writes to the follow
        // views that initView looks up.
        initView();
        // getDetail only starts the request; its response chains into getRight, which appends to
        // mList and titleInfoList, so the lists and adapters created below must exist by the time
        // that response is delivered.
        getDetail();
        mList = new ArrayList<>();
        // Until the first handler message calls add(), the adapter has no list and its grid shows
        // nothing.
        picAdapter = new PicAdapter2(getContext(), mList);
        zpGV.setAdapter(picAdapter);
        mList2 = new ArrayList<>();
        picAdapter2 = new PicAdapter2(getContext(), mList2);
        gvCwly.setAdapter(picAdapter2);
        titleInfoList = new ArrayList<>();
        titleAdapter = new TitleAdapter(getContext(), titleInfoList);
        zpGvTitle.setAdapter(titleAdapter);
        return view2;
    }

    /**
     * 设置GirdView参数
     */
    public void horizontal_layout() {
        //获取列数
        int size_size = titleInfoList.size();
        //密度
        float densityDpi;
        //定义一个DisplayMetrics 对象
        DisplayMetrics dm = new DisplayMetrics();
        // Returns without sizing when the fragment is detached, since the window metrics come from
        // the activity.
        if (getActivity() == null) {
            return;
        }
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is the dp-to-pixel factor; with 3 tabs at density 2.0 the grid is 3*110*2 = 660
        // px wide and each column 100*2 = 200 px, leaving 20 px per slot for spacing.
        densityDpi = dm.density;
        // 总宽度，每项按110dp计算
        int gridviewWidth = (int) (size_size * (110) * densityDpi);
        // 每项宽度
        int itemWidth = (int) (100 * densityDpi);
        // 设置GirdView布局参数,横向布局的关键
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
        // A fixed total width plus one column per tab keeps all tabs in a single row instead of
        // wrapping onto several lines.
        zpGvTitle.setLayoutParams(params);
        zpGvTitle.setColumnWidth(itemWidth);
        // The spacing is in raw pixels, unlike the dp-based widths above.
        zpGvTitle.setHorizontalSpacing(5);
        zpGvTitle.setStretchMode(GridView.NO_STRETCH);
        zpGvTitle.setNumColumns(size_size);
    }

    /**
     * 视图
     */
    private void initView() {
        // Every view except gvCwly is looked up here from view2, so these fields are null until
        // initView has run.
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
        // tvName2 and zpName use the same view id; getRight writes the nickname through tvName2.
        tvName2 = (TextView) view2.findViewById(R.id.tvName);
        zpGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow();
            }
        });
        zpSX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // authorID is null until the details response has been handled, and then the extra
                // is null as well.
                Intent intent = new Intent(getContext(), PrivateLetterActivity.class);
                intent.putExtra("SEND_ID", authorID);
                startActivity(intent);
            }
        });
        zpGvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only one tab stays chosen: every flag is cleared, then the clicked one is set,
                // and notifyDataSetChanged at the end redraws the row.
                for (int j = 0; j < titleInfoList.size(); j++) {
                    titleInfoList.get(j).setChoice(false);
                }
                titleInfoList.get(i).setChoice(true);
                // Panes are chosen by the tab's displayed name, so these strings must match the
                // names getRight adds; a name matching none leaves every pane as it was.
                if (titleInfoList.get(i).getName().equals("默认")) {
                    zpGV.setVisibility(View.VISIBLE);//作品
                    zpWeb.setVisibility(View.GONE);
                    gvCwly.setVisibility(View.GONE);//宠物领养
                } else if (titleInfoList.get(i).getName().equals("文章")) {
                    zpGV.setVisibility(View.GONE);//作品
                    zpWeb.setVisibility(View.VISIBLE);
                    gvCwly.setVisibility(View.GONE);//宠物领养
                    // The WebView is set up again and the article page reloaded on every click of
                    // this tab.
                    initWebView(zpWeb);
                    zpWeb.loadUrl("http://203.0.113.10/app/index.php?s=/Home/Api/my_article/uid/" + authorID);
                } else if (titleInfoList.get(i).getName().equals("宠物领养")) {
                    gvCwly.setVisibility(View.VISIBLE);//宠物领养
                    zpGV.setVisibility(View.GONE);//作品
                    zpWeb.setVisibility(View.GONE);
                    // The adoption list is fetched again on every click; getCwly clears the old
                    // entries first.
                    getCwly();
                }
                titleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 关注
     */
    private void follow() {
        // Chooses unfollow or follow from the local flag; both requests send the author's id under
        // the "wid" key together with the user's uid.
        if (attention) {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", authorID);
            maps.put("uid", uid);
            Log.e("取消关注maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/cancel_attention", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.e("取消关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The UI and the flag change only when status is true; otherwise the
                        // server's reason is shown and the flag stays, so the next tap repeats the
                        // same request.
                        if (jsonObject.getBoolean("status")) {
                            zpIvGz.setVisibility(View.VISIBLE);
                            zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                            zpTvGz.setText("关注");
                            attention = false;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                // A network failure leaves the flag and the button unchanged and shows no message.
                @Override
                public void onError(NetException e) {

                }
            });
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("wid", authorID);
            maps.put("uid", uid);
            Log.e("关注maps===", String.valueOf(maps));
            HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/attention", maps, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.e("关注===", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("status")) {
                            zpIvGz.setVisibility(View.GONE);
                            zpTvGz.setText("");
                            zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gzed));
                            zpTvGz.setText("已关注");
                            attention = true;
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError(NetException e) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets gvCwly back to null through the binder; InnerUnbinder throws if this runs twice for
        // one bind.
        unbinder.unbind();
    }

    /**
     * 初始化WebView
     */
    private void initWebView(WebView wv) {
        // The only caller passes zpWeb, so wv and zpWeb name the same view and both settings calls
        // configure it.
        zpWeb.requestFocus(View.FOCUS_DOWN);
        wv.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = zpWeb.getSettings();
        // The shared defaults are applied first so that the lines below override them; zoom, for
        // example, ends up disabled although startManagingSettings enables it.
        startManagingSettings(webSettings);
        WebSettings wvSettings = wv.getSettings();
        wvSettings.setJavaScriptEnabled(true); //允许使用javascript
        wvSettings.setAppCacheEnabled(true);
        wvSettings.setUseWideViewPort(true);
        wvSettings.setDomStorageEnabled(true);
        wvSettings.setSupportZoom(false);
        wvSettings.setBuiltInZoomControls(false);
        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        zpWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Points the new-window transport at this same view, so a page that opens a window
                // loads into the current view instead.
                WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }

           // The undocumented magic method override
           // Eclipse will swear at you if you try to put @Override here
            // For Android 3.0+
          protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
              // Keeps the callback for onActivityResult; a chooser started here reports back under
              // REQUEST_FILE_CHOOSER.
              mUploadMessage = uploadMsg;
              Intent i = new Intent(Intent.ACTION_GET_CONTENT);
              i.addCategory(Intent.CATEGORY_OPENABLE);
              i.setType(acceptType);
              startActivityForResult(Intent.createChooser(i,"File Browser"), REQUEST_FILE_CHOOSER);
           }

           // For Android 5.0+
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
         public boolean onShowFileChooser(
                WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A request that is still waiting is finished with null first, so that earlier
            // callback is not left open.
            if (mUploadFilePathCallback != null) {
                mUploadFilePathCallback.onReceiveValue(null);
                mUploadFilePathCallback = null;
            }
            mUploadFilePathCallback = filePathCallback;
            // createIntent builds the picker intent from the parameters of the page's file input.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no activity to handle the intent, the callback is dropped, and false
                // reports that no chooser was opened.
                mUploadFilePathCallback = null;
                return false;
            }
            return true;
        }

           // The undocumented magic method override
           // Eclipse will swear at you if you try to put @Override here
             // For Android 4.1
            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
               mUploadMessage = uploadMsg;
               Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
               intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType);
            startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_CHOOSER);
            }

           // No MIME type is set here, unlike the other overloads, which pass on the page's accept
           // type.
           protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
               mUploadMessage = uploadMsg;
               Intent i = new Intent(Intent.ACTION_GET_CONTENT);
               i.addCategory(Intent.CATEGORY_OPENABLE);
               startActivityForResult( Intent.createChooser( i, "File Chooser" ), REQUEST_FILE_CHOOSER);
           }
        });
        wv.setWebViewClient(new WebViewClient() {
            // URL of the page most recently started; onPageStarted records it and
            // shouldOverrideUrlLoading compares against it.
            private String startUrl;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url == null) {
                        return false;
                    }
                    // Only a URL equal to the page just started is handled here: an http(s) one is
                    // loaded into this view and any other scheme goes to an ACTION_VIEW intent;
                    // every other URL falls back to the default handling.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (startUrl != null && startUrl.equals(url)) {
                            view.loadUrl(url);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        if (startUrl != null && startUrl.equals(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Requests whose URL contains this fragment get an empty response, so nothing from
                // them reaches the page; returning null lets the WebView fetch normally.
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
                super.onReceivedSslError(view, handler, error);
            }
        });
        zpWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads whose Content-Disposition begins with attachment, compared
                // case-insensitively over its first 10 characters, are ignored; everything else is
                // offered to a viewer app.
                if (contentDisposition == null ||
                        !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
                    /*
                     * Check to see whether there is an activity that can show
                     * this document
                     */
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.parse(url), mimetype);
                    // The default handler is resolved first and launched only if it exists and is
                    // not this very activity, which keeps the current screen from being opened
                    // again.
                    ResolveInfo ri = mActivity.getPackageManager().resolveActivity(install, PackageManager.MATCH_DEFAULT_ONLY);
                    if (ri != null) {
                        ComponentName myName = mActivity.getComponentName();
                        if (!myName.getPackageName().equals(ri.activityInfo.packageName)
                                || !myName.getClassName().equals(ri.activityInfo.name)) {
                            try {
                                // A failed launch is swallowed, so an unsupported type simply does
                                // nothing.
                                mActivity.startActivity(install);
                            } catch (ActivityNotFoundException ex) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets baseline WebView options; initWebView calls it first and then overrides some of them.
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
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // A default zoom is chosen only for low, medium and high densities; on any other density
        // the WebView keeps its own default.
        if (mActivity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int mDensity = metrics.densityDpi;
            if (mDensity == DisplayMetrics.DENSITY_LOW) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (mDensity == DisplayMetrics.DENSITY_HIGH) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_SCAN_BAR_CODE) return;

        if (requestCode == REQUEST_SELECT_FILE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mUploadFilePathCallback != null) {
                // parseResult turns the result into the chosen Uris, or null on cancel; the field
                // is cleared afterwards so the callback is completed exactly once.
                mUploadFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                mUploadFilePathCallback = null;
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER && mUploadMessage != null) {
            Uri result = null;

            // A cancelled or empty result still completes the callback with null, which lets the
            // page's upload finish.
            if (intent != null && resultCode == Activity.RESULT_OK)
                result = intent.getData();

            mUploadMessage.onReceiveValue(result);
            // Clearing the field keeps a later result from reaching a callback that has already
            // been completed.
            mUploadMessage = null;
        }
    }

    /**
     * 获取个人发布的宠物领养
     */
    private void getCwly() {
        // Loads the author's adoption posts from the same endpoint getRight uses, adding a
        // send_type of "2".
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", authorID);
        maps.put("send_type", "2");
        // After the first message 4 this is also the adapter's list, so clearing it drops the old
        // entries before the new ones are appended.
        mList2.clear();
        // The grid is disabled while loading and enabled again on success, on a parse failure and
        // on a network error.
        gvCwly.setEnabled(false);
        Log.e("获取个人发布的宠物领养maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/personal_work", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人发布的宠物领养===", s);
                gvCwly.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");//获取 list
                        // The server's no-data marker hides the grid instead of being parsed as an
                        // array.
                        if (data == null || data.equals("无")) { // 无数据
                            gvCwly.setVisibility(View.GONE);
                         } else {
                            gvCwly.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is read through its string form; only image and id
                                // are taken and the title is left empty, so getView shows no
                                // caption.
                                JSONObject jsonObject2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String image = jsonObject2.getString("image");
                                String title = "";
                                String id = jsonObject2.getString("id");
                                picInfo2 = new PicInfo();
                                picInfo2.setId(id);
                                picInfo2.setImage(image);
                                picInfo2.setTitle(title);
                                mList2.add(picInfo2);
                            }
                            // Message 4 hands the filled list to picAdapter2 and refreshes the
                            // grid.
                            handler.sendEmptyMessage(4);
                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    gvCwly.setEnabled(true);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                // Returns early when detached, before touching the grid or showing a toast.
                if (getContext() == null) {
                    return;
                }
                gvCwly.setEnabled(true);
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取个人作品
     */
    private void getRight() {
        // authorID must already be set; getDetail calls this only after storing it.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", authorID);
        // The list is cleared before the request, and the response then appends to it.
        mList.clear();
        Log.e("获取个人作品maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/personal_work", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取个人作品===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String user = jsonObject.getString("user");
                        JSONObject jsonObject1 = new JSONObject(user);
                        // org.json returns the text "null" for JSON null values, which is why the
                        // checks below compare against that string.
                        String head = jsonObject1.getString("head");
                        String nickname = jsonObject1.getString("nickname");
                        String city = jsonObject1.getString("city");
                        String sex = jsonObject1.getString("sex");
                        String attention = jsonObject1.getString("attention");
                        String fans = jsonObject1.getString("fans");
                        String pet_number = jsonObject1.getString("pet_number");
                        String describe = jsonObject1.getString("describe");
                        // user_type, background and data come from the top-level object, not from
                        // user.
                        String user_type = jsonObject.getString("user_type");
                        if (head != null && !head.equals("null") && !head.equals("")) {
                            if (getContext() != null) {
                                Glide.with(getContext()).load(head).into(zpIvHead);
                            }
                        }
                        // getContext() returns null once the fragment is detached, and then these
                        // view updates are skipped.
                        if (getContext() != null) {
                            zpScNum.setText(pet_number);
                            tvName2.setText(nickname);
                            zpGzNum.setText(attention);
                            zpFsNum.setText(fans + "");
                            zpSign.setText(describe);
                        }
                        String background = jsonObject.getString("background");
                        if (background != null && !background.equals("null")) {
                            if (getContext() != null) {
                                Glide.with(getContext()).load(background).into(zpTopView);
                            }
                        }
                        // Tabs are built in a fixed order: the default tab, selected, then
                        // articles, then pet adoption only when user_type is "4".
                        titleInfo = new TitleInfo();
                        titleInfo.setName("默认");
                        titleInfo.setChoice(true);
                        titleInfoList.add(titleInfo);

                        titleInfo = new TitleInfo();
                        titleInfo.setName("文章");
                        titleInfo.setChoice(false);
                        titleInfoList.add(titleInfo);

                        if (user_type != null && user_type.equals("4")) { //宠物领养
                            titleInfo = new TitleInfo();
                            titleInfo.setName("宠物领养");
                            titleInfo.setChoice(false);
                            titleInfo.setId("xxx");
                            titleInfoList.add(titleInfo);
                        }
                        // The grid is sized before message 2 so that its width and column count
                        // match the finished list; with the adoption tab that gives 3 columns.
                        horizontal_layout();
                        handler.sendEmptyMessage(2);

                        // When city is the "null" text, the address shows a not-set label.
                        if (city != null && !city.equals("null")) {
                            zpAddress.setText(city);
                        } else {
                            zpAddress.setText("未设置");
                        }
                        if (getContext() != null) {
                            // Only the two known values pick an icon; any other non-null value
                            // leaves the icon unchanged, and only a "null" value shows the no-sex
                            // icon.
                            if (sex != null && !sex.equals("null")) {
                                if (sex.equals("男")) {
                                    zpSex.setImageDrawable(getResources().getDrawable(R.drawable.boy));
                                } else if (sex.equals("女")) {
                                    zpSex.setImageDrawable(getResources().getDrawable(R.drawable.gril));
                                }
                            } else {
                                zpSex.setImageDrawable(getResources().getDrawable(R.drawable.no_sex));
                            }
                        }
                        if (getContext() != null) {
                            String data = jsonObject.getString("data");//获取 list
                            // The no-works marker hides the works grid; otherwise each item gets
                            // its image and id with an empty title.
                            if (data.equals("无")) { // 无作品
                                zpGV.setVisibility(View.GONE);
                            } else {
                                JSONArray jsonArray = new JSONArray(data);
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
                                // Message 3 passes mList to picAdapter and refreshes the works
                                // grid.
                                handler.sendEmptyMessage(3);
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // Network errors are ignored here, which leaves the header and the tabs empty.
            @Override
            public void onError(NetException e) {

            }
        });
    }

    /**
     * 作品详情
     */
    private void getDetail() {
        // Sends the user's uid and the work id; the reply supplies the follow state and the
        // author.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("wid", mWid);
        Log.e("作品详情maps===", String.valueOf(maps));
        HttpHelper.getInstance().post("http://203.0.113.10/app/index.php?s=/Home/Api/works_info", maps, new OnHttpCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(String s) {
                Log.e("作品详情===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Only "0" and "1" change the button; any other value leaves attention as
                        // it was.
                        String mAttention = jsonObject1.getString("attention");
                        if (getContext() != null) {
                            if (mAttention.equals("0")) {
                                attention = false;
                                zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gz));
                                zpTvGz.setText("关注");
                            } else if (mAttention.equals("1")) {
                                attention = true;
                                zpIvGz.setVisibility(View.GONE);
                                zpTvGz.setText("");
                                zpIvGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_gzed));
                                zpTvGz.setText("已关注");
                            }
                        }
                        String user = jsonObject1.getString("user");
                        JSONObject jsonObject11 = new JSONObject(user);
                        // authorID is stored before getRight is called, because that request
                        // depends on it.
                        authorID = jsonObject11.getString("id");
                        getRight();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    // A malformed reply stops the chain here, so getRight never runs and the
                    // profile stays empty.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }
        /**
         * The annotation makes showToast callable from page scripts once an instance is added to a
         * WebView; it shows the message as a long toast using the fragment's context.
         */
        @JavascriptInterface
        public void showToast(String message) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Grid adapter for PicInfo items that shows an image and an optional title; tapping an item
     * opens WorkDetailsActivity for that item's id.
     */
    public class PicAdapter2 extends BaseAdapter {
        private Context context;
        private List<PicInfo> list;


        public PicAdapter2(Context context, List<PicInfo> list) {
            this.context = context;
            // the field stays unset until add() is called
            list = list == null ? new ArrayList<PicInfo>() : list;
        }

        /**
         * Keeps the given list itself, not a copy, so later changes the fragment makes appear
         * after the next notifyDataSetChanged.
         */
        public void add(List<PicInfo> listInfos) {
            this.list = listInfos;
        }

        @Override
        public int getCount() {
            // Reports zero items while no list has been given.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        @SuppressLint("WrongViewCast")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Child views are inflated and cached only for a new row; a recycled row reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_pic2, null);
                viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A missing title or the text "null" shows as empty text, so a recycled row never
            // keeps an old caption.
            if (list.get(position).getTitle() != null && !list.get(position).getTitle().equals("null")) {
                viewHolder.name.setText(list.get(position).getTitle());
            } else {
                viewHolder.name.setText("");
            }
            Glide.with(context).load(list.get(position).getImage()).into(viewHolder.ivPic);
            // The listener is set again on every bind so it uses the current position, not the
            // position the recycled row was created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WorkDetailsActivity.class);
                    intent.putExtra("ID", list.get(position).getId());
                    context.startActivity(intent);
                    ActivityManagerApplication.destoryActivity("works");
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            TextView name;
        }
    }
}
