package com.libs.core.common.image.transform;

public class RoundedCornerTransform {
}
