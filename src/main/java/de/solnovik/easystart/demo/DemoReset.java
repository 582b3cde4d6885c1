package de.solnovik.easystart.demo;

/** Interface for resetting data */
public interface DemoReset {
	/** Reset all data within the app */
	void reset();
}
