/*
 * Callback that is asked whether a drag may reach a target and is told, with a boolean, when its
 * drag state for that target changes.
 */
package com.alteren;

public interface DragStateListener {
    boolean canDragTo(DragTarget target);

    void onDragStateChanged(DragTarget target, boolean z);
}
