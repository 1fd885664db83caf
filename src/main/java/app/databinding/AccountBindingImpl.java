/*
 * Binds the account screen's inflated view tree. A static table gives each view id a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the typed fields of
 * AccountBinding. The only dependency it observes is the included toolbar binding, which is held
 * in slot 2 and watched as local field 0. mDirtyFlags records pending work under the object's
 * lock: invalidateAll and toolbar changes set bits, and executeBindings clears them and then runs
 * the toolbar's pending bindings. The screen binds no variables or expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountBindingImpl extends AccountBinding {

    /**
     * Describes the include tags: how many slots mapBindings allocates and where each included
     * layout's binding is placed.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // Bit 0: the included toolbar changed; bit 1: a full rebind was requested.
    public long mDirtyFlags = -1L;
    static {
        // 32 matches the count given to mapBindings and covers slot 0 (the root) through slot 31,
        // the highest slot in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The include sits inside the view at slot 1, the AppBarLayout. Its binding, inflated from
        // the main_toolbar layout, goes into slot 2, which the constructor then reads as a
        // ToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"main_toolbar"}, new int[]{2}, new int[]{ com.fenlanex.R.layout.main_toolbar});
        // Views that carry an id but no tag are found by id. For example, auth_name maps to 4, so
        // bindings[4] becomes authNameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appnext.R.id.scrollView, 3);
        sViewsWithIds.put(com.fenlanex.R.id.auth_name, 4);
        sViewsWithIds.put(com.fenlanex.R.id.logout, 5);
        sViewsWithIds.put(com.fenlanex.R.id.auth_email, 6);
        sViewsWithIds.put(com.fenlanex.R.id.auth_free, 7);
        sViewsWithIds.put(com.fenlanex.R.id.btn_premuim, 8);
        sViewsWithIds.put(com.fenlanex.R.id.membership_expire_in, 9);
        sViewsWithIds.put(com.fenlanex.R.id.btn_login, 10);
        sViewsWithIds.put(com.fenlanex.R.id.btn_edit_profile, 11);
        sViewsWithIds.put(com.fenlanex.R.id.subcribe_button, 12);
        sViewsWithIds.put(com.fenlanex.R.id.textView5, 13);
        sViewsWithIds.put(com.fenlanex.R.id.restartApp, 14);
        sViewsWithIds.put(com.fenlanex.R.id.switch_push_extentions, 15);
        sViewsWithIds.put(com.fenlanex.R.id.switch_codec_software, 16);
        sViewsWithIds.put(com.fenlanex.R.id.switch_push_notification, 17);
        sViewsWithIds.put(com.fenlanex.R.id.ClearMyList, 18);
        sViewsWithIds.put(com.fenlanex.R.id.clearMyWatchHistory, 19);
        sViewsWithIds.put(com.fenlanex.R.id.privacy_policy, 20);
        sViewsWithIds.put(com.fenlanex.R.id.aboutus, 21);
        sViewsWithIds.put(com.fenlanex.R.id.view_plans, 22);
        sViewsWithIds.put(com.fenlanex.R.id.movie_image, 23);
        sViewsWithIds.put(com.fenlanex.R.id.recycler_view_plans, 24);
        sViewsWithIds.put(com.fenlanex.R.id.close_plans, 25);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_top, 26);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_left, 27);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_right, 28);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_bottom, 29);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_seek_left, 30);
        sViewsWithIds.put(com.fenlanex.R.id.tubi_tv_controller_guideline_seek_right, 31);
    }

    /**
     * Walks the root once through mapBindings to collect the views into a 32-slot array, then
     * delegates to the private constructor that casts them.
     */
    public AccountBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that onFieldChange sees as id 0. Each cast
        // must match the widget in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1,
            (android.widget.LinearLayout) bindings[18],
            (android.widget.LinearLayout) bindings[21],
            (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (android.widget.TextView) bindings[6],
            (android.widget.Button) bindings[7],
            (android.widget.TextView) bindings[4],
            (android.widget.Button) bindings[11],
            (android.widget.Button) bindings[10],
            (android.widget.Button) bindings[8],
            (android.widget.LinearLayout) bindings[19],
            (android.widget.ImageView) bindings[25],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.widget.ImageButton) bindings[5],
            (android.widget.TextView) bindings[9],
            (android.widget.ImageView) bindings[23],
            (android.widget.LinearLayout) bindings[20],
            (androidx.recyclerview.widget.RecyclerView) bindings[24],
            (android.widget.Button) bindings[12],
            (androidx.core.widget.NestedScrollView) bindings[3],
            (android.widget.Button) bindings[14],
            (androidx.appcompat.widget.SwitchCompat) bindings[16],
            (androidx.appcompat.widget.SwitchCompat) bindings[15],
            (androidx.appcompat.widget.SwitchCompat) bindings[17],
            (android.widget.TextView) bindings[13],
            (ToolbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.FrameLayout) bindings[22]
            );
        // Clears the marker tags that mapBindings used to find these two views, which are now held
        // in fields.
        this.appBarLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mainToolbar);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(com.fenlanex.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true for a change to the whole binding. Any other field id returns
     * false and leaves the flags alone, so no rebind is scheduled.
     */
    private boolean onChangeMainToolbar(ToolbarBinding MainToolbar, int fieldId) {
        // Field id 0 stands for any change of the whole included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        mainToolbar.executePendingBindings();
    }
}
