/*
 * Tracks one target surface and whether it is bound, without making EGL calls. createWindowSurface
 * or createTextureSurface sets the target, bindSurface marks it bound only when a target exists,
 * and swapBuffers reports that bound state.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

// Stand-in for the live player's EGL surface renderer: tracks the bound surface, draws nothing.
public class BaseRenderer {

    protected EglCore eglCore;
    private Object eglSurface;
    private boolean bound;
    private long presentationTime;

    public BaseRenderer(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    public void createWindowSurface(Surface surface) {
        eglSurface = surface;
    }

    public void createTextureSurface(SurfaceTexture surfaceTexture) {
        eglSurface = surfaceTexture;
    }

    /**
     * Releasing also unbinds, so swapBuffers returns false until a surface is created and bound
     * again.
     */
    public void releaseEglSurface() {
        eglSurface = null;
        bound = false;
    }

    public void bindSurface() {
        bound = eglSurface != null;
    }

    public void unbindSurface() {
        bound = false;
    }

    public void setPresentationTime(long nanos) {
        presentationTime = nanos;
    }

    public boolean swapBuffers() {
        return bound;
    }

    public void release() {
        releaseEglSurface();
    }
}
