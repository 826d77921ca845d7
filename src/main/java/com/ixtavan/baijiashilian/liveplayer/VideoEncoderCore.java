/*
 * Wraps an Android MediaCodec H.264 encoder that takes frames either as byte arrays or drawn on an
 * input surface, and hands each encoded output buffer to one static callback. The constructor
 * configures and starts the codec and sets running. encodeFrame converts a camera frame to the
 * chosen input color format and queues it. drainEncoder pulls finished buffers out, tags each as
 * config, key or delta, and forwards it with the stored rotation. Output only leaves the codec
 * through drainEncoder, so callers alternate feeding and draining, then call release to stop the
 * codec.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.ixtavan.baijiashilian.liveplayer.camera.CameraFrameFormats;
import com.ixtavan.baijiashilian.liveplayer.tools.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoEncoderCore {
    private static final String TAG = "VideoEncoderCore";
    private static final boolean DEBUG = false;

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC; // H.264 Advanced Video Coding
    private static final int FRAME_RATE = 15;               // 15fps
    /**
     * With 15 fps this asks the codec for a key frame about every 15 frames.
     */
    private static final int I_FRAME_INTERVAL = 1;          // 1 second between I-frames
    private static final int MAX_INPUT_SIZE = 0;
    private static final int CONFIGURE_ENCODE = MediaCodec.CONFIGURE_FLAG_ENCODE;
    private static final int BITRATE_MODE = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
    /**
     * Values 1 to 3 are the frame-type codes passed to onBufferFrame; drainEncoder prefers config
     * over key over delta when a buffer carries several flags.
     */
    private static final int FRAME_TYPE_DELTA = 3; // P or B frame
    private static final int FRAME_TYPE_CONFIG = 1;
    private static final int FRAME_TYPE_KEY = 2;
    private static final int FLAG_NONE = 0x00000000;

    /**
     * Static, so this one callback receives output from every encoder instance; drainEncoder
     * copies it into a local before the null check, so a concurrent setFrameCallback(null) cannot
     * cause a NullPointerException between check and call.
     */
    private static CameraCapturer.BufferFrameCallback frameCallback;

    /**
     * Matched against the codec's list in selectColorFormat, and taken by encodeFrame's
     * semi-planar branch when selected.
     */
    private static final int VENDOR_COLOR_FORMAT = 0x7FA30C04;
    // Preferred encoder input color formats, in order of preference.
    private static final int[] SUPPORTED_COLOR_FORMATS = new int[]{
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar, //NV21
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, //I420
            0x7FA30C00,
            VENDOR_COLOR_FORMAT};

    private int width;
    private int height;
    /**
     * Degrees; 90 or 270 swap the dimensions passed to the I420 conversion, and the value is
     * reported unchanged with every encoded frame.
     */
    private int rotation;
    private boolean useSurfaceInput;
    private MediaCodec encoder;
    private MediaCodec.BufferInfo bufferInfo;
    private Surface inputSurface;
    /**
     * Chosen once in the constructor; it decides which conversion branch encodeFrame takes for
     * every frame.
     */
    private int colorFormat;
    /**
     * Set true only after start succeeds; encodeFrame does nothing while it is false, and release
     * clears it.
     */
    private boolean running;
    /**
     * Scratch buffers reused for every frame, sized by frameSize for YV12 at the encoder's width
     * and height; i420Buffer receives the rotated I420 image and colorBuffer the converted copy.
     */
    private byte[] colorBuffer;
    private byte[] i420Buffer;

    public static void setFrameCallback(CameraCapturer.BufferFrameCallback callback) {
        VideoEncoderCore.frameCallback = callback;
    }

    /**
     * bitRate is in bits per second, held in constant-bitrate mode. An IllegalStateException
     * during setup, including a failed codec creation, is logged and leaves running false instead
     * of propagating, so callers must check isRunning; other exception types from configure or
     * start are not caught.
     */
    public VideoEncoderCore(int width, int height, int bitRate, int rotation, boolean useSurfaceInput) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.useSurfaceInput = useSurfaceInput;
        this.bufferInfo = new MediaCodec.BufferInfo();

        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, this.width, this.height);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, BITRATE_MODE);

            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);

            try {
                encoder = MediaCodec.createEncoderByType(MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown as IllegalStateException so the outer catch turns a failed creation
                // into running == false.
                throw new IllegalStateException(e);
            }
            // Must follow codec creation, because selectColorFormat reads this encoder's
            // capabilities.
            this.colorFormat = selectColorFormat();
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            encoder.configure(format, null, null, CONFIGURE_ENCODE);
            if (useSurfaceInput) {
                // MediaCodec only allows createInputSurface after configure and before start.
                inputSurface = encoder.createInputSurface();
            }
            encoder.start();

            running = true;
        } catch (IllegalStateException ise) {
            Logger.error(TAG, "new VideoEncoderCore() error: " + ise);
            running= false;
        }

        // Allocated whether or not the codec started, so encodeFrame never sees null scratch
        // buffers.
        if(colorBuffer == null) {
            this.colorBuffer = new byte[CameraFrameFormats.CaptureFormat.frameSize(this.width, this.height, ImageFormat.YV12)];
        }
        if(i420Buffer == null) {
            this.i420Buffer = new byte[CameraFrameFormats.CaptureFormat.frameSize(this.width, this.height, ImageFormat.YV12)];
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Null unless useSurfaceInput was set and setup reached createInputSurface.
     */
    public Surface getInputSurface() {
        return inputSurface;
    }

    /**
     * Releases encoder resources.  May be called after partial / failed initialization.
     */
    public void release() {
        Logger.debug(TAG, "releasing encoder objects");
        // Nulling the codec makes a second release and any later drainEncoder call return early.
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        running = false;
    }

    /**
     * Extracts all pending data from the encoder and forwards it to the frame callback.
     * <p>
     * If endOfStream is not set, this returns when there is no more data to drain.  If it
     * is set, EOS is sent to the encoder (surface input only), and with surface input we then
     * iterate until we see EOS on the output.
     */
    public void drainEncoder(boolean endOfStream) {
        Logger.debug(TAG, "drainEncoder(" + endOfStream + ")");
        if (encoder == null) {
            return;
        }

        try {
            // Only surface input gets an explicit end of stream here; byte-array input ends its
            // drain at the first empty wait, like a normal drain.
            if (endOfStream && useSurfaceInput) {
                Logger.debug(TAG, "sending EOS to encoder");
                encoder.signalEndOfInputStream();
            }

            // Legacy indexed buffers; refreshed on INFO_OUTPUT_BUFFERS_CHANGED so later indexes do
            // not point into stale buffers.
            ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
            while (true) {
                // Waits at most 40000 µs (40 ms). Without endOfStream, or with byte-array input,
                // the first empty wait ends the drain.
                int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 40000);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                    if (!endOfStream || !useSurfaceInput) {
                        break;      // out of while
                    } else {
                        Logger.debug(TAG, "no output available, spinning to await EOS");
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    encoderOutputBuffers = encoder.getOutputBuffers();
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = encoder.getOutputFormat();
                    Logger.debug(TAG, "encoder output format changed: " + newFormat);
                } else if (encoderStatus < 0) {
                    Logger.warn(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
                    // let's ignore it
                } else {
                    ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                    if (encodedData == null) {
                        throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                    }

                    // Zero-size buffers, such as one that only carries the end-of-stream flag, are
                    // released without being forwarded.
                    if (bufferInfo.size != 0) {
                        // Position and limit bound the valid bytes, so the callback reads exactly
                        // size bytes starting at offset.
                        encodedData.position(bufferInfo.offset);
                        encodedData.limit(bufferInfo.offset + bufferInfo.size);

                        Logger.debug(TAG, "mBufferInfo.offset=" + bufferInfo.offset +
                                ",mBufferInfo.size=" + bufferInfo.size +
                                ",mBufferInfo.presentationTimeUs=" + bufferInfo.presentationTimeUs);

                        // Checked before the key-frame flag, so a buffer flagged as both counts as
                        // config.
                        boolean isConfigFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
                                != FLAG_NONE;
                        boolean isKeyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME)
                                != FLAG_NONE;
                        int frameType = FRAME_TYPE_DELTA;
                        if (isConfigFrame) {
                            frameType = FRAME_TYPE_CONFIG;
                            Logger.debug(TAG, "isConfigFrame true");
                        } else if (isKeyFrame) {
                            frameType = FRAME_TYPE_KEY;
                            Logger.debug(TAG, "isKeyFrame true");
                        }

                        CameraCapturer.BufferFrameCallback callback = frameCallback;
                        if (callback != null) {
                            callback.onBufferFrame(
                                    encodedData,
                                    bufferInfo.presentationTimeUs / 1000,//ms
                                    frameType,
                                    rotation);
                        }

                        Logger.debug(TAG, "sent " + bufferInfo.size + " bytes to muxer, ts=" +
                                bufferInfo.presentationTimeUs);
                    }

                    // The callback receives the codec's own buffer and it goes back to the codec
                    // here, so the callback must finish with or copy the data before returning.
                    encoder.releaseOutputBuffer(encoderStatus, false);

                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (!endOfStream) {
                            Logger.warn(TAG, "reached end of stream unexpectedly");
                        } else {
                            Logger.debug(TAG, "end of stream reached");
                        }
                        break;      // out of while
                    }
                }
            }
        } catch (IllegalStateException e) {
            Logger.error(TAG, "drainEncoder exception: ", e);
        }
    }

    /**
     * The outer loop walks the preference list, so the earliest preferred format wins whatever
     * order the codec lists them in. For example, a codec listing planar then semi-planar gets
     * semi-planar. With no match it falls back to planar I420.
     */
    private int selectColorFormat() {
        if (useSurfaceInput) return MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

        MediaCodecInfo.CodecCapabilities capabilities = encoder.getCodecInfo().getCapabilitiesForType(MIME_TYPE);
        for(int i : SUPPORTED_COLOR_FORMATS) {
            for (int colorFormat : capabilities.colorFormats) {
                if (colorFormat == i) {
                    return colorFormat;
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
    }

    /**
     * A timeout of 0 never waits: with no free input buffer the result is negative, and a failure
     * also returns a negative value, so encodeFrame drops the frame in both cases.
     */
    private int dequeueInputBufferIndex() {
        try {
            return encoder.dequeueInputBuffer(0);
        } catch (IllegalStateException exception) {
            Logger.error(TAG, "dequeueIntputBuffer failed", exception);
            return -2;
        }
    }

    /**
     * Returns true only when the frame was queued. It returns false when not running, when no
     * input buffer is free right now (the frame is dropped, not retried), when the color format is
     * unsupported, or when queueing fails.
     */
    public boolean encodeFrame(byte[] frame, long captureTimeMs, int frameFormat, int flags) {
        boolean encodeSucceed = false;
        if (running) {
            int index = dequeueInputBufferIndex();
            if (index >= 0) {
                ByteBuffer buffer = encoder.getInputBuffers()[index];
                buffer.clear();
                // For rotation 90 or 270 the dimensions passed to convertToI420 are swapped, e.g.
                // a 640×480 encoder passes 480 and 640.
                int encodeWidth = (rotation == 90 || rotation == 270) ? height : width;
                int encodeHeight = (rotation == 90 || rotation == 270) ? width : height;
                RTCPlayer.convertToI420(frame, i420Buffer, RTCPlayer.toNativeFormat(frameFormat), encodeWidth, encodeHeight, rotation);
                // I420 is copied as is. Semi-planar (the two vendor formats of the preference list
                // are semi-planar too) and packed-planar go through a second conversion, and any
                // other selected format returns false.
                if (this.colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    buffer.put(i420Buffer, 0, i420Buffer.length);
                } else if (this.colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar ||
                        this.colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar ||
                        this.colorFormat == 0x7FA30C00 || this.colorFormat == VENDOR_COLOR_FORMAT) {
                    RTCPlayer.convertFromI420(i420Buffer, colorBuffer, 2, this.width, this.height);
                    buffer.put(colorBuffer, 0, colorBuffer.length);
                } else {
                    Logger.error(TAG, "encode UNSUPPORTED color format !!!");
                    return false;
                }

                try {
                    // Presentation time goes in as microseconds, e.g. 1500 ms becomes 1 500 000
                    // µs, which drainEncoder divides back to milliseconds.
                    encoder.queueInputBuffer(
                            index,
                            0,
                            colorBuffer.length,
                            captureTimeMs * 1000,
                            FLAG_NONE);
                    encodeSucceed = true;
                } catch (IllegalStateException exception) {
                    Logger.error(TAG, "encode failed", exception);
                    encodeSucceed = false;
                }
            }
        }

        return encodeSucceed;
    }

}
