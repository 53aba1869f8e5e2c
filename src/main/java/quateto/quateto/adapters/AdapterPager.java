/*
 * Shows a caller-supplied list of fragments in a ViewPager. The page count is the list's size, and
 * each position returns the fragment at the same index.
 */
package quateto.quateto.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AdapterPager extends FragmentPagerAdapter {

    /**
     * Only the reference is stored, so the caller's list is what the pager pages through.
     */
    private List<Fragment> fragmentList;

    public AdapterPager(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions 0 to getCount()-1; any other index makes List.get
        // throw.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
