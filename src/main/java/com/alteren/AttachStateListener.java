/*
 * One attach-state listener whose behaviour is picked by the variant number given at construction,
 * with the target cast to a different type per variant. Variants 1 and 3 register a
 * touch-exploration listener on attach and remove one on detach. Variant 2 requests insets on the
 * first attach of its view and then unregisters itself. Variant 0 and any value outside 0 to 3 act
 * only on detach: they remove a popup's global-layout listener and then unregister. The target's
 * type must match the variant, or the cast throws ClassCastException.
 */
package com.alteren;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks: 0 and values outside 0 to 3 act only on detach, 2 only
     * on attach, and 1 and 3 on both.
     */
    public final int variant;
    /**
     * Cast per variant: NestedMenuPopup for 0, TouchExplorationLayout for 1, View for 2, SearchBar
     * for 3, SingleMenuPopup for any other value.
     */
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    private final void ignoreAttached(View view) {
    }

    private final void ignoreDetached(View view) {
    }

    private final void ignoreViewEvent(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.variant) {
            case 0:
                break;
            case 1: {
                TouchExplorationLayout layout = (TouchExplorationLayout) this.target;
                if (layout.touchExplorationCallback != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        WeakHashMap weakHashMap = h80.a;
                        // Registration needs a callback, a manager and an attached layout; a new
                        // wrapper is built around the callback on each attach.
                        if (layout.isAttachedToWindow()) {
                            TouchExplorationCallback callback = layout.touchExplorationCallback;
                            accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(callback));
                        }
                    }
                }
                break;
            }
            case 2: {
                View view2 = (View) this.target;
                // Removing itself first makes this a one-shot listener, so insets are requested
                // only on the target view's first attach.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap2 = h80.a;
                InsetsHelper.requestInsets(view2);
                return;
            }
            case 3: {
                SearchBar searchBar = (SearchBar) this.target;
                searchBar.k0.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.l0));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.variant) {
            case 0: {
                NestedMenuPopup popup = (NestedMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // A stored tree observer can be dead once the view leaves its window, and
                    // ViewTreeObserver throws IllegalStateException when used while dead, so a
                    // live observer is taken from the detaching view and stored back before the
                    // layout listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // Unregistering here means the cleanup runs on the first detach only.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                TouchExplorationLayout layout = (TouchExplorationLayout) this.target;
                TouchExplorationCallback callback = layout.touchExplorationCallback;
                if (callback != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        // Removal takes place only when both the callback and the manager are
                        // still present.
                        accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(callback));
                    }
                }
                return;
            }
            case 2:
                break;
            case 3: {
                SearchBar searchBar = (SearchBar) this.target;
                searchBar.k0.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(searchBar.l0));
                break;
            }
            default: {
                SingleMenuPopup popup = (SingleMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // Same one-shot cleanup as variant 0, applied to the other popup type.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
