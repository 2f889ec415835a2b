package com.alteren

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.alteren.network.responsedaos.VenuesDao

class FormFieldListener(
    val fieldId: Int,
    val owner: Any,
) : DropInActionListener, FormValueListener {
    override fun onClick(v: View): Boolean {
        (this.owner as SideSheetBehavior<*>).w(this.fieldId)
        return true
    }

    /**
     * A null option stores a null value and the text "null".
     */
    override fun onValueChanged(value: FormOption?) {
        val fragment = this.owner as ClassEditorFragment
        val option = this.fieldId
        fragment.getItemAt(option)?.run {
            this.value = value?.item()
            this.text = TextSource(value?.label(fragment.context).toString(), 0, null)
        }
        // Field 10 holds the venue; its capacity fills field 6.
        if (option == 10) {
            // A null value or a non-venue item throws here.
            val capacity = (value?.item() as VenuesDao.Venue).capacity
            fragment.getItemAt(6)?.run {
                this.value = capacity
                this.valueText = capacity.toString()
            }
        }
        // The list is refreshed once, after both fields are updated.
        fragment.refreshList()
    }
}
