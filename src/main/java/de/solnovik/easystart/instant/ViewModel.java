/*
 * Mutable holder of what TemperatureAndTimePresenter shows; each setter returns this, so values
 * can be chained in one expression. Resource ids default to 0, temperature, unit and time default
 * to null, and both flags default to true.
 */
package de.solnovik.easystart.instant;

import de.solnovik.easystart.call.Call;

class ViewModel {

    private int descriptionResId;
    /**
     * Null means the presenter leaves the temperature text unchanged; otherwise the value is
     * formatted with temperatureUnit.
     */
    private Integer temperature;
    private int temperatureDescriptionResId;
    private Call.TemperatureUnit temperatureUnit;
    private int timeDescriptionResId;
    /**
     * Null leaves the time text unchanged, Integer.MIN_VALUE means an unlimited time, and any
     * other value is minutes.
     */
    private Integer timeInMinutes;
    /**
     * True by default; false hides the temperature views and the vertical divider.
     */
    private boolean hasTemperaturesFeature = true;
    /**
     * False hides the content container and the activate button.
     */
    private boolean visible = true;

    public ViewModel() {
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public ViewModel setDescriptionResId(int descriptionResId) {
        this.descriptionResId = descriptionResId;
        return this;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public ViewModel setTemperature(Integer temperature) {
        this.temperature = temperature;
        return this;
    }

    public int getTemperatureDescriptionResId() {
        return temperatureDescriptionResId;
    }

    public ViewModel setTemperatureDescriptionResId(int temperatureDescriptionResId) {
        this.temperatureDescriptionResId = temperatureDescriptionResId;
        return this;
    }

    public Call.TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public ViewModel setTemperatureUnit(Call.TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
        return this;
    }

    public int getTimeDescriptionResId() {
        return timeDescriptionResId;
    }

    public ViewModel setTimeDescriptionResId(int timeDescriptionResId) {
        this.timeDescriptionResId = timeDescriptionResId;
        return this;
    }

    public Integer getTimeInMinutes() {
        return timeInMinutes;
    }

    public ViewModel setTimeInMinutes(Integer timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
        return this;
    }

    public boolean hasTemperaturesFeature() {
        return hasTemperaturesFeature;
    }

    public ViewModel setHasTemperaturesFeature(boolean hasTemperaturesFeature) {
        this.hasTemperaturesFeature = hasTemperaturesFeature;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public ViewModel setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    public String toString() {
        // Resource ids are left out of the text; only the flags and the values are printed.
        return String.format("ViewModel{hasTemperaturesFeature=%s, temperature=%s, temperatureUnit=%s, timeInMinutes=%s, visible=%s}", hasTemperaturesFeature, temperature, temperatureUnit, timeInMinutes, visible);
    }
}
