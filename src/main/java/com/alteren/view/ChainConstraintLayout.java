package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

/**
 * ConstraintLayout that lays its visible children out as one chain, side by side (orientation 1)
 * or one under another (orientation 2). The chain is laid out when the view is attached and again
 * on each layoutChain() call.
 */
public class ChainConstraintLayout extends ConstraintLayout {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public int orientation = HORIZONTAL;
    /**
     * When true, the children share the chain's length (their size along the chain is 0, match
     * constraints).
     */
    public boolean matchChildren;
    /**
     * ConstraintSet chain style: 0 spread, 1 spread inside, 2 packed.
     */
    public int chainStyle;

    public ChainConstraintLayout(Context context) {
        super(context);
    }

    public ChainConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChainConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutChain();
    }

    /**
     * Chains the visible children in their order; gone children are left out of the chain.
     */
    public void layoutChain() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            if (child.getVisibility() != View.GONE) {
                ids.add(child.getId());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        int[] chain = new int[ids.size()];
        for (int i = 0; i < chain.length; i++) {
            int id = ids.get(i);
            chain[i] = id;
            set.clear(id);
            // An id generated above is not yet in ConstraintLayout's id map, so look the child up in the view tree.
            View child = findViewById(id);
            int width = child.getLayoutParams() != null ? child.getLayoutParams().width : ConstraintSet.WRAP_CONTENT;
            int height = child.getLayoutParams() != null ? child.getLayoutParams().height : ConstraintSet.WRAP_CONTENT;
            if (orientation == VERTICAL) {
                set.constrainWidth(id, width);
                set.constrainHeight(id, matchChildren ? ConstraintSet.MATCH_CONSTRAINT : height);
                set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            } else {
                set.constrainWidth(id, matchChildren ? ConstraintSet.MATCH_CONSTRAINT : width);
                set.constrainHeight(id, height);
                set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
        }
        if (chain.length == 1) {
            if (orientation == VERTICAL) {
                set.connect(chain[0], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(chain[0], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            } else {
                set.connect(chain[0], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(chain[0], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }
        } else if (orientation == VERTICAL) {
            set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, chain, null, chainStyle);
        } else {
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, chain, null, chainStyle);
        }
        set.applyTo(this);
    }
}
