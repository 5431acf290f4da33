// Stand-in for the app's servers (test use only): OAUTH, CPF, WFLOW, the file/image host, the IM
// router and send endpoints and the meeting web pages, all on 127.0.0.1 (switchService 5 = local).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** Start with {@code StandInServer.start()} (idempotent) or {@code java stubs.server.StandInServer}. */
public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int OAUTH = 9200;
    public static final int CPF = 9000;
    public static final int WFLOW = 9100;
    public static final int FILE = 8001;
    public static final int ROUTER = 6666;
    public static final int SEND = 5000;
    public static final int WEB = 8080;

    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static ExecutorService executor;
    private static Store store;
    private static Api api;
    private static Chat chat;
    /* The test hooks' state lives in the system properties, shared by every copy of this class (see RUNNING). */
    private static final Map<String, CountDownLatch> HELD = shared("stubs.server.held");
    private static final Map<String, AtomicInteger> ANSWERED = shared("stubs.server.answered");

    private StandInServer() {
    }

    /**
     * The serving instance's stop action, kept in the system properties while it serves.
     * Robolectric loads test classes once per sandbox, so a second copy of this class may run in
     * the same JVM: it then uses, and stops, the servers already listening.
     */
    private static final String RUNNING = "stubs.server.running";

    public static synchronized void start() {
        if (!SERVERS.isEmpty() || System.getProperties().get(RUNNING) != null) {
            return;
        }
        try {
            store = new Store(Store.readSeed());
            api = new Api(store);
            chat = new Chat(store);
            executor = Executors.newCachedThreadPool();
            HttpHandler json = StandInServer::handleApi;
            for (int port : new int[]{OAUTH, CPF, WFLOW}) {
                listen(port).createContext("/", json);
            }
            HttpServer files = listen(FILE);
            files.createContext("/", StandInServer::handleFiles);
            listen(ROUTER).createContext("/", exchange -> {
                if (exchange.getRequestURI().getPath().startsWith("/session")) {
                    chat.session(exchange);
                } else {
                    chat.route(exchange);
                }
            });
            listen(SEND).createContext("/", exchange -> chat.send(exchange));
            listen(WEB).createContext("/", StandInServer::handleWeb);
            for (HttpServer server : SERVERS) {
                server.start();
            }
            System.getProperties().put(RUNNING, (Runnable) StandInServer::stop);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in servers could not start", e);
        }
    }

    public static synchronized void stop() {
        Object running = System.getProperties().get(RUNNING);
        if (SERVERS.isEmpty() && running != null) {
            ((Runnable) running).run();
            return;
        }
        if (!SERVERS.isEmpty()) {
            System.getProperties().remove(RUNNING);
        }
        if (chat != null) {
            chat.stop();
        }
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in servers on " + HOST + ": oauth " + OAUTH + ", cpf " + CPF + ", wflow " + WFLOW
                + ", file " + FILE + ", im router " + ROUTER + ", im send " + SEND + ", web " + WEB);
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    /** For tests: another user's chat message (type "00" text, "01" picture, "02" voice, "03" file) sent to the room. */
    public static void say(String fromId, String room, String type, String content) {
        chat.say(fromId, room, type, content);
    }

    /** For tests: a file the user uploaded for a chat; returns the file message's content {fileId, fileName, fileSize}. */
    public static String imFile(String ownerId, String name, byte[] bytes) {
        Store.StoredFile file = new Store.StoredFile();
        file.id = store.newId("F");
        file.name = name;
        file.bytes = bytes;
        file.ownerId = ownerId;
        file.time = System.currentTimeMillis();
        synchronized (store) {
            store.files.put(file.id, file);
        }
        JsonObject content = new JsonObject();
        content.addProperty("fileId", file.id);
        content.addProperty("fileName", name);
        content.addProperty("fileSize", String.valueOf(bytes.length));
        return content.toString();
    }

    /** For tests: a call made by another user of the seed (a new session of theirs); returns the reply. */
    public static String call(String userId, String method, String request) throws Exception {
        JsonElement reply = api.call(method, Codec.json(request).getAsJsonObject(), store.issue(userId, null));
        return reply == null ? null : reply.toString();
    }

    /** For tests: replies to the method wait, as on a slow line, until release(method) (10 s at most). */
    public static void hold(String method) {
        HELD.put(method, new CountDownLatch(1));
    }

    public static void release(String method) {
        CountDownLatch held = HELD.remove(method);
        if (held != null) {
            held.countDown();
        }
    }

    /** For tests: how many replies to the method have been sent. */
    public static int answered(String method) {
        AtomicInteger count = ANSWERED.get(method);
        return count == null ? 0 : count.get();
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> shared(String key) {
        return (Map<String, V>) System.getProperties().computeIfAbsent(key, k -> new ConcurrentHashMap<String, V>());
    }

    static String fileBase() {
        return "http://" + HOST + ":" + FILE;
    }

    private static HttpServer listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        server.setExecutor(executor);
        SERVERS.add(server);
        return server;
    }

    /* ---- JSON calls: POST / with the signed header and the encoded request ---- */

    private static void handleApi(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(exchange.getRequestURI().getPath())) {
            reply(exchange, 404, "");
            return;
        }
        byte[] body = readAll(exchange);
        Codec.Header header = Codec.parseHeader(exchange.getRequestHeaders().getFirst("ehome-head-params"));
        if (header.method == null || header.timestamp == null) {
            replyError(exchange, "400", "请求头无效");
            return;
        }
        Store.Session session = session(header);
        boolean open = header.method.equals("ehome.ac.login.get") || header.method.equals("ehome.token.refresh.update")
                || header.method.startsWith("ehome.app.version.");
        if (session == null && !open) {
            replyError(exchange, "403", "未登录或令牌已失效");
            return;
        }
        String json = Codec.decodeBody(body, session == null ? null : session.accessToken);
        JsonElement request = json == null ? null : Codec.json(json);
        if (request == null || !request.isJsonObject()) {
            replyError(exchange, "400", "请求无法解析");
            return;
        }
        if (session != null && !Codec.sign(new String[]{header.method, header.timestamp, json}, session.accessToken)
                .equals(header.sign)) {
            replyError(exchange, "401", "签名错误");
            return;
        }
        CountDownLatch held = HELD.get(header.method);
        if (held != null) {
            try {
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            JsonElement result = api.call(header.method, request.getAsJsonObject(), session);
            String text = result == null || result.isJsonNull() ? "{}" : result.toString();
            if (header.secure && session != null && result != null) {
                text = Codec.secureReply(text, session.accessToken);
            }
            reply(exchange, 200, Codec.encodeReply(text));
            ANSWERED.computeIfAbsent(header.method, method -> new AtomicInteger()).incrementAndGet();
        } catch (Api.Failure failure) {
            replyError(exchange, failure.code, failure.getMessage());
        }
    }

    /** The session of the header's ak; its userId, when given, must be the session's. */
    private static Store.Session session(Codec.Header header) {
        if (header.ak == null || header.ak.isEmpty()) {
            return null;
        }
        Store.Session session = store.sessionByToken(header.ak);
        if (session == null || !header.ak.equals(session.accessTokenKey)
                || (header.userId != null && !header.userId.isEmpty() && !header.userId.equals(session.userId))) {
            return null;
        }
        return session;
    }

    private static void replyError(HttpExchange exchange, String code, String msg) throws IOException {
        reply(exchange, 200, Codec.encodeReply("ERR_" + Api.error(code, msg)));
    }

    /* ---- files: im/file, file/upload, file/download, img ---- */

    private static void handleFiles(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("POST".equals(method) && "/".equals(path)) {
            handleApi(exchange);
        } else if ("POST".equals(method) && (path.equals("/im/file") || path.startsWith("/file/upload"))) {
            upload(exchange, path.equals("/im/file"));
        } else if ("GET".equals(method) && path.startsWith("/im/file/")) {
            download(exchange, path.substring("/im/file/".length()));
        } else if ("GET".equals(method) && path.startsWith("/file/download/")) {
            String fileId = query(exchange).get("fileId");
            download(exchange, fileId != null ? fileId : path.substring(path.lastIndexOf('/') + 1));
        } else if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith("/meta")) {
            imageInfo(exchange, path.substring("/img/".length(), path.length() - "/meta".length()));
        } else if ("GET".equals(method) && path.startsWith("/img/")) {
            download(exchange, path.substring("/img/".length()));
        } else {
            reply(exchange, 404, "");
        }
    }

    /** multipart/form-data: an unnamed part with the request JSON and the part "file". */
    private static void upload(HttpExchange exchange, boolean im) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            replyError(exchange, "400", "需要 multipart/form-data");
            return;
        }
        parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), parts, fileNames);
        byte[] data = parts.get("file");
        if (data == null) {
            replyError(exchange, "400", "缺少文件");
            return;
        }
        JsonElement request = parts.containsKey("") ? Codec.json(new String(parts.get(""), StandardCharsets.UTF_8)) : null;
        JsonObject req = request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        String hash = Store.text(req, "fileHash");
        if (hash != null && !hash.isEmpty() && !hash.equalsIgnoreCase(Codec.md5Hex(data))) {
            replyError(exchange, "409", "文件校验失败");
            return;
        }
        Store.StoredFile file = new Store.StoredFile();
        file.id = store.newId("F");
        file.bytes = data;
        file.time = System.currentTimeMillis();
        String name = Store.text(req, "fileName");
        if (name == null || name.isEmpty()) {
            name = fileNames.get("file");
        }
        if (name == null || name.isEmpty()) {
            name = query(exchange).get("fileName");
        }
        file.name = name;
        Store.Session session = session(Codec.parseHeader(exchange.getRequestHeaders().getFirst("ehome-head-params")));
        file.ownerId = session == null ? null : session.userId;
        synchronized (store) {
            store.files.put(file.id, file);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("fileId", file.id);
        reply.addProperty("fileName", file.name);
        reply.addProperty("fileSize", String.valueOf(data.length));
        reply.addProperty("fileHash", Codec.md5Hex(data));
        reply.addProperty("filePath", fileBase() + "/im/file/" + file.id);
        reply.addProperty("url", fileBase() + "/im/file/" + file.id);
        if (im) {
            JsonArray receivers = new JsonArray();
            JsonElement list = req.get("receivers");
            if (list != null && list.isJsonArray()) {
                for (JsonElement receiver : list.getAsJsonArray()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("receiver", receiver.getAsString());
                    entry.addProperty("fileId", file.id);
                    entry.addProperty("fileName", file.name);
                    entry.addProperty("fileSize", String.valueOf(data.length));
                    receivers.add(entry);
                }
            }
            reply.add("receiversMsg", receivers);
        }
        reply(exchange, 200, Codec.encodeReply(reply.toString()));
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> fileNames) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0 || headerStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.put(name == null ? "" : name, content);
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                fileNames.put(name == null ? "" : name, fileName);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void download(HttpExchange exchange, String fileId) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(fileId);
        }
        if (file == null) {
            reply(exchange, 404, "");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(file.bytes);
        out.close();
    }

    private static void imageInfo(HttpExchange exchange, String fileId) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(fileId);
        }
        if (file == null) {
            reply(exchange, 404, "");
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("imageId", file.id);
        info.addProperty("name", file.name);
        info.addProperty("size", String.valueOf(file.bytes.length));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes));
        if (image != null) {
            info.addProperty("width", image.getWidth());
            info.addProperty("height", image.getHeight());
        }
        reply(exchange, 200, Codec.encodeReply(info.toString()));
    }

    /* ---- web host: meeting export and sign code pages ---- */

    private static void handleWeb(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        if (path.equals("/form")) {
            // An approval's form as its starter filled it (formInfoUrl of ehome.workflow.procins).
            for (JsonObject procins : store.family("ehome.workflow.procins")) {
                if (String.valueOf(query.get("id")).equals(Store.text(procins, "processInstanceId"))) {
                    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    reply(exchange, 200, "<html><head><meta charset=\"utf-8\"></head><body><h3>" + escape(Store.text(procins, "name"))
                            + "</h3><p>" + escape(Store.text(procins, "startUserName")) + " " + escape(Store.text(procins, "startTime"))
                            + "</p><p>" + escape(Store.text(procins, "content")) + "</p></body></html>");
                    return;
                }
            }
            reply(exchange, 404, "approval not found");
            return;
        }
        String meetingId = query.get("meetingId");
        JsonObject meeting = null;
        for (JsonObject record : store.family("ehome.osys.meeting")) {
            if (meetingId != null && meetingId.equals(Store.text(record, "meetingId"))) {
                meeting = record;
            }
        }
        if (meeting == null) {
            reply(exchange, 404, "meeting not found");
            return;
        }
        if (path.endsWith("meeting!downloadExcel.action")) {
            if (!String.valueOf(query.get("userId")).equals(Store.text(meeting, "creatorId"))) {
                reply(exchange, 403, "only the organizer exports");
                return;
            }
            StringBuilder csv = new StringBuilder("userId,userName,phone,signIn,signInTime,signOut,signOutTime\r\n");
            for (JsonObject member : store.family("ehome.osys.meeting.member")) {
                if (meetingId.equals(Store.text(member, "meetingId"))) {
                    JsonObject user = store.publicUser(Store.text(member, "userId"));
                    csv.append(cell(Store.text(member, "userId"))).append(',')
                            .append(cell(Store.text(user, "userName"))).append(',')
                            .append(cell(Store.text(user, "phone"))).append(',')
                            .append(cell(Store.text(member, "signIn"))).append(',')
                            .append(cell(Store.text(member, "signInTime"))).append(',')
                            .append(cell(Store.text(member, "signOut"))).append(',')
                            .append(cell(Store.text(member, "signOutTime"))).append("\r\n");
                }
            }
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=meeting-" + meetingId + ".csv");
            exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
            byte[] data = csv.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, data.length);
            exchange.getResponseBody().write(data);
            exchange.close();
        } else if (path.endsWith("meeting!toShowQcode.action")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(Store.text(meeting, "theme")) + "</title></head><body>"
                    + "<h1>" + escape(Store.text(meeting, "theme")) + "</h1>"
                    + "<p>签到码 / sign-in code:</p><pre>meeting;" + escape(meetingId) + ";0</pre>"
                    + "<p>签退码 / sign-out code:</p><pre>meeting;" + escape(meetingId) + ";1</pre></body></html>";
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            reply(exchange, 200, html);
        } else {
            reply(exchange, 404, "");
        }
    }

    private static String cell(String value) {
        String text = value == null ? "" : value;
        return text.contains(",") || text.contains("\"") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /* ---- plumbing ---- */

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return values;
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (exchange.getResponseHeaders().getFirst("Content-Type") == null) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
        }
        exchange.close();
    }
}
