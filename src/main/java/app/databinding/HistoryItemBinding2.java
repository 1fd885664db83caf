/*
 * Binds a history list item with nine views: the ConstraintLayout root and eight children found by
 * id, passed to HistoryItemBindingBase in its parameter order. It has no variables or observables,
 * so executeBindings only clears the single dirty bit that invalidateAll sets in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class HistoryItemBinding2 extends HistoryItemBindingBase
{

    /**
     * Slot 0 is left out, so the root comes from its binding tag. The constructor clears that tag
     * through rootLayout.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.cardView, 1);
        viewIdIndexMap.put(R.id.itemMovieImage, 2);
        viewIdIndexMap.put(R.id.resume_progress_bar, 3);
        viewIdIndexMap.put(R.id.lineaTime, 4);

        viewIdIndexMap.put(R.id.timeRemaning, 5);
        viewIdIndexMap.put(R.id.deleteFromHistory, 6);
        viewIdIndexMap.put(R.id.infoHistory, 7);
        viewIdIndexMap.put(R.id.movietitle, 8);


    }

    /**
     * Replaced by 0x1 in the constructor, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public HistoryItemBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
    }

    private HistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The argument order follows the base constructor, not slot order. For example,
        // deleteFromHistory is slot 6 and infoHistory is slot 7, yet they are passed second and
        // third.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[2],
                (LinearLayout) bindings[4],
                (TextView) bindings[8],
                (ProgressBar) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5]
        );
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, with nothing stored.
        return true;
    }
}
