package com.libs.core.common.security;

public class Md5Utils {
}
