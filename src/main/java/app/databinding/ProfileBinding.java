/*
 * Binds a profile layout with a LinearLayout root and twelve child views found by id, handing them
 * to ProfileBaseBinding in that class's parameter order. No values are bound. Construction tags
 * the root with the binding and marks it dirty, and a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public class ProfileBinding extends ProfileBaseBinding  {

    /**
     * Slots 1 to 12 follow the order the ids are put here, and 13 slots are requested so slot 0
     * can hold the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.userAvatar, 1);
        VIEW_IDS.put(R.id.user_profile_name, 2);
        VIEW_IDS.put(R.id.user_profile_email, 3);
        VIEW_IDS.put(R.id.membership_expire_in, 4);
        VIEW_IDS.put(R.id.logout, 5);
        VIEW_IDS.put(R.id.user_profile_edit, 6);
        VIEW_IDS.put(R.id.btn_subscribe, 7);
        VIEW_IDS.put(R.id.btn_login, 8);
        VIEW_IDS.put(R.id.footer_facebook, 9);
        VIEW_IDS.put(R.id.footer_twitter, 10);
        VIEW_IDS.put(R.id.footer_instagram, 11);
        VIEW_IDS.put(R.id.footer_telegram, 12);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to match the base class's parameters: loginButton gets slot 8
        // (btn_login) and subscribeButton slot 7. The four footer buttons then come as 9, 11, 12
        // and 10, so facebook, instagram, telegram and twitter each land in the matching field.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[11]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[5]
                , (TextView) bindings[4]
                , (GridItemImageView) bindings[1]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flag with 0x1 and asks ViewDataBinding to schedule a
        // rebind.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change triggers a rebind.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
