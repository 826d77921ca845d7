/*
 * Callback fired when a sub view is chosen, passing its instId and the matching SubMasterBean.
 */
package com.quavivia.yingstock.xigua.contract;

import com.quavivia.yingstock.business.home.vo.SubMasterBean;

public interface SubMasterListener {

    /**
     * 子视图选择后的回调监听
     *
     * @param instId
     */
    void onSubMasterSelected(String instId, SubMasterBean masterBean);
}
