package com.quavivia.yingstock.xigua.common;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for BaseRecyclerAdapter. Setters return the holder so calls can be chained. The
 * colorRes argument of setTextColor is a colour int, not a resource id.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    //获取子view
    public abstract <T extends View> T findView(@IdRes int viewId);

    //设置文字
    public abstract ItemHolder setText(@IdRes int viewId, String text);

    //设置字体颜色
    public abstract ItemHolder setTextColor(@IdRes int viewId, @ColorInt int colorRes);

    //设置图片
    public abstract ItemHolder setImageResource(@IdRes int viewId, @DrawableRes int resId);

    //设置View 是否可见
    public abstract ItemHolder setVisible(@IdRes int viewId, boolean visible);

}
