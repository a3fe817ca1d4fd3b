/*
 * Supplies a fixed list of fragments and matching tab titles to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.lanrebex.hoya.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;
    /**
     * Both collections are kept by reference. titles needs an entry for every fragment position,
     * because getPageTitle indexes it with the same positions.
     */
    public TabPagerAdapter(@NonNull FragmentManager fm,List<Fragment> fragments,String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
