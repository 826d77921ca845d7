// Stand-in for AndroidAutoSize: rewrites the display metrics so the design width (or height) fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init((android.app.Application) context.getApplicationContext());
    }

    /** Adapts to the manifest's design width; does nothing while the manifest names none. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig.getInstance().init(activity.getApplication());
        int designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp();
        // Here the design size is always taken by width. The library adapts by width or by height,
        // as its base-on-width setting says.
        if (designWidth > 0) {
            autoConvertDensity(activity, designWidth, true);
        }
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig.getInstance().init(activity.getApplication());
        convert(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (sizeInDp <= 0 || screenSize <= 0) {
            return;
        }
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        apply(resources.getDisplayMetrics(), density, scaledDensity);
        if (config.getApplication() != null) {
            apply(config.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
        }
        if (config.isLog()) {
            Log.d("AutoSize", "density=" + density + " for " + sizeInDp + (isBaseOnWidth ? " wide" : " high"));
        }
    }

    /** A pt of the design becomes screenSize / sizeInDp pixels, the same as a dp. */
    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
        if (units.getSupportSubunits() == Subunits.PT) {
            metrics.xdpi = density * 72f;
        }
    }
}
