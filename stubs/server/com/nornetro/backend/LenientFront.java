/*
 * Front door of the backend replacement. The app sends some characters raw in its URLs (ApiCaller's
 * house filter: | [ ] "), as a device's HTTP stack does and a web server takes; the JDK's
 * HttpServer rejects such a request line. This front listens on the public port, percent-encodes
 * those characters in the request line and hands the connection on to the HttpServer behind it
 * (which answers each request with Connection: close, so each connection holds one request).
 */
package com.nornetro.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LenientFront {

    private LenientFront() {
    }

    /** Binds the public port now (throwing BindException when it is taken) and relays to innerPort. */
    static void start(int publicPort, int innerPort) throws IOException {
        ServerSocket front = new ServerSocket(publicPort, 50, InetAddress.getByName("127.0.0.1"));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-front");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    pool.execute(() -> relay(client, innerPort, pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void relay(Socket client, int innerPort, ExecutorService pool) {
        try (Socket c = client; Socket inner = new Socket("127.0.0.1", innerPort)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                line.write(b);
                if (b == '\n') break;
            }
            String requestLine = line.toString(StandardCharsets.ISO_8859_1)
                    .replace("|", "%7C").replace("[", "%5B").replace("]", "%5D").replace("\"", "%22");
            OutputStream toInner = inner.getOutputStream();
            toInner.write(requestLine.getBytes(StandardCharsets.ISO_8859_1));
            toInner.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(toInner);
                } catch (IOException ignored) {
                    // the exchange ended
                }
            });
            inner.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }
}
