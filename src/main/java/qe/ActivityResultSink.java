package qe;

import android.content.Intent;

/** A screen that ends with a result for the screen that opened it. */
public interface ActivityResultSink {
    enum ResultCode { OK, CANCEL }

    void deliverResult(Intent intent, ResultCode code);
}
