/*
 * Shows a poster built from the time, title and content extras that launch passes in. The user can
 * send a rendered image of the layout_share container to WeChat chat or Moments through the Umeng
 * share SDK, or save it as a JPEG after a storage permission request. initViewData fills the views
 * and wires the buttons to onClick, which dispatches to share or saveBitmap. Both read the current
 * layoutShare pixels through BitmapUtils.createViewBitmap, so the image matches what is on screen
 * at the moment of the tap. The lifecycle overrides at the end only wrap the superclass calls with
 * tracing hooks.
 */
package com.alrevel.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.permission.PermissionsCallback;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.common.utils.BitmapUtils;
import com.libs.core.common.utils.StorageUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PosterShareActivity extends BaseRxActivity implements View.OnClickListener, PermissionsCallback {

    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/pic/";

    private static final String IN_PATH = "/xigua/pic/";

    public NBSTraceUnit _nbs_trace;

    private View mStatusBar;

    private ImageView ivBack;
    private TextView textTime;
    private TextView tvNewsTitle;
    private TextView textContent;
    private TextView textWx;
    private TextView textFriend;
    private TextView textLocal;
    private TextView textCancel;
    /**
     * Container whose drawn contents become the shared or saved image; it is bound in
     * initViewData, so share and saveBitmap depend on that having run.
     */
    private LinearLayout layoutShare;

    @Override
    protected int initLayout() {
        return R.layout.activity_poster_share;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        mStatusBar = findViewById(R.id.virtual_status_bar);
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.color_edeff2, 0);

        // With no launching intent there is nothing to show, so the screen closes before any view
        // is bound, and the early return also leaves every button listener below unset.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String time = intent.getStringExtra("time");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        // The back arrow only closes the screen; the enter and exit calls bracket finish so the
        // click tracker records it.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        textTime = findViewById(R.id.text_time);
        tvNewsTitle = findViewById(R.id.tvNewsTitle);
        textContent = findViewById(R.id.text_content);
        textWx = findViewById(R.id.text_wx);
        textFriend = findViewById(R.id.text_friend);
        textLocal = findViewById(R.id.text_local);
        textCancel = findViewById(R.id.text_cancel);
        layoutShare = findViewById(R.id.layout_share);

        // An empty or missing time leaves whatever text the layout declares, while title and
        // content below are hidden entirely when empty so they take no space in the rendered
        // poster.
        if (!TextUtils.isEmpty(time)) {
            textTime.setText(time);
        }
        if (TextUtils.isEmpty(title)) {
            tvNewsTitle.setVisibility(View.GONE);
        } else {
            tvNewsTitle.setVisibility(View.VISIBLE);
            tvNewsTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            textContent.setText(content);
            textContent.setVisibility(View.VISIBLE);
        } else {
            textContent.setVisibility(View.GONE);
        }
        // All four action buttons route to onClick, which tells them apart by identity against
        // these fields.
        textCancel.setOnClickListener(this);
        textWx.setOnClickListener(this);
        textFriend.setOnClickListener(this);
        textLocal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch runs between the enter and exit tracking calls; finish does not return from
        // this method, so the cancel branch still reaches the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v == textCancel) {
            finish();
        } else if (v == textWx) {
            // Both WeChat targets check for the app first and show a toast instead of sharing when
            // it is absent.
            if (AppUtils.isWeChatInstalled(mContext)) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        } else if (v == textFriend) {
            if (AppUtils.isWeChatInstalled(mContext)) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        } else if (v == textLocal) {
            // Saving waits for the write permission; onGranted renders the poster at that moment,
            // and onDenied does nothing.
            getPermissionHelper().requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionRequester.PermissionGrantListener() {
                @Override
                public void onGranted() {
                    saveBitmap(BitmapUtils.createViewBitmap(layoutShare));
                }

                @Override
                public void onDenied() {
                }
            });

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Renders the poster twice: the first bitmap, passed through compressBitmap with 250, becomes
     * the main image, and the second, passed with 32, becomes its thumbnail; ShareAction then
     * sends it to the chosen platform. Any failure while rendering, compressing or starting the
     * share is only logged, so the user sees no error.
     */
    private void share(SHARE_MEDIA share_media) {
        try {
            Bitmap bitmap = BitmapUtils.createViewBitmap(layoutShare);
            UMImage image = new UMImage(this, BitmapUtils.compressBitmap(bitmap, 250));
            Bitmap thumbBmp = BitmapUtils.createViewBitmap(layoutShare);
            image.setThumb(new UMImage(this, BitmapUtils.compressBitmap(thumbBmp, 32)));
            new ShareAction(this).setPlatform(share_media)
                    .withMedia(image)
                    .share();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Writes the bitmap to a new file and registers it in the gallery. The directory path is
     * computed on the calling thread when just is built. The first subscribeOn decides where the
     * source is subscribed, so file creation in map and the JPEG write in doOnNext run on an io
     * thread. observeOn moves onNext and onError to the main thread so the toasts can touch the
     * UI.
     */
    private void saveBitmap(final Bitmap mBitmap) {
        Observable.just(StorageUtils.getInstance().getStorageDir(this, "/长图分享/").getAbsolutePath()).map(new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                // The name is the current time in milliseconds, e.g. 12345 gives 12345.jpg; parent
                // folders are made first so createNewFile does not fail on a missing directory.
                File pictureFile = new File(s, System.currentTimeMillis() + ".jpg");
                if (!pictureFile.exists()) {
                    pictureFile.getParentFile().mkdirs();
                    pictureFile.createNewFile();
                }
                return pictureFile;
            }
        }).subscribeOn(Schedulers.io()).doOnNext(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                // Quality 100 is the highest JPEG setting; an exception while opening or writing
                // reaches onError and shows the failure toast.
                FileOutputStream out = new FileOutputStream(file);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }
        }).subscribeOn(Schedulers.io()).filter(new Predicate<File>() {
            @Override
            public boolean test(File file) throws Exception {
                // A file that no longer exists after writing is dropped here, so the user then
                // gets neither toast.
                return file.exists();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<File>() {
                    // The subscription is tied to this activity and is disposed on ON_DESTROY, so
                    // none of these callbacks run after the screen is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        try {
                            // Copies the saved file into the system image store so it appears in
                            // the gallery; if that copy cannot find the file, the trace is printed
                            // and the toast still reports the storage path.
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        showToast("图片保存在:" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point for the extras read in initViewData; the keys here must match the names used
     * there, and a null value is treated like an empty one.
     */
    public static void launch(Context context, String time, String title, String content) {
        Intent intent = new Intent(context, PosterShareActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsResult(boolean isAllGranted, String... permissions) {
        // The grant branch expects permissions to hold at least one entry and checks only the
        // first; a refusal shows the no-authorization toast.
        if (isAllGranted) {
            if (permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveBitmap(BitmapUtils.createViewBitmap(layoutShare));
            }
        } else {
            showToast("您没有授权,无法使用此功能!");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's work falls inside the measured
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each begin and end pair brackets the superclass call; moving super outside the pair
        // would drop it from the measurement.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop notify the app-state monitor with this class name before the superclass
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
