package com.raltarel.emchat.domain;

/**
 * 表情
 */
public class EaseEmojicon {
}
