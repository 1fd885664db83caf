/*
 * Builds the player's track chooser from the TrackTab entries a caller puts into tabFragments,
 * keyed by renderer index, before the dialog is shown. onCreateDialog lays out one radio group per
 * tab, and each button writes the user's pick straight into its TrackTab. The OK listener, such as
 * TrackApplyListener, then reads the picks back through getIsDisabled and getOverrides.
 */
package trackselection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player's track choice: one section per renderer (video, audio, text), each with "Auto",
 * "Off" and its tracks. OK hands the choices to onClickListener; closing calls onDismissListener.
 */
public class TrackSelectionDialog extends DialogFragment {
    public static final int DEFAULT_TAB = 0;

    public int titleId;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * Keyed by renderer index. A renderer with no entry reads as enabled with no overrides, which
     * is Auto.
     */
    public final SparseArray<TrackTab> tabFragments = new SparseArray<>();
    public final ArrayList<Integer> tabTrackTypes = new ArrayList<>();

    /** Whether the renderer has tracks the user can choose among. */
    public static boolean isSupportedRenderer(MappingTrackSelector.MappedTrackInfo info, int rendererIndex) {
        // A renderer without track groups offers nothing to pick, so it is excluded whatever its
        // type. Types other than video, audio and text are excluded too.
        if (info.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int type = info.getRendererType(rendererIndex);
        return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT;
    }

    /** The choice made for a renderer: off, or its overrides (none means automatic). */
    public boolean getIsDisabled(int rendererIndex) {
        TrackTab tab = tabFragments.get(rendererIndex);
        // A missing tab gives false, so renderers that the dialog never showed stay enabled when
        // OK applies the picks.
        return tab != null && tab.isDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackTab tab = tabFragments.get(rendererIndex);
        return tab == null ? Collections.emptyList() : tab.overrides;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout sections = new LinearLayout(requireContext());
        sections.setOrientation(LinearLayout.VERTICAL);
        DefaultTrackNameProvider names = new DefaultTrackNameProvider(getResources());
        // SparseArray iterates in ascending key order, so sections appear by renderer index,
        // lowest first.
        for (int t = 0; t < tabFragments.size(); t++) {
            TrackTab tab = tabFragments.valueAt(t);
            TextView header = new TextView(requireContext());
            header.setText(typeName(tab.mappedTrackInfo.getRendererType(tab.rendererIndex)));
            sections.addView(header);
            RadioGroup group = new RadioGroup(requireContext());
            // Auto is checked only when the tab is enabled and holds no override. Picking it
            // clears both, so no override is applied for that renderer.
            addChoice(group, "Auto", !tab.isDisabled && tab.overrides.isEmpty(), () -> {
                tab.isDisabled = false;
                tab.overrides = Collections.emptyList();
            });
            addChoice(group, "Off", tab.isDisabled, () -> {
                tab.isDisabled = true;
                tab.overrides = Collections.emptyList();
            });
            TrackGroupArray groups = tab.mappedTrackInfo.getTrackGroups(tab.rendererIndex);
            for (int g = 0; g < groups.length; g++) {
                TrackGroup trackGroup = groups.get(g);
                for (int i = 0; i < trackGroup.length; i++) {
                    // Each track becomes the pair of group index g and track index i; for example,
                    // the second track of the first group is SelectionOverride(0, 1). The checked
                    // state uses contains, which compares overrides by value.
                    DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(g, i);
                    addChoice(group, names.getTrackName(trackGroup.getFormat(i)),
                            !tab.isDisabled && tab.overrides.contains(override), () -> {
                                tab.isDisabled = false;
                                // Picking a track replaces any earlier override with this single
                                // one, so a tab holds at most one.
                                tab.overrides = Collections.singletonList(override);
                            });
                }
            }
            sections.addView(group);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(sections);
        // The OK button passes onClickListener as it is. Cancel has no listener, so picks already
        // written into the TrackTabs stay there but are not applied.
        return new AlertDialog.Builder(requireContext()).setTitle(titleId).setView(scroll)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    static void addChoice(RadioGroup group, String label, boolean checked, Runnable onChosen) {
        RadioButton button = new RadioButton(group.getContext());
        button.setText(label);
        group.addView(button);
        // The button is added to the group before it is checked, so the group unchecks it when
        // another is picked. It is checked before its listener is set, so drawing the initial
        // state does not run onChosen.
        button.setChecked(checked);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            // A switch fires twice: the button the group unchecks reports false and is ignored,
            // and only the newly checked one runs its action.
            if (isChecked) {
                onChosen.run();
            }
        });
    }

    static String typeName(int trackType) {
        // Any type other than video or audio is labelled Text.
        return trackType == C.TRACK_TYPE_VIDEO ? "Video" : trackType == C.TRACK_TYPE_AUDIO ? "Audio" : "Text";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /** A renderer's section: its tracks and the current choice. */
    public static class TrackTab {
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean isDisabled;
        public List<DefaultTrackSelector.SelectionOverride> overrides = Collections.emptyList();
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
    }
}
