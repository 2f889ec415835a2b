/*
 * An OutlineClipper that always reports having content and, on attach, invalidates the frame
 * layout only when it has an owner and non-empty bounds.
 */
package com.alteren;

import android.widget.FrameLayout;

public final class LayoutInvalidatingDecor extends OutlineClipper {
    @Override // com.alteren.OutlineClipper
    public final boolean hasContent() {
        return true;
    }

    @Override // com.alteren.OutlineClipper
    public final void attachTo(FrameLayout frameLayout) {
        if (this.owner == null || this.bounds.isEmpty()) {
            return;
        }
        frameLayout.invalidate();
    }
}
