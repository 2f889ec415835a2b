package com.alteren

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.sidesheet.SideSheetBehavior
import com.alteren.network.responsedaos.VenuesDao

class FormFieldListener(
    val fieldId: Int,
    val owner: Any,
) : DropInActionListener, AccessibilityViewCommand {
    override fun perform(v: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (this.owner as SideSheetBehavior<*>).setState(this.fieldId)
        return true
    }

    /**
     * A null option stores a null value and the text "null". An option without an item (a level
     * or an online type) stores its index.
     */
    override fun onOptionSelected(value: FormOption?) {
        val fragment = this.owner as ClassEditorFragment
        val option = this.fieldId
        fragment.getItemAt(option)?.run {
            this.value = value?.item() ?: value?.index
            this.subtitle = TextSource(value?.label(fragment.context).toString(), 0, null)
        }
        // Field 10 holds the venue; its capacity fills field 6.
        if (option == 10 && value?.item() is VenuesDao.Venue) {
            // Only a venue item sets the capacity.
            val capacity = (value.item() as VenuesDao.Venue).capacity
            fragment.getItemAt(6)?.run {
                this.value = capacity
                this.inputText = capacity.toString()
            }
        }
        // The list is refreshed once, after both fields are updated.
        fragment.refreshList()
    }
}
