/*
 * Dialog callbacks for confirm and dismiss, each an empty default.
 */
package com.zentador.gloogloo.data.interfaces

interface CustomDialogListener {
    fun onOkButtonClicked() {}
    fun onDialogDismissed() {}
}
