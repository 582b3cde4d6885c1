/*
 * Holds one heater timer's schedule and settings, plus the per-mode capability limits that bound
 * them, with chainable setters for building it. The capability map is the shared fallback. The
 * getLast methods return the timer's own value only when it is set and the requested mode is the
 * timer's mode, and otherwise return the capability default. The min and max getters read limits
 * from the same map and return 0 when a limit is absent. Nested enums map exact strings to
 * constants, and TimerDate turns a start and end pair into display text using the device's 12- or
 * 24-hour setting.
 */
package de.solnovik.easystart.timer;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.Capability;
import de.solnovik.easystart.call.ComfortMode;
import de.solnovik.easystart.call.OperationMode;

import java.util.List;
import java.util.Map;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class Timer {
  private static final String TIME_INTERVAL_SEPARATOR = " - ";

  private LocalTime activeAt;
  private List<ActiveDay> activeDays;
  /**
   * May be null or lack a mode; every reader here treats either case as having no capability.
   */
  private Map<OperationMode, Capability> capabilities;
  private ComfortMode comfortMode;
  private OperationMode operationMode;
  private int programmingSlot;
  private Integer targetRuntime;
  private Integer targetTemperature;
  private TimerDate timerDate;
  private TimerMode timerMode;
  private TimerNextActivationState timerNextActivationState;
  private Integer selectedHeater;

  private boolean active;
  /**
   * Starts as true, so a new timer is editable until setEditingEnabled(false) is called. The
   * active flag and programmingSlot start at false and 0.
   */
  private boolean editingEnabled = true;

  public LocalTime getActiveAt() {
    return activeAt;
  }

  public Timer setActiveAt(LocalTime activeAt) {
    this.activeAt = activeAt;
    return this;
  }

  public List<ActiveDay> getActiveDays() {
    return activeDays;
  }

  public Timer setActiveDays(List<ActiveDay> activeDays) {
    this.activeDays = activeDays;
    return this;
  }

  public Map<OperationMode, Capability> getCapabilities() {
    return capabilities;
  }

  public Timer setCapabilities(Map<OperationMode, Capability> capabilities) {
    this.capabilities = capabilities;
    return this;
  }

  public ComfortMode getComfortMode() {
    return comfortMode;
  }

  public Timer setComfortMode(ComfortMode comfortMode) {
    this.comfortMode = comfortMode;
    return this;
  }

  /**
   * The argument must not be null while comfortMode is set, since equals is called on it. Example:
   * a HEATING timer asked about RESIDUAL_HEATING skips its own comfortMode and returns
   * capabilities.get(RESIDUAL_HEATING).getDefaultComfortMode(), or null if the map or that entry
   * is missing.
   */
  public ComfortMode getLastComfortMode(OperationMode operationModeTimer) {

    if (comfortMode != null && operationModeTimer.equals(operationMode)) {
      return comfortMode;
    }

    if (capabilities == null) {
      return null;
    }

    Capability capability = capabilities.get(operationModeTimer);
    if (capability == null) {
      return null;
    }

    return capability.getDefaultComfortMode();
  }

  /**
   * Same lookup order as getLastComfortMode, for the runtime. The capability default it falls back
   * to may itself be null.
   */
  public Integer getLastRuntime(OperationMode operationModeTimer) {

    if (targetRuntime != null && operationModeTimer.equals(operationMode)) {
      return targetRuntime;
    }

    if (capabilities == null) {
      return null;
    }

    Capability capability = capabilities.get(operationModeTimer);
    if (capability == null) {
      return null;
    }

    return capability.getDefaultRuntimeValue();
  }

  /**
   * Same order for the temperature. With targetTemperature null, even the timer's own mode falls
   * through to the capability default.
   */
  public Integer getLastTargetTemperature(OperationMode operationModeTimer) {
    if (targetTemperature != null && operationModeTimer.equals(operationMode)) {
      return targetTemperature;
    }

    if (capabilities == null) {
      return null;
    }

    Capability capability = capabilities.get(operationModeTimer);
    if (capability == null) {
      return null;
    }

    return capability.getDefaultTemperatureValue();
  }

  /**
   * Returns 0 when the map, the mode's entry or its max runtime is missing, so callers cannot tell
   * a real limit of 0 from no limit. The Integer is unboxed only after its null check.
   */
  public int getMaxRuntime(OperationMode operationModeTimer) {
    if (capabilities == null || capabilities.get(operationModeTimer) == null) {
      return 0;
    } else {
      Integer maxRuntime = capabilities.get(operationModeTimer).getMaxRuntimeValue();
      if (maxRuntime == null) {
        return 0;
      }

      return maxRuntime;
    }
  }

  public int getMaxTemperature(OperationMode operationModeTimer) {
    if (capabilities == null || capabilities.get(operationModeTimer) == null) {
      return 0;
    } else {
      Integer maxTemperature = capabilities.get(operationModeTimer).getMaxTemperatureValue();
      if (maxTemperature == null) {
        return 0;
      }

      return maxTemperature;
    }
  }

  public int getMinRuntime(OperationMode operationModeTimer) {
    if (capabilities == null || capabilities.get(operationModeTimer) == null) {
      return 0;
    } else {
      Integer minRuntime = capabilities.get(operationModeTimer).getMinRuntimeValue();
      if (minRuntime == null) {
        return 0;
      }

      return minRuntime;
    }
  }

  /**
   * Same 0 fallback as the other limit getters. For example, a HEATING entry whose min temperature
   * is null gives 0.
   */
  public int getMinTemperature(OperationMode operationModeTimer) {
    if (capabilities == null || capabilities.get(operationModeTimer) == null) {
      return 0;
    } else {
      Integer minTemperature = capabilities.get(operationModeTimer).getMinTemperatureValue();
      if (minTemperature == null) {
        return 0;
      }

      return minTemperature;
    }

  }

  /**
   * Of the four states, only ACTIVE_INTERVAL and ACTIVE expose timerDate. A null state, INACTIVE
   * or CALCULATING gives null even when a date is set.
   */
  public TimerDate getNextExecutionDateTime() {
    if (getTimerNextActivationState() != null && !getTimerNextActivationState().equals
        (TimerNextActivationState.INACTIVE) && !getTimerNextActivationState().equals
        (TimerNextActivationState.CALCULATING)) {
      return getTimerDate();
    }

    return null;
  }

  public Integer getSelectedHeater() {
    return selectedHeater;
  }

  /**
   * Unlike most setters here, this one and setEditingEnabled return void and cannot be chained.
   */
  public void setSelectedHeater(Integer selectedHeater) {
    this.selectedHeater = selectedHeater;
  }

  public void setEditingEnabled(boolean editingEnabled) {
    this.editingEnabled = editingEnabled;
  }

  public boolean isEditingEnabled() {
    return editingEnabled;
  }

  public OperationMode getOperationMode() {
    return operationMode;
  }

  public Timer setOperationMode(OperationMode operationMode) {
    this.operationMode = operationMode;
    return this;
  }

  public int getProgrammingSlot() {
    return programmingSlot;
  }

  public Timer setProgrammingSlot(int programmingSlot) {
    this.programmingSlot = programmingSlot;
    return this;
  }

  public Integer getTargetRuntime() {
    return targetRuntime;
  }

  public Timer setTargetRuntime(Integer targetRuntime) {
    this.targetRuntime = targetRuntime;
    return this;
  }

  public Integer getTargetTemperature() {
    return targetTemperature;
  }

  public Timer setTargetTemperature(Integer targetTemperature) {
    this.targetTemperature = targetTemperature;
    return this;
  }

  /**
   * Derived from capabilities on every call, so it follows setCapabilities and is CELSIUS while
   * capabilities is null.
   */
  public Call.TemperatureUnit getTemperatureUnit() {
    return TemperatureHelper.getTemperatureUnit(capabilities);
  }

  public TimerDate getTimerDate() {
    return timerDate;
  }

  public Timer setTimerDate(TimerDate timerDate) {
    this.timerDate = timerDate;
    return this;
  }

  public TimerMode getTimerMode() {
    return timerMode;
  }

  public Timer setTimerMode(TimerMode timerMode) {
    this.timerMode = timerMode;
    return this;
  }

  public TimerNextActivationState getTimerNextActivationState() {
    return timerNextActivationState;
  }

  public Timer setTimerNextActivationState(TimerNextActivationState timerNextActivationState) {
    this.timerNextActivationState = timerNextActivationState;
    return this;
  }

  /**
   * True whenever a comfort mode is set, whatever the operation mode; getLastComfortMode also
   * requires the mode to match.
   */
  public boolean hasComfortMode() {
    return comfortMode != null;
  }

  public boolean isActive() {
    return active;
  }

  public Timer setActive(boolean active) {
    this.active = active;
    return this;
  }

  public enum ActiveDay {
      MONDAY("MONDAY", DayOfWeek.MONDAY, R.string.WEEKDAY_MONDAY),
      TUESDAY("TUESDAY", DayOfWeek.TUESDAY, R.string.WEEKDAY_TUESDAY),
      WEDNESDAY("WEDNESDAY", DayOfWeek.WEDNESDAY, R.string.WEEKDAY_WEDNESDAY),
      THURSDAY("THURSDAY", DayOfWeek.THURSDAY, R.string.WEEKDAY_THURSDAY),
      FRIDAY("FRIDAY", DayOfWeek.FRIDAY, R.string.WEEKDAY_FRIDAY),
      SATURDAY("SATURDAY", DayOfWeek.SATURDAY, R.string.WEEKDAY_SATURDAY),
      SUNDAY("SUNDAY", DayOfWeek.SUNDAY, R.string.WEEKDAY_SUNDAY);

    private final DayOfWeek dayOfWeek;
    private final int textResId;
    private final String webValue;

    /**
     * Null or empty input gives null. Otherwise the match on webValue is exact and case-sensitive,
     * so "monday" also gives null.
     */
    public static ActiveDay getActiveOnValue(final String str) {
      if (TextUtils.isEmpty(str)) {
        return null;
      }

      for (ActiveDay activeDay : ActiveDay.values()) {
        if (TextUtils.equals(activeDay.webValue, str)) {
          return activeDay;
        }
      }

      return null;
    }

    ActiveDay(String webValue, DayOfWeek dayOfWeek, int textResId) {
      this.webValue = webValue;
      this.dayOfWeek = dayOfWeek;
      this.textResId = textResId;
    }

    public DayOfWeek getDayOfWeek() {
      return dayOfWeek;
    }

    @Deprecated
    public int getTextResId() {
      return textResId;
    }

    public String getWebValue() {
      return webValue;
    }
  }

  public enum TimerMode {
      START_TIME("START_TIME", R.string.TIMER_HEATER_START_TIME),
      DEPARTURE_TIME("DEPARTURE_TIME", R.string.TIMER_DEPARTURE_TIME);

    private final int textResId;
    private final String webValue;

    /**
     * Same rules as ActiveDay.getActiveOnValue: exact match, and null for null, empty or unknown
     * text.
     */
    public static TimerMode getTimerMode(final String str) {
      if (TextUtils.isEmpty(str)) {
        return null;
      }

      for (TimerMode timerMode : TimerMode.values()) {
        if (TextUtils.equals(timerMode.webValue, str)) {
          return timerMode;
        }
      }

      return null;
    }

    TimerMode(String webValue, int textResId) {
      this.webValue = webValue;
      this.textResId = textResId;
    }

    public int getTextResId() {
      return textResId;
    }

    public String getWebValue() {
      return webValue;
    }
  }

  public enum TimerNextActivationState {
      INACTIVE("INACTIVE"),
      CALCULATING("CALCULATING"),
      ACTIVE_INTERVAL("ACTIVE_INTERVAL"),
      ACTIVE("ACTIVE");

    private final String webValue;

    /**
     * Same exact-match lookup. The webValue is read only here, since the enum has no getter for
     * it.
     */
    public static TimerNextActivationState getNextActivationState(final String str) {
      if (TextUtils.isEmpty(str)) {
        return null;
      }

      for (TimerNextActivationState timerState : TimerNextActivationState.values()) {
        if (TextUtils.equals(timerState.webValue, str)) {
          return timerState;
        }
      }

      return null;
    }

    TimerNextActivationState(String webValue) {
      this.webValue = webValue;
    }
  }

  /**
   * Start and end of a timer interval in local time; either may be null.
   */
  public static class TimerDate {

    private LocalDateTime localEndDateTime;
    private LocalDateTime localStartDateTime;

    public String getFormattedString(Context context) {

      // Read from the device setting on each call, so the output follows a switch between 12- and
      // 24-hour display.
      boolean is24h = DateFormat.is24HourFormat(context);

      int startPattern = getStartDateTimePattern(is24h);
      int endPattern = getEndDateTimePattern(is24h);

      StringBuilder sb = new StringBuilder();

      if (localStartDateTime != null) {
        DateTimeFormatter dateTimeFormatterMode = DateTimeFormatter.ofPattern(context.getString
            (startPattern));
        sb.append(localStartDateTime.format(dateTimeFormatterMode));
      }

      // The end is appended whenever it exists. On the same day this gives the start in full, the
      // separator, then the end as time only. On different days both are shown in full. With only
      // an end it gives the separator followed by the full end. With only a start it gives just
      // the start, and with neither an empty string.
      if (localEndDateTime != null && startPattern != -1) {
        sb.append(TIME_INTERVAL_SEPARATOR);

        DateTimeFormatter dateTimeFormatterMode = DateTimeFormatter.ofPattern(context.getString
            (endPattern));
        sb.append(localEndDateTime.format(dateTimeFormatterMode));
      }

      return sb.toString();
    }

    public TimerDate setLocalEndDateTime(LocalDateTime localEndDateTime) {
      this.localEndDateTime = localEndDateTime;
      return this;
    }

    public TimerDate setLocalStartDateTime(LocalDateTime localStartDateTime) {
      this.localStartDateTime = localStartDateTime;
      return this;
    }

    /**
     * Returns -1 only when there is no end, a case getFormattedString never formats. A time-only
     * pattern is used just when the start shares the end's calendar day, so the end's date is
     * shown whenever it could differ.
     */
    private int getEndDateTimePattern(boolean is24h) {
      if (localEndDateTime == null) {
        return -1;
      } else if (localStartDateTime == null) {
        return getStartDateTimePattern(is24h);
      } else {
        if (isSameDay()) {
          return getTimeOnlyTimePattern(is24h);
        } else {
          return getStartDateTimePattern(is24h);
        }
      }
    }

    /**
     * Compares year, month and day of month and ignores the time, so 23:00 and 01:00 of the next
     * day count as different days. It needs both values non-null, which its only caller
     * guarantees.
     */
    private boolean isSameDay() {
      return (localStartDateTime.getYear() == localEndDateTime.getYear()) &&
          (localStartDateTime.getMonth() == localEndDateTime.getMonth()) &&
          (localStartDateTime.getDayOfMonth() == localEndDateTime.getDayOfMonth());
    }

    private int getStartDateTimePattern(boolean is24h) {
      return is24h ? R.string.TIMER_DATE_TIME_PATTERN : R.string.TIMER_DATE_TIMER_PATTERN_12H;
    }

    private int getTimeOnlyTimePattern(boolean is24h) {
      return is24h ? R.string.TIMER_DATE_TIME_PATTERN_TIME_ONLY : R.string
          .TIMER_DATE_TIME_PATTERN_TIME_ONLY_12H;
    }

  }

}
