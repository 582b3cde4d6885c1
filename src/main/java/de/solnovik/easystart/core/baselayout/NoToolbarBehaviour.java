/*
 * Sets behaviour_no_toolbar as the activity's whole content and returns its content frame, so
 * BaseActivity inflates the screen's layout there with no toolbar around it.
 */
package de.solnovik.easystart.core.baselayout;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.BehaviourNoToolbarBinding;

/**
 * Full screen without a toolbar.
 */
public class NoToolbarBehaviour extends BaseLayoutBehaviour {

    @Override
    public ViewGroup setContentView(AppCompatActivity activity) {
        BehaviourNoToolbarBinding binding = DataBindingUtil.setContentView(activity, R.layout.behaviour_no_toolbar);
        return binding.contentFrame;
    }
}
