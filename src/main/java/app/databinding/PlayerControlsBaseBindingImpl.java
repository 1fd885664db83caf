/*
 * Resolves the controls layout through mapBindings, then keeps its views in step with five
 * ObservableBoolean states of a CastMediaProvider view model. Changes arrive two ways:
 * setViewModel marks the whole model dirty, and a state's own change reaches onFieldChange, which
 * marks just that state's bit. Both lead to a rebind, where executeBindings reads and clears the
 * dirty bits, re-registers the states when the model changed, and touches only the views whose
 * bits are set. Each read and write of the dirty word is done under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.fenlanex.R;
import com.fenlanex.ui.player.views.PlayStateImageButton;
import com.fenlanex.ui.player.views.SubstitleImageButton;
import com.tubitv.ui.TubiLoadingView;

import player.CastMediaProvider;

/**
 * Binding of layout/player_controls_base, the player's controls. It shows the view model's title,
 * hides the centre and bottom controls while the controls are hidden, shows play or pause after the
 * playing state, shows the cast button and the settings as the player allows them, and checks the
 * subtitle switch while subtitles are on.
 */
public class PlayerControlsBaseBindingImpl extends PlayerControlsBaseBinding {

    /**
     * Maps each view id of the layout to the slot mapBindings fills for it; slot 0 is the root,
     * which is why the slots run 1 to 46 and the array has 47 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the cast at the same index in the constructor: controls_seek_bar
        // goes to 37, and bindings[37] is cast to SeekBar; renumbering one side only hands the
        // base a wrong view and usually fails that cast.
        sViewsWithIds.put(R.id.controls_subtitle_switch, 1);
        sViewsWithIds.put(R.id.controls_poster_image, 2);
        sViewsWithIds.put(R.id.controls_thumbnail_image, 3);
        sViewsWithIds.put(R.id.controls_top_container, 4);
        sViewsWithIds.put(R.id.controls_bottom_container, 5);
        sViewsWithIds.put(R.id.controls_back_button, 6);
        sViewsWithIds.put(R.id.controls_loading_progress, 7);
        sViewsWithIds.put(R.id.controls_title_text, 8);
        sViewsWithIds.put(R.id.controls_action_button, 9);
        sViewsWithIds.put(R.id.controls_left_panel, 10);
        sViewsWithIds.put(R.id.controls_right_panel, 11);
        sViewsWithIds.put(R.id.controls_cast_icon, 12);
        sViewsWithIds.put(R.id.controls_media_route_button, 13);
        sViewsWithIds.put(R.id.controls_seek_container, 14);
        sViewsWithIds.put(R.id.controls_time_container, 15);
        sViewsWithIds.put(R.id.controls_volume_container, 16);
        sViewsWithIds.put(R.id.controls_quality_container, 17);
        sViewsWithIds.put(R.id.controls_speed_container, 18);
        sViewsWithIds.put(R.id.controls_settings_container, 19);
        sViewsWithIds.put(R.id.controls_next_episode_container, 20);
        sViewsWithIds.put(R.id.controls_skip_container, 21);
        sViewsWithIds.put(R.id.controls_lock_container, 22);
        sViewsWithIds.put(R.id.controls_share_container, 23);
        sViewsWithIds.put(R.id.controls_overlay_container, 24);
        sViewsWithIds.put(R.id.controls_center_icon, 25);
        sViewsWithIds.put(R.id.controls_center_rewind_button, 26);
        sViewsWithIds.put(R.id.controls_position_text, 27);
        sViewsWithIds.put(R.id.controls_center_forward_button, 28);
        sViewsWithIds.put(R.id.controls_duration_text, 29);
        sViewsWithIds.put(R.id.controls_center_pause_button, 30);
        sViewsWithIds.put(R.id.controls_loading_view, 31);
        sViewsWithIds.put(R.id.controls_center_play_button, 32);
        sViewsWithIds.put(R.id.controls_elapsed_text, 33);
        sViewsWithIds.put(R.id.controls_close_button, 34);
        sViewsWithIds.put(R.id.controls_fullscreen_icon, 35);
        sViewsWithIds.put(R.id.controls_title_label, 36);
        sViewsWithIds.put(R.id.controls_seek_bar, 37);
        sViewsWithIds.put(R.id.controls_quality_button, 38);
        sViewsWithIds.put(R.id.controls_current_time_text, 39);
        sViewsWithIds.put(R.id.controls_remaining_time_text, 40);
        sViewsWithIds.put(R.id.controls_live_label, 41);
        sViewsWithIds.put(R.id.controls_skip_button, 42);
        sViewsWithIds.put(R.id.controls_play_prev_button, 43);
        sViewsWithIds.put(R.id.controls_speed_button, 44);
        sViewsWithIds.put(R.id.controls_share_button, 45);
        sViewsWithIds.put(R.id.controls_episode_indicator, 46);
    }

    /**
     * 0x1 controlsHiddenState, 0x2 playingState, 0x4 castVisibleState, 0x8 settingsVisibleState,
     * 0x10 subtitlesEnabledState changed; 0x20 the view model was set; 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public PlayerControlsBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 47 slots with no includes; the array it returns feeds the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }

    // The layout has no guidelines, buffering panel, chapter or quality text: the base keeps none of
    // them, so they are passed as null.
    private PlayerControlsBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot for each watched state, 0 to 4, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
                , (SwitchCompat) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (ImageButton) bindings[6]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[8]
                , null, null, null, null, null, null
                , (Button) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , null
                , (ImageView) bindings[12]
                , (MediaRouteButton) bindings[13]
                , (LinearLayout) bindings[14]
                , null
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , null
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (ImageView) bindings[25]
                , (ImageButton) bindings[26]
                , (TextView) bindings[27]
                , (ImageButton) bindings[28]
                , (TextView) bindings[29]
                , (ImageButton) bindings[30]
                , (TubiLoadingView) bindings[31]
                , (PlayStateImageButton) bindings[32]
                , (TextView) bindings[33]
                , (ImageButton) bindings[34]
                , (ImageView) bindings[35]
                , (TextView) bindings[36]
                , (SeekBar) bindings[37]
                , (ImageButton) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (ImageButton) bindings[42]
                , (ImageButton) bindings[43]
                , (SubstitleImageButton) bindings[44]
                , (ImageButton) bindings[45]
                , (TextView) bindings[46]
        );
        // Clears the plain tag the layout put on the root once mapBindings has used it; setRootTag
        // then keeps this binding on the root.
        this.controlsContainer.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass applies every block even before a view model is
        // set; with no model all states read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is in every mask of executeBindings, so any bits it
            // replaces would be covered anyway.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including just after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 27 is the viewModel property id, as in FileManagerBinding
        if (variableId == 27) {
            // A value of another type throws ClassCastException here; any other id returns false
            // so the caller knows the variable was not taken.
            setViewModel((CastMediaProvider) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CastMediaProvider viewModel) {
        // The field is written before the dirty bit is set under the lock, so a rebind that sees
        // 0x20 also sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property callbacks on this binding that the view model changed, then schedules the
        // rebind that re-registers its states.
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field n is the state of dirty bit 1 << n; 0 is a change of the whole observable
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            // Returning false for other slots or partial property ids leaves the flags untouched
            // and asks for no rebind.
            return false;
        }
        synchronized (this) {
            // Example: a change of settingsVisibleState arrives as slot 3 and sets 0x8, which
            // among the state blocks only the 0x68 settings block tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        // True makes ViewDataBinding request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so a state change during this pass sets fresh bits
            // for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CastMediaProvider viewModel = this.viewModel;
        ObservableBoolean hidden = null;
        ObservableBoolean playing = null;
        ObservableBoolean castVisible = null;
        ObservableBoolean settingsVisible = null;
        ObservableBoolean subtitlesEnabled = null;
        // With no view model every state stays null and reads as false below: controls visible,
        // play shown, pause, cast button and settings gone, switch unchecked.
        if (viewModel != null) {
            hidden = viewModel.controlsHiddenState;
            playing = viewModel.playingState;
            castVisible = viewModel.castVisibleState;
            settingsVisible = viewModel.settingsVisibleState;
            subtitlesEnabled = viewModel.subtitlesEnabledState;
        }
        // Only a new model or a full rebind re-registers, and updateRegistration with null drops
        // the old listener in that slot; a plain state change keeps the same registrations.
        if ((dirtyFlags & 0x60L) != 0) {
            // a new view model: watch its states instead of the last one's
            updateRegistration(0, hidden);
            updateRegistration(1, playing);
            updateRegistration(2, castVisible);
            updateRegistration(3, settingsVisible);
            updateRegistration(4, subtitlesEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Example: hidden true gives GONE for the overlay, the bottom container and the right
            // panel together; a null state counts as not hidden.
            int controlsVisibility = hidden != null && hidden.get() ? View.GONE : View.VISIBLE;
            this.overlayContainer.setVisibility(controlsVisibility);
            this.bottomContainer.setVisibility(controlsVisibility);
            this.rightPanel.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Play and pause are set opposite, so this block always leaves exactly one of the two
            // centre buttons visible.
            boolean isPlaying = playing != null && playing.get();
            this.centerPlayButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            this.centerPauseButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The cast button is shown only when castVisibleState exists and is true.
            this.mediaRouteButton.setVisibility(castVisible != null && castVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Same rule for the settings container: a missing or false state hides it.
            this.settingsContainer.setVisibility(settingsVisible != null && settingsVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null subtitles state leaves the switch unchecked.
            this.subtitleSwitch.setChecked(subtitlesEnabled != null && subtitlesEnabled.get());
        }
    }
}
