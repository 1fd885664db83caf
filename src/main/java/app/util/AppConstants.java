package app.util;

/**
 * App-wide constants and the request values that the stream pickers store for the player and the
 * link extractor.
 */
public final class AppConstants {

    /**
     * Root of the app's server API. Not final, so a test or a build for another machine can point
     * it at its own server; everything that calls the server reads it from here.
     */
    public static String BASE_URL = "http://127.0.0.1:8787/api/";

    /** The app key sent as the {@code token} header and as the {code} path value. */
    public static String token = "fenlanex-local";

    /** StringCare-hidden default of the cuepoint preference; not decoded here. */
    public static final String CUE_POINT_DEFAULT = "";

    // Keys and settings of the host-link extractor; null until the remote settings provide them.
    public static String EXTRACTOR_KEY;
    public static String RESOLVER_KEY;
    public static String DEFAULT_KEY;
    public static String DEFAULT_EXTRACTOR_CONFIG;
    public static String extractorKey;
    public static String extractorApiKey;
    public static String extractorHost;

    // Request values of the chosen stream, written by the pickers and read when it is played.
    public static String userAgent;
    public static String referer;
    public static String header;
    public static String currentHeader;
    public static String currentUserAgent;
    public static String streamHeader;
    public static String streamUserAgent;
    public static String primaryLink;
    public static String secondaryLink;
    public static String defaultReferer;
    public static String referrerUrl;
    public static String subtitleUrl;
    public static String resolverDefault;
    public static String primaryHeader;
    public static String secondaryHeader;
    public static String resolverConfig;

    private AppConstants() {
    }
}
