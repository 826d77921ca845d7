package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 新手引导步骤提交的结果
 */
public class LetterClickData implements Serializable {

}
