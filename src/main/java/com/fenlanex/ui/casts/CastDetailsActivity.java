/*
 * Shows a cast member's page. After injection it builds two activity-scoped view models and
 * observes the cast data with RoutingObserver. It then requests the member using the id from the
 * "cast" extra, passed as a string.
 */
package com.fenlanex.ui.casts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.CastDetailsBinding;
import app.ui.click.RoutingObserver;

import com.fenlanex.ui.viewmodels.CastersViewModel;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;

import dagger.android.AndroidInjection;

/**
 * A cast member: opened with the member's id as the "cast" extra. RoutingObserver binds the
 * member (name, photo, role, biography, views, filmography) and wires its social links.
 */
public class CastDetailsActivity extends AppCompatActivity {

    public static final int CLASS_INIT = 0;
    public static final int STATE_FLAG = 0;

    public CastDetailsBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public MovieDetailViewModel viewModel;
    public CastersViewModel castViewModel;
    public boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = CastDetailsBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(MovieDetailViewModel.class);
        castViewModel = provider.get(CastersViewModel.class);
        // The observer is registered before the request, so it receives the result.
        viewModel.cast.observe(this, new RoutingObserver(this, 0));
        // A missing extra yields 0, so the request is then made for "0".
        viewModel.requestCast(String.valueOf(getIntent().getIntExtra("cast", 0)));
    }
}
