package de.solnovik.easystart.call;

import android.content.Context;
import android.text.SpannableStringBuilder;

import de.solnovik.easystart.timer.TemperatureHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Domain object to hold all important Call information.
 */
public class Call {

    public static final int MAX_HEATERS_COUNT = 2;
    public static final int RUNTIME_DEFAULT_IF_NULL_VALUE = 30;
    /**
     * Marks an infinite runtime. It must stay a value no real runtime can take, because CallBO
     * turns it into a null runtime when sending.
     */
    public static final int RUNTIME_INFINITE_VALUE = Integer.MIN_VALUE;

    private final List<Heater> availableHeaters = new ArrayList<>();
    /**
     * TreeMap keys enum constants in declaration order, so messages iterate by MessageType order.
     * A null key would throw.
     */
    private final Map<MessageType, List<String>> messages = new TreeMap<>();
    private final List<Integer> mErrorIds = new ArrayList<>();
    private String imei;
    private boolean inMaintenanceMode;
    private boolean isTimerSettingsEnabled;
    private int daysValid;
    private String imageUrl;
    private TemperatureUnit temperatureUnit;
    private String title;
    private Boolean temperatureSensorAvailable;
    private ServiceState serviceState;
    private AdditionalInfo additionalInfo;

    public Call() {
        // Empty constructor
    }

    /**
     * Filters the heaters of this call based on the given heater filter. Will return null if the
     * given heater ID does not exist in this call.
     *
     * @param filter
     *         what to filter after
     *
     * @return the first heater found, or null if no heater has been found
     */
    public Heater getHeater(final HeaterMatcher filter) {
        return filter.find(availableHeaters);
    }

    /**
     * Returns the heater at the given position in the heater list of this call.
     *
     * @param index
     *         the position of the heater in the list
     *
     * @return the heater at the given position
     */
    public Heater getHeater(final Integer index) {
        // The argument is a position in the heater list, not a heater address; use
        // heaterWithAddress to look up by address. An out-of-range position throws
        // IndexOutOfBoundsException, and a null argument throws on unboxing.
        return availableHeaters.get(index);
    }

    /**
     * @param address
     *         the address of the heater to search for
     *
     * @return heater with given address, null if not existing
     */
    private Heater heaterWithAddress(final Integer address) {
        return getHeater(HeaterMatcher.byAddress(address));
    }

    /**
     * Sets the heaters of this call.
     *
     * @param heaters
     *         the heaters of this call
     */
    public void setHeaters(final Iterable<Heater> heaters) {
        // Cleared first so the list holds exactly the given heaters. List positions are what
        // getHeater(Integer) and the index queries return.
        availableHeaters.clear();
        for (final Heater heater : heaters) {
            availableHeaters.add(heater);
        }
    }

    /**
     * @return the number of heaters on this call.
     */
    public int getHeatersCount() {
        return availableHeaters.size();
    }

    /**
     * @param filter
     *         what to look for
     *
     * @return the address of the first matching heater in this call, null if no heater can be found
     */
    public Integer getHeaterAddressOf(final HeaterMatcher filter) {
        final Heater heater = getHeater(filter);
        return heater != null ? heater.getAddress() : null;
    }

    /**
     * @param filter
     *         what to look for
     *
     * @return the index of the first matching heater in this call, null if not found
     */
    public Integer getIndexOf(final HeaterMatcher filter) {
        final List<Integer> indices = getIndicesOf(filter);
        return indices.isEmpty() ? null : indices.get(0);
    }

    /**
     * @return a list of indices from the heaters from this call which are enabled (active)
     */
    public List<Integer> getIndicesOfEnabledHeaters() {
        return getIndicesOf(HeaterMatcher.ENABLED);
    }

    /**
     * @param filters
     *         what to look for
     *
     * @return a list of indices from the heaters from this call which matches any of the given filters
     */
    private List<Integer> getIndicesOf(final HeaterMatcher... filters) {
        final List<Integer> result = new ArrayList<>();

        // Indices are list positions. The break adds each heater at most once even if several
        // filters match. For example, [disabled, enabled] with ENABLED gives [1].
        for (int i = 0, heatersCount = availableHeaters.size(); i < heatersCount; i++) {
            final Heater heater = availableHeaters.get(i);
            for (final HeaterMatcher filter : filters) {
                if (filter.matches(heater)) {
                    result.add(i);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * @return if this call in general has an error (that cannot be associated with a heater)
     */
    public boolean hasError() {
        return !mErrorIds.isEmpty();
    }

    /**
     * @return if the service state of this call is expired.
     */
    public boolean isExpired() {
        return ServiceState.EXPIRED == getServiceState();
    }

    /**
     * @return a concatenated and formatted string with all messages (agnostic from the heater) for this call and heaters.
     */
    public SpannableStringBuilder getAllMessages(final Context context) {
        // A copy is used so that merging heater messages never changes this call's own message
        // map. Lists of the same type are joined into new lists, as every heater carries an ERROR
        // list, even an empty one.
        final Map<MessageType, List<String>> allMessages = new HashMap<>(messages);
        for (final Heater heater : availableHeaters) {
            for (final MessageType type : heater.getMessages().keySet()) {
                final List<String> merged = new ArrayList<>();
                if (allMessages.get(type) != null) {
                    merged.addAll(allMessages.get(type));
                }
                merged.addAll(heater.getMessages().get(type));
                allMessages.put(type, merged);
            }
        }

        return ErrorMessagesUtils.getFormattedMessages(context, allMessages);
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return the capabilities of the given heater. Will return null if no such heater-ID exists
     */
    public Map<OperationMode, Capability> getCapabilities(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getCapabilities() : null;
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return the current mode of the given heater, null if no such heater-ID exists
     */
    public OperationMode getCurrentMode(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getCurrentMode() : null;
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return the target mode of the given heater, null if no such heater-ID exists
     */
    public OperationMode getTargetMode(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getTargetMode() : null;
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return the current remaining runtime of the given heater, null if no such heater-ID exists
     */
    public Integer getCurrentRemainingRuntime(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getCurrentRemainingRuntime() : null;
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return the current target temperature of the given heater, null if no such heater-ID exists
     */
    public Integer getCurrentTargetTemperature(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getCurrentTargetTemperature() : null;
    }

    /**
     * @return the current call image URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Sets the current call image URL.
     *
     * @param imageUrl
     *         the url to set
     *
     * @return the modified call object
     */
    public Call setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * @return the call IMEI
     */
    public String getImei() {
        return imei;
    }

    /**
     * Sets the call IMEI.
     *
     * @param imei
     *         the imei to set
     *
     * @return the modified call object
     */
    public Call setImei(final String imei) {
        this.imei = imei;
        return this;
    }

    /**
     * @param filter
     *         what to look for
     *
     * @return Returns the last measured temperature for the given heater. If no measured temperature is
     * available, it returns the last target temperature.
     */
    public Integer getLastMeasuredTemperature(final HeaterMatcher filter) {
        final Heater heater = getHeater(filter);
        if (heater == null) {
            return null;
        }

        final Integer temperature = heater.getLastMeasuredTemperature();
        // no way of getting the last measured temperature right now, let's return target temperature
        if (temperature != null) {
            return temperature;
        } else if (heater.lastOperationValues == null) {
            return null;
        } else if (heater.lastOperationValues.get(OperationMode.HEATING) == null) {
            return null;
        } else {
            return heater.lastOperationValues.get(OperationMode.HEATING).lastTargetTemperature;
        }
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return Returns the last operation mode for the given heater.
     */
    public OperationMode getLastMode(final Integer address) {
        final Heater heater = heaterWithAddress(address);
        return heater != null ? heater.getLastMode() : null;
    }

    /**
     * @param filter
     *         what to look for
     * @param mode
     *         what to look for
     *
     * @return Returns the last runtime for the given heater and mode.
     */
    public Integer getLastRuntime(final HeaterMatcher filter, final OperationMode mode) {
        final Heater heater = getHeater(filter);
        return heater != null ? heater.getLastRuntime(mode) : null;
    }

    /**
     * @param filter
     *         what to look for
     * @param mode
     *         what to look for
     *
     * @return Returns the last target temperature for the given heater and mode.
     */
    public Integer getLastTargetTemperature(final HeaterMatcher filter, final OperationMode mode) {
        final Heater heater = getHeater(filter);
        return heater != null ? heater.getLastTargetTemperature(mode) : null;
    }

    /**
     * @param filter
     *         what to look for
     *
     * @return the operation state of the first matching heater
     */
    public OperationState getOperationState(final HeaterMatcher filter) {
        final Heater heater = getHeater(filter);
        return heater != null ? heater.getOperationState() : null;
    }

    /**
     * Returns the unit of the temperature for this call.
     *
     * @param filter
     *         what to look for
     *
     * @return the temperature unit of this call.
     */
    public TemperatureUnit getTemperatureUnit(final HeaterMatcher filter) {
        // An explicitly set unit wins. Otherwise it is derived from the capabilities of the first
        // matching heater, or the default when no heater matches.
        if (temperatureUnit != null) {
            return temperatureUnit;
        } else {
            final Heater heater = getHeater(filter);
            return heater == null ? TemperatureHelper.DEFAULT_TEMPERATURE_UNIT
                    : TemperatureHelper.getTemperatureUnit(heater.getCapabilities());
        }
    }

    /**
     * Sets the temperature unit of this call.
     *
     * @param temperatureUnit
     *         the temperature unit for this call
     */
    public void setTemperatureUnit(final TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * @return the title of this call.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the title of this call.
     *
     * @param title
     *         the title
     *
     * @return the modified call object
     */
    public Call setTitle(final String title) {
        this.title = title;
        return this;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(final AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * @param address
     *         the address of the desired heater
     *
     * @return true, if and only if, messages are available and at least of MessageType.ERROR
     */
    public boolean hasErrorMessages(final Integer address) {
        // A call-level error message makes this true for any address, even one with no matching
        // heater.
        final List<String> errorMessages = messages.get(MessageType.ERROR);
        final Heater heater = heaterWithAddress(address);
        // is global error present or a heater with an error?
        return (errorMessages != null && !errorMessages.isEmpty())
                || (heater != null && heater.hasErrorMessages());
    }

    /**
     * @return true, if and only if, the first matching heater is active/enabled
     */
    public boolean isActive(final HeaterMatcher filter) {
        final Heater heater = getHeater(filter);
        return heater != null && heater.isActive();
    }

    /**
     * @return the maintenance mode of this call
     */
    public boolean isInMaintenanceMode() {
        return inMaintenanceMode;
    }

    /**
     * Sets the maintenance mode of this call.
     *
     * @param inMaintenanceMode
     *         maintenance mode on or off
     */
    public void setInMaintenanceMode(final boolean inMaintenanceMode) {
        this.inMaintenanceMode = inMaintenanceMode;
    }

    /**
     * @return true if temperature sensor is present, false otherwise
     */
    public boolean isTemperatureSensorAvailable() {
        // An unset (null) flag counts as no sensor.
        return temperatureSensorAvailable != null && temperatureSensorAvailable;
    }

    /**
     * set @param temperatureSensorAvailable to true if temperature sensor is present, false otherwise
     *
     * @return the modified call object
     */
    public Call setTemperatureSensorAvailable(final Boolean temperatureSensorAvailable) {
        this.temperatureSensorAvailable = temperatureSensorAvailable;
        return this;
    }

    /**
     * @return true if timer settings are enabled, false otherwise
     */
    public boolean isTimerSettingsEnabled() {
        return isTimerSettingsEnabled;
    }

    /**
     * set @param isTimerSettingsEnabled to true to enable timer settings, true is default
     *
     * @return the modified call object
     */
    public Call setTimerSettingsEnabled(final Boolean isTimerSettingsEnabled) {
        // Null means "use the default": this recurses once with true.
        if (isTimerSettingsEnabled == null) {
            return setTimerSettingsEnabled(true);
        }
        this.isTimerSettingsEnabled = isTimerSettingsEnabled;
        return this;
    }

    /**
     * if there is a temperature sensor, but no temperature has been measured we have to wake up the call.
     *
     * @param filter
     *         what to look for
     *
     * @return true if temperature sensor is present and has no measured temperature, false otherwise
     */
    public boolean needsToBeWokenUpForTemp(final HeaterMatcher filter) {
        final Heater heater = getHeater(filter);
        // True only when the call reports a sensor, a matching heater exists, and that heater has
        // no measured temperature yet.
        return isTemperatureSensorAvailable() && heater != null && heater.getLastMeasuredTemperature() == null;
    }

    public void putErrorIds(final List<Integer> errorIds) {
        // Ids are appended, never replaced or cleared here, so repeated calls accumulate
        // duplicates. hasError stays true once any id is added.
        mErrorIds.addAll(errorIds);
    }

    public void putMessages(final MessageType messageType, final List<String> newMessages) {
        // A null list is ignored. New messages are appended to the existing list for that type,
        // and the list is put back so a newly created one is stored.
        if (newMessages == null) {
            return;
        }
        List<String> list = messages.get(messageType);
        if (list == null) {
            list = new ArrayList<>();
        }

        list.addAll(newMessages);
        messages.put(messageType, list);
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public void setServiceState(final ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public int getDaysValid() {
        return daysValid;
    }

    public void setDaysValid(final int daysValid) {
        this.daysValid = daysValid;
    }

    @Override
    public String toString() {
        final String logStr = "Call{" + "messages=%s, imageUrl='%s', imei='%s'" + ", inMaintenanceMode=%s"
                + ", isTimerSettingsEnabled=%s, serviceState=%s, daysValid=%s, temperatureSensorAvailable=%s"
                + ", temperatureUnit=%s, title='%s', availableHeaters=%s" + "}";
        return String.format(logStr, messages, imageUrl, imei, inMaintenanceMode, isTimerSettingsEnabled, serviceState, daysValid,
                temperatureSensorAvailable, temperatureUnit, title, availableHeaters);
    }

    public enum ServiceState {
        VALID, EXPIRED, EXPIRING
    }

    /**
     * Read directly through the heater's lastOperationValues, by mode. Either field may be null.
     */
    static class LastOperationValue {

        public Integer lastRuntime;
        public Integer lastTargetTemperature;
    }

    public enum TemperatureUnit {
        CELSIUS, FAHRENHEIT
    }

}
