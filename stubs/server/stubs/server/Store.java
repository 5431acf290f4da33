// Stand-in for the app's servers (test use only): the in-memory record store, filled from seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records per method family ("ehome.workflow.job" for ehome.workflow.job.add/.get/.list.get...),
 * the seeded users with their passwords, the issued tokens and the uploaded files.
 */
final class Store {

    /** Families that the calls name in two ways: the osys/org views share one set of records. */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        ALIAS.put("ehome.osys.org", "ehome.org");
        ALIAS.put("ehome.osys.dept", "ehome.org.dept");
        ALIAS.put("ehome.osys.member", "ehome.org.member");
        ALIAS.put("ehome.osys.member.base", "ehome.org.member");
        ALIAS.put("ehome.osys.member.base.contact", "ehome.org.member");
        ALIAS.put("ehome.osys.attention.enterprise.num", "ehome.osys.attention.enterprise");
        ALIAS.put("ehome.osys.enterprise.num", "ehome.org.enterprise.num");
        // The appeals a leader receives are the explanations the members filed.
        ALIAS.put("ehome.osys.attendance.explain", "ehome.org.attendance.explain");
        ALIAS.put("ehome.osys.org.project", "ehome.org.project");
        // Plans and reports are written per item and read back as the week's/month's work items.
        for (String period : new String[]{"week", "month"}) {
            ALIAS.put("ehome.osys.schedule." + period + ".plan", "ehome.osys.schedule." + period + ".work");
            ALIAS.put("ehome.osys.schedule." + period + ".report", "ehome.osys.schedule." + period + ".work");
        }
    }

    static final class Session {
        String userId;
        String accessToken;
        String accessTokenKey;
        String refreshToken;
        long expiresIn = 7200;
    }

    static final class StoredFile {
        String id;
        String name;
        byte[] bytes;
        String ownerId;
        long time;
    }

    private final Map<String, List<JsonObject>> families = new HashMap<>();
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);
    /** Told of each record the calls add (Chat pushes it to the users concerned). */
    java.util.function.BiConsumer<String, JsonObject> added = (family, record) -> { };

    Store(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
        JsonObject records = seed.getAsJsonObject("records");
        for (Map.Entry<String, JsonElement> family : records.entrySet()) {
            List<JsonObject> list = family(family.getKey());
            for (JsonElement record : family.getValue().getAsJsonArray()) {
                list.add(withDates(record.getAsJsonObject()));
            }
        }
    }

    /** A seed value "@today" or "@today-N" (or +N) is the date of the start, N days before (after), and a time may follow: dated records stay recent. */
    private static JsonObject withDates(JsonObject record) {
        for (String name : new ArrayList<>(record.keySet())) {
            String value = text(record, name);
            if (value != null && value.startsWith("@today")) {
                String time = value.contains(" ") ? value.substring(value.indexOf(' ')) : "";
                value = value.substring(0, value.length() - time.length());
                int days = value.length() > 6 ? Integer.parseInt(value.substring(6)) : 0;
                record.addProperty(name, java.time.LocalDate.now().plusDays(days) + time);
            }
        }
        return record;
    }

    /** Reads seed.json: -Dstubs.server.seed, else the file in the source tree, else the class path. */
    static JsonObject readSeed() throws Exception {
        String path = System.getProperty("stubs.server.seed", "stubs/server/stubs/server/seed.json");
        File file = new File(path);
        if (file.isFile()) {
            return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found at " + file.getAbsolutePath());
        }
        try {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    static String canonical(String family) {
        String alias = ALIAS.get(family);
        return alias == null ? family : alias;
    }

    synchronized List<JsonObject> family(String family) {
        String name = canonical(family);
        List<JsonObject> list = families.get(name);
        if (list == null) {
            list = new ArrayList<>();
            families.put(name, list);
        }
        return list;
    }

    synchronized boolean hasFamily(String family) {
        List<JsonObject> list = families.get(canonical(family));
        return list != null && !list.isEmpty();
    }

    String newId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    JsonObject user(String userId) {
        for (JsonObject user : users) {
            if (userId != null && userId.equals(text(user, "userId"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByLogin(String loginName) {
        for (JsonObject user : users) {
            if (loginName != null && (loginName.equals(text(user, "loginName")) || loginName.equals(text(user, "phone")))) {
                return user;
            }
        }
        return null;
    }

    /** The user as others see it: the seed entry without its password. */
    JsonObject publicUser(String userId) {
        JsonObject user = user(userId);
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        return copy;
    }

    synchronized Session sessionByToken(String token) {
        for (Session session : sessions.values()) {
            if (token.equals(session.accessToken) || token.equals(session.accessTokenKey)) {
                return session;
            }
        }
        return null;
    }

    synchronized Session sessionByRefresh(String refreshToken) {
        for (Session session : sessions.values()) {
            if (refreshToken != null && refreshToken.equals(session.refreshToken)) {
                return session;
            }
        }
        return null;
    }

    /** Issues fresh tokens for the user; the refresh token, if given, is spent. */
    synchronized Session issue(String userId, String spentRefreshToken) {
        if (spentRefreshToken != null) {
            sessions.remove(spentRefreshToken);
        }
        Session session = new Session();
        session.userId = userId;
        // 32 characters: the access token is also the AES key of SEC_ replies.
        session.accessToken = Codec.randomHex(16);
        session.accessTokenKey = Codec.randomHex(16);
        session.refreshToken = Codec.randomHex(16);
        sessions.put(session.refreshToken, session);
        return session;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }
}
