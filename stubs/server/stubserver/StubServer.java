/*
 * Stand-in for the monitoring data server that the real app calls, which can't be had here.
 * A small working replacement on the JDK's own HTTP server: every answer is computed from the
 * request's parameters over the data set in StubData ({"code":0,"msg":"ok","data":...}); a bad or
 * unknown request gets {"code":1,"msg":"..."}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** A call's answer, computed from its parameters. */
    public interface Route {
        Object answer(Map<String, String> params) throws Exception;
    }

    /** An error answer with its message. */
    public static class Failure extends Exception {
        public Failure(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private static StubServer running;

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts one server on the port of the address setting (once per JVM). */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            HomeRoutes.register(server);
            AirRoutes.register(server);
            RankRoutes.register(server);
            MapRoutes.register(server);
            WaterRoutes.register(server);
            EnterpriseRoutes.register(server);
            server.listen(port);
            running = server;
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().substring(1);
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                if (path.startsWith("files/")) {
                    body = readFile(path.substring("files/".length()));
                    type = "application/octet-stream";
                } else {
                    Map<String, String> params = params(uri.getRawQuery());
                    params.put("_host", exchange.getRequestHeaders().getFirst("Host"));
                    body = GSON.toJson(envelope(path, params)).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(200, body.length);
            } catch (IOException e) {
                body = new byte[0];
                exchange.sendResponseHeaders(404, -1);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    Map<String, Object> envelope(String path, Map<String, String> params) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new Failure("未知的接口：" + path);
            }
            Object data = route.answer(params);
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (Exception e) {
            answer.put("code", 1);
            answer.put("msg", e instanceof Failure ? e.getMessage() : "服务器错误：" + e);
        }
        return answer;
    }

    private static byte[] readFile(String name) throws IOException {
        File file = new File(StubData.dataDir(), name);
        if (name.contains("..") || !file.isFile()) {
            throw new IOException("no such file");
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Starts the server alone: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub data server on http://127.0.0.1:" + server.port() + "/");
    }
}
