// Stand-in for the masters (大咖) server: the master list, a master's detail, home page, videos and
// radio, the dynamics feed and the masters page's channels from data files, and each user's follows
// and finished activity tasks kept in the API stand-in's store.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows are kept per master as the list of its followers (the "ukey" every request carries; one
 * guest for requests without). Every master the server answers with gets "subscribe_status" 1 when
 * the asking user follows it and 0 when not, and its "subscribe_count" from the data file (the
 * follows made elsewhere) plus its followers here. Dynamics and radios carry their master in "master" and get the status of that master.
 * Feeds page by "last_id" (the "integrate_id" of the last item shown, empty for the first page),
 * the master's videos and radios by "page" (from 1), {@value #PAGE_SIZE} to a page. The video pager
 * asks for all the videos first (a master's when "master_id" is given), then for those before
 * ("direction" 1) or after (2) the video "vid".
 */
final class Masters {

    static final String TASK = "/api/activity/task";
    static final String TASK_DONE = "/api/activity/task/lottery";
    static final String TASKS_DONE = "master-tasks-done:";
    static final String CHANNELS = "/api/toutiao/channel";
    static final String MASTER_CHANNELS = "/api/toutiao/channel/1";
    static final String INDEX = "/api/master/index";
    static final String SUBSCRIBE = "/api/videolivemaster/subscribe";
    static final String DETAIL = "/api/master/detail";
    static final String HOME = "/api/masterhome/home";
    static final String FEED = "/api/masterhome/feed";
    static final String USER_FEED = "/api/user/feed";
    static final String VIDEOS = "/api/leader/video";
    static final String VIDEO_ITEMS = "/api/video/items";
    static final String RADIOS = "/api/leader/radio";
    static final String MASTER_LIST = "/api/article/masterlist";
    static final String ATTENTION_INFO = "/api/user/attention/info";
    static final int PAGE_SIZE = 10;
    static final String FOLLOWERS = "master-followers:";

    private Masters() {
    }

    private static boolean taskDone(ApiServer server, ApiServer.Request request) {
        List<JsonObject> done = server.store().list(TASKS_DONE + request.param("ukey"));
        if (done == null) return false;
        for (JsonObject task : done) {
            if (task.get("type").getAsString().equals(request.param("type"))) return true;
        }
        return false;
    }

    static void register(ApiServer server) {
        // The activity task "type" of the user "ukey": the data file's task, with status 1 and one
        // more count once the user finished it (/lottery), which gives the task's score once.
        server.route(TASK, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            JsonObject task = result(server.data(TASK)).getAsJsonObject().deepCopy();
            if (taskDone(server, request)) {
                task.addProperty("status", 1);
                task.addProperty("count", task.get("count").getAsInt() + 1);
            }
            return ApiServer.ok(task);
        });
        server.route(TASK_DONE, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            if (request.param("type").isEmpty()) return ApiServer.error(1, "缺少任务");
            if (taskDone(server, request)) return ApiServer.error(1, "任务已完成");
            List<JsonObject> done = server.store().list(TASKS_DONE + request.param("ukey"));
            if (done == null) done = new ArrayList<>();
            JsonObject task = new JsonObject();
            task.addProperty("type", request.param("type"));
            done.add(task);
            server.store().putList(TASKS_DONE + request.param("ukey"), done);
            JsonObject score = new JsonObject();
            score.add("score", result(server.data(TASK)).getAsJsonObject().get("score"));
            return ApiServer.ok(score);
        });

        // type 1 asks for the masters page's channels; other types are the headline channels.
        server.route(CHANNELS, request -> "1".equals(request.param("type")) ? answer(server.data(MASTER_CHANNELS)) : null);

        server.route(INDEX, request -> {
            JsonElement data = server.data(INDEX);
            if (data == null) return null;
            JsonObject index = result(data).getAsJsonObject().deepCopy();
            for (String group : new String[]{"recommend", "other"}) {
                if (index.get(group) instanceof JsonArray) {
                    for (JsonElement master : index.getAsJsonArray(group)) mark(server, master.getAsJsonObject(), owner(request));
                }
            }
            return ApiServer.ok(index);
        });

        server.route(SUBSCRIBE, request -> {
            String id = request.param("master_id");
            JsonObject master = findMaster(server, id);
            if (master == null) return ApiServer.error(1, "大咖不存在");
            String type = request.param("sub_type");
            if (!"sub".equals(type) && !"cancel".equals(type)) return ApiServer.error(1, "sub_type 应为 sub 或 cancel");
            List<JsonObject> followers = followers(server, id);
            int at = indexOf(followers, owner(request));
            if ("sub".equals(type) && at < 0) {
                JsonObject follower = new JsonObject();
                follower.addProperty("ukey", owner(request));
                followers.add(follower);
            } else if ("cancel".equals(type) && at >= 0) {
                followers.remove(at);
            }
            server.store().putList(FOLLOWERS + id, followers);
            mark(server, master, owner(request));
            JsonObject answer = new JsonObject();
            answer.addProperty("masterId", id);
            answer.add("subscribe_status", master.get("subscribe_status"));
            answer.add("subscribe_count", master.get("subscribe_count"));
            return ApiServer.ok(answer);
        });

        server.route(DETAIL, request -> {
            JsonElement data = server.data(DETAIL);
            if (data == null) return null;
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (request.param("master_id").equals(text(e.getAsJsonObject(), "id"))) {
                    JsonObject detail = e.getAsJsonObject().deepCopy();
                    mark(server, detail, owner(request));
                    return ApiServer.ok(detail);
                }
            }
            return ApiServer.error(1, "大咖不存在");
        });

        server.route(HOME, request -> {
            JsonElement data = server.data(HOME);
            if (data == null) return null;
            JsonElement home = result(data).getAsJsonObject().get(request.param("master_id"));
            if (home == null || !home.isJsonObject()) return ApiServer.error(1, "大咖不存在");
            JsonObject answer = home.getAsJsonObject().deepCopy();
            Set<String> follows = follows(server, request);
            if (answer.get("top") instanceof JsonObject) markByMaster(answer.getAsJsonObject("top"), follows);
            if (answer.get("hot") instanceof JsonArray) {
                for (JsonElement item : answer.getAsJsonArray("hot")) markByMaster(item.getAsJsonObject(), follows);
            }
            return ApiServer.ok(answer);
        });

        server.route(FEED, request -> {
            JsonElement data = server.data(FEED);
            if (data == null) return null;
            Set<String> follows = follows(server, request);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (ofMaster(item, request.param("master_id"))) items.add(item);
            }
            return ApiServer.ok(afterLastId(items, request.param("last_id"), follows));
        });

        server.route(USER_FEED, request -> {
            JsonElement data = server.data(FEED);
            if (data == null) return null;
            Set<String> follows = follows(server, request);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (follows.contains(masterId(item)) && ofMaster(item, request.param("master_id"))) items.add(item);
            }
            return ApiServer.ok(afterLastId(items, request.param("last_id"), follows));
        });

        server.route(VIDEOS, request -> {
            JsonElement data = server.data(FEED);
            if (data == null) return null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if ("video".equals(text(item, "type")) && ofMaster(item, request.param("master_id"))) items.add(item);
            }
            return ApiServer.ok(page(items, request, follows(server, request)));
        });

        server.route(VIDEO_ITEMS, request -> {
            JsonElement data = server.data(FEED);
            if (data == null) return null;
            Set<String> follows = follows(server, request);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if ("video".equals(text(item, "type")) && ofMaster(item, request.param("master_id"))) items.add(item);
            }
            int at = -1;
            for (int i = 0; i < items.size(); i++) {
                if (text(items.get(i), "id").equals(request.param("vid"))) at = i;
            }
            String direction = request.param("direction");
            if ("1".equals(direction)) items = items.subList(0, Math.max(at, 0));
            else if ("2".equals(direction)) items = at < 0 ? new ArrayList<>() : items.subList(at + 1, items.size());
            JsonArray answer = new JsonArray();
            for (JsonObject item : items) {
                JsonObject video = item.deepCopy();
                video.addProperty("master_id", masterId(item));
                video.add("videoType", item.get("video_type"));
                video.add("intro", item.get("describe"));
                video.add("like_count", item.get("like_num"));
                markByMaster(video, follows);
                answer.add(video);
            }
            return ApiServer.ok(answer);
        });

        server.route(RADIOS, request -> {
            JsonElement data = server.data(RADIOS);
            if (data == null) return null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (ofMaster(item, request.param("master_id"))) items.add(item);
            }
            return ApiServer.ok(page(items, request, follows(server, request)));
        });

        server.route(MASTER_LIST, request -> {
            JsonElement data = server.data(MASTER_LIST);
            if (data == null) return null;
            JsonObject list = result(data).getAsJsonObject().deepCopy();
            if (list.get("masters") instanceof JsonArray) {
                for (JsonElement master : list.getAsJsonArray("masters")) mark(server, master.getAsJsonObject(), owner(request));
            }
            return ApiServer.ok(list);
        });

        // has_sub 1 once the user follows a master; has_updated is never set here.
        server.route(ATTENTION_INFO, request -> {
            JsonObject info = new JsonObject();
            info.addProperty("has_sub", follows(server, request).isEmpty() ? 0 : 1);
            info.addProperty("has_updated", 0);
            return ApiServer.ok(info);
        });
    }

    private static String owner(ApiServer.Request request) {
        String ukey = request.param("ukey");
        return ukey.isEmpty() ? "guest" : ukey;
    }

    private static List<JsonObject> followers(ApiServer server, String masterId) {
        List<JsonObject> list = server.store().list(FOLLOWERS + masterId);
        return list == null ? new ArrayList<>() : list;
    }

    private static int indexOf(List<JsonObject> followers, String owner) {
        for (int i = 0; i < followers.size(); i++) {
            if (owner.equals(text(followers.get(i), "ukey"))) return i;
        }
        return -1;
    }

    /** The ids of the masters (of the master list's data file) the asking user follows. */
    private static Set<String> follows(ApiServer server, ApiServer.Request request) throws IOException {
        Set<String> ids = new LinkedHashSet<>();
        JsonElement data = server.data(INDEX);
        if (data == null) return ids;
        JsonObject index = result(data).getAsJsonObject();
        for (String group : new String[]{"recommend", "other"}) {
            if (!(index.get(group) instanceof JsonArray)) continue;
            for (JsonElement master : index.getAsJsonArray(group)) {
                String id = text(master.getAsJsonObject(), "id");
                if (indexOf(followers(server, id), owner(request)) >= 0) ids.add(id);
            }
        }
        return ids;
    }

    /** The master with this id in the master list's data file, copied, or null. */
    private static JsonObject findMaster(ApiServer server, String id) throws IOException {
        JsonElement data = server.data(INDEX);
        if (data == null || id.isEmpty()) return null;
        JsonObject index = result(data).getAsJsonObject();
        for (String group : new String[]{"recommend", "other"}) {
            if (!(index.get(group) instanceof JsonArray)) continue;
            for (JsonElement master : index.getAsJsonArray(group)) {
                if (id.equals(text(master.getAsJsonObject(), "id"))) return master.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static void mark(ApiServer server, JsonObject master, String owner) {
        List<JsonObject> followers = followers(server, text(master, "id"));
        master.addProperty("subscribe_status", indexOf(followers, owner) >= 0 ? 1 : 0);
        long count = master.has("subscribe_count") ? master.get("subscribe_count").getAsLong() : 0;
        master.addProperty("subscribe_count", count + followers.size());
    }

    private static void markByMaster(JsonObject item, Set<String> follows) {
        item.addProperty("subscribe_status", follows.contains(masterId(item)) ? 1 : 0);
    }

    private static String masterId(JsonObject item) {
        JsonElement master = item.get("master");
        return master instanceof JsonObject ? text(master.getAsJsonObject(), "id") : "";
    }

    /** True when no master is asked for, or the item is that master's. */
    private static boolean ofMaster(JsonObject item, String masterId) {
        return masterId.isEmpty() || masterId.equals(masterId(item));
    }

    private static JsonArray afterLastId(List<JsonObject> items, String lastId, Set<String> follows) {
        int from = 0;
        if (!lastId.isEmpty()) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (lastId.equals(text(items.get(i), "integrate_id"))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return copy(items, from, follows);
    }

    private static JsonArray page(List<JsonObject> items, ApiServer.Request request, Set<String> follows) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        return copy(items, (page - 1) * PAGE_SIZE, follows);
    }

    private static JsonArray copy(List<JsonObject> items, int from, Set<String> follows) {
        JsonArray answer = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            JsonObject item = items.get(i).deepCopy();
            markByMaster(item, follows);
            answer.add(item);
        }
        return answer;
    }

    private static String answer(JsonElement data) {
        return data == null ? null : ApiServer.ok(result(data));
    }

    private static JsonElement result(JsonElement data) {
        return data.getAsJsonObject().get("result");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
