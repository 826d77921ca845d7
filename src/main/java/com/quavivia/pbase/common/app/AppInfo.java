package com.quavivia.pbase.common.app;

public class AppInfo {
}
