/*
 * Supplies a full-screen quad and texture coordinates for drawing a frame under one of four
 * rotations. getRotation picks the table for a Rotation, copies it and mirrors s or t on the copy,
 * so the shared tables never change.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

/**
 * 顶点坐标和按旋转、翻转调整后的纹理坐标
 */
public class TextureRotation {

    /**
     * The corners come in the order bottom-left, bottom-right, top-left, top-right, and each
     * texture table lists one (s, t) pair per corner in that same order.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Each corner takes the coordinate of a neighboring corner; for example, bottom-left samples
     * (1, 0), which turns the image a quarter turn.
     */
    private static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f,
    };

    private static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f,
    };

    private static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };

    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords;
        switch (rotation) {
            case ROTATION_90:
                // The clone lets the flip loop below edit coords without touching the static
                // tables.
                coords = TEXTURE_ROTATED_90.clone();
                break;
            case ROTATION_180:
                coords = TEXTURE_ROTATED_180.clone();
                break;
            case ROTATION_270:
                coords = TEXTURE_ROTATED_270.clone();
                break;
            default:
                coords = TEXTURE_COORDS.clone();
        }
        // Even indices are s and odd indices are t, and a flip maps v to 1 - v. Both flips
        // together add a half turn, so NORMAL with both flips equals TEXTURE_ROTATED_180.
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) coords[i] = 1.0f - coords[i];
            if (flipVertical) coords[i + 1] = 1.0f - coords[i + 1];
        }
        return coords;
    }
}
