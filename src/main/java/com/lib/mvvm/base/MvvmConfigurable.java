/*
 * Contract for MvvmConfig's settings; each setter returns the MvvmConfig so calls can be chained.
 */
package com.lib.mvvm.base;

import android.app.Application;

public interface MvvmConfigurable {

    MvvmConfig setApplication(Application application);

    Application getApplication();

    MvvmConfig setEndpoints(MvvmConfig.Endpoints endpoints);

    MvvmConfig.Endpoints getEndpoints();

    MvvmConfig setTag(String tag);

    String getTag();
}
