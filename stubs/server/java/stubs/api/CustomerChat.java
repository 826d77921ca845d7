// Stand-in for the customer-service (CRM) chat server: keeps each conversation's messages, answers
// every user message with the staff reply from its data file (pushed to the app through the chat
// SDK, as the CRM does), and pages the history newest first.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ChatApi's customer-service calls. The chat login (/zbs/user/userInfo) answers its data file's
 * account with a session_id and ticket_key of the user's own (the data file's, followed by the ukey
 * sent; a guest sends none), and a conversation is kept per user (the session or ticket sent as
 * ukey) and service_uid. A message the user
 * sends (/kf/chat/index or /kf/chat, from "1") is stored with a new msg_id and followed by the staff's reply
 * (from "2"), whose text is the result.content of the data file /kf/chat/reply; each message carries
 * its sender's head_portrait (the user's from the chat login's data file, the staff's from the
 * reply's), a picture of this server ("/pictures/...") as its URL; the reply is also
 * pushed as a text message ({"result": reply}) to the user logged in to the chat SDK. The history
 * (/kf/chat/history) lists up to limit_num messages older than msg_id ("0": the newest), newest
 * first; /kf/chat/swipe clears the conversation. A picture uploaded to /kf/chat/chatWithPic, or a
 * voice recording to /kf/chat/upload (the multipart file "fname"), is kept and answered with the URL
 * at which this server serves it (/kf/chat/pic/<n>.<extension of the file's name>). Success is code 1, as the chat screens expect.
 */
final class CustomerChat {

    static final String SEND = "/kf/chat/index";
    static final String SEND_PLAIN = "/kf/chat";
    static final String HISTORY = "/kf/chat/history";
    static final String CLEAR = "/kf/chat/swipe";
    static final String REPLY = "/kf/chat/reply";
    static final String PICTURE = "/kf/chat/chatWithPic";
    static final String UPLOAD = "/kf/chat/upload";
    static final String PICTURES = "/kf/chat/pic";
    static final String LOGIN = "/zbs/user/userInfo";

    private CustomerChat() {
    }

    static void register(ApiServer server) {
        final Map<String, List<JsonObject>> CONVERSATIONS = new HashMap<>();
        final int[] lastId = {1000};
        // The user each session and ticket of the chat login names.
        final Map<String, String> owners = new HashMap<>();
        server.route(LOGIN, request -> {
            JsonElement data = server.data(LOGIN);
            if (data == null) return null;
            JsonObject account = data.getAsJsonObject().getAsJsonObject("result").deepCopy();
            String ukey = request.param("ukey");
            account.addProperty("session_id", account.get("session_id").getAsString() + ukey);
            account.addProperty("ticket_key", account.get("ticket_key").getAsString() + ukey);
            account.addProperty("head_portrait", server.urlOf(account.get("head_portrait").getAsString()));
            synchronized (CONVERSATIONS) {
                owners.put(account.get("session_id").getAsString(), ukey);
                owners.put(account.get("ticket_key").getAsString(), ukey);
            }
            return ApiServer.envelope(1, "success", account);
        });
        ApiServer.Route send = request -> {
            String service = request.param("service_uid");
            String content = request.param("content");
            if (service.isEmpty()) return ApiServer.error(0, "no service");
            if (content.trim().isEmpty()) return ApiServer.error(0, "empty message");
            JsonObject sent;
            JsonElement login = server.data(LOGIN);
            String userPicture = login == null ? "" : server.urlOf(login.getAsJsonObject().getAsJsonObject("result").get("head_portrait").getAsString());
            synchronized (CONVERSATIONS) {
                sent = message(++lastId[0], service, "1", request.param("category"), content, userPicture);
            }
            JsonElement replyData = server.data(REPLY);
            JsonObject reply = replyData != null && replyData.isJsonObject()
                    && replyData.getAsJsonObject().get("result") instanceof JsonObject
                    ? replyData.getAsJsonObject().getAsJsonObject("result") : null;
            JsonObject answer = null;
            synchronized (CONVERSATIONS) {
                List<JsonObject> conversation = CONVERSATIONS.computeIfAbsent(owners.getOrDefault(request.param("ukey"), request.param("ukey")) + "/" + service, k -> new ArrayList<>());
                conversation.add(sent);
                if (reply != null) conversation.add(answer = message(++lastId[0], service, "2", "1", reply.get("content").getAsString(),
                        server.urlOf(reply.has("head_portrait") ? reply.get("head_portrait").getAsString() : "")));
            }
            if (answer != null) push(answer);
            return ApiServer.envelope(1, "success", sent);
        };
        server.route(SEND, send);
        server.route(SEND_PLAIN, send);

        server.route(HISTORY, request -> {
            String service = request.param("service_uid");
            int before = parseInt(request.param("msg_id"), 0);
            int limit = Math.max(1, parseInt(request.param("limit_num"), 10));
            JsonArray page = new JsonArray();
            synchronized (CONVERSATIONS) {
                List<JsonObject> conversation = CONVERSATIONS.getOrDefault(owners.getOrDefault(request.param("ukey"), request.param("ukey")) + "/" + service, new ArrayList<>());
                for (int i = conversation.size() - 1; i >= 0 && page.size() < limit; i--) {
                    JsonObject m = conversation.get(i);
                    if (before == 0 || m.get("id").getAsInt() < before) page.add(m);
                }
            }
            return ApiServer.envelope(1, "success", page);
        });

        final Map<String, byte[]> pictures = new HashMap<>();
        ApiServer.Route upload = request -> {
            byte[] picture = request.files.get("fname");
            if (picture == null || picture.length == 0) return ApiServer.error(0, "no file");
            String file = request.param("fname");
            String name;
            synchronized (pictures) {
                name = (pictures.size() + 1) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
                pictures.put(name, picture);
            }
            return ApiServer.envelope(1, "success", new JsonPrimitive(server.url() + PICTURES.substring(1) + "/" + name));
        };
        server.route(PICTURE, upload);
        server.route(UPLOAD, upload);
        server.route(PICTURES + "/{name}", request -> {
            byte[] picture;
            synchronized (pictures) {
                picture = pictures.get(request.param("name"));
            }
            if (picture == null) return null;
            String type = URLConnection.guessContentTypeFromName(request.param("name"));
            return ApiServer.dataUrl(type != null ? type : "application/octet-stream", picture);
        });

        server.route(CLEAR, request -> {
            synchronized (CONVERSATIONS) {
                CONVERSATIONS.remove(owners.getOrDefault(request.param("ukey"), request.param("ukey")) + "/" + request.param("service_uid"));
            }
            return ApiServer.envelope(1, "success", null);
        });
    }

    /** The staff reply as the CRM sends it through the chat SDK: a text message whose body is {"result": reply}. */
    private static void push(JsonObject reply) {
        JsonObject body = new JsonObject();
        body.add("result", reply);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setMsgId(reply.get("msg_id").getAsString());
        message.addBody(new EMTextMessageBody(body.toString()));
        EMClient.getInstance().chatManager().receive(message);
    }

    private static JsonObject message(int number, String service, String from, String category, String content, String picture) {
        JsonObject m = new JsonObject();
        String id = String.valueOf(number);
        m.addProperty("id", id);
        m.addProperty("msg_id", id);
        m.addProperty("service_uid", service);
        m.addProperty("from", from);
        m.addProperty("category", category.isEmpty() ? "1" : category);
        m.addProperty("content", content);
        m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        m.addProperty("head_portrait", picture);
        m.addProperty("nickname", "1".equals(from) ? "" : "在线客服");
        return m;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
