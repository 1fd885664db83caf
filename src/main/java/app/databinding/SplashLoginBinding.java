/*
 * Binds a login splash layout of twelve views: a ConstraintLayout root, two images, a loader, a
 * form container, a login button and six guidelines. Each is found by id and passed to
 * GuidelineLayoutBinding. Nothing is bound from variables, so only one dirty bit is tracked:
 * invalidateAll sets it in the constructor, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class SplashLoginBinding extends GuidelineLayoutBinding
{

    /**
     * Ids map to slots 1 to 11. The root at slot 0 is found by its binding tag, and the
     * constructor clears that tag through rootLayout.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.splash_image, 1);
        viewIdIndexMap.put(R.id.logo_image_top, 2);
        viewIdIndexMap.put(R.id.loader, 3);
        viewIdIndexMap.put(R.id.form_container, 4);
        viewIdIndexMap.put(R.id.btn_login, 5);

        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_top, 6);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_left, 7);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_right, 8);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_bottom, 9);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_seek_left, 10);
        viewIdIndexMap.put(R.id.tubi_tv_controller_guideline_seek_right, 11);

    }

    public long dirtyFlags = -1L;

    public SplashLoginBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexMap));
    }

    private SplashLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The guidelines are passed bottom, left, right, seek left, seek right, then top (slots 9,
        // 7, 8, 10, 11, 6). This matches the superclass signature, not the slot order.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[4],
                (ProgressBar) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (Guideline) bindings[9],
                (Guideline) bindings[7],
                (Guideline) bindings[8],
                (Guideline) bindings[10],
                (Guideline) bindings[11],
                (Guideline) bindings[6]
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
        // Reports true until the first executeBindings clears the bit the constructor set.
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
        // Accepts any variable id without storing it.
        return true;
    }
}
