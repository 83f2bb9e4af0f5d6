/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter. Each position
 * indexes straight into the list, held by reference, and the count is the list's size. destroyItem
 * is overridden to do nothing, so pages the pager leaves are not detached.
 */
package nordano.zhx.jinan.bushome.module.main.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<SupportFragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<SupportFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list the count is 0, so the pager should never ask for an item.
        if (null != fragments){
            return fragments.get(position);
        }else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (null != fragments){
            return fragments.size();
        }else {
            return 0;
        }
    }

    // 不销毁页面，保留已创建的Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
