/*
 * Declares the chainable operations of a radio list row, the play states that tint its title, and
 * the callback fired when the row is tapped; each setter returns the implementing component.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.business.home.vo.RadioListBean;

public interface MasterRadioItemCellContract {

    /**
     * Chooses the title color in setPlayStatus.
     */
    enum PlayStatus {
        STATUS_NORMAL,
        STATUS_ALREADY_PLAYED,
        STATUS_PAYING
    }

    interface ItemClickListener {

        void onClick();
    }

    MasterRadioItemCellComponent bind(RadioListBean bean);

    MasterRadioItemCellComponent setTitle(String title);

    MasterRadioItemCellComponent setCreateTime(String time);

    MasterRadioItemCellComponent setPlayCount(int playCount);

    MasterRadioItemCellComponent setPlayStatus(PlayStatus status);

    MasterRadioItemCellComponent setStatusGray(int gray);

    MasterRadioItemCellComponent setListener(ItemClickListener listener);
}
