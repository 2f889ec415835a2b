/*
 * Lets the user drag this frame inside its parent and snaps it to a side on release. The view
 * registers itself as its own touch listener, and every event goes to a MotionTracker first. DOWN
 * records the start point and grab offset, and MOVE follows the finger within the parent's bounds.
 * UP either counts as a click or animates the view to the left or right edge, carrying part of the
 * tracked velocity vertically. DOWN must come before MOVE, since it stores the container that MOVE
 * reads.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.alteren.DimenUtils;
import com.alteren.MotionTracker;

import java.util.LinkedList;

public class MovableFloatingImageView extends FrameLayout implements View.OnTouchListener {
    /**
     * Gap kept from the parent's edges after a release, 10dp in pixels.
     */
    public final int margin = DimenUtils.dpToPx(10);
    /**
     * Raw screen coordinates of the DOWN event, and the view position minus those coordinates, so
     * adding the offset to later raw positions keeps the grab point under the finger.
     */
    public float downRawX, downRawY, offsetX, offsetY;
    public MotionTracker tracker;
    public View container;

    public MovableFloatingImageView(Context context) {
        super(context);
        setup();
    }

    public final void setup() {
        tracker = new MotionTracker();
        // A fresh sample list and the two axis ids used later with getVelocity.
        tracker.samples = new LinkedList<>();
        tracker.xAxis = 1;
        tracker.yAxis = 2;
        setOnTouchListener(this);
    }

    public MovableFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MovableFloatingImageView(Context context,
                                    AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    @Override
    public final boolean onTouch(View _v, MotionEvent event) {
        // Every event, including UP, reaches the tracker before any handling, so its velocity
        // covers the whole gesture.
        tracker.onTouch(_v, event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            _v.setBackgroundResource(0);
            container = (View) _v.getParent();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            offsetX = _v.getX() - downRawX;
            offsetY = _v.getY() - downRawY;
            // Stops the parent from taking over the gesture while dragging; released again on UP.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float newX, newY;
            int viewWidth = _v.getWidth();
            int viewHeight = _v.getHeight();
            int parentWidth = container.getWidth();
            int parentHeight = container.getHeight();
            newX = event.getRawX() + offsetX;
            newY = event.getRawY() + offsetY;
            // Clamped so the view stays inside the container: X between 0 and parentWidth minus
            // viewWidth, and likewise for Y.
            newX = Math.max(0, newX);
            newY = Math.max(0, newY);
            newX = Math.min(parentWidth - viewWidth, newX);
            newY = Math.min(parentHeight - viewHeight, newY);
            _v.setX(newX);
            _v.setY(newY);
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            _v.setBackgroundResource(0);
            float deltaX = event.getRawX() - downRawX;
            float deltaY = event.getRawY() - downRawY;
            // Less than 10 px of travel on both axes counts as a tap and goes to performClick, and
            // the view stays where it is.
            if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                return performClick();
            }
            View root = (View) _v.getParent();
            int parentHeight = root.getHeight();
            int parentWidth = root.getWidth();

            int viewWidth = _v.getWidth();
            int viewHeight = _v.getHeight();
            // The vertical end position adds 0.2 of the tracked vertical velocity to the finger
            // position, then keeps margin from the top and bottom.
            float finalY = event.getRawY() + offsetY + (tracker.getVelocity(tracker.yAxis) * .2f);
            finalY = Math.max(finalY, margin);
            finalY = Math.min(finalY, parentHeight - margin - viewHeight);

            float finalX;
            // The horizontal end snaps to one side: if the projected X is past half the parent
            // width, the view goes right to parentWidth minus margin and view width, otherwise
            // left to margin. Example: parent 1080 px, projected 700 > 540, so it snaps right.
            if (event.getRawX() + offsetX + (tracker.getVelocity(tracker.xAxis) * .2f) > parentWidth / 2) {
                finalX = parentWidth - margin - viewWidth;
            } else {
                finalX = margin;
            }

            // Animiere die View zurück innerhalb der Bildschirmgrenzen
            _v.animate()
                    .x(finalX)
                    .y(finalY)
                    .setDuration(400)
                    .setInterpolator(new OvershootInterpolator(1.2f));

            return true;
        }
        // Other actions, such as CANCEL, fall through to the standard touch handling.
        return super.onTouchEvent(event);
    }
}
