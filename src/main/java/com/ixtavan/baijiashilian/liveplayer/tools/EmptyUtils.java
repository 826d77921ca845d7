/*
 * Null-or-empty checks for strings, arrays, collections and maps. Each treats null as empty.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import java.util.Collection;
import java.util.Map;

/**
 * Utility que define empty
 */
public class EmptyUtils {
    /**
     * 判断对象是否为空
     *
     * @param o 对象
     * @return true 为空 false 不为空
     */
    public static boolean isEmpty(CharSequence o) {
        // The short-circuit on isNull keeps length() from being called on null.
        return isNull(o) || o.length() == 0;
    }

    public static boolean isEmpty(Object[] o) {
        return isNull(o) || o.length == 0;
    }

    public static boolean isEmpty(Collection<?> o) {
        return isNull(o) || o.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> o) {
        return isNull(o) || o.isEmpty();
    }

    public static boolean isNull(Object o) {
        return o == null;
    }
}
