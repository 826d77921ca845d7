/*
 * Four load outcomes a page maps to state pages, with network failure kept separate from ERROR.
 */
package com.lib.mvvm.enums;

/**
 * ViewModel 的数据加载状态
 */
public enum ViewStatusEnum {
    SUCCESS,
    ERROR,
    EMPTY,
    NETWORKERROR
}
