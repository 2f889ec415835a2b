package com.alteren

/**
 * A screen that shows an amount for the item selected in its view model; the placeholder shows
 * while nothing is selected (CaseDispatcher kind 3).
 */
interface AmountFragment {
    val viewModel: SelectionHolder

    interface SelectionHolder {
        val selectedItem: Any?
    }
}
