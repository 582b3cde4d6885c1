/*
 * Retrofit interface for the call endpoints under /escw-application-server/rest/v1/calls. The
 * {imei} segment is filled from imeiOfCall. Most methods return Observable<Response>, so callers
 * parse the raw body themselves. getSingleCallSync returns the Response directly and blocks the
 * thread that calls it.
 */
package de.solnovik.easystart.webservice.call;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface CallService {

	/**
	 * Value for the fetchHeater query parameter of getSingleCall and getSingleCallSync.
	 */
	public static final String FETCH_HEATER_FULL = "FULL";

	@POST("/escw-application-server/rest/v1/calls/{imei}/additionalinfo")
	Observable<Response> postAdditionalInfo(@Path("imei") String imeiOfCall, @Body AdditionalInfoWeb additionalInfoWeb);

	@GET("/escw-application-server/rest/v1/calls")
	Observable<Response> getCallsForCurrentUser();

	@POST("/escw-application-server/rest/v1/calls/{imei}/temperature")
	Observable<Response> postEmptyTempToWakeUp(@Path("imei") String imeiOfCall, @Body Object dummy);

	@POST("/escw-application-server/rest/v1/calls/{imei}/heater-errors/acknowledge")
	Observable<Response> postAcknowledgeAllHeaterErrors(@Path("imei") String imeiOfCall);

	@GET("/escw-application-server/rest/v1/calls/{imei}")
	Observable<Response> getSingleCall(@Query("fetchHeater") String fetchOption, @Path("imei") String imeiOfCall);

	@GET("/escw-application-server/rest/v1/calls/{imei}")
	Response getSingleCallSync(@Query("fetchHeater") String fetchOption, @Path("imei") String imeiOfCall);

	@GET("/escw-application-server/rest/v1/calls/{imei}/additionalinfo")
	Observable<Response> getAdditionalInfo(@Path("imei") String imeiOfCall);
}
