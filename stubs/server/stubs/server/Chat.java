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
    private volatile boolean running = true;

    Chat(Store store) {
        this.store = store;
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
            try {
                out.close();
            } catch (IOException ignored) {
                // already gone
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
        String msgId = Codec.randomHex(8);
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        char kind = type.isEmpty() ? ' ' : type.charAt(0);
        if (room != null && (kind == '0' || kind == '1' || kind == 'E' || kind == 'S')) {
            JsonArray message = new JsonArray();
            message.add(msgId);
            message.add(fromId);
            message.add(room);
            message.add(type);
            message.add(time);
            message.add(content.getBytes(StandardCharsets.UTF_8).length);
            message.add(content);
            String line = "200:" + message.toString();
            synchronized (this) {
                Set<String> receivers = receivers(room);
                receivers.remove(sender.userId);
                for (Terminal terminal : terminals.values()) {
                    if (receivers.contains(terminal.userId)) {
                        terminal.lines.add(line);
                    }
                }
            }
        }
        StandInServer.reply(exchange, 200, "200:" + msgId + ";" + time + "\n");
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
