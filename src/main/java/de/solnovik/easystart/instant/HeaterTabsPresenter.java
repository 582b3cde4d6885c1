package de.solnovik.easystart.instant;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.utils.ui.OnHeaterSelectedListener;
import de.solnovik.easystart.utils.ui.TabHeaderView;
import de.solnovik.easystart.utils.ui.ViewsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows heater tabs only for a call with more than one heater, and forwards tab selections to at
 * most two listeners.
 */
public class HeaterTabsPresenter {

    private final List<OnHeaterSelectedListener> onTabSelectedListeners = new ArrayList<>();
    private final boolean areTopHeaders; //determines if this instance presents **top** or **bottom** tab headers

    private View contentContainer;
    private TabLayout heaterTabs;
    private List<Integer> enabledIndices;

    /**
     * Class constructor
     *
     * @param areTopHeaders <code>true</code> if this instance presents top tab headers,
     *                      and <code>false</code> otherwise.
     */
    public HeaterTabsPresenter(boolean areTopHeaders) {
        this.areTopHeaders = areTopHeaders;
    }

    /**
     * present and setUp use heaterTabs, so this must run first whenever the call has several
     * heaters.
     */
    public void initialize(View contentContainer, TabLayout heaterTabs) {
        this.contentContainer = contentContainer;
        this.heaterTabs = heaterTabs;
    }

    public void addOnTabSelectedListener(OnHeaterSelectedListener onTabSelectedListener) {
        onTabSelectedListeners.add(onTabSelectedListener);
        // The check runs after adding, so a third listener stays in the list when the exception is
        // thrown.
        if (onTabSelectedListeners.size() > 2) {
            throw new IllegalStateException("There should never be more than 2 listeners. " +
                "Review the implementation.");
        }
        // Re-attaches the TabLayout listener. Does nothing until initialize has supplied the tabs.
        updateListeners();
    }

    /**
     * With one heater, the tabs are hidden and the border removed. With several heaters but a null
     * selectedIndex, the problem is only logged and the tabs are left unchanged.
     */
    public synchronized void present(Call call, HeaterMatcher selectedHeaterMatcher) {
        boolean multipleHeaters = call.getHeatersCount() > 1;

        Integer selectedIndex = call.getIndexOf(selectedHeaterMatcher);
        // Kept for updateHeaders, which also runs later from tab clicks.
        enabledIndices = call.getIndicesOfEnabledHeaters();

        if (contentContainer != null) {
            //border only if tabs are shown
            contentContainer.setBackgroundResource(multipleHeaters ? R.drawable.bottom_border : 0);
        }
        ViewsUtils.show(heaterTabs).onlyIf(multipleHeaters);
        if (multipleHeaters) {
            if (selectedIndex != null) {
                setUp(selectedIndex);
            } else {
                Log.e(getClass().getSimpleName(), "Something went seriously wrong: "
                    + "HeaterTabsPresenter.present called with multipleHeaters set to true, "
                    + "but selectedIndex argument being null. Review the implementation!");
            }
        }
    }

    /**
     * Adds additional tabs, updates headers and tab listeners.
     * <p>
     * The work is posted as a {@link Runnable} to the {@link TabLayout}, so it runs
     * on the view's message queue.
     *
     * @param selectedIndex which index within the call should be selected
     */
    private void setUp(final int selectedIndex) {
        // Posting defers the tab work to the TabLayout's message queue, so it runs after present
        // has returned and the visibility change above is in place.
        heaterTabs.post(new Runnable() {
            @Override
            public void run() {
                addTabsIfNecessary();
                updateHeaders(selectedIndex);
                updateListeners();
            }
        });
    }

    private void addTabsIfNecessary() {
        TabLayout tabLayout = heaterTabs;
        // Guarantees at least two tabs. Tabs are never removed, so a count above two is left as it
        // is.
        while (tabLayout.getTabCount() < 2) {
            tabLayout.addTab(tabLayout.newTab());
        }
    }

    /**
     * Updates tab headers - their backgrounds (selected/unselected) and titles.
     *
     * @param selectedIndex which header should be selected
     */
    private void updateHeaders(int selectedIndex) {
        Context context = heaterTabs.getContext();
        for (int index = 0; index < heaterTabs.getTabCount(); index++) {
            // For example, selectedIndex 1 marks tab 1 selected and tab 0 unselected.
            boolean selected = index == selectedIndex; // only one tab can be selected
            boolean enabled = enabledIndices.contains(index);

            TabLayout.Tab tab = heaterTabs.getTabAt(index);
            if (tab == null) {
                logTabUnexpectedlyMissing(index);
                continue;
            }

            // An existing header is reused and only its background is updated. The title is set
            // once, when the header is created, from a one-based index: tab 0 shows system 1.
            if (tab.getCustomView() instanceof TabHeaderView) {
                ((TabHeaderView) tab.getCustomView()).setSelectedBackground(selected, enabled);
            } else {
                TabHeaderView headerView = new TabHeaderView(context, selected, enabled);
                headerView.setAreTopHeaders(areTopHeaders);
                headerView.setText(context.getString(R.string.SYSTEM_NUMBER, index + 1));
                tab.setCustomView(headerView);
            }
        }
        heaterTabs.requestLayout();
    }

    private void logTabUnexpectedlyMissing(int index) {
        String message = String.format(
            "There was no tab under index %s. Total number of tabs: %s. Implementation error?", index,
            heaterTabs.getTabCount());
        Log.e(getClass().getSimpleName(), message);
    }

    /**
     * This way we're making sure that each instance of {@link HeaterTabsPresenter} notifies
     * all listeners of selected tab changes, rather than each listener having a reference to
     * a single tab selected in another instance, and mixing up the two.
     * On the other hand, the tab selection listeners are attached to an instance of
     * {@link TabLayout}, so we're not doing anything crazy here.
     */
    private void updateListeners() {
        if (heaterTabs == null) {
            return;
        }
        //clearing up old listeners
        heaterTabs.clearOnTabSelectedListeners();

        heaterTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection also refreshes the headers and notifies, so tapping the current tab
                // re-sends its position.
                select(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //intentionally left blank
            }

            private void select(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                updateHeaders(tabPosition);
                notifyListeners(tabPosition);
            }
        });
    }

    /**
     * The position passed is the tab index, which lines up with the heater indices from
     * call.getIndexOf.
     */
    private void notifyListeners(int tabPosition) {
        for (OnHeaterSelectedListener listener : onTabSelectedListeners) {
            listener.onHeaterSelected(tabPosition);
        }
    }
}
