/*
 * Binds the comment dialog layout. The public constructor has mapBindings collect the layout's
 * views into a nine-slot array through VIEW_IDS. The private constructor hands eight of them to
 * CommentBaseBinding, then registers the binding on the root and marks it dirty. No variables are
 * declared, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import com.fenlanex.R;

public class CommentDialogBinding extends app.databinding.CommentBaseBinding {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray VIEW_IDS;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings already returns true before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Table indexes run from 1 to 8. Slot 0 of the nine-slot array is the one the constructor
        // reads as the root RelativeLayout.
        VIEW_IDS.put(R.id.relative_layout_comment_back, 1);
        VIEW_IDS.put(R.id.comment_total, 2);
        VIEW_IDS.put(R.id.bt_close, 3);
        VIEW_IDS.put(R.id.image_view_comment_dialog_empty, 4);
        VIEW_IDS.put(R.id.rv_comments, 5);
        VIEW_IDS.put(R.id.no_comment_found, 6);
        VIEW_IDS.put(R.id.comment_message, 7);
        VIEW_IDS.put(R.id.add_comment_btn, 8);
    }

    public CommentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private CommentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the second CommentBaseBinding constructor. For example,
        // bindings[1], the view with relative_layout_comment_back, lands in
        // relativeLayoutDialogBack and so becomes container.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Lets the data binding library look this binding up from the root view.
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
        // Only clears the flags; with no variables there is nothing to write to the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
