package com.libs.core.common.adapter.recycler.listener;

public class ItemClickSupport {
}
