/*
 * Abstract binding for a card layout that keeps the poster ImageView and the ripple wrapper as
 * final fields; the CardView argument is taken in position but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

public abstract class RippleCardBinding extends ViewDataBinding {

    public static final int CARD_STATE_NONE = 0;

    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final MaterialRippleLayout rippleLayout;

    /**
     * Views are matched by position: the fifth and sixth arguments become posterImage and
     * rippleLayout.
     */
    public RippleCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardContainer, ImageView posterImage, MaterialRippleLayout rippleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.rippleLayout = rippleLayout;
    }

}
