/*
 * Simulates a heater timer backend from JSON strings kept locally: POST bodies are saved in shared
 * preferences under the request's file name and mirrored to a paired key, and GET reads them back
 * through loadData. A call's timer is read from the call's file name plus "_timers_0" and parsed
 * with Gson into TimerWeb. It then counts as running only on a listed weekday and inside a window
 * that starts today at its activeAt hour and minute and lasts the runtime of its operation
 * settings. PUT switches the activation flag by rewriting the stored JSON and posting it again.
 */
package de.solnovik.easystart.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;
import de.solnovik.easystart.webservice.timer.TimerWeb;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerDemoController extends RequestController {

    /**
     * Query fragment looked for in the PUT URL; followed by "true" or "false", it decides which
     * way the flag is switched.
     */
    private static final String ACTIVATE = "activate=";
    private static final String ACTIVATED_TRUE = "true";
    private static final String ACTIVATED_FALSE = "false";
    /**
     * Suffix that separates a timer entry from its call entry; postRequest pairs each key with its
     * form with or without this suffix.
     */
    private static final String TIMER_ID = "_0";
    private static final int TIME_HOURS = 0;
    private static final int TIME_MINUTES = 1;
    private static final int LAST_CHARACTER = 1;
    /**
     * Full English weekday name, upper-cased before use, e.g. "MONDAY", compared with the timer's
     * activeOn values.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    private static final Gson GSON = new Gson();
    private static final String SHARED_PREFERENCES_ADDED_TIMER = "shared preferences added timer --> ";
    private static final String SHARED_PREFERENCES_ADDED = "shared preferences added --> ";

    public TimerDemoController(Context context, SharedPreferences sharedPreferences) {
        super(context, sharedPreferences);
    }

    /**
     * Returns null when the stored timer JSON contains no "true", and also when today or the
     * current time falls outside the timer. Only a timer that matches both day and window yields
     * its operation settings. The stored timer is read twice, once as text and once parsed.
     */
    OperationSettingsWeb getCurrentOperationSettingsIfTimerIsActiveNow(String callFileName) throws IOException {
        if (!isTimerForHeaterActivated(callFileName)) {
            Log.e(getClass().getSimpleName(), "timer for call not active");
            return null;
        }

        TimerWeb timer = GSON.fromJson(getTimerStringForHeater(callFileName), TimerWeb.class);
        if (isTimerActiveForDay(timer) && isTimerActiveForTime(timer)) {
            Log.e(getClass().getSimpleName(), "timer is active, return operationSettings");
            return timer.getOperationSettings();
        }
        return null;
    }

    @Override
    InputStream getRequest(String fileName) throws IOException {
        return loadData(fileName);
    }

    /**
     * Start of today's run in epoch millis, built from the stored timer's activeAt; weekday and
     * activation are not checked here.
     */
    long getStartTime(String callFileName) throws IOException {
        return getActivatedTimeFromTimer(GSON.fromJson(getTimerStringForHeater(callFileName), TimerWeb.class));
    }

    /**
     * Unlike the other readers, a failed read is swallowed and reported as inactive instead of
     * throwing the IOException.
     */
    boolean isTimerActive(String callFileName) {
        TimerWeb timer;
        boolean isTimerActive = false;
        try {
            timer = GSON.fromJson(getTimerStringForHeater(callFileName), TimerWeb.class);
        } catch (IOException e) {
            return isTimerActive;
        }
        isTimerActive = isTimerActiveForDay(timer) && isTimerActiveForTime(timer);
        return isTimerActive;
    }

    @Override
    InputStream postRequest(String fileName, String body) {
        // this is a trick to find out if a timer was posted or a calls operation settings
        Log.e(getClass().getSimpleName(), SHARED_PREFERENCES_ADDED_TIMER + fileName + " | " + body);
        // The body is always stored under the request key first; the branches below add a second
        // copy so that a timer and its call can each be found from the other's key.
        saveInSharedPreferences(fileName, body);
        // Example: posting "{..}" to "x_0" also stores "[{..}]" under "x"; replace removes every
        // "_0" in the name, not just the suffix.
        if (fileName.endsWith(TIMER_ID)) {
            final String urlKey = fileName.replace(TIMER_ID, "");
            final String bodyKey = String.format("[%s]", body);

            saveInSharedPreferences(urlKey, bodyKey);
            Log.e(getClass().getSimpleName(), SHARED_PREFERENCES_ADDED + urlKey + " | " + bodyKey);
        } else {
            // Example: posting "[{..}]" to "x" also stores "{..}" under "x_0".
            final String urlKey = fileName + TIMER_ID;
            // Drops the first and the last character, so "[{..}]" is stored as "{..}". A body
            // shorter than two characters throws here.
            final String bodyKey = body.substring(1, body.length() - LAST_CHARACTER);

            saveInSharedPreferences(urlKey, bodyKey);
            Log.e(getClass().getSimpleName(), SHARED_PREFERENCES_ADDED + urlKey + " | " + bodyKey);
        }

        // reset timer stopped to be sure it's not stopped
        setTimerStopped(getImeiFromFileName(fileName), false);
        return null;
    }

    @Override
    InputStream putRequest(String fileName, String urlWithGet, String body) throws IOException {
        // Reads back whatever was last posted for this key and works on that text.
        final String timerJson = getStringFromInputStream(getRequest(fileName));

        Log.e(getClass().getSimpleName(), "putRequest in timers, activate called, changing timer=" + timerJson + ", url=" + urlWithGet);

        // The switch is a plain text replacement of every "true" or "false" in the JSON, not a
        // change to one field. A URL with neither value leaves the stored data as it was.
        if (urlWithGet.contains(ACTIVATE + ACTIVATED_FALSE)) {
            Log.e(getClass().getSimpleName(), "timer deactivated");
            postRequest(fileName, timerJson.replace(ACTIVATED_TRUE, ACTIVATED_FALSE));
        } else if (urlWithGet.contains(ACTIVATE + ACTIVATED_TRUE)) {
            Log.e(getClass().getSimpleName(), "timer activated");
            postRequest(fileName, timerJson.replace(ACTIVATED_FALSE, ACTIVATED_TRUE));
        }
        return null;
    }


    /**
     * Compares now with today's start plus the runtime; e.g. activeAt 7:30 and 45 minutes give
     * true from 08:15 onward, whatever the weekday.
     */
    boolean timerEndReached(String callFileName) throws IOException {
        TimerWeb timer = GSON.fromJson(getTimerStringForHeater(callFileName), TimerWeb.class);
        long endTime = getActivatedTimeFromTimer(timer) + getRuntime(timer);
        return System.currentTimeMillis() >= endTime;
    }

    /**
     * Takes today's date in the default time zone, sets hour and minute from activeAt[0] and
     * activeAt[1] and zeroes seconds and millis; activeAt needs at least two entries.
     */
    private long getActivatedTimeFromTimer(TimerWeb timer) {
        int[] activeAt = timer.getActiveAt();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, activeAt[TIME_HOURS]);
        calendar.set(Calendar.MINUTE, activeAt[TIME_MINUTES]);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private String getImeiFromFileName(String fileName) {
        // Any "2" in the file name maps to "2"; everything else maps to "1".
        return fileName.contains("2") ? DemoController.IMEI_BOAT : DemoController.IMEI_CAR;
    }

    /**
     * Converts the operation settings' minutes to milliseconds, e.g. 45 becomes 2,700,000.
     */
    private long getRuntime(TimerWeb timer) {
        int runtimeInMinutes = timer.getOperationSettings().getRuntimeInMinutes();
        return TimeUnit.MINUTES.toMillis(runtimeInMinutes);
    }

    private String getTimerStringForHeater(String callFileName) throws IOException {
        // Key is the call's file name + "_timers_0", e.g. "..._calls_1_timers_0".
        return getStringFromInputStream(getRequest(callFileName + "_timers" + TIMER_ID));
    }

    private boolean isTimerActiveForDay(TimerWeb timerWeb) {
        return Arrays.asList(timerWeb.getActiveOn()).contains(DAY_FORMAT.format(new Date()).toUpperCase());
    }

    /**
     * The start is inclusive and the end exclusive. With 7:30 and 45 minutes, 07:30:00.000 counts
     * as active and 08:15:00.000 does not. Both ends are tied to today's date.
     */
    private boolean isTimerActiveForTime(TimerWeb timerWeb) {
        final long timerStartMillis = getActivatedTimeFromTimer(timerWeb);
        final long timerEndMillis = timerStartMillis + getRuntime(timerWeb);
        final long now = System.currentTimeMillis();
        return now >= timerStartMillis && now < timerEndMillis;
    }

    /**
     * A substring test on the raw JSON, so a "true" in any field counts as activated.
     */
    private boolean isTimerForHeaterActivated(String callFileName) throws IOException {
        return getTimerStringForHeater(callFileName).contains(ACTIVATED_TRUE);
    }
}
