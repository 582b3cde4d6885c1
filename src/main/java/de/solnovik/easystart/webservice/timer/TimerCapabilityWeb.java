package de.solnovik.easystart.webservice.timer;

import com.google.gson.annotations.Expose;

import de.solnovik.easystart.webservice.heater.CapabilityWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes timer capabilities for an actual imei
 */
public class TimerCapabilityWeb {
    /**
     * The general timer capabilities
     */
    @Expose
    private CapabilityWeb capability;

    /**
     * List of heaters this timer can be used with
     */
    @Expose
    private List<String> supportedHeaters = new ArrayList<>();

    /**
     * @return The general timer capabilities
     */
    public CapabilityWeb getCapability() {
        return capability;
    }

    /**
     * @param capability The general timer capabilities
     */
    public void setCapability(CapabilityWeb capability) {
        this.capability = capability;
    }

    /**
     * @return List of heaters this timer can be used with
     */
    public List<String> getSupportedHeaters() {
        // Returns the stored list itself, not a copy, so changes to it affect isHeaterSupported.
        return supportedHeaters;
    }

    /**
     * @param supportedHeaters List of heaters this timer can be used with
     */
    public void setSupportedHeaters(List<String> supportedHeaters) {
        // Replaces the default empty list. The list must not be null, because isHeaterSupported
        // calls contains on it.
        this.supportedHeaters = supportedHeaters;
    }

    /**
     * Check, if a named heater is supported by this timer
     * @param heaterName the name of the heater
     * @return true, if the given heater is supported or else false
     */
    public boolean isHeaterSupported(String heaterName){
        // Exact, case-sensitive match against the supported names.
        return supportedHeaters.contains(heaterName);
    }
}
