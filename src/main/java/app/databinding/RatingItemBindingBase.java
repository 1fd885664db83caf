/*
 * Holds the view references of a rating item card in public final fields, which subclasses fill
 * once from their constructors. The binding component, root and observable count are forwarded to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBindingBase extends ViewDataBinding
{

    public static final int FLAG_NONE = 0;
    public final LinearLayout infoLayout;
    public final TextView genreText;
    public final ImageView posterImage;
    public final TextView ratingTitle;
    public final TextView overviewText;
    public final TextView releaseText;

    public final AppCompatRatingBar ratingBar;
    public final CardView ratingCard;
    public final TextView ratingValue;
    public final ImageView starIcon;
    public final TextView viewsText;


    /**
     * A subclass must pass views in this signature's order, which differs from the field order. Of
     * the two LinearLayout parameters, the later one becomes infoLayout, and overview is stored as
     * overviewText.
     */
    public RatingItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView ratingTitle, TextView ratingValue, ImageView posterImage, LinearLayout infoLyt, ImageView starIcon, LinearLayout infoLayout, TextView overview, AppCompatRatingBar ratingB, CardView ratingC, TextView genreT, TextView releaseT, TextView viewsText)
    {
        super(bindingComponent, root, localFieldCount);
        this.ratingTitle = ratingTitle;
        this.ratingValue = ratingValue;
        this.posterImage = posterImage;
        this.starIcon = starIcon;
        this.infoLayout = infoLayout;
        this.overviewText = overview;
        this.ratingBar = ratingB;
        this.ratingCard = ratingC;
        this.genreText = genreT;
        this.releaseText = releaseT;
        this.viewsText = viewsText;
    }
}
