package com.quavivia.yingstock.xigua.decoration;

/**
 * 给出列表某一项所属组的名字; 相邻两项名字相同即同一组, null 表示不分组
 */
public interface GroupNameProvider {

    String getGroupName(int position);
}
