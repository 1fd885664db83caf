package com.fenlanex.ui.viewmodels;

import dh.d_2;

import ij.a_2;

import repository.HistoryRepository;

import settings.ActivityContext;

/**
 * Each get() returns a new HomeViewModel. Repository is fetched before preferences because
 * arguments evaluate left to right.
 */
public final class HomeViewModel_Factory implements d_2 {
  public final a_2<HistoryRepository> repositoryProvider;

  public final a_2<ActivityContext> preferencesProvider;

  public HomeViewModel_Factory(a_2<HistoryRepository> repositoryProvider,
      a_2<ActivityContext> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return new HomeViewModel(repositoryProvider.get(), preferencesProvider.get());
  }
}
