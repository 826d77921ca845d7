// Stand-in for the group chat server: each user's groups (the data file's, plus the recommended
// groups the user joins, less those they leave), the latest messages of the groups asked for and
// the groups' announcements, paged.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ChatApi's group calls, keyed by "ukey" (a signed-in user's token or ukey counts as their id). A user's
 * groups start as the result of the data file /api/xiguaChat/grouplist; /api/xiguaChat/entergroup
 * adds the group of that "group_id" from the recommended groups (/api/chatgroup/recommend, which
 * offers those the user is not in) and /api/xiguaChat/quitgroup removes one.
 * /api/xiguaChat/detail answers a group of the user's; /api/xiguaChat/modifyPushStatus sets its
 * "receive_status". /api/chatgroup/querymsgs answers the items of its data file whose "groupId" is
 * one of the comma-separated "groupIds" (code 200, as the list screen expects). Announcements
 * (/api/xiguaChat/announcelist)
 * come from the data file of that path, the items whose "group_id" is asked for, newest first,
 * {@value #PAGE_SIZE} to a page older than "last_id" (0: the newest). Success is code 1, as the
 * group screens expect. A master's online chat (/chatmsg/cm/query) answers the messages of its
 * data file whose "groupId" is asked for, with the chat server's code 200. A group's head_portrait
 * and a message's picUrl that name a picture of this server ("/pictures/...") are answered as its URL.
 */
final class GroupChat {

    static final String GROUPS = "/api/xiguaChat/grouplist";
    static final String JOIN = "/api/xiguaChat/entergroup";
    static final String QUIT = "/api/xiguaChat/quitgroup";
    static final String DETAIL = "/api/xiguaChat/detail";
    static final String MUTE = "/api/xiguaChat/modifyPushStatus";
    static final String ANNOUNCEMENTS = "/api/xiguaChat/announcelist";
    static final String RECOMMENDED = "/api/chatgroup/recommend";
    static final String MASTER_MESSAGES = "/chatmsg/cm/query";
    static final String MESSAGES = "/api/chatgroup/querymsgs";
    static final int PAGE_SIZE = 10;

    private GroupChat() {
    }

    static void register(ApiServer server) {
        final Map<String, Map<String, JsonObject>> groupsOf = new HashMap<>();

        server.route(MASTER_MESSAGES, request -> {
            JsonElement data = server.data(MASTER_MESSAGES);
            if (data == null) return null;
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("result")) {
                if (request.param("groupId").equals(e.getAsJsonObject().get("groupId").getAsString())) list.add(pictured(server, e.getAsJsonObject(), "picUrl"));
            }
            return ApiServer.envelope(200, "success", list);
        });

        server.route(GROUPS, request -> {
            JsonArray list = new JsonArray();
            synchronized (groupsOf) {
                for (JsonObject group : groups(server, groupsOf, request.param("ukey")).values()) list.add(group);
            }
            return ApiServer.envelope(1, "success", list);
        });

        server.route(JOIN, request -> {
            String id = request.param("group_id");
            JsonObject group = find(server, server.data(RECOMMENDED), id);
            if (group == null) return ApiServer.error(0, "群不存在");
            synchronized (groupsOf) {
                groups(server, groupsOf, request.param("ukey")).put(id, group);
            }
            JsonObject joined = new JsonObject();
            joined.add("go_url", group.get("go_url"));
            return ApiServer.envelope(1, "success", joined);
        });

        // The recommended groups of the data file that the user (the ukey sent) is not in.
        server.route(RECOMMENDED, request -> {
            JsonElement data = server.data(RECOMMENDED);
            if (data == null) return null;
            JsonArray offered = new JsonArray();
            synchronized (groupsOf) {
                Map<String, JsonObject> joined = groups(server, groupsOf, request.param("ukey"));
                for (JsonElement e : result(data)) {
                    if (!joined.containsKey(e.getAsJsonObject().get("group_id").getAsString())) offered.add(pictured(server, e.getAsJsonObject(), "head_portrait"));
                }
            }
            return ApiServer.ok(offered);
        });

        server.route(QUIT, request -> {
            synchronized (groupsOf) {
                if (groups(server, groupsOf, request.param("ukey")).remove(request.param("group_id")) == null) {
                    return ApiServer.error(0, "您不在该群");
                }
            }
            return ApiServer.envelope(1, "success", null);
        });

        server.route(DETAIL, request -> {
            JsonObject group;
            synchronized (groupsOf) {
                group = groups(server, groupsOf, request.param("ukey")).get(request.param("group_id"));
            }
            return group == null ? ApiServer.error(0, "您不在该群") : ApiServer.envelope(1, "success", group);
        });

        server.route(MUTE, request -> {
            JsonObject setting = new JsonObject();
            synchronized (groupsOf) {
                JsonObject group = groups(server, groupsOf, request.param("ukey")).get(request.param("group_id"));
                if (group == null) return ApiServer.error(0, "您不在该群");
                group.addProperty("receive_status", parseLong(request.param("receive_status")));
                setting.add("receive_status", group.get("receive_status"));
            }
            return ApiServer.envelope(1, "success", setting);
        });

        server.route(MESSAGES, request -> {
            List<String> asked = Arrays.asList(request.param("groupIds").split(","));
            JsonArray messages = new JsonArray();
            for (JsonElement e : result(server.data(MESSAGES))) {
                if (asked.contains(e.getAsJsonObject().get("groupId").getAsString())) messages.add(e);
            }
            return ApiServer.envelope(200, "success", messages);
        });

        server.route(ANNOUNCEMENTS, request -> {
            JsonElement data = server.data(ANNOUNCEMENTS);
            String groupId = request.param("group_id");
            long before = parseLong(request.param("last_id"));
            JsonArray page = new JsonArray();
            for (JsonElement e : result(data)) {
                JsonObject item = e.getAsJsonObject();
                if (page.size() == PAGE_SIZE) break;
                if (!groupId.equals(item.get("group_id").getAsString())) continue;
                if (before > 0 && parseLong(item.get("id").getAsString()) >= before) continue;
                page.add(item);
            }
            return ApiServer.envelope(1, "success", page);
        });
    }

    /** The user's groups by group id, first filled from the data file. */
    private static Map<String, JsonObject> groups(ApiServer server, Map<String, Map<String, JsonObject>> groupsOf,
                                                  String ukey) throws IOException {
        // The group page asks with the user's token, the list with the user's id and the
        // recommended groups with the user's ukey: all name one user.
        JsonObject user = server.store().userByToken(ukey);
        if (user == null) user = server.store().userBy("ukey", ukey);
        if (user != null) ukey = user.get("id").getAsString();
        Map<String, JsonObject> groups = groupsOf.get(ukey);
        if (groups == null) {
            groups = new LinkedHashMap<>();
            for (JsonElement e : result(server.data(GROUPS))) {
                JsonObject group = pictured(server, e.getAsJsonObject(), "head_portrait");
                groups.put(group.get("group_id").getAsString(), group);
            }
            groupsOf.put(ukey, groups);
        }
        return groups;
    }

    private static JsonObject find(ApiServer server, JsonElement data, String groupId) {
        for (JsonElement e : result(data)) {
            if (groupId.equals(e.getAsJsonObject().get("group_id").getAsString())) return pictured(server, e.getAsJsonObject(), "head_portrait");
        }
        return null;
    }

    /** A copy of the item whose picture (the key's value) is this server's URL of it. */
    private static JsonObject pictured(ApiServer server, JsonObject item, String key) {
        JsonObject copy = item.deepCopy();
        if (copy.has(key)) copy.addProperty(key, server.urlOf(copy.get(key).getAsString()));
        return copy;
    }

    private static JsonArray result(JsonElement data) {
        if (data != null && data.isJsonObject() && data.getAsJsonObject().get("result") instanceof JsonArray) {
            return data.getAsJsonObject().getAsJsonArray("result");
        }
        return new JsonArray();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
