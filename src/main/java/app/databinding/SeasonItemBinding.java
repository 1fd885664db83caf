/*
 * Abstract holder for a season item's views: two GridItemImageView images, title and runtime
 * TextViews, and a LinearLayout. They are stored as public final fields after the first three
 * arguments are forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.util.GridItemImageView;

public abstract class SeasonItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than at declaration, so it is not a compile-time
     * constant and is read at run time.
     */
    public static final int DEFAULT_ID;
    public final GridItemImageView backdropImage;
    public final GridItemImageView posterImage;
    public final LinearLayout infoLayout;
    public final TextView runtime;
    public final TextView titleText;

    /**
     * Parameter names differ from the fields: detailsImage becomes backdropImage, image1 becomes
     * posterImage, and row becomes infoLayout. The title argument comes before runtime.
     */
    public SeasonItemBinding(Object object, View view, int localFieldCount, GridItemImageView detailsImage, GridItemImageView image1, TextView titleText, TextView runtime, LinearLayout row) {
        super(object, view, localFieldCount);
        this.backdropImage = detailsImage;
        this.posterImage = image1;
        this.infoLayout = row;
        this.runtime = runtime;
        this.titleText = titleText;
    }

    static {
        DEFAULT_ID = 0;
    }
}
