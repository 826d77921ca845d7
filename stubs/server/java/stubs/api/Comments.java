// Stand-in for the content server's comments and likes: comments posted on articles, micro points,
// live rooms and videos, likes on comments, micro points and videos, each kept per user in the API
// stand-in's store and shown on the next read of the comment lists and the micro point's detail.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user is the "ukey" every request carries; posting and liking refuse a request without one.
 * /api/comment/post keeps "content" under "article_id" (both needed); /api/comment/index answers
 * page {@code page} (from 1) of {@value #PAGE_SIZE} of that article's comments, the ones posted
 * here newest first, then the data file's that name that article_id ("order" hot puts the most
 * liked first);
 * /api/comment/personalcommentlist answers that article's comments likewise, from its own data
 * file: {@code only_personal} 1 the asking user's only, all on one page, else the others' by page.
 * /api/video/comment keeps "content" under "vid";
 * /api/video/comments/list pages them as comment/index does. /api/comment/like and
 * /api/article/like turn the user's like of "comment_id" or "article_id" on or off and answer the
 * like count; /api/video/like sets the like of "vid" ({@code status} 1 likes, 0 takes it back).
 * /api/article/detail answers the micro point "id" of the points' data file (/api/master/point)
 * with its like count, whether the user likes it and whether the user follows its master (the
 * follows kept by Masters). Each user's liked and commented ids are kept
 * for the masters' "my likes" and "my comments" lists.
 */
final class Comments {

    static final String POST = "/api/comment/post";
    static final String INDEX = "/api/comment/index";
    static final String PERSONAL = "/api/comment/personalcommentlist";
    static final String LIKE = "/api/comment/like";
    static final String ARTICLE_LIKE = "/api/article/like";
    static final String ARTICLE_DETAIL = "/api/article/detail";
    static final String VIDEO_COMMENT = "/api/video/comment";
    static final String VIDEO_COMMENTS = "/api/video/comments/list";
    static final String VIDEO_LIKE = "/api/video/like";
    static final String POINTS = "/api/master/point";
    static final int PAGE_SIZE = 10;

    static final String COMMENTS = "comments:";
    static final String LIKES = "likes:";
    /** Per user: the ids of the feed items, points and videos liked, newest first. */
    static final String USER_LIKES = "user-likes:";
    /** Per user: the ids of the articles, points and videos commented on, newest first. */
    static final String USER_COMMENTS = "user-comments:";
    private static final String COUNTER = "comment-ids";

    private Comments() {
    }

    static void register(ApiServer server) {
        server.route(POST, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            if (request.param("article_id").isEmpty()) return ApiServer.error(1, "缺少 article_id");
            if (request.param("content").trim().isEmpty()) return ApiServer.error(1, "请输入评论内容");
            post(server, "article:" + request.param("article_id"), request);
            return ApiServer.ok(null);
        });

        server.route(VIDEO_COMMENT, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            if (request.param("vid").isEmpty()) return ApiServer.error(1, "缺少 vid");
            if (request.param("content").trim().isEmpty()) return ApiServer.error(1, "请输入评论内容");
            post(server, "video:" + request.param("vid"), request);
            return ApiServer.ok(null);
        });

        server.route(INDEX, request -> {
            List<JsonObject> all = comments(server, "article:" + request.param("article_id"), INDEX, request);
            if ("hot".equals(request.param("order"))) all.sort((a, b) -> b.get("like_num").getAsInt() - a.get("like_num").getAsInt());
            JsonObject answer = new JsonObject();
            answer.add("list", hideUsers(page(all, request.param("page"))));
            return ApiServer.ok(answer);
        });

        server.route(VIDEO_COMMENTS, request -> {
            JsonObject answer = new JsonObject();
            answer.add("list", hideUsers(page(comments(server, "video:" + request.param("vid"), VIDEO_COMMENTS, request), request.param("page"))));
            return ApiServer.ok(answer);
        });

        server.route(PERSONAL, request -> {
            List<JsonObject> all = comments(server, "article:" + request.param("article_id"), PERSONAL, request);
            String ukey = request.param("ukey");
            boolean personal = "1".equals(request.param("only_personal"));
            all.removeIf(comment -> (!ukey.isEmpty() && ukey.equals(text(comment, "ukey"))) != personal);
            JsonArray list;
            if (personal) {
                list = new JsonArray();
                for (JsonObject comment : all) list.add(comment);
            } else {
                list = page(all, request.param("page"));
            }
            for (JsonElement comment : list) {
                if (!comment.getAsJsonObject().has("list")) comment.getAsJsonObject().add("list", new JsonArray());
                comment.getAsJsonObject().remove("ukey");
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return ApiServer.ok(answer);
        });

        server.route(LIKE, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            String id = request.param("comment_id");
            if (id.isEmpty()) return ApiServer.error(1, "缺少 comment_id");
            JsonObject comment = findComment(server, "article:" + request.param("article_id"), id);
            if (comment == null) return ApiServer.error(1, "评论不存在");
            toggle(server, "comment:" + id, request.param("ukey"), null);
            return count(number(text(comment, "like_num")) + likers(server, "comment:" + id).size());
        });

        server.route(ARTICLE_LIKE, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            String id = request.param("article_id");
            if (id.isEmpty()) return ApiServer.error(1, "缺少 article_id");
            JsonObject point = findPoint(server, id);
            toggle(server, "article:" + id, request.param("ukey"), null);
            int base = point == null ? 0 : number(text(point, "like_num"));
            return count(base + likers(server, "article:" + id).size());
        });

        server.route(VIDEO_LIKE, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            if (request.param("vid").isEmpty()) return ApiServer.error(1, "缺少 vid");
            toggle(server, "video:" + request.param("vid"), request.param("ukey"), !"0".equals(request.param("status")));
            return ApiServer.ok(null);
        });

        server.route(ARTICLE_DETAIL, request -> {
            JsonObject point = findPoint(server, request.param("id"));
            if (point == null) return ApiServer.error(1, "内容不存在");
            JsonObject master = point.getAsJsonObject("master");
            Masters.mark(server, master, Masters.owner(request));
            JsonObject detail = new JsonObject();
            detail.add("id", point.get("id"));
            detail.add("stock_master_id", master.get("id"));
            detail.add("describe", point.get("describe"));
            detail.add("create_time", point.get("create_time"));
            detail.add("images", point.get("images"));
            detail.add("view_count", point.get("view_count"));
            List<JsonObject> likers = likers(server, "article:" + text(point, "id"));
            detail.addProperty("like_num", number(text(point, "like_num")) + likers.size());
            detail.addProperty("is_like", indexOf(likers, request.param("ukey")) >= 0);
            detail.add("subscribe_status", master.get("subscribe_status"));
            detail.add("stock_master_list", master);
            return ApiServer.ok(detail);
        });
    }

    /** Whether the user likes the target ("article:id", "video:id", "comment:id"). */
    static boolean likes(ApiServer server, String target, String ukey) {
        return indexOf(likers(server, target), ukey) >= 0;
    }

    static int likeCount(ApiServer server, String target) {
        return likers(server, target).size();
    }

    private static void post(ApiServer server, String target, ApiServer.Request request) {
        String ukey = request.param("ukey");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId(server));
        comment.addProperty("content", request.param("content").trim());
        comment.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comment.addProperty("head_portrait", "");
        comment.addProperty("user_nicename", "股友" + (ukey.length() > 4 ? ukey.substring(ukey.length() - 4) : ukey));
        comment.addProperty("like_num", 0);
        comment.addProperty("ukey", ukey);
        if (!request.param("origin_type").isEmpty()) comment.addProperty("origin_type", request.param("origin_type"));
        List<JsonObject> kept = kept(server, COMMENTS + target);
        kept.add(0, comment);
        server.store().putList(COMMENTS + target, kept);
        remember(server, USER_COMMENTS + ukey, target.substring(target.indexOf(':') + 1));
    }

    /**
     * The target's comments: the ones posted here newest first, then the data file's (those of the
     * comment index and the personal list only where they name the target's article_id).
     */
    private static List<JsonObject> comments(ApiServer server, String target, String dataPath, ApiServer.Request request) throws IOException {
        List<JsonObject> all = kept(server, COMMENTS + target);
        JsonElement data = server.data(dataPath);
        if (data != null) {
            for (JsonElement e : data.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list")) {
                JsonObject comment = e.getAsJsonObject().deepCopy();
                if (!VIDEO_COMMENTS.equals(dataPath) && !target.equals("article:" + text(comment, "article_id"))) continue;
                all.add(comment);
            }
        }
        for (JsonObject comment : all) {
            String id = text(comment, "id");
            List<JsonObject> likers = likers(server, "comment:" + id);
            comment.addProperty("like_num", number(text(comment, "like_num")) + likers.size());
            comment.addProperty("is_like", indexOf(likers, request.param("ukey")) >= 0);
        }
        return all;
    }

    private static JsonObject findComment(ApiServer server, String target, String id) throws IOException {
        List<JsonObject> all = kept(server, COMMENTS + target);
        for (String path : new String[]{INDEX, PERSONAL}) {
            JsonElement data = server.data(path);
            if (data == null) continue;
            for (JsonElement e : data.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list")) all.add(e.getAsJsonObject());
        }
        for (JsonObject comment : all) {
            if (id.equals(text(comment, "id"))) return comment;
        }
        return null;
    }

    /** The micro point with this id in the points' data file, or null. */
    static JsonObject findPoint(ApiServer server, String id) throws IOException {
        JsonElement data = server.data(POINTS);
        if (data == null || id.isEmpty()) return null;
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("result")) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** Turns the user's like on (true), off (false) or over (null). */
    private static void toggle(ApiServer server, String target, String ukey, Boolean on) {
        List<JsonObject> likers = likers(server, target);
        int at = indexOf(likers, ukey);
        boolean like = on == null ? at < 0 : on;
        if (like && at < 0) {
            JsonObject liker = new JsonObject();
            liker.addProperty("ukey", ukey);
            likers.add(liker);
        } else if (!like && at >= 0) {
            likers.remove(at);
        }
        server.store().putList(LIKES + target, likers);
        String id = target.substring(target.indexOf(':') + 1);
        if (target.startsWith("comment:")) return;
        if (like) {
            remember(server, USER_LIKES + ukey, id);
        } else {
            List<JsonObject> ids = kept(server, USER_LIKES + ukey);
            ids.removeIf(o -> id.equals(text(o, "id")));
            server.store().putList(USER_LIKES + ukey, ids);
        }
    }

    /** Puts the id first in the named list of ids, once. */
    static void remember(ApiServer server, String name, String id) {
        List<JsonObject> ids = kept(server, name);
        ids.removeIf(o -> id.equals(text(o, "id")));
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        ids.add(0, item);
        server.store().putList(name, ids);
    }

    private static List<JsonObject> likers(ApiServer server, String target) {
        return kept(server, LIKES + target);
    }

    static List<JsonObject> kept(ApiServer server, String name) {
                return server.store().listOrEmpty(name);
    }

    private static synchronized int nextId(ApiServer server) {
        List<JsonObject> counter = kept(server, COUNTER);
        int id = counter.isEmpty() ? 90001 : counter.get(0).get("id").getAsInt() + 1;
        JsonObject last = new JsonObject();
        last.addProperty("id", id);
        List<JsonObject> next = new ArrayList<>();
        next.add(last);
        server.store().putList(COUNTER, next);
        return id;
    }

    private static String count(int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return ApiServer.ok(answer);
    }

    private static JsonArray page(List<JsonObject> all, String pageParam) {
        int page = Math.max(1, number(pageParam.isEmpty() ? "1" : pageParam));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) answer.add(all.get(i));
        return answer;
    }

    /** The comments without the ukey of the users who wrote them. */
    private static JsonArray hideUsers(JsonArray comments) {
        for (JsonElement comment : comments) comment.getAsJsonObject().remove("ukey");
        return comments;
    }

    private static int indexOf(List<JsonObject> list, String ukey) {
        for (int i = 0; i < list.size(); i++) {
            if (ukey.equals(text(list.get(i), "ukey"))) return i;
        }
        return -1;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
