package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Abstract base for a layout with a spinner above a list.
 */
public abstract class SpinnerListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final SmartMaterialSpinner spinner;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * spinner and recyclerView are filled from the parameters named headerSpinner and
     * headerRecycler. Position, not name, decides which view lands in each field.
     */
    public SpinnerListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerFrame, LinearLayout actionContainer, TextView headerText, SmartMaterialSpinner headerSpinner, RecyclerView headerRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.spinner = headerSpinner;
        this.recyclerView = headerRecycler;
    }

}
