package streams;

/**
 * A video link as the quality dialogs read it; {@link streams.StreamLink} implements it.
 */
public interface MediaStream {
    String getLink();

    String getServer();

    String getLang();

    String getQuality();

    int getHls();

    int getDrm();

    String getDrmUuid();

    String getDrmLicense();
}
