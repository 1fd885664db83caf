/*
 * Item listener for the quality list built by QualitySelectionCallback. The tapped index i selects
 * a QualityOption, which is cast when a connected Cast session exists and otherwise played locally
 * on the launch activity. options must hold QualityOption items in the same order as the dialog's
 * labels.
 */
package ads.callbacks;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.Session;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import quality.QualityOption;
import streams.MediaStream;
import app.util.PlayerUtils;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener  {
        public final QualitySelectionCallback parent;
        public final Media media;
        public final int position;
        public final ArrayList options;

        public QualityChoiceListener(QualitySelectionCallback parent, Media media, int position, ArrayList options) {
                this.parent = parent;
                this.media = media;
                this.position = position;
                this.options = options;
        }

        @Override
        public void onClick(DialogInterface dialog, int i) {
                MovieNotificationLaunchActivity act = parent.activity;

                Session session = act.castSession;
                // A session that exists but is not connected falls through to local playback.
                if (session != null && session.isConnected()) {
                        // Casts the tapped option.
                        PlayerUtils.castMovie(
                                act, media, ((QualityOption) options.get(i)).label,
                                ((QualityOption) options.get(i)).value,
                                act.playerInfo.rootAppInfo
                        );
                } else {
                        // Local playback gets the option's value plus the stream at position,
                        // which must be a valid index into the media's streams.
                        act.playChosenQuality(
                                media, position,
                                ((QualityOption) options.get(i)).value,
                                (MediaStream) media.getStreams().get(position)
                        );
                }
        }
}
