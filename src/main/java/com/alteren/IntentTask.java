package com.alteren;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

/**
 * Kind 3: handles an intent on the service's executor, as EnhancedIntentService does for an
 * intent sent through its binder, then completes the intent's task, also when handling failed.
 */
public final class IntentTask implements Runnable {
    public final EnhancedIntentService service;
    public final Intent intent;
    public final TaskCompletion completion;
    public final int kind;

    public IntentTask(EnhancedIntentService service, Intent intent, TaskCompletion completion, int kind) {
        this.service = service;
        this.intent = intent;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            service.handleIntent(intent);
        } finally {
            completion.task.complete();
        }
    }
}
