package com.evlanix.remotedesktop.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the device does around the app in Robolectric: shows an activity's window, runs the main
 * thread while background work finishes, opens the activity an intent names, and reads a screen.
 */
public final class Screens {
    /**
     * Every controller that open() created, kept for closeAll. Only closeAll clears it.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the activity the way the system does.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The idle then runs
        // work posted during start-up.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Ends every activity opened so far, newest first, as the system does when it tears the app
     * down: their timers and sockets stop.
     */
    public static void closeAll() {
        // Newest first, matching the order the activities were stacked.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A step on an activity that has already ended throws. Catching it lets the
                // remaining ones still close.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // finished or paused before
            }
        }
        opened.clear();
    }

    /**
     * Marks the activity's window shown, as the window manager does; animated drawables run only
     * in a shown window.
     */
    public static void show(Activity activity) {
        setShown(activity, true);
    }

    private static void setShown(Activity activity, boolean shown) {
        // dispatchAppVisibility is hidden API, hence the reflection. The idle lets the posted
        // visibility change run.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, shown));
        idle();
    }

    public static void idle() {
        // Advances the main looper 50 ms and runs what falls due in that time. Longer delays need
        // repeated calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The next activity this one starts, waiting up to timeoutMs for background work.
     */
    public static Intent nextStarted(Activity from, long timeoutMs) throws InterruptedException {
        // Background threads run in real time, so the wait uses a wall-clock deadline and
        // alternates main-thread runs with 20 ms sleeps. Returns null on timeout.
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        return next;
    }

    /**
     * Opens the activity an intent names, as the system would; the screen it came from, if it was
     * shown, is hidden. The new one is not drawn: only the splash's animation needs a shown window.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from, Intent intent) throws ClassNotFoundException {
        if (from != null) setShown(from, false);
        // The intent must name its component, because the class is loaded from it.
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Forgets the starts recorded so far; Robolectric records them app-wide.
     */
    public static void forgetStarted(Activity any) {
        // Each get removes one recorded start, so the loop empties both queues.
        while (shadowOf(any).getNextStartedActivity() != null || shadowOf(any).getNextStartedActivityForResult() != null) {
            // drained
        }
    }

    /**
     * Waits up to timeoutMs, running the main thread, until the condition holds.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // Checked once more, so a condition met right at the deadline still counts.
        return condition.getAsBoolean();
    }

    /**
     * The message of the dialog shown last, or null.
     */
    public static String lastDialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * The screen as text: the activity, then each shown text, hint and field.
     */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Hidden views and their children are skipped.
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // A field shows its text, or its hint when empty, in brackets.
            out.append("  [").append(field.getText().length() > 0 ? field.getText() : field.getHint()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty texts are skipped, and disabled ones are marked.
            out.append("  ").append(((TextView) view).getText()).append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
