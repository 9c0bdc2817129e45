package com.elranix.yikaobaodian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elranix.yikaobaodian.network.net.ServerSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start share: the server stand-in on loopback with a test's own data, the
 * setting pointed at it, and the main looper driven until the app has done what was asked.
 */
public final class AppDriver {
    private static StubServer server;
    private static int port;

    private AppDriver() {
    }

    /**
     * Serves this data (the JSON of stubs/server/sample-data.json's shape). The app's clients keep
     * the URL they were built with, so every server of one run uses the same port.
     */
    public static StubServer serve(String json) throws IOException {
        Path data = Files.createTempFile("stub-data", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        if (server != null) server.stop();
        server = new StubServer(data);
        if (port == 0) {
            server.start();
            port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        } else {
            server.start(port);
        }
        System.setProperty(ServerSetting.PROPERTY, server.url());
        return server;
    }

    /** Runs the main looper until done holds, letting the network calls on other threads finish. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("the app did not get there in time");
    }

    /** The next activity started from this one or from the application, as the system would see it. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and opens it as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(from)) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName()))
            fail("opened " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }
}
