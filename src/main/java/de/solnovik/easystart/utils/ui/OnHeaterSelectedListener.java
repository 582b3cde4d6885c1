package de.solnovik.easystart.utils.ui;

/**
 * Told which heater of a call was picked, by its index within the call.
 */
public interface OnHeaterSelectedListener {

    void onHeaterSelected(int index);
}
