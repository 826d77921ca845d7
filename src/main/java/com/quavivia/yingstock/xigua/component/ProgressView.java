/*
 * Contract for a float-driven progress view with show and hide; ProgressListener declares no
 * methods.
 */
package com.quavivia.yingstock.xigua.component;

public interface ProgressView {

    interface ProgressListener{

    }
    void setDjsProgress(float progress);
    void setCallBack(ProgressListener listener);
    void show();
    void hide();
}
