/*
 * Backs a ViewPager with a growing list of fragments. addFragment appends to the list and notifies
 * the pager, while getCount and getItem read that same list, so page order is insertion order.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page being shown.
 */
package main.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds {@link Fragment}s used by a ViewPager.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public final Fragment getItem(int position) {
        // The position must be below getCount(), otherwise get throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragments.add(fragment);
        // Without this call the pager would not pick up the new count.
        notifyDataSetChanged();
    }
}
