package com.ixtavan.baijiashilian.liveplayer;

// Stand-in for the live player's native frame buffer pool: keeps the frame callback, no native buffers.
public class BufferPool {

    private static CameraCapturer.BufferFrameCallback frameCallback;

    public static void setFrameCallback(CameraCapturer.BufferFrameCallback callback) {
        frameCallback = callback;
    }
}
