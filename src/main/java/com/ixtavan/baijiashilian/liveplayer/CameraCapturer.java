/*
 * Drives a legacy android.hardware.Camera from one dedicated HandlerThread and feeds its preview
 * into a GL preview view and, optionally, a byte-frame callback. Public methods store their
 * arguments and post work to cameraHandler, and the methods ending in OnCameraThread then open the
 * camera, work out rotation from display and sensor orientation, set preview parameters and attach
 * the view's SurfaceTexture. When the hardware-encoder flag is off, raw YV12 frames also arrive in
 * onPreviewFrame, which watches for runs of all-zero frames, optionally crops or replaces frames,
 * and hands them to FrameCallback. stopCapture blocks until the camera is released, and release,
 * which ends the thread, throws unless that has already happened.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.ixtavan.baijiashilian.liveplayer.camera.CameraFrameFormats;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLTextureView;
import com.ixtavan.baijiashilian.liveplayer.render.RendererCommon;
import com.ixtavan.baijiashilian.liveplayer.tools.FileLogger;
import com.ixtavan.baijiashilian.liveplayer.tools.Logger;
import com.ixtavan.baijiashilian.liveplayer.tools.ThreadUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The methods ending in OnCameraThread, onPreviewFrame and onTextureFrame all call
 * checkCameraThread, so camera, cameraInfo and currentFormat are only touched on cameraThread;
 * callers on other threads reach them only by posting to cameraHandler.
 */
public class CameraCapturer implements PreviewCallback {
    private static final String TAG = "g";

    /**
     * Matches the 2000 ms period that fpsChecker uses both in its rate arithmetic and as its
     * re-post delay.
     */
    private static final int FPS_CHECK_INTERVAL_MS = 2000;

    public interface PortraitRotationListener {
        void onPortraitRotation();
    }

    /**
     * Called on the camera thread from startCaptureOnCameraThread, and only when the configuration
     * is portrait and portraitMode is 1.
     */
    private PortraitRotationListener portraitRotationListener;

    public void setPortraitRotationListener(PortraitRotationListener listener) {
        this.portraitRotationListener = listener;
    }

    public interface LandscapeRotationListener {
        void onLandscapeRotation();
    }

    /**
     * Called on the camera thread from startCaptureOnCameraThread, and only when the configuration
     * is not portrait and landscapeMode is 1.
     */
    private LandscapeRotationListener landscapeRotationListener;

    public void setLandscapeRotationListener(LandscapeRotationListener listener) {
        this.landscapeRotationListener = listener;
    }

    public interface CameraSwitchCallback {
        void onSwitchDone(boolean isFrontCamera);

        void onSwitchError(String error);
    }

    /**
     * Guards cameraId, which callers read through getCameraId on their own thread while
     * switchCameraOnCameraThread advances it on the camera thread.
     */
    private final Object cameraIndexLock = new Object();
    /**
     * Starts as findFrontFacingCamera's result, so it is -1 on a device that reports no cameras.
     */
    private int cameraId;
    /**
     * Receives byte frames from onPreviewFrame on the camera thread; frames reach it only when the
     * byte preview callback was installed.
     */
    private FrameCallback frameCallback;
    private BufferFrameCallback bufferCallback;
    /**
     * Must be a CameraGLSurfaceView or CameraGLTextureView: every use tests for the first and
     * otherwise casts to the second, so any other view fails at the cast and a null view fails on
     * the first call.
     */
    private View previewView;

    public void setPreviewView(View surfaceView) {
        this.previewView = surfaceView;
    }

    public void setBufferFrameCallback(BufferFrameCallback callback) {
        this.bufferCallback = callback;
        // The same callback is also registered with BufferPool, so both hold it.
        BufferPool.setFrameCallback(callback);
    }

    public void setFrameCallback(FrameCallback callback) {
        this.frameCallback = callback;
    }

    private Camera camera;
    private CameraInfo cameraInfo;
    /**
     * The width, height, frameRate and cropMode fields keep the last startCapture request so
     * switchCameraOnCameraThread can reopen the next camera with identical settings.
     */
    private int width;
    private int height;
    private int frameRate;
    private int cropMode;
    /**
     * Reaches the preview only through the view's configure call when the preview is set up.
     */
    private int beautyLevel;
    /**
     * Reset on every open so onFirstFrameAvailable fires once per started capture.
     */
    private boolean firstFrameReported;
    private final CapturerEvents capturerEvents;
    /**
     * Bound to cameraThread's looper at construction; after release the looper has quit.
     */
    private final Handler cameraHandler;
    private HandlerThread cameraThread;
    private final FrameStatistics frameStatistics = new FrameStatistics();
    /**
     * Null means no preview has been configured; startPreviewOnCameraThread compares the newly
     * chosen format against it to decide whether to reconfigure at all.
     */
    private CameraFrameFormats.CaptureFormat currentFormat;
    /**
     * Volatile and also written under switchLock; true from the moment a switch is accepted until
     * its posted task finishes.
     */
    private volatile boolean switchPending;
    private final Object switchLock = new Object();
    private Context appContext;
    /**
     * Set when a running preview is reconfigured or the camera is switched; onTextureFrame ignores
     * a frame while it is false and then sets it.
     */
    private boolean previewRestarting = false;
    /**
     * Written from the caller's thread in stopCapture and read by the surface-texture polling loop
     * on the camera thread, hence volatile.
     */
    private volatile boolean stopRequested = false;
    /**
     * Set in startCaptureOnCameraThread: portrait gives 90 or 270, landscape gives the display
     * angle minus 90 (-90, 0, 90 or 180); onPreviewFrame picks its branch from it.
     */
    private int rotation = 0;
    /**
     * When true, onPreviewFrame delivers a synthetic frame in place of the camera image.
     */
    private boolean blankFrames = false;
    private boolean torchEnabled = false;
    /**
     * portraitMode, landscapeMode and displayMode are plain ints; in the shown code only the value
     * 1 of the first two changes behaviour, while displayMode is forwarded to the view.
     */
    private int portraitMode = 0;
    private int landscapeMode = 0;
    private int displayMode = 0;

    public void switchCamera(final CameraSwitchCallback callback) {
        // With fewer than two cameras the error is reported at once on the caller's thread and
        // nothing is posted.
        if (Camera.getNumberOfCameras() < 2) {
            if (callback != null) {
                callback.onSwitchError("No camera to switch to.");
            }

        } else {
            // The check and set happen under one lock so two concurrent callers cannot both queue
            // a switch; the loser gets onSwitchError immediately.
            synchronized(this.switchLock) {
                if (this.switchPending) {
                    Logger.warn(TAG, "Ignoring camera switch request.");
                    if (callback != null) {
                        callback.onSwitchError("Pending camera switch already in progress.");
                    }

                    return;
                }

                this.switchPending = true;
            }

            // The task runs after anything already queued on the camera thread, and both callback
            // methods are invoked from that thread.
            this.cameraHandler.post(new Runnable() {
                public void run() {
                    // A stopped camera still clears switchPending before reporting, otherwise
                    // every later switch request would be refused.
                    if (CameraCapturer.this.camera == null) {
                        synchronized(CameraCapturer.this.switchLock) {
                            CameraCapturer.this.switchPending = false;
                        }

                        if (callback != null) {
                            callback.onSwitchError("Camera is stopped.");
                        }

                    } else {
                        CameraCapturer.this.switchCameraOnCameraThread();
                        synchronized(CameraCapturer.this.switchLock) {
                            CameraCapturer.this.switchPending = false;
                        }

                        if (callback != null) {
                            // Facing 1 is CameraInfo.CAMERA_FACING_FRONT, so true means the camera
                            // now in use faces front.
                            callback.onSwitchDone(CameraCapturer.this.cameraInfo.facing == 1);
                        }

                    }
                }
            });
        }
    }

    /**
     * The posted handler only checks the camera and logs; no parameters are changed.
     */
    public void requestOutputFormat(final int width, final int height, final int framerate) {
        this.cameraHandler.post(new Runnable() {
            public void run() {
                CameraCapturer.this.onOutputFormatRequestOnCameraThread(width, height, framerate);
            }
        });
    }

    /**
     * Lets a running capture be reconfigured; startPreviewOnCameraThread does nothing further when
     * the resulting format equals the current one.
     */
    public void startPreview(final int width, final int height, final int framerate) {
        this.cameraHandler.post(new Runnable() {
            public void run() {
                CameraCapturer.this.startPreviewOnCameraThread(width, height, framerate);
            }
        });
    }

    private int getCameraId() {
        synchronized(this.cameraIndexLock) {
            return this.cameraId;
        }
    }

    /**
     * Runs on the caller's thread and reads the camera id under cameraIndexLock, so it sees either
     * the id before or after a switch.
     */
    public List<CameraFrameFormats.CaptureFormat> getSupportedFormats() {
        return CameraFrameFormats.getSupportedFormats(this.getCameraId());
    }

    public CameraCapturer() {
        this(null);
    }

    /**
     * Picks the front camera when one exists and starts the camera thread immediately; the thread
     * runs until release.
     */
    public CameraCapturer(CapturerEvents events) {
        Logger.debug(TAG, "VideoCapturerAndroid");
        this.cameraId = this.findFrontFacingCamera();

        this.capturerEvents = events;
        this.cameraThread = new HandlerThread(TAG);
        this.cameraThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
    }

    private void checkCameraThread() {
        // Compares against the HandlerThread object itself, which is the thread cameraHandler's
        // looper runs on.
        if (Thread.currentThread() != this.cameraThread) {
            throw new IllegalStateException("Wrong thread");
        }
    }

    /**
     * Blocks until the checks below run on the camera thread, then stops and joins that thread; a
     * second call does nothing because isReleased is already true.
     */
    public void release() {
        Logger.debug(TAG, "release");
        if (!this.isReleased()) {
            ThreadUtils.runOnHandlerAndWait(this.cameraHandler, new Runnable() {
                public void run() {
                    if (CameraCapturer.this.camera != null) {
                        // Preconditions: stopCapture must have closed the camera and every frame
                        // counted as pending by onTextureFrame must have been returned first;
                        // otherwise this throws.
                        throw new IllegalStateException("Release called while camera is running");
                    } else if (CameraCapturer.this.frameStatistics.getPendingFrameCount() != 0) {
                        throw new IllegalStateException("Release called with pending frames left");
                    }
                }
            });
            // quit stops the looper, discarding queued tasks, and the join waits for the thread to
            // end before the field is cleared.
            this.cameraThread.quit();
            ThreadUtils.joinUninterruptibly(this.cameraThread);
            this.cameraThread = null;
        }
    }

    public boolean isReleased() {
        return this.cameraThread == null;
    }

    /**
     * Stores the request on the caller's thread and returns at once; success or failure is
     * reported later through CapturerEvents from the camera thread.
     */
    public void startCapture(final int width, final int height, final int framerate, final int cropMode, int beautyLevel, final Context applicationContext) {
        Logger.debug(TAG, "startCapture requested: " + width + "x" + height + "@" + framerate + " beauty:" + beautyLevel + " codec:" + LivePlayer.SUPPORT_HW_ENCODER);
        FileLogger.debug(CameraCapturer.class, TAG, "startCapture requested: " + width + "x" + height + "@" + framerate + " beauty:" + beautyLevel + " codec:" + LivePlayer.SUPPORT_HW_ENCODER);
        // A missing context is rejected before any field is written or any task is posted.
        if (applicationContext == null) {
            throw new RuntimeException("applicationContext not set.");
        } else {
            this.width = width;
            this.height = height;
            this.frameRate = framerate;
            this.cropMode = cropMode;
            this.beautyLevel = beautyLevel;
            // beautyLevel is not passed along; the view picks it up from the field when the
            // preview is configured.
            this.cameraHandler.post(new Runnable() {
                public void run() {
                    CameraCapturer.this.startCaptureOnCameraThread(width, height, framerate, cropMode, applicationContext);
                }
            });
        }
    }

    private void startCaptureOnCameraThread(int width, int height, int framerate, int cropMode, Context applicationContext) {
        this.checkCameraThread();
        // A second start while a camera is open only logs, so the earlier settings stay in effect.
        if (this.camera != null) {
            Logger.warn(TAG, "Camera has already been started.");
        } else {
            // Clears blank-frame tracking and stopRequested so a stop from an earlier session does
            // not end this one.
            this.blankFrameCount = 0;
            this.blankVideoDetected = false;
            this.stopRequested = false;
            this.appContext = applicationContext;

            try {
                // Opening and reading info under the lock keeps cameraId from changing between the
                // log, the open and getCameraInfo.
                synchronized(this.cameraIndexLock) {
                    Logger.debug(TAG, "Opening camera " + this.cameraId);
                    this.firstFrameReported = false;
                    if (this.capturerEvents != null) {
                        this.capturerEvents.onCameraOpening(this.cameraId);
                    }

                    // Camera.open throws a RuntimeException when the camera cannot be opened,
                    // which lands in the catch below.
                    this.camera = Camera.open(this.cameraId);
                    this.cameraInfo = new CameraInfo();
                    Camera.getCameraInfo(this.cameraId, this.cameraInfo);
                }

                Logger.debug(TAG, "Camera orientation: " + this.cameraInfo.orientation + " .Device orientation: " + this.getDeviceOrientation());
                // From here on, camera-service errors are reported through errorCallback.
                this.camera.setErrorCallback(this.errorCallback);

                try {
                    // Blocks the camera thread for half a second before configuring; an interrupt
                    // only cuts the pause short.
                    Thread.sleep(500L);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }

                // The choice is based on the application's resource configuration, not on the
                // display rotation alone.
                if (applicationContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (this.cameraInfo != null) {
                        // The sum is reduced modulo 360: display 0 gives 270 and display 180
                        // gives 90. onPreviewFrame compares this value against exact angles.
                        this.rotation = (this.getDeviceOrientation() + 270) % 360;
                        Logger.debug(TAG, "portrait rotation: " + this.rotation);
                    }

                    if (this.portraitRotationListener != null && this.portraitMode == 1) {
                        this.portraitRotationListener.onPortraitRotation();
                    }
                } else {
                    // Not wrapped to 0..359: display 0 gives -90, 90 gives 0 and 270 gives 180,
                    // and only 0 and 180 enable the landscape branch in onPreviewFrame.
                    this.rotation = this.getDeviceOrientation() - 90;
                    Logger.debug(TAG, "landscape rotation: " + this.rotation);
                    if (this.landscapeRotationListener != null && this.landscapeMode == 1) {
                        this.landscapeRotationListener.onLandscapeRotation();
                    }
                }

                // Called directly because this code already runs on the camera thread; it may
                // block while waiting for the view's surface texture.
                this.startPreviewOnCameraThread(width, height, framerate);
                if (this.capturerEvents != null) {
                    this.capturerEvents.onCaptureStarted();
                }
            } catch (RuntimeException e) {
                Logger.error(TAG, e);
                Logger.error(TAG, "startCapture failed", e);
                try {
                    // stopCaptureOnCameraThread also sets stopRequested and, if the camera was
                    // opened, reports onCaptureStopped before onCaptureFailed.
                    this.stopCaptureOnCameraThread();
                } catch (Exception stopError) {
                    Logger.error(TAG, stopError);
                }
                this.camera = null;
                if (this.capturerEvents != null) {
                    this.capturerEvents.onCaptureFailed();
                }
            }

        }
    }

    private void startPreviewOnCameraThread(int width, int height, int framerate) {
        this.checkCameraThread();
        Logger.debug(TAG, "startPreviewOnCameraThread requested: " + width + "x" + height + "@" + framerate);
        if (this.camera == null) {
            Logger.error(TAG, "Calling startPreviewOnCameraThread on stopped camera.");
        } else {
            Parameters parameters = this.camera.getParameters();
            // The fps range is asked for in thousandths of a frame per second, so a request of 15
            // fps is passed as 15000.
            int[] range = CameraFrameFormats.selectFpsRange(parameters, framerate * 1000);
            // The preview size is the supported one chosen by CameraFrameFormats for the requested
            // dimensions, not necessarily an exact match.
            Size previewSize = CameraFrameFormats.findClosestPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
            CameraFrameFormats.CaptureFormat captureFormat = new CameraFrameFormats.CaptureFormat(previewSize.width, previewSize.height, range[0], range[1]);
            // An unchanged size and fps range skips all reconfiguration, including the view setup
            // below.
            if (!captureFormat.equals(this.currentFormat)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Logger.debug(TAG, "isVideoStabilizationSupported: " + parameters.isVideoStabilizationSupported());
                    if (parameters.isVideoStabilizationSupported()) {
                        parameters.setVideoStabilization(true);
                    }
                }

                // A maximum of zero or less leaves the camera's default fps range in place.
                if (captureFormat.maxFps > 0) {
                    parameters.setPreviewFpsRange(captureFormat.minFps, captureFormat.maxFps);
                }

                for(Size temp : parameters.getSupportedPreviewSizes()) {
                    Logger.verbose(TAG, "Camera supported preview size : " + temp.width + "x" + temp.height);
                }

                parameters.setPreviewSize(captureFormat.width, captureFormat.height);
                // YV12 is the layout onPreviewFrame declares when it passes frames to
                // FrameCallback.
                parameters.setPreviewFormat(ImageFormat.YV12);
                String flashModes = parameters.getFlashMode();
                // Flash is only changed when the camera reports a flash mode; torchEnabled is
                // applied here and not when setTorchEnabled is called.
                if (null != flashModes) {
                    if (this.torchEnabled) {
                        parameters.setFlashMode("torch");
                    } else {
                        parameters.setFlashMode("off");
                    }
                }

                // Rotation of the sensor image relative to the display, used to orient the view's
                // output.
                int frameRotation = this.getFrameRotation();
                Logger.debug(TAG, "frameRotation = " + frameRotation);
                CameraFrameFormats.findClosestPreviewSize(parameters.getSupportedPictureSizes(), width, height);

                for(Size temp : parameters.getSupportedPictureSizes()) {
                    Logger.verbose(TAG, "Camera supported picture size : " + temp.width + "x" + temp.height);
                }

                // A non-null currentFormat means a preview is already running, so it is stopped
                // and its callback detached before new parameters are applied.
                if (this.currentFormat != null) {
                    this.camera.stopPreview();
                    this.previewRestarting = true;
                    this.camera.setPreviewCallbackWithBuffer((PreviewCallback)null);
                }

                Logger.debug(TAG, "Start capturing: " + captureFormat);
                this.currentFormat = captureFormat;
                // Continuous video focus is used only when supported; otherwise the camera keeps
                // its current focus mode.
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains("continuous-video")) {
                    parameters.setFocusMode("continuous-video");
                }

                // All settings above take effect in this one call; parameters the device rejects
                // make it throw, which startCaptureOnCameraThread catches.
                this.camera.setParameters(parameters);
                int previewWidth;
                int previewHeight;
                // The two branches differ only in the view class they cast to.
                if (this.previewView instanceof CameraGLSurfaceView) {
                    previewWidth = captureFormat.width;
                    previewHeight = captureFormat.height;
                    ((CameraGLSurfaceView)this.previewView).setDisplayMode(this.displayMode);
                    // A 90 or 270 rotation swaps the dimensions handed to the view, so a 640x480
                    // preview is configured as 480x640.
                    if (frameRotation == 90 || frameRotation == 270) {
                        previewWidth = captureFormat.height;
                        previewHeight = captureFormat.width;
                    }

                    ((CameraGLSurfaceView)this.previewView).configure(previewWidth, previewHeight, cropMode, frameRotation, this.cameraInfo.facing == 1, this.beautyLevel);

                    // Wait until the view has created its surface texture or the capture is stopped.
                    while(((CameraGLSurfaceView)this.previewView).getSurfaceTexture() == null && !this.stopRequested) {
                        // Polls every 200 ms; an interrupt only shortens one wait.
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // The polling loop above blocks the camera thread, so a queued stop task
                    // cannot run until it ends. Only stopCapture, which sets stopRequested from
                    // the caller's thread before posting, can break the loop. On this return the
                    // camera stays open until the queued stop releases it.
                    if (this.stopRequested) {
                        return;
                    }

                    // With the hardware encoder only the SurfaceTexture receives frames, so
                    // onPreviewFrame is never called.
                    if (LivePlayer.SUPPORT_HW_ENCODER) {
                        try {
                            Logger.debug("CameraGLSurfaceView", "cameraPreview.getSurfaceTexture()=" + ((CameraGLSurfaceView)this.previewView).getSurfaceTexture());
                            this.camera.setPreviewTexture(((CameraGLSurfaceView)this.previewView).getSurfaceTexture());
                        } catch (IOException e) {
                            Logger.error(TAG, "camera setPreviewTexture throw " + e);
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            this.camera.setPreviewTexture(((CameraGLSurfaceView)this.previewView).getSurfaceTexture());
                        } catch (IOException e) {
                            Logger.error(TAG, "camera setPreviewTexture throw " + e);
                            throw new RuntimeException(e);
                        }

                        // Frames then also arrive in onPreviewFrame on the camera thread, since
                        // the camera was opened there and that thread has a looper.
                        this.camera.setPreviewCallback(this);
                    }

                    // The view is told preview is running only after startPreview returns without
                    // throwing.
                    this.camera.startPreview();
                    ((CameraGLSurfaceView)this.previewView).setPreviewRunning(true);
                } else {
                    // Mirrors the surface-view branch for CameraGLTextureView, with the same swap
                    // and wait.
                    previewWidth = captureFormat.width;
                    previewHeight = captureFormat.height;
                    ((CameraGLTextureView)this.previewView).setDisplayMode(this.displayMode);
                    if (frameRotation == 90 || frameRotation == 270) {
                        previewWidth = captureFormat.height;
                        previewHeight = captureFormat.width;
                    }

                    ((CameraGLTextureView)this.previewView).configure(previewWidth, previewHeight, cropMode, frameRotation, this.cameraInfo.facing == 1, this.beautyLevel);

                    // Same wait as the surface-view branch; it ends only when the texture appears
                    // or stopCapture sets stopRequested.
                    while(((CameraGLTextureView)this.previewView).getSurfaceTexture() == null && !this.stopRequested) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    if (this.stopRequested) {
                        return;
                    }

                    if (LivePlayer.SUPPORT_HW_ENCODER) {
                        try {
                            Logger.debug("CameraGLSurfaceView", "cameraPreview.getSurfaceTexture()=" + ((CameraGLTextureView)this.previewView).getSurfaceTexture());
                            this.camera.setPreviewTexture(((CameraGLTextureView)this.previewView).getSurfaceTexture());
                        } catch (IOException e) {
                            Logger.error(TAG, "camera setPreviewTexture throw " + e);
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            this.camera.setPreviewTexture(((CameraGLTextureView)this.previewView).getSurfaceTexture());
                        } catch (IOException e) {
                            Logger.error(TAG, "camera setPreviewTexture throw " + e);
                            throw new RuntimeException(e);
                        }

                        this.camera.setPreviewCallback(this);
                    }

                    this.camera.startPreview();
                    ((CameraGLTextureView)this.previewView).setPreviewRunning(true);
                }

            }
        }
    }

    /**
     * Blocks the caller until the camera thread has run the stop, even if the stop throws.
     */
    public void stopCapture() throws InterruptedException {
        Logger.debug(TAG, "stopCapture");
        // Set before posting so a preview setup still polling for a surface texture gives up and
        // lets the queued stop run.
        this.stopRequested = true;
        final CountDownLatch barrier = new CountDownLatch(1);
        this.cameraHandler.post(new Runnable() {
            public void run() {
                try {
                    try {
                        CameraCapturer.this.stopCaptureOnCameraThread();
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }

                } finally {
                    // Counting down in finally keeps the caller from waiting forever when
                    // stopCaptureOnCameraThread throws.
                    barrier.countDown();
                }
            }
        });
        // Throws InterruptedException if the caller is interrupted; the stop task still runs later
        // on the camera thread.
        barrier.await();
        Logger.debug(TAG, "stopCapture done");
    }

    private void stopCaptureOnCameraThread() {
        this.checkCameraThread();

        // Also set here because switchCameraOnCameraThread and a failed start call this without
        // going through stopCapture.
        stopRequested = true;
        Logger.debug(TAG, "stopCaptureOnCameraThread");
        // A second stop only logs; no events are raised.
        if (this.camera == null) {
            Logger.error(TAG, "Calling stopCapture() for already stopped camera.");
        } else {
            // Cancels any scheduled fpsChecker run and resets the frame count so the next session
            // starts from zero.
            this.cameraHandler.removeCallbacks(this.fpsChecker);
            this.frameStatistics.takeFrameCount();
            Logger.debug(TAG, "Stop preview.");
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            // Clearing currentFormat makes the next startPreviewOnCameraThread apply parameters
            // afresh instead of matching the old format.
            this.currentFormat = null;
            Logger.debug(TAG, "Release camera.");
            this.camera.release();
            this.camera = null;
            if (this.previewView instanceof CameraGLSurfaceView) {
                ((CameraGLSurfaceView)this.previewView).setPreviewRunning(false);
            } else {
                ((CameraGLTextureView)this.previewView).setPreviewRunning(false);
            }

            if (this.capturerEvents != null) {
                // Raised only when a camera was actually closed.
                this.capturerEvents.onCaptureStopped();
            }

        }
    }

    private void switchCameraOnCameraThread() {
        this.checkCameraThread();
        Logger.debug(TAG, "switchCameraOnCameraThread");

        try {
            // A failure while stopping is logged and the switch continues with the next camera.
            this.stopCaptureOnCameraThread();
        } catch (Exception e) {
            Logger.error(TAG, e);
        }

        synchronized(this.cameraIndexLock) {
            // Cycles through every camera index: with two cameras, 1 becomes 0 and 0 becomes 1.
            this.cameraId = (this.cameraId + 1) % Camera.getNumberOfCameras();
        }

        this.previewRestarting = true;
        // Reopens with the stored request; startCaptureOnCameraThread clears the stopRequested
        // flag that the stop above set.
        this.startCaptureOnCameraThread(this.width, this.height, this.frameRate, this.cropMode, this.appContext);
        Logger.debug(TAG, "switchCameraOnCameraThread done");
    }

    /**
     * Only validates that a camera is open and logs the request.
     */
    private void onOutputFormatRequestOnCameraThread(int width, int height, int framerate) {
        this.checkCameraThread();
        if (this.camera == null) {
            Logger.error(TAG, "Calling onOutputFormatRequest() on stopped camera.");
        } else {
            Logger.debug(TAG, "onOutputFormatRequestOnCameraThread: " + width + "x" + height + "@" + framerate);
        }
    }

    /**
     * Maps Display.getRotation values 1, 2 and 3 (Surface.ROTATION_90, 180, 270) to degrees, with
     * 0 as the default; appContext must already be set by startCaptureOnCameraThread.
     */
    private int getDeviceOrientation() {
        int orientation = 0;
        WindowManager wm = (WindowManager)this.appContext.getSystemService(Context.WINDOW_SERVICE);
        switch(wm.getDefaultDisplay().getRotation()) {
            case 1:
                orientation = 90;
                break;
            case 2:
                orientation = 180;
                break;
            case 3:
                orientation = 270;
        }

        return orientation;
    }

    /**
     * Front cameras add the display angle and back cameras subtract it: front sensor at 270 with
     * display 90 gives 0, back sensor at 90 with display 0 gives 90.
     */
    private int getFrameRotation() {
        int deviceRotation = this.getDeviceOrientation();
        return this.cameraInfo.facing == 1 ? (this.cameraInfo.orientation + deviceRotation) % 360 : (this.cameraInfo.orientation - deviceRotation + 360) % 360;
    }

    /**
     * Returns the first camera reporting front facing; otherwise the lowest index, or -1 when
     * there are none. An index whose info lookup throws is logged and skipped.
     */
    private int findFrontFacingCamera() {
        int defaultCameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        Logger.debug(TAG, "");

        for(int i = 0; i < numberOfCameras; ++i) {
            if (defaultCameraId < 0) {
                defaultCameraId = i;
            }

            try {
                CameraInfo info = new CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == 1) {
                    defaultCameraId = i;
                    break;
                }
            } catch (Exception e) {
                Logger.error(TAG, "getCameraInfo() failed on index " + i, e);
            }
        }

        return defaultCameraId;
    }

    /**
     * True only if every byte is zero; an empty array also counts as blank.
     */
    private static boolean isBlankFrame(byte[] data) {
        byte[] bytes = data;
        int length = data.length;

        for(int i = 0; i < length; ++i) {
            byte d = bytes[i];
            if (d != 0) {
                return false;
            }
        }

        return true;
    }

    // Copies a centered cropWidth x cropHeight region of a planar YUV frame into crop.
    int cropNv21(byte[] yuv, byte[] crop, int width, int height, int cropWidth, int cropHeight) {
        // For 640x480 cropped to 360x480, x_start is 140 and y_start 0; both start offsets are
        // made even so they line up with the half-resolution chroma planes.
        int x_start = (width - cropWidth) / 2;
        if (x_start % 2 != 0) {
            --x_start;
        }

        int y_start = (height - cropHeight) / 2;
        if (y_start % 2 != 0) {
            --y_start;
        }

        // frameSize is the luma size; chroma planes start right after it, each planeSize long.
        int frameSize = height * width;
        int index = cropWidth * cropHeight;

        for(int row = 0; row < cropHeight; ++row) {
            for(int col = 0; col < cropWidth; ++col) {
                crop[row * cropWidth + col] = yuv[(row + y_start) * width + col + x_start];
            }
        }

        // Source chroma starts y_start/2 chroma rows into the first plane, each row width/2 bytes,
        // which is y_start*width/4.
        int chromaStart = y_start * width / 4 + frameSize;
        int planeSize = frameSize / 4;
        int k = index / 4;

        // Writes first-plane chroma from index onwards and second-plane chroma k bytes later; for
        // 360x480, index starts at 172800, k is 43200 and the output fills 259200 bytes.
        for(int i = 0; i < cropHeight / 2; ++i) {
            for(int j1 = 0; j1 < cropWidth / 2; ++j1) {
                int srcIndex = width / 2 * i + chromaStart + x_start / 2 + j1;
                crop[index] = yuv[srcIndex];
                crop[k + index] = yuv[srcIndex + planeSize];
                ++index;
            }
        }

        // Always returns 0; the result is the filled crop array.
        return 0;
    }

    // Rotates a planar YUV frame by 90 degrees.
    byte[] rotateNv21(byte[] src, int iw, int ih) {
        // Allocates a new width*height*3/2 array; output luma is ih wide and iw tall.
        int ylen = iw * ih;
        int resultSize = ylen * 3 / 2;
        byte[] result = new byte[resultSize];
        int k = 0;

        int uS;
        // Walks each source column from the bottom row upwards, so source column uS becomes output
        // row uS.
        for(uS = 0; uS < iw; ++uS) {
            for(int m = ih - 1; m >= 0; --m) {
                result[k++] = src[m * iw + uS];
            }
        }

        // Chroma is written from the end of the result backwards, two bytes per step, taking byte
        // pairs from the right-hand end of each source chroma row.
        k = resultSize - 1;

        for(uS = iw - 1; uS > 0; uS -= 2) {
            for(int m = 0; m < ih / 2; ++m) {
                int y_index = m * iw + ylen;
                result[k--] = src[y_index + uS];
                result[k--] = src[y_index + uS - 1];
            }
        }

        return result;
    }

    /**
     * Set once more than 50 consecutive blank frames have arrived and cleared by the next
     * non-blank frame.
     */
    private boolean blankVideoDetected = false;

    private int blankFrameCount = 0;

    /**
     * The camera must be the one this capturer opened; blank-frame detection runs first, then one
     * of three branches chooses what buffer to deliver and returns a buffer to the camera with
     * addCallbackBuffer.
     */
    @Override
    public void onPreviewFrame(byte[] frameData, Camera cameraData) {
        this.checkCameraThread();
        if (this.camera != null) {
            if (this.camera != cameraData) {
                Logger.error(TAG, "Unexpected camera in callback!");
            } else {
                boolean isBlankFrame = isBlankFrame(frameData);
                if (isBlankFrame) {
                    ++this.blankFrameCount;
                    // The 51st consecutive all-zero frame sets the flag, so brief blank runs at
                    // start-up are tolerated.
                    if (this.blankFrameCount > 50) {
                        this.blankVideoDetected = true;
                    }
                } else {
                    this.blankFrameCount = 0;
                    this.blankVideoDetected = false;
                }

                // While blank video persists, every frame raises onCaptureFailed again and nothing
                // reaches FrameCallback.
                if (this.blankVideoDetected) {
                    Logger.warn(TAG, "blank video detected");
                    if (this.capturerEvents != null) {
                        this.capturerEvents.onCaptureFailed();
                    }

                } else {
                    // The first non-blank frame after each open is reported once.
                    if (this.capturerEvents != null && !this.firstFrameReported) {
                        this.capturerEvents.onFirstFrameAvailable();
                        this.firstFrameReported = true;
                    }

                    long captureTimeMs = SystemClock.elapsedRealtime();
                    byte[] rotateToPortrait;
                    int buffSize;
                    // Portrait cropping applies when portraitMode is 1 and rotation is 90 or 270,
                    // which are the values portrait configuration produces.
                    if (this.portraitMode == 1 && (this.rotation == 90 || this.rotation == 270)) {
                        int cropWidth = this.camera.getParameters().getPreviewSize().width;
                        buffSize = this.camera.getParameters().getPreviewSize().height;
                        // Cropped width is 3/4 of the preview height; for a 640x480 preview this
                        // gives 360x480, a 259200-byte buffer.
                        rotateToPortrait = new byte[buffSize * 3/4 * buffSize * 3 /2];
                        this.cropNv21(frameData, rotateToPortrait, cropWidth, buffSize, buffSize * 3/4, buffSize);
                        if (this.blankFrames) {
                            // Grey frame: mid-level luma, neutral chroma.
                            rotateToPortrait = new byte[buffSize * 3 /4 * buffSize * 3 /2];

                            int size1;
                            for(size1 = buffSize * 3/4 * buffSize; size1 < buffSize * 3 /4 * buffSize * 3 /2; ++size1) {
                                rotateToPortrait[size1] = -128;
                            }

                            for(size1 = 0; size1 < buffSize * 3/4 * buffSize; ++size1) {
                                rotateToPortrait[size1] = 85;
                            }
                        }

                        if (this.frameCallback != null) {
                            this.frameCallback.onFrame(rotateToPortrait, captureTimeMs, ImageFormat.YV12, this.rotation);
                        }

                        // The delivered buffer, not the original frameData, is given back to the
                        // camera with addCallbackBuffer.
                        this.camera.addCallbackBuffer(rotateToPortrait);
                    } else if (this.landscapeMode == 1 && (this.rotation == 0 || this.rotation == 180)) {
                        buffSize = this.camera.getParameters().getPreviewSize().width * this.camera.getParameters().getPreviewSize().height * 3/2;
                        byte[] result = frameData;
                        if (this.blankFrames) {
                            // With blankFrames set the buffer is a new one of preview size, left
                            // all zero.
                            result = new byte[buffSize];
                        }

                        if (this.frameCallback != null) {
                            this.frameCallback.onFrame(result, captureTimeMs, ImageFormat.YV12, 0);
                        }

                        this.camera.addCallbackBuffer(result);
                    } else {
                        // Default branch: the frame is forwarded as is, or replaced by a filled
                        // buffer of the same size when blankFrames is set.
                        if (this.blankFrames) {
                            int ySize = this.camera.getParameters().getPreviewSize().width * this.camera.getParameters().getPreviewSize().height;
                            buffSize = ySize * 3 / 2;
                            rotateToPortrait = new byte[buffSize];
                            for(int i = ySize; i < buffSize; ++i) {
                                rotateToPortrait[i] = -128;
                            }

                            for(int i = 0; i < ySize; ++i) {
                                rotateToPortrait[i] = 85;
                            }
                        } else {
                            rotateToPortrait = frameData;
                        }

                        if (this.frameCallback != null) {
                            this.frameCallback.onFrame(rotateToPortrait, captureTimeMs, ImageFormat.YV12, this.rotation);
                        }

                        this.camera.addCallbackBuffer(rotateToPortrait);
                    }

                }
            }
        }
    }

    /**
     * A frame counts as pending only when a camera is open and previewRestarting is already true;
     * the first frame while it is false only sets it.
     */
    public void onTextureFrame(int oesTextureId, float[] transformMatrix, long timestampNs) {
        this.checkCameraThread();
        if (this.camera == null) {
        } else if (!this.previewRestarting) {
            this.previewRestarting = true;
        } else {
            int rotation = this.getFrameRotation();
            if (this.cameraInfo.facing == 1) {
                transformMatrix = RendererCommon.multiplyMatrices(transformMatrix, RendererCommon.horizontalFlipMatrix());
            }

            // Front camera matrices are mirrored horizontally before the rotation is applied.
            transformMatrix = RendererCommon.rotateTextureMatrix(transformMatrix, rotation);
            int rotatedWidth = rotation % 180 == 0 ? this.currentFormat.width : this.currentFormat.height;
            int rotatedHeight = rotation % 180 == 0 ? this.currentFormat.height : this.currentFormat.width;
            // Adds to the count read by fpsChecker and records the timestamp, which
            // onFrameReturned must later remove before release is allowed.
            this.frameStatistics.onFramePending(timestampNs);
        }
    }

    /**
     * Read on the camera thread in onPreviewFrame; takes effect from the next frame.
     */
    public void setBlankFrames(boolean blankFrames) {
        this.blankFrames = blankFrames;
    }

    public void setPortraitMode(int mode) {
        this.portraitMode = mode;
    }

    public void setLandscapeMode(int mode) {
        this.landscapeMode = mode;
    }

    /**
     * Applied to the view immediately and kept for the next preview configuration; the same
     * view-type rule as previewView applies.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        if (this.previewView instanceof CameraGLSurfaceView) {
            ((CameraGLSurfaceView)this.previewView).setDisplayMode(mode);
        } else {
            ((CameraGLTextureView)this.previewView).setDisplayMode(mode);
        }
    }

    /**
     * Takes effect the next time startPreviewOnCameraThread applies parameters.
     */
    public void setTorchEnabled(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
    }

    /**
     * Reads the flash mode of the running camera from the caller's thread.
     */
    public String getFlashMode() {
        Camera current = this.camera;
        if (current != null) {
            return current.getParameters().getFlashMode();
        }

        // No running camera: open it briefly just to read the flash mode.
        Camera temporary = Camera.open(this.getCameraId());
        // With no running camera, the temporary camera is opened, read and released on the
        // caller's thread.
        String flashMode = temporary.getParameters().getFlashMode();
        temporary.release();
        return flashMode;
    }

    public interface FrameCallback {
        void onFrame(byte[] data, long captureTimeMs, int format, int rotation);
    }

    public interface BufferFrameCallback {
        void onBufferFrame(ByteBuffer buffer, long captureTimeMs, int format, int rotation);
    }

    public interface CapturerEvents {
        void onCameraOpening(int cameraId);

        void onCameraError(int error, String message);

        void onFirstFrameAvailable();

        void onCaptureStarted();

        void onCaptureFailed();

        void onCaptureStopped();
    }

    /**
     * Reports every camera error through CapturerEvents.onCameraError after logging it.
     */
    private final Camera.ErrorCallback errorCallback = new Camera.ErrorCallback() {
        public void onError(int error, Camera camera) {
            String errorMessage;
            // 100 is Camera.CAMERA_ERROR_SERVER_DIED.
            if (error == 100) {
                errorMessage = "Camera server died!";
            } else {
                errorMessage = "Camera error: " + error;
            }

            Logger.error(TAG, errorMessage);
            if (CameraCapturer.this.capturerEvents != null) {
                CameraCapturer.this.capturerEvents.onCameraError(error, errorMessage);
            }

        }
    };

    /**
     * Converts frames counted over a 2000 ms period to frames per second and re-posts itself while
     * frames keep arriving.
     */
    private final Runnable fpsChecker = new Runnable() {
        public void run() {
            int fps = CameraCapturer.this.frameStatistics.takeFrameCount();
            // Rounds to the nearest whole fps: 59 frames in 2000 ms gives (59000 + 1000) / 2000 =
            // 30.
            int fpsRatio = (fps * 1000 + 1000) / 2000;
            Logger.debug(TAG, "Camera fps: " + fpsRatio + ". Pending buffers: " + CameraCapturer.this.frameStatistics.getPendingTimestamps());
            // A zero count logs a freeze and stops rescheduling, so checks stay off until posted
            // again.
            if (fps == 0) {
                Logger.error(TAG, "Camera freezed.");
            } else {
                CameraCapturer.this.cameraHandler.postDelayed(this, 2000L);
            }

        }
    };

    /**
     * Counts frames since the last takeFrameCount and tracks timestamps of frames not yet
     * returned; each method checks its calling thread first.
     */
    private static class FrameStatistics {
        private int frameCount;
        private final ThreadUtils.ThreadChecker threadChecker;
        private final Set<Long> pendingTimestamps;

        FrameStatistics() {
            this.frameCount = 0;
            this.threadChecker = new ThreadUtils.ThreadChecker();
            // A Set, so two pending frames with the same timestamp are stored once.
            this.pendingTimestamps = new HashSet();
            this.threadChecker.detachThread();
        }

        public void onFramePending(long timestampNs) {
            this.threadChecker.checkIsOnValidThread();
            ++this.frameCount;
            this.pendingTimestamps.add(timestampNs);
        }

        /**
         * Throws for a timestamp that was never recorded or was already returned.
         */
        public void onFrameReturned(long timestampNs) {
            this.threadChecker.checkIsOnValidThread();
            if (!this.pendingTimestamps.contains(timestampNs)) {
                throw new IllegalStateException("CameraStatistics.frameReturned called with unknown timestamp " + timestampNs);
            } else {
                this.pendingTimestamps.remove(timestampNs);
            }
        }

        /**
         * Returns the count and resets it to zero, so each call covers only frames since the
         * previous one.
         */
        public int takeFrameCount() {
            this.threadChecker.checkIsOnValidThread();
            int count = this.frameCount;
            this.frameCount = 0;
            return count;
        }

        public int getPendingFrameCount() {
            this.threadChecker.checkIsOnValidThread();
            return this.pendingTimestamps.size();
        }

        /**
         * Lists pending timestamps converted to milliseconds, such as 2500000000 ns shown as 2500,
         * in the set's iteration order.
         */
        public String getPendingTimestamps() {
            this.threadChecker.checkIsOnValidThread();
            ArrayList timestampsMs = new ArrayList();
            Iterator iterator = this.pendingTimestamps.iterator();

            while(iterator.hasNext()) {
                long ts = (Long)iterator.next();
                timestampsMs.add(TimeUnit.NANOSECONDS.toMillis(ts));
            }

            return timestampsMs.toString();
        }
    }
}
