package adapters;

import android.widget.TextView;

/** Binding adapters that the binding classes call directly (no data binding compiler runs). */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
