package com.alteren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alteren.admin.R;
import com.alteren.ui.MainActivity;
import com.alteren.ui.OptionsListBottomSheetDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.StudioServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** What the job tests share: the back-end replacement, the app started on it, and sign-in through the login screen. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The app's work on its io scheduler that has been handed on and has not ended yet. */
    private static final AtomicInteger BACKGROUND_WORK = new AtomicInteger();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Scheduler COUNTED_IO = Schedulers.from(task -> {
        BACKGROUND_WORK.incrementAndGet();
        BACKGROUND.execute(() -> {
            try {
                task.run();
            } finally {
                BACKGROUND_WORK.decrementAndGet();
            }
        });
    });

    /** Starts the back-end replacement on a free port and points the app's hosts at it. */
    public static StudioServer startServer() {
        StudioServer server;
        try {
            server = StudioServer.start(0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        ApiEndpoint.defaultBaseUrl = server.url();
        System.setProperty("alteren.authUrl", server.url());
        // The app's background calls run counted, so that stop can wait for them.
        RxJavaPlugins.setIoSchedulerHandler(io -> COUNTED_IO);
        return server;
    }

    /** Waits until the app's background calls have ended and the main looper has run what they posted. */
    public static void settle() {
        waitFor("the app's background calls", () -> BACKGROUND_WORK.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Ends a job test: settles the app, then stops the back end, so that nothing of this test runs in the next one. */
    public static void stop(StudioServer server) {
        settle();
        server.stop();
    }

    /** Runs the main looper, and lets the app's background calls finish, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Time moves on as on a device, so frames, animations and delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Presses back as a user does once the screen has loaded: the app ignores back while a screen is busy. */
    public static void pressBack(MainActivity activity) {
        waitFor("the screen's load", () -> !activity.getBackPressBlocked());
        activity.onBackPressed();
    }

    /** The texts of the shown text views under view, one per line, in layout order. */
    public static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The fragment that the activity shows in its fragment container. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_activity_fragment_container);
    }

    /** Taps the opener, then the row that has the text in the option sheet (OptionsListBottomSheetDialogFragment) it shows. */
    public static void pickOption(View opener, String option) {
        opener.performClick();
        FragmentManager sheets = FragmentManager.findFragment(opener).getChildFragmentManager();
        View[] row = new View[1];
        waitFor("the option " + option, () -> {
            Fragment sheet = sheets.findFragmentByTag(OptionsListBottomSheetDialogFragment.class.getName());
            if (sheet == null || !(sheet.getView() instanceof ViewGroup)) {
                return false;
            }
            ViewGroup list = (ViewGroup) sheet.getView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).equals(option + "\n")) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** The newest dialog, once one is showing. */
    public static Dialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Starts MainActivity and signs in as a new user does: e-mail, the studio from the list, then the password. */
    public static MainActivity signIn(String email, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEt)).setText(email);
        activity.findViewById(R.id.loginButton).performClick();
        // The studio list is the dialog with items (a late error of an earlier test may show its own dialog first).
        waitFor("the studio list", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() > 0);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor("the password field", () -> activity.findViewById(R.id.passwordEt).isShown());
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        waitFor("the home screen", () -> shown(activity) instanceof LandingFragment);
        return activity;
    }
}
