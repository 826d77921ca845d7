/*
 * Builds 4x4 column-major texture transform matrices with android.opengl.Matrix.
 * rotateTextureMatrix composes a move to the center, a rotation about z and a move back, then puts
 * the caller's matrix on the left. Each call returns a fresh array and does not modify its
 * arguments.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.opengl.Matrix;

/**
 * 纹理变换矩阵（4x4，列主序）的乘法、水平翻转和绕中心旋转
 */
public class RendererCommon {

    /**
     * Returns a*b in a new array; with column vectors, b is applied first, then a.
     */
    public static float[] multiplyMatrices(float[] a, float[] b) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, a, 0, b, 0);
        return result;
    }

    /**
     * The last four entries form the translation column, so s maps to 1 - s and t is unchanged;
     * for example, s = 0.25 becomes 0.75.
     */
    public static float[] horizontalFlipMatrix() {
        return new float[]{
                -1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                1, 0, 0, 1};
    }

    /**
     * 绕纹理中心 (0.5, 0.5) 旋转
     */
    public static float[] rotateTextureMatrix(float[] textureMatrix, float rotationDegree) {
        float[] rotation = new float[16];
        Matrix.setRotateM(rotation, 0, rotationDegree, 0, 0, 1);
        float[] toCenter = new float[16];
        Matrix.setIdentityM(toCenter, 0);
        Matrix.translateM(toCenter, 0, 0.5f, 0.5f, 0);
        float[] back = new float[16];
        Matrix.setIdentityM(back, 0);
        Matrix.translateM(back, 0, -0.5f, -0.5f, 0);
        // The product is textureMatrix*T(0.5)*R*T(-0.5). With 90 degrees, (1, 0.5) first moves to
        // (0.5, 0), rotates to (0, 0.5) and ends at (0.5, 1).
        return multiplyMatrices(textureMatrix, multiplyMatrices(toCenter, multiplyMatrices(rotation, back)));
    }
}
