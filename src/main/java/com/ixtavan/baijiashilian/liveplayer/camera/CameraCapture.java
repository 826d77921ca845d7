package com.ixtavan.baijiashilian.liveplayer.camera;

import java.nio.FloatBuffer;

// Stand-in for the live player's GL camera texture drawer: keeps the transform, draws nothing.
public class CameraCapture {

    private float[] transformMatrix;
    private boolean started;

    public void start() {
        started = true;
    }

    public void setTransformMatrix(float[] transformMatrix) {
        this.transformMatrix = transformMatrix;
    }

    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
    }

    public void release() {
        started = false;
    }
}
