package de.solnovik.easystart.webservice.utils;

import android.text.TextUtils;
import android.util.Log;

import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

public class WebserviceUtils {

    /**
     * Returns null both for a missing response or body and for a body Gson cannot convert.
     * Conversion errors are only logged.
     */
    public static <T> T parseJson(GsonConverter converter, Response response, Class<T> cls) {
        if (response != null && response.getBody() != null) {
            try {
                // fromBody returns Object, so this cast is unchecked; a wrong cls fails later, at
                // the caller.
                return (T) converter.fromBody(response.getBody(), cls);
            } catch (ConversionException e) {
                Log.e("WebserviceUtils",e.getMessage(),e);
                return null;
            }
        }

        return null;
    }

    /**
     * Checks whether a new ESCW conversation ID can be identified in the headers of the given response. If so, it is
     * stored for future requests.
     *
     * @param defaultRequestInterceptor The interceptor storing the conversation ID
     * @param response The given response
     */
    public static void updateEscwConversationId(final DefaultRequestInterceptor defaultRequestInterceptor, final Response response) {
        final String id = getEscwConversationId(response);
        // A missing or empty header keeps the id stored before rather than clearing it.
        if (!TextUtils.isEmpty(id)) {
            defaultRequestInterceptor.setEscwConversationId(id);
        }
    }

    /**
     * Retrieves the ESCW conversation ID from the headers of the given response (if present).
     *
     * @param response The given response to be analyzed
     * @return The ESCW conversation ID if present or null
     */
    static String getEscwConversationId(Response response) {
        if (response != null && response.getHeaders() != null && response.getHeaders().size() != 0) {
            for (final Header header : response.getHeaders()) {
                // Case-sensitive name match; the first matching header wins.
                if (DefaultRequestInterceptor.ESCW_CONVERSATION_ID.equals(header.getName())) {
                    return header.getValue();
                }
            }
        }

        return null;
    }
}
