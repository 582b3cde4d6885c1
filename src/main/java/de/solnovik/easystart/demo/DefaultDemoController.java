/*
 * Fallback demo controller for requests that neither the timer nor the heater controller claims:
 * GET reads the canned data named by the file key, while POST and PUT produce no body.
 */
package de.solnovik.easystart.demo;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;

public class DefaultDemoController extends RequestController {
	/** Create a new DefaultDemoController.
	 *
	 * @param context Context instance
	 * @param sharedPreferences SharedPreferences instance
	 */
	public DefaultDemoController(Context context, SharedPreferences sharedPreferences) {
		super(context, sharedPreferences);
	}

	@Override InputStream getRequest(String fileName) throws IOException {
		// The file name comes from DemoClient's URL-to-key conversion and is passed on unchanged.
		return loadDataFromFile(fileName);
	}

	@Override InputStream postRequest(String filename, String bodyStr) {
		// A null stream makes DemoClient send a 200 response with no body.
		return null;
	}

	@Override InputStream putRequest(String filename, String url, String bodyStr) {
		return null;
	}
}
