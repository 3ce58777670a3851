package main.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import m.k.b.h_2;

/**
 * Holds {@link Fragment}s used by a ViewPager.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        h_2.e(fm, "fm");
    }

    @Override
    public final Fragment getItem(int position) {
        // The position must be below getCount(), otherwise get throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        h_2.d(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        h_2.e(fragment, "fragment");
        // Fragments are only appended, so existing positions never shift.
        fragments.add(fragment);
        // Both observers are notified after the add, so the pager reads the new count.
        notifyDataSetChanged();
    }
}
