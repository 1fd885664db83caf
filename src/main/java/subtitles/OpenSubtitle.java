package subtitles;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the subtitle search. The search answers with {@link data.subtitles.SubtitleDetails},
 * which extends this class and holds the other values; the player also builds entries of its own
 * from an id, a file name, a language and a zip link.
 */
public class OpenSubtitle {

    @SerializedName("IDSubtitleFile")
    private String idSubtitleFile;
    @SerializedName("SubSumCD")
    private String subSumCd;
    private transient String subFileName;
    private transient String languageName;
    private transient String zipDownloadLink;
    private transient String movieReleaseName;
    private transient String subFormat;

    public OpenSubtitle() {
    }

    public OpenSubtitle(String idSubtitleFile, String subFileName, String languageName, String zipDownloadLink) {
        this.idSubtitleFile = idSubtitleFile;
        this.subFileName = subFileName;
        this.languageName = languageName;
        this.zipDownloadLink = zipDownloadLink;
    }

    public String getIdSubtitleFile() {
        return idSubtitleFile;
    }

    public String getSubSumCd() {
        return subSumCd;
    }

    public String getSubFileName() {
        return subFileName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getZipDownloadLink() {
        return zipDownloadLink;
    }

    public String getMovieReleaseName() {
        return movieReleaseName;
    }

    public String getSubFormat() {
        return subFormat;
    }
}
