/*
 * Shows a single button, built in code instead of from a layout, that opens the browser settings
 * when tapped.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.clicks.ActionClickHandler;

import com.fenlanex.R;

/** The browser's page picker; its settings button opens the browser settings (ActionClickHandler kind 3). */
public class ChooserFragment extends Fragment {

    public static final int FLAGS = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button is the fragment's whole view; requireActivity throws if the fragment is not
        // attached to an activity.
        Button settings = new Button(requireActivity());
        settings.setText(R.string.browser_settings);
        settings.setOnClickListener(new ActionClickHandler(this, 3));
        return settings;
    }
}
