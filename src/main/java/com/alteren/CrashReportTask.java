/*
 * Handles one fatal crash when called. With no current session it only returns a task already
 * completed with null. Otherwise it creates the crash marker file, persists the fatal event for
 * the session, creates a second marker named after the crash time, and closes the sessions before
 * opening a new one with a fresh id. It then returns a null-result task, or, when automatic data
 * collection is on, the settings task chained with CrashReportContinuation on the background
 * executor.
 */
package com.alteren;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashReportTask implements Callable {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsController settingsController;

    public CrashReportTask(CrashController crashController, long j, Throwable th, Thread thread, SettingsController settings) {
        this.controller = crashController;
        this.timestampMillis = j;
        this.throwable = th;
        this.thread = thread;
        this.settingsController = settings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        long timestamp = this.timestampMillis;
        // Integer division drops the milliseconds, so 12345 ms becomes 12 s. The event gets
        // seconds, while the second marker's name keeps milliseconds.
        long timestampSeconds = timestamp / 1000;
        CrashController controller = this.controller;
        String sessionId = controller.getCurrentSessionId();
        ResultTask task;
        if (sessionId == null) {
            task = TaskUtils.forResult(null);
        } else {
            CrashMarker crashMarker = controller.crashMarker;
            try {
                String markerName = (String) crashMarker.markerName;
                FileStore fileStore = (FileStore) crashMarker.fileStore;
                // Failure to create this marker is swallowed, so the event below is persisted
                // either way.
                new File((File) fileStore.filesDir, markerName).createNewFile();
            } catch (IOException unused) {
            }
            controller.sessionReporter.persistFatalEvent(this.throwable, this.thread, sessionId, "crash", timestampSeconds, true);
            try {
                FileStore fileStore = controller.fileStore;
                String markerName = ".ae" + timestamp;
                // An existing file makes createNewFile return false. That result is turned into an
                // IOException and caught at once, so it is ignored like any other failure.
                if (!new File((File) fileStore.filesDir, markerName).createNewFile()) {
                    throw new IOException("Create new file failed.");
                }
            } catch (IOException unused2) {
            }
            SettingsController settings = this.settingsController;
            // Sessions are closed before the new session is opened under a new hex id.
            controller.closeSessions(false, settings, false);
            UniqueIdGenerator uniqueIdGenerator = new UniqueIdGenerator();
            Boolean bool = Boolean.FALSE;
            controller.openSession(uniqueIdGenerator.hexValue, bool);
            task = !controller.dataCollectionArbiter.isAutomaticDataCollectionEnabled()
                    ? TaskUtils.forResult(null)
                    : ((TaskSource) ((AtomicReference) settings.settingsTask).get()).task.onSuccessTask((TaskExecutor) controller.backgroundWorker.executor, new CrashReportContinuation(this, sessionId));
        }
        return task;
    }
}
