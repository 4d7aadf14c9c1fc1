// Stand-in of the house API server: the in-memory store, loaded from stubs/server/seed.json.
package house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables of JSON rows (one JsonObject per row, keys as the app's beans name them, plus a few
 * server-side keys), single objects (about-us text), the SMS codes sent and the uploaded files.
 * Every access goes through the store's lock, so handlers and tests may read and write it from any
 * thread.
 */
public final class Store {

    /** One stored file: its bytes and content type. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> singles = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Random random = new Random();
    private int fileCounter;

    /**
     * Loads the seed: each top-level array becomes a table, every other value a single. The text
     * "{base}" in the seed is replaced by the server's base URL, so seed pictures are served by the
     * server itself.
     */
    Store(String seedJson, String baseUrl) {
        JsonObject seed = new JsonParser().parse(seedJson.replace("{base}", baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            } else {
                singles.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The live rows of a table (created empty when missing). Hold the store's lock while iterating. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A copy of a table's rows, safe to iterate without the lock. */
    public synchronized List<JsonObject> rows(String name) {
        return new ArrayList<>(table(name));
    }

    public synchronized JsonElement single(String name) {
        return singles.get(name);
    }

    /** First row whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) return row;
        }
        return null;
    }

    /** Rows whose field equals value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    /** Adds a row, giving it the next numeric id when it has none. Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || str(row, "id").isEmpty()) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** One more than the largest numeric id in the table. */
    public synchronized String nextId(String table) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /* ---------------- SMS codes ---------------- */

    /** Makes a new six-digit code for the mobile (replacing the last one) and returns it. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to the mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True (and the code used up) when code is the last one sent to the mobile. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /* ---------------- files ---------------- */

    /** Keeps the bytes under a new unique name built from the original name; returns that name. */
    public synchronized String saveFile(String originalName, byte[] bytes, String contentType) {
        String ext = "";
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            if (dot >= 0 && originalName.length() - dot <= 6) ext = originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = "up" + (++fileCounter) + "-" + System.currentTimeMillis() + ext;
        files.put(name, new StoredFile(bytes, contentType));
        return name;
    }

    public synchronized void putFile(String name, byte[] bytes, String contentType) {
        files.put(name, new StoredFile(bytes, contentType));
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /* ---------------- JSON helpers ---------------- */

    /** A field as text: "" when missing or null; numbers and booleans as their text. */
    public static String str(JsonObject row, String field) {
        if (row == null) return "";
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    public static JsonArray array(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            row.add(field, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    public static boolean arrayContains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    public static void arrayRemove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement e = array.get(i);
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) array.remove(i);
        }
    }

    public static JsonPrimitive text(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }

    /** "yyyy-MM-dd HH:mm:ss" now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd" now. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
