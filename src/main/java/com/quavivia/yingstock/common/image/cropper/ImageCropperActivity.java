/*
 * Lets the user crop an image whose file path arrives in the launching intent. The path is decoded
 * to a sampled bitmap and shown in a crop view with a square frame. On confirm, the cropped bitmap
 * is saved and its path is returned as the activity result. Clicks on back, confirm and rotate all
 * go through one handler, and the lifecycle overrides wrap the base-class calls with tracing
 * hooks.
 */
package com.quavivia.yingstock.common.image.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.ImageUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

public class ImageCropperActivity extends BaseRxActivity {
    /**
     * Size argument passed to ImageUtils.decodeSampledBitmap when the source image is loaded.
     */
    private static final int DECODE_SIZE = 1024;
    public NBSTraceUnit traceUnit;

    @BindView(R.id.crop_image_view)
    CropImageView mCropView;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("crop_image_path");
        // A missing or empty path skips all setup, so the crop view gets neither a bitmap nor the
        // 1:1 crop mode.
        if(TextUtils.isEmpty(path)){
            return;
        }
        try {
            // Integer division logs whole kilobytes, rounded down; for example, a 1,500,000-byte
            // file logs as 1464kb.
            Logger.debug(this, "裁剪图片大小：" + new File(path).length()/1024L+"kb");
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, DECODE_SIZE);

            // Fixes the crop frame to a 1:1 square.
            mCropView.setCropMode(CropImageView.CropMode.RATIO_1_1);
            //设置要裁剪的位图
            mCropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Decode or view failures are reported only by a toast, and the screen stays open.
            e.printStackTrace();
            showToast("图片解析失败");
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_image_cropper;
    }

    @OnClick({R.id.back_iv, R.id.finish_btn, R.id.rotate_image_btn})
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the whole switch. No branch returns
        // early, so even the branches that call finish() still reach the exit call and the
        // click-tracking helper.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.finish_btn:
                try {
                    // The saved path goes back in the "crop_saved_path" extra with result code
                    // 39175, which the caller has to match. If saving throws, no result is set and
                    // the activity stays open so the user can try again.
                    String path = ImageUtils.saveBitmap(mContext, mCropView.getCroppedBitmap());
                    Logger.debug(this, "裁剪后头像：" + path);
                    Intent data = new Intent();
                    data.putExtra("crop_saved_path",path);
                    setResult(39175,data);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("图片保存失败");
                }
                break;
            // Each tap adds another 90 degrees of rotation, and any failure is printed and
            // otherwise ignored.
            case R.id.rotate_image_btn:
                try {
                    // ROTATE_90D
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base-class creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket the super call, so the trace covers only the base-class
        // restart work.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
