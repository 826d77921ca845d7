package com.ixtavan.baijiashilian.liveplayer.camera;

import android.content.Context;
import android.view.TextureView;
import android.util.AttributeSet;

// Stand-in for the live player's camera preview view (GL renderer with beauty filter): keeps the preview
// settings; the camera draws into the view's own SurfaceTexture; no filter is applied.
public class CameraGLTextureView extends TextureView {

    private int previewWidth;
    private int previewHeight;
    private int cropMode;
    private int rotation;
    private boolean mirror;
    private int beautyLevel;
    private int displayMode;
    private boolean previewRunning;

    public CameraGLTextureView(Context context) {
        super(context);
    }

    public CameraGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configure(int previewWidth, int previewHeight, int cropMode, int rotation, boolean mirror, int beautyLevel) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.cropMode = cropMode;
        this.rotation = rotation;
        this.mirror = mirror;
        this.beautyLevel = beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setPreviewRunning(boolean previewRunning) {
        this.previewRunning = previewRunning;
    }
}
