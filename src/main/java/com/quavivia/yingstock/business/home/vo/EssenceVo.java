package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 首页精华
 */
public class EssenceVo implements Serializable {
}
