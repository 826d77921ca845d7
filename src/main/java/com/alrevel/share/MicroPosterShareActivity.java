/*
 * Shows a poster of a post's time and text, both taken from the launching Intent, and lets the
 * user share it to WeChat chat or moments, save it locally, or cancel. Share and save both give
 * the text and time to a DrawLongPictureUtil, which renders a long image and returns a path and
 * Bitmap through a listener. The share path then compresses that Bitmap and sends it with
 * ShareAction. A progress bar shows while the image is drawn, and each callback hides it on the UI
 * thread. The lifecycle overrides wrap the base calls in NBS trace hooks, and onDestroy recycles
 * the current drawing helper.
 */
package com.alrevel.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.common.utils.BitmapUtils;
import com.libs.core.common.utils.DrawLongPictureUtil;
import com.libs.core.common.utils.Info;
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

/**
 * 微头条分享
 */
public class MicroPosterShareActivity extends BaseRxActivity implements View.OnClickListener {

    /**
     * Folder on public external storage that saveBitmap uses when media is mounted; it is computed
     * once, when the class loads.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/pic/";
    /**
     * Appended to the app's internal files directory when external storage is not mounted.
     */
    private static final String IN_PATH = "/xigua/pic/";

    /**
     * Time text from the Intent, reused as the time of every long image drawn.
     */
    private String time;

    private View mStatusBar;
    private TextView textTime;
    private ProgressBar progressBar;
    private TextView textContent;
    private TextView textWx;
    private TextView textFriend;
    private TextView textLocal;
    private TextView textCancel;
    private LinearLayout layoutShare;
    /**
     * Each share or save replaces this with a new helper, and onDestroy recycles whichever one is
     * current.
     */
    private DrawLongPictureUtil drawLongPictureUtil;
    /**
     * Path of the last generated long image, written from the draw callback.
     */
    private String resultPath;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_poster_share_micro;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The progress bar is hidden and the status bar tinted before the Intent check, so both
        // happen even when the activity finishes at once.
        mStatusBar = findViewById(R.id.virtual_status_bar);
        progressBar = findViewById(R.id.progressBar);

        progressBar.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.color_edeff2, 0);

        Intent intent = getIntent();
        // With no Intent the activity finishes and returns before any view is looked up or any
        // click listener is bound.
        if (null == intent) {
            finish();
            return;
        }
        time = intent.getStringExtra("time");
        String content = intent.getStringExtra("content");

        textTime = findViewById(R.id.text_time);
        textContent = findViewById(R.id.text_content);
        textWx = findViewById(R.id.text_wx);
        textFriend = findViewById(R.id.text_friend);
        textLocal = findViewById(R.id.text_local);
        textCancel = findViewById(R.id.text_cancel);
        layoutShare = findViewById(R.id.layout_share);

        // Empty or missing extras leave the layout's default text; whatever textContent shows is
        // later read back into the long image.
        if (!TextUtils.isEmpty(time)) {
            textTime.setText(time);
        }

        if (!TextUtils.isEmpty(content)) {
            textContent.setText(content);
        }
        textCancel.setOnClickListener(this);
        textWx.setOnClickListener(this);
        textFriend.setOnClickListener(this);
        textLocal.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each branch compares the clicked view by identity with the four bound views; any other
        // view only reaches the tracking calls.
        if (v == textCancel) {//取消
            finish();
        } else if (v == textWx) {
            // Both WeChat targets check that the app is installed; if it is not, they show a toast
            // and start no drawing.
            if (AppUtils.isWeixinInstalled(mContext)) {
                saveLongPicToShare(SHARE_MEDIA.WEIXIN);
            } else {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        } else if (v == textFriend) {
            if (AppUtils.isWeixinInstalled(mContext)) {
                saveLongPicToShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        } else if (v == textLocal) {
            // Saves without sharing: draws the long image and only reports that it is done.
            saveLongBitmap();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 分享图片
     */
    private void share(SHARE_MEDIA share_media) {
        // Captures layoutShare as a bitmap twice, one for the image and one for its thumbnail,
        // compressed with the smaller argument. It then shares to the given platform; any
        // exception is logged and the share does not happen.
        try {
            Bitmap bitmap = BitmapUtils.getViewBitmap(layoutShare);
            UMImage image = new UMImage(MicroPosterShareActivity.this, BitmapUtils.compressBitmap(bitmap, 250));
            Bitmap thumbBmp = BitmapUtils.getViewBitmap(layoutShare);
            image.setThumb(new UMImage(MicroPosterShareActivity.this, BitmapUtils.compressBitmap(thumbBmp, 32)));
            new ShareAction(MicroPosterShareActivity.this).setPlatform(share_media)//传入平台
                    .withMedia(image)//分享内容
                    .share();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Writes mBitmap to a new JPEG file, adds that file to MediaStore, and shows its path in a
     * toast.
     */
    private void saveBitmap(final Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        String pathStr;
        // External storage is used only when the state is exactly MEDIA_MOUNTED; any other state,
        // such as read-only or removed, falls back to internal storage.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            pathStr = SD_PATH;
        } else {
            //异常判断.可能没装SD卡等等.也可以把文件放到data区
            pathStr = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }

        // The chain is bound to ON_DESTROY through AutoDispose, so a save still pending when the
        // activity is destroyed is disposed.
        Observable.just(pathStr)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String path) throws Exception {
                        // The file name is pathStr, then the current millisecond count, then .jpg;
                        // missing parent directories are created on first use.
                        File file = new File(path + System.currentTimeMillis()+".jpg");
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        return file;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        FileOutputStream fos = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG setting.
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) throws Exception {
                        // Drops a file that no longer exists, so onNext sees only files on disk.
                        return file.exists();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<File>autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        try {
                            // insertImage copies the file into the gallery under its own name; a
                            // FileNotFoundException is printed, and the toast still shows the
                            // path.
                            MediaStore.Images.Media.insertImage(MicroPosterShareActivity.this.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        showToast("图片保存在:" + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }


    /**
     * 保存长图
     */
    private void saveLongBitmap() {
        // The bar stays visible until one of the draw callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        drawLongPictureUtil = new DrawLongPictureUtil(this);
        drawLongPictureUtil.setListener(new DrawLongPictureUtil.OnDrawListener() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                // UI work is posted with runOnUiThread, so it runs on the main thread whichever
                // thread the helper calls back on.
                MicroPosterShareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "长图生成完成！", Toast.LENGTH_LONG).show();
                    }
                });
                // resultPath is written on the callback's thread, outside the posted Runnable.
                resultPath = path;
            }

            @Override
            public void onFail() {
                MicroPosterShareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Info carries the displayed content, read back from textContent, and the Intent's time;
        // generate() starts only after the listener is set.
        Info info = new Info();
        info.setContent(textContent.getText().toString());
        info.setTime(time);
        drawLongPictureUtil.setData(info);
        drawLongPictureUtil.generate();
    }


    /**
     * 保存图片并分享
     */
    private void saveLongPicToShare(final SHARE_MEDIA share_media) {
        // Follows the same flow as saveLongBitmap, except that a successful draw also shares the
        // image to share_media.
        progressBar.setVisibility(View.VISIBLE);
        drawLongPictureUtil = new DrawLongPictureUtil(this);
        drawLongPictureUtil.setListener(new DrawLongPictureUtil.OnDrawListener() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                MicroPosterShareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "长图生成完成！", Toast.LENGTH_LONG).show();
                    }
                });
                resultPath = path;
                //分享
                try {
                    // The generated bitmap is compressed twice, with the smaller argument used for
                    // the thumbnail; sharing starts once the completion toast is posted, without
                    // waiting for it to show.
                    UMImage image = new UMImage(MicroPosterShareActivity.this, BitmapUtils.compressBitmap(bitmap, 250));
                    image.setThumb(new UMImage(MicroPosterShareActivity.this, BitmapUtils.compressBitmap(bitmap, 32)));
                    new ShareAction(MicroPosterShareActivity.this).setPlatform(share_media)//传入平台
                            .withMedia(image)//分享内容
                            .share();
                } catch (Exception e) {
                    // Share failures are logged and shown to the user; the progress bar was already hidden above.
                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                    MicroPosterShareActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("分享失败");
                        }
                    });
                }
            }

            @Override
            public void onFail() {
                // On failure the progress bar is hidden with no message, and no share is
                // attempted.
                MicroPosterShareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        Info info = new Info();
        info.setContent(textContent.getText().toString());
        info.setTime(time);
        drawLongPictureUtil.setData(info);
        drawLongPictureUtil.generate();
    }

    @Override
    protected void onDestroy() {
        // Only the current helper is recycled; the null check covers an activity closed before any
        // share or save.
        super.onDestroy();
        if (this.drawLongPictureUtil != null) {
            this.drawLongPictureUtil.recycle();
        }
    }

    /**
     * NBSTraceEngine nbs start
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's onCreate work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default handling by returning the base result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks wrap super.onRestart, so the trace covers the base class's
        // restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to NBSApplicationStateMonitor before the base call runs; onStop
        // reports the stop in the same order.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
