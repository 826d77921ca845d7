// Stand-in for the hubble statistics SDK's model: the reporting app's description.
package com.baijiayun.hubble.sdk.model;

public class AppInfo {
    public int environment;
    public String type;
    public String channel;
    public String version;
    public String userId;
    public String userRole;
    public String cityId;
    public String deviceId;
    public String longitude;
    public String latitude;
    public DevicePlatform devicePlatform;
}
