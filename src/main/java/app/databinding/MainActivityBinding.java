/*
 * Binds the main screen layout: a ConstraintLayout root with ten child views found by id, namely
 * an AppBarLayout, a ViewPager, a BottomNavigationView and several FrameLayout, LinearLayout and
 * RelativeLayout containers. They are passed to MainBaseBinding in that class's parameter order,
 * which differs from the slot order. No data is bound; the binding only tracks a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenlanex.R;

public class MainActivityBinding extends MainBaseBinding  {

    /**
     * Ids take slots 1 to 10 in the order they are put. 11 slots are requested so slot 0 can hold
     * the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.app_bar_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.fragment_container, 3);
        VIEW_IDS.put(R.id.VungleBannerContainerIron, 4);
        VIEW_IDS.put(R.id.maxAdView, 5);
        VIEW_IDS.put(R.id.bannerContainerIron, 6);
        VIEW_IDS.put(R.id.unity_banner_view_container, 7);
        VIEW_IDS.put(R.id.banner_container, 8);
        VIEW_IDS.put(R.id.ad_view_container, 9);
        VIEW_IDS.put(R.id.navigation, 10);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit MainBaseBinding's parameters; for example, slot 4 goes first
        // and slot 9 second. Swapping the indices of two FrameLayout slots compiles and runs but
        // wires the wrong container.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[9]
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (BottomNavigationView) bindings[10]
                , (RelativeLayout) bindings[7]
                , (ViewPager) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones value the field initializer just set with 0x1 and requests a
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
            // Returns true from construction until the next executeBindings, because invalidateAll
            // leaves 0x1 set.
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
        // The local field count is 0, so no observable is registered and this never reacts to a
        // change.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
