/*
 * Subtitle record that extends subtitles.OpenSubtitle and is filled by Gson from capitalized JSON
 * keys such as SubFileName and ZipDownloadLink. It can also be built directly from a file name,
 * release name, language name and zip link. Getters expose some of the parsed fields, and toString
 * yields the language name, so list widgets that render items as text show the language.
 */
package data.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubtitleDetails extends subtitles.OpenSubtitle {
    @SerializedName("SubEncoding")
    @Expose
    private String subEncoding;

    @SerializedName("InfoFormat")
    @Expose
    private String infoFormat;

    @SerializedName("ISO639")
    @Expose
    private String iSO639;

    @SerializedName("SubFileName")
    @Expose
    private String subFileName;

    @SerializedName("SubDownloadLink")
    @Expose
    private String subDownloadLink;

    @SerializedName("IDMovieImdb")
    @Expose
    private String iDMovieImdb;

    @SerializedName("SubHD")
    @Expose
    private String subHd;

    @SerializedName("MovieReleaseName")
    @Expose
    private String movieReleaseName;

    @SerializedName("LanguageName")
    @Expose
    private String languageName;

    @SerializedName("ZipDownloadLink")
    @Expose
    private String zipDownloadLink;

    @SerializedName("SubFormat")
    @Expose
    private String subFormat;


    /**
     * Sets only these four fields, so every other field, including encoding, format and the direct
     * download link, stays null for objects built here rather than parsed.
     */
    public SubtitleDetails(String subFileName, String movieReleaseName, String languageName, String zipDownloadLink) {
        this.subFileName = subFileName;
        this.movieReleaseName = movieReleaseName;
        this.languageName = languageName;
        this.zipDownloadLink = zipDownloadLink;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getMovieReleaseName() {
        return movieReleaseName;
    }

    public String getSubEncoding() {
        return subEncoding;
    }

    public String getSubFileName() {
        return subFileName;
    }

    public String getSubFormat() {
        return subFormat;
    }

    public String getSubHd() {
        return subHd;
    }

    public String getZipDownloadLink() {
        return zipDownloadLink;
    }


    /**
     * Returning languageName makes a language picker list readable without a custom adapter; it
     * yields null when the language was never set.
     */
    @Override
    public String toString() {
        return languageName;
    }
}
