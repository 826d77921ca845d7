/*
 * Callback that reports which radio item in a list was tapped.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.VideoRadioData;

public interface RadioClickListener {
    void onRadioClick(VideoRadioData.RadiosBean radio);
}
