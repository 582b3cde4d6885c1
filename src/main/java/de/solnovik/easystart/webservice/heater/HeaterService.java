package de.solnovik.easystart.webservice.heater;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Both calls use the same URL: GET reads the state and PUT sends new settings. The raw Response
 * leaves body parsing to the caller. HeaterWeb.address is an Integer and must be turned into a
 * string for the path.
 */
public interface HeaterService {

    /**
     * Returns the state of a single heater.
     *
     * @param imei The IMEI path segment of the call.
     * @param heaterId The address of the heater to return the state of.
     * @return The state of the given heater, expressed in an observable `Response` instance.
     */
    @GET("/escw-application-server/rest/v1/calls/{imei}/heaters/{heater_address}")
    Observable<Response> getSingleHeater(@Path("imei") String imei, @Path("heater_address") String heaterId);

    /**
     * Updates the operation of the heater with the specified address.
     * @param imei The IMEI path segment of the call.
     * @param heaterId The address of the heater to update.
     * @param settings The operation settings to set.
     * @return An observable `Response` instance.
     */
    @PUT("/escw-application-server/rest/v1/calls/{imei}/heaters/{heater_address}")
    Observable<Response> updateOperationOfHeater(@Path("imei") String imei, @Path("heater_address") String heaterId, @Body OperationSettingsWeb settings);
}
