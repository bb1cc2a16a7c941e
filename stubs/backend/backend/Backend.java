// Stand-in for the app's backend (https://dev.backend.example/), written for this project: starts and stops the server.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * An HTTP server on 127.0.0.1 answering the app's endpoints from an in-memory store loaded from
 * the seed. Point the app at it by setting the system property "gloogloo.backend.url" to
 * {@link #url()}. Uploaded media go to a temporary directory, removed by {@link #stop()}.
 */
public final class Backend {

    /** Every subscription charge goes through this; it refuses them all unless test code installs another. */
    public static volatile Billing billing = Billing.REFUSE_ALL;

    private final HttpServer server;
    private final Path mediaRoot;
    private final Store store;

    private Backend(HttpServer server, Path mediaRoot, Store store) {
        this.server = server;
        this.mediaRoot = mediaRoot;
        this.store = store;
    }

    /** Starts on the given port (0 = any free one) with stubs/backend/seed.json from the project root. */
    public static Backend start(int port) throws IOException {
        return start(port, Path.of("stubs", "backend", "seed.json"));
    }

    public static Backend start(int port, Path seed) throws IOException {
        Path mediaRoot = Files.createTempDirectory("gloogloo-backend");
        Store store = new Store(mediaRoot);
        Seed.load(seed, store);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new Handler(store));
        server.start();
        return new Backend(server, mediaRoot, store);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The contact messages kept so far, each as "email|subject|message", oldest first. */
    public List<String> contactMessages() {
        synchronized (store) {
            return store.messages.stream().map(m -> m.email() + "|" + m.subject() + "|" + m.message()).toList();
        }
    }

    /** Stops the server, deletes the uploaded media and puts the refusing billing back. */
    public void stop() {
        server.stop(0);
        billing = Billing.REFUSE_ALL;
        try (Stream<Path> files = Files.walk(mediaRoot)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs until killed: args are [port] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("GlooGloo backend stand-in listening on " + backend.url());
    }
}
