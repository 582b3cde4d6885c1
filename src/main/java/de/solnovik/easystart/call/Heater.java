/*
 * Holds the client-side state of one heater: its modes, temperatures, runtimes, operation state,
 * capabilities and the messages to show for it. Values come in through setters, some of which
 * chain. putMessages, putRawErrorMessages and putRawCapabilities append rather than replace.
 * getAllMessages hands the typed message map to ErrorMessagesUtils.getFormattedMessages. The last
 * runtime and temperature used for each mode are read from a map of Call.LastOperationValue.
 */
package de.solnovik.easystart.call;

import android.content.Context;
import android.text.SpannableStringBuilder;

import de.solnovik.easystart.webservice.call.ErrorWeb;
import de.solnovik.easystart.webservice.heater.CapabilityWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Heater
{
  private Map<OperationMode, Capability> capabilities;
  /**
   * A TreeMap orders its enum keys by declaration, WARNING before ERROR, and that fixes the order
   * of lines in getAllMessages.
   */
  private final Map<MessageType, List<String>> messages = new TreeMap<>();
  /**
   * Final and only ever appended to, so calling putRawErrorMessages twice with the same source
   * lists each error twice.
   */
  private final List<ErrorWeb> rawErrorMessages = new ArrayList<>();
  private List<CapabilityWeb> rawCapabilities = new ArrayList<>();

  private OperationMode currentMode;
  /**
   * This and operationState start as OFF, so a new heater reads as inactive and targets no mode
   * until told otherwise.
   */
  private OperationMode targetMode = OperationMode.OFF;
  private Integer address;
  private Integer currentRemainingRuntime;
  private Integer currentTargetTemperature;
  private Integer lastMeasuredTemperature;
  private OperationMode lastMode;
  /**
   * Package-visible and may stay null; the two last-value getters guard against that.
   */
  Map<OperationMode, Call.LastOperationValue> lastOperationValues;
  private OperationState operationState = OperationState.OFF;

  public Map<OperationMode, Capability> getCapabilities()
  {
    return capabilities;
  }

  public void setCapabilities(Map<OperationMode, Capability> capabilities)
  {
    this.capabilities = capabilities;
  }

  public Integer getCurrentRemainingRuntime()
  {
    return currentRemainingRuntime;
  }

  public Heater setCurrentRemainingRuntime(Integer currentRemainingRuntime)
  {
    this.currentRemainingRuntime = currentRemainingRuntime;

    return this;
  }

  public Integer getCurrentTargetTemperature()
  {
    return currentTargetTemperature;
  }

  public Heater setCurrentTargetTemperature(Integer currentTargetTemperature)
  {
    this.currentTargetTemperature = currentTargetTemperature;

    return this;
  }

  public Integer getLastMeasuredTemperature()
  {
    return lastMeasuredTemperature;
  }

  public void setLastMeasuredTemperature(Integer lastMeasuredTemperature)
  {
    this.lastMeasuredTemperature = lastMeasuredTemperature;
  }

  public OperationMode getLastMode()
  {
    return lastMode;
  }

  public void setLastMode(OperationMode lastMode)
  {
    this.lastMode = lastMode;
  }

  /**
   * Returns null when no map was set or the map has no entry for the mode; otherwise returns that
   * mode's stored runtime.
   */
  public Integer getLastRuntime(OperationMode operationMode)
  {
    return lastOperationValues != null && lastOperationValues.get(operationMode) != null ? lastOperationValues.get(operationMode).lastRuntime : null;
  }

  public Integer getLastTargetTemperature(OperationMode operationMode)
  {
    return lastOperationValues != null && lastOperationValues.get(operationMode) != null ? lastOperationValues.get(operationMode).lastTargetTemperature : null;
  }

  public OperationState getOperationState()
  {
    return operationState;
  }

  public void setOperationState(OperationState operationState)
  {
    this.operationState = operationState;
  }

  /**
   * True only for STARTING and ON, per OperationState's flags; STOPPING counts as inactive.
   */
  public boolean isActive()
  {
    return operationState.isActive();
  }

  public List<ErrorWeb> getRawErrorMessages()
  {
    return rawErrorMessages;
  }

  /**
   * Appends to any list already held for the type. A null list is ignored, but an empty list still
   * creates the key, which makes getAllMessages return an empty builder instead of null.
   */
  public void putMessages(MessageType type, List<String> messages)
  {
    if(messages == null)
    {
      return;
    }

    List<String> allMessagesOfType = this.messages.get(type);
    if(allMessagesOfType == null)
    {
      allMessagesOfType = new ArrayList<>();
    }
    allMessagesOfType.addAll(messages);
    this.messages.put(type, allMessagesOfType);
  }

  void setLastOperationValues(Map<OperationMode, Call.LastOperationValue> lastOperationValues)
  {
    this.lastOperationValues = lastOperationValues;
  }

  public OperationMode getCurrentMode()
  {
    return currentMode;
  }

  public Heater setCurrentMode(OperationMode currentMode)
  {
    this.currentMode = currentMode;

    return this;
  }

  public OperationMode getTargetMode()
  {
    return targetMode;
  }

  public void setTargetMode(OperationMode targetMode)
  {
    this.targetMode = targetMode;
  }

  public SpannableStringBuilder getAllMessages(Context context)
  {
    return ErrorMessagesUtils.getFormattedMessages(context, messages);
  }

  /**
   * True only when at least one ERROR message was added; warnings alone don't count.
   */
  public boolean hasErrorMessages()
  {
    List<String> errorMessages = messages.get(MessageType.ERROR);

    return errorMessages != null && !errorMessages.isEmpty();
  }

  /**
   * Returns the live map, so changes made through it affect what getAllMessages renders.
   */
  public Map<MessageType, List<String>> getMessages()
  {
    return messages;
  }

  public Integer getAddress()
  {
    return address;
  }

  public void setAddress(Integer address)
  {
    this.address = address;
  }

  @Override
  public String toString()
  {
    return String.format("Heater{address=%s, messages=%s, capabilities=%s, currentMode=%s, targetMode=%s, currentRemainingRuntime=%s, currentTargetTemperature=%s, lastMeasuredTemperature=%s, " +
      "lastMode=%s, lastOperationValues=%s, operationState=%s}", address, messages, capabilities, currentMode, targetMode, currentRemainingRuntime, currentTargetTemperature,
      lastMeasuredTemperature, lastMode, lastOperationValues, operationState);
  }

  void putRawErrorMessages(HeaterWeb heaterWeb)
  {
    this.rawErrorMessages.addAll(heaterWeb.getHeaterErrors());
  }

  void putRawCapabilities(HeaterWeb heaterWeb)
  {
    this.rawCapabilities.addAll(heaterWeb.getCapabilities());
  }

  public List<CapabilityWeb> getRawCapabilities()
  {
    return rawCapabilities;
  }

  /**
   * Compares the given web string with each raw capability's mode using equals and stops at the
   * first hit; returns false when no capabilities were added.
   */
  public boolean containsCapabilitysOperationMode(String modeString)
  {
    for(CapabilityWeb capability : getRawCapabilities())
    {
      if(capability.getOperationMode().equals(modeString))
      {
        return true;
      }
    }

    return false;
  }
}
