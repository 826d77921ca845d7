// Stand-in for the masters (大咖) server: the master list, a master's detail, home page, videos and
// radio, the dynamics feed, micro points, topics, radio stations and the masters page's channels
// from data files, and each user's follows, plays, shares and finished activity tasks kept in the
// API stand-in's store.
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
 * asks for all the videos first (a column's when "category_id" names one, else a master's when
 * "master_id" is given), then for those before ("direction" 1) or after (2) the video "vid".
 * Micro points page by "page" and "page_size" (master_id "0" or none: every master's), a topic's
 * dynamics and a master's stream by "page"; a radio station's series, a category's videos and a
 * master's classes keep the items of the asked radio_id, category_id or master_id, and articles
 * (/api/article/list) those of the asked category_id (a master's column, or the home's news
 * category in "news_category_id") and master_id; all page
 * by "page". Radio detail, a column's videos and a master's
 * live page are keyed by radio_id, category_id and master_id in their data files; a station's
 * "counter" counts its episodes in the series list, and so does a master home's station card its
 * "radios_counter"; a video card counts its column's videos in "videos_counter". Video and radio
 * plays and shares are counted
 * per item and added to the counts of later reads; the user's plays, comments and likes
 * ({@link Comments}) make the user's history, comment and like lists (newest first, by last_id).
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
    static final String POINTS = "/api/master/point";
    static final String TOPIC = "/api/topic/detail";
    static final String TOPICS = "/api/master/topic";
    static final String TOPIC_STREAM = "/api/master/topic-stream";
    static final String STREAM = "/api/masterhome/stream";
    static final String MY_HISTORY = "/api/user/feed/history";
    static final String MY_COMMENTS = "/api/user/feed/comment";
    static final String MY_LIKES = "/api/user/feed/like";
    static final String SHARE = "/api/feed/share";
    static final String VIDEO_PLAY = "/api/video/play";
    static final String RADIO_PLAY = "/api/radiostation/play";
    static final String RADIO_DETAIL = "/api/radiostation/radiodetail";
    static final String RADIO_SERIES = "/api/radiostation/serieslist";
    static final String COLUMN_VIDEOS = "/api/video/videolist";
    static final String CATEGORY_VIDEOS = "/api/video/index";
    static final String LIVE_DETAIL = "/api/videolivemaster/detail";
    static final String CLASSES = "/api/video/masterlivelist";
    static final String ARTICLES = "/api/article/list";
    static final int PAGE_SIZE = 10;
    static final String FOLLOWERS = "master-followers:";
    static final String PLAYS = "plays:";
    static final String SHARES = "shares:";
    static final String PLAYED = "user-played:";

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
            List<JsonObject> done = server.store().listOrEmpty(TASKS_DONE + request.param("ukey"));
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
            // Each card counts the list it opens: a station its series, a video card its column's videos.
            JsonElement series = server.data(RADIO_SERIES), columns = server.data(COLUMN_VIDEOS);
            if (series != null && answer.get("stations") instanceof JsonArray) {
                for (JsonElement e : answer.getAsJsonArray("stations")) {
                    e.getAsJsonObject().addProperty("radios_counter", matching(series, "radio_id", text(e.getAsJsonObject(), "id")).size());
                }
            }
            if (columns != null && answer.get("videos") instanceof JsonArray) {
                for (JsonElement e : answer.getAsJsonArray("videos")) {
                    JsonElement column = result(columns).getAsJsonObject().get(text(e.getAsJsonObject(), "id"));
                    if (!(column instanceof JsonObject)) continue;
                    e.getAsJsonObject().addProperty("videos_counter", column.getAsJsonObject().getAsJsonArray("list").size());
                }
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
            return ApiServer.ok(counted(server, request, afterLastId(items, request.param("last_id"), follows)));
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
            return ApiServer.ok(counted(server, request, afterLastId(items, request.param("last_id"), follows)));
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
            JsonElement columns = server.data(COLUMN_VIDEOS);
            JsonElement column = columns == null ? null : result(columns).getAsJsonObject().get(request.param("category_id"));
            if (column instanceof JsonObject) {
                // A column's videos: its list, each the feed's video where the feed has it.
                for (JsonElement e : column.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject item = feedItem(server, text(e.getAsJsonObject(), "id"));
                    items.add(item != null ? item : e.getAsJsonObject());
                }
            } else {
                for (JsonElement e : result(data).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if ("video".equals(text(item, "type")) && ofMaster(item, request.param("master_id"))) items.add(item);
                }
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

        // Master id "0" (the micro point list's first page) or none asks for every master's points.
        server.route(POINTS, request -> {
            JsonElement data = server.data(POINTS);
            if (data == null) return null;
            String masterId = "0".equals(request.param("master_id")) ? "" : request.param("master_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (ofMaster(e.getAsJsonObject(), masterId)) items.add(e.getAsJsonObject());
            }
            int size = Math.max(1, number(request.param("page_size"), PAGE_SIZE));
            int page = Math.max(1, number(request.param("page"), 1));
            Set<String> follows = follows(server, request);
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
                JsonObject item = items.get(i).deepCopy();
                markByMaster(item, follows);
                answer.add(item);
            }
            return ApiServer.ok(counted(server, request, answer));
        });

        server.route(TOPIC, request -> {
            JsonElement data = server.data(TOPICS);
            if (data == null) return null;
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (request.param("id").equals(text(e.getAsJsonObject(), "id"))) return ApiServer.ok(e);
            }
            return ApiServer.error(1, "话题不存在");
        });

        server.route(TOPIC_STREAM, request -> {
            JsonElement data = server.data(TOPIC_STREAM);
            if (data == null) return null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("topic") instanceof JsonObject && request.param("topic_id").equals(text(item.getAsJsonObject("topic"), "id"))) items.add(item);
            }
            return ApiServer.ok(counted(server, request, page(items, request, follows(server, request))));
        });

        server.route(STREAM, request -> {
            JsonElement data = server.data(FEED);
            if (data == null) return null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (ofMaster(e.getAsJsonObject(), request.param("master_id"))) items.add(e.getAsJsonObject());
            }
            return ApiServer.ok(counted(server, request, page(items, request, follows(server, request))));
        });

        // The user's own lists: what the user played, commented on and liked, newest first.
        server.route(MY_HISTORY, request -> mine(server, request, PLAYED + owner(request)));
        server.route(MY_COMMENTS, request -> mine(server, request, Comments.USER_COMMENTS + owner(request)));
        server.route(MY_LIKES, request -> mine(server, request, Comments.USER_LIKES + owner(request)));

        server.route(SHARE, request -> {
            if (request.param("id").isEmpty()) return ApiServer.error(1, "缺少 id");
            bump(server, SHARES + request.param("id"));
            return ApiServer.ok(new JsonArray());
        });

        server.route(VIDEO_PLAY, request -> {
            String id = request.param("video_id");
            if (id.isEmpty() || "0".equals(id)) return ApiServer.error(1, "缺少 video_id");
            int plays = bump(server, PLAYS + id);
            played(server, request, id);
            JsonObject video = feedItem(server, id);
            JsonObject answer = new JsonObject();
            answer.addProperty("view_count", (video == null ? 0 : number(text(video, "view_count"), 0)) + plays);
            return ApiServer.ok(answer);
        });

        server.route(RADIO_PLAY, request -> {
            String id = request.param("radio_id");
            if (id.isEmpty() || "0".equals(id)) return ApiServer.error(1, "缺少 radio_id");
            String sid = request.param("sid");
            int plays = bump(server, PLAYS + sid);
            played(server, request, sid);
            int base = 0;
            JsonElement data = server.data(RADIOS);
            if (data != null) {
                for (JsonElement e : result(data).getAsJsonArray()) {
                    if (sid.equals(text(e.getAsJsonObject(), "id"))) base = number(text(e.getAsJsonObject(), "view_count"), 0);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("radioId", number(id, 0));
            answer.addProperty("sid", number(sid, 0));
            answer.addProperty("current_count", base + plays);
            return ApiServer.ok(answer);
        });

        // Radio detail, a master's column videos and a master's live page are keyed in their data
        // files by radio_id, category_id and master_id.
        server.route(RADIO_DETAIL, request -> {
            JsonElement data = server.data(RADIO_DETAIL);
            if (data == null) return null;
            JsonElement radio = result(data).getAsJsonObject().get(request.param("radio_id"));
            if (!(radio instanceof JsonObject)) return ApiServer.error(1, "电台不存在");
            // counter: the station's episodes in the series list.
            JsonObject answer = radio.getAsJsonObject().deepCopy();
            JsonElement series = server.data(RADIO_SERIES);
            answer.addProperty("counter", series == null ? 0 : matching(series, "radio_id", request.param("radio_id")).size());
            return ApiServer.ok(answer);
        });
        server.route(COLUMN_VIDEOS, request -> keyed(server, COLUMN_VIDEOS, request.param("category_id"), "栏目不存在"));
        server.route(LIVE_DETAIL, request -> {
            JsonElement data = server.data(LIVE_DETAIL);
            if (data == null) return null;
            JsonElement master = result(data).getAsJsonObject().get(request.param("master_id"));
            if (!(master instanceof JsonObject)) return ApiServer.error(1, "大咖不存在");
            JsonObject answer = master.getAsJsonObject().deepCopy();
            List<JsonObject> followers = followers(server, request.param("master_id"));
            answer.addProperty("subscribe_status", indexOf(followers, owner(request)) >= 0 ? 1 : 0);
            answer.addProperty("subscribe_count", answer.get("subscribe_count").getAsLong() + followers.size());
            answer.addProperty("followers", answer.get("followers").getAsLong() + followers.size());
            return ApiServer.ok(answer);
        });

        server.route(RADIO_SERIES, request -> filtered(server, RADIO_SERIES, "radio_id", request.param("radio_id"), request, "page_size"));
        server.route(CATEGORY_VIDEOS, request -> filtered(server, CATEGORY_VIDEOS, "category_id", request.param("category_id"), request, "page_size"));
        server.route(CLASSES, request -> filtered(server, CLASSES, "master_id", request.param("master_id"), request, ""));
        server.route(ARTICLES, request -> {
            JsonElement data = server.data(ARTICLES);
            if (data == null) return null;
            List<JsonObject> items = matching(data, "category_id", request.param("category_id"));
            for (JsonObject item : matching(data, "news_category_id", request.param("category_id"))) {
                if (!items.contains(item)) items.add(item);
            }
            items.retainAll(matching(data, "master_id", request.param("master_id")));
            return paged(items, request, "page_size");
        });

        // has_sub 1 once the user follows a master; has_updated is never set here.
        server.route(ATTENTION_INFO, request -> {
            JsonObject info = new JsonObject();
            info.addProperty("has_sub", follows(server, request).isEmpty() ? 0 : 1);
            info.addProperty("has_updated", 0);
            return ApiServer.ok(info);
        });
    }

    static String owner(ApiServer.Request request) {
        String ukey = request.param("ukey");
        return ukey.isEmpty() ? "guest" : ukey;
    }

    private static List<JsonObject> followers(ApiServer server, String masterId) {
                return server.store().listOrEmpty(FOLLOWERS + masterId);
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

    static void mark(ApiServer server, JsonObject master, String owner) {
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

    /** Items of the data file whose field is the asked value (all for none), page "page" (from 1). */
    private static String filtered(ApiServer server, String path, String field, String value, ApiServer.Request request, String sizeParam) throws IOException {
        JsonElement data = server.data(path);
        if (data == null) return null;
        return paged(matching(data, field, value), request, sizeParam);
    }

    /** Page "page" (from 1) of the items, "sizeParam" to a page (none: {@value #PAGE_SIZE}). */
    private static String paged(List<JsonObject> items, ApiServer.Request request, String sizeParam) {
        int size = sizeParam.isEmpty() ? PAGE_SIZE : Math.max(1, number(request.param(sizeParam), PAGE_SIZE));
        int page = Math.max(1, number(request.param("page"), 1));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) answer.add(items.get(i));
        return ApiServer.ok(answer);
    }

    /** The data's items whose field holds the value; every item for a value "" or "0". */
    private static List<JsonObject> matching(JsonElement data, String field, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : result(data).getAsJsonArray()) {
            String own = text(e.getAsJsonObject(), field);
            if (value.isEmpty() || "0".equals(value) || own.equals(value)) items.add(e.getAsJsonObject());
        }
        return items;
    }

    private static String keyed(ApiServer server, String path, String key, String missing) throws IOException {
        JsonElement data = server.data(path);
        if (data == null) return null;
        JsonElement item = result(data).getAsJsonObject().get(key);
        return item == null ? ApiServer.error(1, missing) : ApiServer.ok(item);
    }

    /** The feed items and micro points whose ids the named list keeps, in its order, by last_id. */
    private static String mine(ApiServer server, ApiServer.Request request, String name) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> ids = server.store().list(name);
        if (ids != null) {
            for (JsonObject id : ids) {
                JsonObject item = feedItem(server, text(id, "id"));
                if (item == null) item = Comments.findPoint(server, text(id, "id"));
                if (item != null && ofMaster(item, request.param("master_id"))) items.add(item);
            }
        }
        return ApiServer.ok(counted(server, request, afterLastId(items, request.param("last_id"), follows(server, request))));
    }

    private static JsonObject feedItem(ApiServer server, String id) throws IOException {
        JsonElement data = server.data(FEED);
        if (data == null) return null;
        for (JsonElement e : result(data).getAsJsonArray()) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds the plays, shares and likes kept here to the items' counts, and the user's likes. */
    private static JsonArray counted(ApiServer server, ApiServer.Request request, JsonArray items) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String id = text(item, "id");
            String target = ("video".equals(text(item, "type")) ? "video:" : "article:") + id;
            item.addProperty("view_count", number(text(item, "view_count"), 0) + count(server, PLAYS + id));
            item.addProperty("share_count", number(text(item, "share_count"), 0) + count(server, SHARES + id));
            item.addProperty("like_num", number(text(item, "like_num"), 0) + Comments.likeCount(server, target));
            item.addProperty("is_like", Comments.likes(server, target, request.param("ukey")));
        }
        return items;
    }

    private static void played(ApiServer server, ApiServer.Request request, String id) {
        Comments.remember(server, PLAYED + owner(request), id);
    }

    private static int count(ApiServer server, String name) {
        List<JsonObject> list = server.store().list(name);
        return list == null ? 0 : list.get(0).get("count").getAsInt();
    }

    private static synchronized int bump(ApiServer server, String name) {
        JsonObject counter = new JsonObject();
        counter.addProperty("count", count(server, name) + 1);
        List<JsonObject> list = new ArrayList<>();
        list.add(counter);
        server.store().putList(name, list);
        return counter.get("count").getAsInt();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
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
