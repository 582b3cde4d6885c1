/*
 * Maps a web additional-info response onto a fresh AdditionalInfo and logs the input and result at
 * debug level. Fields missing from the response keep the domain defaults. The only exception is
 * temperature lowering, which is always given two entries so that heater indices 0 and 1 can be
 * queried.
 */
package de.solnovik.easystart.call;

import android.util.Log;

import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;
import de.solnovik.easystart.webservice.call.TemperatureLoweringWeb;

/**
 * <p/>
 * This class is responsible for converting values from {@link de.solnovik.easystart.webservice.call.AdditionalInfoWeb}
 * to {@link AdditionalInfo}. It is called by the additional info map function in {@link CallBO}.
 */
public class AdditionalInfoConverter {

    /**
     * The argument must be non-null, since its getters are called directly.
     */
    public static AdditionalInfo toAdditionalInfo(final AdditionalInfoWeb additionalInfoWeb) {
        final AdditionalInfo info = new AdditionalInfo();
        // Without an altitude object the flag stays null. If the object is present but holds a
        // null value, toBoolean turns it into false.
        if (additionalInfoWeb.getAltitudeFunction() != null) {
            info.setAltitudeFunctionOn(toBoolean(additionalInfoWeb.getAltitudeFunction().getValue()));
        }

        // Only an exact, case-sensitive "CAN" selects CAN. Any other non-empty text, such as
        // "can", selects LIN, and a missing or empty value keeps the LIN default.
        if (additionalInfoWeb.getBusCommunicationSystem() != null && additionalInfoWeb.getBusCommunicationSystem()
                .getValue() != null && !additionalInfoWeb.getBusCommunicationSystem().getValue().isEmpty()) {
            if (additionalInfoWeb.getBusCommunicationSystem().getValue().equals(AdditionalInfo.BUS_TYPE.CAN.name())) {
                info.setBusType(AdditionalInfo.BUS_TYPE.CAN);
            } else {
                info.setBusType(AdditionalInfo.BUS_TYPE.LIN);
            }
        }

        final TemperatureLoweringWeb temperatureLoweringWeb = additionalInfoWeb.getTemperatureLowering();
        if (temperatureLoweringWeb != null) {
            info.setTemperatureLoweringAvailable(true);
            info.setTemperatureLoweringFor(temperatureLoweringWeb.getHeater1(), temperatureLoweringWeb.getHeater2());
        } else {
            info.setTemperatureLoweringAvailable(false);
            // Two null entries make index queries 0 and 1 return null instead of throwing.
            info.setTemperatureLoweringFor(null, null);
        }

        Log.d(AdditionalInfoConverter.class.getSimpleName(), String.format("'%s' converted to '%s'", additionalInfoWeb, info));
        return info;
    }

    private static boolean toBoolean(final Boolean value) {
        return value != null ? value : false;
    }
}
