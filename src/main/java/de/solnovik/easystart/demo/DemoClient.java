/*
 * Answers Retrofit calls locally instead of over the network, so the demo runs without a server.
 * execute turns the request URL path into a file key, picks a controller from that key, dispatches
 * on the HTTP method, and wraps whatever stream the controller returns in a response that always
 * carries status 200. reset clears the heater controller's state and removes the stored
 * preferences whose keys start with the REST prefix.
 */
package de.solnovik.easystart.demo;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Set;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DemoClient implements Client, DemoReset {
	private static final String PUT = "put";
	private static final String CALLS = "calls_";
	private static final String HEATERS = "heaters";
	private static final String TIMERS = "timers";
	private static final String GET = "get";
	private static final String POST = "post";
	private static final String UNDERSCORE = "_";
	private static final String SHARED_PREFERENCES_KEY_BEGINNING =
			"escw_application_server_rest_v1";
	private static final int STATUS_CODE_OK = 200;

	private final DefaultDemoController defaultDemoController;
	private final TimerDemoController timerDemoController;
	private final HeaterDemoController heaterDemoController;
	private final SharedPreferences sharedPreferences;

	/** Create a new DemoClient which simulates server requests.
	 */
	public DemoClient(DefaultDemoController defaultDemoController,
			TimerDemoController timerDemoController, HeaterDemoController heaterDemoController,
			SharedPreferences sharedPrefs) {
		this.defaultDemoController = defaultDemoController;
		this.timerDemoController = timerDemoController;
		this.heaterDemoController = heaterDemoController;
		this.sharedPreferences = sharedPrefs;
	}

	@Override public Response execute(Request request) throws IOException {
		InputStream inputStream;
		TypedInputStream typedInputStream = null;
		String filename = createFilename(request);
		// The controller is chosen before the method check, so even unsupported methods first go
		// through URL parsing and controller lookup.
		RequestController requestController = getController(filename);

		// Method names are lower-cased to match the constants; anything besides GET, PUT and POST
		// ends in an IOException.
		switch (request.getMethod().toLowerCase()) {
			case GET :
				Log.d("DemoClient", "DEMO - GET json file: " + filename);
				inputStream = requestController.getRequest(filename);
				break;
			case PUT :
				inputStream = requestController.putRequest(filename, request.getUrl(),
						getBodyAsString(request.getBody()));
				break;
			case POST :
				inputStream = requestController.postRequest(filename,
						getBodyAsString(request.getBody()));
				break;
			default :
				throw new IOException("Method type of request not supported");
		}

		if (inputStream != null) {
			// Content sniffing reads the stream's first bytes, and on a stream without mark
			// support it returns null, so the MIME type can be null.
			String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
			// available() is used as the length, so the reported length is what the stream can
			// give without blocking, not a counted size.
			typedInputStream = new TypedInputStream(mimeType, inputStream.available(),
					inputStream);
		}

		return new Response(request.getUrl(), STATUS_CODE_OK, "Everything fine",
				new ArrayList<Header>(), typedInputStream);
	}

	/**
	 * Heater state is reset first; then every stored key with the REST prefix is removed, and keys
	 * without the prefix are kept.
	 */
	@Override public void reset() {
		heaterDemoController.reset();

		Set<String> setOfKeys = sharedPreferences.getAll().keySet();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (String key : setOfKeys) {
			if (key.startsWith(SHARED_PREFERENCES_KEY_BEGINNING)) {
				editor.remove(key);
			}
		}
		// apply writes in the background, so a read right after reset sees the edited in-memory
		// values while the disk write may still be pending.
		editor.apply();
	}

	private String createFilename(Request request) throws IOException {
		URL url = new URL(request.getUrl());
		String path = url.getPath();
		path = path.replace("/", UNDERSCORE);
		path = path.replace("-", UNDERSCORE);
		path = path.toLowerCase();

		// Example: path "/Rest/V1/heaters/1" becomes "_Rest_V1_heaters_1", then
		// "_rest_v1_heaters_1", and dropping the first character gives "rest_v1_heaters_1". The
		// path must be non-empty for substring(1).
		return path.substring(1);
	}

	private String getBodyAsString(TypedOutput body) throws IOException {
		if (body == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		body.writeTo(baos);
		// Decodes with the platform default charset; a null body yields null rather than an empty
		// string.
		return baos.toString();
	}

	private RequestController getController(String fileName) {
		// Timers are checked first, so a key that holds both "heaters" and "timers" goes to the
		// timer controller.
		if (fileName.contains(TIMERS)) {
			return timerDemoController;
		} else if (isHeaterFileName(fileName)) {
			return heaterDemoController;
		}

		return defaultDemoController;
	}

	private boolean isHeaterFileName(String fileName) {
		// Matches keys ending in "calls_1" or "calls_2" (the car and boat IMEIs), or any key
		// containing "heaters".
		return fileName.endsWith(CALLS + DemoController.IMEI_CAR) || fileName.endsWith(CALLS + DemoController.IMEI_BOAT) ||
				fileName.contains(HEATERS);
	}

	/**
	 * Minimal TypedInput that carries the controller's stream with its sniffed type and length.
	 */
	private static class TypedInputStream implements TypedInput {
		private final long length;
		private final String mimeType;
		private final InputStream stream;

		private TypedInputStream(String mimeType, long length, InputStream stream) {
			this.mimeType = mimeType;
			this.length = length;
			this.stream = stream;
		}

		@Override public String mimeType() {
			return mimeType;
		}

		@Override public long length() {
			return length;
		}

		@Override public InputStream in() throws IOException {
			// Returns the same stream on every call, so the body can be read only once.
			return stream;
		}
	}
}
