/*
 * Dagger factory that builds a new HomeViewModel on each get() call from the repository and
 * settings providers, resolving them in that order. Nothing is cached between calls.
 */
package com.fenlanex.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.HistoryRepository;

import settings.ActivityContext;

public final class HomeViewModel_Factory implements Factory {
  public final Provider<HistoryRepository> repositoryProvider;

  public final Provider<ActivityContext> preferencesProvider;

  public HomeViewModel_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return new HomeViewModel(repositoryProvider.get(), preferencesProvider.get());
  }
}
