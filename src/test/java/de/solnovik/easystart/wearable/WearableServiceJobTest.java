/*
 * Robolectric tests that hand path-only MessageEvents straight to a created WearableService. They
 * check the effect on heater state, both at the CloudStub server and in the data that demo mode
 * stores in preferences. The selected heater is read from the selectedHeaterImei preference, which
 * is written before the service is created. After each message, receive waits until the service's
 * GoogleApiClient reports the expected queue size, read by reflection from the client's dump text.
 * tearDown destroys the service, closes activities and then stops the stub.
 */
package de.solnovik.easystart.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cloudstub.CloudStub;
import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.welcome.SplashScreenActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

/** The host hands the watch's messages to WearableService; the heater is switched. */
@RunWith(RobolectricTestRunner.class)
public class WearableServiceJobTest {

    private ServiceController<WearableService> service;
    private CloudStub stub;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        AppHost.closeAll();
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void watchSwitchesTheSelectedHeaterAtTheServerAndOpensTheApp() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        String imei = "350000000000001";
        // commit writes synchronously, unlike apply, so the preference is in place before the
        // service is created.
        prefs().edit().putString("selectedHeaterImei", imei).commit();
        service = Robolectric.buildService(WearableService.class).create();

        // The counts are cumulative queue sizes: /open/login leaves the queue at 3, and the last
        // /data_update, sent after the stub stops, brings it to 4.
        receive("/data_update", 1);
        receive("/heater_on", 2);
        // Switching on sets heating at 21 °C for 30 minutes in the target settings of the call's
        // first heater.
        JsonObject target = heater(stub.state(imei).getAsJsonObject("call")).getAsJsonObject("targetHeaterSettings");
        assertEquals("HEATING", target.get("operationMode").getAsString());
        assertEquals(21, target.get("targetTemperature").getAsInt());
        assertEquals(30, target.get("runtime").getAsInt());
        receive("/heater_off", 3);
        assertEquals("OFF", heater(stub.state(imei).getAsJsonObject("call"))
                .getAsJsonObject("targetHeaterSettings").get("operationMode").getAsString());

        receive("/open/login", 3);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a service
        // context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without the service the watch still gets an answer: the error.
        stub.stop();
        stub = null;
        receive("/data_update", 4);
    }

    @Test
    public void watchSwitchesTheSelectedDemoHeater() {
        AppHost.useDemoMode();
        prefs().edit().putString("selectedHeaterImei", "1").commit();
        service = Robolectric.buildService(WearableService.class).create();

        receive("/heater_on", 1);
        JsonObject settings = demoHeater().getAsJsonObject("lastOperationSettings");
        assertEquals("HEATING", settings.get("operationMode").getAsString());
        // The demo heater switches on at 22 °C, where the stub's heater used 21 °C.
        assertEquals(22, settings.get("targetTemperature").getAsInt());
        assertEquals(30, settings.get("runtime").getAsInt());
        receive("/heater_off", 2);
        // Switching off in demo mode records DEACTIVATION_REQUESTED in the stored state.
        assertEquals("DEACTIVATION_REQUESTED", demoHeater().get("heaterState").getAsString());
    }

    /** Hands the message to the service as the host does and waits until the replies reached Play services. */
    private void receive(String path, int replies) {
        // An anonymous event with request id 1, the given path, null data and source node "watch",
        // so in these tests the service is driven by the path alone.
        service.get().onMessageReceived(new MessageEvent() {
            @Override
            public int getRequestId() {
                return 1;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return null;
            }

            @Override
            public String getSourceNodeId() {
                return "watch";
            }
        });
        // Replies stay queued because no node receives them, so the size counts every reply since
        // the service was created.
        AppHost.runUntil(() -> playServicesQueue().contains("mWorkQueue.size()=" + replies), 10000);
    }

    /** Play services' own account of the client the replies go to; there is no watch to receive them. */
    private String playServicesQueue() {
        try {
            // mGoogleApiClient is private and read by reflection; if the field is renamed, this
            // throws IllegalStateException.
            Field client = WearableService.class.getDeclaredField("mGoogleApiClient");
            client.setAccessible(true);
            StringWriter dump = new StringWriter();
            ((GoogleApiClient) client.get(service.get())).dump("", null, new PrintWriter(dump), null);
            return dump.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject heater(JsonObject call) {
        // Takes heaters[0] of a call object; used for both the stub's state and the demo state.
        return call.getAsJsonArray("heaters").get(0).getAsJsonObject();
    }

    /** The demo's stored state of the car. */
    private static JsonObject demoHeater() {
        // Parses the JSON that the demo keeps under this preference key and takes its first
        // heater.
        return heater(JsonParser.parseString(prefs().getString("escw_application_server_rest_v1_calls_1", null))
                .getAsJsonObject());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
