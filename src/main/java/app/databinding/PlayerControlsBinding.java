/*
 * Binds a player controls layout under a relative-layout root: a network image, two text views, a
 * drag handle, a controls group with play/pause, and an upcoming-controls row with play and stop
 * buttons. The constructor maps nine ids into ten slots, passes the views to PlayerBinding, tags
 * the root with this binding and invalidates. The scheduled rebind only resets dirtyFlags, since
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.fenlanex.R;

public class PlayerControlsBinding extends PlayerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.imageView1, 1);
        viewIdMap.put(R.id.textView1, 2);
        viewIdMap.put(R.id.textView2, 3);
        viewIdMap.put(R.id.drag_handle, 4);
        viewIdMap.put(R.id.controls, 5);
        viewIdMap.put(R.id.play_pause, 6);
        viewIdMap.put(R.id.controls_upcoming, 7);
        viewIdMap.put(R.id.play_upcoming, 8);
        viewIdMap.put(R.id.stop_upcoming, 9);
    }

    public long dirtyFlags = -1L;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: the root at 0 plus ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        // The order is the PlayerBinding parameter order, not the slot order: controls (5),
        // controls_upcoming (7), drag_handle (4), imageView1 (1), play_pause (6), play_upcoming
        // (8), stop_upcoming (9), the two texts (2, 3) and finally the root (0).
        super(bindingComponent, root, 0,
                (RelativeLayout) it[5],
                (LinearLayout) it[7],
                (ImageView) it[4],
                (NetworkImageView) it[1],
                (ImageView) it[6],
                (ImageButton) it[8],
                (ImageButton) it[9],
                (TextView) it[2],
                (TextView) it[3],
                (RelativeLayout) it[0]);
        // Clears the tag on rootLayout, a field inherited from PlayerBinding, so the root's lookup
        // marker is dropped.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables; every id is answered with true and the value is not kept.
        return true;
    }
}
