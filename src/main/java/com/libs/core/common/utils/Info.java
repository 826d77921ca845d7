/*
 * Mutable holder for the text and time that DrawLongPictureUtil draws; either may be null, which
 * the drawer treats as "".
 */
package com.libs.core.common.utils;

/**
 * 长图的内容：正文和时间
 */
public class Info {

    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
