package com.libs.core.common.view.simple;

public class SwipeListViewScrollListener {
}
