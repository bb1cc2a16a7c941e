/*
 * Displays a QR code image for the client. onCreate binds the views and SharedPreference and
 * builds ApisViewModel from a Retrofit-backed ApiHelper. It then reads the string stored under
 * "qr_code" and renders it with Utils.generateQRCode while the loading frame is visible.
 * getUserQRCode instead requests the code from the API and reacts to each resource status and
 * response code, either showing an alert through showFailedSimpleAlert or rendering the returned
 * string. Both the on-screen back button and system back leave with the left_out animation.
 */
package com.zentador.gloogloo.ui.view.activities.user.client.qrcode

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClientQRCodeActivity : AppCompatActivity(), CustomDialogListener {

    /**
     * Created in setupViewModel; in this class only getUserQRCode uses it.
     */
    private lateinit var viewModel: ApisViewModel
    private lateinit var sharedPreference: SharedPreference

    //region viewWidgets
    private lateinit var frameLoading: FrameLayout
    private lateinit var qrImageView: ImageView
    private lateinit var qrcodeTitleTextView: TextView
    private lateinit var qrcodeDescriptionTextView: TextView
    private lateinit var goBackFloatingActionBar: FloatingActionButton
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1,
            R.color.purple_700, R.color.strong_purple)
        setContentView(R.layout.fragment_client_q_r_code)
        // init must run first because the stored QR string below is read through sharedPreference,
        // which init assigns.
        init()
        setupViewModel()
        val qrCode = sharedPreference.getValueString("qr_code").toString()
        Log.e("QRCODE", qrCode)
        showLoadingView()
        // Runs on the main dispatcher, so the image view and loading frame are updated on the UI
        // thread, and the QR generation runs there as well.
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = Utils.generateQRCode(qrCode)
            qrImageView.setImageBitmap(bitmap)
            hideLoadingView()
        }
        changeFonts()

        //region actions
        goBackFloatingActionBar.setOnClickListener {
            // onBackPressed already applies the left_out exit animation.
            onBackPressed()
            overridePendingTransition(0, R.anim.left_out)
        }
        //endregion
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The 0 means no enter animation for the screen being revealed, while this one leaves with
        // left_out.
        overridePendingTransition(0, R.anim.left_out)
    }

    private fun init() {
        frameLoading = findViewById(R.id.spin_kit_frame)
        qrImageView = findViewById(R.id.qrCodeImageView)
        qrcodeTitleTextView = findViewById(R.id.qrcodeTitleTextView)
        qrcodeDescriptionTextView = findViewById(R.id.qrcodeDescriptionTextView)
        sharedPreference = SharedPreference(this@ClientQRCodeActivity)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
    }

    private fun changeFonts() {
        qrcodeDescriptionTextView.setGlooGlooFont(FontsType.KonnectMedium)
        qrcodeTitleTextView.setGlooGlooFont(FontsType.KonnectRegular)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this))))
            .get(ApisViewModel::class.java)
    }

    /**
     * LOADING shows the frame and ERROR shows the try-later alert. On SUCCESS the JSON "code"
     * picks the result: for example, "-4" gives the reconnect alert and "1" renders the "qrCode"
     * field. "-1", "-2", "-3" or any other value gives the try-later alert.
     */
    private fun getUserQRCode(params: HashMap<String, Any>) {
        viewModel.userGetQRCode(params).observe(this, Observer {
            it.let { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        // The !! throws NullPointerException if a SUCCESS resource carries no
                        // data.
                        val response = resource.data!!.asJsonObject
                        // If the "code" field is missing, get returns null and asString throws.
                        when (response.get("code").asString) {
                            "-1", "-2", "-3" -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                            "-4" -> {
                                showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                                hideLoadingView()
                            }
                            "1" -> {
                                val qrCode = response.get("qrCode").asString
                                val bitmap = Utils.generateQRCode(qrCode)
                                qrImageView.setImageBitmap(bitmap)
                                hideLoadingView()
                            }
                            else -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                        }
                        hideLoadingView()
                    }
                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }
        })
    }

    private fun showFailedSimpleAlert(error: String) {
        // Passes the R.string.error title, the message, the literal "failed" and "Ok" arguments,
        // and this activity, which implements CustomDialogListener.
        Utils.showSimpleAlert(
            getString(R.string.error), error,
            "failed", "Ok", supportFragmentManager, this@ClientQRCodeActivity)
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        // GONE also removes the frame from layout, unlike INVISIBLE.
        frameLoading.visibility = View.GONE
    }

}
