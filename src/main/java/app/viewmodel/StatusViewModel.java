package app.viewmodel;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t0_2;

public class StatusViewModel extends t0_2 {
    /**
     * The field is public and non-final. Replacing it leaves existing observers attached to the
     * old instance.
     */
    public g0_2<String> status = new g0_2<>();

    public StatusViewModel() {
    }
}
