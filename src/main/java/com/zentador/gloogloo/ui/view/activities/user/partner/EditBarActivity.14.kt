package com.zentador.gloogloo.ui.view.activities.user.partner

import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener {

    // Shared state: request and duration codes (read-only outside), image selection state and camera/dialog flags.
    companion object {
        var VIDEO_DURATION_TIME_SECONDS = 5
            private set
        /**
         * Computed once when the companion initializes: 5 * 1_000 = 5000. Later changes to the
         * seconds value do not update it.
         */
        var VIDEO_DURATION_TIME_MILLISECONDS = VIDEO_DURATION_TIME_SECONDS * 1_000
            private set
        /**
         * The three request codes (1, 0, 2) must stay distinct so each result can be matched to
         * its request.
         */
        var CAMERA_REQUEST_CODE = 1
            private set
        var GALLERY_REQUEST_CODE = 0
            private set
        var RESULT_LOAD_IMG = 2
            private set
        var whichImage = 0
        var whichDrinkImage = -1
        var showCamera = true
        var isItDrinkImage = false
        var showTooLongDialog = true
    }
}
