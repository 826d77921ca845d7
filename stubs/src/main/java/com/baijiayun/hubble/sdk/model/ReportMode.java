// Stand-in for the hubble statistics SDK's model: when queued messages are sent.
package com.baijiayun.hubble.sdk.model;

public enum ReportMode {
    realTime, wifiRealTime, delay
}
