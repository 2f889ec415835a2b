package com.alteren

import android.view.View

/**
 * Shows a state of the retail form (RetailViewModel) in its view: kind 0 the total (with the
 * amount of each installment when paid in several), 1 the start date, 2 the end date, 3 whether
 * the amount-to-pay field shows.
 */
class RetailBindingUpdater(
    val binding: FragmentRetailBinding,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val total = value as RetailViewModel.RetailTotal
                binding.totaValueTv.text = if (total.installments > 1) {
                    "${total.total.formatFloat()} (${total.installments} x ${total.installmentAmount.formatFloat()})"
                } else {
                    total.total.formatFloat()
                }
            }
            1 -> binding.startDateTv.text = (value as org.joda.time.DateTime).toString(DATE_PATTERN)
            2 -> binding.endDateTv.text = (value as org.joda.time.DateTime).toString(DATE_PATTERN)
            else -> binding.unpaidAmountLayout.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DATE_PATTERN = "dd/MM/yyyy"
    }
}
