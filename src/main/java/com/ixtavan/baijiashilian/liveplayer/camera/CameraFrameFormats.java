/*
 * Camera1 helpers for choosing capture settings. getSupportedFormats briefly opens a camera to
 * list its preview sizes, pairing every size with one fps range. selectFpsRange and
 * findClosestPreviewSize choose from parameters the caller already holds and open nothing.
 * CaptureFormat is an immutable value with field-wise equals and hashCode, so it works in sets and
 * as a map key.
 */
package com.ixtavan.baijiashilian.liveplayer.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像头采集格式：可用的预览尺寸与帧率范围，以及按目标尺寸、帧率挑选
 */
public class CameraFrameFormats {

    /**
     * 一种采集格式：尺寸和帧率范围（帧率乘以 1000）
     */
    public static class CaptureFormat {
        public final int width;
        public final int height;
        public final int minFps;
        public final int maxFps;

        public CaptureFormat(int width, int height, int minFps, int maxFps) {
            this.width = width;
            this.height = height;
            this.minFps = minFps;
            this.maxFps = maxFps;
        }

        /**
         * @return 一帧的字节数
         */
        public static int frameSize(int width, int height, int imageFormat) {
            // Example: 640x480 NV21 at 12 bits per pixel gives 460800 bytes. The multiplication
            // happens before dividing by 8, and a format the platform reports as -1 bits gives a
            // negative size.
            return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CaptureFormat)) return false;
            CaptureFormat other = (CaptureFormat) o;
            return width == other.width && height == other.height && minFps == other.minFps && maxFps == other.maxFps;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals, so equal formats share a hash.
            return ((width * 31 + height) * 31 + minFps) * 31 + maxFps;
        }
    }

    /**
     * 打开摄像头读出它支持的格式；打不开时返回空列表
     */
    public static List<CaptureFormat> getSupportedFormats(int cameraId) {
        List<CaptureFormat> formats = new ArrayList<>();
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            int minFps = 0;
            int maxFps = 0;
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            if (ranges != null && !ranges.isEmpty()) {
                // Every size gets the last listed range. When no ranges are reported, both values
                // stay 0.
                int[] range = ranges.get(ranges.size() - 1);
                minFps = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                maxFps = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            }
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                formats.add(new CaptureFormat(size.width, size.height, minFps, maxFps));
            }
        } catch (RuntimeException e) {
            // If opening or reading parameters fails, for example because the camera is in use,
            // this returns whatever was gathered, usually nothing. The finally block still runs.
            return formats;
        } finally {
            if (camera != null) {
                // Camera.open holds the device until release, so releasing here frees it for the
                // caller's own open.
                camera.release();
            }
        }
        return formats;
    }

    /**
     * @return 包含目标帧率、且最窄的帧率范围；没有则取最后一个
     */
    public static int[] selectFpsRange(Camera.Parameters parameters, int framerate) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges == null || ranges.isEmpty()) {
            // {0, 0} means the camera reported no ranges.
            return new int[]{0, 0};
        }
        int[] best = null;
        for (int[] range : ranges) {
            int min = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int max = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            // framerate must use the same x1000 units as the ranges. Example for 30000 with
            // [15000,30000], [30000,30000] and [7000,60000]: the first fits with width 15000, the
            // second is narrower and replaces it, and the third is wider and skipped, giving
            // [30000,30000]. On equal width the earlier range wins because the comparison is
            // strict.
            if (min <= framerate && framerate <= max
                    && (best == null || max - min < best[1] - best[0])) {
                best = new int[]{min, max};
            }
        }
        if (best == null) {
            // Used only when no range contains framerate.
            int[] last = ranges.get(ranges.size() - 1);
            best = new int[]{last[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], last[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]};
        }
        return best;
    }

    /**
     * @return 宽高差之和最小的尺寸
     */
    public static Camera.Size findClosestPreviewSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size closest = null;
        int closestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Example for a 1280x720 target: 1280x960 scores 240 and 960x720 scores 320, so
            // 1280x960 wins. Aspect ratio is not weighed, ties keep the earlier size, and an empty
            // list returns null.
            int diff = Math.abs(size.width - width) + Math.abs(size.height - height);
            if (diff < closestDiff) {
                closest = size;
                closestDiff = diff;
            }
        }
        return closest;
    }
}
