// Replacement for the app's server, which can't be had here: the track list on this machine.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replacement for the app's server (it can't be had): serves the background track list on this
 * machine. Plain Java, no Android.
 *
 * Run: java stubs/server/AudioServer.java [port] [data file]
 * (port 18090 and stubs/server/audio_list.json by default; bound to 127.0.0.1).
 *
 * GET /audio/list    the data file as is, {"code":0,"message":"ok","list":[...]}; the track
 *                    URLs written for 127.0.0.1:18090 are moved to the port actually used.
 * GET /audio/<x>.wav a generated two-second tone (its pitch from the name), so the URLs of the
 *                    list play.
 */
public class AudioServer {
    public static final int DEFAULT_PORT = 18090;
    private static final String LIST_BASE = "http://127.0.0.1:" + DEFAULT_PORT + "/";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        HttpServer server = start(port, data);
        System.out.println("AudioServer on http://127.0.0.1:" + server.getAddress().getPort() + "/audio/list, data " + data.toAbsolutePath());
    }

    private static Path defaultDataFile() {
        Path fromRepo = Paths.get("stubs", "server", "audio_list.json");
        return Files.exists(fromRepo) ? fromRepo : Paths.get("audio_list.json");
    }

    /**
     * Starts the server (port 0 takes a free one; getAddress().getPort() tells it). Stop it with
     * stop(0).
     */
    public static HttpServer start(int port, final Path dataFile) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/audio/", exchange -> {
            try {
                handle(exchange, dataFile, server.getAddress().getPort());
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile, int port) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain; charset=utf-8", "GET only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if ("/audio/list".equals(path) || "/audio/list/".equals(path)) {
            // Read on every request, so an edited data file shows at once.
            String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            json = json.replace(LIST_BASE, "http://127.0.0.1:" + port + "/");
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/audio/[A-Za-z0-9_\\-]+\\.wav")) {
            send(exchange, 200, "audio/wav", tone(path));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * 8 kHz mono 8-bit PCM WAV, two seconds of a sine tone between 220 and 660 Hz.
     */
    static byte[] tone(String name) {
        int rate = 8000;
        int samples = rate * 2;
        double frequency = 220 + Math.floorMod(name.hashCode(), 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, rate);
        writeInt(out, rate);
        writeShort(out, 1);
        writeShort(out, 8);
        writeAscii(out, "data");
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * frequency * i / rate)));
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
