package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.PlayerViewModel;

import app.vallevo.listeners.SeasonAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import repository.HistoryRepository;

/**
 * Not a datatransport class: one of the app's merged lambda classes that the shrinker placed in
 * this package. As an Action, kind 12 stores the player's history entry, kind 13 the season
 * list's download entry and kind 15 empties My List; as a Consumer, kind 16 hands a failed
 * request to the player's view model.
 */
public final class g_2 implements Action, Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                player.repository.historyDao.insertHistory(player.history);
                return;
            }
            case 13: {
                SeasonAdapter adapter = (SeasonAdapter) target;
                adapter.episodeViewModel.downloadDao.save(adapter.download);
                return;
            }
            case 15:
            default:
                ((HistoryRepository) target).favoritesDao.clearAll();
        }
    }

    @Override
    public void accept(Throwable throwable) {
        PlayerViewModel.handleError((PlayerViewModel) target, throwable);
    }
}
