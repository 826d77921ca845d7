/*
 * Wraps an EGL surface made through BaseRenderer, either a window surface over an Android Surface
 * or a surface over a SurfaceTexture. release frees the EGL surface and frees the Surface only
 * when the caller asked for that at construction. setRenderer rebinds the same Surface to another
 * EglCore.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceRenderer extends BaseRenderer {
    private Surface surface;
    /**
     * When true, release() also releases the Surface passed to the constructor; when false the
     * caller keeps ownership of it.
     */
    private boolean releaseSurface;

    public SurfaceRenderer(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    /**
     * Leaves surface null, so release() frees only the EGL surface and setRenderer always throws
     * for renderers built this way.
     */
    public SurfaceRenderer(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createTextureSurface(surfaceTexture);
    }

    @Override
    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }

    /**
     * Works only while surface is non-null, so it fails for SurfaceTexture renderers and after
     * release().
     */
    public void setRenderer(EglCore eglCore) {
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        this.eglCore = eglCore;
        createWindowSurface(surface);
    }
}
