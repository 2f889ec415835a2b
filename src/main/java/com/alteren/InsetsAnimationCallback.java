/*
 * Keeps a host view visually in place while window insets animate. onPrepare records the view's
 * screen y before the insets change, onStart offsets the view by how far layout then moved it, and
 * onEnd resets the translation. The platform must call onPrepare before onStart, or startY would
 * be stale. Each platform animation maps to one InsetsAnimationState for its lifetime, and
 * onProgress hands the current states to the host.
 */
package com.alteren;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * This callback provides listeners to the animation of WindowInsets
 *
 * <p>A {@link WindowInsetsAnimation.Callback} instance must be set with {@link View#setWindowInsetsAnimationCallback(WindowInsetsAnimation.Callback)}
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Maps each platform animation to its state; an entry is added the first time the animation is
     * seen and removed in onEnd.
     */
    public final HashMap animationStates;
    public final InsetsHost host;
    /**
     * A read-only view of mutableAnimations that is handed to the host; both lists are reused from
     * frame to frame.
     */
    public List runningAnimations;

    public ArrayList mutableAnimations;

    public InsetsAnimationCallback(InsetsHost view) {
        super(0);
        this.animationStates = new HashMap();
        this.host = view;
    }

    /**
     * Creates the state on the first request and wraps the platform animation only on API 30 or
     * higher. The state is stored, so every later callback for that animation gets the same
     * object.
     */
    public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationState animationState =
                (InsetsAnimationState) animationStates.get(windowInsetsAnimation);
        if (animationState == null) {
            animationState = new InsetsAnimationState(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                animationState.impl = new NativeAnimationWrapper(windowInsetsAnimation);
            }
            animationStates.put(windowInsetsAnimation, animationState);
        }
        return animationState;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        final InsetsHost host = this.host;
        // Called only to make sure a state exists; the returned state is not used before it is
        // removed.
        getOrCreateState(animation);
        ((View) host.view).setTranslationY(0F);
        animationStates.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        final InsetsHost host = this.host;
        getOrCreateState(windowInsetsAnimation);
        ((View) host.view).getLocationOnScreen((int[]) host.location);
        host.startY = ((int[]) host.location)[1];
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        if (this.mutableAnimations == null) {
            this.mutableAnimations = new ArrayList(list.size());
            this.runningAnimations = Collections.unmodifiableList(this.mutableAnimations);
        } else {
            this.mutableAnimations.clear();
        }
        // Walks the list from last to first, so the host receives the animations in the reverse of
        // the given order.
        int i = list.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(i);
            InsetsAnimationState state = getOrCreateState(animation);
            float fraction = animation.getFraction();
            // Each state's fraction is refreshed from its platform animation before the host sees
            // it.
            state.impl.setFraction(fraction);
            this.mutableAnimations.add(state);
            i--;
        }
        InsetsHost host = this.host;
        WindowInsetsCompat shim = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
        host.onProgress(shim, this.runningAnimations);
        // The host gets the insets in compat form, and the same insets are returned converted back
        // to platform form.
        return shim.toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        final InsetsHost host = this.host;
        getOrCreateState(animation);

        Insets lowerBound = Insets.toCompatInsets(bounds.getLowerBound());
        Insets upperBound = Insets.toCompatInsets(bounds.getUpperBound());
        View view = (View) host.view;
        view.getLocationOnScreen((int[]) host.location);
        int i2 = ((int[]) host.location)[1];
        int i = host.startY;
        // Example: a view at y 900 before layout and y 600 after gets startTranslationY 300, so it
        // still draws at 900.
        host.startTranslationY = i - i2;
        view.setTranslationY(host.startTranslationY);

        // The bounds are returned with the same values after a round trip through compat Insets.
        return new WindowInsetsAnimation.Bounds(lowerBound.toPlatformInsets(), upperBound.toPlatformInsets());
    }

}
