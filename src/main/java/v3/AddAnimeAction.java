package v3;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Action;
import timber.log.Timber;

/** Saves an anime to the watchlist kept on the device (run on a background thread). */
public final class AddAnimeAction implements Action {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public AddAnimeAction(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        Timber.d("Adding %s to database", anime.getName());
        viewModel.repository.animeDao.save(anime);
    }
}
