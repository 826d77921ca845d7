package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 大咖视频栏目下的一条
 */
public class MasterVideoItemData implements Serializable {

}
