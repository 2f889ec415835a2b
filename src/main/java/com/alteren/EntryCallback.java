/*
 * Contract for receiving an id-and-name entry, supplying a nullable label, and handling a clear.
 */
package com.alteren;

import androidx.annotation.Nullable;

public interface EntryCallback {
	void onEntry(long id, String name);

	@Nullable
	String getLabel();

	void onCleared();
}
