/*
 * Builds on the toolbar frame: once the parent has set the content view, it makes the tab row
 * visible, and the screen then reaches the tabs through getTabLayout.
 */
package de.solnovik.easystart.core.baselayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Toolbar with a tab row below it.
 */
public class ToolbarAndTabLayoutBehaviour extends ToolbarBehaviour {

    @Override
    public ViewGroup setContentView(AppCompatActivity activity) {
        ViewGroup contentFrame = super.setContentView(activity);
        binding.tabLayout.setVisibility(View.VISIBLE);
        return contentFrame;
    }

    /**
     * Works only after setContentView, because binding is assigned there and is null before it.
     */
    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }
}
