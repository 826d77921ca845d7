package com.libs.core.common.sign;

public class SignUtils {
}
