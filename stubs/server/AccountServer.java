// Stand-in for the game's account server (UserByToken.ashx) on 127.0.0.1:80: gives each session token a user id
// of its own, the same one each time it is asked again.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {
    public static void main(String[] args) throws IOException {
        start();
    }

    public static HttpServer start() throws IOException {
        Map<String, String> userIds = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/Module/Extend/SdkPay/UserByToken.ashx", exchange -> {
            String token = "";
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("para1=")) {
                    token = pair.substring(6);
                }
            }
            String body = token.isEmpty() ? "{\"result\":\"0\"}"
                    : "{\"result\":\"1\",\"userId\":\"" + userIds.computeIfAbsent(token, t -> String.valueOf(10000 + userIds.size())) + "\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
