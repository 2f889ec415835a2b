/*
 * Draws the theme's listDivider drawable between RecyclerView items and reserves room for it in
 * each item's offsets. The constructor used fixes variant: the one-argument form always draws
 * vertical-list dividers inline in onDraw, while the two-argument form accepts HORIZONTAL,
 * VERTICAL or BOTH and delegates to drawHorizontal and drawVertical, which also handle
 * GridLayoutManager rows and columns. getItemOffsets and the drawing code share the divider's
 * intrinsic size: space is reserved at an item's bottom or right edge, and the drawable is painted
 * inside that strip of the decorated bounds.
 */
package com.alteren

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides a divider line between the RecyclerView item Views to make it look like a list.
 */

 class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Scratch rectangle reused for every child's decorated bounds while drawing, so no Rect is
     * allocated per child per frame.
     */
    val bounds = Rect()
    /**
     * Read from the theme's listDivider attribute; null when the theme defines none, in which case
     * no space is reserved and nothing is drawn.
     */
    var divider: Drawable?
    val orientation: Int
    /**
     * 0 when built by the one-argument constructor and 1 by the two-argument one; getItemOffsets
     * and onDraw branch on it.
     */
    val variant: Int

    constructor(context: Context) {
        variant = 0
        // Only index 0 is read because ATTRS holds a single attribute, and the typed array is
        // recycled right after.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        orientation = DividerItemDecoration.VERTICAL
    }

    constructor(context: Context, orientation: Int) {
        variant = 1
        val a = context.obtainStyledAttributes(ATTRS_ORIENTATION)
        divider = a.getDrawable(0)
        a.recycle()
        // Any value other than the three companion constants is rejected before it is stored.
        if (orientation != DividerItemDecoration.HORIZONTAL && orientation != DividerItemDecoration.VERTICAL && orientation != DividerItemDecoration.BOTH) {
            throw IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }

    /**
     * Both branches compute the same offsets: VERTICAL reserves intrinsicHeight below each item,
     * and any other orientation, BOTH included, reserves intrinsicWidth to its right. Example: a
     * divider 2px high in a vertical list pushes each following item down by 2px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (variant) {
            0 -> {
                    val drawable = divider
                    if (drawable == null) {
                        outRect.set(0, 0, 0, 0)
                        return
                    }
                    if (orientation == DividerItemDecoration.VERTICAL) {
                        outRect.set(0, 0, 0, drawable.intrinsicHeight)
                    } else {
                        outRect.set(0, 0, drawable.intrinsicWidth, 0)
                    }
                }
            else -> {

                val divider = divider
                if (divider == null) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                if (orientation == DividerItemDecoration.VERTICAL) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight())
                } else {
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0)
                }
            }
        }
    }
    
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (variant) {
            0 -> {
                // Drawing is skipped when there is no layout manager or no divider.
                if (parent.layoutManager == null || divider == null) {
                    return
                }
                // In a vertical list a line is painted at the bottom of every attached child, the
                // last one included, inside the strip reserved by getItemOffsets.
                if (orientation == DividerItemDecoration.VERTICAL) {
                    canvas.save()
                    val left: Int
                    val right: Int

                    // With clipToPadding the lines stop at the padding and the canvas is clipped
                    // to the padded area; otherwise they span the whole parent width.
                    if (parent.clipToPadding) {
                        left = parent.paddingLeft
                        right = parent.width - parent.paddingRight
                        canvas.clipRect(
                            left,
                            parent.paddingTop,
                            right,
                            parent.height - parent.paddingBottom
                        )
                    } else {
                        left = 0
                        right = parent.width
                    }

                    val childCount = parent.childCount
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // translationY is added so the divider follows a child that is being
                        // animated.
                        val bottom = bounds.bottom + Math.round(child.translationY)
                        val top = bottom - (divider?.intrinsicHeight ?: 0)
                        divider?.setBounds(left, top, right, bottom)
                        divider?.draw(canvas)
                    }
                    canvas.restore()
                } else {
                    canvas.save()
                    val top: Int
                    val bottom: Int
                    if (parent.clipToPadding) {
                        top = parent.paddingTop
                        bottom = parent.height - parent.paddingBottom
                        canvas.clipRect(
                            parent.paddingLeft,
                            top,
                            parent.width - parent.paddingRight, bottom
                        )
                    } else {
                        top = 0
                        bottom = parent.height
                    }

                    val childCount = parent.childCount
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                        val right = bounds.right + Math.round(child.translationX)
                        val left = right - (divider?.intrinsicWidth ?: 0)
                        divider?.setBounds(left, top, right, bottom)
                        divider?.draw(canvas)
                    }
                    canvas.restore()
                }
            }
            else -> {
                if (parent.layoutManager == null || divider == null) {
                    return
                }

                // Line directions follow the list orientation: a VERTICAL list needs horizontal
                // lines between rows, a HORIZONTAL list needs vertical lines between columns, and
                // BOTH draws both sets.
                if (orientation == DividerItemDecoration.BOTH) {
                    drawHorizontal(canvas, parent)
                    drawVertical(canvas, parent)
                } else if (orientation == DividerItemDecoration.VERTICAL) {
                    drawHorizontal(canvas, parent)
                } else {
                    drawVertical(canvas, parent)
                }
            }
        }
    }

    /**
     * Draws full-height lines along the right edges of children. With a GridLayoutManager only the
     * first spanCount - 1 attached children are used, so with 3 spans, children 0 and 1 mark the
     * two column gaps down the whole height; any other layout manager gives every child a line
     * except the last.
     */
    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager

            val spanCount = layoutManager.spanCount

            spanCount - 1
        } else {
            parent.childCount - 1
        }

        for (i in 0 until childCount) {
            // Stops early once the index passes the attached children, for example in a grid
            // holding fewer children than spanCount - 1.
            val child = parent.getChildAt(i) ?: return
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Draws full-width lines along the bottom edges of children; because each line spans the
     * parent width, children in the same row paint over the same line.
     */
    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount: Int

        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager

            // layoutManager.getSpanCount() shouldn't be 0
            val spanCount = layoutManager.spanCount
            val itemCount = parent.childCount

            // With a span count of zero the % here throws ArithmeticException.
            var remainder = itemCount % spanCount
            if (remainder == 0) {
                remainder = layoutManager.spanCount
            }
            // Example: 7 attached children with 3 spans give remainder 1 and a count of 7 - 1 - 1
            // = 5, so children 0 to 4 get lines; 6 children give remainder 0, which is replaced by
            // 3, and a count of 6 - 3 - 1 = 2.
            childCount = itemCount - remainder - if (spanCount > 1) 1 else 0
        } else {
            // Outside a grid, the last attached child gets no line below it.
            childCount = parent.childCount - 1
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: return
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    companion object {
        /**
         * These values match RecyclerView.HORIZONTAL and RecyclerView.VERTICAL, so a layout
         * manager's orientation can be passed straight to the two-argument constructor.
         */
        const val HORIZONTAL = 0

        const val VERTICAL = 1

        /**
         * Divider for both vertical and horizontal `LayoutManager`.
         */
        const val BOTH = 2

        /**
         * Unique divider attribute used by themes.
         */
        val ATTRS = intArrayOf(android.R.attr.listDivider)

        /**
         * Unique divider attribute used by themes.
         */
        val ATTRS_ORIENTATION = intArrayOf(android.R.attr.listDivider)
    }
}
