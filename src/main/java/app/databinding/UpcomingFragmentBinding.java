/*
 * Binds the upcoming-titles fragment layout. Thirteen ids map to slots 1 to 13, mapBindings fills
 * a 14-slot array with the root at slot 0, and the constructor passes each slot, cast to its type,
 * to UpcomingBaseBinding. No variables or observables exist, so executeBindings only clears the
 * dirty bit that invalidateAll sets when the binding is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlanex.R;

import me.relex.circleindicator.CircleIndicator2;

public class UpcomingFragmentBinding extends UpcomingBaseBinding
{

    /**
     * The progress bar id comes from a library resource class rather than the app's R, so the
     * layout must use that same id for slot 6 to be found.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.app_bar_layout, 1);
        viewIdIndexMap.put(R.id.toolbar, 2);

        viewIdIndexMap.put(R.id.logo_image_top, 3);
        viewIdIndexMap.put(R.id.recycler_view_upcoming, 4);
        viewIdIndexMap.put(R.id.indicator, 5);

        viewIdIndexMap.put(com.facebook.R.id.progress_bar, 6);
        viewIdIndexMap.put(R.id.noResults, 7);


        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_top, 8);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_left, 9);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_right, 10);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_bottom, 11);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_seek_left, 12);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_seek_right, 13);

    }

    public long dirtyFlags = -1L;

    public UpcomingFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        // 14 is the slot count, one past the highest mapped slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndexMap));
    }

    private UpcomingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 3, the logo_image_top view, is passed fourth and ends up in logoImageTop. The
        // guidelines follow in bottom, left, right, seek left, seek right, top order.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (CircleIndicator2) bindings[5],
                (ImageView) bindings[3],
                (LinearLayout) bindings[7],
                (ProgressBar) bindings[6],
                (RecyclerView) bindings[4],
                (Toolbar) bindings[2],
                (Guideline) bindings[11],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (Guideline) bindings[12],
                (Guideline) bindings[13],
                (Guideline) bindings[8]
        );
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 0x1 and schedules a pass, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldCount is 0, so no observable ever reports here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored.
        return true;
    }
}
