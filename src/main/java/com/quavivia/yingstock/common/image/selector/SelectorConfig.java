/*
 * Immutable settings read by the image selector: multiple chooses between returning on the first
 * tap and toggling a selection, and maxCount caps that selection, so a cap of 0 refuses every
 * pick.
 */
package com.quavivia.yingstock.common.image.selector;

import java.io.Serializable;

/**
 * 图片选择的配置, 放在 intent 的 "selector_config" 里
 */
public class SelectorConfig implements Serializable {

    /**
     * 是否多选; 单选时点一张图就返回
     */
    private final boolean multiple;
    /**
     * 多选时最多可选几张
     */
    private final int maxCount;

    public SelectorConfig(boolean multiple, int maxCount) {
        this.multiple = multiple;
        this.maxCount = maxCount;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
