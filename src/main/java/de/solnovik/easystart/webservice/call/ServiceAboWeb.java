/*
 * Gson model of a call's service subscription: a state string and a day count, both of which stay
 * null when the response leaves them out.
 */
package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

/**
 * Service abo data for a call
 *
 */
public class ServiceAboWeb {

	/**
	 * Known values of serviceAboState; SERVICE_ABO_STATE_EXPIRING holds "ABOUT_TO_EXPIRE". Calling
	 * equals on the constant, for example SERVICE_ABO_STATE_VALID.equals(getServiceAboState()),
	 * gives false for a null state.
	 */
	public static final String SERVICE_ABO_STATE_EXPIRED = "EXPIRED";
	public static final String SERVICE_ABO_STATE_EXPIRING = "ABOUT_TO_EXPIRE";
	public static final String SERVICE_ABO_STATE_VALID = "VALID";

	@Expose
	private String serviceAboState;
	@Expose
	private Integer serviceAboDaysValid;

	public String getServiceAboState() {
		return serviceAboState;
	}

	public void setServiceAboState(String serviceAboState) {
		this.serviceAboState = serviceAboState;
	}

	public Integer getServiceAboDaysValid() {
		return serviceAboDaysValid;
	}

	public void setServiceAboDaysValid(Integer serviceAboDaysValid) {
		this.serviceAboDaysValid = serviceAboDaysValid;
	}
}
