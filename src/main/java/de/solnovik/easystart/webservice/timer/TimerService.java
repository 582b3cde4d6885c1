/*
 * Declares Retrofit endpoints for a device's schedule timers, addressed by IMEI and timer slot
 * number in the path. Results come back as raw HTTP responses, mostly wrapped in RxJava
 * Observables.
 */
package de.solnovik.easystart.webservice.timer;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Collection of schedule timer API use cases
 */
public interface TimerService {

    @GET("/escw-application-server/rest/v1/calls/{imei}/timers")
    Observable<Response> getTimersOfCall(@Path("imei") String imei);

    /**
     * Same request as getTimersOfCall, but it runs synchronously on the calling thread and returns
     * the response directly.
     */
    @GET("/escw-application-server/rest/v1/calls/{imei}/timers")
    Response getTimersOfCallSync(@Path("imei") String imei);

    @GET("/escw-application-server/rest/v1/calls/{imei}/timers/capabilities")
    Observable<Response> getTimerCapabilities(@Path("imei") String imei);

    @GET("/escw-application-server/rest/v1/calls/{imei}/timers/{timer}")
    Observable<Response> getTimer(@Path("imei") String imei, @Path("timer") int timer);

    @POST("/escw-application-server/rest/v1/calls/{imei}/timers/{timer}")
    Observable<Response> saveTimer(@Path("imei") String imei, @Path("timer") int timer, @Body TimerWeb timerWeb);

    /**
     * Sends activate=true or activate=false as a query parameter, and the configured converter
     * serializes the ID string as the request body.
     */
    @PUT("/escw-application-server/rest/v1/calls/{imei}/timers/{timer}")
    Observable<Response> updateTimerState(@Path("imei") String imei, @Path("timer") int timer, @Query("activate") boolean stateActive, @Body String timerWebID);
}
