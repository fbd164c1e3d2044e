/*
 * Shared test setup. It starts the HTTP server once per JVM and publishes its address in a system
 * property, grants permissions, and drives the paused main looper until a condition holds. Every
 * startServer call resets Store while the server keeps running, so tests can call it in each
 * @Before to begin clean.
 */
package com.example.tianheng.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.Store;

/** Starts the server stand-in for the tests and runs the paused main looper while answers come. */
public final class AppTestSupport {

    /**
     * One server per JVM, shared by every test class.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the server stand-in once on a free port and points the app's setting at it. Call it
     * before the app's api class loads (a @BeforeClass); each call starts the stored state over.
     */
    public static synchronized void startServer() {
        Store.reset();
        if (server != null) {
            return;
        }
        // Port 0 makes the system choose a free port; the socket is closed so the server can bind
        // that port.
        try (ServerSocket s = new ServerSocket(0)) {
            int port = s.getLocalPort();
            s.close();
            server = StubServer.start(port);
            // The base URL the app reads as its server address.
            System.setProperty("tianheng.server", "http://127.0.0.1:" + port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user allows every permission the app asks for. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Grants exactly the permissions the manifest requests.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The sandbox's clock is the paused looper's, so real time is counted in sleeps.
        for (int waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // waited grows by 20 each round, so the failure comes on the round where it reaches
            // 10020, after about 500 sleeps plus the looper work.
            if (waited > 10000) {
                fail("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and ends the wait without failing, leaving the
                // outcome to the caller's next assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
