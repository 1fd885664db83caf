package app.network;

import java.io.IOException;

/** A server answered a download request with an error status. */
public class HttpException extends IOException {
    public final int responseCode;

    public HttpException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }
}
