// Stand-in for the app's backend (stubs/server): an HTTPS server on 127.0.0.1:443 that answers
// for every host the app's code reaches. Tests and the start command run it in-process:
//   LansavanServer server = LansavanServer.start();   ...   server.state()   ...   server.stop();
// or LansavanServer.shared() for one server per JVM (call state().reset() between tests).
// The build makes its certificate (target/server-keystore.p12, a SAN for each host in HOSTS) and
// target/hosts; surefire points jdk.net.hosts.file and javax.net.ssl.trustStore at them.
package com.lansavan.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LansavanServer {
    static final String API = "api.streaming.example";
    static final String IMAGES = "images.streaming.example";
    static final String STATUS = "status.streaming.example";
    static final String AUTH = "auth.example";
    /** The social login's token endpoint and the slider's URL page. */
    static final String WEB = "streaming.example";
    /** Streams, teasers and downloads. */
    static final String CDN = "cdn.example";
    /** Keep in step with the server.hosts property of pom.xml (certificate SAN and hosts file). */
    public static final List<String> HOSTS = List.of(API, IMAGES, STATUS, AUTH, WEB, CDN);

    private static LansavanServer shared;
    private final HttpsServer http;
    private final ExecutorService pool;
    private final State state;

    private LansavanServer(HttpsServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
    }

    /** The loopback address to listen on: lansavan.server.address, else 127.0.0.1. */
    static String address() {
        return System.getProperty("lansavan.server.address", "127.0.0.1");
    }

    /** Starts on 127.0.0.1:443 (see address()) with the keystore and data directory from the system properties. */
    public static LansavanServer start() throws Exception {
        return start(443);
    }

    /**
     * Keystore: lansavan.server.keystore, else javax.net.ssl.trustStore (the same file in the
     * build), else target/server-keystore.p12; password lansavan.server.keystorePassword, else
     * javax.net.ssl.trustStorePassword, else "changeit". Data: lansavan.server.data, else
     * stubs/server/data.
     */
    public static LansavanServer start(int port) throws Exception {
        String keystore = System.getProperty("lansavan.server.keystore",
                System.getProperty("javax.net.ssl.trustStore", "target/server-keystore.p12"));
        String password = System.getProperty("lansavan.server.keystorePassword",
                System.getProperty("javax.net.ssl.trustStorePassword", "changeit"));
        Path data = Paths.get(System.getProperty("lansavan.server.data", "stubs/server/data"));
        return start(port, Paths.get(keystore), password.toCharArray(), data);
    }

    public static LansavanServer start(int port, Path keystore, char[] password, Path dataDir) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        Catalog catalog = new Catalog(dataDir);
        State state = new State(catalog);
        Router router = new Router(state);
        ContentEndpoints.register(router, catalog, state);
        AccountEndpoints.register(router, catalog, state);
        DownloadEndpoints.register(router, catalog, state);
        MoreEndpoints.register(router, catalog, state);
        PaymentEndpoints.register(router, catalog, state);

        HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address()), port), 50);
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", router);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lansavan-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return new LansavanServer(http, pool, state);
    }

    /** One server for the whole JVM: started on first use, then reused (reset its state between tests). */
    public static synchronized LansavanServer shared() throws Exception {
        if (shared == null) shared = start();
        return shared;
    }

    /** The in-memory state, for a test to read (an OTP sent, a support message) or to set. */
    public State state() {
        return state;
    }

    public void stop() {
        synchronized (LansavanServer.class) {
            if (shared == this) shared = null;
        }
        http.stop(0);
        pool.shutdownNow();
    }
}
