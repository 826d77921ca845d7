/*
 * Base for shader filters that stores shader sources and input and output sizes but builds no GL
 * program, so getProgram stays 0; the uniform setters and drawTexture do nothing. Subclasses hook
 * in through onInit, which runs before the initialized flag is set, and onOutputSizeChanged, which
 * runs after the new output size is stored.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import java.nio.FloatBuffer;

// Stand-in for the live player's GL shader filter: keeps shader sources, sizes and uniform values;
// no GL program is built here.
public class GlFilter {

    private final String vertexShader;
    private final String fragmentShader;
    private int program;
    private boolean initialized;
    protected int inputWidth;
    protected int inputHeight;
    protected int outputWidth;
    protected int outputHeight;

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void init() {
        // If onInit throws, initialized stays false.
        onInit();
        initialized = true;
    }

    protected void onInit() {
    }

    public int getProgram() {
        return program;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInputSize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        onOutputSizeChanged(width, height);
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    protected void setFloat(int location, float value) {
    }

    protected void setFloatArray(int location, float[] values) {
    }

    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
    }

    public void release() {
        // Only the flag is cleared; calling init again runs onInit again.
        initialized = false;
    }
}
