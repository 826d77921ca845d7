package com.baijiahulian.livecore.models.imodels;

/**
 * 回放信息
 */
public interface ReplayInfo {
}
