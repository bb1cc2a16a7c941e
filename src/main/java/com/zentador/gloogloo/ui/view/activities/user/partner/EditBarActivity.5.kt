package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.data.models.BarTimes
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener,
    CustomDialogListener, CameraClickListener {

    private lateinit var editBarName: EditText
    private lateinit var editBarDesc: EditText
    private lateinit var editCity: EditText
    private lateinit var editAddress: EditText
    private lateinit var editLocation: EditText

    internal lateinit var viewModel: ApisViewModel

    private var galleryItemMap: HashMap<Int, GalleryItem> = HashMap()
    private var galleryDrinkItemMap: HashMap<Int, GalleryItem> = HashMap()

    companion object {
        // Set elsewhere and read on the next onResume, so a camera dialog or too-long alert can be
        // shown once the activity is back in the foreground.
        var showCamera = false
        var showTooLongDialog = false
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its dialog is shown, so later resumes do not show it again.
        if (showCamera) {
            showCamera = false
            showCameraDialog()
        }

        if (showTooLongDialog) {
            showTooLongDialog = false
            Utils.showSimpleAlert(
                resources.getString(R.string.error),
                resources.getString(R.string.error_video_is_too_long),
                "failed",
                "Ok",
                supportFragmentManager,
                this
            )
        }
        val sharedPref = SharedPreference(this)
        var barLocation = sharedPref.getValueString("bar_location")!!
        // An empty stored location is replaced by a default and saved, so later reads get the same
        // value.
        if (barLocation.isEmpty()) {
            barLocation = "1.0121,30.12"
            sharedPref.save("bar_location", barLocation)
        }
        // The stored value must contain a comma, or result[1] does not exist.
        val result = barLocation.split(",")
        // The first part is cut to 7 characters when longer than 6, e.g. "1.012145" becomes
        // "1.01214". The second is cut to 7 only when longer than 8, e.g. "30.123456789" becomes
        // "30.1234".
        val result1 = if (result[0].length > 6) result[0].substring(0, 7) else result[0]
        val result2 = if (result[1].length > 8) result[1].substring(0, 7) else result[1]
        editLocation.setText(resources.getString(R.string.emplacement, """$result1,$result2"""))
        Constants.currentFragment = Constants.CurrentFragment.OTHER
    }

    private fun getBarInfo(params: HashMap<String, Int>) {
        viewModel.getBarInfo(params).observe(this, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    val jsonObject = it.data?.asJsonObject!!
                    val code = jsonObject.get("code").asString
                    // Only code "1" carries the data, horaires and medias objects read below.
                    if (code != "1") {
                        hideLoadingView()
                    } else {
                        val data: JsonObject? = it.data?.get("data")?.asJsonObject?.get("infos")?.asJsonObject
                        val barInfo = Gson().fromJson(data, Bar::class.java)
                        Log.e("barInfo", data.toString())
                        updateBarInfoUi(barInfo)
                        it.data?.get("data")?.asJsonObject?.get("horaires")?.asJsonArray?.forEach {
                            val barTimes = Gson().fromJson(it, BarTimes::class.java)
                            updateTimesUI(barTimes)
                            Log.d("barTimes", barTimes.toString())
                        }

                        // Medias is read from the raw object, so a missing "data" or "medias"
                        // throws, unlike the safe calls above.
                        val mediaData = jsonObject.getAsJsonObject("data").get("medias").asJsonObject
                        Log.e("DATA ", mediaData.toString())

                        val images = mediaData.getAsJsonArray("images")
                        // Entries are keyed by their "order" value, so a later entry with the same
                        // order replaces the earlier one in the map and the slot.
                        images.forEach {
                            val mediaUrl = it.asJsonObject.get("media_url").asString
                            val url = "https://dev.media-host.example/$mediaUrl"
                            val whichImage = it.asJsonObject.get("order").asInt
                            val itemId = it.asJsonObject.get("rBarMedia_id").asInt
                            /// Add image to the Gallery UI
                            insertImageToViewUsingGlide(whichImage, url, false)
                            /// Add item to array map where image view is key ID
                            galleryItemMap[whichImage] =  GalleryItem(url, itemId, false)
                             val drawable = ContextCompat.getDrawable(this, R.drawable.icon_close)!!
                            setActionButtonAddOrDelete(whichImage, drawable, "delete" )
                        }

                        val videos = mediaData.getAsJsonArray("videos")
                        // Videos use the same map and slots as images, so a video with an image's
                        // order overwrites that image.
                        videos.forEach {
                            val mediaUrl = it.asJsonObject.get("media_url").asString
                            val url = "https://dev.media-host.example/$mediaUrl"
                            val whichVideo = it.asJsonObject.get("order").asInt
                            val itemId = it.asJsonObject.get("rBarMedia_id").asInt
                            /// Add image to the Gallery UI
                            insertImageToViewUsingGlide(whichVideo, url, true)
                            /// Add item to array map where image view is key ID
                            galleryItemMap[whichVideo] =  GalleryItem(url, itemId, true)
                             val drawable = ContextCompat.getDrawable(this, R.drawable.icon_close)!!
                              setActionButtonAddOrDelete(whichVideo, drawable, "delete" )
                        }

                        val products = mediaData.getAsJsonArray("products")
                        products.forEach {
                            val mediaUrl = it.asJsonObject.get("media_url").asString
                            val url = "https://dev.media-host.example/$mediaUrl"
                            val whichImage = it.asJsonObject.get("order").asInt
                            val itemId = it.asJsonObject.get("rBarMedia_id").asInt
                            /// Add image to the Gallery UI
                            if ( itemId > 3) {
                                // Only products whose rBarMedia_id is above 3 are shown and
                                // tracked; the rest are skipped.
                                insertDrinkImageToViewUsingGlide(whichImage, url)
                                galleryDrinkItemMap[whichImage] =  GalleryItem(url, itemId, false)
                                val drawable = ContextCompat.getDrawable(this, R.drawable.icon_close)!!
                                setActionDrinkButtonAddOrDelete(whichImage, drawable, "delete" )
                            }
                        }

                        hideLoadingView()
                    }
                    hideLoadingView()
                }
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
                CallsStatus.ERROR -> {
                    hideLoadingView()
                }

                else -> Unit
            }
        })
    }

    private fun updateBarInfoUi(barInfo: Bar){
        editBarName.setText(barInfo.name)
        editBarDesc.setText(barInfo.description)
        editCity.setText(barInfo.city)
        editAddress.setText(barInfo.address)

        // Each coordinate is cut to 6 characters, e.g. "48.856613" becomes "48.856". This differs
        // from the 7-character cut in onResume.
        val lat1 = if (barInfo.lat.length > 6) barInfo.lat.substring(0, 6) else barInfo.lat
        val lng2 = if (barInfo.lng.length > 6) barInfo.lng.substring(0, 6 ) else barInfo.lng
        val latLong = "$lat1 , $lng2"
        editLocation.setText("Emplacement : $latLong")
    }

}
