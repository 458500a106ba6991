// Stands in for the remote ad-config server: on 127.0.0.1 it answers POST /api/config with the
// config that its data file (config.json: {"<package>": {"pr": ..., "ai": [...]}}) keeps for the
// package named in the request's JSON body ("package_name"); 404 for an unknown package.
package configserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigServer {
    final HttpServer server;

    public ConfigServer(int port, File dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/config", exchange -> {
            int code = 405;
            String answer = "";
            if ("POST".equals(exchange.getRequestMethod())) {
                try {
                    String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    JSONObject configs = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                    JSONObject config = configs.optJSONObject(new JSONObject(request).optString("package_name"));
                    code = config == null ? 404 : 200;
                    answer = config == null ? "" : config.toString();
                } catch (Exception e) {
                    code = 400;
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new ConfigServer(port, new File(args.length > 1 ? args[1] : "stubs/configserver/config.json"));
        System.out.println("Config server on http://127.0.0.1:" + port + "/api/config");
    }
}
