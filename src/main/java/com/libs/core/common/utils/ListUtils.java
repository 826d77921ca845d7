/*
 * Null-safe emptiness checks for collections, maps and arrays; null and size zero both count as
 * empty.
 */
package com.libs.core.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
