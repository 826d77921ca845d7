package com.libs.core.common.utils;

public class StreamUtils {
}
