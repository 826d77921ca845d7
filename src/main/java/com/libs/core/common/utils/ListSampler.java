/*
 * Samples without replacement by shuffling a copy and taking a prefix. The input list is never
 * modified, and null yields an empty list.
 */
package com.libs.core.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表随机取样
 */
public class ListSampler {

    /**
     * 随机取 count 个不重复的元素；不足 count 个时全部返回（顺序打乱）
     */
    public static <T> List<T> pickRandom(List<T> list, int count) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        Collections.shuffle(copy);
        // The prefix is copied, so the result is not a view backed by the shuffled list.
        return copy.size() <= count ? copy : new ArrayList<>(copy.subList(0, count));
    }
}
