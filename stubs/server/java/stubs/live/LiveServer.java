// Stand-in for the live classroom servers the live core talks to: the room HTTP API (room/enter),
// the room signalling WebSocket (login, users coming and going, online count) and the chat
// signalling WebSocket (login, chat messages, whispers, heartbeats), on one local port.
package stubs.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers {@code POST <base>room/enter} with the user it signs in and the room and chat servers'
 * addresses, and runs both. Room server ({@code /room}): {@code login_req} is answered with
 * {@code login_res} (code 0); the others in the room get {@code user_in}, and everyone
 * {@code user_count_change}; {@code user_more_req} is answered with {@code user_more_res} listing
 * the others in the room (up to its count); {@code command_send} reaches the user it names as
 * {@code command_receive}; {@code speak_apply_req} reaches the others in the room and
 * {@code speak_apply_res} everyone; {@code media_publish_trigger} reaches the others as
 * {@code media_publish} and {@code user_active_req} is answered with {@code user_active_res} (the
 * users whose last media state has audio or video on, and, while no teacher has signed in, the
 * class's own teacher with camera and microphone on: the class has started); {@code media_remote_control_trigger} reaches
 * the user it names as {@code media_remote_control}; {@code media_publish_req} is answered with
 * {@code media_publish_res} (push server and stream name) and {@code media_subscribe_req} with
 * {@code media_subscribe_res} (the target's push server from his last media state); {@code shape_add_trigger} and {@code shape_del_trigger} reach the others
 * in the room as {@code shape_add} and {@code shape_del}; when the connection closes the others get {@code user_out} and
 * {@code user_count_change}. Chat server ({@code /chat}): {@code login_req} is answered with
 * {@code login_res} (code 0 and the room's last 100 messages), {@code message_send} goes to
 * everyone in the room as {@code message_receive}, {@code message_whisper_send} to the sender and
 * the addressee as {@code message_whisper_receive}. The app reaches it when the system property
 * livecore.api.base holds the URL that {@link #baseUrl} returns.
 */
public final class LiveServer {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int HISTORY = 100;

    private final ServerSocket serverSocket;
    private final AtomicLong userIds = new AtomicLong(1000);
    private final AtomicLong messageIds = new AtomicLong(1);
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> histories = new HashMap<>();
    private final Map<String, JsonObject> teachers = new HashMap<>();

    private LiveServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    /** Starts a server on the port (0: any free one) and returns its base URL, ending in "/". */
    public static LiveServer start(int port) throws IOException {
        LiveServer server = new LiveServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(server::acceptLoop, "stub-live-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (Session s : sessions) s.close();
    }

    public static void main(String[] args) throws Exception {
        LiveServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 19910);
        System.out.println("live stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> handle(socket), "stub-live-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String head = readHead(in);
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Session session = new Session(socket, out, requestLine[1].startsWith("/room"));
                sessions.add(session);
                try {
                    session.readLoop(in);
                } finally {
                    sessions.remove(session);
                    session.close();
                    if (session.room && session.classId != null) {
                        JsonObject left = new JsonObject();
                        left.addProperty("message_type", "user_out");
                        left.add("user_id", session.user.get("id"));
                        left.add("user", session.user);
                        left.addProperty("count", roomCount(session.classId));
                        sendToRoom(session.classId, null, left.toString());
                        sendToRoom(session.classId, null, countMessage(session.classId));
                    }
                }
                return;
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = readFully(in, length);
            String path = requestLine[1];
            int q = path.indexOf('?');
            Map<String, String> params = parseForm(q >= 0 ? path.substring(q + 1) : "");
            if (q >= 0) path = path.substring(0, q);
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            String answer = path.equals("/room/enter") ? enterRoom(params) : null;
            byte[] bytes = (answer == null ? envelope(404, "no such path: " + path, null).toString() : answer).getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + (answer == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
            socket.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private String enterRoom(Map<String, String> params) {
        String roomId = params.get("room_id");
        String number = params.get("user_number");
        String name = params.get("user_name");
        if (roomId == null || number == null || name == null || params.get("sign") == null || params.get("sign").isEmpty()) {
            return envelope(1, "missing room_id, user_number, user_name or sign", null).toString();
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(userIds.incrementAndGet()));
        user.addProperty("number", number);
        user.addProperty("name", name);
        user.addProperty("avatar", params.getOrDefault("user_avatar", ""));
        user.addProperty("type", parseInt(params.get("user_role"), 0));
        user.addProperty("end_type", 3);
        JsonObject chat = new JsonObject();
        chat.addProperty("url", "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/chat");
        JsonObject room = new JsonObject();
        room.addProperty("url", "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/room");
        JsonObject launch = new JsonObject();
        launch.addProperty("enable_chat", 1);
        JsonObject data = new JsonObject();
        data.addProperty("room_id", Long.parseLong(roomId));
        data.add("user", user);
        data.addProperty("token", "room-" + roomId + "-" + user.get("id").getAsString());
        data.addProperty("partner_id", "stub");
        data.add("room_server", room);
        data.add("chat_server", chat);
        data.add("launch_info", launch);
        JsonObject options = new JsonObject();
        options.addProperty("allowed_events", "lucky_draw");
        options.addProperty("max_message_length", 140);
        JsonObject info = new JsonObject();
        info.addProperty("session_id", "session-" + roomId);
        info.addProperty("started", true);
        long now = System.currentTimeMillis() / 1000L;
        info.addProperty("start_time", now);
        info.addProperty("end_time", now + 3600);
        info.add("options", options);
        data.add("room_info", info);
        return envelope(0, "", data).toString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private void onMessage(Session session, String text) throws IOException {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        String type = json.has("message_type") ? json.get("message_type").getAsString() : "";
        switch (type) {
            case "login_req": {
                if (session.room) {
                    session.user = json.has("user") && json.get("user").isJsonObject() ? json.getAsJsonObject("user") : new JsonObject();
                    session.classId = json.has("class_name") ? json.get("class_name").getAsString() : "";
                    JsonObject res = new JsonObject();
                    res.addProperty("message_type", "login_res");
                    res.addProperty("code", 0);
                    session.send(res.toString());
                    JsonObject in = new JsonObject();
                    in.addProperty("message_type", "user_in");
                    in.add("user_id", session.user.get("id"));
                    in.add("user", session.user);
                    in.addProperty("count", roomCount(session.classId));
                    sendToRoom(session.classId, session, in.toString());
                    sendToRoom(session.classId, null, countMessage(session.classId));
                    break;
                }
                session.classId = json.has("class_id") ? json.get("class_id").getAsString() : "";
                session.user = json.has("user") && json.get("user").isJsonObject() ? json.getAsJsonObject("user") : new JsonObject();
                JsonArray list = new JsonArray();
                synchronized (histories) {
                    for (JsonObject m : histories.getOrDefault(session.classId, new ArrayList<>())) list.add(m);
                }
                JsonObject res = new JsonObject();
                res.addProperty("message_type", "login_res");
                res.addProperty("code", 0);
                res.add("message_list", list);
                session.send(res.toString());
                break;
            }
            case "command_send": {
                if (!session.room || session.classId == null || !json.has("to")) return;
                JsonObject cmd = new JsonObject();
                cmd.addProperty("message_type", "command_receive");
                cmd.add("from", json.get("from"));
                cmd.add("to", json.get("to"));
                cmd.add("data", json.get("data"));
                String to = json.get("to").getAsString();
                for (Session s : sessions) {
                    if (s.room && session.classId.equals(s.classId) && s.user != null && s.user.has("id")
                            && to.equals(s.user.get("id").getAsString())) s.send(cmd.toString());
                }
                break;
            }
            case "user_more_req": {
                if (!session.room || session.classId == null) return;
                int max = json.has("count") ? json.get("count").getAsInt() : 30;
                JsonArray users = new JsonArray();
                int others = 0;
                for (Session s : sessions) {
                    if (s == session || !s.room || !session.classId.equals(s.classId) || s.user == null) continue;
                    others++;
                    if (users.size() >= max) continue;
                    JsonObject u = s.user.deepCopy();
                    u.addProperty("status", 0);
                    users.add(u);
                }
                JsonObject res = new JsonObject();
                res.addProperty("message_type", "user_more_res");
                res.add("user_list", users);
                res.addProperty("has_more", others > users.size());
                session.send(res.toString());
                break;
            }
            case "message_send":
            case "message_whisper_send": {
                if (session.classId == null) return;
                boolean whisper = type.equals("message_whisper_send");
                JsonObject msg = new JsonObject();
                msg.addProperty("message_type", whisper ? "message_whisper_receive" : "message_receive");
                msg.addProperty("id", String.valueOf(messageIds.getAndIncrement()));
                msg.add("content", json.get("content"));
                if (json.has("channel")) msg.add("channel", json.get("channel"));
                msg.add("from", json.has("from") ? json.get("from") : session.user);
                msg.addProperty("to", json.has("to") ? json.get("to").getAsString() : "-1");
                if (json.has("data")) msg.add("data", json.get("data"));
                msg.addProperty("time", System.currentTimeMillis() / 1000L);
                String out = msg.toString();
                if (!whisper) {
                    synchronized (histories) {
                        List<JsonObject> history = histories.computeIfAbsent(session.classId, k -> new ArrayList<>());
                        history.add(msg);
                        if (history.size() > HISTORY) history.remove(0);
                    }
                }
                String to = msg.get("to").getAsString();
                for (Session s : sessions) {
                    if (s.room || !session.classId.equals(s.classId)) continue;
                    boolean addressee = s.user != null && s.user.has("id") && to.equals(s.user.get("id").getAsString());
                    if (!whisper || s == session || addressee) s.send(out);
                }
                break;
            }
            case "shape_add_trigger":
            case "shape_del_trigger": {
                // a shape drawn on (or cleared from) a page reaches the others in the room
                if (!session.room || session.classId == null) return;
                JsonObject shape = json.deepCopy();
                shape.addProperty("message_type", type.substring(0, type.length() - "_trigger".length()));
                sendToRoom(session.classId, session, shape.toString());
                break;
            }
            case "speak_apply_req": {
                // a raised hand reaches the others in the room (the teacher answers it)
                if (!session.room || session.classId == null) return;
                JsonObject apply = new JsonObject();
                apply.addProperty("message_type", "speak_apply_req");
                apply.add("user", json.has("from") ? json.get("from") : session.user);
                sendToRoom(session.classId, session, apply.toString());
                break;
            }
            case "speak_apply_res": {
                // the answer reaches everyone in the room, the applicant among them
                if (!session.room || session.classId == null) return;
                JsonObject answer = new JsonObject();
                answer.addProperty("message_type", "speak_apply_res");
                answer.add("user", json.get("user"));
                answer.add("speak_state", json.get("speak_state"));
                sendToRoom(session.classId, null, answer.toString());
                break;
            }
            case "media_publish_trigger": {
                // a user's audio/video state: kept for user_active_res, sent to the others as media_publish
                if (!session.room || session.classId == null) return;
                JsonObject media = json.deepCopy();
                media.addProperty("message_type", "media_publish");
                session.media = media;
                sendToRoom(session.classId, session, media.toString());
                break;
            }
            case "user_active_req": {
                // the users in the room whose audio or video is on, as their last media_publish, and the
                // class's own teacher while no teacher is in
                if (!session.room || session.classId == null) return;
                JsonArray active = new JsonArray();
                for (Session s : sessions) {
                    JsonObject m = s.media;
                    if (!s.room || !session.classId.equals(s.classId) || m == null) continue;
                    if (m.has("audio_on") && m.get("audio_on").getAsBoolean() || m.has("video_on") && m.get("video_on").getAsBoolean()) active.add(m);
                }
                if (!hasTeacher(session.classId)) active.add(roomTeacher(session.classId));
                JsonObject res = new JsonObject();
                res.addProperty("message_type", "user_active_res");
                res.add("active_user_list", active);
                session.send(res.toString());
                break;
            }
            case "media_remote_control_trigger": {
                // a teacher opening or closing a user's microphone/camera reaches that user
                if (!session.room || session.classId == null || !json.has("user")) return;
                JsonObject control = json.deepCopy();
                control.addProperty("message_type", "media_remote_control");
                sendToUser(session.classId, json.getAsJsonObject("user").get("id").getAsString(), control.toString());
                break;
            }
            case "media_publish_req": {
                // the publish answer: where to push, and the stream's name (its session)
                if (!session.room || session.classId == null) return;
                JsonObject res = new JsonObject();
                res.addProperty("message_type", "media_publish_res");
                res.addProperty("code", 0);
                res.add("user_id", session.user.get("id"));
                res.addProperty("server_ip", "127.0.0.1");
                res.addProperty("port", 1935);
                res.addProperty("stream_name", "stream-" + session.classId + "-" + session.user.get("id").getAsString());
                session.send(res.toString());
                break;
            }
            case "media_subscribe_req": {
                // the server to pull the target user's stream from: the one his last media state names
                if (!session.room || session.classId == null || !json.has("target_user_id")) return;
                String target = json.get("target_user_id").getAsString();
                JsonObject res = new JsonObject();
                res.addProperty("message_type", "media_subscribe_res");
                res.addProperty("code", 0);
                res.addProperty("user_id", target);
                if (json.has("link_type")) res.add("link_type", json.get("link_type"));
                for (Session s : sessions) {
                    JsonObject m = s.media;
                    if (s.room && session.classId.equals(s.classId) && m != null && m.has("host_info")
                            && target.equals(s.user.get("id").getAsString())) {
                        res.add("tcp_server", m.get("host_info"));
                        res.add("udp_server", m.get("host_info"));
                    }
                }
                JsonObject teacher = roomTeacher(session.classId);
                if (!hasTeacher(session.classId) && target.equals(teacher.getAsJsonObject("user").get("id").getAsString())) {
                    res.add("tcp_server", teacher.get("host_info"));
                    res.add("udp_server", teacher.get("host_info"));
                }
                session.send(res.toString());
                break;
            }
            default:
                // heart_beat and anything else: nothing to answer
        }
    }

    /** Whether a teacher has signed in to the class's room server. */
    private boolean hasTeacher(String classId) {
        for (Session s : sessions) {
            if (s.room && classId.equals(s.classId) && s.user != null && s.user.has("type") && s.user.get("type").getAsInt() == 1) return true;
        }
        return false;
    }

    /**
     * The class's own teacher on air (room/enter says the class has started): his media state,
     * camera and microphone on at the live player's default capture size (320x240), publishing to
     * this host as media_publish_res names streams.
     */
    private JsonObject roomTeacher(String classId) {
        synchronized (teachers) {
            return teachers.computeIfAbsent(classId, k -> {
                String id = String.valueOf(userIds.incrementAndGet());
                JsonObject user = new JsonObject();
                user.addProperty("id", id);
                user.addProperty("number", "teacher-" + k);
                user.addProperty("name", "主讲老师");
                user.addProperty("avatar", "");
                user.addProperty("type", 1);
                user.addProperty("end_type", 0);
                JsonObject host = new JsonObject();
                host.addProperty("host", "127.0.0.1");
                host.addProperty("port", 1935);
                JsonObject info = new JsonObject();
                info.addProperty("session", "stream-" + k + "-" + id);
                JsonObject camera = new JsonObject();
                camera.addProperty("width", 320);
                camera.addProperty("height", 240);
                JsonObject media = new JsonObject();
                media.addProperty("message_type", "media_publish");
                media.add("user", user);
                media.addProperty("audio_on", true);
                media.addProperty("video_on", true);
                media.addProperty("link_type", 1);
                media.add("host_info", host);
                media.add("media_info", info);
                media.add("camera_info", camera);
                return media;
            });
        }
    }

    private int roomCount(String classId) {
        int count = 0;
        for (Session s : sessions) {
            if (s.room && classId.equals(s.classId)) count++;
        }
        return count;
    }

    private String countMessage(String classId) {
        JsonObject count = new JsonObject();
        count.addProperty("message_type", "user_count_change");
        count.addProperty("count", roomCount(classId));
        return count.toString();
    }

    /** Sends to the room-server sessions of the class signed in as the user {@code userId}. */
    private void sendToUser(String classId, String userId, String text) throws IOException {
        for (Session s : sessions) {
            if (s.room && classId.equals(s.classId) && s.user != null && s.user.has("id")
                    && userId.equals(s.user.get("id").getAsString())) s.send(text);
        }
    }

    /** Sends to every room-server session of the class except {@code skip}. */
    private void sendToRoom(String classId, Session skip, String text) {
        for (Session s : sessions) {
            if (s.room && s != skip && classId.equals(s.classId)) {
                try {
                    s.send(text);
                } catch (IOException ignored) {
                    // the reader of that session sees the broken connection and removes it
                }
            }
        }
    }

    private final class Session {
        final Socket socket;
        final OutputStream out;
        final boolean room;
        volatile String classId;
        volatile JsonObject user;
        volatile JsonObject media;

        Session(Socket socket, OutputStream out, boolean room) {
            this.socket = socket;
            this.out = out;
            this.room = room;
        }

        void readLoop(InputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) return;
                int b1 = readByte(in);
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (readByte(in) << 8) | readByte(in);
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | readByte(in);
                }
                byte[] mask = (b1 & 0x80) != 0 ? readFully(in, 4) : null;
                byte[] payload = readFully(in, (int) len);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) {
                    sendFrame(0x88, new byte[0]);
                    return;
                } else if (opcode == 9) {
                    sendFrame(0x8a, payload);
                } else if (opcode == 1 || opcode == 0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        onMessage(this, text);
                    }
                }
            }
        }

        void send(String text) throws IOException {
            sendFrame(0x81, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized void sendFrame(int first, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(first);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xff);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) (((long) payload.length >> (8 * i)) & 0xff));
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = readByte(in);
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString("ISO-8859-1");
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        return b;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) throw new EOFException();
            off += r;
        }
        return buf;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
                map.put(key, value);
            } catch (IOException ignored) {
            }
        }
        return map;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }
}
