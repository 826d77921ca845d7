/*
 * Parses a push payload as JSON and, when it names a target page, passes that page and the full
 * raw payload to JumpRouter.jump.
 */
package com.quavivia.yingstock.xigua.push;

import android.content.Context;
import android.text.TextUtils;

import com.quavivia.yingstock.xigua.helper.JumpRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 推送路由跳转
 */

public class PushRouter {

    public static void openPushPage(Context context, String extraStr) {
        if (context == null || TextUtils.isEmpty(extraStr)) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(extraStr);
            // goto_page wins when it is present and non-empty. optString gives an empty string
            // when it is missing, so goto_page2 is then read with getString, which throws
            // JSONException if goto_page2 is absent. The catch below then ends the call with no
            // jump.
            if (jsonObject.has("goto_page") || jsonObject.has("goto_page2")) {
                String page = jsonObject.optString("goto_page");
                if (TextUtils.isEmpty(page)) {
                    page = jsonObject.getString("goto_page2");
                }
                JumpRouter.jump(context, page, extraStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
