/*
 * Draws an underline that tracks a ViewPager. The bar is one page-width wide and slides with the
 * scroll offset, optionally over a background strip, and can fade after scrolling stops.
 * setViewPager registers this view as the pager's page-change listener, so scroll and selection
 * events update currentPage and positionOffset, pass on to an optional second listener and trigger
 * redraws. Drags on the indicator become fake drags of the pager, and taps to either side of the
 * centre step one page. Fading is scheduled by posting a FadeRunnable to this view.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.alteren.FadeRunnable;
import com.alteren.SavedState;
import com.alteren.admin.R;

public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Flag 1 is ANTI_ALIAS_FLAG. This one paint holds the selected color, and its alpha is set
     * back to full when fading is turned off or a scroll moves.
     */
    public final Paint paint = new Paint(1);
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int currentPage;
    public float positionOffset;
    public int scrollState;
    public int backgroundColor;
    public boolean fades;
    public int fadeDelay;
    public int fadeLength;
    public int fadeStep;
    /**
     * -1 means no pointer is tracked. lastMotionX holds the x where the active pointer was last
     * handled.
     */
    public float lastMotionX = -1.0F;
    public int activePointerId = -1;
    public boolean isDragging;
    public int touchSlop;
    public int roundCornersRadius;
    /**
     * Inset applied on each side of both the background strip and the bar.
     */
    public int drawPadding = 0;

    public final FadeRunnable fadeRunnable = new FadeRunnable(this, 0);

    public UnderlinePageIndicator(Context context) {
        super(context, null);
        init(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is read, so the field defaults apply and touchSlop stays 0.
        if (isInEditMode()) return;
        getResources();

        final int defaultSelectedColor = Color.parseColor("#FF33B5E5");

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator);
        // fades starts false, so the default of true makes setFades post the fade runnable during
        // construction.
        setFades(a.getBoolean(6, true));
        setSelectedColor(a.getColor(18, defaultSelectedColor));
        setFadeDelay(a.getInteger(4, 300));
        // setFadeLength also derives fadeStep: for 400, that is 400 / 30 = 13 steps and 255 / 13 =
        // 19 alpha per step.
        setFadeLength(a.getInteger(5, 400));
        final Drawable background = a.getDrawable(2);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        a.recycle();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging slop sets how far a finger must move before onTouchEvent starts a drag.
        touchSlop = configuration.getScaledPagingTouchSlop();
    }

    public int getFadeDelay() {
        return fadeDelay;
    }

    public int getFadeLength() {
        return fadeLength;
    }

    public boolean getFades() {
        return fades;
    }

    /**
     * The selected color is kept only in the paint, so it is read back from there.
     */
    public int getSelectedColor() {
        return paint.getColor();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // A current page beyond a shrunken adapter is clamped to the last page. This draw is
        // skipped, and the invalidate inside setCurrentItem draws again.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();
        // Each page gets an equal share of the padded width, and the bar is shifted by
        // positionOffset. For example, width 300 with no padding, 3 pages, and page 1 at offset
        // 0.5 give left 150 and right 250.
        float pageWidth = (getWidth() - paddingLeft - getPaddingRight()) / (1f * count);
        final float left = paddingLeft + pageWidth * (currentPage + positionOffset);
        final float right = left + pageWidth;
        final float top = getPaddingTop();
        final float bottom = getHeight() - getPaddingBottom();
        // A backgroundColor of 0 means no strip. The strip is drawn with the shared paint, whose
        // color is restored afterwards so the bar keeps the selected color.
        if (backgroundColor != 0) {
            RectF rectB = new RectF(drawPadding, top, getWidth() - drawPadding, bottom);
            int color = paint.getColor();
            paint.setColor(backgroundColor);
            if (roundCornersRadius != 0) {
                canvas.drawRoundRect(rectB, roundCornersRadius, roundCornersRadius, paint);
            } else {
                canvas.drawRect(rectB, paint);
            }
            paint.setColor(color);
        }
        // drawPadding shrinks the bar by that amount on each side within its page slot.
        RectF rect1 = new RectF(left + drawPadding, top, right - drawPadding, bottom);
        if (roundCornersRadius == 0) {
            canvas.drawRect(rect1, paint);
        } else {
            canvas.drawRoundRect(rect1, roundCornersRadius, roundCornersRadius, paint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only currentPage is restored. The cast expects the state built by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (super.onTouchEvent(ev)) {
            return true;
        }
        // Without a bound pager that has pages, the event is not consumed.
        if ((viewPager == null) || (viewPager.getAdapter() == null) || (viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastMotionX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(activePointerIndex);
                final float deltaX = x - lastMotionX;

                // A drag starts only once movement exceeds touchSlop. Until then lastMotionX stays
                // at the down position, so the first fake drag moves by the whole distance from
                // there.
                if (!isDragging) {
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastMotionX = x;
                    // Drag the pager along with the finger
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    // A tap on either side moves to the neighbouring page
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float sixthWidth = width / 6f;

                    // The middle third of the width does nothing. With width 300, taps left of 100
                    // go back and taps right of 200 go forward. A cancel in those zones consumes
                    // the event without changing page.
                    if ((currentPage > 0) && (ev.getX() < halfWidth - sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    } else if ((currentPage < count - 1) && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }

                // Reset after every up or cancel that is not consumed above; ending the fake drag
                // lets the pager settle on a page.
                isDragging = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer, and tracking restarts from its x.
                final int index = ev.getActionIndex();
                final float x1 = ev.getX(index);
                lastMotionX = x1;
                activePointerId = ev.getPointerId(index);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active finger lifts, tracking moves to pointer index 1 or 0,
                    // whichever is not the lifting one.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
        }

        // Consuming every handled action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Pass 0 to remove the background strip.
     */
    public void setBackroundColor(int bakgoundColor) {
        backgroundColor = bakgoundColor;
        invalidate();
    }

    /**
     * Requires a bound pager. It moves the pager, also stores the item in currentPage, and
     * redraws.
     */
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setDrawPadding(int drawPadding) {
        this.drawPadding = drawPadding;
        invalidate();
    }

    /**
     * Read only by onPageScrolled when it schedules a fade.
     */
    public void setFadeDelay(int fadeDelay) {
        this.fadeDelay = fadeDelay;
    }

    public void setFadeLength(int fadeLength) {
        this.fadeLength = fadeLength;
        // fadeLength must be at least 30. Smaller values make the divisor 0 and throw an
        // ArithmeticException.
        fadeStep = 255 / (fadeLength / 30);
    }

    /**
     * Only a change has an effect. Turning fading on posts the runnable at once, while turning it
     * off cancels pending runs and restores full opacity.
     */
    public void setFades(boolean fades) {
        if (fades != this.fades) {
            this.fades = fades;
            if (fades) {
                post(fadeRunnable);
            } else {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
                invalidate();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The stored state decides in onPageSelected whether a selection is applied directly.
        scrollState = state;

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // While scrolling, the position comes from onPageScrolled. A selection is applied directly
        // only when idle, and the fade step then runs right away.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            positionOffset = 0;
            invalidate();
            fadeRunnable.run();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        // A positive pixel offset means the pager is between pages, so pending fades are cancelled
        // and the bar is made opaque. At 0 pixels, unless the user is dragging, a fade is
        // scheduled after fadeDelay.
        if (fades) {
            if (positionOffsetPixels > 0) {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
            } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(fadeRunnable, fadeDelay);
            }
        }
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * The pager's single listener slot is taken by this view, so this second listener receives
     * each callback after this view handles it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Takes effect on the next draw. 0 gives square corners.
     */
    public void setRoundCornersRadius(int cornersRadius) {
        roundCornersRadius = cornersRadius;
    }

    public void setSelectedColor(int selectedColor) {
        paint.setColor(selectedColor);
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing. A different pager first clears the old
        // pager's listener.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }

        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        invalidate();
        // Posts a FadeRunnable built with argument 1 to run later on this view's thread.
        post(new FadeRunnable(this, 1));
    }

    /**
     * Binds the pager before setting the page, because setCurrentItem throws when no pager is
     * bound.
     */
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }
}
