/*
 * Binds a detail layout with an app bar, toolbar, images, title, date, plot and a loading view.
 * The public constructor collects eleven views with mapBindings. The private constructor passes
 * ten of them to DetailBaseBinding and keeps the root FrameLayout itself. There are no variables,
 * so each rebind just clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.fenlanex.R;

public class MovieDetailBinding2 extends app.databinding.DetailBaseBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray VIEW_IDS;

    public final android.widget.FrameLayout root;
    public long dirtyFlags = -1;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.app_bar_layout, 1);
        VIEW_IDS.put(R.id.logo_image_top, 3);
        VIEW_IDS.put(R.id.movie_image, 4);
        VIEW_IDS.put(R.id.lyt_progress, 5);
        // This id is read from another library's R class, not the app's. Whatever view carries it
        // lands in slot 6, which is cast to the loading view type.
        VIEW_IDS.put(com.facebook.R.id.progress_bar, 6);
        VIEW_IDS.put(R.id.movietitle, 7);
        VIEW_IDS.put(R.id.mReleaseDate, 8);
        VIEW_IDS.put(R.id.mplot, 9);
        VIEW_IDS.put(R.id.mtv, 10);
        // Put last but maps to index 2; the order of the put calls does not affect the mapping.
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    public MovieDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private MovieDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.tubitv.ui.TubiLoadingView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 is kept as a FrameLayout; the cast throws ClassCastException if the layout root
        // has another type.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // The unqualified root here is the constructor parameter, which shadows the field of the
        // same name.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
