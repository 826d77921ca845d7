package com.quavivia.yingstock.xigua.tracking;

/**
 * 介绍：定义常用的日期或时间格式
 */
public interface DateTimePatterns {
    /**
     * 默认日期类型
     */
    String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";//"yyyy-MM-dd HH:mm:ss"

}
