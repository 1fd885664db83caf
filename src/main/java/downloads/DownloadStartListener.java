package downloads;

/**
 * Made once by the live stream screen when it opens, which keeps no reference to it; creating it
 * has no further effect.
 */
public final class DownloadStartListener {
    public DownloadStartListener() {
    }
}
