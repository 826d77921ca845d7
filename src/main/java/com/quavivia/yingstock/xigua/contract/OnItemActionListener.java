package com.quavivia.yingstock.xigua.contract;

import android.view.View;

/**
 * Item的点击和长按监听 抽象类
 */

public abstract class OnItemActionListener<T> {


    /**
     * item点击事件
     *
     * @param entity  itemData
     * @param position 点击的item位标
     */
    public void onItemClick(T entity,int position){

    }

    /**
     * Item子View点击事件
     * @param view itemView
     * @param entity  itemData
     * @param position 点击的item位标
     */
    public void onItemChildClick(View view,T entity,int position){

    }


    /**
     * 长按事件
     *
     * @param entity
     * @param position
     */
    public void onItemLongClick(T entity,int position){

    }

}
