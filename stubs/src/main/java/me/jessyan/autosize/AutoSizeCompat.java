// Stand-in for AndroidAutoSize: the same global adaptation applied to a given Resources.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() != null && config.getDesignWidthInDp() > 0) {
            AutoSize.convert(resources, config.getDesignWidthInDp(), true);
        }
    }
}
