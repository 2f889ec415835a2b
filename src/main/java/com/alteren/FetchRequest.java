/*
 * Immutable holder that pairs a FetchSpec with its item list, callbacks and tag; the constructor
 * only assigns these four fields.
 */
package com.alteren;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchRequest {
  public static final int DEFAULT_FLAGS = 0;

  static {
    Collections.unmodifiableList(new ArrayList<>());
  }

  public final FetchSpec request;
  public final List items;
  public final FetchCallbacks callbacks;
  public final String tag;

  public FetchRequest(
          final FetchSpec request,
          final List items,
          final FetchCallbacks callbacks,
          final String tag) {
    this.request = request;
    this.items = items;
    this.callbacks = callbacks;
    this.tag = tag;
  }
}
