package de.solnovik.easystart.webservice.user;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * Collection of reset password API use cases
 */
public interface ResetPasswordService {

    /**
     * Sends the whole User object as the JSON body of the reset request.
     */
    @POST("/escw-application-server/rest/v1/users/passwordreset")
    Observable<Response> resetPassword(@Body User user);

}
