/*
 * Maps the service's comfort level strings to app values, each carrying the string resource used
 * to show it.
 */
package de.solnovik.easystart.call;

import android.text.TextUtils;

import de.solnovik.easystart.R;

public enum ComfortMode {
    ECO("ECO", R.string.TIMER_COMFORT_LEVEL_ECO),
    HIGH("HIGH", R.string.TIMER_COMFORT_LEVEL_HIGH);

    private final String webValue;
    private final int textResId;

    /**
     * Matching is exact and case sensitive: "ECO" gives ECO, while "eco", an empty string or null
     * give null.
     */
    public static ComfortMode getComfortMode(final String webValue) {
        if (TextUtils.isEmpty(webValue)) {
            return null;
        }

        for (ComfortMode comfortMode : values()) {
            if (TextUtils.equals(comfortMode.webValue, webValue)) {
                return comfortMode;
            }
        }
        return null;
    }

    ComfortMode(final String webValue, final int textResId) {
        this.webValue = webValue;
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public String getWebValue() {
        return webValue;
    }
}
