/*
 * Rx mapping step that turns a Retrofit Response into a typed result. It records the response's
 * conversation id in the interceptor, parses the JSON body as the given class, and passes the
 * parsed value to the subclass's map.
 */
package de.solnovik.easystart.session.rx;

import de.solnovik.easystart.webservice.utils.WebserviceUtils;

import retrofit.client.Response;

import rx.functions.Func1;

public abstract class DefaultMapFunction<WebserviceResult, Result> extends DaggerSupport implements Func1<Response, Result> {

    private final Class<WebserviceResult> resultClassType;

    public DefaultMapFunction(Class<WebserviceResult> resultClassType) {
        this.resultClassType = resultClassType;
    }

    @Override
    public final Result call(Response response) {
        // A null response maps straight to null, and map is not called.
        if (response == null) {
            return null;
        }

        WebserviceUtils.updateEscwConversationId(requestInterceptor, response);
        WebserviceResult result = WebserviceUtils.parseJson(gsonConverter, response, resultClassType);
        return map(result);
    }

    public abstract Result map(WebserviceResult result);
}
