package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlanex.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/browse_fragment: the included toolbar, the tabs and their pager. */
public class BrowseFragmentBinding extends StaticBinding {

    public final ToolbarBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View actionButton;
    /** The layout's adapter variable: the list that takes the page's paged titles. */
    public app.browse.GenresAdapter adapter;

    public BrowseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarLayout = new ToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        setContainedBinding(toolbarLayout);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        actionButton = root.findViewById(R.id.action_button);
        setRootTag(root);
    }
}
