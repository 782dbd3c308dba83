/*
 * Base class for the Robolectric tests. Before each test it starts a PetServer and sends the app's
 * plain HTTP traffic to it by setting the JVM proxy properties. After each test it drains the main
 * looper and then stops the server. Its helpers call endpoints directly, register users the way
 * the app does, hold requests on a second socket to answer them late, and pump the main looper
 * until a condition holds. The helpers all read the static server field, so they work only between
 * startServer and stopServer.
 */
package com.xj.jiuze.example.administrator.pet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import standin.PetServer;

/** Starts a fresh stand-in server for each test and points the app's fixed addresses at it through the proxy settings. */
public abstract class AppTestBase {
    /**
     * Replaced in every startServer. It is static so that the static helpers reach the current
     * test's instance.
     */
    protected static PetServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce re-enables clicks from a Runnable on the main looper; a test
        // that ends right after a click leaves it off for the next test, whose looper is new.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the null receiver turns clicks back on for every listener in the
        // JVM.
        enabled.setBoolean(null, true);
        server = PetServer.start();
        // Only the host and port are set, so only plain http URLs go through the proxy. The other
        // helpers redirect traffic by swapping the port property alone.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() throws Exception {
        // Answers and images still on their way reach this test's screens and are laid out now, not
        // on the next test's main looper before its application exists: run it until it is quiet.
        long end = System.currentTimeMillis() + 2000;
        // The loop ends once the looper has been idle at every check for 300 ms, or after 2 s at
        // most. Each busy check pushes the quiet deadline out again. For example, work still
        // running at 250 ms moves the end to about 550 ms.
        for (long quiet = System.currentTimeMillis() + 300; System.currentTimeMillis() < Math.min(quiet, end); Thread.sleep(20)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quiet = System.currentTimeMillis() + 300;
            // Advances the shadow clock by 20 ms, so delayed runnables that were posted also run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // The server is stopped only after draining, so requests still in flight can reach it.
        server.stop();
    }

    /** Calls an endpoint directly, as another user of the backend would; the keys and values alternate. */
    protected static JSONObject api(String name, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments are read in pairs. An odd count leaves the last key without a value, and the
        // index goes out of range.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Only values are URL-encoded, so keys must already be safe in a form body.
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // The request reaches the PetServer port through the proxy properties, not through the
        // host named here.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://203.0.113.10/petapp/index.php?s=/Home/Api/" + name).openConnection();
        // With output enabled the connection sends a POST whose body is the form.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            // Stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        // For an error status, getInputStream throws an IOException, so callers never get a JSON
        // body for a failed call.
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** Registers a user through the SMS code, as the register screen does, and returns its uid. */
    protected static String newUser(String tel, String password) throws Exception {
        // Example: for tel 13800000001, substring(6) is "00001" and substring(0, 5) is "13800".
        // Each part is Base64-encoded without wrapping and cut to its first 5 characters, and the
        // token puts the tail part first. A number shorter than 7 characters throws here.
        String tail = android.util.Base64.encodeToString(tel.substring(6).getBytes("UTF-8"), android.util.Base64.NO_WRAP).substring(0, 5);
        String head = android.util.Base64.encodeToString(tel.substring(0, 5).getBytes("UTF-8"), android.util.Base64.NO_WRAP).substring(0, 5);
        api("reg_message", "username", tel, "teltoken", tail + head);
        // lastCode reads the code the server issued for this number during reg_message, so these
        // two calls must stay in this order.
        api("register", "tel", tel, "code", server.lastCode(tel), "possword", password);
        // The uid is read from data.uid of a login made after registration.
        return api("login", "tel", tel, "password", password).getJSONObject("data").getString("uid");
    }

    /** Holds the app's requests while the step runs, then answers each with the body, as a slow backend would. */
    protected static void answerLate(String body, Runnable step) throws Exception {
        // Port 0 lets the system choose a free port. This socket listens but accepts nothing while
        // the step runs, so the app's connections wait in its backlog.
        try (java.net.ServerSocket held = new java.net.ServerSocket(0)) {
            // Only the port changes, so every request the step makes goes to the held socket.
            System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
            try {
                step.run();
            } finally {
                // Restored in finally, so a failing step does not leave later requests pointed at
                // a socket about to close.
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
            }
            // Each accept waits at most 1 s. The first timeout ends the loop, so a request that
            // starts more than 1 s after the previous one is never answered.
            held.setSoTimeout(1000);
            byte[] answer = body.getBytes("UTF-8");
            while (true) {
                java.net.Socket request;
                try {
                    request = held.accept();
                } catch (java.net.SocketTimeoutException e) {
                    break;
                }
                try (java.net.Socket c = request) {
                    InputStream in = c.getInputStream();
                    int length = 0;
                    // Reads header lines up to the blank line that ends them. readLine also
                    // returns "" at the end of the stream, which ends the loop as well.
                    for (String line; !(line = readLine(in)).isEmpty(); ) {
                        // 15 is the length of "content-length:". Lower-casing the line makes the
                        // match independent of header case.
                        if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                    }
                    // The request body is read and discarded, so the client has finished sending
                    // before the answer is written.
                    for (int i = 0; i < length; i++) in.read();
                    // The exact Content-Length and Connection: close tell the client where the
                    // body ends. Every held request gets the same body.
                    c.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                    c.getOutputStream().write(answer);
                }
            }
        }
        // Fifty idles 20 ms apart, about one second, let the app's background threads post their
        // callbacks for these answers so they run inside this test.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads one line byte by byte, dropping CR and stopping at LF or at the end of the stream.
     * Each byte is cast to a char, so only ASCII headers come out right.
     */
    private static String readLine(InputStream in) throws Exception {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != '\n' && b != -1; ) if (b != '\r') line.append((char) b);
        return line.toString();
    }

    /** Runs the main looper until the condition holds, so HttpHelper's callbacks arrive. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is wall time, however much work the looper has done.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Idling runs the callbacks that background threads posted, which is what can make the
            // condition true. The sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
