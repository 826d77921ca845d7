// Stand-in for the hubble statistics SDK's model: the device kind.
package com.baijiayun.hubble.sdk.model;

public enum DevicePlatform {
    AndroidPhone
}
