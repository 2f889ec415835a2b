package com.alteren;

/**
 * Completion source of an intent that LocalBinder queued on the service (Play services'
 * TaskCompletionSource): IntentTask completes its task once the intent has been handled.
 */
public final class TaskCompletion {
    public final CompletionTask task = new CompletionTask();
}
