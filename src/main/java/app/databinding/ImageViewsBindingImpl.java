/*
 * Hands the splash layout's views, each found by id, to the base binding and otherwise binds
 * nothing, with no variables and no observable fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/activity_splash (the splash screen's logo and background images). */
public class ImageViewsBindingImpl extends ImageViewsBinding {

    public ImageViewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 leaves no observable slot; the six guideline ids are passed
        // along with the logo, loader and splash image, and any id absent from the layout arrives
        // as null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.logo_image_top), root.findViewById(R.id.loader), root.findViewById(R.id.splash_image),
                root.findViewById(R.id.tubi_tv_controller_guideline_top), root.findViewById(R.id.tubi_tv_controller_guideline_left),
                root.findViewById(R.id.tubi_tv_controller_guideline_right), root.findViewById(R.id.tubi_tv_controller_guideline_bottom),
                root.findViewById(R.id.tubi_tv_controller_guideline_seek_left), root.findViewById(R.id.tubi_tv_controller_guideline_seek_right));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is stored; the result is true for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing pending, executePendingBindings finds no work here.
        return false;
    }
}
