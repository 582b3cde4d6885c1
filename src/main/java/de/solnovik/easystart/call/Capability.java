/*
 * Holds the limits and defaults the service reports for one operation mode of a heater:
 * temperature range, default and unit, runtime range, default and the infinite option, and comfort
 * levels. CallHelper.buildCapability fills it through chained setters that each return this, and
 * CallHelper stores one per mode. A field stays null when the service omits its block, so readers
 * must check before unboxing.
 */
package de.solnovik.easystart.call;

import java.util.List;

public class Capability {
    private List<ComfortMode> comfortModes;
    private ComfortMode defaultComfortMode;
    /**
     * The runtime default, minimum and maximum stay null when the reply has no runtime block;
     * buildCapability replaces an infinite default with the minimum unless infinite runtime is
     * enabled.
     */
    private Integer defaultRuntimeValue;
    private Integer defaultTemperatureValue;
    /**
     * Primitive, so it is false rather than null when no runtime block was sent.
     */
    private boolean infiniteRuntimeEnabled;
    private Integer maxRuntimeValue;
    private Integer maxTemperatureValue;
    private Integer minRuntimeValue;
    private Integer minTemperatureValue;
    /**
     * buildCapability sets Celsius even when the temperature block is missing, so it is not null
     * for capabilities built there.
     */
    private Call.TemperatureUnit temperatureUnit;

    public List<ComfortMode> getComfortModes() {
        return comfortModes;
    }

    public Capability setComfortModes(final List<ComfortMode> comfortModes) {
        this.comfortModes = comfortModes;
        return this;
    }

    public ComfortMode getDefaultComfortMode() {
        return defaultComfortMode;
    }

    public Capability setDefaultComfortMode(final ComfortMode defaultComfortMode) {
        this.defaultComfortMode = defaultComfortMode;
        return this;
    }

    public Integer getDefaultRuntimeValue() {
        return defaultRuntimeValue;
    }

    public Capability setDefaultRuntimeValue(final Integer defaultRuntimeValue) {
        this.defaultRuntimeValue = defaultRuntimeValue;
        return this;
    }

    public Integer getDefaultTemperatureValue() {
        return defaultTemperatureValue;
    }

    public Capability setDefaultTemperatureValue(final Integer defaultTemperatureValue) {
        this.defaultTemperatureValue = defaultTemperatureValue;
        return this;
    }

    public Integer getMaxRuntimeValue() {
        return maxRuntimeValue;
    }

    public Capability setMaxRuntimeValue(final Integer maxRuntimeValue) {
        this.maxRuntimeValue = maxRuntimeValue;
        return this;
    }

    public Integer getMaxTemperatureValue() {
        return maxTemperatureValue;
    }

    public Capability setMaxTemperatureValue(final Integer maxTemperatureValue) {
        this.maxTemperatureValue = maxTemperatureValue;
        return this;
    }

    public Integer getMinRuntimeValue() {
        return minRuntimeValue;
    }

    public Capability setMinRuntimeValue(final Integer minRuntimeValue) {
        this.minRuntimeValue = minRuntimeValue;
        return this;
    }

    public Integer getMinTemperatureValue() {
        return minTemperatureValue;
    }

    public Capability setMinTemperatureValue(final Integer minTemperatureValue) {
        this.minTemperatureValue = minTemperatureValue;
        return this;
    }

    public Call.TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public Capability setTemperatureUnit(final Call.TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
        return this;
    }

    public boolean hasComfortMode() {
        // True only for a non-null list with at least one entry, and that entry may itself be null
        // for an unknown level.
        return comfortModes != null && comfortModes.size() > 0;
    }

    public boolean hasTemperatureFeature() {
        // Only the minimum is checked, so a temperature block whose minimum is null counts as
        // having no temperature feature, even with a default or maximum present.
        return minTemperatureValue != null;
    }

    public boolean isInfiniteRuntimeEnabled() {
        return infiniteRuntimeEnabled;
    }

    public Capability setInfiniteRuntimeEnabled(final boolean infiniteRuntimeEnabled) {
        this.infiniteRuntimeEnabled = infiniteRuntimeEnabled;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, nulls printed as "null", for logging.
        return String.format("Capability{comfortModes=%s, defaultComfortMode=%s, defaultRuntimeValue=%s, "
                + "defaultTemperatureValue=%s, infiniteRuntimeEnabled=%s, maxRuntimeValue=%s, maxTemperatureValue=%s, "
                + "minRuntimeValue=%s, minTemperatureValue=%s, temperatureUnit=%s}",
                comfortModes, defaultComfortMode, defaultRuntimeValue, defaultTemperatureValue, infiniteRuntimeEnabled,
                maxRuntimeValue, maxTemperatureValue, minRuntimeValue, minTemperatureValue, temperatureUnit
        );
    }
}
