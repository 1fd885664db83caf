package com.fenlanex.ui.viewmodels;

import dh.d_2;

import ij.a_2;

import app.network.ApiService;

import repository.HistoryRepository;

import settings.ActivityContext;

/**
 * Returns a new CastersViewModel on each get(), built from the repository alone.
 */
public final class CastersViewModel_Factory implements d_2 {
  public final a_2<HistoryRepository> repositoryProvider;

  public final a_2<ApiService> dataSourceProvider;

  public final a_2<ActivityContext> preferencesProvider;

  public CastersViewModel_Factory(a_2<HistoryRepository> repositoryProvider,
      a_2<ApiService> dataSourceProvider, a_2<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    HistoryRepository repository = repositoryProvider.get();
    // The results are discarded, but each provider is still invoked once per get().
    dataSourceProvider.get();
    preferencesProvider.get();
    return new CastersViewModel(repository);
  }
}
