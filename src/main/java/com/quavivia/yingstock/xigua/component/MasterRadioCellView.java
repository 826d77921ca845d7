/*
 * Contract for one radio list cell: text fields, a playing flag, a bound MasterRadioBean and its
 * position, with each setter returning MasterRadioCellComponent.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.xigua.bean.MasterRadioBean;

public interface MasterRadioCellView{

    MasterRadioCellComponent setTitle(String title);

    MasterRadioCellComponent setSummary(String summary);

    MasterRadioCellComponent setTime(String time);

    MasterRadioCellComponent setPlaying(boolean isPlaying);

    MasterRadioCellComponent bindRadio(MasterRadioBean radioBean);

    MasterRadioCellComponent setCellListener(RadioCellListener listener);

    MasterRadioCellComponent setPosition(int position);


    /**
     * Play and pause callbacks the cell sends to its owner.
     */
    interface RadioCellListener {

        void onPlay();

        void onPause();
    }
}
