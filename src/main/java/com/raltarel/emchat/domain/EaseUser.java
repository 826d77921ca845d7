package com.raltarel.emchat.domain;

/**
 * 聊天界面显示的用户
 */
public class EaseUser {
}
