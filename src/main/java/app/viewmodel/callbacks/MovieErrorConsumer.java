/*
 * Rx error consumer that hands each Throwable to the static MovieDetailViewModel.onError, together
 * with the stored view model.
 */
package app.viewmodel.callbacks;

import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import io.reactivex.functions.Consumer;

public final class MovieErrorConsumer implements Consumer {
    public final int mode;
    public final MovieDetailViewModel viewModel;

    public MovieErrorConsumer(MovieDetailViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // The switch has only a default branch, so every mode value takes this path; a
        // non-Throwable value throws ClassCastException.
        switch (this.mode) {
            default:
                MovieDetailViewModel.onError(this.viewModel, (Throwable)value);
                return;
        }
    }
}
