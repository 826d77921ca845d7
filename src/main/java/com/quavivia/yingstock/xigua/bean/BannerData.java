/*
 * Serializable wrapper around one list of BannerVo.Banner items; the getter returns the stored
 * list itself, which is null until set.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.BannerVo;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : Banner数据 Bean
 * </pre>
 */

public class BannerData implements Serializable {

    private List<BannerVo.Banner> banner;

    public List<BannerVo.Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerVo.Banner> banner) {
        this.banner = banner;
    }
}
