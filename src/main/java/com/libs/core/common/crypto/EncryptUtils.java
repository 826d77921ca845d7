package com.libs.core.common.crypto;

public class EncryptUtils {
}
