/*
 * Contract that binds an ItemHolder to a given position and may throw IOException.
 */
package com.alteren;

import java.io.IOException;

public interface ViewHolderBinder {
    void bindViewHolder(ItemHolder holder, int position) throws IOException;
}
