/*
 * An object that can be told to finish through onFinish.
 */
package com.quavivia.yingstock.xigua.contract;

/**
 * 具备销毁功能的对象
 */
public interface Finishable {

    void onFinish();

}
