/*
 * Dagger factory that builds a new AnimeViewModel on each get() call. It resolves the CastHelper,
 * HistoryRepository and settings providers in that order and passes them to the constructor.
 */
package com.fenlanex.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.CastHelper;
import repository.HistoryRepository;

import settings.ActivityContext;

public final class AnimeViewModel_Factory implements Factory {
  public final Provider<CastHelper> repositoryProvider;

  public final Provider<HistoryRepository> apiProvider;

  public final Provider<ActivityContext> preferencesProvider;

  public AnimeViewModel_Factory(Provider<CastHelper> repositoryProvider,
      Provider<HistoryRepository> apiProvider, Provider<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so two calls give two separate view models.
    return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
