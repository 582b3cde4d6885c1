/*
 * Retrofit calls intercept before each request, and this interceptor adds the conversation id and
 * auth token headers from its current fields. Values set later therefore apply to every following
 * request.
 */
package de.solnovik.easystart.webservice.http;

import android.text.TextUtils;

import retrofit.RequestInterceptor;

/**
 * Adds the ESCW headers to each request.
 */
public class DefaultRequestInterceptor implements RequestInterceptor {

    private static final String ESCW_AUTH_TOKEN = "ESCW-Auth-Token";
    public static final String ESCW_CONVERSATION_ID = "ESCW-Conversation-Id";

    private String escwAuthToken;
    private String escwConversationId;

    /**
     * TextUtils.isEmpty treats null and empty strings alike, so an unset or blank value sends no
     * header at all rather than an empty one.
     */
    @Override public void intercept(RequestFacade facade) {
        if (!TextUtils.isEmpty(escwConversationId)) {
            facade.addHeader(ESCW_CONVERSATION_ID, escwConversationId);
        }

        if (!TextUtils.isEmpty(escwAuthToken)) {
            facade.addHeader(ESCW_AUTH_TOKEN, escwAuthToken);
        }
    }

    public DefaultRequestInterceptor setEscwAuthToken(String escwAuthToken) {
        this.escwAuthToken = escwAuthToken;
        return this;
    }

    public DefaultRequestInterceptor setEscwConversationId(String escwConversationId) {
        this.escwConversationId = escwConversationId;
        return this;
    }
}
