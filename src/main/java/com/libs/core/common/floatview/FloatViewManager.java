package com.libs.core.common.floatview;

public class FloatViewManager {
}
