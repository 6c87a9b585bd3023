// Stand-in for the app's content hosts (content.primary.example, content.secondary.example,
// server-one.example, server-two.example), which can't be had here: a small HTTP server that the
// app reaches through the JVM's http.proxyHost/http.proxyPort settings. Each request path maps to
// a file under the data folder (stubs/content); a host named in `failing` (or host + path) answers
// 503, so that a test can make the first host fail and see the fallback host used; a host + path
// in `bodies` answers that body instead of the file (e.g. a document that can't be read).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {
    public static final File DATA = new File(System.getProperty("content.dir", "stubs/content"));
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    /** "host/path" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        requests.add(host + path);
        File file = new File(DATA, path);
        String served = bodies.get(host + path);
        int status = failing.contains(host) || failing.contains(host + path) ? 503
                : served != null || file.isFile() && !path.contains("..") ? 200 : 404;
        byte[] body = status != 200 ? new byte[0] : served != null ? served.getBytes("UTF-8") : Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves until stopped: java stubs.server.ContentServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        new ContentServer(port);
        System.out.println("content server on 127.0.0.1:" + port + ", data " + DATA.getAbsolutePath());
    }
}
