/*
 * Runs one of four pre-draw actions chosen by kind: re-laying out a CoordinatorLayout's children,
 * syncing an AnimatedField with its view's rotation, ending a pending view transition, or
 * reporting a tracked view's size to waiting callbacks once that size is usable. The target's type
 * must match the kind, because onPreDraw casts it without checking. Every branch returns true, so
 * drawing is never cancelled.
 */
package androidx.coordinatorlayout.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alteren.AnimatedField;
import com.alteren.LayoutSizeTracker;
import com.alteren.TransitionViewHolder;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A pre-draw listener shared by several views; the kind selects what is done before drawing.
 */
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
	/**
	 * 0, 1 and 2 select the first three branches; any other value takes the size branch, including
	 * the 3 set by the tracker constructor.
	 */
	public final int kind;
	public final Object target;

	/**
	 * Holds the tracker only through a weak reference, so this listener does not keep it alive;
	 * the size branch does nothing once the tracker has been collected.
	 */
	public PreDrawDispatcher(LayoutSizeTracker layoutSizeDelegate) {
		kind = 3;
		target = new WeakReference(layoutSizeDelegate);
	}

	public PreDrawDispatcher(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final boolean onPreDraw() {
		int size;
		int size2;
		switch (this.kind) {
		case 0:
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
			coordinatorLayout.onChildViewsChanged(0);
			break;
		case 1:
			AnimatedField animatedField = (AnimatedField) this.target;
			final float rotation = animatedField.view.getRotation();
			// updateFromRotation runs only when the rotation changed, so frames with an unchanged
			// rotation cost one comparison.
			if (animatedField.rotation != rotation) {
				animatedField.rotation = rotation;
				animatedField.updateFromRotation();
			}
			return true;
		case 2:
			TransitionViewHolder transitionViewHolder = (TransitionViewHolder) this.target;
			transitionViewHolder.postInvalidateOnAnimation();
			if (transitionViewHolder.parent != null && transitionViewHolder.child != null) {
				transitionViewHolder.parent.endViewTransition(transitionViewHolder.child);
				transitionViewHolder.parent.postInvalidateOnAnimation();
				// Clearing both references makes the transition end only once, even if this
				// listener fires again.
				transitionViewHolder.parent = null;
				transitionViewHolder.child = null;
			}
			return true;
		default:
			LayoutSizeTracker layoutSizeTracker = (LayoutSizeTracker) ((WeakReference) this.target).get();
			if (layoutSizeTracker != null) {
				final ArrayList arrayList = layoutSizeTracker.callbacks;
				if (!arrayList.isEmpty()) {
					final View view = layoutSizeTracker.view;
					// The padding and the layout-params size go into computeSize together with the
					// current width; the layout-params size is 0 when the view has no params.
					int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
					final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
					if (layoutParams != null) {
						size = layoutParams.width;
					} else {
						size = 0;
					}
					int width = layoutSizeTracker.computeSize(view.getWidth(), size, paddingRight);
					int paddingTop = view.getPaddingBottom() + view.getPaddingTop();
					final ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
					if (layoutParams2 != null) {
						size2 = layoutParams2.height;
					} else {
						size2 = 0;
					}
					int height = layoutSizeTracker.computeSize(view.getHeight(), size2, paddingTop);
					// Callbacks fire only when both sizes are positive or Integer.MIN_VALUE. For
					// example, a width of 0 leaves the callbacks waiting for a later pre-draw.
					if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
						// Iterating over a copy lets a callback change the list during onSizeReady
						// without disturbing the loop.
						for (Object sizeListenerRef : new ArrayList(arrayList)) {
							((SizeReadyCallback) sizeListenerRef).onSizeReady(width, height);
						}
						// After delivery the listener is removed, if the observer is still alive,
						// and the callbacks are cleared, so each waiting callback is told the size
						// once.
						final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
						if (viewTreeObserver.isAlive()) {
							viewTreeObserver.removeOnPreDrawListener(layoutSizeTracker.preDrawListener);
						}
						layoutSizeTracker.preDrawListener = null;
						arrayList.clear();
					}
				}
			}
			return true;
		}
		return true;
	}
}
