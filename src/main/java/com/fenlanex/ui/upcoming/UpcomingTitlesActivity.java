/*
 * Shows the detail screen for one upcoming title handed over in the launching Intent. onCreate
 * injects dependencies, inflates the layout through data binding and makes the status bar
 * transparent. It then gets an UpcomingViewModel from the injected factory and asks its repository
 * for the title by id, putting the answer into the model's movie LiveData.
 */
package com.fenlanex.ui.upcoming;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import com.fenlanex.R;
import com.fenlanex.data.model.upcoming.Upcoming;
import com.fenlanex.ui.viewmodels.UpcomingViewModel;

import app.databinding.DetailBaseBinding;

import settings.ActivityContext;

import app.util.PlayerUtils;
import io.reactivex.schedulers.Schedulers;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjection;
import timber.log.Timber;

public class UpcomingTitlesActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    public ViewModelProvider.Factory viewModelFactory;
    public ActivityContext preferences;
    public DetailBaseBinding binding;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as the Dagger Android pattern expects, and
        // viewModelFactory is read further down, so it must be set by then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview);

        // Callers must put an Upcoming under the "movie" key, because movie.getId() below
        // dereferences it.
        final Upcoming movie = getIntent().getParcelableExtra("movie");

        PlayerUtils.setupSystemBars(this, true, 0);

        Window window = getWindow();
        // The window needs this flag before setStatusBarColor has any visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // ViewModelProvider hands back the same UpcomingViewModel for this activity across
        // configuration changes and calls viewModelFactory only the first time.
        UpcomingViewModel model = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);

        int movieId = movie.getId();
        // Requests the title by id with the stored API key on the IO scheduler, sets the result
        // into model.movie and logs errors as "In onError()" plus the message. Each onCreate, for
        // example after a rotation, adds another request to the same retained model.
        model.disposables.add(bf.g_2.e(model.repository.api.getUpcomingShow(movieId, model.preferences.getSettings().apiKey)
                .subscribeOn(Schedulers.io()))
                .subscribe(model.movie::setValue, throwable -> Timber.d("In onError()%s", new Object[]{throwable.getMessage()})));
        model.movie.observe(this, upcoming -> {
        });
    }

}
