// Stand-in for Modrinth's API: a loopback HTTP server that answers GET /v2/project/<id>/version?game_versions=[...]
// with the versions, in the file's order, made for one of the asked game versions, and 404 to all else.
// It reads the request line itself, since the JDK's HttpServer refuses the unencoded query.
package example;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** A Modrinth API on this machine. */
public class ModrinthServer implements Closeable {
    private final JsonArray versions;
    private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

    /** Serve these versions (a JSON array, newest first) on a free loopback port. */
    public ModrinthServer(String versionsJson) throws IOException {
        versions = JsonParser.parseString(versionsJson).getAsJsonArray();
        Thread thread = new Thread(this::serve, "modrinth-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to put in place of https://api.modrinth.com. */
    public String url() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    /** Answer requests until closed. */
    private void serve() {
        while (!socket.isClosed()) {
            try (Socket connection = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                String[] request = in.readLine().split(" ");
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // the headers are not needed
                }
                String[] target = request[1].split("\\?game_versions=", 2);
                String body = request[0].equals("GET") && target[0].matches("/v2/project/[^/]+/version") ? answer(target) : null;
                byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
                connection.getOutputStream().write(("HTTP/1.1 " + (body == null ? "404 Not Found" : "200 OK")
                    + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                connection.getOutputStream().write(bytes);
            } catch (IOException | RuntimeException e) {
                // closed, or a broken request: go on with the next one
            }
        }
    }

    /** The versions for one of the game versions asked in the query, or all without one. */
    private String answer(String[] target) {
        JsonArray kept = new JsonArray();
        for (JsonElement version : versions) {
            JsonArray gameVersions = version.getAsJsonObject().getAsJsonArray("game_versions");
            if (target.length == 1 || JsonParser.parseString(URLDecoder.decode(target[1], StandardCharsets.UTF_8))
                    .getAsJsonArray().asList().stream().anyMatch(gameVersions::contains)) {
                kept.add(version);
            }
        }
        return kept.toString();
    }

    /** Stop serving. */
    @Override
    public void close() throws IOException {
        socket.close();
    }
}
