/*
 * Binder that takes intent requests only from this app's own uid and runs each one on the
 * service's executor as an IntentTask. A completion listener is then added to the task that the
 * TaskCompletion owns.
 */
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;

import com.alteren.IndexedCallback;
import com.alteren.InlineExecutor;
import com.alteren.IntentRequest;
import com.alteren.IntentTask;
import com.alteren.ServiceHolder;
import com.alteren.TaskCompletion;
import com.google.firebase.messaging.EnhancedIntentService;

/** Binder that hands intents to the service; callers from other apps are rejected. */
public final class LocalBinder extends Binder {
  public final ServiceHolder serviceHolder;

  public LocalBinder(ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  public final void handleIntent(IntentRequest intentHolder) {
    // A caller with any other uid gets a SecurityException before anything is queued. Outside an
    // incoming transaction, getCallingUid returns this process's uid, so a direct call from within
    // the app passes.
    if (getCallingUid() != Process.myUid()) {
      throw new SecurityException("Binding only allowed within app");
    }
    EnhancedIntentService service = (EnhancedIntentService) serviceHolder.service;
    Intent intent = intentHolder.intent;
    final TaskCompletion taskCompletionSource = new TaskCompletion();
    service.executor.execute(
        new IntentTask(
            service,
            intent,
            taskCompletionSource,
            3));
    // The listener runs inline on the completing thread through InlineExecutor and is built with
    // the original request holder.
    taskCompletionSource
        .task
        .addCompletionListener(
            new InlineExecutor(),
            new IndexedCallback(10, intentHolder));
  }
}
