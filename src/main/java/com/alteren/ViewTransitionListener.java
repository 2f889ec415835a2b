/*
 * Transition listener with two behaviours chosen by kind. Kind 0 hides a ghost view on pause and
 * shows it on resume; on end it detaches itself, removes the ghost for the target view and clears
 * that view's transform and parent-matrix tags. On API 28 the ghost is removed through
 * android.view.GhostView.removeGhost found by reflection, on other versions through a
 * reference-counted overlay kept in the view's tag. Kind 1 removes the ended transition from the
 * list of running transitions kept for its scene root, so that list holds only transitions still
 * in progress.
 */
package com.alteren;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

import com.alteren.admin.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ViewTransitionListener extends TransitionAdapter {
    /**
     * 0 for the no-argument constructor and 1 for the scene-root one; every callback switches on
     * it.
     */
    public final int kind;
    /**
     * In kind 0 these start null and must be set before any callback runs: source must be a
     * GhostViewCompat and target the View.
     */
    public Object source;
    public Object target;

    public ViewTransitionListener() {
        super();
        this.kind = 0;
    }

    public ViewTransitionListener(SceneRootListener source, KeyedMap target) {
        super();
        this.kind = 1;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onTransitionPause() {
        switch (this.kind) {
            // Visibility 4 is View.INVISIBLE; resume restores 0, View.VISIBLE.
            case 0:
                ((GhostViewCompat) this.source).setVisibility(4);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionResume() {
        switch (this.kind) {
            case 0:
                ((GhostViewCompat) this.source).setVisibility(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 0:
                // Detaching first means this listener receives no further callbacks from the
                // transition.
                transition.removeListener(this);
                View view = (View) this.target;
                // Only API 28 uses reflection; every other version takes the overlay branch.
                if (Build.VERSION.SDK_INT == 28) {
                    // The class and method are looked up at most once per process; the static
                    // flags are set even when a lookup fails, so a missing method is never
                    // searched for again and the removal is skipped.
                    if (!GhostViewReflection.removeGhostMethodFetched) {
                        try {
                            if (!GhostViewReflection.ghostViewClassFetched) {
                                try {
                                    GhostViewReflection.ghostViewClass = Class.forName("android.view.GhostView");
                                } catch (ClassNotFoundException e) {
                                }

                                GhostViewReflection.ghostViewClassFetched = true;
                            }

                            GhostViewReflection.removeGhostMethod = GhostViewReflection.ghostViewClass.getDeclaredMethod("removeGhost", View.class);
                            GhostViewReflection.removeGhostMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                        }

                        GhostViewReflection.removeGhostMethodFetched = true;
                    }

                    Method removeGhost = GhostViewReflection.removeGhostMethod;
                    if (removeGhost != null) {
                        try {
                            // removeGhost is static, so the receiver is null.
                            removeGhost.invoke(null, view);
                        } catch (IllegalAccessException e) {
                        } catch (InvocationTargetException e) {
                            // An exception thrown inside removeGhost is rethrown wrapped in a
                            // RuntimeException; an access failure is ignored.
                            throw new RuntimeException(e.getCause());
                        }
                    }
                } else {
                    int marker = GhostViewOverlay.initMarker;
                    GhostViewOverlay ghost = (GhostViewOverlay) view.getTag(R.id.ghost_view);
                    // One overlay can serve several views: each end lowers its count, and it is
                    // removed from its parent only when the count reaches 0 or below.
                    if (ghost != null && --ghost.referenceCount <= 0) {
                        ((GhostViewContainer) ghost.getParent()).removeView(ghost);
                    }
                }

                // Both tags are cleared so they no longer hold values from this transition.
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
                return;
            default:
                // The running list is looked up by this listener's scene root, the ended
                // transition is removed from it and the listener is detached.
                ViewGroup sceneRoot = ((SceneRootListener) this.source).sceneRoot;
                ArrayList runningTransitions = (ArrayList) ((KeyedMap) this.target).get(sceneRoot);
                runningTransitions.remove(transition);
                transition.removeListener(this);
                return;
        }
    }
}
