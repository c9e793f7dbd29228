package com.privatra.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: starts the app the way a user would, under Robolectric, and prints
 * what each screen shows. Robolectric only runs inside its JUnit runner, so main() hands AppScreen
 * (not part of the test suite) to JUnitCore, after starting the backend replacement (Backend).
 *   mvn -q -DskipTests test-compile exec:exec@start
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        Backend.start(); // the app's backend replacement on 127.0.0.1:8765, as the bundled config expects
        Result r = new JUnitCore().run(AppScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println("FAILED: " + f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
