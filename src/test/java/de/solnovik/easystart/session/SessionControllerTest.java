package de.solnovik.easystart.session;

import static de.solnovik.easystart.session.SessionController.isAuthorizationError;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SessionControllerTest {

    public static RetrofitError httpError(int status) {
        return RetrofitError.httpError("http://x", new Response("http://x", status, "", Collections.emptyList(), null),
                null, null);
    }

    public static RetrofitError networkError() {
        return RetrofitError.networkError("http://x", new IOException());
    }

    @Test
    public void authorizationErrorRules() {
        // Only Retrofit errors count, and none in demo mode, even where they would count otherwise.
        assertFalse(isAuthorizationError(new IOException(), false, false));
        assertFalse(isAuthorizationError(httpError(401), true, false));
        // Logged out, any Retrofit error counts, also one without a response.
        assertTrue(isAuthorizationError(networkError(), false, false));
        // Logged in, only a 401 response counts.
        assertFalse(isAuthorizationError(networkError(), false, true));
        assertFalse(isAuthorizationError(httpError(500), false, true));
        assertTrue(isAuthorizationError(httpError(401), false, true));
    }
}
