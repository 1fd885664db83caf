package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import app.favorites.AnimeAdapter;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import io.reactivex.functions.Action;

/**
 * Not a datatransport class: one of the app's merged lambda classes that the shrinker placed in
 * this package. As a rewarded-ad listener, kind 7 plays the movie and kind 9 the episode once the
 * reward is earned; as an Action, kind 8 deletes an anime from the saved list.
 */
public final class i_2 implements OnUserEarnedRewardListener, Action {
    public final int kind;
    public final Object target;
    public final Object arg;

    public i_2(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        switch (kind) {
            case 7:
                ((MovieNotificationLaunchActivity) target).startPlayback((Media) arg);
                return;
            case 9:
            default:
                ((EpisodeDetailsActivity) target).startPlayback((LatestEpisodes) arg);
        }
    }

    @Override
    public void run() {
        AnimeAdapter.AnimeViewHolder holder = (AnimeAdapter.AnimeViewHolder) target;
        holder.adapter.repository.animeDao.deleteAnime((Animes) arg);
    }
}
