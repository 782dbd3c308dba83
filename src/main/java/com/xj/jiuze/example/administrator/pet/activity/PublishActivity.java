/*
 * Collects images, either from the gallery or from one photo path passed as the "pic" extra, and
 * uploads them one at a time to the add_oss endpoint. It then hands the comma-joined returned
 * addresses to the subclass's publish. Subclasses supply the layout, the pre-send check and the
 * final request. ReleaseActivity sends that request with callBack, so the reply passes through
 * done, which dismisses the loading dialog, saves a flag and closes the screen on a true status.
 * The files list is the shared state: picking replaces it, sending walks it in order, and its
 * first entry is the preview.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LoadingDialog;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yin.style.baselib.net.HttpHelper;
import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

/*
* 发布图片内容: 选图(相册或 "pic" 传入的照片), 逐张 add_oss 上传, 再由子类提交
* */
public abstract class PublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the gallery picker; onActivityResult reacts only to results that carry it.
     */
    private static final int PICK = 188;
    /**
     * Images to upload, in upload order; index 0 is the one shown in the ivPic preview.
     */
    protected List<File> files = new ArrayList<>();
    protected LoadingDialog loadingDialog;
    /**
     * Read once in onCreate from LocalData; subclasses send it as the uid parameter.
     */
    protected String uid;

    protected abstract int layout();

    /** 发布前的检查; 不通过时返回 false */
    protected abstract boolean check();

    /** 图片已上传, images 为逗号分隔的地址 */
    protected abstract void publish(String images);

    /** 输入框去掉首尾空白的内容 */
    protected String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout is set before any lookup, so it must contain ivBack, ivPic and
        // tvSend, or the setOnClickListener calls below throw on a null view.
        setContentView(layout());
        loadingDialog = LoadingDialog.showDialog(this);
        uid = new LocalData().GetStringData(this, "0");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivPic).setOnClickListener(this);
        findViewById(R.id.tvSend).setOnClickListener(this);
        // A photo path passed as "pic" becomes the first file and the preview, so a post can be
        // sent without opening the gallery.
        if (getIntent().getStringExtra("pic") != null) {
            show(new File(getIntent().getStringExtra("pic")));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPic:
                // Opens an image-only gallery with at most nine picks, three per row and no camera
                // entry; the choice comes back through onActivityResult tagged with PICK.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .imageSpanCount(3)
                        .isCamera(false)
                        .forResult(PICK);
                break;
            case R.id.tvSend:
                // The dialog is shown only after check passes, and the upload chain starts at
                // index 0 with an empty address list that grows as each image succeeds.
                if (check()) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    upload(0, new ArrayList<String>());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK) {
            // A new pick replaces everything chosen before, including a photo passed as "pic";
            // files then holds the selection in picker order.
            files.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                show(new File(media.getPath()));
            }
        }
    }

    /**
     * Adds the file and reloads the preview from files.get(0), so once a first image exists, later
     * additions change nothing visible.
     */
    private void show(File file) {
        files.add(file);
        Glide.with(this).load(files.get(0)).into((ImageView) findViewById(R.id.ivPic));
    }

    /**
     * Uploads files[index]. On a true status it appends the returned "data" address and calls
     * itself with index + 1, so requests run one after another and the addresses keep file order.
     * When index reaches files.size(), the addresses are joined; three uploads returning a, b and
     * c give "a,b,c", and with no files publish gets an empty string at once. A false status goes
     * to done, which shows "reason" and keeps the screen open, and a network error goes to failed.
     */
    private void upload(final int index, final List<String> urls) {
        if (index == files.size()) {
            publish(android.text.TextUtils.join(",", urls));
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("image", files.get(index));
        HttpHelper.getInstance().upload("http://203.0.113.10/shanchong/index.php?s=/Home/Api/add_oss", maps, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传图片===", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("status")) {
                        urls.add(jsonObject.getString("data"));
                        upload(index + 1, urls);
                    } else {
                        done(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                failed();
            }
        });
    }

    /** 发布请求的回调: 成功后各列表刷新 */
    protected OnHttpCallBack<String> callBack() {
        // Each call builds a new callback whose success reply goes through done, so the dialog is
        // dismissed either way and the screen closes only when the reply's status is true.
        return new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("发布===", s);
                try {
                    done(new JSONObject(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetException e) {
                failed();
            }
        };
    }

    /**
     * Shared end point for a rejected upload and for the publish reply. It dismisses the dialog
     * first. On a true status it stores "can" under "no" in LocalData, shows "data" and finishes;
     * otherwise it shows "reason" and the screen stays open.
     */
    private void done(JSONObject jsonObject) throws JSONException {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (jsonObject.getBoolean("status")) {
            new LocalData().SaveData(this, "no", "can");
            Toast.makeText(this, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, jsonObject.getString("reason"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also reachable from subclasses; it dismisses the dialog only if it is showing, then shows
     * the network error toast.
     */
    protected void failed() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(this, "网络错误,请重试", Toast.LENGTH_SHORT).show();
    }
}
