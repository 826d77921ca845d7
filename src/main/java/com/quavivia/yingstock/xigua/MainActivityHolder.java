package com.quavivia.yingstock.xigua;

import com.quavivia.yingstock.business.MainActivity;

public class MainActivityHolder {
    /**
     * A static field shared process-wide; it keeps the activity referenced until reassigned.
     */
    public static MainActivity mainActivity;
}
