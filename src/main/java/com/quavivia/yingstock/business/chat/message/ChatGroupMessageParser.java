/*
 * Turns a JSON object keyed by group id into a map of ChatGroupMessageBean per id. The
 * comma-separated id list drives the loop, and each id's sub-object is serialized back to text and
 * handed to JsonUtils.fromJson. Empty or null input of either kind returns null rather than an
 * empty map.
 */
package com.quavivia.yingstock.business.chat.message;

import android.text.TextUtils;

import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupMessageParser {
    public static Map<String, ChatGroupMessageBean> parseGroupMessages(String messages, String groupIds) {
        if (TextUtils.isEmpty(messages) || TextUtils.isEmpty(groupIds)) {
            return null;
        }
        Map<String, ChatGroupMessageBean> map = new HashMap<>();

        // split drops trailing empties but keeps inner ones, so "a,,b" yields an empty id that
        // fails its lookup and is skipped.
        String[] gids = groupIds.split(",");
        if (null != gids && gids.length > 0) {
            for (String gid : gids) {
                try {
                    // The whole messages text is re-parsed for every id; getJSONObject throws when
                    // the key is missing or not an object, so e.g. ids "a,b" with {"a":{...}} give
                    // a map holding only "a".
                    Object object = new JSONObject(messages).getJSONObject(gid);
                    ChatGroupMessageBean msgBean = null;
                    if (null != object) {
                        // The JSONObject is turned back into a string through the NBS wrapper so
                        // that JsonUtils can map it onto the bean.
                        msgBean = JsonUtils.fromJson(object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) object) : object.toString(), ChatGroupMessageBean.class);
                    }
                    map.put(gid, msgBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
