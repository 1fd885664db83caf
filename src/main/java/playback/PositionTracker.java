package playback;

import javax.inject.Inject;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * What the ad controller plays on: the player, the views an ad may use, and the content position
 * to come back to ({@link C#TIME_UNSET} when there is none).
 */
public class PositionTracker {
    public ExoPlayer player;
    public View adView;
    public ViewGroup adContainer;
    public WebView webView;
    public long resumePosition = C.TIME_UNSET;

    @Inject
    public PositionTracker() {
    }
}
