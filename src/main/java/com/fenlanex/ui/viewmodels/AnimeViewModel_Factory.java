package com.fenlanex.ui.viewmodels;

import dh.d_2;

import ij.a_2;

import repository.CastHelper;
import repository.HistoryRepository;

import settings.ActivityContext;

/**
 * Builds a fresh AnimeViewModel on every get(); callers receive Object and must cast it.
 */
public final class AnimeViewModel_Factory implements d_2 {
  public final a_2<CastHelper> repositoryProvider;

  public final a_2<HistoryRepository> apiProvider;

  public final a_2<ActivityContext> preferencesProvider;

  public AnimeViewModel_Factory(a_2<CastHelper> repositoryProvider,
      a_2<HistoryRepository> apiProvider, a_2<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Providers are read left to right: repository, then api, then preferences.
    return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
