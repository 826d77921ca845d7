/*
 * Host-implemented callback, stored statically in QuoteBridge, reporting the activity resume
 * state.
 */
package com.alrevel.quote2.bridge;

public interface OnGetAppResumeStatus {
    /**
     * 当前activity的状态
     *
     * @return 当前activity是否可显示
     */
    boolean isActivitiesResume();
}
