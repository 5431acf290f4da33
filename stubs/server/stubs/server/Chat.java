// Stand-in for the app's servers (test use only): the IM router (:6666), the session streams and
// the message send endpoint (:5000), in the app's HTTP streaming line protocol.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class Chat {

    /** One open session stream: the lines waiting for its terminal. */
    private static final class Terminal {
        final String id;
        final String userId;
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        Terminal(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final Store store;
    private final Map<String, String> pendingConnects = new HashMap<>();
    private final Map<String, Terminal> terminals = new HashMap<>();
    /** Messages for users who had no open session, kept until a Z1/Z3 request fetches them. */
    private final Map<String, List<JsonArray>> undelivered = new HashMap<>();
    /** Pushes for users who had no open session, sent when one opens. */
    private final List<JsonArray> unpushed = new ArrayList<>();
    private volatile boolean running = true;

    Chat(Store store) {
        this.store = store;
        store.added = this::notifyAdded;
    }

    /**
     * Tells the users concerned of a record just stored, as an NT push of the local uri that the
     * app's dispatcher reads: a job (its operators), an approval task (its assignee), an ended
     * approval (its starter and the users it is copied to), a meeting member, an attendance record (its user),
     * a group's new member or new owner (everyone in the group, the one who made the change too).
     */
    void notifyAdded(String family, JsonObject record) {
        String uri;
        String title;
        String content = null;
        Set<String> users = new LinkedHashSet<>();
        if (family.equals("ehome.workflow.job")) {
            uri = "local://ehome/work/job/detail?jobId=" + Store.text(record, "jobId") + "&jobState=" + Store.text(record, "jobState");
            title = "新任务";
            if (record.has("operators") && record.get("operators").isJsonArray()) {
                for (com.google.gson.JsonElement operator : record.getAsJsonArray("operators")) {
                    users.add(Store.text(operator.getAsJsonObject(), "userId"));
                }
            }
        } else if (family.equals("ehome.workflow.task")) {
            uri = "local://ehome/work/flow/task/detail?taskId=" + Store.text(record, "taskId") + "&approve=" + Store.text(record, "approve");
            title = "新审批";
            users.add(Store.text(record, "assignee"));
        } else if (family.equals("ehome.workflow.procins")) {
            uri = "local://ehome/work/flow/procins/detail?processInstanceId=" + Store.text(record, "processInstanceId");
            title = "审批结果";
            users.add(Store.text(record, "startUserId"));
            if (record.has("notifyUsers") && record.get("notifyUsers").isJsonArray()) {
                for (com.google.gson.JsonElement notified : record.getAsJsonArray("notifyUsers")) {
                    users.add(Store.text(notified.getAsJsonObject(), "notifyUserId"));
                }
            }
        } else if (family.equals("ehome.osys.meeting.member")) {
            uri = "local://ehome/work/meeting/member/add?meetingId=" + Store.text(record, "meetingId");
            title = "新会议";
            users.add(Store.text(record, "userId"));
            synchronized (store) {
                for (JsonObject meeting : store.family("ehome.osys.meeting")) {
                    if (String.valueOf(Store.text(record, "meetingId")).equals(Store.text(meeting, "id"))) {
                        content = Store.text(meeting, "theme");
                    }
                }
            }
        } else if (family.equals("ehome.org.attendance.report")) {
            uri = "local://ehome/work/attendance/appeal/add?attndReportId=" + Store.text(record, "id");
            title = "考勤";
            users.add(Store.text(record, "userId"));
        } else if (family.equals("ehome.osys.group.member") || family.equals("ehome.osys.group.transfer")) {
            uri = "local://ehome/group/" + (family.endsWith(".member") ? "member/add?" : "transfer?heirId=" + Store.text(record, "heirId") + "&")
                    + "groupId=" + Store.text(record, "groupId");
            title = "群成员";
            users.addAll(receivers(Store.text(record, "groupId")));
        } else {
            return;
        }
        if (!family.startsWith("ehome.osys.group")) {
            users.remove(Store.text(record, "creatorId"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("uri", uri);
        body.addProperty("title", title);
        for (String field : new String[]{"title", "theme", "processName"}) {
            content = content == null ? Store.text(record, field) : content;
        }
        body.addProperty("content", content == null ? title : content);
        for (String user : users) {
            if (user != null) {
                push(user, "NT", body);
            }
        }
    }

    void stop() {
        running = false;
    }

    /**
     * Router: header "userId;token;SIGN;" with SIGN = uppercase sign([userId, token], accessToken),
     * token being the accessTokenKey. Replies "200:<session url>;<connectId>;<ephemeralId>".
     */
    void route(HttpExchange exchange) throws IOException {
        String[] parts = headerParts(exchange);
        Store.Session session = parts.length >= 3 ? store.sessionByToken(parts[1]) : null;
        if (session == null) {
            StandInServer.reply(exchange, 200, "401:unknown token\n");
            return;
        }
        String expected = Codec.sign(new String[]{parts[0], parts[1]}, session.accessToken).toUpperCase();
        if (!expected.equals(parts[2])) {
            StandInServer.reply(exchange, 200, "403:bad signature\n");
            return;
        }
        String connectId = Codec.randomHex(8);
        synchronized (this) {
            pendingConnects.put(connectId, session.userId);
        }
        StandInServer.reply(exchange, 200, "200:http://" + StandInServer.HOST + ":" + StandInServer.ROUTER
                + "/session;" + connectId + ";" + Codec.randomHex(4) + "\n");
    }

    /** Session stream: header "userId;token;connectId;ephemeralId;"; first line "300:<terminalId>". */
    void session(HttpExchange exchange) throws IOException {
        String[] parts = headerParts(exchange);
        Store.Session session = parts.length >= 3 ? store.sessionByToken(parts[1]) : null;
        String userId;
        synchronized (this) {
            userId = parts.length >= 3 ? pendingConnects.remove(parts[2]) : null;
        }
        if (session == null || userId == null || !userId.equals(session.userId)) {
            StandInServer.reply(exchange, 200, "401:unknown session\n");
            return;
        }
        Terminal terminal = new Terminal("T" + Codec.randomHex(6), userId);
        synchronized (this) {
            terminals.put(terminal.id, terminal);
            for (JsonArray push : new ArrayList<>(unpushed)) {
                if (push.get(2).getAsString().equals(userId)) {
                    terminal.lines.add("200:" + push);
                    unpushed.remove(push);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            write(out, "300:" + terminal.id);
            while (running) {
                String line = terminal.lines.poll(500, TimeUnit.MILLISECONDS);
                if (line != null) {
                    write(out, line);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the stream
        } finally {
            synchronized (this) {
                terminals.remove(terminal.id);
            }
            // a stopping server drops the stream unended, as a server that goes down does
            if (running) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already gone
                }
            }
        }
    }

    private static void write(OutputStream out, String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * Send: header "title;sendId;from;[to;][operate;]terminalId;SIGN;" and the URL-encoded content
     * as body. "from" is the type code (00 person text, 11 group picture, QS, Z0...), "operate" the
     * room (the receiving user, or a G/O/D group id). Replies "200:<msgId>;<time>".
     */
    void send(HttpExchange exchange) throws IOException {
        String[] parts = headerParts(exchange);
        String content = URLDecoder.decode(new String(StandInServer.readAll(exchange), StandardCharsets.UTF_8), "UTF-8");
        if (parts.length < 5) {
            StandInServer.reply(exchange, 200, "400:bad header\n");
            return;
        }
        Terminal sender;
        synchronized (this) {
            sender = terminals.get(parts[parts.length - 2]);
        }
        if (sender == null) {
            StandInServer.reply(exchange, 200, "401:unknown terminal\n");
            return;
        }
        String type = parts[2];
        String fromId = parts.length == 7 ? parts[3] : sender.userId;
        String room = parts.length == 7 ? parts[4] : parts.length == 6 ? parts[3] : null;
        String msgId = Codec.randomHex(16);
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        char kind = type.isEmpty() ? ' ' : type.charAt(0);
        if (room != null && (kind == '0' || kind == '1' || kind == 'E' || kind == 'S')) {
            relay(message(msgId, fromId, room, type, time, content), room, sender.userId);
        } else if (room != null && type.equals("QS")) {
            // Read states go to the room's other terminals (the reader's other sessions).
            String line = "200:" + message(msgId, fromId, room, type, time, content);
            synchronized (this) {
                for (Terminal terminal : terminals.values()) {
                    if (terminal != sender && receivers(room).contains(terminal.userId)) {
                        terminal.lines.add(line);
                    }
                }
            }
        } else if (type.startsWith("Z")) {
            sender.lines.add("200:" + offline(sender.userId, type, content));
        }
        StandInServer.reply(exchange, 200, "200:" + msgId + ";" + time + "\n");
    }

    /**
     * A line body as MessageReceiver reads it: [id, from, to, type, time, "length", content], the id
     * as long as it takes for the type to start at char 109 (the receiver's pspn) and the quoted
     * length to end at or after char 132 (the body starts three chars after that quote).
     */
    private static JsonArray message(String msgId, String fromId, String to, String type, String time, String content) {
        StringBuilder id = new StringBuilder(msgId);
        while (2 + id.length() + 3 + fromId.length() + 3 + to.length() + 3 < 109) {
            id.append('0');
        }
        JsonArray message = new JsonArray();
        message.add(id.toString());
        message.add(fromId);
        message.add(to);
        message.add(type);
        message.add(time);
        message.add(String.valueOf(content.getBytes(StandardCharsets.UTF_8).length));
        message.add(content);
        return message;
    }

    /** A chat message of the sender (a user of the seed) to the room's other users, sent or kept. */
    synchronized void relay(JsonArray message, String room, String senderId) {
        Set<String> receivers = receivers(room);
        receivers.remove(senderId);
        for (String receiver : receivers) {
            deliver(receiver, message, true);
        }
    }

    /** For tests: a message the user sends to the room (type "00" text ... "03" file), as the send endpoint takes it. */
    void say(String fromId, String room, String type, String content) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        relay(message(Codec.randomHex(16), fromId, room, type, time, content), room, fromId);
    }

    /** Sends the message to the user's open sessions; with none, keeps it (if asked) for the Z0-Z3 catch-up. */
    private synchronized boolean deliver(String userId, JsonArray message, boolean keep) {
        boolean open = false;
        for (Terminal terminal : terminals.values()) {
            if (terminal.userId.equals(userId)) {
                terminal.lines.add("200:" + message);
                open = true;
            }
        }
        if (!open && keep) {
            List<JsonArray> kept = undelivered.get(userId);
            if (kept == null) {
                kept = new ArrayList<>();
                undelivered.put(userId, kept);
            }
            kept.add(message);
        }
        return open;
    }

    /**
     * A push (PS or NT) to the user's open sessions, the body as its content: {tn, ...} or
     * {uri, title, content}; with none open, it waits for the user's next session.
     */
    synchronized void push(String userId, String pspn, JsonObject body) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JsonArray message = message(Codec.randomHex(16), "ehome", userId, pspn, time, body.toString());
        if (!deliver(userId, message, false)) {
            unpushed.add(message);
        }
    }

    /**
     * The answer to a catch-up request, "Z0"-"Z3" at chars 37-38 (after a 32-char id) and the data
     * as element 3: Z0/Z2 the counts [{ow, count}] of kept person/group (Z0) or enterprise (Z2)
     * messages per conversation; Z1/Z3 ("ow;clientId;", Z3 with the enterprise user first) hands
     * over that conversation's messages and forgets them.
     */
    private synchronized JsonArray offline(String userId, String type, String content) {
        boolean enterprise = type.equals("Z2") || type.equals("Z3");
        String[] args = content.split(";");
        String wanted = type.equals("Z1") ? args[0] : type.equals("Z3") && args.length > 1 ? args[1] : null;
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        JsonArray messages = new JsonArray();
        List<JsonArray> kept = undelivered.containsKey(userId) ? undelivered.get(userId) : new ArrayList<JsonArray>();
        for (JsonArray message : new ArrayList<>(kept)) {
            char kind = message.get(3).getAsString().charAt(0);
            String room = message.get(2).getAsString();
            String ow = room.startsWith("G") || room.startsWith("O") || room.startsWith("D") ? room : message.get(1).getAsString();
            if ((kind == 'E' || kind == 'S') != enterprise) {
                continue;
            }
            counts.put(ow, counts.containsKey(ow) ? counts.get(ow) + 1 : 1);
            if (ow.equals(wanted)) {
                messages.add(message);
                kept.remove(message);
            }
        }
        JsonArray data = new JsonArray();
        if (wanted != null) {
            data = messages;
        } else {
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ow", count.getKey());
                entry.addProperty("count", count.getValue());
                data.add(entry);
            }
        }
        JsonArray reply = new JsonArray();
        reply.add(Codec.randomHex(16));
        reply.add(type);
        reply.add(userId);
        reply.add(data);
        return reply;
    }

    /** A user id, or the members of a group (G...), organisation (O...) or department (D...). */
    private Set<String> receivers(String room) {
        Set<String> users = new LinkedHashSet<>();
        List<JsonObject> members = new ArrayList<>();
        String field = null;
        if (room.startsWith("G")) {
            members = store.family("ehome.osys.group.member");
            field = "groupId";
            JsonObject group = null;
            for (JsonObject record : store.family("ehome.osys.group")) {
                if (room.equals(Store.text(record, "groupId"))) {
                    group = record;
                }
            }
            if (group != null && Store.text(group, "creatorId") != null) {
                users.add(Store.text(group, "creatorId"));
            }
        } else if (room.startsWith("O")) {
            members = store.family("ehome.org.member");
            field = "orgId";
        } else if (room.startsWith("D")) {
            members = store.family("ehome.org.member");
            field = "deptId";
        } else {
            users.add(room);
        }
        for (JsonObject member : members) {
            if (room.equals(Store.text(member, field)) && Store.text(member, "userId") != null) {
                users.add(Store.text(member, "userId"));
            }
        }
        return users;
    }

    private static String[] headerParts(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("ehome-head-params");
        return header == null ? new String[0] : header.split(";");
    }
}
