/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a type
 * code with a target and a payload, and onClick switches on that code to cast both objects to the
 * types that branch expects and then act on them. Most branches start an activity through a
 * context reached from the target, passing a Media under the "movie" extra. Others open a store
 * page by URL and dismiss a dialog, or run a repository request on the io scheduler and hand the
 * result to an observer on the main thread. Type 12 builds and shows a report dialog, and any code
 * outside 0 to 12 falls to the default branch.
 */
package app.clicks;

import app.ads.AnimeDetailsNavigator;
import app.ads.EpisodeListAdapter;
import app.ads.FeaturedAdapter;
import app.ads.FeaturedDetailsObserver;
import app.ads.HistoryAdapter;
import app.ads.LatestEpisodesAdapter;
import app.ads.ValleVoNavigator;
import app.ads.ValleVoNavigator2;
import app.ads.SourceQualityCallback;
import app.ads.callbacks.LiveTvAdapter;
import app.browse.GenresAdapter;
import app.favorites.StreamingAdapter;
import app.favorites.StreamingClickObserver;
import app.vallevo.listeners.SeasonAdapter;
import app.ui.click.FilmographyAdapter;
import app.ui.listeners.DetailsDismissClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DismissDialogListener;
import app.util.PlayerUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.j2_2;
import com.my.target.n0_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.stripe.android.view.PaymentMethodsAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shared click listener; {@code type} selects which action runs on {@code target} and {@code payload}.
 */
public final class OnClickRouter implements View.OnClickListener{
    /**
     * Chosen once at construction, this code fixes how target and payload are cast in onClick. A
     * creator must pair each code with objects of the matching types, or the click fails with a
     * ClassCastException.
     */
    public final int type;
    /**
     * Object that supplies the context, repository or dialog host the branch needs. It is often a
     * view holder whose enclosing object is reached through its this$0 field.
     */
    public final Object target;
    /**
     * Data for the action: a Media, LatestEpisodes or Featured item to open, a Dialog to dismiss,
     * or, for the default branch, a RecyclerView.ViewHolder.
     */
    public final Object payload;

    /**
     * Arguments arrive as target, payload, type, which is a different order from the fields.
     */
    public OnClickRouter(Object target, Object payload,int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break, so exactly one branch runs per click. Codes 0 to 12 have their
        // own cases, and every other value, including negative ones, goes to default.
        switch (type) {
            case 0:
                // The clicked view is the only thing added to what the router holds; target and
                // payload are passed on unchanged.
                n0_2.c((n0_2) target, (j2_2) payload, view);
                break;
            case 1: {
                FilmographyAdapter.FilmographyViewHolder holder = (FilmographyAdapter.FilmographyViewHolder) target;
                Media media = (Media) payload;
                // getType() is called before equals, so a null type throws here. Any type other
                // than "serie" or "anime", such as "movie", opens MovieDetailsActivity.
                if (media.getType().equals("serie")) {
                    Intent intent = new Intent(holder.this$0.context, ValleVoActivity.class);
                    intent.putExtra("movie", media);
                    holder.this$0.context.startActivity(intent);
                } else if (media.getType().equals("anime")) {
                    Intent intent = new Intent(holder.this$0.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.this$0.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.this$0.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.this$0.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                SourceQualityCallback callback = (SourceQualityCallback) target;
                Dialog dialog = (Dialog) payload;
                // The store page opens through an ACTION_VIEW intent from the holder's context.
                // The dialog passed as payload is dismissed only after the activity has been
                // started.
                callback.host.this$0.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                dialog.dismiss();
                break;
            }
            case 3: {
                EpisodeListAdapter.EpisodeOptionsHandler handler = (EpisodeListAdapter.EpisodeOptionsHandler) target;
                LatestEpisodes episode = (LatestEpisodes) payload;
                if (episode.getType().equals("anime")) {
                    // Only "anime" and "serie" episodes trigger a request; for other types the
                    // click does nothing. The media id is turned into a string for the repository
                    // call. The fetch runs on the io scheduler, and the navigator observer
                    // receives the result on the main thread, where it can start an activity.
                    handler.this$0.animeRepository.getAnimeDetails(String.valueOf(episode.getMediaId()))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsNavigator(handler));
                } else if (episode.getType().equals("serie")) {
                    handler.this$0.mediaRepository.getValleVo(String.valueOf(episode.getMediaId()))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoNavigator2(handler));
                }
                break;
            }
            case 4: {
                FeaturedAdapter.AdsListener listener = (FeaturedAdapter.AdsListener) target;
                Featured featured = (Featured) payload;
                // cache() makes the details request run once and replays its result to any later
                // subscriber of the same chain; here only FeaturedDetailsObserver subscribes.
                listener.this$0.mediaRepository.getMediaDetails(String.valueOf(featured.getMediaId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedDetailsObserver(listener));
                break;
            }
            case 5: {
                HistoryAdapter.MovieCardHolder holder = (HistoryAdapter.MovieCardHolder) target;
                Media media = (Media) payload;
                // History items always open ValleVoActivity, whatever the Media type is.
                Intent intent = new Intent(holder.this$0.context, ValleVoActivity.class);
                intent.putExtra("movie", media);
                holder.this$0.context.startActivity(intent);
                break;
            }
            case 6: {
                LatestEpisodesAdapter.EpisodeAdListener listener = (LatestEpisodesAdapter.EpisodeAdListener) target;
                Dialog dialog = (Dialog) payload;
                listener.this$0.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                dialog.dismiss();
                break;
            }
            case 7: {
                GenresAdapter adapter = (GenresAdapter) target;
                Media media = (Media) payload;
                // Putting the constant first makes a null type fall through all three tests
                // instead of throwing. Unlike type 1, a type other than these three starts no
                // activity.
                if ("anime".equals(media.getType())) {
                    Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    adapter.context.startActivity(intent);
                } else if ("serie".equals(media.getType())) {
                    Intent intent = new Intent(adapter.context, ValleVoActivity.class);
                    intent.putExtra("movie", media);
                    adapter.context.startActivity(intent);
                } else if ("movie".equals(media.getType())) {
                    Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 8: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                // The activity itself is the context here, so no holder lookup is needed.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                dialog.dismiss();
                break;
            }
            case 9: {
                StreamingAdapter.StreamingViewHolder holder = (StreamingAdapter.StreamingViewHolder) target;
                Media media = (Media) payload;
                // The request needs the media id and the API token from the stored settings.
                // StreamingClickObserver receives the result on the main thread.
                holder.this$0.viewModel.getStreamDetails(media.getId(), holder.this$0.preferences.getSettings().apiToken)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingClickObserver(holder));
                break;
            }
            case 10: {
                LiveTvAdapter.LiveTvViewHolder holder = (LiveTvAdapter.LiveTvViewHolder) target;
                Dialog dialog = (Dialog) payload;
                // This branch opens the app's own SettingsActivity rather than an external page,
                // then closes the dialog passed as payload.
                holder.this$0.context.startActivity(new Intent(holder.this$0.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 11: {
                SeasonAdapter.EpisodeViewHolder holder = (SeasonAdapter.EpisodeViewHolder) target;
                Dialog dialog = (Dialog) payload;
                holder.this$0.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
                dialog.dismiss();
                break;
            }
            case 12: {
                ValleVoActivity activity = (ValleVoActivity) target;
                Media media = (Media) payload;
                String title = media.getTitle();
                String posterPath = media.getPosterPath();
                // The report dialog is built fresh on each click. Because it is not cancelable,
                // back presses and outside touches do not close it, so closing is left to the
                // button listeners.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Layout values are copied from the window's current attributes, changed, and set
                // back on the window only after show().
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView posterView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                // The Media title and poster fill the dialog header. The same title goes to the
                // report listener together with the text field.
                titleView.setText(title);
                PlayerUtils.loadImage(activity, posterView, posterPath);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 5));
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionClickListener(activity, editText, title, dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // A view keeps only its last OnClickListener, so bt_close ends up with the
                // DetailsDismissClickListener set here in place of the one set above.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 8));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            default:
                // Every unmatched code casts target to PaymentMethodsAdapter and payload to a
                // ViewHolder, so a wrong pairing throws ClassCastException here too.
                PaymentMethodsAdapter.h((PaymentMethodsAdapter) target, (RecyclerView.ViewHolder) payload, view);
                break;
        }
    }
}
