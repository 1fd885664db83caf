package app.ads.sources;

/**
 * A video link as the live-stream and source dialogs read it; {@link streams.StreamLink} implements it.
 */
public interface StreamSource {
    String getLink();

    String getServer();

    String getLanguage();

    String getDescription();

    int getEmbed();

    int getResolvable();

    int getExternal();

    int getHls();

    int getDownloadDisabled();

    String getHeader();

    String getUserAgent();

    String getPrimaryHeader();

    String getSecondaryHeader();

    int getDrm();

    String getDrmUuid();

    String getDrmType();

    String getDrmLicense();

    String getDrmLicenseUri();

    String getBandwidth();

    int getOrder();

    int getTvgId();

    int getStreamId();
}
