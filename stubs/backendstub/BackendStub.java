/*
 * Stand-in for the app's backend server (StaticConfig.DEFAULT_API_SERVER), which can't be had.
 * Written from the app's callers (core/RetrofitAPIService.kt) and models (data/model/*.kt): it
 * serves the four calls of RetrofitAPIService from a JSON data file (see sample-data.json),
 * checking tokens, organization membership, binding codes and their expiry. Every answer is an
 * APIResponse envelope, {"data": ..., "error": null} or {"data": null, "error": {"code": ...}}.
 * Listens on 127.0.0.1 only. Run alone with: java backendstub.BackendStub <data file> [port]
 */
package backendstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request runs on one of four daemon threads. handle rejects an unknown path with status 404
 * and any method but POST with 405, then calls answer while holding the instance lock, so only one
 * request at a time touches the loaded data, the token map and the device list. Any ApiError
 * becomes the error half of the envelope, with status 200 unless it is one of those two. Tokens
 * come from the data file's tokens list, and add-notification adds one new random token of 32 hex
 * digits for each verified device.
 */
public final class BackendStub {
    private static final JsonAdapter<Object> JSON =
            new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final String[] ORGANIZATION_FIELDS =
            {"id", "name", "displayName", "avatarURL", "joinToken", "balance"};
    private static final String[] MESSAGE_FIELDS = {"id", "originType", "sendHistory",
            "organization", "forwarding", "origin", "brief", "content", "creator"};
    private static final String[] FORWARD_FIELDS = {"id", "creator", "displayName", "organization"};

    private final Map<String, Object> data;
    /** Issued token to the user it was issued to. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Devices added through add-notification: {userId, label, deviceToken}. */
    private final List<Map<String, Object>> devices = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    /** Error answered as {"data": null, "error": {"code": code}}. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code) {
            super(code);
            this.code = code;
        }
    }

    @SuppressWarnings("unchecked")
    private BackendStub(Path dataFile, int port) throws IOException {
        data = (Map<String, Object>) normalize(JSON.fromJson(
                new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        for (Map<String, Object> t : list(data.get("tokens"))) {
            tokens.put(str(t.get("token")), str(t.get("userId")));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backendstub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dataFile on 127.0.0.1:port (0 picks a free port). */
    public static BackendStub start(Path dataFile, int port) {
        try {
            return new BackendStub(dataFile, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: BackendStub <data file> [port]");
            System.exit(2);
        }
        BackendStub stub = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stub listening at " + stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] requestBytes = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (!path.equals("/api/app/android/client-config") && !path.equals("/api/app/android/add-notification")
                        && !path.equals("/api/app/get-organizations") && !path.equals("/api/app/get-alerts")) {
                    status = 404;
                    throw new ApiError("NOT_FOUND");
                }
                if (!exchange.getRequestMethod().equals("POST")) {
                    status = 405;
                    throw new ApiError("METHOD_NOT_ALLOWED");
                }
                Object result;
                synchronized (this) {
                    result = answer(path, requestBytes);
                }
                envelope.put("data", result);
                envelope.put("error", null);
            } catch (ApiError e) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", e.code);
                envelope.put("data", null);
                envelope.put("error", error);
            }
            byte[] responseBytes = JSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, responseBytes.length);
            exchange.getResponseBody().write(responseBytes);
        } finally {
            exchange.close();
        }
    }

    private Object answer(String path, byte[] requestBytes) throws ApiError {
        if (path.equals("/api/app/android/client-config")) {
            Map<String, Object> config = map(data.get("clientConfig"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("minimumAppVersion", config == null ? null : config.get("minimumAppVersion"));
            result.put("latestAppVersion", config == null ? null : config.get("latestAppVersion"));
            return result;
        }
        Map<String, Object> request = parse(requestBytes);
        if (path.equals("/api/app/android/add-notification")) {
            return addNotification(request);
        }
        String userId = str(request.get("userId"));
        if (userId == null || !userId.equals(tokens.get(str(request.get("token"))))) {
            throw new ApiError("PERMISSION_DENIED");
        }
        if (path.equals("/api/app/get-organizations")) {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> organization : list(data.get("organizations"))) {
                if (isMember(organization, userId)) {
                    result.add(pick(organization, ORGANIZATION_FIELDS));
                }
            }
            return result;
        }
        // get-alerts: an organization's alerts and rules, or the user's personal ones.
        String organizationId = str(request.get("organizationId"));
        if (organizationId != null && !isMember(find(data.get("organizations"), organizationId), userId)) {
            throw new ApiError("PERMISSION_DENIED");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("alerts", inScope(data.get("alerts"), organizationId, userId, MESSAGE_FIELDS));
        result.put("rules", inScope(data.get("rules"), organizationId, userId, FORWARD_FIELDS));
        return result;
    }

    private Object addNotification(Map<String, Object> request) throws ApiError {
        String label = str(request.get("label"));
        String deviceToken = str(request.get("deviceToken"));
        if (label == null || deviceToken == null) {
            throw new ApiError("BAD_REQUEST");
        }
        Map<String, Object> verification = map(request.get("verification"));
        Map<String, Object> code = verification == null ? null
                : find(data.get("bindingCodes"), str(verification.get("id")));
        if (code == null || !Objects.equals(code.get("userId"), verification.get("userId"))
                || !Objects.equals(code.get("hash"), verification.get("hash"))) {
            throw new ApiError("INVALID_VERIFICATION");
        }
        Object expiresAt = code.get("expiresAt");
        if (!(expiresAt instanceof Number) || ((Number) expiresAt).longValue() <= System.currentTimeMillis()) {
            throw new ApiError("ACTION_EXPIRED");
        }
        String userId = str(code.get("userId"));
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("userId", userId);
        device.put("label", label);
        device.put("deviceToken", deviceToken);
        devices.removeIf(d -> deviceToken.equals(d.get("deviceToken")));
        devices.add(device);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token.toString());
        return result;
    }

    /** Items of an organization, or the user's personal items (no organization, created by the user). */
    private static List<Object> inScope(Object items, String organizationId, String userId, String[] fields) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> item : list(items)) {
            Object organization = item.get("organization");
            if (organizationId != null ? organizationId.equals(organization)
                    : organization == null && userId.equals(item.get("creator"))) {
                result.add(pick(item, fields));
            }
        }
        return result;
    }

    private static boolean isMember(Map<String, Object> organization, String userId) {
        if (organization == null) {
            return false;
        }
        for (Map<String, Object> member : list(organization.get("members"))) {
            if (userId.equals(member.get("user"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> find(Object items, String id) {
        for (Map<String, Object> item : list(items)) {
            if (id != null && id.equals(item.get("id"))) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> pick(Map<String, Object> item, String[] fields) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String field : fields) {
            result.put(field, item.get(field));
        }
        return result;
    }

    private static Map<String, Object> parse(byte[] bytes) throws ApiError {
        Object parsed;
        try {
            parsed = JSON.fromJson(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new ApiError("BAD_REQUEST");
        }
        if (!(parsed instanceof Map)) {
            throw new ApiError("BAD_REQUEST");
        }
        return map(parsed);
    }

    /** Moshi reads every number as a Double: whole ones become Longs so they are written without ".0". */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> normalize(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(BackendStub::normalize);
        } else if (value instanceof Double && (Double) value == Math.rint((Double) value)
                && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                if (item instanceof Map) {
                    result.add((Map<String, Object>) item);
                }
            }
        }
        return result;
    }

    private static String str(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
