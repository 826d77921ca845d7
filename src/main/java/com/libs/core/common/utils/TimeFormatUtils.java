package com.libs.core.common.utils;

public class TimeFormatUtils {
}
