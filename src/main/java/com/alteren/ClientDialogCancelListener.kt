package com.alteren

import android.content.DialogInterface

/**
 * Cancelling the "Client added" dialog also leaves the add-client screen (CallbackHandler kind 0).
 */
class ClientDialogCancelListener(val fragment: ClientFragment, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.activity?.onBackPressed()
    }
}
