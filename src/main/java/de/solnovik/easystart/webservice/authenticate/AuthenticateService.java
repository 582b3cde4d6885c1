package de.solnovik.easystart.webservice.authenticate;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface AuthenticateService {

	/**
	 * Credentials travel in request headers; the body carries only the device ID.
	 */
	public static final String ESCW_AUTH_EMAIL = "ESCW-Auth-Email";
	public static final String ESCW_AUTH_PASSWORD = "ESCW-Auth-Password";

	/**
	 * log in and authenticate with the REST webservice
	 *
	 * @param email email of the user
	 * @param password password of the user
	 * @param deviceID deviceID of the smartphone
	 * @return the response of the webservice
	 */
	@POST("/escw-application-server/rest/v1/authenticate")
	Observable<Response> login(@Header(ESCW_AUTH_EMAIL) String email,
   	                             @Header(ESCW_AUTH_PASSWORD) String password,
 	                             @Body String deviceID);

	@GET("/escw-application-server/rest/v1/logout")
	Observable<Response> logout();
}
