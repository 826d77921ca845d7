package com.libs.core.business.http;

public class HttpParams {
}
