package com.alteren

/**
 * What the option list sheet (BottomSheetFragment) shows: a title, an optional subtitle and the
 * options, whether several can be selected, whether a search field is shown, and who gets the
 * selection.
 */
class TimePickerParams @JvmOverloads constructor(
    @JvmField var title: String?,
    @JvmField var subtitle: String? = null,
    @JvmField var options: ArrayList<FormOption> = ArrayList(),
) {
    @JvmField var multiSelect: Boolean = false
    @JvmField var searchable: Boolean = false
    @JvmField var listener: DropInActionListener? = null
    @JvmField var buttonsVisible: Boolean = false
    @JvmField var buttonLabel: String? = null
    @JvmField var showReset: Boolean = false
    /** Space between the rows, in pixels. */
    @JvmField var itemSpacing: Int = 0
    @JvmField var selectedItemPosition: Int? = null
    /** Tag of the fragment that gets the selection. */
    @JvmField var tag: String? = null
    @JvmField var enabled: Boolean = true
    /** Whether the fragment that opened the sheet was added to its activity at that time. */
    @JvmField var added: Boolean = false

    /** Named form used by CallbackHandler kind 11: title, preselected row, and the rows (always shown in the sheet). */
    constructor(title: String?, selectedItemPosition: Int?, showItemsInBottomSheet: Boolean, items: List<FormOption>) : this(title, null, ArrayList(items)) {
        this.selectedItemPosition = selectedItemPosition
    }
}
