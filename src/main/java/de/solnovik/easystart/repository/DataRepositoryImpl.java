/*
 * Keeps one maintenance code per IMEI in SharedPreferences, under a key made of a fixed prefix
 * plus the IMEI. Writes use apply(), so the in-memory preferences change at once and are written
 * to disk in the background.
 */
package de.solnovik.easystart.repository;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class DataRepositoryImpl implements DataRepository {
    private static final String KEY_IMEI = "key.imei.";

    private SharedPreferences sharedPreferences;

    @Inject
    public DataRepositoryImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void saveMaintenanceCode(String maintenanceCode, String imei) {
        sharedPreferences.edit()
                .putString(buildKey(imei), maintenanceCode)
                .apply();
    }

    @Override
    public void clearMaintenanceCode(String imei) {
        sharedPreferences.edit()
                .remove(buildKey(imei))
                .apply();
    }

    @Override
    public String loadMaintenanceCode(String imei) {
        // Returns null when no code has been saved for this IMEI.
        return sharedPreferences.getString(buildKey(imei), null);
    }

    @Override
    public boolean hasMaintenanceCode(String imei) {
        return sharedPreferences.contains(buildKey(imei));
    }

    /**
     * Every method builds its key here, so a code saved for an IMEI is found only with the same
     * IMEI string. A null IMEI becomes the prefix followed by "null".
     */
    private String buildKey(String imei) {
        return KEY_IMEI + imei;
    }
}
