/*
 * Builds an AlertDialog from values that newInstance stores in the fragment's arguments. Button
 * clicks go to one static subject that every instance shares. A subscriber tells dialogs apart by
 * the tag each dialog was shown with and by the event type.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.reactivex.subjects.PublishSubject;

/**
 * An alert with up to three buttons and an optional content layout. Button clicks are posted to
 * {@link #events} with the dialog's tag, so the screen that showed it can react.
 */
public class SimpleAlertDialog extends DialogFragment {
    public enum EventType { POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, NEUTRAL_BUTTON_CLICKED }

    /**
     * Pairs the tag of the dialog that was clicked with the button that was pressed.
     */
    public static final class Event {
        public final String tag;
        public final EventType type;

        public Event(String tag, EventType type) {
            this.tag = tag;
            this.type = type;
        }
    }

    /**
     * A PublishSubject replays nothing, so a screen only receives clicks made after it subscribes;
     * being static, it lives longer than any dialog or screen.
     */
    public static final PublishSubject<Event> events = PublishSubject.create();

    /**
     * The values go into the arguments Bundle so onCreateDialog can rebuild the dialog when the
     * fragment is recreated; layoutRes 0 means no content view, and a null button text leaves that
     * button out.
     */
    public static SimpleAlertDialog newInstance(String title, String message, int layoutRes, String positive,
                                                String negative, String neutral, boolean cancelable) {
        SimpleAlertDialog dialog = new SimpleAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout", layoutRes);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("neutral", neutral);
        dialog.setArguments(args);
        // Cancelable is set on the fragment itself and is not stored in the arguments.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        int layout = args.getInt("layout");
        if (layout != 0) {
            // Inflated with no parent view, because the AlertDialog supplies its own container for
            // it.
            View view = LayoutInflater.from(requireActivity()).inflate(layout, null);
            builder.setView(view);
        }
        if (args.getString("positive") != null) {
            // getTag is read when the button is clicked, so it gives the tag the fragment was
            // shown with; the AlertDialog closes itself after the listener runs.
            builder.setPositiveButton(args.getString("positive"), (d, w) -> events.onNext(new Event(getTag(), EventType.POSITIVE_BUTTON_CLICKED)));
        }
        if (args.getString("negative") != null) {
            builder.setNegativeButton(args.getString("negative"), (d, w) -> events.onNext(new Event(getTag(), EventType.NEGATIVE_BUTTON_CLICKED)));
        }
        if (args.getString("neutral") != null) {
            builder.setNeutralButton(args.getString("neutral"), (d, w) -> events.onNext(new Event(getTag(), EventType.NEUTRAL_BUTTON_CLICKED)));
        }
        return builder.create();
    }
}
