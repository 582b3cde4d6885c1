package de.solnovik.easystart.utils;

import android.content.Context;

import java.util.Locale;

import de.solnovik.easystart.call.Call;

/**
 * Display texts for temperatures and times.
 */
public class FormatUtils {

    /**
     * For example 22 °C or 72 °F.
     */
    public static String formatTemperature(Context context, int temperature, Call.TemperatureUnit unit) {
        return String.format(Locale.getDefault(), "%d %s", temperature,
                unit == Call.TemperatureUnit.FAHRENHEIT ? "°F" : "°C");
    }

    /**
     * Minutes as hours and minutes, for example 90 gives 1:30 h.
     */
    public static String formatTime(Context context, int minutes) {
        return String.format(Locale.getDefault(), "%d:%02d h", minutes / 60, minutes % 60);
    }
}
