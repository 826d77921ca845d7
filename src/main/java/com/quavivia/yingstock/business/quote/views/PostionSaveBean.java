/*
 * Holds a rectangle's four edges and an index, all fixed at construction, plus a data index that
 * can be changed later.
 */
package com.quavivia.yingstock.business.quote.views;

/**
 * 异动标签的矩形区域，用于点击命中判断
 */
public class PostionSaveBean {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private int index;
    private int dataIndex;

    /**
     * dataIndex is not set here, so it reads 0 until setDataIndex is called.
     */
    public PostionSaveBean(float left, float top, float right, float bottom, float anchorX, float anchorY, int index) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.index = index;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public int getIndex() {
        return index;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }
}
