package com.zentador.gloogloo.ui.view.activities.user.partner

import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.ui.view.activities.bar.GalleryImagesActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.compressor.VideoCompress
import com.developers.imagezipper.ImageZipper
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Calendar
import java.util.HashMap

@Suppress("NAME_SHADOWING")
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener {
    //we hock into our view model with this
    lateinit var viewModel: ApisViewModel

    lateinit var lundiSoirHoraire: TextView
    lateinit var mardiSoirHoraire: TextView
    lateinit var mercrediSoirHoraire: TextView
    lateinit var jeudiSoirHoraire: TextView
    lateinit var vendrediSoirHoraire: TextView
    lateinit var samediSoirHoraire: TextView
    lateinit var dimancheSoirHoraire: TextView
    lateinit var lundiMatinHoraire: TextView
    lateinit var mardiMatinHoraire: TextView
    lateinit var mercrediMatinHoraire: TextView
    lateinit var jeudiMatinHoraire: TextView
    lateinit var vendrediMatinHoraire: TextView
    lateinit var samediMatinHoraire: TextView
    lateinit var dimancheMatinHoraire: TextView
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout

    /**
     * Companion values are shared by every instance of this activity and outlive any single one.
     */
    companion object {
        var whichImage = -1
        var whichDrinkImage = -1
        /**
         * 20000 ms is 20 seconds.
         */
        var VIDEO_DURATION_TIME_MILLISECONDS = 20000 // Video expected duration in milliseconds
        var showTooLongDialog = false
    }


    /**
     * Wires 14 views, a morning and an evening slot for each of the seven days.
     */
    private fun setupTimesClicks() {
        lundiSoirHoraire.setOnClickListener(TimesClickListener(lundiSoirHoraire))
        mardiSoirHoraire.setOnClickListener(TimesClickListener(mardiSoirHoraire))
        mercrediSoirHoraire.setOnClickListener(TimesClickListener(mercrediSoirHoraire))
        jeudiSoirHoraire.setOnClickListener(TimesClickListener(jeudiSoirHoraire))
        vendrediSoirHoraire.setOnClickListener(TimesClickListener(vendrediSoirHoraire))
        samediSoirHoraire.setOnClickListener(TimesClickListener(samediSoirHoraire))
        dimancheSoirHoraire.setOnClickListener(TimesClickListener(dimancheSoirHoraire))
        lundiMatinHoraire.setOnClickListener(TimesClickListener(lundiMatinHoraire))
        mardiMatinHoraire.setOnClickListener(TimesClickListener(mardiMatinHoraire))
        mercrediMatinHoraire.setOnClickListener(TimesClickListener(mercrediMatinHoraire))
        jeudiMatinHoraire.setOnClickListener(TimesClickListener(jeudiMatinHoraire))
        vendrediMatinHoraire.setOnClickListener(TimesClickListener(vendrediMatinHoraire))
        samediMatinHoraire.setOnClickListener(TimesClickListener(samediMatinHoraire))
        dimancheMatinHoraire.setOnClickListener(TimesClickListener(dimancheMatinHoraire))
    }

    /**
     * Each listener holds its own TextView and writes the chosen time only into it.
     */
    inner class TimesClickListener(private var mytextView: TextView) : View.OnClickListener {
        override fun onClick(v: View) {
            // The picker opens at the current time in 24-hour mode.
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            val minute = mcurrentTime.get(Calendar.MINUTE)
            val mTimePicker = TimePickerDialog(
                this@EditBarActivity,
                TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                    mytextView.text = " ${reformatTime(selectedHour)}:${reformatTime(selectedMinute)}"
                }, hour, minute, true
            ) //Yes 24 hour time
            mTimePicker.setTitle("Select time")
            mTimePicker.show()
        }

    }

    /**
     * Pads single digits with a zero: 7 gives "07", and 12 stays "12". The picker only supplies
     * 0–23 and 0–59.
     */
    fun reformatTime(time: Int): String {
        return if (time < 10) "0$time" else "$time"
    }

    private fun disableHint() {
        passwordInputLayout.isHintEnabled = false
        confirmPasswordInputLayout.isHintEnabled = false
    }

    private fun updateBarGeneralInfo(params: HashMap<String, Any>) {
        viewModel.updateBarInfo(params)
            .observe(this, Observer {
                when (it.status) {
                    CallsStatus.SUCCESS -> {
                        // Only a "code" of "1" counts as saved. Any other code shows the failure
                        // alert, even though the call itself succeeded. A null body throws here.
                        if (it.data!!.asJsonObject["code"].asString != "1") {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        } else {
                            Utils.showSimpleAlert(
                                getString(R.string.success),
                                getString(R.string.your_bar_info_are_saved),
                                "success",
                                "Ok",
                                supportFragmentManager,
                                this
                            )
                        }
                        // The loading view is hidden whether the alert shown was success or
                        // failure.
                        hideLoadingView()
                        Log.e("updatedbar", it.data.toString())
                    }
                    CallsStatus.ERROR -> {
                        hideLoadingView()
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                    }
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            })
    }

    private fun showSliderOfImagesAndVideos(galleryMap: HashMap<Int, GalleryItem>) {
        val intent = Intent(this, GalleryImagesActivity::class.java)
        intent.putExtra("mediaList", galleryMap)
        // The gallery opens on the item at whichImage.
        intent.putExtra("selected", EditBarActivity.whichImage)
        startActivity(intent)
    }

    private fun uploadBarImage(file: File) {
        val bar_id: RequestBody = Constants.currentBarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // The slot position sent to the server is taken from whichImage at the moment of upload.
        val order: RequestBody = whichImage.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        var isImage = false
        // If the MIME lookup throws or returns null, isImage stays false and the file goes down
        // the video path.
        try {
            val uri = Uri.parse(file.absolutePath)
            val mimeType = getMimeType(uri)
            isImage = mimeType!!.contains("image")
            Log.e("getMimeType", "passed successfuly")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isImage) {
            // compress
            val zipFile = ImageZipper(this)
                .setQuality(50)
                .compressToFile(file)
            val requestFile: RequestBody = zipFile.asRequestBody("image/*".toMediaTypeOrNull())
            // The file name is URL-encoded as UTF-8, so "my bar.jpg" becomes "my+bar.jpg".
            val body = MultipartBody.Part.createFormData("medias", URLEncoder.encode(zipFile.name, "utf-8"), requestFile)
            if (Utils.isInternetConnected(this)) {
                barImageUpdate(bar_id, order, body)
            } else {
                Utils.showSimpleAlert(
                    getString(R.string.ooops),
                    getString(R.string.no_internet_connection_check_your_connection),
                    "failed",
                    "Ok",
                    supportFragmentManager,
                    this
                )
            }
        }else {
            // Only videos at or under VIDEO_DURATION_TIME_MILLISECONDS are compressed and
            // uploaded. Longer ones are not uploaded; they only set showTooLongDialog.
            if (getVideoDuration(this, file) <= VIDEO_DURATION_TIME_MILLISECONDS) {
                Log.e("LONG", "video too long start" + getVideoDuration(this, file).toString())
                // The output path is the source folder plus "compressed_" and the original name.
                // onSuccess rebuilds this same path to read the result, so both must change
                // together.
                VideoCompress.compressVideoMedium(
                    file.absolutePath,
                    file.parent!! + "/compressed_" + file.name,
                    object : VideoCompress.CompressListener, CustomDialogListener {
                        override fun onStart() {
                        }

                        override fun onSuccess() {
                            // The part is named after the original file, but its bytes come from
                            // the compressed copy.
                            val body = MultipartBody.Part.createFormData("medias",
                                URLEncoder.encode(
                                    file.name,
                                    "utf-8"
                                ), File(file.parent!! + "/compressed_" + file.name).asRequestBody("video/*".toMediaTypeOrNull()))
                            if (Utils.isInternetConnected(this@EditBarActivity)) {
                                barImageUpdate(bar_id, order, body)
                            } else {
                                Utils.showSimpleAlert(
                                    getString(R.string.ooops),
                                    getString(R.string.no_internet_connection_check_your_connection),
                                    "failed",
                                    "Ok",
                                    supportFragmentManager,
                                    this
                                )
                            }
                        }

                        override fun onFail() {
                            hideLoadingView()
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        }

                        // The loading view is shown again on every progress callback.
                        override fun onProgress(percent: Float) {
                            showLoadingView()
                        }
                    }
                )
            } else {
                Log.e("LONG", "video too long" + getVideoDuration(this, file).toString())
                showTooLongDialog = true
            }
        }

    }
    private fun uploadProductImage(file: File) {
        val bar_id: RequestBody = Constants.currentBarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // The order comes from whichDrinkImage, not whichImage.
        val order: RequestBody = whichDrinkImage.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Product uploads skip the MIME check and are always compressed as images.
        val zipFile = ImageZipper(this)
            .setQuality(50)
            .compressToFile(file)
        val requestFile: RequestBody = zipFile.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("medias", URLEncoder.encode(zipFile.name, "utf-8"), requestFile)
        if (Utils.isInternetConnected(this)) {
            productImageUpdate(bar_id, order, body)
        } else {
            Utils.showSimpleAlert(
                getString(R.string.ooops),
                getString(R.string.no_internet_connection_check_your_connection),
                "failed",
                "Ok",
                supportFragmentManager,
                this
            )
        }
    }
}
