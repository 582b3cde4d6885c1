/*
 * Wraps a single measured temperature reading.
 */
package de.solnovik.easystart.webservice.heater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeasuredTemperatureWeb {
    /**
     * The JSON key is temperature, not the field name, so renaming the field leaves the wire
     * format unchanged. A missing key leaves the field null.
     */
    @Expose
    @SerializedName("temperature")
    private Integer temperatureInCelsius;

    public Integer getTemperatureInCelsius() {
        return temperatureInCelsius;
    }

    public void setTemperatureInCelsius(Integer temperatureInCelsius) {
        this.temperatureInCelsius = temperatureInCelsius;
    }

    @Override
    public String toString() {
        return String.format("MeasuredTemperatureWeb{temperatureInCelsius=%s}", temperatureInCelsius);
    }
}
