/*
 * Supplies the four pages of a ViewPager2: the activity-backed FragmentStateAdapter calls
 * createFragment when it needs a page, and getItemCount limits the positions it asks for.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tasks.list.TaskCalendarFragment;
import app.tasks.list.TaskContactFragment;
import app.tasks.list.TaskHistoryListFragment;
import app.tasks.list.TaskListFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Position fixes page order: 0 TaskContactFragment, 1 TaskListFragment, 2
        // TaskCalendarFragment, 3 TaskHistoryListFragment. Any other position throws, so adding a
        // page needs a new case here and a larger count below.
        switch(position) {
            case 0:
                fragment = TaskContactFragment.FragmentProvider.newInstance();
                break;
            case 1:
                fragment = TaskListFragment.Companion.newInstance();
                break;
            case 2:
                fragment = TaskCalendarFragment.TaskCalendarFactory.newInstance();
                break;
            case 3:
                fragment = TaskHistoryListFragment.Companion.newInstance();
                break;
            default:
                throw new IllegalStateException("Invalid adapter position");
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases above, because a higher count would reach the default
        // branch and throw.
        return 4;
    }
}
