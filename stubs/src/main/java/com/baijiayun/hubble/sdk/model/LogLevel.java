// Stand-in for the hubble statistics SDK's model: the log level.
package com.baijiayun.hubble.sdk.model;

public enum LogLevel {
    Debug, Info, Error
}
