/*
 * Robolectric tests for two response helpers in WebserviceUtils. One parses a Retrofit response
 * body with a GsonConverter; the other carries the ESCW-Conversation-Id header into a
 * DefaultRequestInterceptor. response builds a status-200 Response with at most one header and an
 * optional string body. sentConversationId reads the interceptor's state back by letting it write
 * headers into a dynamic proxy facade.
 */
package de.solnovik.easystart.webservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.solnovik.easystart.webservice.authenticate.AuthenticationData;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedString;

@RunWith(RobolectricTestRunner.class)
public class WebserviceUtilsTest {

    private static Response response(Header header, String body) {
        // The status is fixed at 200, so only body and header handling are exercised; a null body
        // gives a Response without a body.
        return new Response("http://x", 200, "", header == null ? Collections.emptyList()
                : Collections.singletonList(header), body == null ? null : new TypedString(body));
    }

    @Test
    public void parseJsonGivesNullForMissingOrBadBodies() {
        GsonConverter converter = new GsonConverter(new Gson());
        // A null response, a missing body and truncated JSON all give null rather than an
        // exception.
        assertNull(WebserviceUtils.parseJson(converter, null, AuthenticationData.class));
        assertNull(WebserviceUtils.parseJson(converter, response(null, null), AuthenticationData.class));
        assertNull(WebserviceUtils.parseJson(converter, response(null, "{\"token\":"), AuthenticationData.class));
        assertEquals("t1", WebserviceUtils.parseJson(converter, response(null, "{\"token\":\"t1\"}"),
                AuthenticationData.class).getToken());
    }

    @Test
    public void conversationIdIsReplacedOnlyByAHeader() {
        // setEscwConversationId returns the interceptor, which allows construction and setting in
        // one expression.
        DefaultRequestInterceptor interceptor = new DefaultRequestInterceptor().setEscwConversationId("old");
        WebserviceUtils.updateEscwConversationId(interceptor, response(null, null));
        // Neither a missing header nor one with a different name changes the stored id.
        WebserviceUtils.updateEscwConversationId(interceptor, response(new Header("Other", "x"), null));
        assertEquals("old", sentConversationId(interceptor));
        WebserviceUtils.updateEscwConversationId(interceptor,
                response(new Header("ESCW-Conversation-Id", "new"), null));
        assertEquals("new", sentConversationId(interceptor));
    }

    /** The conversation id the interceptor puts on the next request. */
    private static String sentConversationId(DefaultRequestInterceptor interceptor) {
        Map<String, String> headers = new HashMap<>();
        // Whichever facade method the interceptor calls, the proxy records it as a header, taking
        // its first argument as the name and its second as the value.
        interceptor.intercept((RequestInterceptor.RequestFacade) Proxy.newProxyInstance(
                WebserviceUtilsTest.class.getClassLoader(), new Class<?>[]{RequestInterceptor.RequestFacade.class},
                (proxy, method, args) -> headers.put((String) args[0], (String) args[1])));
        // Reads the header back under the interceptor's own key constant, so the test does not
        // repeat the header's spelling.
        return headers.get(DefaultRequestInterceptor.ESCW_CONVERSATION_ID);
    }
}
