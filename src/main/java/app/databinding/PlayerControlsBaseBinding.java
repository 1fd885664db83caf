/*
 * Base for player control bindings, holding the controls layout's views as final public fields
 * plus one mutable CastMediaProvider viewModel. A subclass maps the views, calls the constructor
 * with them in one long fixed order, and implements setViewModel to attach the model. Each field
 * is assigned from the constructor parameter of the same name. No method here reads the views or
 * the model, so all behaviour lives in subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.fenlanex.ui.player.views.PlayStateImageButton;
import com.fenlanex.ui.player.views.SubstitleImageButton;
import com.tubitv.ui.TubiLoadingView;

import player.CastMediaProvider;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {

    // views
    public final SwitchCompat subtitleSwitch;
    /**
     * The view fields are public and final: callers may change a view's state but can never swap a
     * view out after construction.
     */
    public final ConstraintLayout controlsContainer;
  public final ImageView posterImage;
  public final ImageView thumbnailImage;
  public final FrameLayout topContainer;
  public final FrameLayout bottomContainer;
  public final ImageButton backButton;
  public final ProgressBar loadingProgress;
  public final TextView titleText;
  public final Button actionButton;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final ImageView castIcon;
  /**
   * A MediaRouteButton from androidx.mediarouter. It lists no routes until a route selector is set
   * on it, and this class leaves that to its users.
   */
  public final MediaRouteButton mediaRouteButton;
  public final LinearLayout seekContainer;
  public final LinearLayout timeContainer;
  public final LinearLayout volumeContainer;
  public final LinearLayout qualityContainer;
  public final LinearLayout speedContainer;
  public final LinearLayout settingsContainer;
  public final LinearLayout nextEpisodeContainer;
  public final LinearLayout skipContainer;
  public final LinearLayout lockContainer;
  public final LinearLayout shareContainer;
  public final LinearLayout overlayContainer;
  public final ImageView centerIcon;
  public final ImageButton centerRewindButton;
  public final TextView positionText;
  public final ImageButton centerForwardButton;
  public final TextView durationText;
  public final ImageButton centerPauseButton;
  /**
   * Three fields use custom view types: TubiLoadingView, PlayStateImageButton and
   * SubstitleImageButton. A subclass's cast of the mapped view fails at runtime if the layout
   * inflates a different class.
   */
  public final TubiLoadingView loadingView;
  public final PlayStateImageButton centerPlayButton;
  public final TextView elapsedText;
  public final ImageButton closeButton;
  public final ImageView fullscreenIcon;
  public final TextView titleLabel;
  /**
   * The SeekBar and the position, duration, elapsed, current and remaining time TextViews are
   * exposed as plain views. Keeping them in step with playback is up to the code that holds the
   * binding.
   */
  public final SeekBar seekBar;
  public final ImageButton qualityButton;
  public final TextView currentTimeText;
  public final TextView remainingTimeText;
  public final TextView liveLabel;
  public final ImageButton skipButton;
  public final ImageButton playPrevButton;
  public final SubstitleImageButton speedButton;
  public final ImageButton shareButton;
  public final TextView episodeIndicator;
    /**
     * Unlike the view fields, this one is public and not final. It stays null until something
     * assigns it, and setViewModel is the hook subclasses provide for that.
     */
    public CastMediaProvider viewModel;

    /**
     * Parameters are positional, and many adjacent ones share a type, such as the runs of
     * LinearLayout, ImageButton and TextView arguments. A subclass that passes views out of order
     * still compiles but puts the wrong view in a field. When a view is added or removed, this
     * list, the assignments below and each subclass's argument list must change together.
     */
    public PlayerControlsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchCompat subtitleSwitch
            , ConstraintLayout controlsContainer
            , ImageView posterImage
            , ImageView thumbnailImage
            , FrameLayout topContainer
            , FrameLayout bottomContainer
            , ImageButton backButton
            , ProgressBar loadingProgress
            , TextView titleText
            , Guideline guidelineTop
            , Guideline guidelineBottom
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , Guideline guidelineMiddle
            , Guideline guidelineSeek
            , Button actionButton
            , LinearLayout leftPanel
            , LinearLayout rightPanel
            , LinearLayout bufferingPanel
            , ImageView castIcon
            , MediaRouteButton mediaRouteButton
            , LinearLayout seekContainer
            , TextView chapterText
            , LinearLayout timeContainer
            , LinearLayout volumeContainer
            , TextView qualityText
            , LinearLayout qualityContainer
            , LinearLayout speedContainer
            , LinearLayout settingsContainer
            , LinearLayout nextEpisodeContainer
            , LinearLayout skipContainer
            , LinearLayout lockContainer
            , LinearLayout shareContainer
            , LinearLayout overlayContainer
            , ImageView centerIcon
            , ImageButton centerRewindButton
            , TextView positionText
            , ImageButton centerForwardButton
            , TextView durationText
            , ImageButton centerPauseButton
            , TubiLoadingView loadingView
            , PlayStateImageButton centerPlayButton
            , TextView elapsedText
            , ImageButton closeButton
            , ImageView fullscreenIcon
            , TextView titleLabel
            , SeekBar seekBar
            , ImageButton qualityButton
            , TextView currentTimeText
            , TextView remainingTimeText
            , TextView liveLabel
            , ImageButton skipButton
            , ImageButton playPrevButton
            , SubstitleImageButton speedButton
            , ImageButton shareButton
            , TextView episodeIndicator
    ) {
        // Must run before any field is set; each final field below is then assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.subtitleSwitch = subtitleSwitch;
          this.controlsContainer = controlsContainer;
          this.posterImage = posterImage;
          this.thumbnailImage = thumbnailImage;
          this.topContainer = topContainer;
          this.bottomContainer = bottomContainer;
          this.backButton = backButton;
          this.loadingProgress = loadingProgress;
          this.titleText = titleText;
          this.actionButton = actionButton;
          this.leftPanel = leftPanel;
          this.rightPanel = rightPanel;
          this.castIcon = castIcon;
          this.mediaRouteButton = mediaRouteButton;
          this.seekContainer = seekContainer;
          this.timeContainer = timeContainer;
          this.volumeContainer = volumeContainer;
          this.qualityContainer = qualityContainer;
          this.speedContainer = speedContainer;
          this.settingsContainer = settingsContainer;
          this.nextEpisodeContainer = nextEpisodeContainer;
          this.skipContainer = skipContainer;
          this.lockContainer = lockContainer;
          this.shareContainer = shareContainer;
          this.overlayContainer = overlayContainer;
          this.centerIcon = centerIcon;
          this.centerRewindButton = centerRewindButton;
          this.positionText = positionText;
          this.centerForwardButton = centerForwardButton;
          this.durationText = durationText;
          this.centerPauseButton = centerPauseButton;
          this.loadingView = loadingView;
          this.centerPlayButton = centerPlayButton;
          this.elapsedText = elapsedText;
          this.closeButton = closeButton;
          this.fullscreenIcon = fullscreenIcon;
          this.titleLabel = titleLabel;
          this.seekBar = seekBar;
          this.qualityButton = qualityButton;
          this.currentTimeText = currentTimeText;
          this.remainingTimeText = remainingTimeText;
          this.liveLabel = liveLabel;
          this.skipButton = skipButton;
          this.playPrevButton = playPrevButton;
          this.speedButton = speedButton;
          this.shareButton = shareButton;
          this.episodeIndicator = episodeIndicator;
                    }

    /**
     * Declared here so callers can attach a model through the base type. How the model is stored,
     * and whether a rebind follows, is left to the subclass.
     */
    public abstract void setViewModel(CastMediaProvider viewModel);
}
