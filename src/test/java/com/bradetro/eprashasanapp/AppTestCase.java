/*
 * Base for the Robolectric tests. Before each test it starts the school backend, resets its data
 * and clears the in-memory OTP list; after each test it drains the main looper. waitFor lets a
 * test block until an asynchronous result, such as a Volley reply or a database write, has landed,
 * and fails after ten seconds.
 */
package com.bradetro.eprashasanapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradetro.eprashasanapp.login.logindataHandler.OTPData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.SchoolBackend;

/**
 * Base of the app's tests: the stand-in school backend runs on this machine with its data reloaded
 * before each test, and the app reaches it through Urls.BASE_URL (set by surefire).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected SchoolBackend backend;

    @Before
    public void startBackend() {
        backend = SchoolBackend.start();
        backend.reset();
        // each test is a fresh start of the app: the OTP user list of an earlier test is gone
        OTPData.getInstance().setAllOTPList(new ArrayList<>());
    }

    /**
     * ButterKnife turns clicks off after each click until a task it posts runs: run what is left on
     * the main looper, so that later tests' clicks are not dropped.
     */
    @After
    public void finishPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Volley answers on its own threads and delivers on the main looper: run it until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any idle, so a condition that is already true returns
        // without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives Volley's threads time to post their replies before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
