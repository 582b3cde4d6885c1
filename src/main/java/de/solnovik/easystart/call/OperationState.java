/*
 * Heater power states, each with its web-service string and a flag for whether the heater counts
 * as active. getOperationState maps a web string to a state and falls back to OFF when nothing
 * matches, null included.
 */
package de.solnovik.easystart.call;

import android.text.TextUtils;

public enum OperationState
{
  /**
   * Only STARTING and ON are active; STOPPING is already inactive.
   */
  OFF("OFF", false), STARTING("ACTIVATION_REQUESTED", true), ON("ON", true), STOPPING("DEACTIVATION_REQUESTED", false);

  private final boolean active;
  private final String webMode;

  public static OperationState getOperationState(String operationStateString)
  {
    for (OperationState operationState : values())
    {
      if(TextUtils.equals(operationState.webMode, operationStateString))
      {
        return operationState;
      }
    }
    return OFF;
  }

  OperationState(String webMode, boolean active)
  {
    this.webMode = webMode;
    this.active = active;
  }

  public boolean isActive()
  {
    return active;
  }

  /**
   * Prints the active flag and the web string rather than the constant name.
   */
  @Override
  public String toString()
  {
    return String.format("OperationState{active=%s, webMode='%s'}", active, webMode);
  }
}
