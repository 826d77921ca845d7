/*
 * Mutable size and position that initFloatingViewLayoutParams fills in; every field starts at 0.
 */
package com.elvemex.floating.model;

/**
 * 悬浮窗的大小和在页面中的位置（像素）；宽高为 0 时按内容大小
 */
public class FloatingViewLayoutParams {
    public int width;
    public int height;
    public int x;
    public int y;
}
