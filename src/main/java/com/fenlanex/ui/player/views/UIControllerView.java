package com.fenlanex.ui.player.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.fenlanex.R;

import app.databinding.PlayerControlsBaseBinding;
import player.CastMediaProvider;

/** The player's controls, laid over the video and bound to the player's state. */
public class UIControllerView extends FrameLayout {
    public CastMediaProvider state;
    public PlayerControlsBaseBinding binding;

    public UIControllerView(Context context) {
        super(context);
        // The player hands its base context, which has no theme; the controls take the app's.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        binding = DataBindingUtil.inflate(inflater, R.layout.player_controls_base, this, true);
    }
}
