package com.alteren

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.viewbinding.ViewBinding

/**
 * The views of R.layout.typ_spinner that TypSpinner keeps: the view itself and its spinner.
 */
class TypSpinnerBinding(
    @JvmField val view: View,
    @JvmField val spinner: AppCompatSpinner,
) : ViewBinding {
    override fun getRoot(): View = view
}
