/*
 * Supplies the three pages of the home pager and the icon for each tab: positions 0 and 1 are home
 * fragments, and every other position is the settings fragment.
 */
package de.solnovik.easystart.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.solnovik.easystart.R;
import de.solnovik.easystart.settings.SettingsFragment;

class PageAdapter extends FragmentStatePagerAdapter {

    /**
     * Must equal the length of ICON_RES; getIconRes indexes that array directly, so a position
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static final int TAB_COUNT = 3 ;

    private static final int[] ICON_RES = {
            R.drawable.selector_navigation_now,
            R.drawable.selector_navigation_timer,
            R.drawable.selector_navigation_settings};

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getIconRes(int position) {
        return ICON_RES[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 both build a HomeFragment, told apart only by the position argument.
        // Every other position yields the settings fragment, always created with CONTENT_INFO_MODE.
        switch (position) {
            case 0:{
                return HomeFragment.Companion.newInstance(position);
            }
            case 1:{
                return HomeFragment.Companion.newInstance(position);
            }
            default:{
                return SettingsFragment.newInstance(ContentControllerFactory.CONTENT_INFO_MODE);
            }
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every tab gets an empty title; the tabs' icons come from getIconRes.
        return  "";
    }
}
