package com.quavivia.yingstock.xigua.select;

/**
 * The master an advisory article belongs to (FAdvisoryEntity.master); no field of it is read.
 */
public class FMasterEntity implements java.io.Serializable {
}
