/*
 * Contract for linked handlers of Glide Requests. next returns the following handler, and each
 * handler reports whether it is active and handles adding and removing requests.
 */
package com.alteren;

import com.bumptech.glide.request.Request;

public interface ViewStateHandler {
    boolean isActive();

    ViewStateHandler next();

    boolean addItem(Request data);

    boolean removeItem(Request data);

    void onItemAdded(Request data);

    boolean canHandle(Request data);

    void onItemRemoved(Request data);
}
