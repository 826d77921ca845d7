package com.baijiahulian.livecore.models.imodels;

/**
 * 问答结果
 */
public interface QuestionResult {
}
