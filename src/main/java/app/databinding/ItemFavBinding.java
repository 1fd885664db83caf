/*
 * Abstract binding for a favourite item layout. It keeps two GridItemImageView views and a
 * FrameLayout container as public final fields, and offers a static inflate that builds the
 * concrete binding for R.layout.item_fav.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public abstract class ItemFavBinding extends ViewDataBinding {
    public final GridItemImageView thumbnailImage;
    public final GridItemImageView coverImage;
    public final FrameLayout container;

    /**
     * The first image argument is named posterImage but is stored as thumbnailImage, so callers
     * pass the thumbnail first and the cover second.
     */
    public ItemFavBinding(Object object, View view, int localFieldCount, GridItemImageView posterImage,
                          GridItemImageView coverImage, FrameLayout container) {
        super(object, view, localFieldCount);
        this.thumbnailImage = posterImage;
        this.coverImage = coverImage;
        this.container = container;
    }

    /**
     * viewGroup and bl pass through unchanged to ViewDataBinding.inflateInternal together with
     * R.layout.item_fav.
     */
    public static ItemFavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Reads the library's shared static state; the value itself is not used.
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // inflateInternal returns a ViewDataBinding. The cast succeeds only if the binding created
        // for R.layout.item_fav is an ItemFavBinding; otherwise it throws ClassCastException. The
        // null last argument passes no DataBindingComponent.
        return (ItemFavBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_fav, viewGroup, bl, null);
    }

}
