/*
 * Binds a subtitle-language row, a linear-layout root with an image, a title text and a second
 * text, through RowSubtitleBinding, with no variables or observed fields. The constructor maps the
 * views by id, hands them on, tags the root with this binding and calls invalidateAll, whose
 * scheduled rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class LanguageSubtitleBinding extends RowSubtitleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.langName, 1);
        viewIdMap.put(R.id.eptitle, 2);
        viewIdMap.put(R.id.movie_premuim, 3);
    }

    public long dirtyFlags = -1L;

    public LanguageSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root at 0 plus the ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LanguageSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        // Arguments follow the parent signature (title, image, subtitle), not the slot order:
        // eptitle is slot 2, langName is slot 1 and movie_premuim is slot 3.
        super(bindingComponent, root, 0,
                (TextView) it[2],
                (ImageView) it[1],
                (TextView) it[3]);
        ((LinearLayout) it[0]).setTag(null);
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
        // No layout variables exist; every id is reported as handled and the value is discarded.
        return true;
    }
}
