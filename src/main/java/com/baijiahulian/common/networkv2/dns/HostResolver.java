/*
 * Names OkHttp's Dns lookup contract as a resolver type, adding nothing.
 */
package com.baijiahulian.common.networkv2.dns;

import okhttp3.Dns;

public interface HostResolver extends Dns {
}
