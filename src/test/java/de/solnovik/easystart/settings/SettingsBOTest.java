/*
 * Tests SettingsBO against a SettingsService made with a dynamic proxy. The proxy records each
 * call's first argument in sent and answers any method with the given Response. The tests check
 * both the request that goes out and how the answer's status and body are turned into the result.
 */
package de.solnovik.easystart.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.settings.SettingsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.client.Response;
import retrofit.mime.TypedString;

import rx.Notification;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class SettingsBOTest {

    private final List<Object> sent = new ArrayList<>();

    private SettingsBO settingsBO(Response answer) {
        SettingsService service = (SettingsService) Proxy.newProxyInstance(SettingsService.class.getClassLoader(),
                new Class<?>[]{SettingsService.class}, (proxy, method, args) -> {
                    // Only the first argument is kept; for these calls it is the request body or
                    // the imei.
                    sent.add(args[0]);
                    return Observable.just(answer);
                });
        // The CallService is null; the two methods tested here complete without using it.
        return new SettingsBO(service, (CallService) null);
    }

    private static Response response(int status, String reason, String body) {
        // A null body gives a Response without a body, as the cancel answers have.
        return new Response("u", status, reason, Collections.emptyList(), body == null ? null : new TypedString(body));
    }

    @Test
    public void aGeneratedCodeIsRequestedForTheImeiAndReadFromTheAnswer() {
        assertEquals("123456", settingsBO(response(200, "OK", "{\"code\":\"123456\"}"))
                .generateMaintenanceCode("7").toBlocking().single());
        // Generate sends an object holding the imei, which serializes to {"imei":"7"}; cancel
        // sends the bare imei string instead.
        assertEquals("{\"imei\":\"7\"}", new Gson().toJson(sent.get(0)));
    }

    @Test
    public void onlyAnOkStatusCompletesACancel() {
        // materialize with toList captures the terminal event as a Notification; a 200 answer
        // yields exactly one onCompleted and no values.
        List<Notification<Void>> ok = settingsBO(response(200, "OK", null)).cancelMaintenanceCode("7")
                .materialize().toList().toBlocking().single();
        assertEquals(1, ok.size());
        assertTrue(ok.get(0).isOnCompleted());
        assertEquals("7", sent.get(0));

        Notification<Void> other = settingsBO(response(202, "Accepted", null)).cancelMaintenanceCode("7")
                .materialize().toBlocking().single();
        // A 202 is an error too; its message holds the imei and the reason phrase "Accepted".
        assertEquals("cancelMaintenanceCode for imei=7 error: Accepted", other.getThrowable().getMessage());
    }
}
