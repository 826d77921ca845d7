// Stand-in for Android-PickerView: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int outSideColor = -1;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int itemsVisibleCount = 9;
    public boolean cancelable = true;
    public boolean isDialog;
    public int option1;
}
