/*
 * Vertical-axis geometry for a carousel layout manager, passing 1 to its base constructor. It
 * builds item rects, clips and shifts them against the top and bottom of a bounding rect, and
 * offsets children vertically. Each child is laid out horizontally from the left padding across
 * its decorated width plus margins. Start and end offsets both report the layout manager's height,
 * and parent start and end are both 0.
 */
package com.alteren;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalCarouselStrategy extends LayoutOrientation {
    public final CarouselLayoutManager layoutManager;

    public VerticalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override // com.alteren.LayoutOrientation
    public void applyTransform(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.top;
        float f2 = rectF3.top;
        if (f < f2 && rectF2.bottom > f2) {
            float f3 = f2 - f;
            rectF.top += f3;
            rectF3.top = f2 + f3;
        }
        float f4 = rectF2.bottom;
        float f5 = rectF3.bottom;
        if (f4 > f5 && rectF2.top < f5) {
            float f6 = f4 - f5;
            rectF.bottom = Math.max(rectF.bottom - f6, rectF.top);
            rectF2.bottom = Math.max(rectF2.bottom - f6, rectF2.top);
        }
    }

    @Override // com.alteren.LayoutOrientation
    public RectF createRect(float f, float f2, float f3, float f4) {
        // Spans width f2 and insets f3 from both ends of length f, so f = 100, f2 = 80, f3 = 10
        // gives (0, 10, 80, 90).
        return new RectF(0.0f, f3, f2, f - f3);
    }

    @Override // com.alteren.LayoutOrientation
    public int getEndOffset() {
        return this.layoutManager.getHeight();
    }

    @Override // com.alteren.LayoutOrientation
    public int getEndPadding() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
    }

    @Override // com.alteren.LayoutOrientation
    public int getParentEnd() {
        return 0;
    }

    @Override // com.alteren.LayoutOrientation
    public int getParentStart() {
        return 0;
    }

    @Override // com.alteren.LayoutOrientation
    public float getRelativeOffset(RecyclerView.LayoutParams layoutParams) {
        return ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    @Override // com.alteren.LayoutOrientation
    public int getStartOffset() {
        return this.layoutManager.getHeight();
    }

    @Override // com.alteren.LayoutOrientation
    public int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override // com.alteren.LayoutOrientation
    public void offsetChild(View view, Rect rect, float f, float f2) {
        // Moves the child so that rect.top plus f lands on f2, and the cast truncates toward zero.
        // With f2 = 50, rect.top = 20 and f = 5, the child moves down 25.
        int i = (int) (f2 - (rect.top + f));
        view.offsetTopAndBottom(i);
    }

    @Override // com.alteren.LayoutOrientation
    public void reverseTransform(RectF rectF, RectF rectF2, RectF rectF3) {
        // When the second rect lies wholly above the third, the first's bottom is floored and
        // pulled up by 1, with its top capped there, so 12.4 becomes 11. The wholly-below case
        // mirrors this with ceil plus 1 on the top.
        if (rectF2.bottom <= rectF3.top) {
            float fFloor = ((float) Math.floor(rectF.bottom)) - 1.0f;
            rectF.bottom = fFloor;
            rectF.top = Math.min(rectF.top, fFloor);
        }
        if (rectF2.top >= rectF3.bottom) {
            float fCeil = ((float) Math.ceil(rectF.top)) + 1.0f;
            rectF.top = fCeil;
            rectF.bottom = Math.max(fCeil, rectF.bottom);
        }
    }

    @Override // com.alteren.LayoutOrientation
    public void setChildOffset(View child, int offset, int maxOffset) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        int paddingLeft = layoutManager.getPaddingLeft();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Right edge is left padding plus decorated width plus both horizontal margins, so padding
        // 8, width 100 and margins 4 and 4 give 116. offset and maxOffset become top and bottom.
        int N = layoutManager.getDecoratedMeasuredWidth(child) + paddingLeft + layoutParams.leftMargin + layoutParams.rightMargin;
        layoutManager.layoutDecoratedWithMargins(child, paddingLeft, offset, N, maxOffset);
    }
}
