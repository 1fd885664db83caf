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

import hk.k1_2;
import hk.l1_2;

import app.network.ApiService;

import oi.a_2;

import repository.HistoryRepository;

import settings.ActivityContext;

import sources.Ap2DataSourceFactory;
import sources.Fe2DataSourceFactory;
import sources.MainDataSourceFactory;
import sources.MiniTagDataSourceFactory;
import sources.TagDataSourceFactory;

import x3.e_2;
import x3.i0_2;
import x3.z_2;

/**
 * Holds fifteen paged media lists, each backed by its own data source factory, plus the genres
 * that loadGenres() fills on demand.
 */
public class GenresViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final a_2 disposables = new a_2();
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<String> category = new MutableLiveData<>();
    public final LiveData<z_2<Media>> mediaListOne;
    public final LiveData<z_2<Media>> mediaListTwo;
    public final LiveData<z_2<Media>> mediaListThree;
    public final LiveData<z_2<Media>> mediaListFour;
    public final LiveData<z_2<Media>> mediaListFive;
    public final LiveData<z_2<Media>> mediaListSix;
    public final LiveData<z_2<Media>> mediaListSeven;
    public final LiveData<z_2<Media>> mediaListEight;
    public final LiveData<z_2<Media>> mediaListNine;
    public final LiveData<z_2<Media>> mediaListTen;
    public final LiveData<z_2<Media>> mediaListEleven;
    public final LiveData<z_2<Media>> mediaListTwelve;
    public final LiveData<z_2<Media>> mediaListThirteen;
    public final LiveData<z_2<Media>> mediaListFourteen;

    public final LiveData<z_2<Media>> mediaListFifteen;
    public final z_2.b_2 pagingConfig;

    /**
     * All fifteen lists are built eagerly here, once per view model instance, whether or not a
     * screen observes them.
     */
    public GenresViewModel(HistoryRepository repository, ApiService api, ActivityContext preferences) {

        new MutableLiveData<>();

        pagingConfig = new z_2.b_2(12, 12, false, 12, Integer.MAX_VALUE);

        this.repository = repository;

        // Every data source factory shares the same api and preferences instances.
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

        // pagingConfig1 and pagingConfig2 hold the same values as the field. pagingConfig1 serves
        // the unstored list and lists twelve to fifteen, and pagingConfig2 serves lists one to
        // eleven, so editing one changes only its group.
        z_2.b_2 pagingConfig1 = new z_2.b_2(12, 12, false, 12, Integer.MAX_VALUE);

        z_2.b_2 pagingConfig2 = new z_2.b_2(12, 12, false, 12, Integer.MAX_VALUE);

        // Each list fetches on the IO executor and notifies on the main executor
        k1_2 fetchDispatcherMain = new k1_2(o.a_2.d);
        // Each list creates its own fetch dispatcher and passes that one instance to the source
        // factory, its wrapper and the list. No dispatcher is shared between lists.
        i0_2 sourceFactoryMain = new i0_2<>(fetchDispatcherMain, new e_2(fetchDispatcherMain, mainData));
        // This list is built but never stored
        new x3.o_2<>(l1_2.a, null, pagingConfig1, sourceFactoryMain, new k1_2(o.a_2.c), fetchDispatcherMain);

        k1_2 fetchDispatcherOne = new k1_2(o.a_2.d);
        i0_2 sourceFactoryOne = new i0_2<>(fetchDispatcherOne, new e_2(fetchDispatcherOne, tpData));
        this.mediaListOne = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryOne, new k1_2(o.a_2.c), fetchDispatcherOne);

        k1_2 fetchDispatcherTwo = new k1_2(o.a_2.d);
        i0_2 sourceFactoryTwo = new i0_2<>(fetchDispatcherTwo, new e_2(fetchDispatcherTwo, upData));
        this.mediaListTwo = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryTwo, new k1_2(o.a_2.c), fetchDispatcherTwo);

        k1_2 fetchDispatcherThree = new k1_2(o.a_2.d);
        i0_2 sourceFactoryThree = new i0_2<>(fetchDispatcherThree, new e_2(fetchDispatcherThree, hpData));
        this.mediaListThree = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryThree, new k1_2(o.a_2.c), fetchDispatcherThree);

        k1_2 fetchDispatcherFour = new k1_2(o.a_2.d);
        i0_2 sourceFactoryFour = new i0_2<>(fetchDispatcherFour, new e_2(fetchDispatcherFour, f65Data));
        this.mediaListFour = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryFour, new k1_2(o.a_2.c), fetchDispatcherFour);

        k1_2 fetchDispatcherFive = new k1_2(o.a_2.d);
        i0_2 sourceFactoryFive = new i0_2<>(fetchDispatcherFive, new e_2(fetchDispatcherFive, c64Data));
        this.mediaListFive = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryFive, new k1_2(o.a_2.c), fetchDispatcherFive);

        k1_2 fetchDispatcherSix = new k1_2(o.a_2.d);
        i0_2 sourceFactorySix = new i0_2<>(fetchDispatcherSix, new e_2(fetchDispatcherSix, featuredData));
        this.mediaListSix = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactorySix, new k1_2(o.a_2.c), fetchDispatcherSix);

        k1_2 fetchDispatcherSeven = new k1_2(o.a_2.d);
        i0_2 sourceFactorySeven = new i0_2<>(fetchDispatcherSeven, new e_2(fetchDispatcherSeven, mangaData));
        this.mediaListSeven = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactorySeven, new k1_2(o.a_2.c), fetchDispatcherSeven);

        k1_2 fetchDispatcherEight = new k1_2(o.a_2.d);
        i0_2 sourceFactoryEight = new i0_2<>(fetchDispatcherEight, new e_2(fetchDispatcherEight, noobData));
        this.mediaListEight = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryEight, new k1_2(o.a_2.c), fetchDispatcherEight);

        k1_2 fetchDispatcherNine = new k1_2(o.a_2.d);
        i0_2 sourceFactoryNine = new i0_2<>(fetchDispatcherNine, new e_2(fetchDispatcherNine, quotesData));
        this.mediaListNine = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryNine, new k1_2(o.a_2.c), fetchDispatcherNine);

        k1_2 fetchDispatcherTen = new k1_2(o.a_2.d);
        i0_2 sourceFactoryTen = new i0_2<>(fetchDispatcherTen, new e_2(fetchDispatcherTen, k2sData));
        this.mediaListTen = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryTen, new k1_2(o.a_2.c), fetchDispatcherTen);

        k1_2 fetchDispatcherEleven = new k1_2(o.a_2.d);
        i0_2 sourceFactoryEleven = new i0_2<>(fetchDispatcherEleven, new e_2(fetchDispatcherEleven, mainData));
        this.mediaListEleven = new x3.o_2<>(l1_2.a, null, pagingConfig2, sourceFactoryEleven, new k1_2(o.a_2.c), fetchDispatcherEleven);

        k1_2 fetchDispatcherTwelve = new k1_2(o.a_2.d);
        i0_2 sourceFactoryTwelve = new i0_2<>(fetchDispatcherTwelve, new e_2(fetchDispatcherTwelve, tagData));
        // From here on the lists use pagingConfig1, not pagingConfig2.
        this.mediaListTwelve = new x3.o_2<>(l1_2.a, null, pagingConfig1, sourceFactoryTwelve, new k1_2(o.a_2.c), fetchDispatcherTwelve);

        k1_2 fetchDispatcherThirteen = new k1_2(o.a_2.d);
        i0_2 sourceFactoryThirteen = new i0_2<>(fetchDispatcherThirteen, new e_2(fetchDispatcherThirteen, ap2Data));
        this.mediaListThirteen = new x3.o_2<>(l1_2.a, null, pagingConfig1, sourceFactoryThirteen, new k1_2(o.a_2.c), fetchDispatcherThirteen);

        k1_2 fetchDispatcherFourteen = new k1_2(o.a_2.d);
        i0_2 sourceFactoryFourteen = new i0_2<>(fetchDispatcherFourteen, new e_2(fetchDispatcherFourteen, fe2Data));
        this.mediaListFourteen = new x3.o_2<>(l1_2.a, null, pagingConfig1, sourceFactoryFourteen, new k1_2(o.a_2.c), fetchDispatcherFourteen);

        k1_2 fetchDispatcherFifteen = new k1_2(o.a_2.d);
        i0_2 sourceFactoryFifteen = new i0_2<>(fetchDispatcherFifteen, new e_2(fetchDispatcherFifteen, miniTagData));
        this.mediaListFifteen = new x3.o_2<>(l1_2.a, null, pagingConfig1, sourceFactoryFifteen, new k1_2(o.a_2.c), fetchDispatcherFifteen);
    }

    /**
     * Each call adds another subscription, and the last one to finish sets genres. Errors are only
     * logged, so genres stays null until the first success.
     */
    public void loadGenres() {
        disposables.a(bf.g_2.e(repository.getGenres()
                .i(ej.a_2.b))
                .g(genres::setValue, this::onError));
    }

    /**
     * Logs only; no LiveData is updated on failure.
     */
    private void onError(Throwable t) {
        Object[] target2 = {t.getMessage()};
        jr.a_2.a.d("In onError()%s", target2);
    }

    /**
     * Runs once, when the owner is finished for good, not on rotation.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
