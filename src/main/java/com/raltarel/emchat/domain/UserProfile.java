package com.raltarel.emchat.domain;

/**
 * 当前登录用户的资料
 */
public class UserProfile {
}
