package de.solnovik.easystart.core.baselayout;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Frame around a screen's own layout.
 */
public abstract class BaseLayoutBehaviour {

    /**
     * Sets the activity's content view and returns the container for the screen's layout.
     */
    public abstract ViewGroup setContentView(AppCompatActivity activity);
}
