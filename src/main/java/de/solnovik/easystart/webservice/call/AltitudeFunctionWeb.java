/*
 * Gson-mapped altitude-function flag: value is read and set with a chainable setter, while
 * writeable has no accessor and shows up only in toString.
 */
package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

public class AltitudeFunctionWeb {

	@Expose
	private Boolean writeable;
	@Expose
	private Boolean value;

	public Boolean getValue() {
		return value;
	}

	public AltitudeFunctionWeb setValue(Boolean value) {
		this.value = value;
		return this;
	}

	@Override
	public String toString() {
		return String.format("AltitudeFunctionWeb{writeable=%s, value=%s}", writeable, value);
	}
}
