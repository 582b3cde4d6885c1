/*
 * Connects a tab strip to a view pager. init stores the two views, present fills the pager and the
 * tabs from a PageAdapter and links their listeners in both directions, and onDestroy unlinks
 * them. present dereferences both views, so init must run first. onDestroy checks for null and can
 * run at any point.
 */
package de.solnovik.easystart.home;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.solnovik.easystart.core.BaseActivity;

public class ViewPagerPresenter {

    private final BaseActivity activity;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerChangeListener;

    public ViewPagerPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void init(TabLayout tabLayout, final ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public void onDestroy() {
        if (viewPager != null && viewPagerChangeListener != null) {
            viewPager.removeOnPageChangeListener(viewPagerChangeListener);
        }

        if (tabLayout != null) {
            tabLayout.setOnTabSelectedListener(null);
        }
    }

    public void present() {
        final PageAdapter pageAdapter = new PageAdapter(activity.getSupportFragmentManager());

        viewPager.setAdapter(pageAdapter);
        // Clearing first keeps repeated present calls from adding duplicate tabs.
        tabLayout.removeAllTabs();

        for (int i = 0; i < pageAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setIcon(pageAdapter.getIconRes(i)));
        }

        // Swipes on the pager move the tab selection. The listener is kept in a field so onDestroy
        // can remove it.
        viewPagerChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(viewPagerChangeListener);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Taps on a tab switch the pager to the matching page.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // When the pager already shows another page, such as one it restored itself, that tab is
        // selected to match.
        if (tabLayout.getSelectedTabPosition() != viewPager.getCurrentItem()) {
            tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        }
    }
}
