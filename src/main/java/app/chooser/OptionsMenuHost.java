package app.chooser;

import androidx.fragment.app.Fragment;

/** A page of the chooser tabs (TabPagerAdapter); it is handed no arguments and shows nothing of its own. */
public class OptionsMenuHost extends Fragment {
}
