/*
 * Keeps ten views of the row: the two control panels, the drag handle, a Volley NetworkImageView,
 * the play/pause image, the play and stop buttons for the upcoming item, two text views and the
 * root layout. A subclass resolves them and passes them in order; the constructor stores each in a
 * final field, null included.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;

/** Views of a cast queue row (PlayerControlsBinding fills them). */
public abstract class PlayerBinding extends ViewDataBinding {

    public final RelativeLayout controls;
    public final LinearLayout controlsUpcoming;
    public final ImageView dragHandle;
    public final NetworkImageView imageView1;
    public final ImageView playPause;
    public final ImageButton playUpcoming;
    public final ImageButton stopUpcoming;
    public final TextView textView1;
    public final TextView textView2;
    public final RelativeLayout rootLayout;

    public PlayerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout controls,
            LinearLayout controlsUpcoming, ImageView dragHandle, NetworkImageView imageView1, ImageView playPause,
            ImageButton playUpcoming, ImageButton stopUpcoming, TextView textView1, TextView textView2,
            RelativeLayout rootLayout) {
        // The parameter order is the contract with subclasses: several arguments share a type,
        // such as the two TextViews and the two ImageButtons, so swapping a pair still compiles
        // but stores each view under the other's name.
        super(bindingComponent, root, localFieldCount);
        this.controls = controls;
        this.controlsUpcoming = controlsUpcoming;
        this.dragHandle = dragHandle;
        this.imageView1 = imageView1;
        this.playPause = playPause;
        this.playUpcoming = playUpcoming;
        this.stopUpcoming = stopUpcoming;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.rootLayout = rootLayout;
    }
}
