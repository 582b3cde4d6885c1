/*
 * Gson-mapped body for a call's additional info, read through getAdditionalInfo and sent through
 * postAdditionalInfo. @Expose marks the fields that take part when Gson is set to require the
 * annotation. Each setter returns this so that a request body can be built in one chain, for
 * example new AdditionalInfoWeb().setTemperatureLowering(t).setAltitudeFunction(a).
 */
package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

public class AdditionalInfoWeb {

	@Expose
	private TemperatureLoweringWeb temperatureLowering;
	@Expose
	private AltitudeFunctionWeb altitudeFunction;
	@Expose
	private BusCommunicationSystem busCommunicationSystem;

	public TemperatureLoweringWeb getTemperatureLowering() {
		return temperatureLowering;
	}

	public AltitudeFunctionWeb getAltitudeFunction() {
		return altitudeFunction;
	}

	public AdditionalInfoWeb setTemperatureLowering(TemperatureLoweringWeb temperatureLowering) {
		this.temperatureLowering = temperatureLowering;
		return this;
	}

	public AdditionalInfoWeb setAltitudeFunction(AltitudeFunctionWeb altitudeFunction) {
		this.altitudeFunction = altitudeFunction;
		return this;
	}

	public BusCommunicationSystem getBusCommunicationSystem() {
		return busCommunicationSystem;
	}

	public AdditionalInfoWeb setBusCommunicationSystem(BusCommunicationSystem busCommunicationSystem) {
		this.busCommunicationSystem = busCommunicationSystem;
		return this;
	}

	@Override
	public String toString() {
		return String.format("AdditionalInfoWeb{temperatureLowering=%s, altitudeFunction=%s}", temperatureLowering,
				altitudeFunction);
	}
}
