// Stand-in for the app's cloud REST service: answers the app's endpoints from in-memory state seeded by stubs/seed.json.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * State: the seed's user and call entries ({call, additionalInfo, timers, timerCapabilities,
 * sensorTemperature}), the issued tokens, the start times of running heaters and the maintenance
 * codes. A heater PUT leaves the heater in ACTIVATION_REQUESTED / DEACTIVATION_REQUESTED; the
 * first read that reports that state then settles it to ON / OFF. A call goes into maintenance
 * when its code is used (useMaintenanceCode), not when the code is issued.
 */
public class CloudStub {

    public static final int DEFAULT_PORT = 8089;
    private static final String BASE = "/escw-application-server/rest/v1/";

    private final HttpServer server;
    private final JsonObject user;
    private final JsonArray calls;
    private final List<String> tokens = new ArrayList<>();
    private final Map<String, Long> startedAt = new HashMap<>();
    private final Map<String, String> maintenanceCodes = new HashMap<>();
    private final Map<String, String> stateBeforeMaintenance = new HashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        CloudStub stub = start(args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT,
                Paths.get(args.length > 0 ? args[0] : "stubs/seed.json"));
        System.out.println("Cloud stand-in on http://127.0.0.1:" + stub.port());
    }

    /** Starts on 127.0.0.1 with the seed stubs/seed.json (relative to the working directory). */
    public static CloudStub start(int port) throws IOException {
        return start(port, Paths.get("stubs/seed.json"));
    }

    public static CloudStub start(int port, Path seed) throws IOException {
        return new CloudStub(port, JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    private CloudStub(int port, JsonObject seed) throws IOException {
        user = seed.getAsJsonObject("user");
        calls = seed.getAsJsonArray("calls");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> tokens() {
        return new ArrayList<>(tokens);
    }

    /** Copy of the state of one call entry: call (with heaters), additionalInfo, timers, ... */
    public synchronized JsonObject state(String imei) {
        JsonObject entry = entry(imei);
        return entry == null ? null : entry.deepCopy();
    }

    public synchronized String maintenanceCode(String imei) {
        return maintenanceCodes.get(imei);
    }

    /** The service partner signs in with the call's maintenance code: the call is in maintenance. */
    public synchronized void useMaintenanceCode(String imei) {
        JsonObject call = entry(imei).getAsJsonObject("call");
        stateBeforeMaintenance.putIfAbsent(imei, text(call, "state"));
        call.addProperty("state", "IN_MAINTENANCE");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null);
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(BASE)) {
            send(ex, 404, null);
            return;
        }
        String[] segments = path.substring(BASE.length()).split("/");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // The route is the path with its variable segments (imei, image name, heater address, timer slot) as "*".
        String[] shape = segments.clone();
        if (shape.length > 1 && (segments[0].equals("calls") || segments[0].equals("images"))) {
            shape[1] = "*";
        }
        if (shape.length > 3 && (segments[2].equals("heaters") || segments[2].equals("timers")) && !segments[3].equals("capabilities")) {
            shape[3] = "*";
        }
        String route = ex.getRequestMethod() + " " + String.join("/", shape);
        String token = ex.getRequestHeaders().getFirst("ESCW-Auth-Token");

        // Sign-in, password reset and images (loaded by the image library without the token) are open.
        switch (route) {
            case "POST authenticate":
                if (!text(user, "email").equals(ex.getRequestHeaders().getFirst("ESCW-Auth-Email"))
                        || !text(user, "password").equals(ex.getRequestHeaders().getFirst("ESCW-Auth-Password"))) {
                    send(ex, 401, null);
                    return;
                }
                JsonObject auth = new JsonObject();
                auth.addProperty("token", UUID.randomUUID().toString());
                tokens.add(auth.get("token").getAsString());
                ex.getResponseHeaders().add("ESCW-Conversation-Id", UUID.randomUUID().toString());
                send(ex, 200, auth);
                return;
            case "POST users/passwordreset":
                String email = text(JsonParser.parseString(body).getAsJsonObject(), "email");
                send(ex, text(user, "email").equalsIgnoreCase(email) ? 200 : 404, null);
                return;
            case "GET images/*":
                image(ex, segments[1]);
                return;
            default:
                if (token == null || !tokens.contains(token)) {
                    send(ex, 401, null);
                    return;
                }
        }

        String imei = segments[0].equals("calls") && segments.length > 1 ? segments[1] : query.get("imei");
        if (segments[0].equals("clearances") && ex.getRequestMethod().equals("POST")) {
            imei = text(JsonParser.parseString(body).getAsJsonObject(), "imei");
        }
        JsonObject entry = imei == null ? null : entry(imei);
        JsonObject call = entry == null ? null : entry.getAsJsonObject("call");

        switch (route) {
            case "GET logout":
                tokens.remove(token);
                send(ex, 200, null);
                return;
            case "GET calls":
                JsonArray list = new JsonArray();
                for (JsonElement e : calls) {
                    JsonObject overview = e.getAsJsonObject().getAsJsonObject("call").deepCopy();
                    overview.remove("heaters");
                    list.add(overview);
                }
                send(ex, 200, list);
                return;
            default:
        }
        if (call == null) {
            send(ex, 404, null);
            return;
        }
        switch (route) {
            case "GET calls/*":
                JsonObject out = call.deepCopy();
                out.remove("heaters");
                if ("FULL".equals(query.get("fetchHeater"))) {
                    JsonArray heaters = new JsonArray();
                    for (JsonElement h : call.getAsJsonArray("heaters")) {
                        heaters.add(readHeater(imei, h.getAsJsonObject()));
                    }
                    out.add("heaters", heaters);
                }
                send(ex, 200, out);
                return;
            case "GET calls/*/additionalinfo":
                send(ex, 200, entry.get("additionalInfo"));
                return;
            case "POST calls/*/additionalinfo":
                // The app posts only the changed part, so it is merged into the stored info.
                JsonObject info = entry.getAsJsonObject("additionalInfo");
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (info.get(e.getKey()) instanceof JsonObject old && e.getValue() instanceof JsonObject part) {
                        part.entrySet().forEach(f -> old.add(f.getKey(), f.getValue()));
                    } else {
                        info.add(e.getKey(), e.getValue());
                    }
                }
                send(ex, 200, null);
                return;
            case "POST calls/*/temperature":
                // Wake-up: the call reports its sensor temperature for every heater.
                for (JsonElement h : call.getAsJsonArray("heaters")) {
                    JsonObject measured = new JsonObject();
                    measured.add("temperature", entry.get("sensorTemperature"));
                    h.getAsJsonObject().add("lastMeasuredTemperature", measured);
                }
                send(ex, 200, null);
                return;
            case "POST calls/*/heater-errors/acknowledge":
                for (JsonElement h : call.getAsJsonArray("heaters")) {
                    for (JsonElement error : h.getAsJsonObject().getAsJsonArray("heaterErrors")) {
                        error.getAsJsonObject().addProperty("acknowledged", true);
                    }
                }
                send(ex, 200, null);
                return;
            case "GET calls/*/timers":
                JsonArray timers = new JsonArray();
                for (JsonElement t : entry.getAsJsonArray("timers")) {
                    timers.add(schedule(t.getAsJsonObject()));
                }
                send(ex, 200, timers);
                return;
            case "GET calls/*/timers/capabilities":
                send(ex, 200, entry.get("timerCapabilities"));
                return;
            case "POST calls/*/timers/*":
                JsonObject saved = JsonParser.parseString(body).getAsJsonObject();
                saved.addProperty("programmingSlot", Integer.parseInt(segments[3]));
                JsonObject old = find(entry.getAsJsonArray("timers"), "programmingSlot", segments[3]);
                if (old != null) {
                    entry.getAsJsonArray("timers").remove(old);
                }
                entry.getAsJsonArray("timers").add(saved);
                send(ex, 200, null);
                return;
            default:
        }
        JsonObject heater = route.contains("/heaters/") ? find(call.getAsJsonArray("heaters"), "address", segments[3]) : null;
        JsonObject timer = route.contains("/timers/") ? find(entry.getAsJsonArray("timers"), "programmingSlot", segments[3]) : null;
        switch (route) {
            case "GET calls/*/heaters/*":
                send(ex, heater == null ? 404 : 200, heater == null ? null : readHeater(imei, heater));
                return;
            case "PUT calls/*/heaters/*":
                if (heater == null) {
                    send(ex, 404, null);
                    return;
                }
                JsonObject settings = JsonParser.parseString(body).getAsJsonObject();
                String key = imei + "/" + segments[3];
                heater.add("targetHeaterSettings", settings);
                if ("OFF".equals(text(settings, "operationMode"))) {
                    heater.addProperty("heaterState", "DEACTIVATION_REQUESTED");
                    startedAt.remove(key);
                } else {
                    heater.addProperty("heaterState", "ACTIVATION_REQUESTED");
                    heater.add("lastOperationSettings", settings.deepCopy());
                    JsonObject operation = new JsonObject();
                    operation.add("operationSettings", settings.deepCopy());
                    operation.add("remainingRuntime", settings.get("runtime"));
                    heater.add("currentOperation", operation);
                    startedAt.put(key, System.currentTimeMillis());
                }
                send(ex, 200, null);
                return;
            case "GET calls/*/timers/*":
                send(ex, timer == null ? 404 : 200, timer == null ? null : schedule(timer));
                return;
            case "PUT calls/*/timers/*":
                if (timer != null) {
                    timer.addProperty("active", Boolean.parseBoolean(query.get("activate")));
                }
                send(ex, timer == null ? 404 : 200, null);
                return;
            case "POST clearances/maintenance":
                String code = String.format("%06d", random.nextInt(1_000_000));
                // The call goes into maintenance only once the service partner uses the code.
                maintenanceCodes.put(imei, code);
                JsonObject codeEntity = new JsonObject();
                codeEntity.addProperty("code", code);
                send(ex, 200, codeEntity);
                return;
            case "DELETE clearances/maintenance":
                maintenanceCodes.remove(imei);
                if (stateBeforeMaintenance.containsKey(imei)) {
                    call.addProperty("state", stateBeforeMaintenance.remove(imei));
                }
                send(ex, 200, null);
                return;
            default:
                send(ex, 404, null);
        }
    }

    /** Brings the heater's runtime up to date, returns a copy to send, then settles a requested state. */
    private JsonObject readHeater(String imei, JsonObject heater) {
        String key = imei + "/" + heater.get("address").getAsInt();
        Long start = startedAt.get(key);
        JsonElement runtime = start == null ? null : heater.getAsJsonObject("currentOperation")
                .getAsJsonObject("operationSettings").get("runtime");
        if (runtime != null && !runtime.isJsonNull()) {
            int left = runtime.getAsInt() - (int) ((System.currentTimeMillis() - start) / 60_000);
            if (left > 0) {
                heater.getAsJsonObject("currentOperation").addProperty("remainingRuntime", left);
            } else {
                JsonObject off = new JsonObject();
                off.addProperty("operationMode", "OFF");
                heater.add("targetHeaterSettings", off);
                heater.addProperty("heaterState", "OFF");
                heater.remove("currentOperation");
                startedAt.remove(key);
            }
        }
        JsonObject out = heater.deepCopy();
        String state = text(heater, "heaterState");
        if ("ACTIVATION_REQUESTED".equals(state)) {
            heater.addProperty("heaterState", "ON");
        } else if ("DEACTIVATION_REQUESTED".equals(state)) {
            heater.addProperty("heaterState", "OFF");
            heater.remove("currentOperation");
        }
        return out;
    }

    /** Copy of the timer with its next start worked out from activeOn / activeAt and the current time. */
    private static JsonObject schedule(JsonObject timer) {
        JsonObject out = timer.deepCopy();
        out.addProperty("nextActivationState", "INACTIVE");
        JsonElement active = timer.get("active");
        JsonElement on = timer.get("activeOn");
        JsonElement at = timer.get("activeAt");
        if (active == null || active.isJsonNull() || !active.getAsBoolean() || !(on instanceof JsonArray)
                || !(at instanceof JsonArray) || at.getAsJsonArray().isEmpty()) {
            return out;
        }
        JsonArray time = at.getAsJsonArray();
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime day = now.truncatedTo(ChronoUnit.DAYS).withHour(time.get(0).getAsInt())
                .withMinute(time.size() > 1 ? time.get(1).getAsInt() : 0);
        for (int i = 0; i <= 7; i++, day = day.plusDays(1)) {
            if (day.isAfter(now) && on.getAsJsonArray().contains(new JsonPrimitive(day.getDayOfWeek().name()))) {
                out.addProperty("nextActivationState", "ACTIVE");
                out.addProperty("nextActivation", day.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                break;
            }
        }
        return out;
    }

    private JsonObject entry(String imei) {
        for (JsonElement e : calls) {
            if (imei.equals(text(e.getAsJsonObject().getAsJsonObject("call"), "imei"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The element of array whose field has the given value (a heater by address, a timer by slot). */
    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A one-colour PNG for an image name that some call uses. */
    private void image(HttpExchange ex, String name) throws IOException {
        boolean known = false;
        for (JsonElement e : calls) {
            known |= name.equals(text(e.getAsJsonObject().getAsJsonObject("call"), "imageId"));
        }
        if (!known) {
            send(ex, 404, null);
            return;
        }
        BufferedImage png = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                png.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.size());
        ex.getResponseBody().write(bytes.toByteArray());
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
