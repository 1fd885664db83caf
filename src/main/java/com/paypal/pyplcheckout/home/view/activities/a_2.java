package com.paypal.pyplcheckout.home.view.activities;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import favorites.FavoriteState;

/**
 * Not PayPal code: one of the app's merged lambda classes that the shrinker placed in this
 * package. Kind 1 shows on the anime details screen whether the server counts the anime among the
 * user's favorites (status 1), as the offline branch does from the local table.
 */
public final class a_2 implements Observer<Object> {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
        FavoriteState state = (FavoriteState) value;
        activity.isFavorite = state.getStatus() == 1;
        activity.binding.posterImage.setImageResource(state.getStatus() == 1 ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}
