/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.quavivia.yingstock.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
