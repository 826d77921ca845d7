/*
 * Callbacks reporting progress data for a section and column pair, plus a refresh request.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;

public interface ProgressListener {

    void onProgressUpdate(int section, int column, NewPeopleLeadData.ProgressBean data);
    void onRefresh();

}
