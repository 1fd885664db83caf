/*
 * Receives the quality list that DialogBuilder loads for an episode. With real options it shows a
 * cancelable list dialog of the option names, and taps there go to StreamOptionClickListener2.
 * Otherwise it plays the first option's URL directly through the adapter listener. Load errors
 * show a short toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.extractor.DialogBuilder;
import quality.QualityOption;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

public class QualityPickerListener implements DialogBuilder.QualityCallback {
    public final LatestEpisodesAdapter.EpisodeAdListener holder;
    public final LatestEpisodes episode;

    public QualityPickerListener(LatestEpisodesAdapter.EpisodeAdListener holder, LatestEpisodes episodes) {
        this.holder = holder;
        this.episode = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasRealOptions) {
        // When hasRealOptions is false the first entry is played without asking, so the list must
        // then be non-null and non-empty.
        if (hasRealOptions) {
            if (qualities != null) {
                // The names array is filled in list order, so the position tapped in the dialog is
                // also the index into finalSources; for example, with three options a tap on the
                // last name yields position 2.
                CharSequence[] list = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    list[i] =
                            qualities.get(i).name;
                }
                final ArrayList<QualityOption> finalSources = qualities;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        holder.outer.context,
                        R.style.MyAlertDialogTheme
                );
                builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                final LatestEpisodes episo =
                        episode;

                // Kind 0 with this listener, the sources and the episode lets the item click map
                // the tapped position back to a QualityOption.
                StreamOptionClickListener2 alertDialog =
                        new StreamOptionClickListener2(
                                this, finalSources, episo, 0);

                builder.setItems(list, alertDialog);
                builder.show();
            } else {
                Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            LatestEpisodesAdapter.EpisodeAdListener.playEpisode(holder, episode, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
