package de.solnovik.easystart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cloudstub.CloudStub;

import de.solnovik.easystart.call.CallHelper;
import de.solnovik.easystart.call.ImageUrlController;
import de.solnovik.easystart.injection.Injector;


import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Does the host's part under Robolectric: starts activities the way Android would and lets the
 * app's own timers and background work run while the main looper is served.
 */
public final class AppHost {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** The stand-in's seed user (stubs/seed.json). */
    public static final String STUB_EMAIL = "driver@example.com";
    public static final String STUB_PASSWORD = "secret123";

    private AppHost() {
    }

    /** Starts the launcher activity from the package's launch intent. */
    public static Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric keeps the app's static fields from earlier tests: CallHelper's image URL
        // controller must belong to this test's graph, as it would in a new process.
        try {
            Field images = CallHelper.class.getDeclaredField("IMAGE_CONTROLLER");
            images.setAccessible(true);
            Injector.getApplicationComponent().inject((ImageUrlController) images.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves the main looper until the condition holds; fails after the timeout. */
    public static void runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within " + timeoutMs + " ms");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** The controller of an activity started here, to move it through its lifecycle as the host does. */
    public static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException(activity + " was not started here");
    }

    /** Waits for the activity the app starts next, and starts it. */
    public static Activity followNextActivity(long timeoutMs) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMs);
        return start(next[0]);
    }

    /** Pauses and destroys every activity started here, which ends their background work. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
        idle();
    }

    /** Turns demo mode on before the app starts, as a demo login leaves it. */
    public static void useDemoMode() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isDemoMode", true).commit();
        restartProcess();
    }

    /**
     * Leaves the app logged in at the running stand-in with its seed user, as a login through the
     * login screen does: token stored, flag set, graph rebuilt.
     */
    public static void logInAtStub() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.base_url)
                + "/escw-application-server/rest/v1/authenticate").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("ESCW-Auth-Email", STUB_EMAIL);
        connection.setRequestProperty("ESCW-Auth-Password", STUB_PASSWORD);
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        String token;
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            token = JsonParser.parseReader(reader).getAsJsonObject().get("token").getAsString();
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("Auth-Token", token).putBoolean("loggedIn", true).commit();
        restartProcess();
    }

    /** The app starts again with what is stored, as in a new process. */
    private static void restartProcess() {
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the stand-in on the port base_url names, waiting while another run on this machine
     * still holds that port.
     */
    public static CloudStub startStub() throws IOException, InterruptedException {
        return startStub(Paths.get("stubs/seed.json"));
    }

    /** As startStub(), with the seed's calls changed by editCalls. */
    public static CloudStub startStub(Consumer<JsonArray> editCalls) throws IOException, InterruptedException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
        editCalls.accept(seed.getAsJsonArray("calls"));
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        return startStub(file);
    }

    private static CloudStub startStub(Path seed) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                return CloudStub.start(8089, seed);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Starts the app from the launcher, follows it to home and shows home's page at the index. */
    public static Activity openHome(int page) {
        launch();
        followNextActivity(5000);
        Activity home = followNextActivity(5000);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(page);
        idle();
        return home;
    }
}
