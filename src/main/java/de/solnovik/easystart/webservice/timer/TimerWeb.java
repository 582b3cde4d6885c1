/*
 * Holds one schedule timer exchanged as JSON with the server: when and on which weekdays it fires,
 * its mode, heater and operation settings, and the server's next-activation data. The string
 * constants are the values expected in the timerMode, activeOn and nextActivationState fields.
 * Fields are marked @Expose so that a Gson instance configured to require that annotation includes
 * them.
 */
package de.solnovik.easystart.webservice.timer;

import com.google.gson.annotations.Expose;

import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

import org.threeten.bp.LocalDateTime;

/**
 * Represents a schedule timer to control a vehicles heater
 */
public class TimerWeb {

    /**
     * Timermode start time
     */
    public static final String TIMERMODE_START_TIME = "START_TIME";

    /**
     * Timermode departure time
     */
    public static final String TIMERMODE_DEPARTURE_TIME = "DEPARTURE_TIME";

    /**
     * Weekday values stored in activeOn; a timer active on Monday and Friday carries {"MONDAY",
     * "FRIDAY"}.
     */
    public static final String ACTIVE_MONDAY = "MONDAY";

    public static final String ACTIVE_TUESDAY = "TUESDAY";

    public static final String ACTIVE_WEDNESDAY = "WEDNESDAY";

    public static final String ACTIVE_THURSDAY = "THURSDAY";

    public static final String ACTIVE_FRIDAY = "FRIDAY";

    public static final String ACTIVE_SATURDAY = "SATURDAY";

    public static final String ACTIVE_SUNDAY = "SUNDAY";

    /**
     * Values for nextActivationState; the ACTIVE_INTERVAL and CALCULATING states go with the
     * nextActivationFrom and nextActivationTo bounds.
     */
    public static final String NEXT_ACTIVATION_STATE_ACTIVE = "ACTIVE";

    public static final String NEXT_ACTIVATION_STATE_ACTIVE_INTERVAL = "ACTIVE_INTERVAL";

    public static final String NEXT_ACTIVATION_STATE_INACTIVE = "INACTIVE";

    public static final String NEXT_ACTIVATION_STATE_CALCULATING = "CALCULATING";

    /**
     * The activation state of the timer
     */
    @Expose
    private Boolean active;

    /**
     * The activation time
     */
    @Expose
    private int[] activeAt;

    /**
     * The weekdays the timer is active
     */
    @Expose
    private String[] activeOn;

    /**
     * Has no time zone, so the moment it names depends on both sides reading it in the same local
     * time.
     */
    @Expose
    private LocalDateTime nextActivation;

    /**
     * Part of activation interval in "Calculating" state
     * Earliest start time of timer activation
     */
    @Expose
    private LocalDateTime nextActivationFrom;

    /**
     * {@link #NEXT_ACTIVATION_STATE_ACTIVE}, {@link #NEXT_ACTIVATION_STATE_ACTIVE_INTERVAL}, {@link #NEXT_ACTIVATION_STATE_INACTIVE}, {@link #NEXT_ACTIVATION_STATE_CALCULATING}
     */
    @Expose
    private String nextActivationState;

    /**
     * Part of activation interval in "Calculating" state
     * Latest start time of timer activation
     */
    @Expose
    private LocalDateTime nextActivationTo;

    @Expose
    private OperationSettingsWeb operationSettings;

    /**
     * Boxed so that a missing JSON value stays null instead of becoming 0.
     */
    @Expose
    private Integer programmingSlot;

    @Expose
    private Integer selectedHeater;

    /**
     * {@link #TIMERMODE_START_TIME}, {@link #TIMERMODE_DEPARTURE_TIME}
     */
    @Expose
    private String timerMode;

    /**
     * May return null when the server omitted the field, and unboxing it straight into a boolean
     * would throw a NullPointerException.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this timer.
     */
    public int[] getActiveAt() {
        return activeAt;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setActiveAt(int[] activeAt) {
        this.activeAt = activeAt;
    }

    /**
     * Returns the stored array, whose entries are expected to be the ACTIVE_ weekday constants.
     */
    public String[] getActiveOn() {
        return activeOn;
    }

    public void setActiveOn(String[] activeOn) {
        this.activeOn = activeOn;
    }

    public LocalDateTime getNextActivation() {
        return nextActivation;
    }

    public void setNextActivation(LocalDateTime nextActivation) {
        this.nextActivation = nextActivation;
    }

    public LocalDateTime getNextActivationFrom() {
        return nextActivationFrom;
    }

    public void setNextActivationFrom(LocalDateTime nextActivationFrom) {
        this.nextActivationFrom = nextActivationFrom;
    }

    /**
     * Compare against the NEXT_ACTIVATION_STATE_ constants with the constant on the left of
     * equals, since this value may be null.
     */
    public String getNextActivationState() {
        return nextActivationState;
    }

    public void setNextActivationState(String nextActivationState) {
        this.nextActivationState = nextActivationState;
    }

    public LocalDateTime getNextActivationTo() {
        return nextActivationTo;
    }

    public void setNextActivationTo(LocalDateTime nextActivationTo) {
        this.nextActivationTo = nextActivationTo;
    }

    public OperationSettingsWeb getOperationSettings() {
        return operationSettings;
    }

    public void setOperationSettings(OperationSettingsWeb operationSettings) {
        this.operationSettings = operationSettings;
    }

    public Integer getProgrammingSlot() {
        return programmingSlot;
    }

    public void setProgrammingSlot(Integer programmingSlot) {
        this.programmingSlot = programmingSlot;
    }

    public Integer getSelectedHeater() {
        return selectedHeater;
    }

    public void setSelectedHeater(Integer selectedHeater) {
        this.selectedHeater = selectedHeater;
    }

    /**
     * Compare with the TIMERMODE_ constants; the value is null when no mode was sent.
     */
    public String getTimerMode() {
        return timerMode;
    }

    public void setTimerMode(String timerMode) {
        this.timerMode = timerMode;
    }

}
