/*
 * Contract for managing floating views per Activity: showing, hiding, resuming, reattaching and
 * removing them. Views can be shown directly, or first pre-stored as instances or classes through
 * addFloatingView and addFloatingClass and then shown by tag or class. Lookups such as
 * findFloatingView and removeFloatingByTag identify views by a String tag, and getFloatingViews
 * returns them keyed by that tag, or null.
 */
package com.elvemex.floating.core

import android.app.Activity
import com.elvemex.floating.model.FloatingIntent

interface FloatingManager {
    /**为指定Activity添加一个悬浮窗*/
    fun showFloatingView(activity: Activity, floatingView: FloatingView)

    /**为指定Activity添加一个预存的悬浮窗*/
    fun showFloatingByTag(activity: Activity, tag: String)

    /**为指定Activity添加一个预存的悬浮窗Class*/
    fun showFloatingByClass(activity: Activity, floatingView: Class<out FloatingView>)

    /**为指定Activity添加一个悬浮窗Intent*/
    fun startFloatingIntent(floatingIntent: FloatingIntent)

    /**预存储悬浮窗*/
    fun addFloatingView(floatingView: FloatingView)

    /**预存储悬浮窗Class*/
    fun addFloatingClass(floatingView: Class<out FloatingView>)

    /**获取Activity中所有悬浮窗*/
    fun getFloatingViews(activity: Activity): Map<String, FloatingView>?

    /**在该Activity中查找悬浮窗*/
    fun findFloatingView(activity: Activity, tag: String): FloatingView?

    /**移除Activity所有悬浮窗*/
    fun dismissFloating(activity: Activity)

    /**隐藏Activity所有悬浮窗*/
    fun hideFloating(activity: Activity)

    /**恢复Activity所有被隐藏的悬浮窗*/
    fun resumeFloating(activity: Activity)

    /**重新绑定该Activity所有悬浮窗*/
    fun restoreFloating(activity: Activity)

    /**清除该Activity所有悬浮窗*/
    fun detachFloating(activity: Activity)

    /**根据Tag移除Activity悬浮窗*/
    fun removeFloatingByTag(tag: String)

    /**清楚所有悬浮窗*/
    fun clearFloatingViews()

    /**清楚所有缓存*/
    fun recycleFloating()

    /**
     * Unlike hideFloating, this takes no Activity argument.
     */
    fun pauseFloating()

    fun attachFloating(activity: Activity)
}
