package com.alteren

import android.content.DialogInterface

/**
 * Closing the "Client added" dialog leaves the add-client screen (CallbackHandler kind 0).
 */
class ClientDialogDismissListener(val fragment: ClientFragment, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.activity?.onBackPressed()
    }
}
