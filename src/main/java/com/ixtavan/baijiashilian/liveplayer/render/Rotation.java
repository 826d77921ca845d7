/*
 * Four quarter-turn picture rotations; fromInt maps a degree value to one of them.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

/**
 * 画面旋转角度
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    /**
     * @param rotation 角度：0、90、180、270，其他值按 0
     */
    public static Rotation fromInt(int rotation) {
        // Only an exact 90, 180 or 270 matches; values such as -90 or 360 fall to NORMAL.
        switch (rotation) {
            case 90:
                return ROTATION_90;
            case 180:
                return ROTATION_180;
            case 270:
                return ROTATION_270;
            default:
                return NORMAL;
        }
    }
}
