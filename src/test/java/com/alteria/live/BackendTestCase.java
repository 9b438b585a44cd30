package com.alteria.live;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Runs the app's classes under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected StubServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife drops clicks until a posted re-enable runs; one posted by a view that a test
        // left detached never runs, so each test starts with clicks taken.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // Runs what the test left posted (ButterKnife's click re-enable is static: left undone, the
        // next test class's first taps would be dropped).
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive on okhttp's threads. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
