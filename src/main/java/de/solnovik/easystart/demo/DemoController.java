package de.solnovik.easystart.demo;

import android.content.SharedPreferences;

/** Controls demo mode states such as deletion of demo data and checking a user is a demo user
 * pretender.
 */
public class DemoController {
	static final String IMEI_CAR = "1";
	static final String IMEI_BOAT = "2";

	static final long RESPONSE_DELAY_IN_MS = 10000;
	/**
	 * 60 * 1000 is computed as an int, which fits, and is then widened to long.
	 */
	static final long MINUTES_TO_MS = 60 * 1000;
	/**
	 * With the car values, heating from START_TEMP_CAR to END_TEMP_CAR takes (22 - 2) / 2 = 10
	 * minutes.
	 */
	static final int END_TEMP_CAR = 22;

	private static final String DEMO_PASSWORD = "<DEMO_PASSWORD>";
	private static final String DEMO_USER = "Demo-App";
	private static final String IS_DEMO_MODE = "isDemoMode";
	private static final int START_TEMP_BOAT = 36;
	private static final int START_TEMP_CAR = 2;
	private static final int DEGREES_PER_MINUTE_CAR = 2;
	private static final int DEGREES_PER_MINUTE_BOAT = 4;

	private final SharedPreferences sharedPreferences;
	private final DemoReset demoReset;

	public static boolean isValidDemoLogin(String username, String password) {
		return DEMO_USER.equals(username) && DEMO_PASSWORD.equals(password);
	}

	static int getDegreesPerMinute(String imei) {
		// Any IMEI other than the car's gets the boat values, including unknown IMEIs. A null imei
		// throws NullPointerException.
		switch (imei) {
			case IMEI_CAR :
				return DEGREES_PER_MINUTE_CAR;
			default :
			case IMEI_BOAT :
				return DEGREES_PER_MINUTE_BOAT;
		}
	}

	static int getStartTemperature(String imei) {
		// This falls back to the boat just as getDegreesPerMinute does, so an IMEI always gets its
		// rate and start value from the same vehicle.
		switch (imei) {
			case IMEI_CAR :
				return START_TEMP_CAR;
			default :
			case IMEI_BOAT :
				return START_TEMP_BOAT;
		}
	}

	/** Create a DemoController instance.
	 *
	 * @param sharedPreferences SharedPreferences instance
	 */
	public DemoController(SharedPreferences sharedPreferences, DemoReset demoReset) {
		this.sharedPreferences = sharedPreferences;
		this.demoReset = demoReset;
	}

	/** Delete all data for the demo user. */
	public void deleteAllData() {
		demoReset.reset();
	}

	/** Get if demo mode is currently activated.
	 *
	 * @return Demo mode state
	 */
	public boolean isDemoMode() {
		// Returns false when the flag has never been written.
		return sharedPreferences.getBoolean(IS_DEMO_MODE, false);
	}

	/** Set the demo mode state.
	 *
	 * @param isDemoMode Boolean indicating if demo mode should be active
	 */
	public void setDemoMode(boolean isDemoMode) {
		// apply persists asynchronously, but isDemoMode sees the new value at once.
		sharedPreferences.edit().putBoolean(IS_DEMO_MODE, isDemoMode).apply();
	}
}
