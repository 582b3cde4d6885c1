/*
 * Describes a requested heater operation: a mode, with an optional target temperature and an
 * optional runtime in minutes. Instances come from the two static builders, which chain the
 * package-private setters; each setter returns this.
 */
package de.solnovik.easystart.call;

public class Operation
{
  private Integer runtimeInMinutes;
  private Integer targetTemperature;
  private OperationMode operationMode;

  public static Operation buildOperation(OperationMode operationMode, Integer targetTemperature,
                                         Integer runtimeInMinutes)
  {
    return new Operation().setOperationMode(operationMode).setRuntimeInMinutes(runtimeInMinutes).setTargetTemperature(targetTemperature);
  }

  /**
   * Only the mode is set; runtime and target temperature stay null.
   */
  public static Operation buildTurnOffOperation()
  {
    return new Operation().setOperationMode(OperationMode.OFF);
  }

  OperationMode getOperationMode()
  {
    return operationMode;
  }

  Operation setOperationMode(OperationMode operationMode)
  {
    this.operationMode = operationMode;

    return this;
  }

  Integer getRuntimeInMinutes()
  {
    return runtimeInMinutes;
  }

  Operation setRuntimeInMinutes(Integer runtimeInMinutes)
  {
    this.runtimeInMinutes = runtimeInMinutes;

    return this;
  }

  Integer getTargetTemperature()
  {
    return targetTemperature;
  }

  Operation setTargetTemperature(Integer targetTemperature)
  {
    this.targetTemperature = targetTemperature;

    return this;
  }
}
