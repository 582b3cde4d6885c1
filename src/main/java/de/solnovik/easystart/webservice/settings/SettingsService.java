/*
 * Declares Retrofit endpoints that request or withdraw a maintenance clearance code for a device,
 * each returning an RxJava Observable of the raw HTTP response.
 */
package de.solnovik.easystart.webservice.settings;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * Collection of settings API use cases
 */
public interface SettingsService {

    @POST("/escw-application-server/rest/v1/clearances/maintenance")
    Observable<Response> generateMaintenanceCode(@Body ImeiEntity imeiEntity);

    /**
     * The IMEI travels as a query parameter because this DELETE carries no body.
     */
    @DELETE("/escw-application-server/rest/v1/clearances/maintenance")
    Observable<Response> cancelMaintenanceCode(@Query("imei") String imei);
}
