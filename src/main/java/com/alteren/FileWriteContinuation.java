/*
 * Resumes SingleProcessDataStore.writeData after a suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls writeData again with a null first argument and this
 * object.
 */
package com.alteren;

import androidx.datastore.core.SingleProcessDataStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileOutputStream;

public final class FileWriteContinuation extends ContinuationImpl {
  public final SingleProcessDataStore enclosingOwner;
  /**
   * These fields are only declared here, so any value they hold is set by writeData while this
   * continuation is in use.
   */
  public FileOutputStream outputStream;
  public SingleProcessDataStore owner;
  public FileOutputStream backupStream;
  public File file;
  public int label;
  public Object result;

  public FileWriteContinuation(SingleProcessDataStore enclosingOwner, SuspendContinuation continuation) {
    super(continuation);
    this.enclosingOwner = enclosingOwner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit marks the call as a resumption.
    label |= Integer.MIN_VALUE;
    return enclosingOwner.writeData$datastore_core(null, this);
  }
}
