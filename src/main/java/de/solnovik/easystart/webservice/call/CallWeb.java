/*
 * Gson model of one call returned by the calls endpoint. heaters and callErrors start as empty
 * lists, while the other fields stay null when a response leaves them out.
 */
package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

import de.solnovik.easystart.webservice.heater.HeaterWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * This Object represents a call in the EasyStart webservice with its heaters and an id for all the heaters
 *
 */
public class CallWeb {

	/**
	 * Expected values of state. Test them with isInState, for example isInState(STATE_LOCKED) is
	 * true only when state is exactly "LOCKED".
	 */
	public static final String STATE_REGISTERED = "REGISTERED";
	public static final String STATE_READY_FOR_SERVICE = "READY_FOR_SERVICE";
	public static final String STATE_IN_SERVICE = "IN_SERVICE";
	public static final String STATE_LOCKED = "LOCKED";
	public static final String STATE_IN_MAINTENANCE = "IN_MAINTENANCE";
	public static final String STATE_ERROR = "ERROR";

	@Expose
	private List<HeaterWeb> heaters = new ArrayList<>();
	@Expose
	private List<ErrorWeb> callErrors = new ArrayList<>();
	@Expose
	private String imageId;
	@Expose
	private String imei;
	@Expose
	private String state;
	@Expose
	private Boolean temperatureSensorAvailable;
	@Expose
	private String name;
	@Expose
	private String temperatureUnit;
	@Expose
	private Boolean isTimerSettingsEnabled;
	@Expose
	private ServiceAboWeb serviceAbo;

	public List<ErrorWeb> getCallErrors() {
		return callErrors;
	}

	public List<HeaterWeb> getHeaters() {
		return heaters;
	}

	/**
	 * Returns false for both null and an empty list. heaters can be null after setHeaters(null),
	 * or when Gson reads an explicit JSON null.
	 */
	public boolean hasHeaters() {
		return heaters != null && !heaters.isEmpty();
	}

	public void setHeaters(List<HeaterWeb> heaters) {
		this.heaters = heaters;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the same field as getServiceAbo.
	 */
	public ServiceAboWeb getServiceAboWeb() {
		return serviceAbo;
	}


	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public boolean isInState(String state) {
		// A null state gives false instead of throwing, whatever argument is passed.
		String callState = getState();
		return callState != null && callState.equals(state);
	}

	public Boolean getTemperatureSensorAvailable() {
		return temperatureSensorAvailable;
	}

	public void setTemperatureSensorAvailable(Boolean temperatureSensorAvailable) {
		this.temperatureSensorAvailable = temperatureSensorAvailable;
	}

	public String getTemperatureUnit() {
		return temperatureUnit;
	}

	public void setTemperatureUnit(String temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	/**
	 * Returns the boxed field, which is null when the response leaves it out; unboxing it then
	 * throws.
	 */
	public Boolean getTimerSettingsEnabled() {
		return isTimerSettingsEnabled;
	}

	public void setTimerSettingsEnabled(Boolean timerSettingsEnabled) {
		isTimerSettingsEnabled = timerSettingsEnabled;
	}

	public ServiceAboWeb getServiceAbo() {
		return serviceAbo;
	}

	public void setServiceAbo(ServiceAboWeb serviceAbo) {
		this.serviceAbo = serviceAbo;
	}
}
