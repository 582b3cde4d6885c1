/*
 * Picks the temperature unit for a per-mode capability map, checking HEATING and then
 * RESIDUAL_HEATING, with Celsius as the fallback.
 */
package de.solnovik.easystart.timer;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.Capability;
import de.solnovik.easystart.call.OperationMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TemperatureHelper {

  public static final Call.TemperatureUnit DEFAULT_TEMPERATURE_UNIT = Call.TemperatureUnit
      .CELSIUS;

  private static final List<OperationMode> RECOGNIZED_MODES = Arrays.asList(
      OperationMode.HEATING, OperationMode.RESIDUAL_HEATING);

  public static Call.TemperatureUnit getTemperatureUnit(Map<OperationMode, Capability>
      capabilitiesPerHeaterMode) {
    if (capabilitiesPerHeaterMode == null) {
      return DEFAULT_TEMPERATURE_UNIT;
    }
    // Order matters: a unit under HEATING wins over one under RESIDUAL_HEATING. A map with a unit
    // only under RESIDUAL_HEATING returns that unit, and entries for any other mode are never
    // consulted.
    for (OperationMode operationMode : RECOGNIZED_MODES) {
      Capability capability = capabilitiesPerHeaterMode.get(operationMode);
      if (capability != null && capability.getTemperatureUnit() != null) {
        return capability.getTemperatureUnit();
      }
    }
    return DEFAULT_TEMPERATURE_UNIT;
  }

}
