package com.alteren

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The presence and payment badges of the appointment details (CaseDispatcher kind 2).
 */
class AppointmentStatusBinding(
    @JvmField val rootView: View,
    @JvmField val presenceStatusText: TextView,
    @JvmField val paymentStatusText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
