/*
 * Declares slide control by URL and page index, paging forward and back, page and step counts, and
 * release. The nested PPTListener receives list updates, page changes with an animation flag,
 * total-page counts and a deprecated show-way callback.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.command.DocumentPresenter.PageItem;
import com.baijiahulian.livecore.context.LPConstants;

import java.util.List;

public interface PPTController {
    void setPptUrl(String pptUrl);

    void setPptPage(String pptUrl, int index);

    void nextPage();

    void previousPage();

    void release();

    int getPageCount();

    int getCurrentPage();

    int getStepCount();

    interface PPTListener {
        void onPptListUpdated(List<PageItem> pptItems); // PPT列表更新

        void onPageChangedAnimated(int index, boolean animated);

        void onPageChanged(int totalPages);

        @Deprecated
        void onShowWayChanged(LPConstants.LPPPTShowWay newShowWay);
    }
}
