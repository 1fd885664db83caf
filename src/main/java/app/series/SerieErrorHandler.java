package app.series;

/** A series request whose failure its listener is told. */
public class SerieErrorHandler {
    /** Told that the request failed. */
    public interface Listener {
        void onError();
    }

    public Listener listener;
}
