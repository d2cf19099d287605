/*
 * Feeds a FragmentPagerAdapter from two parallel collections given at construction: the fragment
 * list supplies the page count and each page, and the title array supplies each tab label by the
 * same index.
 */
package app.reward.bonus.com.myapplication;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages MainActivity's tabs: page i is fragments.get(i) under titles[i].
 */
public class InnerPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // Titles are indexed like the fragments, so titles must hold at least fragments.size()
        // entries or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
