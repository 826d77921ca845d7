package com.libs.core.common.adapter.recycler.decoration;

public class DividerDecoration {
}
