package app.net;

import app.series.SerieErrorHandler;

/** The series request whose failure CallbackAdapter reports to its listener. */
public class ValleVoAdapter extends SerieErrorHandler {
}
