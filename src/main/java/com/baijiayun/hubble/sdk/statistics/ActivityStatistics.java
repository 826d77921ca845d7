/*
 * Tracks screens by pageKey as callers forward their lifecycle events, and turns navigations into
 * page-view messages queued through MessageManager. All state is static: pageMap holds each live
 * page, and currentPage is the page last created, given a new intent or resumed. currentPage
 * serves as the referrer of the next report. onCreate reports a forward move, onNewIntent reports
 * a forward move to a paused or stopped page, and onResume reports a backward move when another
 * page was current. onPause and onStop only record state, and onDestroy drops the page from the
 * map.
 */
package com.baijiayun.hubble.sdk.statistics;

import android.util.Log;

import com.baijiayun.hubble.sdk.HubbleSdk;
import com.baijiayun.hubble.sdk.message.MessageManager;
import com.baijiayun.hubble.sdk.model.Message;
import com.baijiayun.hubble.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 无埋点上报页面跳转
 * onCreate--->onResume/onNewIntent--->onPause--->onStop--->onDestroy
 */
public class ActivityStatistics {
	private static final String TAG = "ActivityStatistics";

	/**
	 * Its value is sent as access_type in every report.
	 */
	enum NavigationDirection {
		FORWARD("forward"),
		BACKWORK("backward");

		String value;

		NavigationDirection(String value) {
			this.value = value;
		}

		String getValue() {
			return value;
		}
	}

	enum LifecycleState {
		ON_CREATE,
		ON_NEWINTENT,
		ON_RESUME,
		ON_PAUSE,
		ON_STOP
	}

	static class PageInfo {
		String pageKey;
		String className;
		String referrerClass;
		String direction;
		String pageType;
		String referrerPageType;
		/**
		 * The last lifecycle event seen; onNewIntent and onResume read it to tell a return to the
		 * page from a fresh start.
		 */
		LifecycleState state;
		/**
		 * Set by the first initiativeReport call; after that, each call turns the previous page
		 * type into the referrer type.
		 */
		boolean initiated;
		String skuId;
		String url;

		PageInfo(String pageKey, String className, String skuId) {
			this.pageKey = pageKey;
			this.className = className;
			this.skuId = skuId;
		}
	}

	/**
	 * When false, onCreate reports only a page whose class has no other entry in pageMap.
	 */
	private static boolean enabled = true;
	private static PageInfo currentPage;
	private static ArrayList<Message> pendingMessages = new ArrayList<>();
	private static HashMap<String, PageInfo> pageMap = new HashMap<String, PageInfo>();

	public static void setEnabled(boolean enabled) {
		ActivityStatistics.enabled = enabled;
	}

	public static void onCreate(String className, String pageKey, String skuId, boolean reported) {
	    // A pageKey that is already tracked is ignored, so a repeated onCreate neither reports nor
	    // replaces the entry.
	    if (pageMap.containsKey(pageKey)) {
            return;
        }
        PageInfo page = new PageInfo(pageKey, className, skuId);
        if (enabled) {
            page.direction = "forward";
            reportPage(page, NavigationDirection.FORWARD, reported);
            Logger.info(TAG, (currentPage != null ? currentPage.className : "null") + " to " + page.className + "! (onCreate)");
        } else {
            if (!containsClassName(className)) {
                // 同一个类的不同属性pageKey实例 不统计跳转
                page.direction = "forward";
                reportPage(page, NavigationDirection.FORWARD, reported);
                Logger.info(TAG, (currentPage != null ? currentPage.className : "null") + " to " + page.className + "! (onCreate)");
            }
        }
        // Registered only after reportPage, so the referrer is the previous current page and not
        // this one.
        pageMap.put(pageKey, page);
        currentPage = page;
        page.state = LifecycleState.ON_CREATE;
	}

	/**
	 * 针对SingleTop或SingleTask的Activity，页面已暂停或停止且不是当前页面时，按前进跳转上报
	 */
	public static void onNewIntent(String className, String pageKey, String skuId, boolean reported) {
        PageInfo page = pageMap.get(pageKey);
        if (page == null) {
            Logger.error(TAG, "Note is null!");
            return;
        }
        page.skuId = skuId;
        // Example: page A is stopped behind current page B and gets a new intent, so A is reported
        // forward with B as referrer. A new intent to the current page only refreshes its state.
        if ((page.state == LifecycleState.ON_PAUSE || page.state == LifecycleState.ON_STOP) && (!page.pageKey.equals(currentPage.pageKey))) {
            reportPage(page, NavigationDirection.FORWARD, reported);
            Logger.info(TAG, (currentPage != null ? (currentPage.className + " to " + page.className + "!" + " (onNewIntent)") : "null"));
        }
        currentPage = page;
        page.state = LifecycleState.ON_NEWINTENT;
	}

	public static void onResume(String className, String pageKey) {
	    PageInfo page = pageMap.get(pageKey);
	    if (page != null) {
            // Resuming a page other than the current one means the user came back to it. A
            // backward move is reported with the old current page as referrer, whatever reported
            // flag the caller passed.
            if (!page.pageKey.equals(currentPage.pageKey)) {
                reportPage(page, NavigationDirection.BACKWORK, true);
                Logger.debug(TAG, currentPage.className + " back " + page.className + "! " + "[executor=" + className + "]");
            } else if ((currentPage.state == LifecycleState.ON_CREATE) || (currentPage.state == LifecycleState.ON_NEWINTENT)) {
                Logger.debug(TAG, currentPage.className + " resume!  [executor=" + className + "]");
            } else {
                Logger.debug(TAG, currentPage.className + ": Was cover by other pages, or home! " + " [executor=" + className + "]");
            }
            page.state = LifecycleState.ON_RESUME;
            currentPage = page;
        }
	}

	public static void onPause(String className, String pageKey) {
		Logger.debug(TAG, className + " onPause!");
		updateState(pageKey, LifecycleState.ON_PAUSE);
	}

	public static void onStop(String className, String pageKey) {
		Logger.debug(TAG, className + " onStop!");
		updateState(pageKey, LifecycleState.ON_STOP);
	}

	public static void onDestroy(String className, String pageKey) {
		// currentPage is left as it is, so it may still point to the destroyed page.
		pageMap.remove(pageKey);
		Logger.info(TAG, className + " onDestroy! [Cache count:" + pageMap.size() + "]");
	}

	public static void initiativeReport(String className, String pageKey, String skuId, String pageType, String url) {
		Logger.info(TAG, "initiativeReport-> name=" + className + " / sku=" + skuId + " / pageType=" + pageType + " / url=" + url);
		PageInfo page = pageMap.get(pageKey);
		if (page != null) {
			page.skuId = skuId;
			page.url = url;
			
			if (!page.initiated) {
				page.initiated = true;
				page.pageType = pageType;
			} else {
				// Example: a first call with type A sets page_type A; a second call with type B
				// reports page_type B, rpage_type A and this same class as rclass.
				page.referrerClass = page.className;
				page.referrerPageType = page.pageType;
				page.pageType = pageType;
			}
			// skipChecking stops reportPage from overwriting the referrer set above with
			// currentPage.
			reportPage(page, NavigationDirection.FORWARD, true, true);
		}

	}

	public static void reset() {
		if (currentPage != null) {
			currentPage.className = null;
			currentPage.state = null;
			currentPage = null;
		}
		// Forgets every tracked page, so the next onCreate for any key is reported again.
		pageMap.clear();
		pendingMessages.clear();
	}

	private static boolean containsClassName(String className) {
		for (Map.Entry<String, PageInfo> entrry : pageMap.entrySet()) {
			if (entrry.getValue().className.equals(className)) {
				return true;
			}
		}
		return false;
	}

	private static PageInfo updateState(String pageKey, LifecycleState state) {
        PageInfo page = pageMap.get(pageKey);
        if (page != null) {
            page.state = state;
        }
        // currentPage is updated apart from the map, because onDestroy can remove it from pageMap
        // while it is still current.
        if (currentPage != null && currentPage.pageKey.equals(pageKey)) {
            currentPage.state = state;
        }
		return page;
	}

	private static void reportPage(PageInfo page, NavigationDirection direction, boolean reported) {
		reportPage(page, direction, reported, false);
	}

	private static void reportPage(PageInfo page, NavigationDirection direction, boolean reported, boolean skipChecking) {
		if (!skipChecking && currentPage != null) {
			// The referrer is set before the initialization and reported checks, so it is kept
			// even when nothing is sent.
			page.referrerClass = currentPage.className;
		}
		
		if (!HubbleSdk.isInitialized()) {
			Log.e("HubbleStatisticsSDK", "HubbleSDK no initialization");
			return;
		}

        if (!reported) {
            return;
        }
        Message message = new Message();
        Map<String, String> param = new HashMap<>();
        putParam("access_type", direction.getValue(), param);
        putParam("sku_id", page.skuId, param);
        putParam("class", page.className, param);
        putParam("rclass", page.referrerClass, param);
        putParam("page_type", page.pageType, param);
        putParam("rpage_type", page.referrerPageType, param);
        putParam("page_url", page.url, param);
        message.setAppInfo(HubbleSdk.getAppInfo("default_tag"));
        message.setParam(param);
        message.setEventType("1");
        MessageManager.getInstance().addMessage(message);
	}

    private static void putParam(String key, String value, Map<String, String> param) {
        if (param != null) {
            // Null values become empty strings, so each report carries every key.
            param.put(key, (value == null) ? "" : value);
        }
	}

}
