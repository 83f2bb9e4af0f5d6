// Stand-in for the Fragmentation library's SupportFragment: an androidx Fragment that SwipeBackActivity asks about back presses.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
