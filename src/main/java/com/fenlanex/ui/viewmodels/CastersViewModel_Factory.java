/*
 * Dagger factory that creates a new CastersViewModel on each get() call.
 */
package com.fenlanex.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.ApiService;

import repository.HistoryRepository;

import settings.ActivityContext;

public final class CastersViewModel_Factory implements Factory {
  public final Provider<HistoryRepository> repositoryProvider;

  public final Provider<ApiService> dataSourceProvider;

  public final Provider<ActivityContext> preferencesProvider;

  public CastersViewModel_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<ApiService> dataSourceProvider, Provider<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    HistoryRepository repository = repositoryProvider.get();
    dataSourceProvider.get();
    preferencesProvider.get();
    // The view model is built from the repository alone, while the other two provider calls above
    // still resolve their bindings on every call.
    return new CastersViewModel(repository);
  }
}
