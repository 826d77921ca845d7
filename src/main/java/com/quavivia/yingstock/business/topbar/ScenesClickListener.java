/*
 * Single-method callback reporting which BannerVo.Scenes item was clicked and at what position.
 */
package com.quavivia.yingstock.business.topbar;

import com.quavivia.yingstock.business.home.vo.BannerVo;

public interface ScenesClickListener {
    void onClick(BannerVo.Scenes scenes, int position);
}
