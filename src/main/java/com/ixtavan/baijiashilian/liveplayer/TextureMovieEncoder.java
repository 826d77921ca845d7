/*
 * Runs a dedicated encoder thread with its own Looper and routes start and stop commands, frames,
 * texture ids and EGL context changes to it as Handler messages, so encoder, GL and camera drawing
 * work happens on that one thread. startRecording spawns the thread and blocks on lock until run()
 * has created the handler and set ready; stopRecording drops pending messages, queues stop and
 * quit, then joins. For each frame, onFrameAvailable marks a sync as pending and drawFrame, on the
 * encoder thread, drains the VideoEncoderCore, draws textureId through CameraCapture or
 * BeautyFilter, swaps the SurfaceRenderer built on the encoder's input surface, then clears the
 * flag so waitForFrameSync can return. updateTextureCoords fills the vertex and texture buffers
 * those draws use, cropping texture coordinates by scaleMode.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ixtavan.baijiashilian.liveplayer.camera.CameraCapture;
import com.ixtavan.baijiashilian.liveplayer.render.BeautyFilter;
import com.ixtavan.baijiashilian.liveplayer.render.EglCore;
import com.ixtavan.baijiashilian.liveplayer.render.Rotation;
import com.ixtavan.baijiashilian.liveplayer.render.SurfaceRenderer;
import com.ixtavan.baijiashilian.liveplayer.render.TextureRotation;
import com.ixtavan.baijiashilian.liveplayer.tools.Logger;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureMovieEncoder implements Runnable {
    private static final String TAG = "f";

    private static final boolean VERBOSE = false;
    /**
     * Message codes dispatched by EncoderHandler.handleMessage; any other what value makes it
     * throw.
     */
    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_UPDATE_SHARED_CONTEXT = 4;
    private static final int MSG_SET_BEAUTY_LEVEL = 5;
    private static final int MSG_QUIT = 333;
    private Context context;
    /**
     * Also the monitor startRecording waits on until run() publishes handler and ready.
     */
    private Object lock = new Object();        // guards ready/running
    // ----- accessed exclusively by encoder thread -----
    private SurfaceRenderer recorderFilter = null;
    private VideoEncoderCore mediaEncoder;
    private CameraCapture cameraCapture = null;
    private EglCore eglCore;
    private BeautyFilter beautyFilter;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * Read once at construction; when false, configureEncoder builds no EglCore or
     * SurfaceRenderer, sendTextureId drops ids and drawFrame only drains the encoder and releases
     * the frame sync.
     */
    private boolean useGpu = LivePlayer.SUPPORT_VIDEO_CAPTURE;
    /**
     * Written by any thread via setBeautyLevel and read by drawFrame; volatile makes the newest
     * value visible at the next frame.
     */
    private volatile int beautyLevel = 0;
    private int textureId;
    /**
     * Null until run() creates it and again after the looper quits; updateSharedContext and
     * stopRecording post to it without checking ready, so they need a started encoder.
     */
    private volatile EncoderHandler handler;
    // ----- accessed by multiple threads -----
    private boolean frameSyncPending = false;
    private Object syncLock = new Object();
    /**
     * A value of -1 means unset. Input and encoder sizes size a BeautyFilter when one is created;
     * input and output sizes drive updateTextureCoords.
     */
    private int inputWidth = -1;
    private int inputHeight = -1;
    private int encoderWidth = -1;
    private int encoderHeight = -1;
    private int outputWidth = -1;
    private int outputHeight = -1;
    /**
     * updateTextureCoords also handles 2, which crops only when flipHorizontal is set; any other
     * value leaves the rotated coordinates as they are.
     */
    private int scaleMode = 0;  // 0 自适应拉伸, 1 自适应裁剪
    // properties for the encoder thread
    private Thread encoderThread;
    private boolean ready;            // 编码器状态
    private boolean running;        // 编码器线程状态

    public TextureMovieEncoder(Context context) {
        this.context = context;
    }

    /**
     * Blocks the caller until run() sets ready, so handler is non-null when MSG_START_RECORDING is
     * posted; the config is applied later on the encoder thread. A call while running only logs
     * and returns, so its config is ignored.
     */
    public void startRecording(EncoderConfig config) {
        Log.d(TAG, "Encoder: startRecording()");
        synchronized (lock) {
            if (running) {
                Log.w(TAG, "Encoder thread already running");
                return;
            }
            running = true;
            encoderThread = new Thread(this, "TextureMovieEncoder");
            encoderThread.start();

            // Waiting in a loop covers spurious wakeups; interrupts are swallowed, so the caller
            // cannot cancel this wait.
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        handler.sendMessage(handler.obtainMessage(MSG_START_RECORDING, config));
    }

    /**
     * Must follow startRecording, which sets handler and encoderThread. Queued frames and
     * commands are removed first so that stop and quit run next. join returns once run() has left
     * its looper.
     */
    public void stopRecording() {
        Logger.debug(TAG, "stopRecording");
        // The null token removes every pending message, including queued frames; their syncs stay
        // pending and handleStopRecording releases them.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
        handler.sendMessage(handler.obtainMessage(MSG_QUIT));
        try {
            // After join, run() has also reset running, ready and handler, so isRecording returns
            // false and startRecording can spawn a new thread.
            encoderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * True from the start of startRecording until run() exits, including the time before the
     * handler exists.
     */
    public boolean isRecording() {
        synchronized (lock) {
            return running;
        }
    }

    /**
     * handleUpdateSharedContext rebuilds the EglCore and CameraCapture for the new context on the
     * encoder thread.
     */
    public void updateSharedContext(EGLContext sharedContext) {
        handler.sendMessage(handler.obtainMessage(MSG_UPDATE_SHARED_CONTEXT, sharedContext));
    }

    /**
     * Lets the producer wait until its last posted frame has been drawn; a single wait is done,
     * and it returns at once when no frame is pending.
     */
    public void waitForFrameSync() {
        synchronized (syncLock) {
            if (frameSyncPending) {
                try {
                    syncLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called with the camera SurfaceTexture; the matrix and timestamp are read on the caller's
     * thread and handed to the encoder thread in the message.
     */
    public void onFrameAvailable(SurfaceTexture st) {
        synchronized (lock) {
            if (!ready) {
                return;
            }
        }

        float[] transform = new float[16];
        st.getTransformMatrix(transform);
        long timestamp = st.getTimestamp();
        // A zero-timestamp frame is dropped before frameSyncPending is set, so waitForFrameSync
        // does not block for it.
        if (timestamp == 0L) {
            Log.w(TAG, "HEY: got SurfaceTexture with timestamp of zero");
            return;
        }

        // The flag is set before posting so drawFrame's clear cannot come before this set.
        synchronized (syncLock) {
            frameSyncPending = true;
        }

        // Message args are 32-bit, so the nanosecond timestamp is split into high and low halves.
        // Example: 0x180000000 gives arg1 = 1 and arg2 = -2147483648, and EncoderHandler rebuilds
        // (1 << 32) | 0x80000000.
        handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE,
                (int) (timestamp >> 32), (int) timestamp, transform));
    }

    /**
     * Ignored when useGpu is false or before the thread is ready; otherwise textureId is updated
     * on the encoder thread in order with frame messages.
     */
    public void sendTextureId(int textureId) {
        if (!useGpu) {
            return;
        }
        synchronized (lock) {
            if (!ready) {
                return;
            }
        }

        handler.sendMessage(handler.obtainMessage(MSG_SET_TEXTURE_ID, textureId, 0, null));
    }

    // if 0 effect will disappear
    public void setBeautyLevel(int beautyLevel) {
        // Only stores the level; drawFrame applies it on the next frame. A negative level leaves
        // an existing filter in place and sets that level on it.
        this.beautyLevel = beautyLevel;
    }

    /**
     * Body of encoderThread. The handler is created after Looper.prepare so it binds to this
     * thread's looper; publishing it with ready and notify under lock releases startRecording.
     */
    @Override
    public void run() {
        Looper.prepare();
        synchronized (lock) {
            handler = new EncoderHandler(this);
            ready = true;
            lock.notify();
        }
        // Processes messages until MSG_QUIT calls quit on this looper.
        Looper.loop();

        Log.d(TAG, "Encoder thread exiting");
        // Reset after the looper quits, so a later startRecording starts a new thread instead of
        // returning early.
        synchronized (lock) {
            running = false;
            ready = false;
            handler = null;
        }
    }

    private void handleStartRecording(EncoderConfig config) {
        Log.d(TAG, "handleStartRecording " + config);
        configureEncoder(config.eglContext, config.width, config.height, config.frameRate, config.rotation);
    }

    /**
     * Runs on the encoder thread for each MSG_FRAME_AVAILABLE. The drain here passes false;
     * handleStopRecording is the only caller passing true.
     */
    public void drawFrame(float[] transformMatrix, long timestampNanos) {
        if (mediaEncoder != null) {
            mediaEncoder.drainEncoder(false);
        }

        if (useGpu) {
            // The filter follows beautyLevel lazily: created with the current input and encoder
            // sizes when the level turns positive, released at 0. Sizes set later do not reach a
            // filter that already exists.
            if (beautyLevel > 0 && beautyFilter == null) {
                beautyFilter = new BeautyFilter(context);
                beautyFilter.init();
                beautyFilter.setInputSize(inputWidth, inputHeight);
                beautyFilter.setOutputSize(encoderWidth, encoderHeight);
            } else if (beautyLevel == 0 && beautyFilter != null) {
                beautyFilter.release();
                beautyFilter = null;
            }
            // instanceof is false for null, so this only runs when a filter exists.
            if (beautyFilter instanceof BeautyFilter) {
                beautyFilter.setBeautyLevel(beautyLevel);
            }
            // The matrix goes to cameraCapture even when the beauty filter does the drawing.
            if (cameraCapture != null) {
                cameraCapture.setTransformMatrix(transformMatrix);
            }

            if (beautyFilter == null) {
                if (cameraCapture != null) {
                    cameraCapture.drawTexture(textureId, vertexBuffer, textureBuffer);
                }
            } else {
                // Both draw paths use the same textureId and the buffers filled by
                // updateTextureCoords or the setters.
                beautyFilter.drawTexture(textureId, vertexBuffer, textureBuffer);
            }
            if (recorderFilter != null) {
                // The presentation time is set before swapBuffers so the submitted frame carries
                // the SurfaceTexture timestamp in nanoseconds.
                recorderFilter.setPresentationTime(timestampNanos);
                recorderFilter.swapBuffers();
            }
        }

        // Released whether or not useGpu is set, so waitForFrameSync returns after each processed
        // frame.
        synchronized (syncLock) {
            frameSyncPending = false;
            syncLock.notify();
        }
    }

    /**
     * Runs on the caller's thread, not through the handler, and does nothing while mediaEncoder is
     * null, such as before start is handled or after stop.
     */
    public void feedAudio(byte[] bytes, long timestamp, int size, int sameRate) {
        if (mediaEncoder != null) {
            mediaEncoder.encodeFrame(bytes, timestamp, size, sameRate);
        }
    }

    /**
     * A sync left pending because stopRecording removed its frame message is released here, so a
     * waiting producer is not left blocked.
     */
    private void handleStopRecording() {
        Log.d(TAG, "handleStopRecording");
        if (useGpu && mediaEncoder != null) {
            mediaEncoder.drainEncoder(true);
        }
        releaseResources();

        synchronized (syncLock) {
            if (frameSyncPending) {
                frameSyncPending = false;
                Logger.debug(TAG, "syncThread notify");
                syncLock.notify();
            }
        }
    }

    public void setTextureId(int id) {
        textureId = id;
    }

    /**
     * The window surface is unbound and the old EglCore released before a new one is made on
     * newSharedContext; the existing SurfaceRenderer is then rebound, keeping the same encoder
     * input surface. CameraCapture is recreated even when useGpu is false.
     */
    private void handleUpdateSharedContext(EGLContext newSharedContext) {
        Log.d(TAG, "handleUpdatedSharedContext " + newSharedContext);

        // Release the EGLSurface and EGLContext.
        if (useGpu) {
            if (recorderFilter != null) {
                recorderFilter.unbindSurface();
            }
            if (eglCore != null) {
                eglCore.release();
            }
        }
        if (cameraCapture != null) {
            cameraCapture.release();
        }
        cameraCapture = null;

        // Create a new EGLContext and recreate the window surface.
        if (useGpu) {
            eglCore = new EglCore(newSharedContext, 1);
            if (recorderFilter != null) {
                recorderFilter.setRenderer(eglCore);
                recorderFilter.bindSurface();
            }
        }

        // Create new programs and such for the new context.
        cameraCapture = new CameraCapture();
        cameraCapture.start();
    }

    /**
     * Same create or release logic as drawFrame but driven by the message argument; beautyLevel is
     * not updated, so the next drawFrame reapplies the field's value.
     */
    private void handleSetBeautyLevel(int level) {
        Logger.debug(TAG, "handleSetBeautyLevel beautyLevel=" + level);
        if (level > 0 && beautyFilter == null) {
            beautyFilter = new BeautyFilter(context);
            beautyFilter.init();
            beautyFilter.setInputSize(inputWidth, inputHeight);
            beautyFilter.setOutputSize(encoderWidth, encoderHeight);
        } else if (level == 0 && beautyFilter != null) {
            beautyFilter.release();
            beautyFilter = null;
        }
        if (beautyFilter instanceof BeautyFilter) {
            beautyFilter.setBeautyLevel(level);
        }
    }

    /**
     * Called on the encoder thread from handleStartRecording. The encoder is built first because
     * SurfaceRenderer needs its input surface, and any earlier renderer is released before a new
     * one is made.
     */
    public void configureEncoder(EGLContext sharedEglContext, int width, int height, int frameRate, int rotation) {
        if (rotation == 90 || rotation == 270) {
            mediaEncoder = new VideoEncoderCore(width, height, frameRate, rotation, useGpu);
        } else {
            mediaEncoder = new VideoEncoderCore(width, height, frameRate, rotation, useGpu);
        }
        encoderWidth = width;
        encoderHeight = height;
        if (useGpu) {
            try {
                eglCore = new EglCore(sharedEglContext, 1);
                if (recorderFilter != null) {
                    recorderFilter.release();
                    recorderFilter = null;
                }
                recorderFilter = new SurfaceRenderer(eglCore, mediaEncoder.getInputSurface(), true);
                recorderFilter.bindSurface();
                cameraCapture = new CameraCapture();
                cameraCapture.start();
            } catch (RuntimeException ex) {
            }
        }
    }

    /**
     * Each member is released and nulled, so a repeated call does nothing; EglCore is released
     * last.
     */
    private void releaseResources() {
        if (mediaEncoder != null) {
            mediaEncoder.release();
            mediaEncoder = null;
        }
        if (recorderFilter != null) {
            recorderFilter.release();
            recorderFilter = null;
        }
        if (cameraCapture != null) {
            cameraCapture.release();
            cameraCapture = null;
        }
        if (beautyFilter != null) {
            beautyFilter.release();
            beautyFilter = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Plain field writes from the calling thread; the encoder thread reads them at the next filter
     * creation, and updateTextureCoords reads them directly.
     */
    public void setInputSize(int width, int height) {
        this.inputWidth = width;
        this.inputHeight = height;
    }

    public void setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setTextureBuffer(FloatBuffer textureBuffer) {
        this.textureBuffer = textureBuffer;
    }

    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    /**
     * Scales the input to cover the output, so ratio2 per axis is at least 1, and 1 / ratio2 is
     * the visible fraction; half the rest is trimmed from each edge. Example: input 1280x720,
     * output 720x1280 gives ratioMax 1.778, image 2276x1280, ratioWidth2 3.161 and distHorizontal
     * 0.342. Mode 1 applies that to the odd coordinates, turning 0 and 1 into 0.342 and 0.658.
     */
    public void updateTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] textureCords = TextureRotation.getRotation(Rotation.fromInt(rotation),
                flipHorizontal, flipVertical);
        float[] vertexCoords = TextureRotation.VERTEX_COORDS;
        float ratioWidth = (float) outputWidth / (float) inputWidth;
        float ratioHeight = (float) outputHeight / (float) inputHeight;
        float ratioMax = Math.max(ratioWidth, ratioHeight);
        int imageWidthNew = Math.round(inputWidth * ratioMax);
        int imageHeightNew = Math.round(inputHeight * ratioMax);

        float ratioWidth2 = (float) imageWidthNew / (float) outputWidth;
        float ratioHeight2 = (float) imageHeightNew / (float) outputHeight;
        if (scaleMode == 1) {
            float ratioWidth3 = 1 / ratioWidth2;
            float ratioHeight3 = 1 / ratioHeight2;
            float distHorizontal = (1 - ratioWidth3) / 2;
            float distVertical = (1 - ratioHeight3) / 2;
            textureCords = new float[]{
                    flipCoordinate(textureCords[0], distVertical),
                    flipCoordinate(textureCords[1], distHorizontal),
                    flipCoordinate(textureCords[2], distVertical),
                    flipCoordinate(textureCords[3], distHorizontal),
                    flipCoordinate(textureCords[4], distVertical),
                    flipCoordinate(textureCords[5], distHorizontal),
                    flipCoordinate(textureCords[6], distVertical),
                    flipCoordinate(textureCords[7], distHorizontal),
            };
        }
        // Mode 2 crops only when flipHorizontal is set, using the ratios crossed over and applying
        // the horizontal distance to even coordinates; otherwise both distances stay 0.
        if (scaleMode == 2) {
            float distHorizontal = 0;
            float distVertical = 0;
            if (flipHorizontal) {
                float ratioWidth3 = 1 / ratioHeight2;
                float ratioHeight3 = 1 / ratioWidth2;
                distHorizontal = (1 - ratioWidth3) / 2;
                distVertical = (1 - ratioHeight3) / 2;
            }
            textureCords = new float[]{
                    flipCoordinate(textureCords[0], distHorizontal),
                    flipCoordinate(textureCords[1], distVertical),
                    flipCoordinate(textureCords[2], distHorizontal),
                    flipCoordinate(textureCords[3], distVertical),
                    flipCoordinate(textureCords[4], distHorizontal),
                    flipCoordinate(textureCords[5], distVertical),
                    flipCoordinate(textureCords[6], distHorizontal),
                    flipCoordinate(textureCords[7], distVertical),
            };
        }
        // Missing buffers are allocated as direct native-order float buffers, 4 bytes per float,
        // as GL requires; buffers given through the setters are reused and overwritten.
        if (vertexBuffer == null) {
            vertexBuffer = ByteBuffer.allocateDirect(TextureRotation.VERTEX_COORDS.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        // clear resets position and limit before put, and position(0) rewinds so readers start at
        // the first coordinate.
        vertexBuffer.clear();
        vertexBuffer.put(vertexCoords).position(0);

        if (textureBuffer == null) {
            textureBuffer = ByteBuffer.allocateDirect(TextureRotation.TEXTURE_COORDS.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        textureBuffer.clear();
        textureBuffer.put(textureCords).position(0);
    }

    /**
     * Exactly 0 becomes offset and any other value becomes 1 - offset, so inputs are expected to
     * be 0 or 1; with offset 0.25, 0 gives 0.25 and 1 gives 0.75.
     */
    private float flipCoordinate(float base, float offset) {
        if (base == 0) {
            return offset;
        } else {
            return 1 - offset;
        }
    }

    /**
     * Immutable parameters carried by MSG_START_RECORDING; the constructor takes eglContext last,
     * unlike the field order.
     */
    public static class EncoderConfig {
        final EGLContext eglContext;
        final int width;
        final int height;
        final int frameRate;
        final int rotation;

        public EncoderConfig(int width, int height, int frameRate, int rotation, EGLContext eglContext) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.rotation = rotation;
            this.eglContext = eglContext;
        }

        @Override
        public String toString() {
            return "EncoderConfig: " + width + "x" + height + " @" + frameRate + " rotation=" + rotation + " eglContext=" + eglContext;
        }
    }

    /**
     * Reaches the encoder through a WeakReference; a message that arrives after the encoder has
     * been collected is logged and dropped.
     */
    private static class EncoderHandler extends Handler {
        private WeakReference<TextureMovieEncoder> encoderRef;

        public EncoderHandler(TextureMovieEncoder encoder) {
            encoderRef = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            TextureMovieEncoder encoder = encoderRef.get();
            if (encoder == null) {
                Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }
            switch (what) {
                case MSG_START_RECORDING:
                    encoder.handleStartRecording((EncoderConfig) obj);
                    break;
                case MSG_STOP_RECORDING:
                    encoder.handleStopRecording();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Masking arg2 stops its sign bit from filling the high 32 bits.
                    long timestamp = (((long) inputMessage.arg1) << 32) |
                            (((long) inputMessage.arg2) & 0xffffffffL);
                    encoder.drawFrame((float[]) obj, timestamp);
                    break;
                case MSG_SET_TEXTURE_ID:
                    encoder.setTextureId(inputMessage.arg1);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    encoder.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;
                case MSG_SET_BEAUTY_LEVEL:
                    encoder.handleSetBeautyLevel(inputMessage.arg1);
                    break;
                case MSG_QUIT:
                    // Quitting lets run() continue past Looper.loop() to its reset.
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }
}
