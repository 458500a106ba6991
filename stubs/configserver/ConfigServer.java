// Stands in for the remote ad-config server: on 127.0.0.1 it answers POST /api/config with the
// config that its data file (config.json: {"<package>": {"pr": ..., "ai": [...]}}) keeps for the
// package named in the request's JSON body ("package_name"); 404 for an unknown package.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
                    String configs = Files.readString(dataFile.toPath());
                    Matcher name = Pattern.compile("\"package_name\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
                    Matcher key = Pattern.compile("\"" + Pattern.quote(name.find() ? name.group(1) : "") + "\"\\s*:\\s*\\{").matcher(configs);
                    code = 404;
                    if (key.find()) {
                        // The package's object runs to the brace that closes it; braces in strings do not count.
                        int depth = 0, end = key.end() - 1;
                        boolean quoted = false;
                        do {
                            char c = configs.charAt(end++);
                            if (quoted) {
                                end += c == '\\' ? 1 : 0;
                                quoted = c != '"';
                            } else {
                                quoted = c == '"';
                                depth += c == '{' ? 1 : c == '}' ? -1 : 0;
                            }
                        } while (depth > 0);
                        code = 200;
                        answer = configs.substring(key.end() - 1, end);
                    }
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
