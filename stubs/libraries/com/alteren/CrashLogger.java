package com.alteren;

import java.util.ArrayDeque;

/**
 * Stand-in for the crash reporting service (Firebase Crashlytics), which needs Google's servers:
 * it keeps the last log lines in memory, as the service would attach them to a crash report,
 * and sends nothing.
 */
public final class CrashLogger {
    private static final int MAX_LINES = 64;
    private static final CrashLogger INSTANCE = new CrashLogger();

    private final ArrayDeque<String> lines = new ArrayDeque<>();
    private boolean initialized;
    private String userId;

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize() {
        initialized = true;
    }

    /** Records the user id that a crash report would carry (sign-in sets the studio's endpoint). */
    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    /** Lines logged before {@link #initialize()} are dropped. */
    public synchronized void log(String message) {
        if (!initialized) {
            return;
        }
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(message);
    }
}
