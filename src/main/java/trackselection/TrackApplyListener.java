/*
 * On OK, rebuilds the track selector's parameters from the ones captured when the dialog opened.
 * For each renderer it clears old overrides, applies the dialog's off state and, if the dialog
 * holds a choice, pins that track within the renderer's track groups.
 */
package trackselection;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

/** OK of the player's track choice (kind 0): the selector takes the choices made per renderer. */
public class TrackApplyListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo info;
    public final TrackSelectionDialog dialog;
    public final DefaultTrackSelector selector;
    public final int kind;

    public TrackApplyListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo info,
            TrackSelectionDialog dialog, DefaultTrackSelector selector, int kind) {
        this.parameters = parameters;
        this.info = info;
        this.dialog = dialog;
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        for (int i = 0; i < info.getRendererCount(); i++) {
            // Clearing comes first so that a renderer set back to Auto loses the track it was
            // pinned to earlier.
            builder.clearSelectionOverrides(i).setRendererDisabled(i, dialog.getIsDisabled(i));
            List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
            if (!overrides.isEmpty()) {
                // Only the first override is used, which is enough because picking a track in the
                // dialog stores a one-item list.
                builder.setSelectionOverride(i, info.getTrackGroups(i), overrides.get(0));
            }
        }
        selector.setParameters(builder);
    }
}
