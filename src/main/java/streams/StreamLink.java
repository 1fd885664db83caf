/*
 * Maps one video link from JSON through Gson; SerializedName covers snake_case keys such as
 * drm_license_uri and stream_key_url. Each field is exposed under several getter names so that one
 * object satisfies all eight link interfaces it implements. Getters that share a field always
 * agree, so changing what a field holds changes every alias at once. Numeric flags such as embed,
 * hls, drm and premium read 0 when their key is missing; string fields read null.
 */
package streams;

import com.google.gson.annotations.SerializedName;

import data.subtitles.ServerEntry;

import java.util.List;

/**
 * One video link of a movie, episode or live stream: the URL, the server label shown in the
 * picker, how to open it (embed page, host resolver, external app, plain stream) and the playback
 * headers and DRM values. The lists of links in Media and in episodes hold
 * {@link app.model.MediaItem2}, which adds nothing to this class; the link also answers under the
 * other names the code casts it to (EpisodeSource, StreamSource, MediaStream ...).
 */
public class StreamLink implements episodes.EpisodeSource, episodes.EpisodeStream, episodes.EpisodeVideo,
        app.ads.sources.StreamSource, streams.MediaStream, app.ads.videos.VideoLink, video.VideoSource,
        videos.MediaVideo {

    /**
     * id is returned as the plain id, the server id and the stream id alike.
     */
    private int id;
    private String server;
    private String lang;
    private String link;
    private String quality;
    /**
     * embed, supportedHosts, external, hls and type are numeric switches that callers read. This
     * class interprets none of them.
     */
    private int embed;
    @SerializedName("supported_hosts")
    private int supportedHosts;
    private int external;
    private int hls;
    private int type;
    private String header;
    /**
     * The JSON key here is useragent, with no separator, unlike the snake_case keys around it.
     */
    @SerializedName("useragent")
    private String userAgent;
    private String referer;
    private int drm;
    @SerializedName("drm_uuid")
    private String drmUuid;
    @SerializedName("drm_license_uri")
    private String drmLicenseUri;
    @SerializedName("subtitle_url")
    private String subtitleUrl;
    private List<ServerEntry> subtitles;
    private List<ServerEntry> servers;
    private int premium;
    @SerializedName("download_disabled")
    private int downloadDisabled;
    @SerializedName("stream_blocked")
    private int streamBlocked;
    private int size;
    private int height;
    private String bandwidth;
    private int order;
    @SerializedName("tvg_id")
    private int tvgId;
    private String description;
    @SerializedName("stream_key")
    private String streamKey;
    @SerializedName("stream_key_url")
    private String streamKeyUrl;
    @SerializedName("extra_flag")
    private int extraFlag;
    @SerializedName("extra_key")
    private String extraKey;
    @SerializedName("extra_value")
    private String extraValue;
    @SerializedName("season_number")
    private int seasonNumber;

    public int getId() {
        return id;
    }

    public int getServerId() {
        return id;
    }

    public int getStreamId() {
        return id;
    }

    /**
     * The server label is returned by six getters, from getServer through getName, including the
     * title and label that pickers display.
     */
    public String getServer() {
        return server;
    }

    public String getServerName() {
        return server;
    }

    public String getHostName() {
        return server;
    }

    public String getLabel() {
        return server;
    }

    public String getTitle() {
        return server;
    }

    public String getName() {
        return server;
    }

    public String getLang() {
        return lang;
    }

    public String getLanguage() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return link;
    }

    public String getQuality() {
        return quality;
    }

    public int getEmbed() {
        return embed;
    }

    /**
     * getKind returns embed, so a caller switching on kind is switching on the embed value.
     */
    public int getKind() {
        return embed;
    }

    /**
     * Six getters, from getSupportedHosts through getDownload, all return supported_hosts.
     */
    public int getSupportedHosts() {
        return supportedHosts;
    }

    public int getResolvable() {
        return supportedHosts;
    }

    public int getNeedsExtraction() {
        return supportedHosts;
    }

    public int getExtract() {
        return supportedHosts;
    }

    public int getExtractable() {
        return supportedHosts;
    }

    public int getDownload() {
        return supportedHosts;
    }

    public int getExternal() {
        return external;
    }

    public int getOpenExternally() {
        return external;
    }

    public int getHls() {
        return hls;
    }

    /**
     * getHostId and getStreamFormat return hls as well, so a caller reading any of the three gets
     * the same number.
     */
    public int getHostId() {
        return hls;
    }

    public int getStreamFormat() {
        return hls;
    }

    public int getType() {
        return type;
    }

    public int getStreamType() {
        return type;
    }

    public String getHeader() {
        return header;
    }

    /**
     * getPrimaryHeader returns header while getSecondaryHeader returns the user agent, so the two
     * headers come from different keys.
     */
    public String getPrimaryHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getSecondaryHeader() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public String getReferrerUrl() {
        return referer;
    }

    /**
     * drm is an int that reads 0 when missing. MediaStream reads it together with getDrmUuid and
     * getDrmLicense.
     */
    public int getDrm() {
        return drm;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    /**
     * getDrmType returns drm_uuid, the same string as getDrmUuid.
     */
    public String getDrmType() {
        return drmUuid;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    /**
     * Three spellings return drm_license_uri; getDrmLicense is the one MediaStream declares.
     */
    public String getDrmLicenceUri() {
        return drmLicenseUri;
    }

    public String getDrmLicense() {
        return drmLicenseUri;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    /**
     * subtitles and servers are ServerEntry lists that are null when their keys are missing.
     * subtitle_url, by contrast, holds a single address.
     */
    public List<ServerEntry> getSubtitles() {
        return subtitles;
    }

    public List<ServerEntry> getServers() {
        return servers;
    }

    public int getPremium() {
        return premium;
    }

    /**
     * download_disabled and stream_blocked are separate int keys, each 0 when missing.
     */
    public int getDownloadDisabled() {
        return downloadDisabled;
    }

    public int getStreamBlocked() {
        return streamBlocked;
    }

    public int getSize() {
        return size;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Kept as text, not a number, exactly as the JSON provides it.
     */
    public String getBandwidth() {
        return bandwidth;
    }

    public int getOrder() {
        return order;
    }

    public int getTvgId() {
        return tvgId;
    }

    public String getDescription() {
        return description;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public String getStreamKeyUrl() {
        return streamKeyUrl;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    /**
     * An int here, so a missing key reads 0, whereas StreamItem keeps its season number as a
     * nullable Integer.
     */
    public int getSeasonNumber() {
        return seasonNumber;
    }
}
