/*
 * Holds the pages of a tabbed screen as two parallel lists, with a fragment and its tab title at
 * the same index, and hands them to the ViewPager by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps every page but the shown one below the resumed
 * state.
 */
package com.belnebex.wpl2023.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen, each a fragment with its tab title, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The fragment and its title go in at the same index, and getCount counts only fragments, so
     * the two lists must stay the same length or getPageTitle goes out of range.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
