/*
 * Supplies the tab pager with one MainFragment per PagerModel, passing that model's title and URL
 * as the "title" and "url" arguments. It keeps a reference to the caller's list rather than a
 * copy, so the page count and tab titles follow the list's current contents.
 */
package com.quaderen.indialivetv.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quaderen.indialivetv.fragment.MainFragment;
import com.quaderen.indialivetv.models.PagerModel;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    // Local variable
    private ArrayList<PagerModel> mFragmentItems;

    public MainPagerAdapter(FragmentManager fm, ArrayList<PagerModel> fragmentItems) {
        super(fm);

        mFragmentItems = fragmentItems;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and its content comes only from its arguments
        // Bundle.
        MainFragment mainFragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("title", mFragmentItems.get(position).getPageTitle());
        args.putString("url", mFragmentItems.get(position).getPageUrl());
        mainFragment.setArguments(args);

        return mainFragment;
    }

    @Override
    public int getCount() {
        // The pager asks only for positions from 0 to size minus 1, so the get calls stay in
        // range.
        return mFragmentItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentItems.get(position).getPageTitle();
    }

}
