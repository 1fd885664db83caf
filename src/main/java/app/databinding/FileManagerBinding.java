/*
 * Binds the file manager screen. Two variables, a refreshing flag and a DownloadManagerController,
 * drive the visibility of the fab, its container and the action button, the list's top padding,
 * and the empty view's text. Each setter stores its value, ORs a bit into dirtyFlags and requests
 * a rebind. The viewModel's fileName ObservableField is also watched, and its changes set bit 0x1
 * through onFieldChange. executeBindings takes and clears the bits under the lock and updates only
 * the views whose inputs changed. Bit 0x8 comes only from invalidateAll, which the constructor
 * calls, so the first pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.customview.ThemedSwipeRefreshLayout;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerConfig;

import adapters.BindingAdapters;
import adapters.LayoutUtils;
import viewmodel.DownloadManagerController;

public class FileManagerBinding extends MainListBinding
{

    /**
     * Slots 0 to 5 are not in this map, so mapBindings fills them from binding tags in the layout.
     * The constructor clears those six tags afterwards.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.app_bar, 6);
        viewIdIndexMap.put(R.id.toolbar, 7);
        viewIdIndexMap.put(R.id.swipe_container, 8);
        viewIdIndexMap.put(R.id.bottom_bar, 9);
        viewIdIndexMap.put(R.id.layout_file_name, 10);
        viewIdIndexMap.put(R.id.file_name, 11);


    }

    /**
     * Slot 5; shown only in view mode 2.
     */
    public final FrameLayout fabContainer;

    /**
     * Bits: 0x1 means the fileName value changed, 0x2 means refreshing was set, 0x4 means
     * viewModel was set, and 0x8 means a full invalidate. The -1 start is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public FileManagerBinding(DataBindingComponent bindingComponent, View root)
    {
        // Twelve slots: the six mapped ids at 6 to 11 plus the six tagged views at 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexMap));
    }

    private FileManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount is 1 because one observable, the fileName field, is registered at local
        // id 0 in executeBindings.
        super(bindingComponent, root, 1,
                (FloatingActionButton) bindings[4],
                (AppBarLayout) bindings[6],
                (FrameLayout) bindings[9],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[2],
                (TextInputEditText) bindings[11],
                (TextInputLayout) bindings[10],
                (MaterialButton) bindings[3],
                (ThemedSwipeRefreshLayout) bindings[8],
                (TextView) bindings[1],
                (Toolbar) bindings[7]
        );
        this.fab.setTag(null);
        this.coordinator.setTag(null);
        this.list.setTag(null);
        this.fabContainer = (FrameLayout) bindings[5];
        this.fabContainer.setTag(null);
        this.actionButton.setTag(null);
        this.emptyView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Sets only bit 0x8 and schedules the first executeBindings, so that pass runs every gated
        // block below.
        invalidateAll();
    }

    @Override
    public void setRefreshing(Boolean refreshing)
    {
        this.refreshing = refreshing;
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(DownloadManagerController viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so bits set by a setter while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float listTopPadding = 0.0f;
        final Boolean refreshing = this.refreshing;
        final DownloadManagerController viewModel = this.viewModel;
        // Mask 0xa is refreshing set (0x2) or invalidate (0x8). Only then are the action button
        // and the list padding recomputed.
        final long refreshingDirty = dirtyFlags & 0xaL;
        int fabVisibility = 0;
        final int actionButtonVisibility;
        if (refreshingDirty != 0)
        {
            final boolean refreshingValue;
            // A null Boolean counts as false, so the action button is hidden (8, View.GONE) and
            // the top padding comes from padding_zero.
            if (refreshing != null)
            {
                refreshingValue = refreshing;
            }
            else
            {
                refreshingValue = false;
            }
            if (refreshingDirty != 0)
            {
                if (refreshingValue)
                {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else
                {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // the action button is shown only while refreshing
            actionButtonVisibility = refreshingValue ? 0 : 8;
            if (refreshingValue)
            {
                // read @dimen/fab_size + @dimen/fab_margin
                final float fabSize = this.list.getResources().getDimension(R.dimen.fab_size);
                // Both dimensions are pixel floats, and the sum is truncated when applied as an
                // int. For example, 112.0 + 32.5 becomes a top padding of 144.
                listTopPadding = this.list.getResources().getDimension(R.dimen.fab_margin) + fabSize;
            }
            else
            {
                // read @dimen/padding_zero
                listTopPadding = this.list.getResources().getDimension(R.dimen.padding_zero);
            }
        }
        else
        {
            // Placeholder only: the action button's visibility is written only under mask 0xa, and
            // in that case the branch above has set it.
            actionButtonVisibility = 0;
        }

        String fileName = null;
        boolean viewModeOne;
        boolean viewModeTwo;
        int fabContainerVisibility;
        // Mask 0xd adds the fileName bit, so a new file name alone refreshes the empty view text.
        // The view-mode values then stay at defaults that are never applied, because their writes
        // need mask 0xc.
        if ((dirtyFlags & 0xdL) != 0)
        {
            // The view mode is re-read only when the viewModel was set or everything was
            // invalidated.
            final long viewModelDirty = dirtyFlags & 0xcL;
            if (viewModelDirty != 0)
            {
                final FileManagerConfig config;
                if (viewModel != null)
                {
                    // read viewModel.config
                    config = viewModel.config;
                }
                else
                {
                    config = null;
                }
                final int viewMode;
                if (config != null)
                {
                    // read viewModel.config.viewMode
                    viewMode = config.showMode;
                }
                else
                {
                    // With no viewModel or no config the mode falls back to 0, which hides both
                    // the fab and its container.
                    viewMode = 0;
                }
                viewModeTwo = viewMode == 2;
                viewModeOne = viewMode == 1;
                if (viewModelDirty != 0)
                {
                    dirtyFlags |= viewModeTwo ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xcL) != 0)
                {
                    dirtyFlags |= viewModeOne ? 0x200L : 0x100L;
                }
                // Mode 2 shows the fab and the container. Mode 1 shows the fab but sets the
                // container to 8 (gone). Any other mode hides both.
                fabContainerVisibility = viewModeTwo ? 0 : 8;
            }
            else
            {
                fabContainerVisibility = 0;
                viewModeTwo = false;
                viewModeOne = false;
            }
            final ObservableField<String> viewModelFileName;
            if (viewModel != null)
            {
                // read viewModel.fileName
                viewModelFileName = viewModel.fileName;
            }
            else
            {
                viewModelFileName = null;
            }
            // Registers a listener on the current fileName field at local id 0, replacing any
            // earlier registration; passing null drops it. Changes then arrive in onFieldChange.
            updateRegistration(0, viewModelFileName);
            if (viewModelFileName != null)
            {
                // fileName stays null if there is no viewModel or no field, and that null is what
                // the empty view receives.
                fileName = (String) viewModelFileName.get();
            }
        }
        else
        {
            fabContainerVisibility = 0;
            viewModeTwo = false;
            viewModeOne = false;
        }

        final long viewModeDirty = dirtyFlags & 0xcL;
        if (viewModeDirty != 0)
        {
            // the fab is shown in view mode 1 or 2
            final boolean showFab = viewModeOne || viewModeTwo;
            if (viewModeDirty != 0)
            {
                dirtyFlags |= showFab ? 0x800L : 0x400L;
            }
            fabVisibility = showFab ? 0 : 8;
        }

        // Both visibilities are computed under the same 0xc mask, so they are applied together.
        if ((dirtyFlags & 0xcL) != 0)
        {
            this.fab.setVisibility(fabVisibility);
            this.fabContainer.setVisibility(fabContainerVisibility);
        }

        if ((dirtyFlags & 0xaL) != 0)
        {
            final View listView = this.list;
            // Only the top padding changes. The other three sides are read back from the view, so
            // they are preserved.
            final int topPadding = (int) listTopPadding;
            listView.setPadding(listView.getPaddingLeft(), topPadding, listView.getPaddingRight(), listView.getPaddingBottom());
            this.actionButton.setVisibility(actionButtonVisibility);
        }

        // first binding only
        if ((dirtyFlags & 0x8L) != 0)
        {
            // Bit 0x8 is also set by any later invalidateAll, so this spacing is reapplied then.
            // It receives fab_size plus fab_margin in pixels.
            final ViewGroup listGroup = this.list;
            final float fabSize = listGroup.getResources().getDimension(R.dimen.fab_size);
            LayoutUtils.setBottomSpacing(listGroup, this.list.getResources().getDimension(R.dimen.fab_margin) + fabSize);
        }

        if ((dirtyFlags & 0xdL) != 0)
        {
            // Runs for a fileName change, a new viewModel, or an invalidate.
            BindingAdapters.setText(this.emptyView, fileName);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True while any bit, including one set by a setter since the last pass, is still set.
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local id 0 is the only registration made, the viewModel's fileName field.
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelDynamicStringMutableDynamicStringMutableValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDynamicStringMutableDynamicStringMutableValue(ObservableField<String> viewModelFileName, int fieldId)
    {
        // ObservableField reports value changes with field id 0. Returning true makes the base
        // class schedule a rebind; other ids are ignored.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // 9 and 27 are the property ids the setters notify
        if (variableId == 9)
        {
            // A value of the wrong type throws ClassCastException here.
            setRefreshing((Boolean) variable);
        }
        else if (variableId == 27)
        {
            setViewModel((DownloadManagerController) variable);
        }
        else
        {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            return false;
        }
        return true;
    }
}
