package com.quavivia.yingstock.xigua.select;

/**
 * Extra data of an advisory article (FAdvisoryEntity.extra); no field of it is read.
 */
public class FArticleExtraEntity implements java.io.Serializable {
}
