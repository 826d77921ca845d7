// Stand-in for FloatWindow (com.yhao.floatwindow, not on Maven Central): the float window that FloatWindow.get() hands out.
package com.yhao.floatwindow;

import android.view.View;

public abstract class IFloatWindow {

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract View getView();
}
