/*
 * Dagger factory that constructs a new GenresViewModel on every get() call from the repository,
 * ApiService and settings providers. Each call therefore also builds fifteen fresh paged lists and
 * their data-source factories.
 */
package com.fenlanex.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network.ApiService;

import repository.HistoryRepository;

import settings.ActivityContext;

public final class GenresViewModel_Factory implements Factory {
  public final Provider<HistoryRepository> repositoryProvider;

  public final Provider<ApiService> dataSourceProvider;

  public final Provider<ActivityContext> preferencesProvider;

  public GenresViewModel_Factory(Provider<HistoryRepository> repositoryProvider,
      Provider<ApiService> dataSourceProvider, Provider<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Providers are resolved in constructor-argument order.
    return new GenresViewModel(repositoryProvider.get(), dataSourceProvider.get(), preferencesProvider.get());
  }
}
