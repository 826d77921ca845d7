package com.quavivia.yingstock.xigua.select;

/**
 * One banner of the live page (FLivePageEntity.banner); no field of it is read.
 */
public class FBannerEntity implements java.io.Serializable {
}
