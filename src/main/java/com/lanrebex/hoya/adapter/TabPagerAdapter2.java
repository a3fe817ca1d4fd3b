/*
 * Supplies fixed pages to a FragmentPagerAdapter: getItem and getCount read the given fragment
 * list and getPageTitle reads the matching entry of titles, so titles needs at least as many
 * entries as there are fragments.
 */
package com.lanrebex.hoya.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter2 extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter2(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
