/*
 * Stand-in for the app's backend (its database): the catalogue, users and settings come from
 * stubs/server-data.json; tokens, favourites, resume positions, reports and avatars are kept in
 * memory while the server runs. No route makes a user premium and the data file holds none: only a
 * test's own call to setPremium does.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendStore {

    private final SecureRandom random = new SecureRandom();
    final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    final List<JsonObject> resumes = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();

    /** Parses the data file's text, with every "{base}" replaced by the server's base URL. */
    public BackendStore(String json, String baseUrl) {
        data = JsonParser.parseString(json.replace("{base}", baseUrl)).getAsJsonObject();
    }

    public JsonArray list(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    // ── users and tokens ──

    public synchronized JsonObject userByEmail(String email) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    /** Returns a fresh token when the password matches the stored one, else null. */
    public synchronized String login(String email, String password) {
        JsonObject u = userByEmail(email);
        if (u == null || password == null || !password.equals(str(u, "password"))) return null;
        return issueToken(u);
    }

    public synchronized String issueToken(JsonObject user) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, user);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Creates a free user; null when the email is taken. */
    public synchronized JsonObject register(String name, String email, String password) {
        if (userByEmail(email) != null) return null;
        int id = 0;
        for (JsonElement e : list("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("id", id + 1);
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("premium", 0);
        u.add("avatar", null);
        u.add("expired_in", null);
        u.add("payment_method", null);
        u.add("email_verified_at", null);
        data.getAsJsonArray("users").add(u);
        return u;
    }

    /** The only way to change a user's premium flag: a test's own call. */
    public synchronized void setPremium(String email, int premium) {
        userByEmail(email).addProperty("premium", premium);
    }

    public synchronized String newResetToken(String email) {
        String t = Integer.toString(100000 + random.nextInt(900000));
        resetTokens.put(email.toLowerCase(), t);
        return t;
    }

    public synchronized boolean useResetToken(String email, String token) {
        return token != null && token.equals(resetTokens.remove(email.toLowerCase()));
    }

    // ── favourites: one set of "kind:id" per user ──

    public synchronized boolean isFavourite(JsonObject user, String kind, String id) {
        return favs(user).contains(kind + ":" + id);
    }

    public synchronized void setFavourite(JsonObject user, String kind, String id, boolean on) {
        if (on) favs(user).add(kind + ":" + id);
        else favs(user).remove(kind + ":" + id);
    }

    public synchronized List<String> favourites(JsonObject user, String kind) {
        List<String> ids = new ArrayList<>();
        for (String f : favs(user)) if (f.startsWith(kind + ":")) ids.add(f.substring(kind.length() + 1));
        return ids;
    }

    private Set<String> favs(JsonObject user) {
        return favourites.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>());
    }

    // ── resume positions, reports ──

    public synchronized JsonObject saveResume(JsonObject user, JsonObject resume) {
        resumes.removeIf(r -> str(r, "user_id").equals(str(user, "id")) && str(r, "tmdb").equals(str(resume, "tmdb")));
        resume.addProperty("id", resumes.size() + 1);
        resume.add("user_id", user.get("id"));
        resumes.add(resume);
        return resume;
    }

    public synchronized JsonObject resume(JsonObject user, String tmdb) {
        for (JsonObject r : resumes) {
            if (str(r, "user_id").equals(str(user, "id")) && str(r, "tmdb").equals(tmdb)) return r;
        }
        return new JsonObject();
    }

    public synchronized JsonObject addReport(JsonObject report) {
        report.addProperty("id", reports.size() + 1);
        reports.add(report);
        return report;
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
