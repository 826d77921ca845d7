/*
 * One media-store image: its file path, display name and time in milliseconds. Identity is the
 * path alone, so a selection made in one album matches the same image shown in another.
 */
package com.quavivia.yingstock.common.image.selector.vo;

import java.io.Serializable;

/**
 * 相册里的一张图片
 */
public class ImageVo implements Serializable {

    private String path;
    private String name;
    /**
     * 拍摄或加入相册的时间, 毫秒
     */
    private long time;

    public ImageVo(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    /**
     * Two images are the same when their paths match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageVo)) {
            return false;
        }
        ImageVo other = (ImageVo) o;
        // A null path equals no image, itself included; loadAlbums never builds one.
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
