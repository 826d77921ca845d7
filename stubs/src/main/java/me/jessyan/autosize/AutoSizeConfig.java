// Stand-in for AndroidAutoSize: the design size (manifest meta-data design_width_in_dp / design_height_in_dp), screen size and units.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Method;

import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    /** ActivityThread.currentApplication, looked up once: getInstance runs on every adaptation. */
    private static final Method CURRENT_APPLICATION = currentApplicationMethod();

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private float initDensity;
    private float initScaledDensity;
    private onAdaptListener onAdaptListener;
    private boolean log;

    /**
     * On a device the library's InitProvider (declared in the manifest) starts AutoSize as the process
     * starts; Robolectric creates a manifest provider only when its authority is first asked for. So
     * the application's first use of AutoSize (BaseApplication.configureAutoSize, as it starts) starts
     * it with that application, as the provider would.
     */
    public static AutoSizeConfig getInstance() {
        Application app = currentApplication();
        if (app != null) {
            INSTANCE.init(app);
        }
        return INSTANCE;
    }

    private static Method currentApplicationMethod() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Application currentApplication() {
        if (CURRENT_APPLICATION == null) {
            return null;
        }
        try {
            return (Application) CURRENT_APPLICATION.invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** Reads the design size once per application and adapts every activity as it is created. */
    synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp");
                designHeightInDp = info.metaData.getInt("design_height_in_dp");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        int[] size = ScreenUtils.getScreenSize(app);
        screenWidth = size[0];
        screenHeight = size[1];
        initDensity = app.getResources().getDisplayMetrics().density;
        initScaledDensity = app.getResources().getDisplayMetrics().scaledDensity;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (onAdaptListener != null) {
                    onAdaptListener.onAdaptBefore(activity, activity);
                }
                // Every created activity is adapted here to the global design width. The library's
                // strategy also skips activities marked CancelAdapt and gives a CustomAdapt
                // activity its own design size.
                AutoSize.autoConvertDensityOfGlobal(activity);
                if (onAdaptListener != null) {
                    onAdaptListener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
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
        });
    }

    Application getApplication() {
        return application;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    boolean isLog() {
        return log;
    }

    /**
     * This stub ignores the flag. In the library, it turns on adaptation for fragments that give
     * their own design size.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    int getScreenHeight() {
        return screenHeight;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        return designHeightInDp;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }
}
