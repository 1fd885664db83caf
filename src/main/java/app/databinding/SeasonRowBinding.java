package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/row_seasons, an episode row of a season list. */
public class SeasonRowBinding extends StaticBinding {

    public final View episodeCard;
    public final TextView episodeNumber;
    public final TextView episodeName;
    public final View playButton;
    public final ImageButton downloadButton;
    /** The view the cast-queue popup menu opens at. */
    public final View popupAnchor;
    /** How far the episode was watched, and the time left; hidden until a resume entry shows. */
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;

    public SeasonRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        episodeCard = root.findViewById(R.id.epLayout);
        episodeNumber = root.findViewById(R.id.epnumber);
        episodeName = root.findViewById(R.id.eptitle);
        playButton = root.findViewById(R.id.miniPlay);
        downloadButton = root.findViewById(R.id.downloadEpisode);
        popupAnchor = root.findViewById(R.id.cardView);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemaining = root.findViewById(R.id.timeRemaning);
        setRootTag(root);
    }
}
