/*
 * Rx success callback for Retrofit responses. It stores the response's conversation id in the
 * interceptor, then passes a typed result to successful.
 */
package de.solnovik.easystart.session.rx;

import de.solnovik.easystart.webservice.utils.WebserviceUtils;

import retrofit.client.Response;

import rx.functions.Action1;

public abstract class DefaultOnSuccessAction<ResultType> extends DaggerSupport implements Action1<Response> {
    private final Class<ResultType> resultClassType;

    public DefaultOnSuccessAction(Class<ResultType> resultClassType) {
        this.resultClassType = resultClassType;
    }

    @Override
    public final void call(Response response) {
        WebserviceUtils.updateEscwConversationId(requestInterceptor, response);

        // When the response object already is of the requested type, such as Response.class, it is
        // passed through unparsed. Otherwise the body is parsed as JSON into that type.
        ResultType result = resultClassType.isInstance(response) ?
                (ResultType) response :
                WebserviceUtils.parseJson(gsonConverter, response, resultClassType);

        successful(result);
    }

    public abstract void successful(ResultType response);
}
