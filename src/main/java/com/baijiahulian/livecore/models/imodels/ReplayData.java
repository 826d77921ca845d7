package com.baijiahulian.livecore.models.imodels;

/**
 * 回放数据
 */
public interface ReplayData {
}
