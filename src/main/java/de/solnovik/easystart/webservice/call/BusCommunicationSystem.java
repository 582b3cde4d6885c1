package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

/**
 * Bus system of the call, "CAN" or "LIN".
 */
public class BusCommunicationSystem {

	@Expose
	private String value;

	public String getValue() {
		return value;
	}
}
