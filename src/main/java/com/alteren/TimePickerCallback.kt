package com.alteren

/**
 * Takes the option picked in the time slot list of NewAppointmentFragment: kind 2 stores the
 * option's slot as the selected day slot.
 */
class TimePickerCallback(private val owner: NewAppointmentFragment, private val kind: Int) : DropInActionListener {
    override fun onOptionSelected(option: FormOption) {
        when (kind) {
            2 -> owner.viewModel.selectedDaySlot.value = option.payload
        }
    }
}
