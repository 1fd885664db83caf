/*
 * Keeps the repository and the paging settings that a network's paged title list is built with; no
 * request starts here.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import javax.inject.Inject;

import repository.HistoryRepository;

/** The paged titles of a network (see ContentLoaderFactory). */
public class NetworksViewModel extends ViewModel {

    public final HistoryRepository repository;
    /**
     * Pages of 12 with a first load of 12 instead of the builder's default of three pages, and no
     * placeholders, so the list grows only by items already loaded.
     */
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12)
            .setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();

    @Inject
    public NetworksViewModel(HistoryRepository repository) {
        this.repository = repository;
    }
}
