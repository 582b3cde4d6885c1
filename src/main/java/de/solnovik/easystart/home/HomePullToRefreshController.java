/*
 * Wires the home fragment's swipe-to-refresh layout: a pull shows a blocking view, tells the
 * fragment a refresh started and asks the screen callback to refresh the selected call by its
 * IMEI. stopPullToRefresh hides the blocking view and ends the spinner, and both views are looked
 * up once from the binding's root in the constructor.
 */
package de.solnovik.easystart.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.solnovik.easystart.R;

public class HomePullToRefreshController {
    private final HomeFragment homeFragment;

    private final HomeScreenCallback homeScreenCallback;

    protected View blockingView;

    protected SwipeRefreshLayout swipeRefreshLayout;

    public HomePullToRefreshController(final HomeFragment homeFragment, final HomeScreenCallback homeScreenCallback, final ViewDataBinding viewDataBinding) {
        this.homeFragment = homeFragment;
        this.homeScreenCallback = homeScreenCallback;
        bindViews(viewDataBinding);
        initPullToRefresh();
    }

    private void bindViews(final ViewDataBinding binding) {
        blockingView = binding.getRoot().findViewById(R.id.ptr_blocking_view);
        swipeRefreshLayout = binding.getRoot().findViewById(R.id.swipe_refresh_layout);
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void stopPullToRefresh() {
        if (blockingView != null) {
            blockingView.setVisibility(View.GONE);
        }
        setRefreshing(false);
    }

    private void initPullToRefresh() {
        // If the layout lacks either view, no listener is set, so pulling does nothing;
        // setRefreshing and stopPullToRefresh still skip whichever view is null.
        if (swipeRefreshLayout == null || blockingView == null) {
            return;
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homeFragment.onRefreshStart();
                blockingView.setVisibility(View.VISIBLE);
                // The request returns nothing here; the spinner and blocking view stay until
                // setRefreshing(false) or stopPullToRefresh is called.
                homeScreenCallback.fetchDataForPullToRefresh(homeFragment.getSelectedCallImei());
            }

        });
    }
}
