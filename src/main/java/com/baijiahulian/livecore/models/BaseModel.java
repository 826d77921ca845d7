package com.baijiahulian.livecore.models;

/**
 * 带类型字段的消息和命令的基类
 */
public class BaseModel extends MessageModel {
}
