/*
 * String key constants in a holder whose private constructor blocks instances, so the keys are
 * reached only through the static fields.
 */
package com.quavivia.yingstock.xigua.config;

public class ExtraKeys {

    public static final String EXTRA_SEARCH_FLAG = "extra_search_flag";
    public static final String EXTRA_SPLASH = "extra_splash";

    public static final String EXTRA_COMMON_KEY = "extra_common_key";
    public static final String EXTRA_COMMON_KEY2 = "extra_common_key2";

    private ExtraKeys() {
    }
}
