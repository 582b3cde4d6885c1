package de.solnovik.easystart.utils.ui;

/**
 * A checkable view whose state can be changed without telling its OnCheckedChangeListener.
 */
public interface QuietlyCheckable {

    void setCheckedQuietly(boolean checked);
}
