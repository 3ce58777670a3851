package main.ui;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;

import h.m.d.r;
import h.m.d.w;

import java.util.ArrayList;

import m.k.b.h_2;

/**
 * Holds {@link Fragment}s used by a ViewPager.
 */
public final class MainPagerAdapter extends w {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(r fm) {
        super(fm, 1);
        h_2.e(fm, "fm");
    }

    @Override
    public final Fragment l(int position) {
        // The position must be below c(), otherwise get throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        h_2.d(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int c() {
        return fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        h_2.e(fragment, "fragment");
        // Fragments are only appended, so existing positions never shift.
        fragments.add(fragment);
        // Both observers are notified after the add, so the pager reads the new count.
        synchronized (this) {
            DataSetObserver dataSetObserver = b_3;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        a_5.notifyChanged();
    }
}
