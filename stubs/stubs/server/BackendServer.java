/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers every route of app.network.ApiService (and the favourites list the screens ask for) from
 * stubs/server-data.json, plus the subtitle-search and movie-database routes the app also calls,
 * and the placeholder media files in stubs/media/. Subscriptions stay unpaid: no route makes a user
 * premium. Start: {@link #start(int)}, or {@link #main(String[])} on port 8787 (args[0] or
 * -Dbackend.port=N picks another); -Dstubs.dir=PATH points at the stubs/ folder when not run from
 * the project folder.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers on the loopback address from a BackendStore loaded from server-data.json. The
 * constructor registers every route through on(), which turns each {name} segment into a regex
 * group matching one path segment, and mounts dispatch under /api/. dispatch tries routes in the
 * order they were registered, decodes the path groups, reads url-encoded forms and a Bearer token,
 * and gives 401 to a route that needs a user when none is found. Handlers report failures by
 * throwing HttpError, whose status and text become a {"message": ...} reply.
 */
public class BackendServer {

    public static final String BASE_PATH = "/api/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] KINDS = {"movies", "series", "animes"};

    private final HttpServer http;
    private final String baseUrl;
    private final Path dir;
    public final BackendStore store;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private int installs;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        Map<String, String> form = new HashMap<>();
        byte[] body;
        String contentType;
        String token;
        JsonObject user;

        Req(HttpExchange ex) {
            query = parseForm(ex.getRequestURI().getRawQuery());
        }

        String p(String k) {
            return path.get(k);
        }

        String f(String k) {
            return form.get(k);
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private BackendServer(int port, Path dir) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
        String json = new String(Files.readAllBytes(dir.resolve("server-data.json")), StandardCharsets.UTF_8);
        store = new BackendStore(json, baseUrl);
        routes();
        http.createContext(BASE_PATH, this::dispatch);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port), reading the stubs/ folder. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Paths.get(System.getProperty("stubs.dir", "stubs")));
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8787");
        BackendServer server = start(Integer.parseInt(port));
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    // ── routes ──

    private void routes() {
        // auth and account
        on("POST", "login", false, r -> {
            String token = store.login(r.f("username"), r.f("password"));
            if (token == null) throw new HttpError(401, "These credentials do not match our records.");
            return auth(token);
        });
        on("POST", "register", false, r -> {
            if (blank(r.f("name")) || blank(r.f("email")) || blank(r.f("password"))) {
                throw new HttpError(422, "The name, email and password fields are required.");
            }
            JsonObject u = store.register(r.f("name"), r.f("email"), r.f("password"));
            if (u == null) throw new HttpError(422, "The email has already been taken.");
            return auth(store.issueToken(u));
        });
        Handler social = r -> {
            throw new HttpError(401, "Social sign-in is not available on this server.");
        };
        on("POST", "social/loginGoogle", false, social);
        on("POST", "social/loginFacebook", false, social);
        on("GET", "user/logout", true, r -> {
            store.logout(r.token);
            return publicUser(r.user);
        });
        on("GET", "user", true, r -> publicUser(r.user));
        on("POST", "password/email", false, r -> {
            if (store.userByEmail(r.f("email")) == null) throw new HttpError(422, "We can't find a user with that email address.");
            // No mail is sent, although the reply says one was: the reset token is only printed to
            // standard output, so it has to be read from there before calling password/reset.
            System.out.println("mail to " + r.f("email") + ": password reset token " + store.newResetToken(r.f("email")));
            return message("We have emailed your password reset link.");
        });
        on("POST", "password/reset", false, r -> {
            JsonObject u = store.userByEmail(r.f("email"));
            if (u == null || blank(r.f("password")) || !r.f("password").equals(r.f("password_confirmation"))
                    || !store.useResetToken(r.f("email"), r.f("token"))) {
                throw new HttpError(422, "This password reset token is invalid.");
            }
            u.addProperty("password", r.f("password"));
            return message("Your password has been reset.");
        });
        on("POST", "passwordcheck", false, r -> status(store.data.get("app_password").getAsString().equals(r.f("app_password")) ? 1 : 0));
        on("GET", "account/isSubscribed", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", activePremium(r.user) ? 1 : 0);
            return o;
        });
        on("GET", "subscription/checkexpiration", true, r -> {
            JsonObject o = new JsonObject();
            boolean premium = BackendStore.str(r.user, "premium").equals("1");
            o.addProperty("status", !premium ? "inactive" : activePremium(r.user) ? "active" : "expired");
            return o;
        });
        on("POST", "user/avatar", true, r -> {
            String name = "avatar-" + BackendStore.str(r.user, "id") + "-" + Integer.toHexString(random.nextInt()) + ".png";
            store.avatars.put(name, filePart(r.body, r.contentType));
            r.user.addProperty("avatar", name);
            return publicUser(r.user);
        });
        on("PUT", "account/update", true, r -> {
            JsonObject other = store.userByEmail(r.f("email"));
            if (other != null && other != r.user) throw new HttpError(422, "The email has already been taken.");
            if (!blank(r.f("name"))) r.user.addProperty("name", r.f("name"));
            if (!blank(r.f("email"))) r.user.addProperty("email", r.f("email"));
            if (!blank(r.f("password"))) r.user.addProperty("password", r.f("password"));
            return publicUser(r.user);
        });
        on("POST", "email/resend", true, r -> {
            // Nothing is sent here either: the verification mail is only a line on standard
            // output, and the user record is returned unchanged.
            System.out.println("mail to " + BackendStore.str(r.user, "email") + ": verify your email address");
            return publicUser(r.user);
        });
        Handler cancel = r -> {
            r.user.addProperty("premium", 0);
            r.user.add("payment_method", null);
            return publicUser(r.user);
        };
        on("GET", "cancelSubscription", true, cancel);
        on("GET", "cancelSubscriptionPaypal", true, cancel);
        Handler unpaid = r -> {
            throw new HttpError(402, "The payment could not be confirmed.");
        };
        on("POST", "addPlanToUser", true, unpaid);
        on("POST", "updatePaypal", true, unpaid);
        on("GET", "plans/plans/{code}", false, r -> home("plans", store.list("plans")));

        // settings, ads, installs
        on("GET", "settings/{code}", false, r -> store.settings());
        on("GET", "installs/store", false, r -> {
            JsonObject o = message("Install stored.");
            o.addProperty("installs", ++installs);
            return o;
        });
        on("GET", "ads", false, r -> store.data.get("ads"));

        // home and details
        on("GET", "media/homecontent/{code}", false, r -> homeContent());
        on("GET", "media/detail/{tmdb}/{code}", false, r -> find("movies", r.p("tmdb")));
        on("GET", "media/relateds/{id}/{code}", false, r -> home("relateds", related("movies", r.p("id"))));
        on("GET", "media/detail/comments/{id}/{code}", false, r ->
                home("comments", filter(store.list("comments"), c -> BackendStore.str(c, "media_id").equals(r.p("id")))));
        on("GET", "media/suggestedcontent/{code}", false, r -> {
            // The suggestions read the type capitalised, as the search does.
            JsonArray items = new JsonArray();
            for (JsonElement e : top(sorted(all(), "vote_average"), 10)) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String type = BackendStore.str(m, "type");
                m.addProperty("type", type.isEmpty() ? type : Character.toUpperCase(type.charAt(0)) + type.substring(1));
                items.add(m);
            }
            return home("suggested", items);
        });
        on("GET", "media/randomMovie/{code}", false, r -> {
            JsonArray movies = store.list("movies");
            return movies.get(random.nextInt(movies.size()));
        });
        on("GET", "search/{id}/{code}", false, r -> {
            String q = r.p("id").toLowerCase();
            JsonArray both = all();
            both.addAll(store.list("streaming"));
            // The search reads the type capitalised: "Movie", "Serie", "Anime", "Streaming".
            JsonArray items = new JsonArray();
            for (JsonElement e : filter(both, m -> BackendStore.str(m, "title").toLowerCase().contains(q)
                    || BackendStore.str(m, "name").toLowerCase().contains(q)
                    || BackendStore.str(m, "original_name").toLowerCase().contains(q))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String type = BackendStore.str(m, "type");
                m.addProperty("type", type.isEmpty() ? type : Character.toUpperCase(type.charAt(0)) + type.substring(1));
                items.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });

        // live streams
        on("GET", "stream/show/{id}/{code}", false, r -> find("streaming", r.p("id")));
        on("GET", "streaming/relateds/{id}/{code}", false, r -> home("relateds", related("streaming", r.p("id"))));
        on("GET", "categories/streaming/show/{id}/{code}", false, r -> page(r, withId(store.list("streaming"), "genres", r.p("id"))));

        // movies, series, animes: sorted pages, details, seasons, episodes
        for (String kind : KINDS) {
            on("GET", kind + "/latestadded/{code}", false, r -> page(r, sorted(store.list(kind), "created_at")));
            on("GET", kind + "/byrating/{code}", false, r -> page(r, sorted(store.list(kind), "vote_average")));
            on("GET", kind + "/byviews/{code}", false, r -> page(r, sorted(store.list(kind), "views")));
            on("GET", kind + "/byyear/{code}", false, r -> page(r, sorted(store.list(kind), "release_date")));
            on("GET", "genres/" + kind + "/show/{id}/{code}", false, r -> page(r, withId(store.list(kind), "genres", r.p("id"))));
            on("GET", "genres/" + kind + "/all/{code}", false, r -> page(r, sorted(store.list(kind), "created_at")));
            if (kind.equals("movies")) continue;
            on("GET", "genres/" + kind + "/showPlayer/{id}/{code}", false, r -> page(r, withId(store.list(kind), "genres", r.p("id"))));
            on("GET", kind + "/season/{seasons_id}/{code}", false, r -> home("episodes", seasonEpisodes(kind, r.p("seasons_id"))));
            on("GET", kind + "/episodeshow/{episode_tmdb}/{code}", false, r -> home("episodes", list(episode(kind, r.p("episode_tmdb")))));
            on("GET", kind + "/substitle/{episode_imdb}/{code}", false, r -> episode(kind, r.p("episode_imdb")));
            on("GET", kind + "/episode/{episode_imdb}/{code}", false, r -> episode(kind, r.p("episode_imdb")));
            on("GET", kind + "/showEpisodeNotif/{id}/{code}", false, r -> home("latest_episodes", filter(latestEpisodes(kind, kind.equals("animes") ? "anime" : "serie"),
                    e -> BackendStore.str(e, "id").equals(r.p("id")))));
        }
        on("GET", "series/show/{tmdb}/{code}", false, r -> find("series", r.p("tmdb")));
        on("GET", "animes/show/{id}/{code}", false, r -> find("animes", r.p("id")));
        on("GET", "animes/seasons/{seasons_id}/{code}", false, r -> {
            JsonObject season = season("animes", r.p("seasons_id")).deepCopy();
            season.add("episodes", page(r, season.getAsJsonArray("episodes")).get("data"));
            return season;
        });
        on("POST", "movies/sendResume/{code}", true, r -> {
            JsonObject resume = new JsonObject();
            resume.addProperty("profile_id", intOf(r.f("user_resume_id")));
            resume.addProperty("tmdb", r.f("tmdb"));
            resume.addProperty("resumeWindow", intOf(r.f("resumeWindow")));
            resume.addProperty("resumePosition", intOf(r.f("resumePosition")));
            resume.addProperty("movieDuration", intOf(r.f("movieDuration")));
            resume.addProperty("deviceId", r.f("deviceId"));
            return store.saveResume(r.user, resume);
        });
        on("GET", "movies/resume/show/{id}/{code}", true, r -> store.resume(r.user, r.p("id")));

        // genres, networks, cast, upcoming
        on("GET", "genres/list/{code}", false, r -> named("genres", store.list("genres")));
        on("GET", "categories/list/{code}", false, r -> named("genres", store.list("categories")));
        on("GET", "networks/lists/{code}", false, r -> named("networks", store.list("networks")));
        on("GET", "networks/media/show/{id}/{code}", false, r -> page(r, withId(all(), "networks", r.p("id"))));
        on("GET", "cast/detail/{id}/{code}", false, r -> find("casts", r.p("id")));
        on("GET", "filmographie/detail/{id}/{code}", false, r -> page(r, withId(all(), "casts", r.p("id"))));
        on("GET", "upcoming/latest/{code}", false, r -> home("upcoming", store.list("upcoming")));
        on("GET", "upcoming/show/{id}/{code}", false, r -> find("upcoming", r.p("id")));

        // favourites per user: check, add, remove, and the list the favourites screens load
        String[][] favKinds = {{"movie", "movies"}, {"serie", "series"}, {"anime", "animes"}, {"streaming", "streaming"}};
        for (String[] k : favKinds) {
            on("GET", k[0] + "/isMovieFavorite/{movieid}", true, r -> status(store.isFavourite(r.user, k[1], r.p("movieid")) ? 1 : 0));
            on("POST", k[0] + "/addtofav/{movieid}", true, r -> {
                find(k[1], r.p("movieid"));
                store.setFavourite(r.user, k[1], r.p("movieid"), true);
                return status(1);
            });
            on("DELETE", k[0] + "/removefromfav/{movieid}", true, r -> {
                store.setFavourite(r.user, k[1], r.p("movieid"), false);
                return status(0);
            });
            on("GET", "user/favorites/" + k[1], true, r -> named("data", favourites(r.user, k[1])));
        }

        on("POST", "report/{code}", true, r -> {
            JsonObject report = new JsonObject();
            report.addProperty("title", r.f("title"));
            report.addProperty("message", r.f("message"));
            report.addProperty("code", r.p("code"));
            report.add("user_id", r.user.get("id"));
            report.addProperty("created_at", LocalDateTime.now().withNano(0).toString());
            return store.addReport(report);
        });

        // subtitle-search API (same server)
        on("GET", "search/imdbid-{imdb}", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(store.list("movies"), m -> sameImdb(m, r.p("imdb")))) {
                addSubtitleDetails(out, e.getAsJsonObject(), BackendStore.str(e.getAsJsonObject(), "title"));
            }
            return out;
        });
        on("GET", "search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}", false, r -> {
            JsonArray out = new JsonArray();
            for (String kind : new String[]{"series", "animes"}) {
                for (JsonElement show : filter(store.list(kind), m -> sameImdb(m, r.p("imdb")))) {
                    for (JsonElement s : show.getAsJsonObject().getAsJsonArray("seasons")) {
                        if (!BackendStore.str(s.getAsJsonObject(), "season_number").equals(r.p("seasonnumber"))) continue;
                        for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                            if (BackendStore.str(ep.getAsJsonObject(), "episode_number").equals(r.p("epnumber"))) {
                                addSubtitleDetails(out, ep.getAsJsonObject(), BackendStore.str(show.getAsJsonObject(), "name"));
                            }
                        }
                    }
                }
            }
            return out;
        });

        // movie-database API (same server): the key travels as api_key
        on("GET", "configuration/languages", false, r -> {
            // apiKey only checks that some non-blank api_key is present, so any value passes,
            // where the public movie-database API answers 401 to a key it does not know. The error
            // body here is the {"message": ...} shape every route uses, not that API's own error
            // fields.
            apiKey(r);
            return store.list("languages");
        });
        on("GET", "person/{id}/external_ids", false, r -> {
            apiKey(r);
            JsonObject cast = find("casts", r.p("id"));
            // Only id, the imdb id and the three social ids are returned, taken from the cast
            // record; the public API's reply carries further external ids that are left out here.
            return externalIds(cast, BackendStore.str(cast, "imdb_id"));
        });
        on("GET", "tv/{id}/external_ids", false, r -> {
            apiKey(r);
            JsonObject show = find("series", r.p("id"));
            return externalIds(show, BackendStore.str(show, "imdb_external_id"));
        });

        // files: placeholder media, uploaded avatars, zipped subtitles, the pre-roll webview page
        on("GET", "files/{name}", false, r -> new Raw(contentType(r.p("name")), media(r.p("name"))));
        on("GET", "avatars/image/{name}", false, r -> {
            byte[] b = store.avatars.get(r.p("name"));
            return new Raw("image/png", b != null ? b : media(r.p("name")));
        });
        on("GET", "subtitles/zip/{name}", false, r -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // The zip holds one entry, the placeholder file from stubs/media under the
                // requested name, so a subtitle download only works for names that exist in that
                // folder.
                zip.putNextEntry(new ZipEntry(r.p("name")));
                zip.write(media(r.p("name")));
            }
            return new Raw("application/zip", bytes.toByteArray());
        });
        on("GET", "webview", false, r -> new Raw("text/html; charset=utf-8",
                "<html><body><p>Placeholder page of the backend stand-in.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
    }

    private void on(String method, String path, boolean auth, Handler handler) {
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        List<String> names = new ArrayList<>();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String rel = ex.getRequestURI().getRawPath().substring(BASE_PATH.length());
            if (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
            boolean pathFound = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(rel);
                if (!m.matches()) continue;
                pathFound = true;
                if (!route.method.equals(ex.getRequestMethod())) continue;
                Req r = new Req(ex);
                for (int i = 0; i < route.names.size(); i++) {
                    r.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
                }
                r.body = ex.getRequestBody().readAllBytes();
                r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                    r.form = parseForm(new String(r.body, StandardCharsets.UTF_8));
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
                r.user = store.userByToken(r.token);
                if (route.auth && r.user == null) throw new HttpError(401, "Unauthenticated.");
                send(ex, 200, route.handler.handle(r));
                return;
            }
            throw new HttpError(pathFound ? 405 : 404, pathFound ? "Method not allowed." : "Not found.");
        } catch (HttpError e) {
            send(ex, e.status, message(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, message("Server error: " + e));
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes;
        if (body instanceof Raw) {
            ex.getResponseHeaders().set("Content-Type", ((Raw) body).type);
            bytes = ((Raw) body).bytes;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ── helpers: JSON shapes ──

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject status(int value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", value);
        return o;
    }

    private static JsonObject named(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject home(String key, JsonArray value) {
        return named(key, value);
    }

    private static JsonObject auth(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 31536000);
        o.addProperty("access_token", token);
        return o;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.add("premium_date", u.get("expired_in"));
        return u;
    }

    private static boolean activePremium(JsonObject user) {
        if (!BackendStore.str(user, "premium").equals("1")) return false;
        String expiry = BackendStore.str(user, "expired_in");
        return expiry.isEmpty() || !LocalDate.parse(expiry.substring(0, 10)).isBefore(LocalDate.now());
    }

    private JsonObject homeContent() {
        JsonObject o = new JsonObject();
        JsonArray movies = store.list("movies");
        o.add("featured", filter(all(), m -> BackendStore.str(m, "featured").equals("1")));
        o.add("featured_streaming", filter(store.list("streaming"), m -> BackendStore.str(m, "featured").equals("1")));
        o.add("latest", sorted(movies, "created_at"));
        // New releases are series (the home page gives them the series adapter).
        o.add("recents", sorted(store.list("series"), "created_at"));
        o.add("recommended", filter(sorted(all(), "vote_average"), m -> num(m, "vote_average") >= 7));
        o.add("trending", sorted(all(), "views"));
        o.add("popular", sorted(movies, "views"));
        o.add("popularSeries", sorted(store.list("series"), "views"));
        o.add("top10", top(sorted(all(), "vote_average"), 10));
        o.add("pinned", filter(all(), m -> BackendStore.str(m, "pinned").equals("1")));
        o.add("anime", sorted(store.list("animes"), "created_at"));
        o.add("livetv", store.list("streaming"));
        o.add("popular_casters", sorted(store.list("casts"), "views"));
        o.add("upcoming", store.list("upcoming"));
        o.add("latest_episodes", latestEpisodes("series", "serie"));
        o.add("latest_episodes_animes", latestEpisodes("animes", "anime"));
        JsonArray both = latestEpisodes("series", "serie");
        both.addAll(latestEpisodes("animes", "anime"));
        // This week's shows: the series and animes of the newest episodes, once each.
        JsonArray thisweek = new JsonArray();
        for (JsonElement e : top(sorted(both, "air_date"), 10)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject show = find("anime".equals(BackendStore.str(row, "type")) ? "animes" : "series", BackendStore.str(row, "media_id"));
            if (!thisweek.contains(show)) thisweek.add(show);
        }
        o.add("thisweek", thisweek);
        return o;
    }

    /** One row per episode, newest first: the episode with its show's id, name, art and premium flag. */
    private JsonArray latestEpisodes(String kind, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement s : store.list(kind)) {
            JsonObject show = s.getAsJsonObject();
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("id", ep.get("id"));
                    row.add("media_id", show.get("id"));
                    row.add("name", show.get("name"));
                    row.add("episode_name", ep.get("name"));
                    row.add("episode_number", ep.get("episode_number"));
                    row.add("season_number", season.getAsJsonObject().get("season_number"));
                    row.add("season_id", season.getAsJsonObject().get("id"));
                    row.add("still_path", ep.get("still_path"));
                    row.add("poster_path", show.get("poster_path"));
                    row.add("backdrop_path", show.get("backdrop_path"));
                    row.add("air_date", ep.get("air_date"));
                    row.add("premium", show.get("premium"));
                    row.add("genres", show.get("genres"));
                    row.addProperty("type", type);
                    JsonArray videos = ep.getAsJsonArray("videos");
                    row.add("link", videos.size() > 0 ? videos.get(0).getAsJsonObject().get("link") : null);
                    row.add("videos", videos);
                    out.add(row);
                }
            }
        }
        return sorted(out, "air_date");
    }

    private JsonArray all() {
        JsonArray out = new JsonArray();
        for (String kind : KINDS) out.addAll(store.list(kind));
        return out;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(BackendStore.str(o, "id")) || id.equals(BackendStore.str(o, "tmdb_id"))) return o;
        }
        throw new HttpError(404, "No query results.");
    }

    private JsonArray related(String list, String id) {
        JsonObject item = find(list, id);
        JsonArray out = new JsonArray();
        for (JsonElement g : item.getAsJsonArray("genres")) {
            for (JsonElement m : withId(store.list(list), "genres", BackendStore.str(g.getAsJsonObject(), "id"))) {
                if (m != item && !out.contains(m)) out.add(m);
            }
        }
        return out;
    }

    private JsonObject season(String kind, String id) {
        for (JsonElement show : store.list(kind)) {
            for (JsonElement s : show.getAsJsonObject().getAsJsonArray("seasons")) {
                if (BackendStore.str(s.getAsJsonObject(), "id").equals(id)) return s.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No query results.");
    }

    /** A season's episodes, each with its season number (the player reads it from the episode). */
    private JsonArray seasonEpisodes(String kind, String id) {
        JsonObject season = season(kind, id);
        JsonArray out = new JsonArray();
        for (JsonElement e : season.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            ep.add("season_number", season.get("season_number"));
            out.add(ep);
        }
        return out;
    }

    /** An episode found by id, tmdb or imdb id, with its season and show added. */
    private JsonObject episode(String kind, String id) {
        for (JsonElement show : store.list(kind)) {
            for (JsonElement s : show.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject();
                    if (id.equals(BackendStore.str(ep, "id")) || id.equals(BackendStore.str(ep, "tmdb_id"))
                            || id.equals(BackendStore.str(ep, "imdb_id"))) {
                        JsonObject out = ep.deepCopy();
                        out.add("season_number", s.getAsJsonObject().get("season_number"));
                        out.add("season_name", s.getAsJsonObject().get("name"));
                        out.add("serie_id", show.getAsJsonObject().get("id"));
                        return out;
                    }
                }
            }
        }
        throw new HttpError(404, "No query results.");
    }

    private JsonArray favourites(JsonObject user, String list) {
        JsonArray out = new JsonArray();
        for (String id : store.favourites(user, list)) {
            JsonObject m = find(list, id).deepCopy();
            m.addProperty("type", list);
            out.add(m);
        }
        return out;
    }

    private static boolean sameImdb(JsonObject media, String imdb) {
        return BackendStore.str(media, "imdb_external_id").replaceFirst("^tt", "").equals(imdb.replaceFirst("^tt", ""));
    }

    /** The subtitle-search record for each subtitle of a movie or episode. */
    private void addSubtitleDetails(JsonArray out, JsonObject item, String title) {
        JsonArray subs = item.getAsJsonArray("subtitles");
        if (subs == null) return;
        for (JsonElement e : subs) {
            JsonObject sub = e.getAsJsonObject();
            String link = BackendStore.str(sub, "link");
            String file = link.substring(link.lastIndexOf('/') + 1);
            JsonObject d = new JsonObject();
            // The id is derived from the link's hash code rather than issued by the subtitle
            // service, so two subtitles with the same link share an id, and it only stays stable
            // while the link text does.
            d.addProperty("IDSubtitleFile", Integer.toString(Math.abs(link.hashCode())));
            d.addProperty("SubFileName", file);
            // Both download links point at the same zip route, where the public subtitle service
            // gives SubDownloadLink as a gzip file and only ZipDownloadLink as a zip.
            d.addProperty("SubDownloadLink", baseUrl + "subtitles/zip/" + file);
            d.addProperty("ZipDownloadLink", baseUrl + "subtitles/zip/" + file);
            d.addProperty("SubFormat", BackendStore.str(sub, "type"));
            d.addProperty("SubEncoding", "UTF-8");
            d.addProperty("InfoFormat", "web-dl");
            d.addProperty("SubHD", "1");
            d.addProperty("SubSumCD", "1");
            d.addProperty("LanguageName", BackendStore.str(sub, "lang"));
            // The language code is just the first two letters of the language name, lowercased:
            // "English" gives "en", but "German" gives "ge" where ISO 639-1 has "de", and a name
            // shorter than two letters gives an empty code.
            d.addProperty("ISO639", BackendStore.str(sub, "lang").length() >= 2 ? BackendStore.str(sub, "lang").substring(0, 2).toLowerCase() : "");
            d.addProperty("IDMovieImdb", BackendStore.str(item, "imdb_external_id").replaceFirst("^tt", ""));
            d.addProperty("MovieReleaseName", title);
            out.add(d);
        }
    }

    private static JsonObject externalIds(JsonObject item, String imdb) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.addProperty("imdb_id", imdb);
        o.add("facebook_id", item.get("facebook_id"));
        o.add("instagram_id", item.get("instagram_id"));
        o.add("twitter_id", item.get("twitter_id"));
        return o;
    }

    private void apiKey(Req r) {
        if (blank(r.query.get("api_key"))) throw new HttpError(401, "Invalid API key: You must be granted a valid key.");
    }

    // ── helpers: lists ──

    private JsonObject page(Req r, JsonArray items) {
        int per = store.data.get("per_page").getAsInt();
        int page = Math.max(1, intOf(r.query.get("page")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) data.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("per_page", per);
        o.addProperty("total", items.size());
        o.addProperty("last_page", Math.max(1, (items.size() + per - 1) / per));
        return o;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Items whose list under key holds an entry with the given id. */
    private static JsonArray withId(JsonArray items, String key, String id) {
        return filter(items, m -> {
            JsonArray refs = m.getAsJsonArray(key);
            if (refs != null) {
                for (JsonElement ref : refs) if (BackendStore.str(ref.getAsJsonObject(), "id").equals(id)) return true;
            }
            return false;
        });
    }

    /** Newest or highest first: numbers compare as numbers, other values as text. */
    private static JsonArray sorted(JsonArray items, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : items) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject o) -> BackendStore.str(o, key), (a, b) -> {
            try {
                return Double.compare(Double.parseDouble(b), Double.parseDouble(a));
            } catch (NumberFormatException e) {
                return b.compareTo(a);
            }
        }));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static JsonArray top(JsonArray items, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, items.size()); i++) out.add(items.get(i));
        return out;
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(BackendStore.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ── helpers: requests and files ──

    private static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The bytes of the (first file) part of a multipart/form-data body. */
    private static byte[] filePart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) throw new HttpError(422, "The image must be sent as multipart/form-data.");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0];
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int head = s.indexOf("filename=");
        int start = s.indexOf("\r\n\r\n", head < 0 ? 0 : head);
        int end = start < 0 ? -1 : s.indexOf("\r\n" + boundary, start + 4);
        if (end < 0) throw new HttpError(422, "The image field is required.");
        return s.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private byte[] media(String name) throws IOException {
        Path file = dir.resolve("media").resolve(name).normalize();
        if (name.startsWith(".") || !file.startsWith(dir.resolve("media")) || !Files.isRegularFile(file)) {
            throw new HttpError(404, "Not found.");
        }
        return Files.readAllBytes(file);
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".vtt")) return "text/vtt; charset=utf-8";
        if (name.endsWith(".srt")) return "application/x-subrip; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
