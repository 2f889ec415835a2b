package com.alteren

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A row of the thumbnail selector (ThumbnailAndTextView): image, label, text, whether it is the
 * selected one, the object it stands for, whether it shows a "more info" button instead of the
 * text, and whether its image is wide (1.5:1) instead of square.
 */
@Parcelize
data class AppointmentListItem(
    @JvmField var imgUrl: String?,
    @JvmField var label: String?,
    @JvmField var data: String?,
    @JvmField var selected: Boolean,
    @JvmField var model: @RawValue Any?,
    @JvmField var showMoreInfoButton: Boolean,
    @JvmField var wideImage: Boolean,
) : Parcelable {
    @JvmField var isClickable: Boolean = true
    @JvmField var isEnabled: Boolean = true

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
