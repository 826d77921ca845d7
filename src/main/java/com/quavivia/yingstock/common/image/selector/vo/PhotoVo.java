/*
 * Album directory entry holding its name, path, cover image and image list. Two entries are equal
 * when their paths match ignoring case.
 */
package com.quavivia.yingstock.common.image.selector.vo;

import java.util.List;

/**
 * 相册目录
 */
public class PhotoVo {

    public String name;

    public String path;

    public ImageVo cover;

    public List<ImageVo> images;

    @Override
    public boolean equals(Object o) {
        try {
            PhotoVo other = (PhotoVo) o;
            return path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        // Each character goes through upper case and then lower case, matching the case folding of
        // equalsIgnoreCase. Paths "A/b" and "a/B" therefore hash alike.
        for (int i = 0; i < path.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
