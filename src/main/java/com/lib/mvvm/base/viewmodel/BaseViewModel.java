/*
 * ViewModel base that holds one MutableLiveData of ViewStatusEnum; subclasses set it and pages
 * observe it.
 */
package com.lib.mvvm.base.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.mvvm.enums.ViewStatusEnum;

/**
 * ViewModel 基类：页面观察 viewStatus 切换状态页
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    private final MutableLiveData<ViewStatusEnum> viewStatus = new MutableLiveData<>();

    /**
     * All three getters return the same instance, so observers see the same updates whichever
     * getter they use; it holds no value until one is set.
     */
    public MutableLiveData<ViewStatusEnum> getViewStatus() {
        return viewStatus;
    }

    public MutableLiveData<ViewStatusEnum> getViewStatusLiveData() {
        return viewStatus;
    }

    public MutableLiveData<ViewStatusEnum> getStatusLiveData() {
        return viewStatus;
    }
}
