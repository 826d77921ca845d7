/*
 * Serializable wrapper around one list of MasterDynamicBean; the getter and setter store and
 * return the same list reference, which is null until it is set.
 */
package com.quavivia.yingstock.xigua.video;

import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;

import java.io.Serializable;
import java.util.List;

public class VideoData implements Serializable{

    private List<MasterDynamicBean> masterDynamicBeanList;

    public List<MasterDynamicBean> getMasterDynamicBeanList() {
        return masterDynamicBeanList;
    }

    public void setMasterDynamicBeanList(List<MasterDynamicBean> masterDynamicBeanList) {
        this.masterDynamicBeanList = masterDynamicBeanList;
    }

}
