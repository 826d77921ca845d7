// Stand-in for the hubble statistics SDK's model: the device's screen, OS and ids.
package com.baijiayun.hubble.sdk.model;

public class SystemInfo {
    public String deviceWidth;
    public String deviceHeight;
    public String version;
    public String deviceId;
    public String Operator;

    @Override
    public String toString() {
        return "SystemInfo{" + deviceWidth + "x" + deviceHeight + ", " + version + ", " + deviceId + ", " + Operator + "}";
    }
}
