/*
 * Dispatches a click to one of six actions, chosen by the kind given at construction, and reads up
 * to three stored objects whose types that kind fixes. Kinds 1, 3 and 4 start playback of an
 * episode or stream through PlayerUtils and then hide the chooser dialog. Kind 2 queues background
 * work for a media item and dismisses its dialog, and kind 0 forwards everything to a static
 * helper on DialogMaker. The default branch plays an upcoming title, or reports that no stream
 * exists.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.EpisodeListAdapter;
import app.favorites.MediaAdapter;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.upcoming.Upcoming;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import upcoming.UpcomingListAdapter;

import app.util.DialogUtils;
import app.util.PlayerUtils;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class b_2 implements View.OnClickListener {
    /**
     * Kind that picks the branch; 0 to 4 have cases and anything else uses the default branch.
     */
    public final int a;
    /**
     * c, d and e hold the target, payload and companion; e is a Dialog in kinds 1 to 4 but a
     * Context in the default branch.
     */
    public final Object c;
    public final Object d;
    public final Object e;

    public b_2(Object target, Object payload, Object companion, int kind) {
        this.a = kind;
        this.c = target;
        this.d = payload;
        this.e = companion;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                DialogMaker.l((DialogMaker) c, (TextView) d, (ProgressBar) e, view);
                break;
            case 1:
                EpisodeListAdapter.EpisodeOptionsHandler handler = (EpisodeListAdapter.EpisodeOptionsHandler) (c);
                LatestEpisodes episode = (LatestEpisodes) (d);
                Dialog dialog = (Dialog) (e);
                // Uses the adapter's context and settings, reached through the handler's outer
                // reference, and takes the episode's own link as the URL.
                PlayerUtils.playLatestEpisode(handler.outer.context, episode.getLink(), episode,
                        handler.outer.settingsManager);
                // hide keeps the dialog instance alive instead of dismissing it, unlike kind 2.
                dialog.hide();
                break;
            case 2:
                MediaAdapter.MediaViewHolder viewHolder = (MediaAdapter.MediaViewHolder) (c);
                Media media = (Media) (d);
                Dialog dialog0 = (Dialog) (e);
                CompositeDisposable disposables = viewHolder.outer.disposables;
                com.google.android.exoplayer2.analytics.c0_2 action =
                        new com.google.android.exoplayer2.analytics.c0_2(viewHolder, media, 7);
                // The action runs on an RxJava io thread, and the subscription is added to the
                // adapter's composite so the adapter can dispose it. The dialog is dismissed at
                // once, without waiting for the work to finish.
                disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                dialog0.dismiss();
                break;
            case 3:
                EpisodeDetailsActivity details = (EpisodeDetailsActivity) (c);
                LatestEpisodes episode0 = (LatestEpisodes) (d);
                Dialog dialog1 = (Dialog) (e);
                int i = EpisodeDetailsActivity.classInit;
                Objects.requireNonNull((EpisodeDetailsActivity) (details));
                // Plays from the activity itself, using its own settings manager rather than an
                // adapter's.
                PlayerUtils.playEpisodeFromDetails(details, episode0.getLink(), episode0, details.settingsManager);
                dialog1.hide();
                break;
            case 4:
                StreamingetailsActivity streaming = (StreamingetailsActivity) (c);
                String link = (String) (d);
                Dialog dialog2 = (Dialog) (e);
                // The stream link comes from the payload, while the media played is whatever
                // currentMedia the activity holds at click time.
                PlayerUtils.startStream(streaming, link, streaming.currentMedia, streaming.settingsProvider);
                dialog2.hide();
                break;
            default:
                UpcomingListAdapter.UpcomingActionHandler handler0 =
                        (UpcomingListAdapter.UpcomingActionHandler) (c);
                Upcoming upcoming = (Upcoming) (d);
                Context context = (Context) (e);
                int i0 = UpcomingListAdapter.UpcomingActionHandler.classInit;
                Objects.requireNonNull(handler0);
                // A null or empty link shows the no-stream dialog instead of starting playback;
                // the companion serves as the context in both paths.
                if (upcoming.getLink() != null && !upcoming.getLink().isEmpty()) {
                    // The link is passed twice, once as the stream URL and again as the last
                    // argument.
                    PlayerUtils.playUpcoming(context, upcoming.getLink(), upcoming.getTitle(), upcoming.getPoster(),
                            handler0.outer.settingsManager, upcoming.getLink());
                } else {
                    DialogUtils.showNoStreamAvailable(context);
                }
                break;
        }
    }
}
