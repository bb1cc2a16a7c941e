/*
 * Takes an email address, checks its format and asks the API view model to reset the password for
 * it. onCreate builds the view model and wires the views before any click can fire. The reset
 * button then sends a one-entry map with an "email" key through resetPassword. There, a LiveData
 * observer moves between the loading overlay and a success or failure dialog. A SUCCESS response
 * counts only when its JSON "code" field is the string "1".
 */
package com.zentador.gloogloo.ui.view.activities.accounts

import android.os.Bundle
import android.view.View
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
import com.zentador.gloogloo.utils.isValidEmail
import com.zentador.gloogloo.utils.setGlooGlooFont
import kotlinx.android.synthetic.main.activity_lost_password.*

class LostPasswordActivity : AppCompatActivity(), CustomDialogListener {

    // Assigned in setupViewModel during onCreate; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: ApisViewModel
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor( this, 1, R.color.orange , R.color.purple_700)

        // The layout must be set before disableHint, changeFonts and the listeners, because the
        // synthetic view properties look up views inside it.
        setContentView(R.layout.activity_lost_password)

        sharedPreference = SharedPreference(this)

        setupViewModel()

        disableHint()

        changeFonts()

        resetPasswordButton.setOnClickListener {

            // Invalid input only shows the error on the input layout and sends no request.
            if (isValid()) {
                var param = HashMap<String, String>()
                param["email"] = emailEditText.text.toString()
                resetPassword(param)
            }
        }
        backButton.setOnClickListener {
            onBackPressed()
        }

    }

    private fun disableHint() {
        emailInputLayout.isHintEnabled = false

    }

    // Returns true and clears any earlier error only when the text passes isValidEmail. For
    // example, "abc" returns false and shows the not-valid message.
    private fun isValid(): Boolean {
        var result = false
        if (emailEditText.text.toString().isValidEmail()) {
            emailInputLayout.isErrorEnabled = false
            result = true
        } else {
            emailInputLayout.error = getString(R.string.error_email_not_valid)
        }
        return result
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    // Each call registers a new observer on the LiveData returned by the view model, bound to this
    // activity's lifecycle.
    private fun resetPassword(param: HashMap<String, String>) {

        viewModel.resetPassword(param).observe(
            this,
            Observer {
                // Null emissions are ignored, so the screen keeps its current state.
                it?.let { resource ->
                    when (resource.status) {
                        CallsStatus.SUCCESS -> {
                            val jsonObject = resource.data?.asJsonObject
                            val code = jsonObject!!.get("code").asString

                            // A body like {"code":"1"} shows the success dialog. Any other code,
                            // such as "0", gets the same retry-later alert as a network error.
                            if (code == "1") {
                                showSuccessAlert()
                                hideLoadingView()

                            } else {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                        }
                        CallsStatus.ERROR -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                        // LOADING only shows the overlay, and the SUCCESS and ERROR branches hide
                        // it, so every finished call removes the spinner.
                        CallsStatus.LOADING -> {
                            showLoadingView()
                        }
                    }
                }
            }
        )
    }

    fun changeFonts() {
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        titleTextView.setGlooGlooFont(FontsType.KonnectSemiBold)
        resetPasswordButton.setGlooGlooFont(FontsType.KonnectMedium)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so that no enter animation plays and the leaving screen uses
        // left_out instead of the default transition.
        overridePendingTransition(0, R.anim.left_out)
    }

    // Passes this activity as the listener, so the dialog's OK and dismiss events come back
    // through onOkButtonClicked and onDialogDismissed.
    private fun showSuccessAlert() {
        Utils.showSimpleAlert(
            getString(R.string.success),
            getString(R.string.lost_password_success_message),
            "success",
            "Ok",
            supportFragmentManager, this
        )
    }

    // Both callbacks only delegate to the interface's own behaviour.
    override fun onOkButtonClicked() {
        super.onOkButtonClicked()
    }

    override fun onDialogDismissed() {
        super.onDialogDismissed()

    }

    private fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager, this
        )
    }


    fun showLoadingView() {
        spin_kit_frame.visibility = View.VISIBLE
    }


    fun hideLoadingView() {
        // GONE, unlike INVISIBLE, also removes the overlay from layout.
        spin_kit_frame.visibility = View.GONE
    }

}
