package com.ixtavan.baijiashilian.liveplayer.render;

import android.opengl.EGLContext;

// Stand-in for the live player's EGL display/context holder: no EGL context is created here.
public class EglCore {

    private final EGLContext sharedContext;
    private final int flags;
    private boolean released;

    public EglCore(EGLContext sharedContext, int flags) {
        this.sharedContext = sharedContext;
        this.flags = flags;
    }

    public void release() {
        released = true;
    }
}
