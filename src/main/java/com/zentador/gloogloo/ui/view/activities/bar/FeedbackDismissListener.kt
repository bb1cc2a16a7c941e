/*
 * A click listener that dismisses the AlertDialog it was given, whichever view is clicked.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class FeedbackDismissListener(private var dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
       dialog.dismiss()
    }
}
