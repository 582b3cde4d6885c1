/*
 * Drives the empty-state view. init stores the binding and attaches a click handler that starts
 * the web app intent from IntentUtils. present passes its visibility flag to ViewsUtils for the
 * empty view.
 */
package de.solnovik.easystart.home;

import android.view.View;

import de.solnovik.easystart.databinding.HomeEmptyViewBinding;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.ui.ViewsUtils;

public class EmptyViewPresenter {

    private HomeEmptyViewBinding binding;
    private final HomeActivity activity;

    public EmptyViewPresenter(HomeActivity activity) {
        this.activity = activity;
    }

    public void init(HomeEmptyViewBinding binding) {
        this.binding = binding;
        initClickListeners();
    }

    public void present(boolean isVisible) {
        // Calls made before init, or when the binding has no empty view, do nothing.
        if (binding == null || binding.emptyView == null) {
            return;
        }
        ViewsUtils.show(binding.emptyView).onlyIf(isVisible);
    }

    private void initClickListeners() {
        binding.txtWebappLink.setOnClickListener(this::openWebAppLink);
    }

    private void openWebAppLink(View view) {
        activity.startActivity(IntentUtils.buildOpenWebAppIntent(activity.getApplicationContext()));
    }
}
