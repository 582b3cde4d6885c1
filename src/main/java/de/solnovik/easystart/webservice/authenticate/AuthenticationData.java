package de.solnovik.easystart.webservice.authenticate;

import com.google.gson.annotations.Expose;

/**
 * Body of the authenticate response.
 */
public class AuthenticationData {

	@Expose
	private String token;

	public String getToken() {
		return token;
	}
}
