/*
 * Two-button dialog callbacks carrying the list position; both default empty.
 */
package com.zentador.gloogloo.data.interfaces

interface TwoButtonsDialogListener {
    fun onOkButtonClicked(adapterPosition: Int) {}
    fun onCancelButtonClicked(adapterPosition: Int) {}
}
