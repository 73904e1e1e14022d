/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the HTTP server itself (JDK com.sun.net.httpserver, on a free port of 127.0.0.1).
 */
package com.cysarex.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the app's requests once the app rewrites http(s)://HOST/PATH?QUERY to
 * BASE/HOST/PATH?QUERY (system property "dorvotro.server" = BASE). Routes are "host/path" keys of
 * a map filled by the feature classes (SplashRoutes, StoreHomeRoutes, ...); BASE/img/NAME.png
 * serves a small PNG of that colour (see ColourPng).
 *
 * Per route the data file's "overrides" can replace the answer: a JSON object is sent as the
 * reply as it is (e.g. {"status":0,"message":"..."}), "!broken" sends a body cut short, and
 * "!http 500" answers with that HTTP code and no body.
 */
public final class StandInServer {

    private static final String IMAGE_PREFIX = "img/";
    private static final String BROKEN_BODY = "{\"status\":1,\"message\":";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final StandInData data;
    private final Map<String, StandInHandler> routes = new HashMap<>();
    private final List<StandInRequest> requests = new ArrayList<>();

    private StandInServer(HttpServer server, ExecutorService executor, String baseUrl, StandInData data) {
        this.server = server;
        this.executor = executor;
        this.baseUrl = baseUrl;
        this.data = data;
        SplashRoutes.register(routes);
        StoreHomeRoutes.register(routes);
        StoreRoutes.register(routes);
        MessageRoutes.register(routes);
        LoginRoutes.register(routes);
        MoneyRoutes.register(routes);
        MineRoutes.register(routes);
        UpdateRoutes.register(routes);
        WalletRoutes.register(routes);
        InvitedRoutes.register(routes);
        AdviceRoutes.register(routes);
        VipRoutes.register(routes);
        EmpowerRoutes.register(routes);
        DayTaskRoutes.register(routes);
        AgentRoutes.register(routes);
        RealNameRoutes.register(routes);
        ApplyAgentRoutes.register(routes);
        ArticleRoutes.register(routes);
        SettingsRoutes.register(routes);
        MemberRoutes.register(routes);
        AccountRoutes.register(routes);
    }

    /** Starts a server on a free port of 127.0.0.1 serving the data of this file. */
    public static StandInServer start(Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        StandInData data;
        try {
            data = StandInData.load(dataFile, baseUrl);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        StandInServer standIn = new StandInServer(http, executor, baseUrl, data);
        http.createContext("/", standIn::serve);
        http.setExecutor(executor);
        http.start();
        return standIn;
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The requests received so far (images left out), oldest first. */
    public List<StandInRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            StandInRequest request = StandInRequest.read(exchange);
            if (request.route.startsWith(IMAGE_PREFIX) && request.route.endsWith(".png")) {
                String name = request.route.substring(IMAGE_PREFIX.length(), request.route.length() - ".png".length());
                byte[] png = ColourPng.forName(name);
                if (png == null) {
                    send(exchange, 404, "text/plain", ("no colour " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", png);
                }
                return;
            }
            synchronized (requests) {
                requests.add(request);
            }
            answer(exchange, request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, StandInRequest request) throws IOException {
        JsonObject reply;
        synchronized (data) {
            JsonElement override = data.override(request.route);
            if (override != null && override.isJsonObject()) {
                reply = override.getAsJsonObject().deepCopy();
            } else if (override != null && override.isJsonPrimitive()) {
                String marker = override.getAsString();
                if (marker.equals("!broken")) {
                    sendJson(exchange, 200, BROKEN_BODY);
                    return;
                }
                if (marker.startsWith("!http ")) {
                    send(exchange, Integer.parseInt(marker.substring("!http ".length()).trim()), "text/plain", new byte[0]);
                    return;
                }
                throw new IllegalStateException("unknown override " + marker + " for " + request.route);
            } else {
                StandInHandler handler = routes.get(request.route);
                if (handler == null) {
                    sendJson(exchange, 404, Replies.fail("no route " + request.route).toString());
                    return;
                }
                reply = handler.handle(request, data);
            }
        }
        sendJson(exchange, 200, reply.toString());
    }

    private static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server as its own process: args[0] is the data file; prints the base URL. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: StandInServer DATA_FILE");
            System.exit(2);
        }
        StandInServer standIn = start(Paths.get(args[0]));
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println(standIn.getBaseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
