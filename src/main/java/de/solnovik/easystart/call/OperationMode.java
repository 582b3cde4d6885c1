/*
 * Heater operating modes. Each links the string used by the web service to a display text and to
 * large and small icon resources, and getOperationMode converts a web string back to a mode.
 */
package de.solnovik.easystart.call;

import android.text.TextUtils;

import de.solnovik.easystart.R;

public enum OperationMode
{
  /**
   * OFF has no icons: both icon ids are 0.
   */
  OFF("OFF", R.string.MODE_OFF, 0, 0),
  HEATING("HEATING", R.string.MODE_HEATER, R.drawable.selector_mode_heating, R.drawable.selector_mode_heating_small),
  VENTILATION("VENTILATION", R.string.MODE_COOLER, R.drawable.selector_mode_ventilation, R.drawable.selector_mode_ventilation_small),
  /**
   * The web string here differs from the constant name, so conversions must go through getWebMode,
   * not name().
   */
  RESIDUAL_HEATING("RESIDUAL_HEAT", R.string.MODE_RESIDUAL, R.drawable.selector_mode_residual_heating, R.drawable.selector_mode_residual_heating_small);

  private final int textResId;
  private final int iconResId;
  private final String webMode;
  private final int iconSmallResId;

  /**
   * Compares web strings with TextUtils.equals. An unknown or null string falls back to OFF,
   * because no mode has a null web string.
   */
  public static OperationMode getOperationMode(String webMode)
  {
    for (OperationMode operationMode : values())
    {
      if(TextUtils.equals(operationMode.getWebMode(), webMode))
      {
        return operationMode;
      }
    }
    return OFF;
  }

  OperationMode(String webMode, int textResId, int iconResId, int iconSmallResId)
  {
    this.webMode = webMode;
    this.textResId = textResId;
    this.iconResId = iconResId;
    this.iconSmallResId = iconSmallResId;
  }

  public int getIconResId(boolean small)
  {
    return small ? iconSmallResId : iconResId;
  }

  public int getTextResId()
  {
    return textResId;
  }

  public String getWebMode()
  {
    return webMode;
  }
}
