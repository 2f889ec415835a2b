package com.alteren;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alteren.network.responsedaos.ClassEventsDao;

/**
 * The three tabs of a class: its attendees, its details and its reviews. The tabs share the
 * class screen's ClassDetailsViewModel (kept in the activity's store); the event goes to them as
 * the fragment model or argument.
 */
public final class ClassManagementPagerAdapter extends FragmentStatePagerAdapter {
    public final ClassEventsDao.ClassEvent classEvent;

    public ClassManagementPagerAdapter(FragmentManager fragmentManager, ClassEventsDao.ClassEvent classEvent) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.classEvent = classEvent;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            ClassClientsFragment fragment = new ClassClientsFragment();
            fragment.setFragmentModel(classEvent);
            return fragment;
        }
        Fragment fragment = position == 1 ? new ClassInfoFragment() : new ClassReviewsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ClassInfoFragment.ARGUMENT_EVENT, classEvent);
        fragment.setArguments(arguments);
        return fragment;
    }
}
