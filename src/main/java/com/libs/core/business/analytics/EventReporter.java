package com.libs.core.business.analytics;

public class EventReporter {
}
