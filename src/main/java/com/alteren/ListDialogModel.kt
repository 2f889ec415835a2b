package com.alteren

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the option list sheet (OptionsListBottomSheetDialogFragment) shows: its options, and the
 * request key under which the picked option goes back as a fragment result ("DATA").
 */
@Parcelize
class ListDialogModel(
    @JvmField val requestKey: String,
    @JvmField val options: ArrayList<FormOption>
) : Parcelable
