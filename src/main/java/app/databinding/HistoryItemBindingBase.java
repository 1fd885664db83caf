/*
 * Holds the nine view references of a history item in public final fields, set once from a
 * subclass constructor. The first three arguments go straight to ViewDataBinding, which takes the
 * binding component, the root and the number of observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemBindingBase extends ViewDataBinding
{

    public static final int FLAG_NONE = 0;
    public final FrameLayout cardView;
    public final ImageView deleteFromHistory;
    public final ImageView infoHistory;
    public final ImageView itemMovieImage;
    public final LinearLayout lineaTime;
    public final TextView movieTitle;
    public final ProgressBar resumeProgressBar;
    public final ConstraintLayout rootLayout;
    public final TextView timeRemaining;

    /**
     * Each view parameter is stored in the field at the matching position. For example, movieT
     * goes to movieTitle, progressBar to resumeProgressBar and rootView to rootLayout, so
     * subclasses must pass views in exactly this order.
     */
    public HistoryItemBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout cardV, ImageView deleteHistory, ImageView infoIcon, ImageView movieImage, LinearLayout lineaTime, TextView movieT, ProgressBar progressBar, ConstraintLayout rootView, TextView timeRemaining)
    {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardV;
        this.deleteFromHistory = deleteHistory;
        this.infoHistory = infoIcon;
        this.itemMovieImage = movieImage;
        this.lineaTime = lineaTime;
        this.movieTitle = movieT;
        this.resumeProgressBar = progressBar;
        this.rootLayout = rootView;
        this.timeRemaining = timeRemaining;
    }
}
