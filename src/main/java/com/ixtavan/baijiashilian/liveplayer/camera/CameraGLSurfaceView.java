/*
 * GLSurfaceView subclass that only stores preview settings (size, crop, rotation, mirror, beauty
 * level, display mode and a running flag); none of them changes what is shown. It lazily creates
 * one SurfaceTexture for the camera to write into. Setting the renderer and drawing are left to
 * other code.
 */
package com.ixtavan.baijiashilian.liveplayer.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

// Stand-in for the live player's camera preview view (GL renderer with beauty filter): keeps the preview
// settings and hands out a SurfaceTexture for the camera; nothing is drawn.
public class CameraGLSurfaceView extends GLSurfaceView {

    private int previewWidth;
    private int previewHeight;
    private int cropMode;
    private int rotation;
    private boolean mirror;
    private int beautyLevel;
    private int displayMode;
    private boolean previewRunning;
    private SurfaceTexture cameraTexture;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all six settings at once; setBeautyLevel can later change just the beauty level.
     */
    public void configure(int previewWidth, int previewHeight, int cropMode, int rotation, boolean mirror, int beautyLevel) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.cropMode = cropMode;
        this.rotation = rotation;
        this.mirror = mirror;
        this.beautyLevel = beautyLevel;
    }

    /**
     * @return 摄像头预览写入的纹理
     */
    public SurfaceTexture getSurfaceTexture() {
        if (cameraTexture == null) {
            // Created on the first call and returned on every later call, so all callers share one
            // SurfaceTexture. It is built with texture name 0 rather than a generated GL texture.
            cameraTexture = new SurfaceTexture(0);
        }
        return cameraTexture;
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
