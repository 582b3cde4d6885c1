package de.solnovik.easystart.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Controller that provides demo data for API requests.
 */
abstract class RequestController {

    /**
     * Chunk size for reading. Only the bytes actually read are copied.
     */
    private static final int BUFFER_SIZE = 1024;
    /**
     * Timer-stopped flags per call. Id "1" is the car and every other id is the boat.
     */
    private static final String KEY_TIMER_HAS_BEEN_STOPPED_BOAT = "timer_has_been_stopped_boat";
    private static final String KEY_TIMER_HAS_BEEN_STOPPED_CAR = "timer_has_been_stopped_car";

    private final Context context;
    private final SharedPreferences sharedPreferences;

    RequestController(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    abstract InputStream getRequest(String fileName) throws IOException;

    abstract InputStream postRequest(String fileName, String jsonString);

    abstract InputStream putRequest(String fileName, String url, String jsonString) throws IOException;

    InputStream getInputStreamFromString(String json) {
        // getBytes uses the platform charset, which is UTF-8 on Android. This matches the UTF-8
        // decoding in getStringFromInputStream.
        return new ByteArrayInputStream(json.getBytes());
    }

    int getIntFromSharedPreferences(String key) {
        // A default of -1 stands for an unset value. Callers treat it as "not running" or as "use
        // the default".
        return sharedPreferences.getInt(key, -1);
    }

    long getLongFromSharedPreferences(String key) {
        return sharedPreferences.getLong(key, -1L);
    }

    /**
     * Converts an input stream to a string.
     *
     * @param is input stream to read
     * @return content of the stream as UTF-8 string
     * @throws IOException if reading the stream fails
     */
    String getStringFromInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        // read returns -1 at end of stream, so the whole stream is consumed.
        while ((count = is.read(buffer)) != -1) {
            baos.write(buffer, 0, count);
        }
        return baos.toString("UTF-8");
    }

    boolean isTimerStopped(String callImei) {
        return getBooleanFromSharedPreferences(getTimerStoppedKey(callImei));
    }

    /**
     * Loads data for an API request. Returns data either from shared preferences or from a raw resource file.
     *
     * @param fileName name of the requested data
     * @return data for API request
     * @throws IOException if file not found or another error occurs
     */
    InputStream loadData(String fileName) throws IOException {
        // Saved state overrides the bundled raw resource, so the resource only seeds the first
        // read of a name.
        if (isInSharedPreferences(fileName)) {
            return loadDataFromSharedPreferences(fileName);
        }
        Log.e(getClass().getSimpleName(), "shared preferences did not contain " + fileName);
        return loadDataFromFile(fileName);
    }

    InputStream loadDataFromFile(String fileName) throws IOException {
        int resourceId = getResourceId(fileName);
        // getIdentifier returns 0 when no raw resource has this name.
        if (resourceId == 0) {
            throw new FileNotFoundException(String.format("Could not find res/raw/%s. The application attempted " +
                    "to make an API call that hasn't been mocked for the demo mode.", fileName));
        }
        return context.getResources().openRawResource(resourceId);
    }

    /**
     * Loads data as a string for an API request. Returns data either from shared preferences or from a raw resource file.
     *
     * @param fileName id to identify data
     * @return data for API request as string
     * @throws IOException if file not found or another error occurs
     */
    String loadString(String fileName) throws IOException {
        try (InputStream data = loadData(fileName)) {
            return getStringFromInputStream(data);
        }
    }

    void saveInSharedPreferences(String fileName, String json) {
        // apply updates memory at once and writes to disk asynchronously, so later reads in the
        // same run already see the new value.
        sharedPreferences.edit().putString(fileName, json).apply();
    }

    void saveIntInSharedPreferences(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    void saveLongInSharedPreferences(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    void setTimerStopped(String callImei, boolean isStopped) {
        saveBooleanInSharedPreferences(getTimerStoppedKey(callImei), isStopped);
    }

    private boolean getBooleanFromSharedPreferences(String key) {
        // Defaults to false: a timer counts as not stopped until it is flagged.
        return sharedPreferences.getBoolean(key, false);
    }

    private int getResourceId(String fileName) {
        return context.getResources().getIdentifier(fileName, "raw", context
                .getPackageName());
    }

    private String getTimerStoppedKey(String callImei) {
        switch (callImei) {
            case DemoController.IMEI_CAR:
                return KEY_TIMER_HAS_BEEN_STOPPED_CAR;
            default:
                return KEY_TIMER_HAS_BEEN_STOPPED_BOAT;
        }
    }

    private boolean isInSharedPreferences(String fileName) {
        return sharedPreferences.contains(fileName);
    }

    private InputStream loadDataFromSharedPreferences(String fileName) {
        Log.e(getClass().getSimpleName(), "shared preferences contained " + fileName);
        // The empty default is not reached from loadData, which checks contains first.
        String json = sharedPreferences.getString(fileName, "");
        return new ByteArrayInputStream(json.getBytes());
    }

    private void saveBooleanInSharedPreferences(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
