package com.alteren

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if the RecyclerView has no LinearLayoutManager.
        val layoutManager = (parent.layoutManager as LinearLayoutManager)

        // Vertical or horizontal check
        val vertical = layoutManager.orientation == LinearLayoutManager.VERTICAL

        val itemCount: Int? = parent.adapter?.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Don't apply any offset for the last item
        val isLastItemAndHasSpace = position == itemCount?.minus(1) ?: false

        if (vertical) {
            // Apply bottom spacing to every item except the last one
            outRect.bottom = if (isLastItemAndHasSpace.not()) {
                spacing
            } else 0
        } else {
            outRect.right = if (isLastItemAndHasSpace.not()) {
                spacing
            } else 0
        }
    }
}
