/*
 * Launches the app's entry screen under Robolectric, waits for the screen it opens, and prints
 * that screen's visible views. main cannot build activities itself, because the Android
 * environment exists only inside Robolectric's runner, so it hands the nested Launch class to
 * JUnitCore. Launch resolves the launcher activity from the manifest and builds it with that
 * intent. It then advances the main looper's clock and builds whatever activity was started,
 * passing that activity's intent too. Failures are printed as stack traces, and the exit status is
 * 0 only when the run succeeds.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (`mvn -q test-compile exec:java`): launches the manifest's launcher activity
 * under Robolectric, lets its 3.5 s pass and prints the screen it then opens.
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Resolves the MAIN/LAUNCHER activity declared in the manifest; with none, this is
            // null and the next line fails the run.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started " + first.getLocalClassName());
            // Moves the looper clock forward 3500 ms and runs every delayed task that falls due,
            // including the launch screen's timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            // Robolectric records activities started from any activity on the application's
            // shadow; this takes the oldest one not yet read.
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("After 3.5 s: " + screen.getLocalClassName() + (first.isFinishing() ? " (launch screen finished)" : ""));
            print(screen.getWindow().getDecorView(), "");
        }

        /**
         * Walks the tree depth-first and indents two spaces per level, so a visible child TextView
         * prints as, for example, two spaces then TextView #title "Hi". A view that is not VISIBLE
         * is skipped together with all of its children.
         */
        static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A non-positive id, such as View.NO_ID (-1), prints no name.
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
