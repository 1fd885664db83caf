/*
 * Holds the four views of the episode screen, each found once by id in the constructor. inflate
 * builds the layout without attaching it to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlanex.R;

/** The episode screen opened from a notification (episode_details). */
public class EpisodeDetailsBinding extends StaticBinding {

    public final TextView titleText;
    public final TextView upNextText;
    public final Button nextEpisodeButton;
    public final ProgressBar progressBar;

    public EpisodeDetailsBinding(View root) {
        super(null, root);
        titleText = root.findViewById(R.id.episode_title);
        upNextText = root.findViewById(R.id.up_next_text);
        nextEpisodeButton = root.findViewById(R.id.next_episode_button);
        // The bar's id is episode_progress.
        progressBar = root.findViewById(R.id.episode_progress);
        setRootTag(root);
    }

    public static EpisodeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params; the caller must attach the returned root itself.
        return new EpisodeDetailsBinding(inflater.inflate(R.layout.episode_details, parent, false));
    }
}
