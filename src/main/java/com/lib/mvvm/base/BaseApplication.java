/*
 * Application base that, on creation, registers itself for activity lifecycle events, sets up
 * LoadSir's status pages and AutoSize's pt unit, then hands off to the subclass's initApp. It
 * publishes itself through a static instance, counts resumed activities to report whether the app
 * is in the foreground, and pins the font scale to 1 whenever resources are fetched.
 */
package com.lib.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.kingja.loadsir.core.LoadSir;
import com.lib.mvvm.loadsir.CustomCallback;
import com.lib.mvvm.loadsir.EmptyCallback;
import com.lib.mvvm.loadsir.ErrorCallback;
import com.lib.mvvm.loadsir.LoadingCallback;
import com.lib.mvvm.loadsir.TimeoutCallback;
import com.support.utils.LogUtils;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

/**
 * 基类
 *
 */

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    protected final String logTag = getClass().getSimpleName();

    @Override
    public void onCreate() {
        try {
            // Class.forName loads and initializes AsyncTask before any other startup step; a
            // failure is only logged and startup continues.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            LogUtils.e(logTag, "ClassNotFoundException", e);
        }
        super.onCreate();
        // Set after super.onCreate, so getInstance returns null until this point.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        initLoadSir();
        configureAutoSize();
        initApp();
    }

    private void initLoadSir() {
        // Registers all five status pages and makes LoadingCallback the default state for new
        // targets.
        LoadSir.beginBuilder().addCallback(new ErrorCallback())//错误
                .addCallback(new EmptyCallback())//空
                .addCallback(new LoadingCallback())//加载
                .addCallback(new TimeoutCallback())//超时
                .addCallback(new CustomCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认加载状态页
                .commit();
    }

    protected abstract void initApp();

    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }


    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Up on resume, down on pause; e.g. A resumed gives 1, opening B pauses A (0) then resumes B
     * (1), so it can briefly read 0 during a switch.
     */
    private int resumedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling the override below resets a non-default font scale before the framework handles
        // the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    public boolean isInForeground() {
        return resumedCount > 0;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // E.g. a system fontScale of 1.3 is forced back to 1, so sp text is not enlarged; the live
        // configuration is patched, then defaults are applied.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            LogUtils.log(logTag, "getResources");
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.getConfiguration().fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /***
     * 配置AutoSize适配方案
     */
    public void configureAutoSize() {

        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)//是否支持以dp作为适配单位
                .setSupportSP(false)//是否支持以sp作为适配单位
                .setSupportSubunits(Subunits.PT);//支持以pt作为适配单位
    }

}
