/*
 * Supplies the genres page with fifteen paged media lists, each backed by its own data-source
 * factory built from the shared ApiService and settings. It also holds genre and network lists
 * that are fetched when asked for. The constructor wires every paged list up front, but
 * LivePagedListBuilder starts loading a list only once that list gains an active observer.
 * loadGenres and loadNetworks run a repository request on the IO scheduler and publish into genres
 * or networks, and onCleared clears their pending subscriptions.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import catalogs.FeaturedDataSourceFactory;
import catalogs.K2sDataSourceFactory;
import catalogs.MangaDataSourceFactory;
import catalogs.NoobDataSourceFactory;
import catalogs.QuotesDataSourceFactory;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.GenresByID;

import feeds.C64DataSourceFactory;
import feeds.F65DataSourceFactory;
import feeds.HpDataSourceFactory;
import feeds.TpDataSourceFactory;
import feeds.UpDataSourceFactory;

import androidx.paging.LivePagedListBuilder;

import app.network.ApiService;

import io.reactivex.disposables.CompositeDisposable;

import repository.HistoryRepository;

import settings.ActivityContext;

import sources.Ap2DataSourceFactory;
import sources.Fe2DataSourceFactory;
import sources.MainDataSourceFactory;
import sources.MiniTagDataSourceFactory;
import sources.TagDataSourceFactory;

import androidx.paging.PagedList;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class GenresViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> networks = new MutableLiveData<>();
    public final MutableLiveData<String> category = new MutableLiveData<>();
    /**
     * Lists one to fifteen match these factories in order: Tp, Up, Hp, F65, C64, Featured, Manga,
     * Noob, Quotes, K2s, Main, Tag, Ap2, Fe2 and MiniTag.
     */
    public final LiveData<PagedList<Media>> mediaListOne;
    public final LiveData<PagedList<Media>> mediaListTwo;
    public final LiveData<PagedList<Media>> mediaListThree;
    public final LiveData<PagedList<Media>> mediaListFour;
    public final LiveData<PagedList<Media>> mediaListFive;
    public final LiveData<PagedList<Media>> mediaListSix;
    public final LiveData<PagedList<Media>> mediaListSeven;
    public final LiveData<PagedList<Media>> mediaListEight;
    public final LiveData<PagedList<Media>> mediaListNine;
    public final LiveData<PagedList<Media>> mediaListTen;
    public final LiveData<PagedList<Media>> mediaListEleven;
    public final LiveData<PagedList<Media>> mediaListTwelve;
    public final LiveData<PagedList<Media>> mediaListThirteen;
    public final LiveData<PagedList<Media>> mediaListFourteen;

    public final LiveData<PagedList<Media>> mediaListFifteen;
    /**
     * Has the same settings as the two local configs built below, so all three page alike.
     */
    public final PagedList.Config pagingConfig;

    public GenresViewModel(HistoryRepository repository, ApiService api, ActivityContext preferences) {

        new MutableLiveData<>();

        // Pages hold 12 items, placeholders are off, and Integer.MAX_VALUE as max size keeps
        // loaded pages. The first load asks for 12 items, and a new page is fetched once access
        // comes within 12 items of the loaded end. So with the first 12 items loaded, reading even
        // position 0 already asks for the next page.
        pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        this.repository = repository;

        // Every factory gets the same ApiService and settings objects, and in this constructor the
        // factories differ only by class.
        Fe2DataSourceFactory fe2Data = new Fe2DataSourceFactory(api, preferences);

        Ap2DataSourceFactory ap2Data = new Ap2DataSourceFactory(api, preferences);

        TagDataSourceFactory tagData = new TagDataSourceFactory(api, preferences);

        MiniTagDataSourceFactory miniTagData = new MiniTagDataSourceFactory(api, preferences);

        MainDataSourceFactory mainData = new MainDataSourceFactory(api, preferences);

        HpDataSourceFactory hpData = new HpDataSourceFactory(api, preferences);

        TpDataSourceFactory tpData = new TpDataSourceFactory(api, preferences);

        UpDataSourceFactory upData = new UpDataSourceFactory(api, preferences);

        F65DataSourceFactory f65Data = new F65DataSourceFactory(api, preferences);

        C64DataSourceFactory c64Data = new C64DataSourceFactory(api, preferences);

        FeaturedDataSourceFactory featuredData = new FeaturedDataSourceFactory(api, preferences);

        MangaDataSourceFactory mangaData = new MangaDataSourceFactory(api, preferences);

        NoobDataSourceFactory noobData = new NoobDataSourceFactory(api, preferences);

        QuotesDataSourceFactory quotesData = new QuotesDataSourceFactory(api, preferences);

        K2sDataSourceFactory k2sData = new K2sDataSourceFactory(api, preferences);

        // pagingConfig1 and pagingConfig2 carry identical settings, so lists built with either
        // page the same way.
        PagedList.Config pagingConfig1 = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        PagedList.Config pagingConfig2 = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        // Each list fetches on the IO executor and notifies on the main executor
        // This list is built but never stored
        new LivePagedListBuilder<>(mainData, pagingConfig1).build();

        this.mediaListOne = new LivePagedListBuilder<>(tpData, pagingConfig2).build();

        this.mediaListTwo = new LivePagedListBuilder<>(upData, pagingConfig2).build();

        this.mediaListThree = new LivePagedListBuilder<>(hpData, pagingConfig2).build();

        this.mediaListFour = new LivePagedListBuilder<>(f65Data, pagingConfig2).build();

        this.mediaListFive = new LivePagedListBuilder<>(c64Data, pagingConfig2).build();

        this.mediaListSix = new LivePagedListBuilder<>(featuredData, pagingConfig2).build();

        this.mediaListSeven = new LivePagedListBuilder<>(mangaData, pagingConfig2).build();

        this.mediaListEight = new LivePagedListBuilder<>(noobData, pagingConfig2).build();

        this.mediaListNine = new LivePagedListBuilder<>(quotesData, pagingConfig2).build();

        this.mediaListTen = new LivePagedListBuilder<>(k2sData, pagingConfig2).build();

        this.mediaListEleven = new LivePagedListBuilder<>(mainData, pagingConfig2).build();

        // The last four lists use pagingConfig1 and the earlier ones use pagingConfig2, which
        // gives no difference in paging behaviour.
        this.mediaListTwelve = new LivePagedListBuilder<>(tagData, pagingConfig1).build();

        this.mediaListThirteen = new LivePagedListBuilder<>(ap2Data, pagingConfig1).build();

        this.mediaListFourteen = new LivePagedListBuilder<>(fe2Data, pagingConfig1).build();

        this.mediaListFifteen = new LivePagedListBuilder<>(miniTagData, pagingConfig1).build();
    }

    public void loadGenres() {
        // The request runs on the IO scheduler and the value reaches genres through setValue,
        // which LiveData allows only on the main thread. An error is only logged and leaves genres
        // unchanged.
        disposables.add(bf.g_2.e(repository.getGenres()
                .subscribeOn(Schedulers.io()))
                .subscribe(genres::setValue, this::onError));
    }

    /** Backend networks/lists/{code}: the networks grid of the page follows it. */
    public void loadNetworks() {
        // Works the same way as loadGenres but fills networks. Calling it twice adds a second
        // subscription, and each one that succeeds sets the value again.
        disposables.add(bf.g_2.e(repository.getNetworks()
                .subscribeOn(Schedulers.io()))
                .subscribe(networks::setValue, this::onError));
    }

    /**
     * Logs "In onError()" plus the message, for example "In onError()timeout", or "In
     * onError()null" when the throwable has none.
     */
    private void onError(Throwable t) {
        Object[] target2 = {t.getMessage()};
        Timber.d("In onError()%s", target2);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes pending genre and network requests. The paged lists are not held in
        // disposables, so this leaves them alone.
        disposables.clear();
    }
}
