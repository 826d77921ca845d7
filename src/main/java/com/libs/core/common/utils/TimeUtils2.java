package com.libs.core.common.utils;

public class TimeUtils2 {
}
