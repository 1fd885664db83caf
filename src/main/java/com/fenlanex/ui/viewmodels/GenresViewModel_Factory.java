package com.fenlanex.ui.viewmodels;

import dh.d_2;

import ij.a_2;

import app.network.ApiService;

import repository.HistoryRepository;

import settings.ActivityContext;

/**
 * Creates a new GenresViewModel per get(). The ApiService from dataSourceProvider is passed on as
 * api to all fifteen data source factories.
 */
public final class GenresViewModel_Factory implements d_2 {
  public final a_2<HistoryRepository> repositoryProvider;

  public final a_2<ApiService> dataSourceProvider;

  public final a_2<ActivityContext> preferencesProvider;

  public GenresViewModel_Factory(a_2<HistoryRepository> repositoryProvider,
      a_2<ApiService> dataSourceProvider, a_2<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Providers are read left to right: repository, then dataSource, then preferences.
    return new GenresViewModel(repositoryProvider.get(), dataSourceProvider.get(), preferencesProvider.get());
  }
}
