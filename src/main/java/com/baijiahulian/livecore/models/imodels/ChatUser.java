package com.baijiahulian.livecore.models.imodels;

/**
 * 聊天室用户
 */
public interface ChatUser {
}
