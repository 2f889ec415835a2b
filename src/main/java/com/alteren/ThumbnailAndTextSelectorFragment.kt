package com.alteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.alteren.ui.selectionpicker.thumbnailpicker.ThumbnailAndTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the items of its ThumbnailData (argument "KEY") with their thumbnails; the
 * item tapped is sent as the fragment result "THUMBNAIL_REQUEST_KEY" and the sheet closes.
 */
class ThumbnailAndTextSelectorFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val data = arguments?.getParcelable<ThumbnailData>("KEY")
        data?.items?.forEach { item ->
            val row = ThumbnailAndTextView(context)
            row.setModel(item)
            row.onItemClick = { select(it, data.items) }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val scrollView = NestedScrollView(context)
        scrollView.addView(list)
        return scrollView
    }

    private fun select(item: AppointmentListItem, items: List<AppointmentListItem>) {
        // At most one item is selected.
        items.forEach { it.selected = false }
        item.selected = true
        parentFragmentManager.setFragmentResult("THUMBNAIL_REQUEST_KEY", bundleOf("THUMBNAIL_REQUEST_KEY" to item))
        dismiss()
    }
}
