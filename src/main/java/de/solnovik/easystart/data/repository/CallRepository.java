package de.solnovik.easystart.data.repository;

import android.content.SharedPreferences;

import java.util.List;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import rx.Observable;

/**
 * Gives the calls of the current user and remembers the IMEI of the call selected in instant mode.
 */
public class CallRepository {
    private static final String KEY_SELECTED_HEATER_IMEI = "selectedHeaterImei";

    private final CallBO callBO;
    private final SharedPreferences sharedPreferences;

    public CallRepository(CallBO callBO, SharedPreferences sharedPreferences) {
        this.callBO = callBO;
        this.sharedPreferences = sharedPreferences;
    }

    public Observable<List<Call>> getCallsForCurrentUser() {
        return callBO.getCallsForCurrentUser();
    }

    /**
     * Null when no call has been selected yet.
     */
    public String getSelectedHeaterImei() {
        return sharedPreferences.getString(KEY_SELECTED_HEATER_IMEI, null);
    }

    public void setSelectedHeaterImei(String imei) {
        sharedPreferences.edit().putString(KEY_SELECTED_HEATER_IMEI, imei).apply();
    }

    public void clearSelectedHeaterImei() {
        sharedPreferences.edit().remove(KEY_SELECTED_HEATER_IMEI).apply();
    }
}
