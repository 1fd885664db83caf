/*
 * Binds a layout in which a linear-layout root wraps one nested web view, with no variables or
 * observed fields. The public constructor maps the web view id into slot 1, passes that view to
 * WebViewBinding, clears the root's tag, tags the root with this binding and calls invalidateAll.
 * executeBindings later just sets dirtyFlags back to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.customview.NestedWebView;

public class WebViewFragmentBinding extends WebViewBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.webView, 1);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are needed: the root at 0 and webView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        super(bindingComponent, root, 0,
                (NestedWebView) it[1]);
        ((LinearLayout) it[0]).setTag(null);
        // Storing this binding on the root lets data binding lookups from the view find it.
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
        return true;
    }
}
