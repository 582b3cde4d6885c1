/*
 * Follows the same parsing path as DefaultMapFunction, but for synchronous calls.
 * transformResponse records the conversation id, parses the JSON body as the given type and
 * returns the subclass's transform of it.
 */
package de.solnovik.easystart.session.rx;

import de.solnovik.easystart.webservice.utils.WebserviceUtils;

import retrofit.client.Response;

public abstract class DefaultSyncCallResponseAction<WebserviceResult, Result> extends DaggerSupport {

    private final Class<WebserviceResult> resultClassType;

    public DefaultSyncCallResponseAction(Class<WebserviceResult> resultClassType) {
        this.resultClassType = resultClassType;
    }

    public final Result transformResponse(Response response) {
        // A null response returns null and skips both the interceptor update and transform.
        if (response == null) {
            return null;
        }

        WebserviceUtils.updateEscwConversationId(requestInterceptor, response);
        WebserviceResult result = WebserviceUtils.parseJson(gsonConverter, response, resultClassType);
        return transform(result);
    }

    public abstract Result transform(WebserviceResult response);


}
