/*
 * Puts activity_main up as the activity's content, makes its toolbar the action bar with the up
 * arrow shown, and returns the content frame for the screen's layout.
 */
package de.solnovik.easystart.core.baselayout;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.ActivityMainBinding;

/**
 * Toolbar as the action bar, with up navigation.
 */
public class ToolbarBehaviour extends BaseLayoutBehaviour {

    protected ActivityMainBinding binding;

    @Override
    public ViewGroup setContentView(AppCompatActivity activity) {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        activity.setSupportActionBar(binding.toolbar);
        // Not null here, because the toolbar was installed as the action bar on the line before.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return binding.contentFrame;
    }
}
