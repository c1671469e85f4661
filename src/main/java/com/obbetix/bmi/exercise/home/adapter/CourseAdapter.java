/*
 * Serves view-pager pages from a private fragment list: getCount reports the list size and getItem
 * returns the fragment at that index, while the list starts empty and nothing shown adds to it.
 */
package com.obbetix.bmi.exercise.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        new StringBuilder().append("getCount : ").append(fragments.size());
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount(), or List.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    protected CourseAdapter() {
        super(null);
    }
}
