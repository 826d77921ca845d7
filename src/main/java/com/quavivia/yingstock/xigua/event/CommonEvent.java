/*
 * Event type built on BaseEvent from an int event id, holding shared extra keys, result codes 1024
 * to 1029 and negative error codes in the -2000 and -3000 ranges.
 */
package com.quavivia.yingstock.xigua.event;

import com.libs.core.business.events.BaseEvent;

public class CommonEvent extends BaseEvent {

    /**
     * Hands the event id straight to BaseEvent; this class adds no instance state.
     */
    public CommonEvent(int event) {
        super(event);
    }

    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_RESULT2 = "extra_result2";
    public static final int RESULT_CODE_1024 = 1024;
    public static final int RESULT_CODE_1025 = 1025;
    public static final int RESULT_CODE_1026 = 1026;
    public static final int RESULT_CODE_1027 = 1027;
    public static final int RESULT_CODE_1028 = 1028;
    public static final int RESULT_CODE_1029 = 1029;


    /**
     * Error codes are negative, and the -2000 series skips -2003 and -2005.
     */
    public static final int ERROR_CODE_2000 = -2000;
    public static final int ERROR_CODE_2001 = -2001;
    public static final int ERROR_CODE_2002 = -2002;
    public static final int ERROR_CODE_2004 = -2004;
    public static final int ERROR_CODE_2006 = -2006;
    public static final int ERROR_CODE_2007 = -2007;
    public static final int ERROR_CODE_2008 = -2008;
    public static final int ERROR_CODE_2009 = -2009;
    public static final int ERROR_CODE_2010 = -2010;

    public static final int ERROR_CODE_3000 = -3000;
    public static final int ERROR_CODE_3001 = -3001;


}
