/*
 * Turns a layout resource id into the binding class that wraps an inflated view of that layout,
 * and turns a root view's tag back into a layout id. LAYOUTS and TAGS are parallel arrays: TAGS[i]
 * is the root tag of layout LAYOUTS[i]. getLayoutId does a linear search of TAGS and returns the
 * LAYOUTS entry at the same index. getDataBinder is a chain of id comparisons that builds a new
 * binding for the given view, and it returns null for any id outside the chain.
 */
package com.fenlanex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps each data-bound layout of the app to its binding class, as the data binding compiler would.
 * The layouts' roots carry the tag "layout/<name>_0", which getLayoutId maps back to the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Must line up index by index with TAGS. A new bound layout needs its id here, its tag at the
     * same index in TAGS, and a branch in getDataBinder.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_splash,
            R.layout.browse_fragment,
            R.layout.fragment_favourite_movies,
            R.layout.fragment_search,
            R.layout.fragment_streaming,
            R.layout.item_download,
            R.layout.item_fav,
            R.layout.item_filmographie,
            R.layout.item_movie_detail,
            R.layout.item_pinned,
            R.layout.item_show_streaming,
            R.layout.item_show_streaming_home,
            R.layout.item_stream_detail,
            R.layout.item_streaming_twolines,
            R.layout.layout_episodes_fragment,
            R.layout.layout_genres,
            R.layout.list_item_cast,
            R.layout.main_toolbar,
            R.layout.row_player_episodes,
            R.layout.row_player_livetv,
            R.layout.row_seasons,
            R.layout.row_substitle,
            R.layout.upcoming_titles_overview,
            R.layout.item_media,
            R.layout.item_interstitial,
            R.layout.player_activity,
            R.layout.player_controls_base
    };

    /**
     * Each tag is "layout/" + the layout name + "_0". For example, index 4,
     * "layout/fragment_streaming_0", maps back to R.layout.fragment_streaming.
     */
    private static final String[] TAGS = {
            "layout/activity_splash_0",
            "layout/browse_fragment_0",
            "layout/fragment_favourite_movies_0",
            "layout/fragment_search_0",
            "layout/fragment_streaming_0",
            "layout/item_download_0",
            "layout/item_fav_0",
            "layout/item_filmographie_0",
            "layout/item_movie_detail_0",
            "layout/item_pinned_0",
            "layout/item_show_streaming_0",
            "layout/item_show_streaming_home_0",
            "layout/item_stream_detail_0",
            "layout/item_streaming_twolines_0",
            "layout/layout_episodes_fragment_0",
            "layout/layout_genres_0",
            "layout/list_item_cast_0",
            "layout/main_toolbar_0",
            "layout/row_player_episodes_0",
            "layout/row_player_livetv_0",
            "layout/row_seasons_0",
            "layout/row_substitle_0",
            "layout/upcoming_titles_overview_0",
            "layout/item_media_0",
            "layout/item_interstitial_0",
            "layout/player_activity_0",
            "layout/player_controls_base_0"
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The pairing below, not the class names, decides which binding a layout gets. For
        // example, fragment_streaming gets MoviesFilterBinding and item_filmographie gets
        // VungleLoadHandler.
        if (layoutId == R.layout.activity_splash) return new app.databinding.ImageViewsBindingImpl(component, view);
        if (layoutId == R.layout.browse_fragment) return new app.databinding.BrowseFragmentBinding(component, view);
        if (layoutId == R.layout.fragment_favourite_movies) return new app.databinding.EpisodesListBinding(component, view);
        if (layoutId == R.layout.fragment_search) return new app.databinding.FragmentSearchBinding(component, view);
        if (layoutId == R.layout.fragment_streaming) return new app.databinding.MoviesFilterBinding(component, view);
        if (layoutId == R.layout.item_download) return new app.databinding.ItemDownloadBinding(component, view);
        if (layoutId == R.layout.item_fav) return new app.databinding.ItemFavBindingImpl(component, view);
        if (layoutId == R.layout.item_filmographie) return new app.databinding.VungleLoadHandler(component, view);
        if (layoutId == R.layout.item_movie_detail) return new app.databinding.MovieDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_pinned) return new app.databinding.MovieCardBindingImpl(component, view);
        if (layoutId == R.layout.item_show_streaming) return new app.databinding.MovieItemBinding(component, view);
        if (layoutId == R.layout.item_show_streaming_home) return new app.databinding.SeasonItemBindingImpl(component, view);
        if (layoutId == R.layout.item_stream_detail) return new databinding.ItemStreamDetailBinding(component, view);
        if (layoutId == R.layout.item_streaming_twolines) return new app.databinding.MovieItemPremiumBinding(component, view);
        if (layoutId == R.layout.layout_episodes_fragment) return new app.databinding.SpinnerListBindingImpl(component, view);
        if (layoutId == R.layout.layout_genres) return new app.databinding.GenreFilterBindingImpl(component, view);
        if (layoutId == R.layout.list_item_cast) return new app.databinding.ListItemCastBinding(component, view);
        if (layoutId == R.layout.main_toolbar) return new app.databinding.ToolbarBinding(component, view);
        if (layoutId == R.layout.row_player_episodes) return new app.databinding.EpisodeItemBindingImpl(component, view);
        if (layoutId == R.layout.row_player_livetv) return new app.databinding.RowPlayerLivetvBinding(component, view);
        if (layoutId == R.layout.row_seasons) return new app.databinding.SeasonRowBinding(component, view);
        if (layoutId == R.layout.row_substitle) return new app.databinding.LanguageSubtitleBinding(component, view);
        if (layoutId == R.layout.upcoming_titles_overview) return new app.databinding.MovieDetailBinding2(component, view);
        if (layoutId == R.layout.item_media) return new app.databinding.ItemMediaBinding(component, view);
        if (layoutId == R.layout.item_interstitial) return new app.databinding.InterstitialItemBinding(component, view);
        if (layoutId == R.layout.player_activity) return new databindings.PlayerActivityBinding(component, view);
        if (layoutId == R.layout.player_controls_base) return new app.databinding.PlayerControlsBaseBindingImpl(component, view);
        // Any id not matched above, including a layout missing from LAYOUTS, ends here with no
        // binding.
        return null;
    }

    /**
     * This overload serves layouts inflated as several root views. It returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no bound layout has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag matches nothing, because TAGS[i].equals(null) is false, so it falls through
        // to 0.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // Android resource ids are non-zero, so 0 marks a tag that belongs to no listed layout.
        return 0;
    }

    /**
     * No binding-resource id is mapped to a name here; every id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
