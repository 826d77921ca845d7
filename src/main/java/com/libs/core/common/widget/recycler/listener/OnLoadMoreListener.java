package com.libs.core.common.widget.recycler.listener;

public class OnLoadMoreListener {
}
