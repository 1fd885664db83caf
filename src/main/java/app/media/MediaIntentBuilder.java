/*
 * Turns twenty-nine loosely typed arguments into one Serializable value whose fields, all but
 * mediaSource, are final, using four converters: text gives toString or null, number gives an
 * Integer or null, flag gives an int defaulting to 0, and parseFloat gives a float defaulting to
 * 0. Every factory, withSubtitle included, ends in create and so in the constructor, so a change
 * to a converter affects every path. Feeding already-typed fields back through create, as
 * withSubtitle does, leaves their values unchanged. mediaSource is transient, so any deserialized
 * copy has it null.
 */
package app.media;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.Serializable;

/**
 * What the built-in player plays: the stream, its subtitle and DRM, and the movie, episode or
 * channel it belongs to. Screens build it with create (the same as build; createMedia takes the
 * season id and number in each other's place) and hand it to the player under the intent extra
 * "easyplex_media_key"; the player keeps the ExoPlayer source it makes from it in mediaSource.
 *
 * <p>The callers pass numbers both as numbers and as text, so the parameters are untyped and each
 * value is kept in the type of its field.
 */
public class MediaIntentBuilder implements Serializable {

    /**
     * Every field is set once by the constructor; a changed value means a new object, as
     * withSubtitle makes.
     */
    public final String mediaId;
    public final String subtitleName;
    public final String server;
    public final String mediaType;
    public final String mediaName;
    public final String mediaUrl;
    public final String mediaCover;
    public final String subtitleUrl;
    /**
     * Null when the argument is null or not an integer, e.g. "E3" gives null while "3" gives 3.
     */
    public final Integer episodeNumber;
    public final String seasonId;
    public final String episodeTmdb;
    public final String episodeOverview;
    public final String episodeName;
    public final String seasonNumber;
    public final Integer episodePosition;
    public final String episodeId;
    public final Integer premium;
    /**
     * Flags like this are never null: true or "1" gives 1, while false, null or unparseable text
     * gives 0.
     */
    public final int hls;
    public final String subtitleType;
    public final String imdbId;
    public final String posterPath;
    public final int embed;
    public final int youtube;
    public final String mediaGenre;
    public final String serieName;
    /**
     * Defaults to 0 on null or unparseable text, e.g. "" gives 0.
     */
    public final float voteAverage;
    public final String drmUuid;
    public final String drmLicenseUri;
    /**
     * Like hls, embed and youtube, defaults to 0 when absent.
     */
    public final int drm;

    /** The player's source for this media, set when it starts playing. */
    public transient MediaSource mediaSource;

    public MediaIntentBuilder(Object mediaId, Object subtitleName, Object server, Object mediaType, Object mediaName,
                              Object mediaUrl, Object mediaCover, Object subtitleUrl, Object episodeNumber,
                              Object seasonId, Object episodeTmdb, Object episodeOverview, Object episodeName,
                              Object seasonNumber, Object episodePosition, Object episodeId, Object premium,
                              Object hls, Object subtitleType, Object imdbId, Object posterPath, Object embed,
                              Object youtube, Object mediaGenre, Object serieName, Object voteAverage,
                              Object drmUuid, Object drmLicenseUri, Object drm) {
        this.mediaId = text(mediaId);
        this.subtitleName = text(subtitleName);
        this.server = text(server);
        this.mediaType = text(mediaType);
        this.mediaName = text(mediaName);
        this.mediaUrl = text(mediaUrl);
        this.mediaCover = text(mediaCover);
        this.subtitleUrl = text(subtitleUrl);
        this.episodeNumber = number(episodeNumber);
        this.seasonId = text(seasonId);
        this.episodeTmdb = text(episodeTmdb);
        this.episodeOverview = text(episodeOverview);
        this.episodeName = text(episodeName);
        this.seasonNumber = text(seasonNumber);
        this.episodePosition = number(episodePosition);
        this.episodeId = text(episodeId);
        this.premium = number(premium);
        this.hls = flag(hls);
        this.subtitleType = text(subtitleType);
        this.imdbId = text(imdbId);
        this.posterPath = text(posterPath);
        this.embed = flag(embed);
        this.youtube = flag(youtube);
        this.mediaGenre = text(mediaGenre);
        this.serieName = text(serieName);
        // Numbers convert directly, e.g. Double 7.25 gives 7.25f, skipping the text round trip;
        // anything else goes through parseFloat.
        this.voteAverage = voteAverage instanceof Number ? ((Number) voteAverage).floatValue() : parseFloat(voteAverage);
        this.drmUuid = text(drmUuid);
        this.drmLicenseUri = text(drmLicenseUri);
        this.drm = flag(drm);
    }

    /**
     * The one factory that calls the constructor; build, createMedia and withSubtitle all route
     * through it.
     */
    public static MediaIntentBuilder create(Object mediaId, Object subtitleName, Object server, Object mediaType,
                                            Object mediaName, Object mediaUrl, Object mediaCover, Object subtitleUrl,
                                            Object episodeNumber, Object seasonId, Object episodeTmdb,
                                            Object episodeOverview, Object episodeName, Object seasonNumber,
                                            Object episodePosition, Object episodeId, Object premium, Object hls,
                                            Object subtitleType, Object imdbId, Object posterPath, Object embed,
                                            Object youtube, Object mediaGenre, Object serieName, Object voteAverage,
                                            Object drmUuid, Object drmLicenseUri, Object drm) {
        return new MediaIntentBuilder(mediaId, subtitleName, server, mediaType, mediaName, mediaUrl, mediaCover,
                subtitleUrl, episodeNumber, seasonId, episodeTmdb, episodeOverview, episodeName, seasonNumber,
                episodePosition, episodeId, premium, hls, subtitleType, imdbId, posterPath, embed, youtube, mediaGenre,
                serieName, voteAverage, drmUuid, drmLicenseUri, drm);
    }

    /**
     * Same arguments in the same order as create.
     */
    public static MediaIntentBuilder build(Object mediaId, Object subtitleName, Object server, Object mediaType,
                                           Object mediaName, Object mediaUrl, Object mediaCover, Object subtitleUrl,
                                           Object episodeNumber, Object seasonId, Object episodeTmdb,
                                           Object episodeOverview, Object episodeName, Object seasonNumber,
                                           Object episodePosition, Object episodeId, Object premium, Object hls,
                                           Object subtitleType, Object imdbId, Object posterPath, Object embed,
                                           Object youtube, Object mediaGenre, Object serieName, Object voteAverage,
                                           Object drmUuid, Object drmLicenseUri, Object drm) {
        return create(mediaId, subtitleName, server, mediaType, mediaName, mediaUrl, mediaCover, subtitleUrl,
                episodeNumber, seasonId, episodeTmdb, episodeOverview, episodeName, seasonNumber, episodePosition,
                episodeId, premium, hls, subtitleType, imdbId, posterPath, embed, youtube, mediaGenre, serieName,
                voteAverage, drmUuid, drmLicenseUri, drm);
    }

    /**
     * The series screen's episode row (its only caller) gives the season number, the one its titles
     * show, tenth and the season id fourteenth.
     */
    public static MediaIntentBuilder createMedia(Object mediaId, Object subtitleName, Object server, Object mediaType,
                                                 Object mediaName, Object mediaUrl, Object mediaCover, Object subtitleUrl,
                                                 Object episodeNumber, Object seasonNumber, Object episodeTmdb,
                                                 Object episodeOverview, Object episodeName, Object seasonId,
                                                 Object episodePosition, Object episodeId, Object premium, Object hls,
                                                 Object subtitleType, Object imdbId, Object posterPath, Object embed,
                                                 Object youtube, Object mediaGenre, Object serieName,
                                                 Object voteAverage, Object drmUuid, Object drmLicenseUri, Object drm) {
        // Hands its tenth argument, named seasonNumber, to create's fourteenth slot and its
        // fourteenth, named seasonId, to create's tenth, so each value reaches the field of its
        // name; e.g. "2" tenth and "881" fourteenth give seasonNumber "2" and seasonId "881".
        return create(mediaId, subtitleName, server, mediaType, mediaName, mediaUrl, mediaCover, subtitleUrl,
                episodeNumber, seasonId, episodeTmdb, episodeOverview, episodeName, seasonNumber, episodePosition,
                episodeId, premium, hls, subtitleType, imdbId, posterPath, embed, youtube, mediaGenre, serieName,
                voteAverage, drmUuid, drmLicenseUri, drm);
    }

    /** The same media with another subtitle (name, file or link, and format). */
    public MediaIntentBuilder withSubtitle(String name, String url, String type) {
        // Returns a new object and leaves this one unchanged; the copy's mediaSource starts null,
        // since the constructor never sets it.
        return create(mediaId, name, server, mediaType, mediaName, mediaUrl, mediaCover, url, episodeNumber, seasonId,
                episodeTmdb, episodeOverview, episodeName, seasonNumber, episodePosition, episodeId, premium, hls, type,
                imdbId, posterPath, embed, youtube, mediaGenre, serieName, voteAverage, drmUuid, drmLicenseUri, drm);
    }

    /**
     * Any object becomes its toString, e.g. Integer 5 gives "5"; null stays null and an empty
     * string stays empty.
     */
    static String text(Object value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Numbers are narrowed with intValue, e.g. 2.9 gives 2 and a long past the int range wraps;
     * text is trimmed first, so " 12 " gives 12 while "12.0" fails and gives null.
     */
    static Integer number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Booleans are checked first because number would turn true into the text "true", which does
     * not parse and would become 0.
     */
    static int flag(Object value) {
        Integer number = value instanceof Boolean ? Integer.valueOf(((Boolean) value) ? 1 : 0) : number(value);
        return number != null ? number : 0;
    }

    /**
     * Text is trimmed and parsed, e.g. " 6.8 " gives 6.8f; null or a failed parse gives 0.
     */
    static float parseFloat(Object value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
