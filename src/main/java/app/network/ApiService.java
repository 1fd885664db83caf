/*
 * Declares the HTTP endpoints the app calls. Each annotation gives the verb and a path relative to
 * the Retrofit base URL. Arguments fill {name} path segments, query strings, form fields or
 * multipart parts. Many app endpoints end with a code segment passed beside the ids. Observable
 * methods send on subscription and need an RxJava call adapter, while Call methods send on execute
 * or enqueue, once per Call. Paged lists return MediaPageResponse and many other reads share
 * HomeData. The external group at the end uses other path layouts and adds an api_key query or a
 * fixed User-Agent header.
 */
package app.network;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.data.model.report.Report;
import com.fenlanex.data.model.upcoming.Upcoming;

import account.AuthResult;
import app.model.user.EpisodeResult;
import app.model.user.SeriesResult;

import app.config.ErrorResult;

import app.home.model.HomeData;

import data.subtitles.ExternalIds;
import data.subtitles.SubtitleDetails;

import app.model.MediaItem2;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import paging.MediaPageResponse;

import person.CastMember;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import search.SearchResult;

import pages.PageResult;

import favorites.FavoriteState;

import stream.StreamItem;
import streams.StreamLink;

public interface ApiService {

    // ── AUTH ──
    @FormUrlEncoded
    @POST("login")
    Observable<AuthResult> login(@Field("username") String username,
                          @Field("password") String password);

    /**
     * Each argument goes out as a URL-encoded body field under the name in its annotation, and
     * Retrofit skips a null argument rather than sending an empty field.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<AuthResult> register(@Field("name") String name,
                             @Field("email") String email,
                             @Field("password") String password);

    /**
     * Returns Call rather than Observable, so nothing is sent until the caller executes or
     * enqueues it; a Call runs once and must be cloned to retry.
     */
    @FormUrlEncoded
    @POST("social/loginGoogle")
    Call<AuthResult> loginWithGoogle(@Field("token") String googleToken);

    /**
     * Posts the provider token under the same token field as the Google variant and parses the
     * same AuthResult, differing only in path.
     */
    @FormUrlEncoded
    @POST("social/loginFacebook")
    Call<AuthResult> loginWithFacebook(@Field("token") String facebookToken);

    /**
     * A GET with no arguments, so the server can only tell whose session to end from the request's
     * headers.
     */
    @GET("user/logout")
    Observable<SeriesResult> logout();

    @GET("user")
    Observable<SeriesResult> getUser();

    /**
     * Sends only the email; resetPassword then needs a token together with that same email.
     */
    @FormUrlEncoded
    @POST("password/email")
    Call<AuthResult> sendPasswordResetEmail(@Field("email") String email);

    /**
     * Both password fields are sent exactly as given; nothing in this method checks that they
     * match.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Call<AuthResult> resetPassword(@Field("token") String token,
                                   @Field("email") String email,
                                   @Field("password") String password,
                                   @Field("password_confirmation") String passwordConfirmation);
    // ── APP PASSWORD ──
    @FormUrlEncoded
    @POST("passwordcheck")
    Observable<FavoriteState> checkAppPassword(@Field("app_password") String password);

    // ── ACCOUNT ──
    @GET("account/isSubscribed")
    Observable<EpisodeResult> isSubscribed();

    /**
     * The status is text here ("expired" once the subscription has ended), unlike the numeric
     * status of the app password check and the favorite checks, so it has its own model.
     */
    @GET("subscription/checkexpiration")
    Observable<app.model.status.FavoriteState> isExpired();

    @Multipart
    @POST("user/avatar")
    Call<SeriesResult> uploadAvatar(@Part MultipartBody.Part image);

    /**
     * Both account updates PUT to account/update; this one never sends a password field.
     */
    @FormUrlEncoded
    @PUT("account/update")
    Call<SeriesResult> updateAccount(@Field("name") String name, @Field("email") String email);

    /**
     * Because Retrofit skips null form fields, calling this with a null password sends the same
     * body as updateAccount.
     */
    @FormUrlEncoded
    @PUT("account/update")
    Call<SeriesResult> updateAccountWithPassword(@Field("name") String name,
                                                  @Field("email") String email,
                                                  @Field("password") String password);

    // ── SETTINGS ──
    @GET("settings/{code}")
    Observable<PageResult> getSettings(@Path("code") String code);

    @GET("installs/store")
    Observable<PageResult> getInstallsStore();

    /**
     * A POST with no parameters, for which Retrofit sends an empty request body.
     */
    @POST("email/resend")
    Call<SeriesResult> resendEmail();

    // ── ADS ──
    @GET("ads")
    Observable<ErrorResult> getAds();

    // ── SUBSCRIPTIONS ──
    @GET("cancelSubscription")
    Observable<SeriesResult> cancelSubscription();

    @GET("cancelSubscriptionPaypal")
    Observable<SeriesResult> cancelPaypalSubscription();

    /**
     * The five values become form fields; the price is a String, so the caller formats it, e.g.
     * "4.99", and it reaches the server unchanged apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("addPlanToUser")
    Call<SeriesResult> addPlanToUser(@Field("stripe_token") String stripeToken,
                                      @Field("stripe_plan_id") String stripePlanId,
                                      @Field("stripe_plan_price") String stripePlanPrice,
                                      @Field("pack_name") String packName,
                                      @Field("pack_duration") String packDuration);

    @FormUrlEncoded
    @POST("updatePaypal")
    Call<SeriesResult> updatePaypalSubscription(@Field("pack_id") String packId,
                                                 @Field("transaction_id") String transactionId,
                                                 @Field("pack_name") String packName,
                                                 @Field("pack_duration") String packDuration,
                                                 @Field("type") String type);

    /**
     * The path repeats plans, giving plans/plans/{code} relative to the base URL.
     */
    @GET("plans/plans/{code}")
    Observable<HomeData> getPlans(@Path("code") String code);
    /**
     * The four favorite lists take no arguments and differ only in the last path segment.
     */
    @GET("user/favorites/animes") Observable<SeriesResult> getUserFavoriteAnimes();
    @GET("user/favorites/streaming") Observable<SeriesResult> getUserFavoriteStreaming();
    @GET("user/favorites/movies") Observable<SeriesResult> getUserFavoriteMovies();
    @GET("user/favorites/series") Observable<SeriesResult> getUserFavoriteSeries();

    // ── HOME & DISCOVERY ──
    @GET("media/homecontent/{code}")
    Observable<HomeData> getHomeContent(@Path("code") String code);

    /**
     * A null path argument makes Retrofit throw IllegalArgumentException before any request; other
     * values are percent-encoded, so "a b" becomes a%20b.
     */
    @GET("media/detail/{tmdb}/{code}")
    Observable<Media> getMediaDetail(@Path("tmdb") String tmdbId, @Path("code") String code);

    /**
     * An int id is written in decimal, so id 42 with code "en" requests media/relateds/42/en.
     */
    @GET("media/relateds/{id}/{code}")
    Observable<HomeData> getRelatedMedia(@Path("id") int id, @Path("code") String code);

    @GET("media/detail/comments/{id}/{code}")
    Observable<HomeData> getMediaComments(@Path("id") int id, @Path("code") String code);

    @GET("media/suggestedcontent/{code}")
    Observable<HomeData> getSuggestedContent(@Path("code") String code);

    @GET("media/randomMovie/{code}")
    Observable<Media> getRandomMovie(@Path("code") String code);

    /**
     * The search text fills a path segment, not a query string, so it is percent-encoded and a
     * slash inside it becomes %2F, staying within that one segment.
     */
    @GET("search/{id}/{code}")
    Observable<SearchResult> searchMedia(@Path("id") String query, @Path("code") String code);

    // ── STREAMING ──
    @GET("stream/show/{id}/{code}")
    Observable<Media> getStreamShow(@Path("id") String id, @Path("code") String code);

    @GET("streaming/relateds/{id}/{code}")
    Observable<HomeData> getStreamingRelated(@Path("id") int id, @Path("code") String code);

    /**
     * This and getStreamingCategoryMedia request the same path; this one never sends a page
     * parameter.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Observable<MediaPageResponse> getStreamingCategoryShow(@Path("id") Integer id, @Path("code") String code);

    /**
     * page is an Integer: null leaves out the page parameter, while 3 appends ?page=3.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Call<MediaPageResponse> getStreamingCategoryMedia(@Path("id") String id, @Path("code") String code, @Query("page") Integer page);

    // ── MOVIES ──
    @GET("movies/latestadded/{code}")
    Call<MediaPageResponse> getLatestMovies(@Path("code") String code, @Query("page") int page);

    /**
     * The sorted movie lists are paged, so getMoviesByRating("en", 2) requests
     * movies/byrating/en?page=2; the int page is always sent, unlike the Integer pages that can be
     * left out.
     */
    @GET("movies/byrating/{code}")
    Call<MediaPageResponse> getMoviesByRating(@Path("code") String code, @Query("page") int page);

    @GET("movies/byviews/{code}")
    Call<MediaPageResponse> getMoviesByViews(@Path("code") String code, @Query("page") int page);

    @GET("movies/byyear/{code}")
    Call<MediaPageResponse> getMoviesByYear(@Path("code") String code, @Query("page") int page);

    /**
     * Reads a Resume by id and code, the same model that sendMovieResume posts and receives.
     */
    @GET("movies/resume/show/{id}/{code}")
    Observable<Resume> getMovieResumeShow(@Path("id") String id, @Path("code") String code);

    /**
     * Mixes a path segment with form fields: code goes into the URL and the six other arguments
     * into the body, with the ints as decimal text, e.g. resumePosition 90000 sent as 90000.
     */
    @FormUrlEncoded
    @POST("movies/sendResume/{code}")
    Observable<Resume> sendMovieResume(@Path("code") String code,
                                @Field("user_resume_id") int userResumeId,
                                @Field("tmdb") String tmdb,
                                @Field("resumeWindow") int resumeWindow,
                                @Field("resumePosition") int resumePosition,
                                @Field("movieDuration") int movieDuration,
                                @Field("deviceId") String deviceId);

    // ── SERIES ──
    @GET("series/latestadded/{code}")
    Call<MediaPageResponse> getLatestSeries(@Path("code") String code, @Query("page") int page);

    /**
     * The series lists mirror the movie lists one for one, swapping the movies prefix for series.
     */
    @GET("series/byrating/{code}")
    Call<MediaPageResponse> getSeriesByRating(@Path("code") String code, @Query("page") int page);

    @GET("series/byviews/{code}")
    Call<MediaPageResponse> getSeriesByViews(@Path("code") String code, @Query("page") int page);

    @GET("series/byyear/{code}")
    Call<MediaPageResponse> getSeriesByYear(@Path("code") String code, @Query("page") int page);

    @GET("series/show/{tmdb}/{code}")
    Observable<Media> getSeriesShow(@Path("tmdb") String tmdbId, @Path("code") String code);

    /**
     * The season id is a String path value, so a null one throws before any request is made.
     */
    @GET("series/season/{seasons_id}/{code}")
    Observable<HomeData> getSeriesSeason(@Path("seasons_id") String seasonId, @Path("code") String code);

    @GET("series/episodeshow/{episode_tmdb}/{code}")
    Observable<HomeData> getSeriesEpisodeShow(@Path("episode_tmdb") String episodeId, @Path("code") String code);

    @GET("series/substitle/{episode_imdb}/{code}")
    Observable<StreamLink> getSeriesSubtitles(
            @Path("episode_imdb") String imdbId, @Path("code") String code);

    @GET("series/episode/{episode_imdb}/{code}")
    Observable<MediaItem2> getSeriesEpisode(@Path("episode_imdb") String episodeImdb, @Path("code") String code);

    @GET("series/showEpisodeNotif/{id}/{code}")
    Observable<HomeData> getSeriesEpisodeNotif(@Path("id") String id, @Path("code") String code);

    // ── ANIME ──
    @GET("animes/latestadded/{code}")
    Call<MediaPageResponse> getLatestAnimes(@Path("code") String code, @Query("page") int page);

    @GET("animes/byrating/{code}")
    Call<MediaPageResponse> getAnimesByRating(@Path("code") String code, @Query("page") int page);

    @GET("animes/byviews/{code}")
    Call<MediaPageResponse> getAnimesByViews(@Path("code") String code, @Query("page") int page);

    @GET("animes/byyear/{code}")
    Call<MediaPageResponse> getAnimesByYear(@Path("code") String code, @Query("page") int page);

    @GET("animes/show/{id}/{code}")
    Observable<Media> getAnimeShow(@Path("id") String id, @Path("code") String code);

    /**
     * Note the plural seasons: this paged list differs from getAnimeSeason only by that letter in
     * the path, and returns StreamItem through a Call instead of HomeData through an Observable.
     */
    @GET("animes/seasons/{seasons_id}/{code}")
    Call<StreamItem> getAnimeSeasonList(@Path("seasons_id") String seasonId, @Path("code") String code, @Query("page") Integer page);

    @GET("animes/season/{seasons_id}/{code}")
    Observable<HomeData> getAnimeSeason(@Path("seasons_id") String seasonId, @Path("code") String code);

    @GET("animes/episodeshow/{episode_tmdb}/{code}")
    Observable<HomeData> getAnimeEpisodeShow(@Path("episode_tmdb") String episodeId, @Path("code") String code);

    @GET("animes/substitle/{episode_imdb}/{code}")
    Observable<StreamLink> getAnimeSubtitles(
            @Path("episode_imdb") String imdbId, @Path("code") String code);

    @GET("animes/episode/{episode_imdb}/{code}")
    Observable<MediaItem2> getAnimeEpisode(@Path("episode_imdb") String episodeImdb, @Path("code") String code);

    @GET("animes/showEpisodeNotif/{id}/{code}")
    Observable<HomeData> getAnimeEpisodeNotif(@Path("id") String id, @Path("code") String code);

    // ── GENRES & CATEGORIES ──
    @GET("genres/list/{code}")
    Observable<GenresByID> getGenres(@Path("code") String code);

    /**
     * Genres, categories and networks all parse into GenresByID, so a change to that model affects
     * all three lists.
     */
    @GET("categories/list/{code}")
    Observable<GenresByID> getCategories(@Path("code") String code);

    @GET("networks/lists/{code}")
    Observable<GenresByID> getNetworks(@Path("code") String code);

    @GET("genres/movies/show/{id}/{code}")
    Call<MediaPageResponse> getMoviesByGenre(@Path("id") String genreId, @Path("code") String code, @Query("page") Integer page);

    /**
     * The all variants drop the id segment, so getAllMoviesByGenre("en", null) requests
     * genres/movies/all/en with no page parameter.
     */
    @GET("genres/movies/all/{code}")
    Call<MediaPageResponse> getAllMoviesByGenre(@Path("code") String code, @Query("page") Integer page);

    @GET("genres/series/show/{id}/{code}")
    Call<MediaPageResponse> getSeriesByGenre(@Path("id") String genreId, @Path("code") String code, @Query("page") Integer page);

    @GET("genres/series/all/{code}")
    Call<MediaPageResponse> getAllSeriesByGenre(@Path("code") String code, @Query("page") Integer page);

    @GET("genres/animes/show/{id}/{code}")
    Call<MediaPageResponse> getAnimesByGenre(@Path("id") String genreId, @Path("code") String code, @Query("page") Integer page);

    @GET("genres/animes/all/{code}")
    Call<MediaPageResponse> getAllAnimesByGenre(@Path("code") String code, @Query("page") Integer page);

    /**
     * Unlike the series and anime player calls, which use showPlayer, this one uses the same
     * genres/movies/show path as getMoviesByGenre; a null Integer genreId throws rather than
     * filling the segment.
     */
    @GET("genres/movies/show/{id}/{code}")
    Observable<MediaPageResponse> getMoviesGenrePlayer(@Path("id") Integer genreId, @Path("code") String code, @Query("page") int page);

    @GET("genres/series/showPlayer/{id}/{code}")
    Observable<MediaPageResponse> getSeriesGenrePlayer(@Path("id") Integer genreId, @Path("code") String code, @Query("page") int page);

    @GET("genres/animes/showPlayer/{id}/{code}")
    Observable<MediaPageResponse> getAnimeGenrePlayer(@Path("id") Integer genreId, @Path("code") String code, @Query("page") int page);

    @GET("networks/media/show/{id}/{code}")
    Call<MediaPageResponse> getNetworkMediaShow(@Path("id") String networkId, @Path("code") String code, @Query("page") Integer page);

    // ── FILMOGRAPHY & CAST ──
    @GET("cast/detail/{id}/{code}")
    Observable<Cast> getCastDetail(@Path("id") String tmdbId, @Path("code") String code);

    /**
     * Filmography is paged like the genre lists, and a null page sends no page parameter.
     */
    @GET("filmographie/detail/{id}/{code}")
    Call<MediaPageResponse> getFilmographyDetail(@Path("id") String tmdbId, @Path("code") String code, @Query("page") Integer page);

    // ── UPCOMING ──
    @GET("upcoming/latest/{code}")
    Observable<HomeData> getLatestUpcoming(@Path("code") String code);

    /**
     * upcomingId is an int, so the path gets its decimal form, e.g. 12 gives upcoming/show/12
     * followed by the code.
     */
    @GET("upcoming/show/{id}/{code}")
    Observable<Upcoming> getUpcomingShow(@Path("id") int upcomingId, @Path("code") String code);

    // ── FAVORITES ──
    // Stream favorites
    @GET("streaming/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isStreamingFavorite(@Path("movieid") String movieId);

    /**
     * Favorite changes pick add or remove by HTTP verb on parallel paths, POST to add and DELETE
     * to remove, each parsed into the same FavoriteState as the check.
     */
    @POST("streaming/addtofav/{movieid}")
    Observable<FavoriteState> addStreamingToFavorites(@Path("movieid") String movieId);

    /**
     * The DELETE carries no body, so only the movieid path segment says what to remove.
     */
    @DELETE("streaming/removefromfav/{movieid}")
    Observable<FavoriteState> removeStreamingFromFavorites(@Path("movieid") String movieId);

    // Anime favorites
    @GET("anime/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isAnimeFavorite(@Path("movieid") String movieId);

    @POST("anime/addtofav/{movieid}")
    Observable<FavoriteState> addAnimeToFavorites(@Path("movieid") String movieId);

    @DELETE("anime/removefromfav/{movieid}")
    Observable<FavoriteState> removeAnimeFromFavorites(@Path("movieid") String movieId);

    // Movie favorites
    @GET("movie/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isMovieFavorite(@Path("movieid") String movieId);

    @POST("movie/addtofav/{movieid}")
    Observable<FavoriteState> addMovieToFavorites(@Path("movieid") String movieId);

    @DELETE("movie/removefromfav/{movieid}")
    Observable<FavoriteState> removeMovieFromFavorites(@Path("movieid") String movieId);

    // Series favorites
    @GET("serie/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isSerieFavorite(@Path("movieid") String movieId);

    /**
     * The favorite-change prefixes are singular (serie, movie, anime), whereas the favorite lists
     * above use plural or different segments.
     */
    @POST("serie/addtofav/{movieid}")
    Observable<FavoriteState> addSerieToFavorites(@Path("movieid") String movieId);

    @DELETE("serie/removefromfav/{movieid}")
    Observable<FavoriteState> removeSerieFromFavorites(@Path("movieid") String movieId);

    // ── REPORT ──
    @FormUrlEncoded
    @POST("report/{code}")
    Observable<Report> sendReport(@Path("code") String device,
                           @Field("title") String title,
                           @Field("message") String message);

    // ── EXTERNAL ──
    @GET("search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}")
    @Headers("User-Agent: TemporaryUserAgent")
    Observable<List<SubtitleDetails>> searchEpisode(
            @Path("epnumber") String episode,
            @Path("imdb") String imdbId,
            @Path("seasonnumber") String season);

    /**
     * The api key goes in the URL as a query parameter, and a null key drops it; elements are
     * typed Object, so callers must check their runtime type before casting.
     */
    @GET("configuration/languages")
    Observable<List<Object>> getLanguages(@Query("api_key") String apiKey);

    /**
     * personId is written in decimal, so 287 requests person/287/external_ids with the api_key
     * query appended.
     */
    @GET("person/{id}/external_ids")
    Observable<CastMember> getPersonExternalIds(@Path("id") int personId, @Query("api_key") String apiKey);

    /**
     * Same shape as the person lookup, but with a String id and the ExternalIds model.
     */
    @GET("tv/{id}/external_ids")
    Observable<ExternalIds> getTvExternalIds(@Path("id") String id, @Query("api_key") String apiKey);

    /**
     * Path values may sit inside a segment, so imdbId "tt123" yields search/imdbid-tt123;
     * searchEpisode splices its three values the same way, and both send the fixed User-Agent from
     * the annotation.
     */
    @GET("search/imdbid-{imdb}")
    @Headers("User-Agent: TemporaryUserAgent")
    Observable<List<SubtitleDetails>> searchByImdbId(
            @Path("imdb") String imdbId);
}
