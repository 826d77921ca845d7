// Stand-in for the live quiz servers (live room, answer process, revive cards, wallet): the room's
// message channel as a long poll and the count of its viewers, chat messages sent into it, questions
// pushed into it and the answers committed against them, the cash records a page at a time; the rest
// answers from data files.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Each room (the live id the app polls with, the room's "iMRoomId") keeps its messages in order;
 * {@value #CHANNEL}?liveId=&after=n answers {"next":m,"messages":[...]} with the messages after n,
 * waiting up to {@value #WAIT_MS} ms for one. The room's viewers are the users (userId) polling its
 * channel: one joins with its first poll and leaves when {@value #LEAVE_MS} ms pass after a poll with
 * no new one; each join and leave adds a "wd_chat" message of msgType "7" whose content is the count
 * of viewers. {@value #SEND} (sessionId, content) adds a "wd_chat" message from the user who last
 * logged in to the room ({@value #LOGIN}, ukey); the session of {@value #LOGIN}'s data file is its room.
 * {@value #WECHAT_SEND} (roomId, message, uid, nickname, icon) adds a "wd_chat" message from the user
 * it names.
 * {@link #push} adds a command (a test's or a script's); a "wd_question" whose result holds
 * "answer" ("A"-"C") is remembered by "qid", and {@value #COMMIT} (questionId, answer) answers
 * whether it was right. {@value #WITHDRAW_LIST} answers page "current" (from 1) of "pageSize" records
 * of its data file's list (all of it without a page size). {@value #HISTORY} (sessionId, pageSize)
 * answers the last pageSize chat messages of the session's room: its data file's, then those sent
 * with {@value #SEND}. {@value #PROGRAM} answers the live program "id" of its data file.
 */
public final class Live {

    static final String CHANNEL = "/live-api/room/channel";
    static final String SEND = "/live-api/room/send";
    static final String LOGIN = "/live-api/room/login";
    static final String COMMIT = "/process/commitAnswer";
    static final String WECHAT_SEND = "/WechatApi/chat/sendChatMessageByApp";
    static final String WITHDRAW_LIST = "/bonus/withdrawList";
    static final String HISTORY = "/live-api/room/queryMsg";
    static final String PROGRAM = "/api/video-program/show";
    static final long WAIT_MS = 20000;
    static final long LEAVE_MS = 5000;
    private static final ScheduledExecutorService LEAVES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-live-leaves");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<ApiServer, Live> ROOMS = new HashMap<>();

    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    /** Each room's viewers, each with its polls open or ended less than {@value #LEAVE_MS} ms ago. */
    private final Map<String, Map<String, Integer>> viewers = new HashMap<>();
    /** The token of the last user who logged in to the room; chat sends come from that user. */
    private String roomUser = "";

    private Live() {
    }

    static void register(ApiServer server) {
        Live live = new Live();
        synchronized (ROOMS) {
            ROOMS.put(server, live);
        }
        server.route(CHANNEL, request -> {
            long after = parseLong(request.param("after"));
            String room = request.param("liveId");
            live.pollStarted(room, request.param("userId"));
            try {
                return ApiServer.ok(live.waitFor(room, after, WAIT_MS));
            } finally {
                LEAVES.schedule(() -> live.pollEnded(room, request.param("userId")), LEAVE_MS, TimeUnit.MILLISECONDS);
            }
        });
        // The room login names the user; the chat sends that follow carry no user of their own.
        // Its answer is the data file's, for the source asked.
        server.route(LOGIN, request -> {
            live.setRoomUser(request.param("ukey"));
            JsonElement login = server.data(LOGIN);
            long source = parseLong(request.param("sourceId"));
            if (login == null || source == 0) return null;
            login.getAsJsonObject().getAsJsonObject("result").getAsJsonObject("user").addProperty("sourceId", source);
            return login.toString();
        });
        server.route(SEND, request -> {
            String content = request.param("content");
            if (content.isEmpty()) return ApiServer.error(1, "内容为空");
            JsonObject user = server.store().userByToken(live.roomUser());
            String uid = user != null && user.has("id") ? user.get("id").getAsString() : "guest";
            String nickname = user != null && user.has("nickName") ? user.get("nickName").getAsString() : "游客";
            String room = roomOf(server, request.param("sessionId"));
            JsonObject message = new JsonObject();
            message.addProperty("content", content);
            message.addProperty("msgType", "1");
            message.addProperty("nickname", nickname);
            message.addProperty("roomId", room);
            message.addProperty("sendJdsUserId", uid);
            JsonObject sender = new JsonObject();
            sender.addProperty("icon", user != null && user.has("headImgUrl") ? user.get("headImgUrl").getAsString() : "");
            sender.addProperty("nickname", nickname);
            sender.addProperty("uid", uid);
            JsonObject chat = new JsonObject();
            chat.add("message", message);
            chat.add("user", sender);
            live.add(room, "wd_chat", chat);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "success");
            return answer.toString();
        });
        server.route(WECHAT_SEND, request -> {
            String room = request.param("roomId");
            if (room.isEmpty()) return ApiServer.error(1, "缺少房间");
            if (request.param("message").isEmpty()) return ApiServer.error(1, "内容为空");
            JsonObject message = new JsonObject();
            message.addProperty("content", request.param("message"));
            message.addProperty("msgType", "1");
            message.addProperty("nickname", request.param("nickname"));
            message.addProperty("roomId", room);
            message.addProperty("sendJdsUserId", request.param("uid"));
            JsonObject sender = new JsonObject();
            sender.addProperty("icon", request.param("icon"));
            sender.addProperty("nickname", request.param("nickname"));
            sender.addProperty("uid", request.param("uid"));
            JsonObject chat = new JsonObject();
            chat.add("message", message);
            chat.add("user", sender);
            live.add(room, "wd_chat", chat);
            return ApiServer.ok(null);
        });
        server.route(WITHDRAW_LIST, request -> page(server, request));
        server.route(HISTORY, request -> {
            JsonElement data = server.data(HISTORY);
            if (data == null) return null;
            List<JsonElement> chats = new ArrayList<>();
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("result")) chats.add(e);
            for (JsonObject message : live.messagesOf(roomOf(server, request.param("sessionId")))) {
                if (!"wd_chat".equals(message.get("cmd").getAsString())) continue;
                JsonObject chat = com.google.gson.JsonParser.parseString(message.get("result").getAsString()).getAsJsonObject();
                if (!chat.has("user")) continue; // a count of viewers
                JsonObject history = new JsonObject();
                history.add("content1", chat.getAsJsonObject("message").get("content"));
                history.add("nickname", chat.getAsJsonObject("user").get("nickname"));
                history.add("userId", chat.getAsJsonObject("user").get("uid"));
                chats.add(history);
            }
            long size = parseLong(request.param("pageSize"));
            JsonArray answer = new JsonArray();
            for (int i = (int) Math.max(0, size <= 0 ? 0 : chats.size() - size); i < chats.size(); i++) answer.add(chats.get(i));
            return ApiServer.envelope(200, "success", answer);
        });
        server.route(PROGRAM, request -> {
            JsonElement data = server.data(PROGRAM);
            if (data == null) return null;
            JsonElement program = data.getAsJsonObject().getAsJsonObject("result").get(request.param("id"));
            return program == null ? ApiServer.error(1, "节目不存在") : ApiServer.ok(program);
        });
        server.route(COMMIT, request -> {
            String right = live.answerOf(request.param("questionId"));
            if (right == null) return ApiServer.error(1, "题目不存在");
            JsonObject result = new JsonObject();
            result.addProperty("correct", right.equalsIgnoreCase(request.param("answer")));
            result.addProperty("useCard", false);
            result.addProperty("remainCards", 0);
            return ApiServer.envelope(1, "success", result);
        });
    }

    private static String page(ApiServer server, ApiServer.Request request) throws IOException {
        JsonObject body = server.data(WITHDRAW_LIST).getAsJsonObject();
        JsonObject result = body.getAsJsonObject("result");
        JsonArray all = result.getAsJsonArray("list");
        long size = parseLong(request.param("pageSize"));
        if (size <= 0) size = Math.max(1, all.size());
        long from = (Math.max(1, parseLong(request.param("current"))) - 1) * size;
        JsonArray out = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get((int) i));
        result.add("list", out);
        return body.toString();
    }

    /** Adds a command to the room's channel, as the live server pushes it. */
    public static void push(ApiServer server, String liveId, String cmd, JsonElement result) {
        Live live;
        synchronized (ROOMS) {
            live = ROOMS.get(server);
        }
        live.add(liveId, cmd, result);
    }

    private synchronized void add(String room, String cmd, JsonElement result) {
        if ("wd_question".equals(cmd) && result.isJsonObject() && result.getAsJsonObject().has("answer")) {
            JsonObject question = result.getAsJsonObject();
            answers.put(question.get("qid").getAsString(), question.get("answer").getAsString());
        }
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        // The app reads result as JSON text.
        message.addProperty("result", result.toString());
        messages.computeIfAbsent(room, k -> new ArrayList<>()).add(message);
        notifyAll();
    }

    /** A viewer's poll begins: one not yet in the room joins it. */
    private synchronized void pollStarted(String room, String user) {
        if (viewers.computeIfAbsent(room, k -> new HashMap<>()).merge(user, 1, Integer::sum) == 1) addCount(room);
    }

    /** {@value #LEAVE_MS} ms after a viewer's poll: with none open or ended since, it has left. */
    private synchronized void pollEnded(String room, String user) {
        if (viewers.get(room).merge(user, -1, Integer::sum) == 0) {
            viewers.get(room).remove(user);
            addCount(room);
        }
    }

    private void addCount(String room) {
        JsonObject message = new JsonObject();
        message.addProperty("content", String.valueOf(viewers.get(room).size()));
        message.addProperty("msgType", "7");
        message.addProperty("roomId", room);
        JsonObject count = new JsonObject();
        count.add("message", message);
        add(room, "wd_chat", count);
    }

    private synchronized List<JsonObject> messagesOf(String room) {
        return new ArrayList<>(messages.getOrDefault(room, new ArrayList<>()));
    }

    private synchronized void setRoomUser(String token) {
        roomUser = token;
    }

    private synchronized String roomUser() {
        return roomUser;
    }

    private synchronized String answerOf(String qid) {
        return answers.get(qid);
    }

    private synchronized JsonObject waitFor(String room, long after, long waitMs) {
        long end = System.currentTimeMillis() + waitMs;
        List<JsonObject> list = messages.computeIfAbsent(room, k -> new ArrayList<>());
        while (list.size() <= after) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        JsonObject answer = new JsonObject();
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i = (int) Math.max(0, after); i < list.size(); i++) out.add(list.get(i));
        answer.addProperty("next", list.size());
        answer.add("messages", out);
        return answer;
    }

    /** The room of a chat session: the login data's room when the session is its, else the session. */
    private static String roomOf(ApiServer server, String sessionId) {
        try {
            JsonElement login = server.data(LOGIN);
            JsonObject result = login == null ? null : login.getAsJsonObject().getAsJsonObject("result");
            if (result != null && sessionId.equals(result.get("sessionId").getAsString())) {
                return result.getAsJsonObject("room").get("iMRoomId").getAsString();
            }
        } catch (Exception ignored) {
            // no usable login data: the session names the room
        }
        return sessionId;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
