/*
 * Scans codes with the camera and sends each decoded text, paired with Constants.currentBarId, to
 * the server through ApisViewModel, then shows an alert chosen by the response's code. onCreate
 * builds the view model, then either asks for the camera permission or makes a ZXingScannerView
 * the whole content view. When the permission is granted later, onRequestPermissionsResult creates
 * the view instead. onResume and onPause start and stop the camera only while the permission is
 * held. handleResult feeds addCommandQrCode, whose observer restarts the camera after a SUCCESS
 * response, and leaving the screen plays the left_out exit animation.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class SimpleScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler, CustomDialogListener {


    /**
     * Null until the camera permission is held; it is created in onCreate or in
     * onRequestPermissionsResult and shared by the lifecycle methods that start and stop the
     * camera.
     */
    private var mScannerView: ZXingScannerView? = null
    private lateinit var viewModel: ApisViewModel

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other request code are ignored.
     */
    private val PERMISSION_REQUEST_CODE = 200

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this,
            Color.TRANSPARENT, R.color.orange, R.color.purple_700)

        // Runs before the permission branch, so viewModel is set whichever way onCreate goes.
        setupViewModel()
        try {
            if (!checkPermission()) {
                requestPermission()
            } else {
                mScannerView = ZXingScannerView(this) // Programmatically initialize the scanner view
                mScannerView?.setBackgroundColor(Color.BLACK)

                // The scanner view is built in code and becomes the entire layout, with no XML
                // layout inflated.
                setContentView(mScannerView) // Set the scanner view as the content view
            }
        } catch (e: Exception) {
            // Any exception while checking the permission or building the scanner shows a support
            // message and closes the screen.
            Toast.makeText(this,getString(R.string.error_contact_support), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    private fun setupViewModel() {
        // Chains RetrofitService.apiService into ApiHelper and ApisViewModelFactory;
        // ViewModelProviders returns the view model kept for this activity, so a configuration
        // change reuses the same instance.
        viewModel =
            ViewModelProviders.of(
                this,
                ApisViewModelFactory(
                    ApiHelper(
                        RetrofitService.apiService(
                            this@SimpleScannerActivity
                        )
                    )
                )
            ).get(ApisViewModel::class.java)
    }

    /**
     * CustomDialogListener callback for an alert's OK button; it leaves the screen the same way as
     * the back key.
     */
    override fun onOkButtonClicked() {
        onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

    /**
     * True only while CAMERA is granted at the moment of the call; it is checked again on each
     * resume and pause, so a grant made while the screen was away is picked up.
     */
    private fun checkPermission():Boolean{
        val cameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            return false
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_REQUEST_CODE
        )
    }


    public override fun onResume() {
        super.onResume()

        // setResultHandler comes before startCamera so that decoded results reach handleResult.
        if (checkPermission()) {
            mScannerView!!.setResultHandler(this)
            mScannerView!!.startCamera()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Uses the same check as onResume, so the camera is stopped only in the case where it
        // could have been started.
        if (checkPermission()) {
            mScannerView!!.stopCamera()
        }
    }

    /**
     * Called by the scanner with the decoded code. For example, text "ABC" with currentBarId 5
     * gives params {qr_code: "ABC", bar_id: 5}. The camera is not restarted here; the observer in
     * addCommandQrCode does that after a SUCCESS response.
     */
    override fun handleResult(rawResult: Result) {
        val params: HashMap<String, Any> = HashMap()

        Log.e("QR_CODE", rawResult.text)
        Log.e("BAR_ID",Constants.currentBarId.toString())
        params["qr_code"] = rawResult.text
        params["bar_id"] = Constants.currentBarId

        addCommandQrCode(params)
    }

    /**
     * The negative button has a null listener, so Cancel only dismisses the dialog without asking
     * for the permission again.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a refusal.
                val cameraAccepted: Boolean =
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (cameraAccepted) {
                    // onCreate skipped creating the scanner when the permission was missing, so it
                    // is built here once the permission is granted; onResume starts its camera.
                    mScannerView=ZXingScannerView(this)
                    setContentView(mScannerView)
                } else {
                    // Runtime permissions exist only from API 23; on a refusal there, a dialog
                    // explains the need and its OK button asks again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                            val message: String = getString(R.string.allow_permisiion_message)
                            showMessageOKCancel(message, object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermission()
                                    }
                                }
                            })
                            return
                        }
                    }
                }
            }
        }
    }

    private fun addCommandQrCode(params: HashMap<String, Any>) {

        // Observes the LiveData for this one request, tied to the activity's lifecycle. LOADING
        // calls showLoadingView, and ERROR shows the generic try-later alert and does not restart
        // the camera.
        viewModel.addCommandQRCode(params).observe(
            this,
            Observer {

                when (it.status) {
                    CallsStatus.SUCCESS -> {
                        // The JSON "code" string picks the alert: "1" reports a valid code, "-1"
                        // an invalid one, "-2" an order of the day already taken, "-3" and "-4"
                        // their own error strings, and any other value the try-later message.
                        val response = it.data!!.asJsonObject
                        Log.e("REPONSE_DATA: ", response.toString())

                        when (response.get("code").asString) {

                            "1" -> {
                                val title = getString(R.string.succes)
                                val message = getString(R.string.the_qr_code_is_valide)
                                Utils.showSimpleAlert(
                                    title,
                                    message,
                                    "success",
                                    "Ok",
                                    supportFragmentManager,
                                    this@SimpleScannerActivity
                                )
                                hideLoadingView()
                            }
                            "-1" -> {
                                val message = getString(R.string.the_qr_code_is_not_valide)
                                showFailedSimpleAlert(message)
                                hideLoadingView()
                            }
                            "-2" -> {
                                val message =
                                    getString(R.string.error_you_already_had_the_order_of_the_day)
                                showFailedSimpleAlert(message)
                                hideLoadingView()
                            }
                            "-3" -> {
                                val message = getString(R.string.error_3)
                                showFailedSimpleAlert(message)
                                hideLoadingView()
                            }
                            "-4" -> {
                                val message = getString(R.string.error_please_reconnect)
                                showFailedSimpleAlert(message)
                                hideLoadingView()
                            }
                            else -> {
                                val message = getString(R.string.error_try_later)
                                showFailedSimpleAlert(message)
                                hideLoadingView()
                            }
                        }

                        // Restarts the camera so the next code can be scanned, after any SUCCESS
                        // response, valid or not. The scanner drops its result handler after each
                        // result, so it is set again first.
                        mScannerView?.setResultHandler(this@SimpleScannerActivity)
                        mScannerView?.startCamera()

                        hideLoadingView()
                    }
                    CallsStatus.ERROR -> {
                        val message = getString(R.string.error_try_later)
                        showFailedSimpleAlert(message)
                        hideLoadingView()
                    }
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }
        )
    }

    /**
     * Shared by every failure case: it uses the error title and an "Ok" button, and passes this
     * activity as the CustomDialogListener.
     */
    private fun showFailedSimpleAlert(message:String) {
        val title = getString(R.string.error)
        Utils.showSimpleAlert(
            title,
            message,
            "success",
            "Ok",
            supportFragmentManager,
            this@SimpleScannerActivity
        )
    }

    fun showLoadingView() {
    }

    fun hideLoadingView() {
    }

    /**
     * After the activity finishes, left_out plays as the exit animation, with no enter animation
     * for the screen underneath.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)

    }
}
