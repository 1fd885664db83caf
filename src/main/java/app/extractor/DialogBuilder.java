package app.extractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import quality.QualityOption;

/**
 * The link resolver: turns a stream's page link into the playable qualities of its video and
 * hands them to the callback on the main thread. A direct media link is one quality; a web page is
 * read for its video sources ({@code <source src>}, {@code <video src>} and player
 * {@code "file":"..."} entries with their labels). No source, or a failed request, ends in
 * onError.
 *
 * <p>The static fields are the request settings the screens set before resolving; userAgent,
 * referer and cookie go with the request, the keys and hosts of the original extractor service are
 * kept for the callers but not needed here.
 */
public class DialogBuilder {

    /** Told the qualities found for a link. */
    public interface QualityCallback {
        void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities);

        void onError();
    }

    public static String userAgent;
    public static String referer;
    public static String cookie;
    public static String token;
    public static String apiKey;
    public static String baseUrl;
    public static String extractorKey;
    public static String extractorHost;
    public static String resolverKey;
    public static String resolverSetting;
    public static String resolverValue;
    public static String defaultKey;
    public static String defaultValue;
    public static String config;
    public static String configString;
    public static String baseConfig;
    public static String customConfig;
    public static String playerKey;
    public static String defaultConfig;
    public static String resolverConfig;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final Pattern MEDIA_PATH = Pattern.compile("(?i).*\\.(mp4|m3u8|mkv|webm|mpd|mov|avi|ts)(\\?.*)?$");
    private static final Pattern SOURCE_TAG = Pattern.compile("(?is)<(source|video)\\b[^>]*>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(?is)\\b(src|label|res|size|title)\\s*=\\s*[\"']([^\"']+)[\"']");
    private static final Pattern FILE_ENTRY = Pattern.compile(
            "(?is)[\"']?\\bfile[\"']?\\s*:\\s*[\"']([^\"']+)[\"'](?:[^{}]*?[\"']?label[\"']?\\s*:\\s*[\"']([^\"']+)[\"'])?");

    /** Told the result; listener is the same role under the other name the screens use. */
    public QualityCallback callback;
    public QualityCallback listener;

    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** Resolves link and reports to callback (or listener). */
    public void extract(String link) {
        QualityCallback target = callback != null ? callback : listener;
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<QualityOption> qualities;
            try {
                qualities = qualitiesOf(link);
            } catch (Exception e) {
                Log.w("DialogBuilder", "resolving " + link + " failed", e);
                qualities = new ArrayList<>();
            }
            ArrayList<QualityOption> found = qualities;
            main.post(() -> {
                if (target == null) {
                    return;
                }
                if (found.isEmpty()) {
                    target.onError();
                } else {
                    target.onQualitiesLoaded(found, found.size() > 1);
                }
            });
        });
    }

    public void resolve(String link) {
        extract(link);
    }

    public void fetch(String link) {
        extract(link);
    }

    public void load(String link) {
        extract(link);
    }

    public void find(String link) {
        extract(link);
    }

    static ArrayList<QualityOption> qualitiesOf(String link) throws Exception {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        if (link == null || link.isEmpty()) {
            return qualities;
        }
        if (MEDIA_PATH.matcher(link).matches()) {
            qualities.add(new QualityOption(labelOf(link, null), link));
            return qualities;
        }
        Request.Builder request = new Request.Builder().url(link);
        if (userAgent != null && !userAgent.isEmpty()) {
            request.header("User-Agent", userAgent);
        }
        if (referer != null && !referer.isEmpty()) {
            request.header("Referer", referer);
        }
        if (cookie != null && !cookie.isEmpty()) {
            request.header("Cookie", cookie);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return qualities;
            }
            String type = response.header("Content-Type", "").toLowerCase(Locale.ROOT);
            if (type.startsWith("video/") || type.contains("mpegurl") || type.contains("dash+xml")) {
                qualities.add(new QualityOption(labelOf(link, null), link));
                return qualities;
            }
            return sourcesOf(response.body().string(), link);
        }
    }

    /** The video sources named in a page, in page order, without repeats. */
    static ArrayList<QualityOption> sourcesOf(String page, String pageUrl) {
        Set<String> seen = new LinkedHashSet<>();
        ArrayList<QualityOption> qualities = new ArrayList<>();
        Matcher tag = SOURCE_TAG.matcher(page);
        while (tag.find()) {
            String src = null;
            String label = null;
            Matcher attribute = ATTRIBUTE.matcher(tag.group());
            while (attribute.find()) {
                if (attribute.group(1).equalsIgnoreCase("src")) {
                    src = attribute.group(2);
                } else if (label == null) {
                    label = attribute.group(2);
                }
            }
            add(qualities, seen, pageUrl, src, label);
        }
        Matcher file = FILE_ENTRY.matcher(page);
        while (file.find()) {
            add(qualities, seen, pageUrl, file.group(1).replace("\\/", "/"), file.group(2));
        }
        return qualities;
    }

    private static void add(ArrayList<QualityOption> qualities, Set<String> seen, String pageUrl, String src, String label) {
        if (src == null || src.isEmpty() || src.startsWith("blob:") || src.startsWith("data:")) {
            return;
        }
        String url;
        try {
            url = URI.create(pageUrl).resolve(src.trim()).toString();
        } catch (IllegalArgumentException e) {
            return;
        }
        if (seen.add(url)) {
            qualities.add(new QualityOption(labelOf(url, label), url));
        }
    }

    private static String labelOf(String url, String label) {
        if (label != null && !label.isEmpty()) {
            return label;
        }
        Matcher height = Pattern.compile("(\\d{3,4})p").matcher(url);
        return height.find() ? height.group(1) + "p" : "Default";
    }
}
