/*
 * Gson model of the per-heater temperature-lowering flags: one Boolean for each of two heaters,
 * plus a writeable flag that only toString shows.
 */
package de.solnovik.easystart.webservice.call;

import android.util.Log;

import com.google.gson.annotations.Expose;

public class TemperatureLoweringWeb {

	@Expose
	private Boolean writeable;
	@Expose
	private Boolean heater1;
	@Expose
	private Boolean heater2;

	public Boolean getHeater1() {
		return heater1;
	}

	public Boolean getHeater2() {
		return heater2;
	}

	/**
	 * Maps a zero-based heater index to a field: 0 sets heater1 and 1 sets heater2. Any other
	 * index only logs and leaves both unchanged, and this is returned in every case for chaining.
	 */
	public TemperatureLoweringWeb setValue(int index, boolean value) {
		switch (index) {
			case 0:
				heater1 = value;
				break;
			case 1:
				heater2 = value;
				break;
			default:
				Log.e(getClass().getSimpleName(), "Only index of 0 and 1 are supported. Review the implementation!");
				break;
		}
		return this;
	}

	@Override
	public String toString() {
		return String.format("TemperatureLoweringWeb{writeable=%s, heater1=%s, heater2=%s}",
				writeable, heater1, heater2);
	}
}
