/*
 * Contact form screen that checks that the email, subject and message fields are filled in and
 * sends them through ApisViewModel to the server. The view model comes from a factory built on
 * ApiHelper and the Retrofit service, and it is created at the end of onCreate, before any click
 * can reach sendMail. The LiveData returned for each send drives a loading overlay and then a
 * success or error alert depending on the reply. Dialog callbacks return to the previous screen
 * with the same left-out exit animation used by the back button.
 */
package com.zentador.gloogloo.ui.view.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout

class ContactUsActivity() : AppCompatActivity(), CustomDialogListener {

    private lateinit var viewModel: ApisViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.orange,
            R.color.strong_purple
        )
        // The layout must be set before disableHint, changeFonts and the click listeners, because
        // all of them look up views by id.
        setContentView(R.layout.activity_contact_us)
        disableHint()
        changeFonts()
        findViewById<FloatingActionButton>(R.id.goBackFloatingActionBar).setOnClickListener {
            onBackPressed()
            overridePendingTransition(0, R.anim.left_out)
        }

        // Nothing is sent unless every field passes validation; the map keys email, subject and
        // message are the field names sent to sendMail.
        findViewById<AppCompatButton>(R.id.btnEnvoyer).setOnClickListener {
            if (isInputsValid()) {
                //send data to server

                val data = HashMap<String, String>()
                data["email"] = findViewById<EditText>(R.id.txtEmail).text.toString()
                data["subject"] = findViewById<EditText>(R.id.txtSubject).text.toString()
                data["message"] = findViewById<EditText>(R.id.txtMessage).text.toString()
                sendMail(data)
            }
        }

        setupViewModel()

    }

    /**
     * The heading and the send button use the medium weight of the font, and the three text fields
     * use the regular weight.
     */
    private fun changeFonts() {

        findViewById<TextView>(R.id.nousContactTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<EditText>(R.id.txtEmail).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.txtMessage).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.txtSubject).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<AppCompatButton>(R.id.btnEnvoyer).setGlooGlooFont(FontsType.KonnectMedium)


    }

    /**
     * Both the system back key and the floating back button come through here, so each exit uses
     * the same slide-out animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }


    /**
     * Each call starts a new observation tied to this activity's lifecycle, so it stops when the
     * activity is destroyed. The observer can receive a LOADING state before SUCCESS or ERROR,
     * which is why the overlay is hidden in both final branches.
     */
    private fun sendMail(data: HashMap<String, String>) {
        Log.i("CONTACT_US", "DATA" + data.values.toString())
        viewModel.sendMail(data).observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    Log.i("CONTACT_US", "DATA" + it.data)
                    hideLoadingView()
                    // A missing "code" field, or a null body, lands in the else branch and is
                    // handled like code -1.
                    when (it.data?.asJsonObject?.get("code")?.asInt) {
                        -1 -> {
                            Log.i("CONTACT_US", "DATA" + it.message)

                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        }
                        // Code 1 reads the text to show from data.message; without one the
                        // success alert shows no text.
                        1 -> {

                            val message: String? =
                                it.data!!["data"]?.asJsonObject?.get("message")?.asString

                            showSuccessMessage(message ?: "")
                            Log.i("CONTACT_US", "DATA$message")
                        }
                        else -> {

                            // This message is only written to the log; the user always sees the
                            // generic try-later text in this branch.
                            val message: String? =
                                it.data?.get("data")?.asJsonObject?.get("message")?.asString

                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            Log.i("CONTACT_US", "DATA$message")
                        }
                    }

                }
                // A failed call is handled like a code -1 reply: the generic error alert is shown
                // and the overlay is hidden.
                CallsStatus.ERROR -> {
                    Log.i("CONTACT_US", "DATA" + it.message)
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> {

                    showLoadingView()

                }
            }
        })
    }


    /**
     * The spin_kit_frame overlay shows the loading spinner while a send is in progress.
     */
    fun showLoadingView() {
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.VISIBLE
    }


    fun hideLoadingView() {
        // GONE rather than INVISIBLE, so the hidden overlay takes up no space in the layout.
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.GONE
    }

    /**
     * The title comes from a resource, while the "failed" style tag and the Ok button label are
     * fixed strings.
     */
    fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager, this
        )
    }

    fun showSuccessMessage(message: String) {
        Utils.showSimpleAlert(
            "Succès",
            message,
            "success",
            "Ok",
            supportFragmentManager, this
        )
    }


    /**
     * All three checks always run instead of stopping at the first failure, so every empty field
     * shows its error at once. Only emptiness is tested: a subject of a single space passes, and
     * the email format is not checked.
     */
    private fun isInputsValid(): Boolean {
        var isInputsValid = true

        if (findViewById<EditText>(R.id.txtEmail).text.toString().isNotEmpty()) {

            // Turning errorEnabled off clears an error left over from an earlier failed attempt.
            findViewById<TextInputLayout>(R.id.emailInputLayout).isErrorEnabled = false
        } else {
            findViewById<TextInputLayout>(R.id.emailInputLayout).error =
                resources.getString(R.string.email_error_message)
            isInputsValid = false
        }

        if (findViewById<EditText>(R.id.txtSubject).text.toString().isNotEmpty()) {
            findViewById<TextInputLayout>(R.id.subjectInputLayout).isErrorEnabled = false
        } else {
            findViewById<TextInputLayout>(R.id.subjectInputLayout).error =
                getString(R.string.objet_est_obligatoire)
            isInputsValid = false
        }

        if (findViewById<EditText>(R.id.txtMessage).text.toString().isNotEmpty()) {
            findViewById<TextInputLayout>(R.id.messageInputLayout).isErrorEnabled = false
        } else {
            findViewById<TextInputLayout>(R.id.messageInputLayout).error =
                getString(R.string.message_est_obligatoire)
            isInputsValid = false
        }

        return isInputsValid
    }


    /**
     * The floating hints are turned off on all three input layouts, so the layouts only display
     * error text.
     */
    private fun disableHint() {
        findViewById<TextInputLayout>(R.id.messageInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.emailInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.subjectInputLayout).isHintEnabled = false
    }

    /**
     * Pressing OK on a dialog closes this screen with the left-out animation.
     */
    override fun onOkButtonClicked() {
        super.onOkButtonClicked()
        onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

    override fun onDialogDismissed() {
        super.onDialogDismissed()
    }

}
