/*
 * ViewHolder base that binds the subclass's ButterKnife-annotated views at construction and keeps
 * the last bound item and position; the recycle, appear and disappear hooks do nothing until
 * overridden.
 */
package com.quavivia.yingstock.xigua.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 定义了 bind, onAppear, onDisappear 等回调的 ViewHolder 基类
 */
public abstract class BindableViewHolder<T>  extends RecyclerView.ViewHolder{

    public T data;
    public int position;

    public BindableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
    }

    public void onRecycle() {}

    public void onAppear() {}

    public void onDisappear() {}
}
