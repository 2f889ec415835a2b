/*
 * Builds the home tab fragments once, when the adapter is created, using the session's
 * permissions. It then serves them by position, so the pager has two or three tabs.
 */
package com.alteren;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alteren.network.responsedaos.UserPermissionsDao;

import java.util.ArrayList;

/**
 * The home tabs in footer order: the dashboard (only when the permissions allow it), the calendar
 * and the notifications.
 */
public final class LandingPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> pages = new ArrayList<>();

    public LandingPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible tab is resumed, and the other tabs stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
        // Missing permissions leave the dashboard out and shift the positions, so the calendar
        // moves from 1 to 0.
        if (permissions != null && permissions.getShowDashboard()) {
            pages.add(new DashboardFragment());
        }
        pages.add(new CalendarFragment());
        pages.add(new NotificationsFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
