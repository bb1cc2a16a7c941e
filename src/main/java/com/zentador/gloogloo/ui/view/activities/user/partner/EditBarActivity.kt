/*
 * Lets a bar partner edit one bar: name, description, city, address and location, its list of
 * properties, fourteen morning and evening opening slots, eight photo or video slots, three drink
 * photo slots, and the account password. onCreate binds the views, installs the listeners and
 * starts the bar-info and properties requests, and the LiveData observers of those requests fill
 * the form. Each save button builds a HashMap of parameters and sends it through ApisViewModel,
 * and every observer treats the response "code" string "1" as success while toggling the loading
 * overlay. A media edit runs from the slot tap through permissions, the camera dialog, capture or
 * gallery, onActivityResult, compression and upload, to the slot update; the companion object's
 * slot number and drink flag carry the chosen slot across these steps. The shared preference
 * "bar_location" holds a "lat,lng" text that feeds the location field and the general-info save.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.BarTimes
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.data.models.helpers.BarTimesUpdate
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.view.activities.bar.ChooseBarLocationActivity
import com.zentador.gloogloo.ui.view.activities.bar.GalleryImagesActivity
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.view.dialogs.CameraDialogFragment
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.compressor.VideoCompress
import com.zentador.gloogloo.utils.isValidPassword
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.zentador.gloogloo.utils.toInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.developers.imagezipper.ImageZipper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Acts as its own listener for the two-button delete confirmation and for the camera dialog, so
 * those callbacks arrive in onOkButtonClicked, onTakeImageButtonClicked and
 * onPickFromGalleryButtonClicked. Every view field is lateinit and is assigned in init, so no
 * member that touches a view may run before setContentView and init have run in onCreate.
 */
@Suppress("NAME_SHADOWING")
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener,
    CustomDialogListener, CameraClickListener {

    /**
     * Assigned in setupViewModel. Every network call of the screen goes through it, and each
     * returned LiveData is observed with this activity as lifecycle owner, so observers stop
     * receiving results once the activity is destroyed.
     */
    lateinit var viewModel: ApisViewModel
    /**
     * Target file path built from a yyyyMMdd_HHmmss timestamp in the public Pictures directory.
     * onActivityResult reads it for camera results, so takePhoto must have set it in this same
     * instance before the result comes back.
     */
    private lateinit var pictureImagePath: String
    /**
     * Set only in the non-drink branch of takePhoto. For a bar-slot camera result, the picture
     * file is checked first and this video path is the fallback.
     */
    private lateinit var videoPath: String
    private lateinit var pictureImageFile: File
    private lateinit var videoFile: File

    /**
     * Bar media keyed by slot number 1 to 8. When a key is present, a preview tap opens the slider
     * instead of adding, and onOkButtonClicked reads the entry's id to delete it. Images and
     * videos share these keys, so a later item with the same order replaces the earlier one.
     */
    private var galleryItemMap = HashMap<Int, GalleryItem>()
    /**
     * Drink photos keyed by slot number 1 to 3. Filled from the server's products list and from
     * product uploads; onOkButtonClicked reads its ids when the drink flag is set.
     */
    private var galleryDrinkItemMap = HashMap<Int, GalleryItem>()

    // Views
    private lateinit var image1: ImageView
    private lateinit var image2: ImageView
    private lateinit var image3: ImageView
    private lateinit var image4: ImageView
    private lateinit var image5: ImageView
    private lateinit var image6: ImageView
    private lateinit var image7: ImageView
    private lateinit var image8: ImageView
    /**
     * Play overlays, one per bar slot. insertImageToViewUsingGlide shows the one for a slot
     * holding a video and hides it for a slot holding an image.
     */
    private lateinit var playButtonImage1: ImageView
    private lateinit var playButtonImage2: ImageView
    private lateinit var playButtonImage3: ImageView
    private lateinit var playButtonImage4: ImageView
    private lateinit var playButtonImage5: ImageView
    private lateinit var playButtonImage6: ImageView
    private lateinit var playButtonImage7: ImageView
    private lateinit var playButtonImage8: ImageView
    private lateinit var imageDrink1: ImageView
    private lateinit var imageDrink2: ImageView
    private lateinit var imageDrink3: ImageView

    /**
     * Hour texts of the fourteen slots. Each holds either the ferme string or a "from-to" value,
     * which getFromTime and getToTime split on "-" when the times are saved.
     */
    lateinit var lundiMatinHoraire: TextView
    lateinit var lundiSoirHoraire: TextView
    lateinit var mardiMatinHoraire: TextView
    lateinit var mardiSoirHoraire: TextView
    lateinit var mercrediMatinHoraire: TextView
    lateinit var mercrediSoirHoraire: TextView
    lateinit var jeudiMatinHoraire: TextView
    lateinit var jeudiSoirHoraire: TextView
    lateinit var vendrediMatinHoraire: TextView
    lateinit var vendrediSoirHoraire: TextView
    lateinit var samediMatinHoraire: TextView
    lateinit var samediSoirHoraire: TextView
    lateinit var dimancheMatinHoraire: TextView
    lateinit var dimancheSoirHoraire: TextView

    private lateinit var updateGeneralInfo: android.widget.Button
    private lateinit var updateTimesButton: android.widget.Button
    private lateinit var changePasswordTextView: TextView
    private lateinit var validPasswordButton: android.widget.Button
    private lateinit var updateBarButton: android.widget.Button
    private lateinit var lundiSoir: TextView
    private lateinit var mardiMatin: TextView
    private lateinit var mardiSoir: TextView
    private lateinit var mercrediMatin: TextView
    private lateinit var mercrediSoir: TextView
    private lateinit var jeudiMatin: TextView
    private lateinit var jeudiSoir: TextView
    private lateinit var vendrediMatin: TextView
    private lateinit var vendrediSoir: TextView
    private lateinit var samediMatin: TextView
    private lateinit var samediSoir: TextView
    private lateinit var dimancheMatin: TextView
    private lateinit var dimancheSoir: TextView

    /**
     * Open or closed switches of the fourteen slots; checked means open. fillTimesList sends the
     * state through toInt as isOpen, and toggleTimes reacts to each change.
     */
    private lateinit var lundiMatinSwitch: SwitchMaterial
    private lateinit var mardiMatinSwitch: SwitchMaterial
    private lateinit var mercrediMatinSwitch: SwitchMaterial
    private lateinit var jeudiMatinSwitch: SwitchMaterial
    private lateinit var vendrediMatinSwitch: SwitchMaterial
    private lateinit var samediMatinSwitch: SwitchMaterial
    private lateinit var dimancheMatinSwitch: SwitchMaterial
    private lateinit var lundiSoirSwitch: SwitchMaterial
    private lateinit var mardiSoirSwitch: SwitchMaterial
    private lateinit var mercrediSoirSwitch: SwitchMaterial
    private lateinit var jeudiSoirSwitch: SwitchMaterial
    private lateinit var vendrediSoirSwitch: SwitchMaterial
    private lateinit var samediSoirSwitch: SwitchMaterial
    private lateinit var dimancheSoirSwitch: SwitchMaterial

    private lateinit var lundi: TextView
    private lateinit var mardi: TextView
    private lateinit var mercredi: TextView
    private lateinit var jeudi: TextView
    private lateinit var vendredi: TextView
    private lateinit var samedi: TextView
    private lateinit var dimanche: TextView
    private lateinit var lundiMatin: TextView

    /**
     * Add or delete buttons of the eight bar slots. Their tag, "add" or "delete", set by
     * setActionButtonAddOrDelete, decides in imagesClicks whether a tap starts a pick or asks for
     * a deletion.
     */
    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView
    /**
     * Add or delete buttons of the three drink slots, tagged the same way by
     * setActionDrinkButtonAddOrDelete.
     */
    private lateinit var actionDrinkImageView1: ImageView
    private lateinit var actionDrinkImageView2: ImageView
    private lateinit var actionDrinkImageView3: ImageView

    private lateinit var addImagesTextView: TextView
    private lateinit var addDrinksImagesTextView: TextView

    private lateinit var goBackFloatingActionBar: FloatingActionButton

    private lateinit var editLocation: EditText
    private lateinit var editAddress: EditText
    private lateinit var editCity: EditText
    private lateinit var address: TextView
    private lateinit var editBarName: EditText
    private lateinit var editBarDesc: EditText
    private lateinit var choosePropertiesTextView: TextView
    private lateinit var barPropertiesRecycler: RecyclerView
    private lateinit var currentUserProperties: ArrayList<BarProperty>
    lateinit var propertiesAdapter: BarPropertiesAdapter
    /**
     * Handed to BarPropertiesAdapter in setUpPropertiesAdapter and filled by
     * AllPropertiesObserver. This same list instance must stay in place for the adapter to see the
     * data; replacing the reference would leave the adapter holding the old one.
     */
    lateinit var listOfProperties: ArrayList<BarProperty>
    /**
     * Reused on every properties save: it is cleared, refilled with the ids of the checked
     * properties, then sent as "equipements".
     */
    lateinit var listOfBarPropertiesId: ArrayList<Int>

    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout

    /**
     * Overlay shown by showLoadingView and hidden by hideLoadingView. Visibility is its only
     * state.
     */
    private lateinit var frameLoading: FrameLayout
    private lateinit var modifierHoraires: TextView

    /**
     * These values live in the companion object, so they are static. They outlive any one
     * EditBarActivity instance and all instances share them, which is how the chosen slot and the
     * pending-dialog flags survive the trips to the camera, the gallery and the permission prompt.
     */
    companion object {
        /**
         * Bar slot 1 to 8 picked by the last tap; -1 until any slot is tapped. Uploads read it as
         * their order and as the slot to draw into, and deletions read it as the map key, so it
         * has to stay unchanged between the tap and the response.
         */
        private var whichImage = -1
        /**
         * Drink slot 1 to 3 picked by the last tap, used the same way for product uploads and
         * deletions; -1 until a drink slot is tapped.
         */
        private var whichDrinkImage = -1
        /**
         * When true, the next capture, upload and deletion go to the drink side. A drink action
         * button sets it to true and a bar action button sets it to false; the preview taps leave
         * it as it is.
         */
        private var isItDrinkImage = false
        private var RESULT_LOAD_IMG = 12540
        /**
         * Set by onRequestPermissionsResult when the first grant succeeds. onResume clears it and
         * then opens the camera dialog.
         */
        private var showCamera = false
        /**
         * Set when a picked or recorded video is over the duration limit. onResume shows the error
         * alert and clears it. Android calls onActivityResult before onResume, so the alert
         * appears right after the return from the camera or gallery.
         */
        private var showTooLongDialog = false
        /**
         * Passed to the video capture intent as its duration limit, in seconds.
         */
        private var VIDEO_DURATION_TIME_SECONDS = 10
        /**
         * Upper bound in milliseconds that uploadBarImage compares with the MediaMetadataRetriever
         * duration. A video of exactly 10900 ms still passes; one of 10901 ms takes the too-long
         * branch.
         */
        private var VIDEO_DURATION_TIME_MILLISECONDS = 10900

        /**
         * Request codes that onActivityResult uses to tell the camera result from the gallery
         * result. Any other code, or a result other than RESULT_OK, falls to the toast branch.
         */
        private var CAMERA_REQUEST_CODE = 200
        private var GALLERY_REQUEST_CODE = 201
    }

    /**
     * Sets up the screen in a fixed order: the layout, then init to bind the views, then
     * view-level setup, then the ViewModel, and only then the requests. The lateinit fields and
     * viewModel must exist before anything uses them. The loading overlay is shown before the
     * requests start, and their observers hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.purple_700,
            R.color.strong_purple
        )

        // Must run before init, because findViewById only finds views of the layout set here.
        setContentView(R.layout.fragment_edit_partner_bar)

        init()
        // Marks the current screen in the shared Constants; onResume sets it again each time the
        // activity returns to the front.
        Constants.currentFragment = Constants.CurrentFragment.OTHER

        disableHint()

        // The overlay stays until a request observer hides it. getAllProperties and getBarInfo
        // both hide it on success or error, so the first of them to finish removes it.
        showLoadingView()

        changeFonts()
        // These listeners are installed before getBarInfo's result arrives, so the switch changes
        // that updateTimeDay makes also run toggleTimes.
        timesSwitchListener()
        setupTimesClicks()

        // The location screen is started without a result. When this screen comes back, onResume
        // rebuilds the field from "bar_location".
        editLocation.setOnClickListener {
            val intent = Intent(this, ChooseBarLocationActivity::class.java)
            startActivity(intent)
        }

        val sharedPreference = SharedPreference(this)
        // The !! makes a missing "bar_location" entry throw; only an empty string gets the default
        // below.
        var locationString = sharedPreference.getValueString("bar_location")!!
        // fall back to a default location when none is saved yet
        if (locationString.isEmpty()){
            locationString = "1.01211,30.1241"
            sharedPreference.save("bar_location", "1.01211,30.1241")
        }
        // The stored value must have the form "lat,lng", because dataList[1] is read below and a
        // value without a comma throws. A part longer than six characters is cut to its first
        // four, so "45.123456" shows as "45.1", while "45.12" is kept whole.
        val dataList = locationString.split(",")

        // latitude
        val latitude =
            if (dataList[0].length > 6) dataList[0].substring(0, 4) else dataList[0]

        // longitude
        val longitude =
            if (dataList[1].length > 6) dataList[1].substring(0, 4) else dataList[1]

        // This text does not last. onResume runs after onCreate and rewrites editLocation with its
        // own truncation, and the bar-info result replaces it again when it arrives.
        editLocation.setText(resources.getString(R.string.emplacement, "$latitude,$longitude"))


        // Must follow init, since the listeners are set on the bound slot views.
        imagesClicks()

        // setupViewModel must run before getAllProperties and getBarInfo, which both use
        // viewModel. setUpPropertiesAdapter runs before the properties arrive, so the adapter
        // already holds listOfProperties when AllPropertiesObserver fills it.
        setupViewModel()
        setUpPropertiesAdapter()
        getAllProperties() // get partner bar properties

        val params = HashMap<String, Int>()
        // Every request of this screen identifies the bar by Constants.currentBarId, read at the
        // moment the request is built.
        params["bar_id"] = Constants.currentBarId
        getBarInfo(params)

        updateBarButton.setOnClickListener {
            // Clearing first stops ids from an earlier tap from being sent a second time.
            listOfBarPropertiesId.clear()
            // listAfterChange is the adapter's list after the user's toggles. Only entries with
            // hasProperty set add their id, so unchecking every property sends an empty list.
            propertiesAdapter.listAfterChange.forEach { property ->
                if (property.hasProperty){
                    listOfBarPropertiesId.add(property.id)
                }
            }

            val barPropertyParams = HashMap<String,Any>()
            barPropertyParams["bar_id"] = Constants.currentBarId
            barPropertyParams["equipements"] = listOfBarPropertiesId

            updateBarProperties(barPropertyParams)
        }

        updateTimesButton.setOnClickListener {
            // Holds fourteen BarTimesUpdate entries in the order of fillTimesList's positions: the
            // seven evenings from Monday, then the seven mornings from Monday.
            val times = ArrayList<BarTimesUpdate>()
            for (position in 1..14){
                fillTimesList(position, times)
            }
            val barTimingParams = HashMap<String,Any>()
            barTimingParams["bar_id"] = Constants.currentBarId
            barTimingParams["times"] = times

            saveTimes(barTimingParams)

        }

        // Sends the fields as typed, plus the coordinates from "bar_location". The same text
        // fields are then cached in SharedPreference before the result is known, so the cache is
        // written even when the server rejects the update.
        updateGeneralInfo.setOnClickListener {
            val generalInfoParams = HashMap<String, Any>()

            generalInfoParams["bar_id"] = Constants.currentBarId

            generalInfoParams["name"] = editBarName.text.toString()
            generalInfoParams["description"] = editBarDesc.text.toString()
            generalInfoParams["city"] = editCity.text.toString()
            generalInfoParams["address"] = editAddress.text.toString()
            // Latitude and longitude are the two halves of the full stored text, not the shortened
            // value shown in editLocation. For "45.123456,7.654321", geoLat is "45.123456" and
            // geoLng is "7.654321". The preference is read twice, and both reads return the same
            // value.
            val internalLocationString = sharedPreference.getValueString("bar_location")!!
            generalInfoParams["geoLat"] = internalLocationString.split(",")[0]
            generalInfoParams["geoLng"] = sharedPreference.getValueString("bar_location")!!.split(",")[1]


            sharedPreference.save("name", editBarName.text.toString())
            sharedPreference.save("description", editBarDesc.text.toString())
            sharedPreference.save("city", editCity.text.toString())
            sharedPreference.save("address", editAddress.text.toString())


            updateBarGeneralInfo(generalInfoParams)
        }

        // choose the city from a dialog
        editCity.setOnClickListener {
            Utils.setUpCityChoicesDialog(this, editCity, null).show()
        }


        validPasswordButton.setOnClickListener {
            // Offline, no request is made and an alert is shown. Online, the request is made only
            // when isPasswordValid passes both of its checks.
            if (Utils.isInternetConnected(this)) {
                if (isPasswordValid()){
                    val params = HashMap<String, String>()
                    // The confirm field is sent; isPasswordValid has just checked that it equals
                    // the password field. The view is looked up again by id, although the same
                    // view is already held in confirmPassword.
                    params["new_password"] = findViewById<EditText>(R.id.confirmPasswordEditText).text.toString()
                    changePassword(params)
                }
            } else {
                val message = getString(R.string.no_internet_connection_check_your_connection)
                showFailedSimpleAlert(message)
            }
        }

        // onBackPressed already plays the left_out exit transition, and the call below sets the
        // same one again.
        goBackFloatingActionBar.setOnClickListener {
            onBackPressed()
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.left_out)
        }

    }

    /**
     * LOADING shows the overlay, and SUCCESS or ERROR hides it behind an alert. A SUCCESS whose
     * data is null throws NullPointerException on purpose, through the elvis operator.
     */
    private fun changePassword(changePasswordParams: HashMap<String, String>) {
        viewModel.changePasswordClient(changePasswordParams)
            .observe(this, Observer { passwordRequestResponse ->
                when (passwordRequestResponse.status) {
                    CallsStatus.SUCCESS -> {
                        Log.d("change password", passwordRequestResponse.toString())
                        val passwordRequestResponseObj =
                            passwordRequestResponse.data?.asJsonObject ?: throw NullPointerException()
                        // Only code "1" counts as success. Any other string, "0" or "-4" alike,
                        // shows the generic retry error.
                        val status = passwordRequestResponseObj.get("code").asString
                        when (status) {
                            "1" -> {
                                val successString = getString(R.string.succes)
                                val updateAccountString = getString(R.string.you_have_updated_your_informations)
                                Utils.showSimpleAlert(
                                    successString,
                                    updateAccountString,
                                    "success",
                                    "Ok",
                                    supportFragmentManager,
                                    this
                                )
                                // The server message is shown under the confirm field, in white
                                confirmPasswordInputLayout.setErrorTextColor(
                                    ContextCompat.getColorStateList(
                                        this,
                                        R.color.white
                                    )
                                )
                                // toString on a JSON string keeps its quotes, so the value
                                // "\"Done\"" becomes Done after the two remove calls. A missing
                                // message goes through toString as null and shows as the text
                                // "null".
                                confirmPasswordInputLayout.error = passwordRequestResponse.data?.get("data")?.asJsonObject?.get(
                                    "message"
                                ).toString()
                                    .removeSuffix("\"").removePrefix("\"")
                                hideLoadingView()
                            }
                            else -> {
                                val errorMsg = getString(R.string.error_try_later)
                                showFailedSimpleAlert(errorMsg)
                                hideLoadingView()
                            }
                        }

                    }
                    CallsStatus.ERROR -> {
                        val errorMsg = getString(R.string.error_try_later)
                        showFailedSimpleAlert(errorMsg)
                        hideLoadingView()
                    }
                    CallsStatus.LOADING -> showLoadingView()
                    else -> {}
                }
            })

    }

    // Shows or hides an opening-time row; a row reopened from "closed" gets a default time
    private fun toggleTimes(times: TextView, status: SwitchMaterial, check: Boolean) {
        // The switch label doubles as a closed marker: an unchecked switch reads ferme and a
        // checked one is blank.
        if (!check) status.text = resources.getString(R.string.ferme)
        else status.text = ""
        when (check) {
            true -> {
                times.visibility = View.VISIBLE
                // Only a slot whose text is still ferme gets a default, so reopening a slot that
                // already has hours keeps them. Every slot first gets default_time, and the seven
                // morning ids are then overwritten with default_time_matin.
                if (times.text.toString() == resources.getString(R.string.ferme)) {
                    times.text = resources.getString(R.string.default_time)
                    when (times.id) {
                        R.id.lundiMatinATextView, R.id.mardiMatinATextView, R.id.mercrediMatinATextView,
                        R.id.jeudiMatinATextView, R.id.vendrediMatinATextView, R.id.samediMatinATextView, R.id.dimancheMatinATextView
                        -> {
                            times.text = resources.getString(R.string.default_time_matin)
                        }
                    }
                }
            }
            false -> {
                // A hidden slot keeps its text, so fillTimesList still reads its hours and sends
                // them with isOpen taken from the unchecked switch.
                times.visibility = View.GONE
            }
        }
    }

    /**
     * Pairs each of the fourteen switches with its own hour text; a mismatch here would show or
     * hide another day's row. setOnCheckedChangeListener also fires when isChecked is changed from
     * code, as updateTimeDay does.
     */
    private fun timesSwitchListener() {
        lundiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(lundiSoirHoraire, lundiSoirSwitch, b) }
        mardiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mardiSoirHoraire, mardiSoirSwitch, b) }
        mercrediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mercrediSoirHoraire, mercrediSoirSwitch, b) }
        jeudiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(jeudiSoirHoraire, jeudiSoirSwitch, b) }
        vendrediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(vendrediSoirHoraire, vendrediSoirSwitch, b) }
        samediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(samediSoirHoraire, samediSoirSwitch, b) }
        dimancheSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(dimancheSoirHoraire, dimancheSoirSwitch, b) }

        lundiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(lundiMatinHoraire, lundiMatinSwitch, b) }
        mardiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mardiMatinHoraire, mardiMatinSwitch, b) }
        mercrediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mercrediMatinHoraire, mercrediMatinSwitch, b) }
        jeudiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(jeudiMatinHoraire, jeudiMatinSwitch, b) }
        vendrediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(vendrediMatinHoraire, vendrediMatinSwitch, b) }
        samediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(samediMatinHoraire, samediMatinSwitch, b) }
        dimancheMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(dimancheMatinHoraire, dimancheMatinSwitch, b) }

    }

    // Days 1..7 are the evening slots (x.2), days 8..14 the morning slots (x.1), Monday first.
    private fun fillTimesList(day: Int, times: ArrayList<BarTimesUpdate>) {
        // Positions outside 1 to 14 add nothing. Each entry carries isOpen, the day code as a
        // Float, and from and to with every space removed: "10:00 - 14:00" splits into "10:00 "
        // and " 14:00" and is sent as "10:00" and "14:00". A slot whose text is ferme sends that
        // string, without spaces, as both from and to.
        when (day) {

            // These Float codes match the timeDay strings that updateTimesUI reads, so a slot that
            // comes back with timeDay "1.2" is shown on the same lundiSoir views that 1.2F is read
            // from here.
            1 -> {
                val from: String = getFromTime(lundiSoirHoraire)
                val to: String = getToTime(lundiSoirHoraire)
                val isOpen: Int = lundiSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,1.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            2 -> {
                val from: String = getFromTime(mardiSoirHoraire)
                val to: String = getToTime(mardiSoirHoraire)
                val isOpen: Int = mardiSoirSwitch.isChecked.toInt()
                // The arguments are positional here and named at the other positions, in the same
                // order.
                times.add(
                    BarTimesUpdate(
                        isOpen,2.2F, from.replace(" ",""), to.replace(" ","")
                    )
                )
            }

            3 -> {
                val from: String = getFromTime(mercrediSoirHoraire)
                val to: String = getToTime(mercrediSoirHoraire)
                val isOpen: Int = mercrediSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,3.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            4 -> {
                val from: String = getFromTime(jeudiSoirHoraire)
                val to: String = getToTime(jeudiSoirHoraire)
                val isOpen: Int = jeudiSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,4.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            5 -> {
                val from: String = getFromTime(vendrediSoirHoraire)
                val to: String = getToTime(vendrediSoirHoraire)
                val isOpen: Int = vendrediSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,5.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            6 -> {
                val from: String = getFromTime(samediSoirHoraire)
                val to: String = getToTime(samediSoirHoraire)
                val isOpen: Int = samediSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,6.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            7 -> {
                val from: String = getFromTime(dimancheSoirHoraire)
                val to: String = getToTime(dimancheSoirHoraire)
                val isOpen: Int = dimancheSoirSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,7.2F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            8 -> {
                val from: String = getFromTime(lundiMatinHoraire)
                val to: String = getToTime(lundiMatinHoraire)
                val isOpen: Int = lundiMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,1.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            9 -> {
                val from: String = getFromTime(mardiMatinHoraire)
                val to: String = getToTime(mardiMatinHoraire)
                val isOpen: Int = mardiMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,2.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            10 -> {
                val from: String = getFromTime(mercrediMatinHoraire)
                val to: String = getToTime(mercrediMatinHoraire)
                val isOpen: Int = mercrediMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,3.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            11 -> {
                val from: String = getFromTime(jeudiMatinHoraire)
                val to: String = getToTime(jeudiMatinHoraire)
                val isOpen: Int = jeudiMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,4.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            12 -> {
                val from: String = getFromTime(vendrediMatinHoraire)
                val to: String = getToTime(vendrediMatinHoraire)
                val isOpen: Int = vendrediMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,5.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            13 -> {
                val from: String = getFromTime(samediMatinHoraire)
                val to: String = getToTime(samediMatinHoraire)
                val isOpen: Int = samediMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,6.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }

            14 -> {
                val from: String = getFromTime(dimancheMatinHoraire)
                val to: String = getToTime(dimancheMatinHoraire)
                val isOpen: Int = dimancheMatinSwitch.isChecked.toInt()
                times.add(
                    BarTimesUpdate(
                        isOpen,7.1F,
                        from = from.replace(" ",""),
                        to = to.replace(" ","")
                    )
                )
            }
        }
    }

    /**
     * Returns the text before the first "-", or the whole text when there is no "-". The ferme
     * string is returned unchanged, so the closed marker reaches fillTimesList.
     */
    private fun getFromTime(textView: TextView): String {
        return if (textView.text.toString() != resources.getString(R.string.ferme)) {
            val text: String = textView.text.toString()
            val times: List<String> = text.split("-")
            times[0]
        } else {
            resources.getString(R.string.ferme)
        }
    }

    /**
     * Returns the text between the first and second "-": "10:00-14:00" gives "14:00". Unless the
     * text equals ferme, it must contain a "-", or times[1] throws IndexOutOfBoundsException.
     */
    private fun getToTime(textView: TextView): String {
        Log.e("time", textView.text.toString())
        return if (textView.text.toString() != resources.getString(R.string.ferme)) {
            val text = textView.text.toString()
            val times = text.split("-")
            times[1]
        } else {
            resources.getString(R.string.ferme)
        }
    }

    /**
     * Runs after onCreate and again after each return from the location screen, the camera, the
     * gallery or the permission prompt. Deferred dialogs and the refreshed location appear here.
     */
    override fun onResume() {
        super.onResume()
        // The camera dialog waits until here instead of opening from onRequestPermissionsResult.
        // The flag is cleared first, so later resumes do not reopen the dialog.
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
        // On a fresh start onCreate has already saved its own default. This shorter default is
        // used only if the value is empty again by the time the screen resumes.
        var barLocation = sharedPref.getValueString("bar_location")!!
        if (barLocation.isEmpty()) {
            barLocation = "1.0121,30.12"
            sharedPref.save("bar_location", barLocation)
        }
        // The stored value must contain a comma, or coordinates[1] does not exist.
        val coordinates = barLocation.split(",")
        // Latitude is cut to seven characters when longer than six; longitude only when longer
        // than eight. "45.123456" shows as "45.1234", while the longitude "7.654321", eight
        // characters long, is shown whole.
        val latitude = if (coordinates[0].length > 6) coordinates[0].substring(0, 7) else coordinates[0]
        val longitude = if (coordinates[1].length > 8) coordinates[1].substring(0, 7) else coordinates[1]
        // Overwrites whatever updateBarInfoUi put in the field, using the current "bar_location",
        // which updateBarInfoUi also saves.
        editLocation.setText(resources.getString(R.string.emplacement, """$latitude,$longitude"""))
        Constants.currentFragment = Constants.CurrentFragment.OTHER
    }

    /**
     * One request fills the whole form: "infos" goes to the text fields, "horaires" to the time
     * slots, and "medias" to the photo and drink slots. A code other than "1", or an ERROR, only
     * hides the overlay and leaves the form as it was.
     */
    private fun getBarInfo(params: HashMap<String, Int>) {
        viewModel.getBarInfo(params).observe(this, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    // A SUCCESS whose data is null throws here through !!.
                    val jsonObject = it.data?.asJsonObject!!
                    val code = jsonObject.get("code").asString
                    if (code != "1") {
                        hideLoadingView()
                    } else {
                        val data: JsonObject? = it.data?.get("data")?.asJsonObject?.get("infos")?.asJsonObject
                        val barInfo = Gson().fromJson(data, Bar::class.java)
                        Log.e("barInfo", data.toString())
                        updateBarInfoUi(barInfo)
                        // Each "horaires" entry updates at most one slot. Entries with an unknown
                        // timeDay change nothing, and slots the server leaves out keep their
                        // layout state.
                        it.data?.get("data")?.asJsonObject?.get("horaires")?.asJsonArray?.forEach {
                            val barTimes = Gson().fromJson(it, BarTimes::class.java)
                            updateTimesUI(barTimes)
                            Log.d("barTimes", barTimes.toString())
                        }

                        // The "medias" object must carry the "images", "videos" and "products"
                        // arrays. getAsJsonArray returns null for a missing key, and forEach would
                        // then throw.
                        val mediaData = jsonObject.getAsJsonObject("data").get("medias").asJsonObject
                        Log.e("DATA ", mediaData.toString())

                        val images = mediaData.getAsJsonArray("images")
                        images.forEach {
                            val mediaUrl = it.asJsonObject.get("media_url").asString
                            val url = "https://dev.media-host.example/$mediaUrl"
                            // "order" is the slot number. Values outside 1 to 8 draw into image1
                            // but are still stored under their own key in galleryItemMap.
                            val whichImage = it.asJsonObject.get("order").asInt
                            val itemId = it.asJsonObject.get("rBarMedia_id").asInt
                            /// Add image to the Gallery UI
                            insertImageToViewUsingGlide(whichImage, url, false)
                            /// Add item to array map where image view is key ID
                            galleryItemMap[whichImage] =  GalleryItem(url, itemId, false)
                             // The close icon and the "delete" tag make the slot's action button
                             // ask for deletion on its next tap.
                             val drawable = ContextCompat.getDrawable(this, R.drawable.icon_close)!!
                            setActionButtonAddOrDelete(whichImage, drawable, "delete" )
                        }

                        val videos = mediaData.getAsJsonArray("videos")
                        videos.forEach {
                            val mediaUrl = it.asJsonObject.get("media_url").asString
                            val url = "https://dev.media-host.example/$mediaUrl"
                            // Videos share slot numbers with images. A video with the same order
                            // as an image replaces both the drawn view and the map entry, and
                            // turns on the play overlay.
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
                                // Only products whose barMediaId is above 3 are shown and
                                // tracked; the rest are skipped.
                                insertDrinkImageToViewUsingGlide(whichImage, url)
                                galleryDrinkItemMap[whichImage] =  GalleryItem(url, itemId, false)
                                val drawable = ContextCompat.getDrawable(this, R.drawable.icon_close)!!
                                setActionDrinkButtonAddOrDelete(whichImage, drawable, "delete" )
                            }
                        }

                        hideLoadingView()
                    }
                    // Reached after either branch, so every SUCCESS leaves the overlay hidden.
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

    /**
     * Shows the server's coordinates cut to six characters each and joined by " , ": "45.123456"
     * becomes "45.123". The label text "Emplacement : " is written directly here, not taken from
     * the emplacement resource that onCreate and onResume use.
     */
    private fun updateBarInfoUi(barInfo: Bar){
        editBarName.setText(barInfo.name)
        editBarDesc.setText(barInfo.description)
        editCity.setText(barInfo.city)
        editAddress.setText(barInfo.address)

        val latitude = if (barInfo.lat.length > 6) barInfo.lat.substring(0, 6) else barInfo.lat
        val longitude = if (barInfo.lng.length > 6) barInfo.lng.substring(0, 6 ) else barInfo.lng
        val latLong = "$latitude , $longitude"
        editLocation.setText("Emplacement : $latLong")
        // The bar's own location is what the update button sends until another one is picked
        SharedPreference(this).save("bar_location", "${barInfo.lat},${barInfo.lng}")
    }

    // Sets the click listeners of the bar photo and drink photo slots
    private fun imagesClicks() {
        // Sets both the drink flag and the slot before branching, so the permission, camera,
        // upload and delete steps that follow all act on drink slot 1.
        actionDrinkImageView1.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = true
            EditBarActivity.whichDrinkImage = 1
            if (actionDrinkImageView1.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionDrinkImageView2.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = true
            EditBarActivity.whichDrinkImage = 2
            if (actionDrinkImageView2.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionDrinkImageView3.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = true
            EditBarActivity.whichDrinkImage = 3
            if (actionDrinkImageView3.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }

        // Tapping the drink preview only sets whichDrinkImage here. isItDrinkImage is set only when
        // the click falls through to the matching action view.
        imageDrink1.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 1

            // A drink slot that already holds a photo only logs here. Changing it goes through its
            // action button, which offers deletion first.
            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                actionDrinkImageView1.performClick()
            }
        }
        imageDrink2.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 2

            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                actionDrinkImageView2.performClick()
            }
        }
        imageDrink3.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 3

            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                actionDrinkImageView3.performClick()
            }
        }

        // The bar slots 1 to 8 clear isItDrinkImage. This ensures a drink slot chosen earlier does
        // not send the next result into galleryDrinkItemMap's slots.
        actionImageView1.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 1
            if (actionImageView1.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView2.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 2

            if (actionImageView2.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView3.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 3
            if (actionImageView3.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }

        actionImageView4.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 4
            if (actionImageView4.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView5.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 5
            if (actionImageView5.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView6.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 6
            if (actionImageView6.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView7.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 7
            if (actionImageView7.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView8.setOnClickListener { view ->
            EditBarActivity.isItDrinkImage = false
            EditBarActivity.whichImage = 8
            if (actionImageView8.tag == "add") {
                // This is an add
                askForPermission()
            } else {
                showDoubleButtonAlert()
            }
        }

        // The slider receives the whole map, and whichImage tells it which slot to show first.
        image1.setOnClickListener { view ->
            EditBarActivity.whichImage = 1
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                // With no stored item, the tap behaves like a tap on the matching action view.
                // That handler sets whichImage again, to the same value, and clears isItDrinkImage.
                actionImageView1.performClick()
            }
        }
        image2.setOnClickListener { view ->
            EditBarActivity.whichImage = 2
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView2.performClick()
            }
        }
        image3.setOnClickListener { view ->
            EditBarActivity.whichImage = 3
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView3.performClick()
            }
        }
        image4.setOnClickListener { view ->
            EditBarActivity.whichImage = 4
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView4.performClick()
            }
        }
        image5.setOnClickListener { view ->
            EditBarActivity.whichImage = 5
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView5.performClick()
            }
        }
        image6.setOnClickListener { view ->
            EditBarActivity.whichImage = 6
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView6.performClick()
            }
        }
        image7.setOnClickListener { view ->
            EditBarActivity.whichImage = 7
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView7.performClick()
            }
        }
        image8.setOnClickListener { view ->
            EditBarActivity.whichImage = 8
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView8.performClick()
            }
        }
    }

    /**
     * Applies the app fonts: the medium face to the switches, hour texts, slot labels, buttons and
     * section titles, and the regular face to the day names, editable fields, properties title and
     * hours heading. It reads view fields, so it must run after init.
     */
    private fun changeFonts(){
        lundiMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        mardiMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        samediMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheMatinSwitch.setGlooGlooFont(FontsType.KonnectMedium)

        lundiSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        mardiSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        samediSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheSoirSwitch.setGlooGlooFont(FontsType.KonnectMedium)

        lundiMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mardiMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        samediMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheMatinHoraire.setGlooGlooFont(FontsType.KonnectMedium)

        lundiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mardiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        samediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)

        lundiMatin.setGlooGlooFont(FontsType.KonnectMedium)
        mardiMatin.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediMatin.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiMatin.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediMatin.setGlooGlooFont(FontsType.KonnectMedium)
        samediMatin.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheMatin.setGlooGlooFont(FontsType.KonnectMedium)

        lundiSoir.setGlooGlooFont(FontsType.KonnectMedium)
        mardiSoir.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediSoir.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiSoir.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediSoir.setGlooGlooFont(FontsType.KonnectMedium)
        samediSoir.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheSoir.setGlooGlooFont(FontsType.KonnectMedium)

        editBarName.setGlooGlooFont(FontsType.KonnectRegular)
        choosePropertiesTextView.setGlooGlooFont(FontsType.KonnectRegular)
        lundiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mardiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        mercrediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        jeudiSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        vendrediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        samediSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)
        dimancheSoirHoraire.setGlooGlooFont(FontsType.KonnectMedium)

        addDrinksImagesTextView.setGlooGlooFont(FontsType.KonnectMedium)

        lundi.setGlooGlooFont(FontsType.KonnectRegular)
        mardi.setGlooGlooFont(FontsType.KonnectRegular)
        mercredi.setGlooGlooFont(FontsType.KonnectRegular)
        jeudi.setGlooGlooFont(FontsType.KonnectRegular)
        vendredi.setGlooGlooFont(FontsType.KonnectRegular)
        samedi.setGlooGlooFont(FontsType.KonnectRegular)
        dimanche.setGlooGlooFont(FontsType.KonnectRegular)

        editLocation.setGlooGlooFont(FontsType.KonnectRegular)
        editCity.setGlooGlooFont(FontsType.KonnectRegular)
        editAddress.setGlooGlooFont(FontsType.KonnectRegular)
        editBarDesc.setGlooGlooFont(FontsType.KonnectRegular)

        editLocation.setGlooGlooFont(FontsType.KonnectRegular)

        modifierHoraires.setGlooGlooFont(FontsType.KonnectRegular)

        updateTimesButton.setGlooGlooFont(FontsType.KonnectMedium)
        updateBarButton.setGlooGlooFont(FontsType.KonnectMedium)
        updateGeneralInfo.setGlooGlooFont(FontsType.KonnectMedium)


        password.setGlooGlooFont(FontsType.KonnectRegular)
        confirmPassword.setGlooGlooFont(FontsType.KonnectRegular)
        validPasswordButton.setGlooGlooFont(FontsType.KonnectMedium)
        changePasswordTextView.setGlooGlooFont(FontsType.KonnectMedium)
        addImagesTextView.setGlooGlooFont(FontsType.KonnectMedium)
    }

    /**
     * The adapter is built around listOfProperties, the list AllPropertiesObserver later fills,
     * and gets a newly constructed FilterViewModel of its own rather than one from a provider.
     */
    private fun setUpPropertiesAdapter() {
        val model = FilterViewModel()
        propertiesAdapter = BarPropertiesAdapter(
            this, listOfProperties, true,
            false, model
        )
        barPropertiesRecycler.adapter = propertiesAdapter
    }


    /**
     * Copies one server slot into its row. A timeClosed of 1 shows the slot as closed, and any
     * other value shows it as open. In the open case the text is set before isChecked, so when the
     * switch listener runs toggleTimes it finds real hours instead of ferme and keeps them. In the
     * closed case the label and visibility are set directly, because unchecking a switch that is
     * already unchecked fires no listener.
     */
    private fun updateTimeDay(
        item: BarTimes, textView: TextView,
        switchView: SwitchMaterial
    ) {
        if (item.timeClosed == 1) {
            textView.text = resources.getString(R.string.ferme)
            switchView.isChecked = false
            switchView.text = resources.getString(R.string.ferme)
            textView.visibility = View.GONE
        } else {
            // bar_time formats timeFrom and timeTo into the text that getFromTime and getToTime
            // later split on "-".
            textView.text = resources.getString(R.string.bar_time, item.timeFrom, item.timeTo)
            switchView.isChecked = true
        }
    }

    /**
     * Maps each timeDay string to its row: "d.1" is the morning and "d.2" the evening, with d from
     * 1 for lundi to 7 for dimanche. Each hour text must be paired with its own switch; any other
     * string is ignored.
     */
    private fun updateTimesUI(item: BarTimes) {
        when (item.timeDay) {
            "1.1" -> {
                updateTimeDay(item, lundiMatinHoraire, lundiMatinSwitch)
            }
            "1.2" -> {
                updateTimeDay(item, lundiSoirHoraire, lundiSoirSwitch)
            }
            "2.1" -> {
                updateTimeDay(item, mardiMatinHoraire, mardiMatinSwitch)
            }
            "2.2" -> {
                updateTimeDay(item, mardiSoirHoraire, mardiSoirSwitch)
            }
            "3.1" -> {
                updateTimeDay(item, mercrediMatinHoraire, mercrediMatinSwitch)
            }
            "3.2" -> {
                updateTimeDay(item, mercrediSoirHoraire, mercrediSoirSwitch)
            }
            "4.1" -> {
                updateTimeDay(item, jeudiMatinHoraire, jeudiMatinSwitch)
            }
            "4.2" -> {
                updateTimeDay(item, jeudiSoirHoraire, jeudiSoirSwitch)
            }
            "5.1" -> {
                updateTimeDay(item, vendrediMatinHoraire, vendrediMatinSwitch)
            }
            "5.2" -> {
                updateTimeDay(item, vendrediSoirHoraire, vendrediSoirSwitch)
            }
            "6.1" -> {
                updateTimeDay(item, samediMatinHoraire, samediMatinSwitch)
            }
            "6.2" -> {
                updateTimeDay(item, samediSoirHoraire, samediSoirSwitch)
            }
            "7.1" -> {
                updateTimeDay(item, dimancheMatinHoraire, dimancheMatinSwitch)
            }
            "7.2" -> {
                updateTimeDay(item, dimancheSoirHoraire, dimancheSoirSwitch)
            }
        }

    }


    /**
     * Sends the fourteen slots. A SUCCESS with a code other than "1" logs the body and shows the
     * retry error, and "1" shows the saved-data alert; the overlay is hidden either way. A SUCCESS
     * with null data throws at the !!.
     */
    private fun saveTimes(params: HashMap<String, Any>) {
        viewModel.updateBarTimes(params).observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    val jsonResponse = it.data!!.asJsonObject
                    val code = jsonResponse.get("code").asString
                    if(code != "1"){
                        Log.e("error", it.data.toString())
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                    }else {
                        Utils.showSimpleAlert(
                            getString(R.string.success),
                            getString(R.string.data_saved_successfully),
                            "success", "Ok", supportFragmentManager, this
                        )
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
        })
    }

    private fun getAllProperties() {

        // AllPropertiesObserver fills listOfProperties; the observer below only drives the loading
        // view and the error alert.
        val allProperties = viewModel.getAllProperties()
        allProperties.observe(this, AllPropertiesObserver(this))
        allProperties.observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {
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
        })
    }

    /**
     * Sends the bar id and the checked property ids. Code "1" shows the saved-data alert and any
     * other code the retry error; both paths hide the overlay. A SUCCESS with null data throws at
     * the !!.
     */
    private fun updateBarProperties(params: HashMap<String, Any>) {
        viewModel.addBarProperties(params).observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {

                    val jsonResponse = it.data!!.asJsonObject
                    val code = jsonResponse.get("code").asString
                    if (code != "1") {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    } else {
                        Utils.showSimpleAlert(
                            getString(R.string.success),
                            getString(R.string.data_saved_successfully),
                            "success", "Ok", supportFragmentManager, this
                        )
                        hideLoadingView()
                    }
                }

                CallsStatus.ERROR -> {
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
     * The factory wires ApisViewModel to ApiHelper over the Retrofit service built with this
     * context. The provider keeps the same ViewModel across configuration changes of this
     * activity.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    // Creates the list holders and looks up every widget of the screen by its id.
    private fun init(){
        // The three lists are created first, since setUpPropertiesAdapter and the properties save
        // use listOfProperties and listOfBarPropertiesId.
        currentUserProperties = ArrayList()
        listOfProperties = ArrayList()
        listOfBarPropertiesId = ArrayList()
        barPropertiesRecycler = findViewById(R.id.barPropertiesRecycler)
        choosePropertiesTextView = findViewById(R.id.choosePropertiesTextView)
        imageDrink1 = findViewById(R.id.imageDrink1)
        imageDrink2 = findViewById(R.id.imageDrink2)
        imageDrink3 = findViewById(R.id.imageDrink3)
        actionDrinkImageView1 = findViewById(R.id.actionDrinkImageView1)
        actionDrinkImageView2 = findViewById(R.id.actionDrinkImageView2)
        actionDrinkImageView3 = findViewById(R.id.actionDrinkImageView3)
        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)
        image4 = findViewById(R.id.image4)
        image5 = findViewById(R.id.image5)
        image6 = findViewById(R.id.image6)
        image7 = findViewById(R.id.image7)
        image8 = findViewById(R.id.image8)
        // The play overlays are bound from the videoImageView ids.
        playButtonImage1 = findViewById(R.id.videoImageView1)
        playButtonImage2 = findViewById(R.id.videoImageView2)
        playButtonImage3 = findViewById(R.id.videoImageView3)
        playButtonImage4 = findViewById(R.id.videoImageView4)
        playButtonImage5 = findViewById(R.id.videoImageView5)
        playButtonImage6 = findViewById(R.id.videoImageView6)
        playButtonImage7 = findViewById(R.id.videoImageView7)
        playButtonImage8 = findViewById(R.id.videoImageView8)
        actionImageView1 = findViewById(R.id.actionImageView1)
        actionImageView2 = findViewById(R.id.actionImageView2)
        actionImageView3 = findViewById(R.id.actionImageView3)
        actionImageView4 = findViewById(R.id.actionImageView4)
        actionImageView5 = findViewById(R.id.actionImageView5)
        actionImageView6 = findViewById(R.id.actionImageView6)
        actionImageView7 = findViewById(R.id.actionImageView7)
        actionImageView8 = findViewById(R.id.actionImageView8)
        // The properties save button is bound from R.id.updateButton.
        updateBarButton = findViewById(R.id.updateButton)
        addDrinksImagesTextView = findViewById(R.id.addDrinksImagesTextView)
        lundiMatinSwitch = findViewById(R.id.lundiMatinSwitch)
        mardiMatinSwitch = findViewById(R.id.mardiMatinSwitch)
        mercrediMatinSwitch = findViewById(R.id.mercrediMatinSwitch)
        jeudiMatinSwitch = findViewById(R.id.jeudiMatinSwitch)
        vendrediMatinSwitch = findViewById(R.id.vendrediMatinSwitch)
        samediMatinSwitch = findViewById(R.id.samediMatinSwitch)
        dimancheMatinSwitch = findViewById(R.id.dimancheMatinSwitch)
        lundiSoirSwitch = findViewById(R.id.lundiSoirSwitch)
        mardiSoirSwitch = findViewById(R.id.mardiSoirSwitch)
        mercrediSoirSwitch = findViewById(R.id.mercrediSoirSwitch)
        jeudiSoirSwitch = findViewById(R.id.jeudiSoirSwitch)
        vendrediSoirSwitch = findViewById(R.id.vendrediSoirSwitch)
        samediSoirSwitch = findViewById(R.id.samediSoirSwitch)
        dimancheSoirSwitch = findViewById(R.id.dimancheSoirSwitch)
        modifierHoraires = findViewById(R.id.modifierHorairesTextView)
        lundiMatinHoraire = findViewById(R.id.lundiMatinATextView)
        mardiMatinHoraire = findViewById(R.id.mardiMatinATextView)
        mercrediMatinHoraire = findViewById(R.id.mercrediMatinATextView)
        jeudiMatinHoraire = findViewById(R.id.jeudiMatinATextView)
        vendrediMatinHoraire = findViewById(R.id.vendrediMatinATextView)
        samediMatinHoraire = findViewById(R.id.samediMatinATextView)
        dimancheMatinHoraire = findViewById(R.id.dimancheMatinATextView)
        lundiSoirHoraire = findViewById(R.id.lundiSoirATextView)
        mardiSoirHoraire = findViewById(R.id.mardiSoirATextView)
        mercrediSoirHoraire = findViewById(R.id.mercrediSoirATextView)
        jeudiSoirHoraire = findViewById(R.id.jeudiSoirATextView)
        vendrediSoirHoraire = findViewById(R.id.vendrediSoirATextView)
        samediSoirHoraire = findViewById(R.id.samediSoirATextView)
        dimancheSoirHoraire = findViewById(R.id.dimancheSoirATextView)
        updateTimesButton = findViewById(R.id.updateTimesButton)
        lundiMatin = findViewById(R.id.lundiMatin)
        mardiMatin = findViewById(R.id.mardiMatin)
        mercrediMatin = findViewById(R.id.mercrediMatin)
        jeudiMatin = findViewById(R.id.jeudiMatin)
        vendrediMatin = findViewById(R.id.vendrediMatin)
        samediMatin = findViewById(R.id.samediMatin)
        dimancheMatin = findViewById(R.id.dimancheMatin)
        lundiSoir = findViewById(R.id.lundiSoir)
        mardiSoir = findViewById(R.id.mardiSoir)
        mercrediSoir = findViewById(R.id.mercrediSoir)
        jeudiSoir = findViewById(R.id.jeudiSoir)
        vendrediSoir = findViewById(R.id.vendrediSoir)
        samediSoir = findViewById(R.id.samediSoir)
        dimancheSoir = findViewById(R.id.dimancheSoir)
        lundi = findViewById(R.id.lundiTextView)
        mardi = findViewById(R.id.mardiTextView)
        mercredi = findViewById(R.id.mercrediTextView)
        jeudi = findViewById(R.id.jeudiTextView)
        vendredi = findViewById(R.id.vendrediTextView)
        samedi = findViewById(R.id.samediTextView)
        dimanche = findViewById(R.id.dimancheTextView)
        editBarName = findViewById(R.id.barNameEditText)
        editBarDesc = findViewById(R.id.barDescEditText)
        updateGeneralInfo = findViewById(R.id.updateGeneralInfoButton)
        editCity = findViewById(R.id.editCityEditText)
        editAddress = findViewById(R.id.barAddressEditText)
        editLocation = findViewById(R.id.editLocationEditText)
        frameLoading = findViewById(R.id.spin_kit_frame)
        passwordInputLayout = findViewById(R.id.passwordInputLayout)
        confirmPasswordInputLayout = findViewById(R.id.confirmPasswordInputLayout)
        confirmPassword = findViewById(R.id.confirmPasswordEditText)
        password = findViewById(R.id.passwordEditText)
        changePasswordTextView = findViewById(R.id.changePasswordTextView)
        validPasswordButton = findViewById(R.id.validPasswordButton)
        addImagesTextView = findViewById(R.id.addImagesTextView)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
    }

    /**
     * Each of the fourteen hour texts gets a dedicated listener object built with this activity. A
     * closed slot's text is GONE after toggleTimes, so it cannot be tapped until the slot is
     * reopened.
     */
    private fun setupTimesClicks() {
        lundiSoirHoraire.setOnClickListener(LundiSoirClickListener(this))
        mardiSoirHoraire.setOnClickListener(MardiSoirClickListener(this))
        mercrediSoirHoraire.setOnClickListener(MercrediSoirClickListener(this))
        jeudiSoirHoraire.setOnClickListener(JeudiSoirClickListener(this))
        vendrediSoirHoraire.setOnClickListener(VendrediSoirClickListener(this))
        samediSoirHoraire.setOnClickListener(SamediSoirClickListener(this))
        dimancheSoirHoraire.setOnClickListener(DimancheSoirClickListener(this))
        lundiMatinHoraire.setOnClickListener(LundiMatinClickListener(this))
        mardiMatinHoraire.setOnClickListener(MardiMatinClickListener(this))
        mercrediMatinHoraire.setOnClickListener(MercrediMatinClickListener(this))
        jeudiMatinHoraire.setOnClickListener(JeudiMatinClickListener(this))
        vendrediMatinHoraire.setOnClickListener(VendrediMatinClickListener(this))
        samediMatinHoraire.setOnClickListener(SamediMatinClickListener(this))
        dimancheMatinHoraire.setOnClickListener(DimancheMatinClickListener(this))
    }

    /**
     * Opens a 24-hour TimePickerDialog preset to the current time. On confirm it replaces the
     * whole text of timeTextView with a single time, " HH:MM" with a leading space, so 9 and 5
     * give " 09:05".
     */
    inner class TimesClickListener(private var timeTextView: TextView) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = Calendar.getInstance()
            val hour = currentTime.get(Calendar.HOUR_OF_DAY)
            val minute = currentTime.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(
                this@EditBarActivity,
                TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                    timeTextView.text = " ${reformatTime(selectedHour)}:${reformatTime(selectedMinute)}"
                }, hour, minute, true
            ) //Yes 24 hour time
            timePickerDialog.setTitle("Select time")
            timePickerDialog.show()
        }

    }

    /**
     * Pads to two digits: 7 gives "07" and 12 stays "12". Any value below 10 gets the prefix, so
     * -3 gives "0-3".
     */
    fun reformatTime(time: Int): String {
        return if (time < 10) "0$time" else "$time"
    }

    /**
     * Turns off the floating hint on both password layouts; their error lines still show, as
     * isPasswordValid and changePassword use them.
     */
    private fun disableHint() {
        passwordInputLayout.isHintEnabled = false
        confirmPasswordInputLayout.isHintEnabled = false
    }

    /**
     * Code "1" shows the saved-info alert and any other code the retry error, and the overlay
     * hides in both cases. The SharedPreference copies written before the call stay as they are
     * whatever the result.
     */
    private fun updateBarGeneralInfo(params: HashMap<String, Any>) {
        viewModel.updateBarInfo(params)
            .observe(this, Observer {
                when (it.status) {
                    CallsStatus.SUCCESS -> {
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

    /**
     * The map is passed as a Serializable extra, since HashMap is Serializable, so each
     * GalleryItem must serialize too. "selected" is always whichImage, whatever map is passed in.
     */
    private fun showSliderOfImagesAndVideos(galleryMap: HashMap<Int, GalleryItem>) {
        val intent = Intent(this, GalleryImagesActivity::class.java)
        intent.putExtra("mediaList", galleryMap)
        intent.putExtra("selected", EditBarActivity.whichImage)
        startActivity(intent)
    }

    /**
     * Decides between image and video by the file's extension, then compresses the file and
     * uploads it as the part "medias", with bar_id and order as plain-text parts. order is
     * whichImage at the moment of this call.
     */
    private fun uploadBarImage(file: File) {
        val barId: RequestBody = Constants.currentBarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val order: RequestBody = whichImage.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        var isImage = false
        try {
            // Uri.parse on a bare path gives no scheme, so getMimeType goes by extension:
            // "photo.JPG" becomes "jpg" and then "image/jpeg". An unknown extension gives null,
            // the !! throws inside the try, isImage stays false, and the file takes the video
            // branch.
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
            val body = MultipartBody.Part.createFormData("medias", URLEncoder.encode(zipFile.name, "utf-8"), requestFile)
            if (Utils.isInternetConnected(this)) {
                barImageUpdate(barId, order, body)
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
            // Videos within the limit are compressed next to the source as "compressed_<name>".
            // getVideoDuration returns Long.MAX_VALUE when it cannot read a duration, so an
            // unreadable file takes the too-long branch. The duration is read again only for the
            // log line.
            if (getVideoDuration(this, file) <= VIDEO_DURATION_TIME_MILLISECONDS) {
                Log.e("LONG", "video too long start" + getVideoDuration(this, file).toString())
                // compressVideoMedium reports through the object below, and each progress callback
                // shows the overlay again.
                VideoCompress.compressVideoMedium(
                    file.absolutePath,
                    file.parent!! + "/compressed_" + file.name,
                    object : VideoCompress.CompressListener, CustomDialogListener {
                        override fun onStart() {
                        }

                        override fun onSuccess() {
                            // The part is named after the original file, URL-encoded, while its
                            // body is the compressed copy.
                            val body = MultipartBody.Part.createFormData("medias",
                                URLEncoder.encode(
                                    file.name,
                                    "utf-8"
                                ), File(file.parent!! + "/compressed_" + file.name).asRequestBody("video/*".toMediaTypeOrNull()))
                            if (Utils.isInternetConnected(this@EditBarActivity)) {
                                barImageUpdate(barId, order, body)
                            } else {
                                // Inside this anonymous object, the final "this" argument is the
                                // object itself, a CustomDialogListener, not the activity.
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

                        override fun onProgress(percent: Float) {
                            showLoadingView()
                        }
                    }
                )
            } else {
                Log.e("LONG", "video too long" + getVideoDuration(this, file).toString())
                // No upload happens; the flag makes onResume show the too-long alert.
                showTooLongDialog = true
            }
        }

    }
    /**
     * Drink slots hold photos only, so the file is compressed as an image without a type check and
     * sent with whichDrinkImage as its order.
     */
    private fun uploadProductImage(file: File) {
        val barId: RequestBody = Constants.currentBarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val order: RequestBody = whichDrinkImage.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val zipFile = ImageZipper(this)
            .setQuality(50)
            .compressToFile(file)
        val requestFile: RequestBody = zipFile.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("medias", URLEncoder.encode(zipFile.name, "utf-8"), requestFile)
        if (Utils.isInternetConnected(this)) {
            productImageUpdate(barId, order, body)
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

    /**
     * On code "1", each returned item is drawn into slot whichImage, typed by its "mimetype", and
     * stored with its rBarMedia_id. Every item goes to the same slot, so with several items the
     * last one wins. "-4" asks the user to reconnect, other codes show the retry error, and all
     * paths hide the overlay.
     */
    private fun barImageUpdate(barId: RequestBody, order: RequestBody, image: MultipartBody.Part) {

        this.viewModel.addBarMedia(barId, order, image).observe(this, Observer<Resource<JsonObject>>{

            when(it.status){
                CallsStatus.SUCCESS -> {
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            val dataImages = data.getAsJsonArray("data")
                            Log.e("DATA_ADD_MEDIA", dataImages.toString())
                            for (item in dataImages) {
                                var path = item.asJsonObject["path"].asString
                                // The server returns a local path; the part after "public/" is served from the media host
                                if (path.isNotEmpty()) path = "https://dev.media.example/" + path.split("public/")[1]
                                val mimeType = item.asJsonObject["mimetype"].asString
                                // The id is read as a string: an empty value becomes 0, and any
                                // other non-numeric text throws NumberFormatException.
                                val barMediaId = if (item.asJsonObject["rBarMedia_id"].asString.isNotEmpty()) item.asJsonObject["rBarMedia_id"].asString.toInt() else 0
                                if (mimeType.contains("image")) {
                                    insertImageToViewUsingGlide(whichImage, path, false)
                                    galleryItemMap[whichImage] = GalleryItem(path, barMediaId,false)
                                } else {
                                    insertImageToViewUsingGlide(whichImage, path, true)
                                    galleryItemMap[whichImage] = GalleryItem(path, barMediaId,true)
                                }
                                val deleteIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_close)!!
                                setActionButtonAddOrDelete(whichImage, deleteIcon, "delete")
                            }
                            Utils.showSimpleAlert(getString(R.string.succes), getString(R.string.you_have_updated_your_photo), "success", "Ok", this.supportFragmentManager, this)
                            hideLoadingView()
                        }
                        "-4" -> {
                            showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                            hideLoadingView()
                        } else -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    }

                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString((R.string.error_try_later)))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })

    }

    /**
     * Does for the drink slots what barImageUpdate does for the bar slots. Returned items go to
     * slot whichDrinkImage, always as images, and into galleryDrinkItemMap, whose action button
     * then switches to delete.
     */
    private fun productImageUpdate(barId: RequestBody, order: RequestBody, image: MultipartBody.Part) {

        this.viewModel.addBarProducts(barId, order, image).observe(this, Observer<Resource<JsonObject>>{

            when(it.status){
                CallsStatus.SUCCESS -> {
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            val dataImages = data.getAsJsonArray("data")
                            Log.e("DATA_ADD_MEDIA", dataImages.toString())
                            for (item in dataImages) {
                                var path = item.asJsonObject["path"].asString
                                // The server returns a local path; the part after "public/" is served from the media host
                                if (path.isNotEmpty()) path = "https://dev.media.example/" + path.split("public/")[1]
                                val barMediaId = if (item.asJsonObject["rBarMedia_id"].asString.isNotEmpty()) item.asJsonObject["rBarMedia_id"].asString.toInt() else 0
                                insertDrinkImageToViewUsingGlide(whichDrinkImage, path)
                                galleryDrinkItemMap[whichDrinkImage] = GalleryItem(path, barMediaId,false)
                                val deleteIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_close)!!
                                setActionDrinkButtonAddOrDelete(whichDrinkImage, deleteIcon, "delete")
                            }
                            Utils.showSimpleAlert(getString(R.string.succes), getString(R.string.you_have_updated_your_photo), "success", "Ok", this.supportFragmentManager, this)
                            hideLoadingView()
                        }
                        "-4" -> {
                            showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                            hideLoadingView()
                        } else -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                    }

                }
                CallsStatus.ERROR -> {
                    Log.e("productError", it.toString())
                    showFailedSimpleAlert(getString((R.string.error_try_later)))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })

    }

    /**
     * On code "1" the slot is emptied: an empty url is loaded, passing isVideo false hides its
     * play overlay, the map entry is removed so the next preview tap adds again, and the action
     * button returns to "add". Any other code leaves the slot as it was and shows the retry error.
     */
    private fun deleteBarMedia(params: HashMap<String, String>, selectedMedia: Int){
        this.viewModel.deleteBarMedia(params).observe(this, Observer<Resource<JsonObject>>{
            when(it.status){
                CallsStatus.SUCCESS -> {
                    Log.e("DATA ", it.data.toString())
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            this.insertImageToViewUsingGlide(selectedMedia, "", false)
                            this.galleryItemMap.remove(selectedMedia)
                            val addIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_add)!!
                            setActionButtonAddOrDelete(selectedMedia, addIcon, "add")
                            hideLoadingView()
                        } else -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })
    }

    /**
     * On code "1" the drink view gets an empty url and its action button returns to the add icon
     * and "add" tag. Other codes and errors show the retry alert; the overlay is hidden in every
     * case except LOADING.
     */
    private fun deleteProductMedia(params: HashMap<String, String>, selectedMedia: Int) {
        viewModel.deleteBarProduct(params).observe(this, Observer<Resource<JsonObject>> {
            when (it.status) {
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
                CallsStatus.SUCCESS -> {
                    Log.e("DATA ", it.data.toString())
                    val json: JsonObject = it.data!!.asJsonObject
                    val code: String = json.get("code").asString
                    if (code == "1") {
                        insertDrinkImageToViewUsingGlide(selectedMedia, "")
                        setActionDrinkButtonAddOrDelete(selectedMedia, ContextCompat.getDrawable(this, R.drawable.icon_add)!!, "add")
                        hideLoadingView()
                    }
                    else {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                else -> {
                }
            }
        })
    }


    /**
     * Runs before onResume, so a flag set here, such as showTooLongDialog, is handled on the same
     * return. Bar-slot camera results try the picture file first and the video file second,
     * because the chooser may have produced either. Gallery results turn the content uri into a
     * file path. Everything else, including a cancelled pick, shows the toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            if (isItDrinkImage) {
                // A drink capture only ever writes the picture path, so the file is uploaded
                // without an existence check.
                pictureImageFile = File(pictureImagePath)
                Log.e("Drink updated", "Image inserted")
                uploadProductImage(pictureImageFile)
            }
            else {
                pictureImageFile = File(pictureImagePath)
                videoFile = File(videoPath)

                if (pictureImageFile.exists()) {
                    Log.e("Drink updated", "Image inserted")
                    uploadBarImage(pictureImageFile)
                }
                else if (videoFile.exists()) {
                    uploadBarImage(videoFile)
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
            // A gallery result without data throws here through !!.
            val selectedImage: Uri = data?.data!!
            // getRealPathFromUri reads the MediaStore DATA column. Its result must not be null, or
            // the !! throws before the File is built.
            pictureImageFile = File(getRealPathFromUri(selectedImage)!!)
            Log.e("Drink updated", "Image inserted")
            if (isItDrinkImage) uploadProductImage(pictureImageFile)
            else uploadBarImage(pictureImageFile)
        }
        else {
            Toast.makeText(this, getString(R.string.you_have_not_picked_any_image), Toast.LENGTH_LONG).show()
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * content: URIs ask the ContentResolver; anything else maps its lowercased extension through
     * MimeTypeMap. Returns null for an unknown or missing extension.
     */
    private fun getMimeType(uri: Uri): String? {
        var mimeType: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            mimeType = contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap
                .getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.toLowerCase()
            )
        }
        return mimeType
    }


    /**
     * The camera dialog opens at once only when all three permissions are granted. If any one is
     * missing, all three are requested with request code 1, and the dialog opens after
     * onRequestPermissionsResult and the next onResume.
     */
    fun askForPermission() {
        val permissionCamera = checkCallingOrSelfPermission(Manifest.permission.CAMERA)
        val permissionWriteStorage = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionReadStorage = checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionWriteStorage != PackageManager.PERMISSION_GRANTED || permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
        }
        else { showCameraDialog() }
    }

    /**
     * Only grantResults[0] is checked, which is CAMERA in the order askForPermission requests; the
     * request code is not compared. An empty result array counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.e("grantResults", "${grantResults.size} requestCode ${requestCode}")
        if ( grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_LONG).show()
        }
        else{ showCamera = true }
    }

    /**
     * Builds pictureImagePath and a FileProvider uri before opening the picker; the picked item
     * itself comes back as data in onActivityResult. Drink slots accept images only, and bar slots
     * images and videos. If no app handles ACTION_PICK, nothing starts and no message is shown.
     */
    private fun pickImageFromGallery() {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = timeStamp + ".jpg"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
            if (isItDrinkImage) {
                val photoFile = File(pictureImagePath)
                // getUriForFile needs a provider registered under this authority with a path that
                // covers the Pictures directory, or it throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                pickIntent.type = "image/*"
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                if (pickIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(pickIntent, GALLERY_REQUEST_CODE)
                }
            }
            else {
                val photoFile = File(pictureImagePath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                pickIntent.type = "image/* video/*"
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                if (pickIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(pickIntent, GALLERY_REQUEST_CODE)
                }
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads METADATA_KEY_DURATION, which is in milliseconds. Long.MAX_VALUE remains the result on
     * any failure, and the caller's <= check treats it as too long. IllegalArgumentException and
     * SecurityException are only printed; any other exception, such as a null duration at the !!
     * or a non-numeric string, also shows the retry alert.
     */
    private fun getVideoDuration(context: Context, selectedVideoFile: File): Long {
        var timeMillis: Long = Long.MAX_VALUE
        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(context, Uri.fromFile(selectedVideoFile))
            val timeString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            timeMillis = timeString!!.toLong()
            metaRetriever.release()
        }
        catch (iae: java.lang.IllegalArgumentException){ iae.printStackTrace() }
        catch (e: SecurityException) { e.printStackTrace() }
        catch (e: Exception) { showFailedSimpleAlert(getString(R.string.error_try_later)) }
        return timeMillis
    }

    //Take Image or Video with the Camera
    private fun takePhoto() {
        // Both file names share one timestamp, so one capture yields "<stamp>.jpg" and
        // "<stamp>.mp4" in the Pictures directory, and onActivityResult checks which of the two
        // exists. Drink slots get a plain image capture. Bar slots get a chooser with the photo
        // intent as its main choice and the video intent as an extra initial choice.
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = timeStamp + ".jpg"
            val videoFileName = timeStamp + ".mp4"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (isItDrinkImage) {
                pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
                val photoFile = File(pictureImagePath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
            else {
                pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
                videoPath = storageDir.absolutePath.toString() + "/" + videoFileName
                val photoFile = File(pictureImagePath)
                val videoFile = File(videoPath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val videoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", videoFile)
                val takePicIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                val chooserIntent = Intent.createChooser(takePicIntent, getString(R.string.capture_image_or_video))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeVideoIntent))
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                // Caps recording at VIDEO_DURATION_TIME_SECONDS; uploadBarImage checks the length
                // again in milliseconds.
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_DURATION_TIME_SECONDS)
                startActivityForResult(chooserIntent, CAMERA_REQUEST_CODE)
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Slot numbers other than 1 to 3 fall back to imageDrink1. Glide crops the picture to fill the
     * view and rounds its corners with a 15-pixel radius.
     */
    private fun insertDrinkImageToViewUsingGlide(whichImage: Int, url: String) {
        var imageView: ImageView = imageDrink1
        when (whichImage) {
            1 -> imageView = imageDrink1
            2 -> imageView = imageDrink2
            3 -> imageView = imageDrink3
        }

        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(15))
            .into(imageView)
    }

    /**
     * Sets the icon and the tag that imagesClicks reads. Slot numbers other than 1 to 3 are
     * ignored.
     */
    private fun setActionDrinkButtonAddOrDelete(selectedMedia: Int, drawable: Drawable, tag: String) {
        when (selectedMedia) {
            1 -> {
                actionDrinkImageView1.setImageDrawable(drawable)
                actionDrinkImageView1.tag = tag
            }
            2 -> {
                actionDrinkImageView2.setImageDrawable(drawable)
                actionDrinkImageView2.tag = tag
            }
            3 -> {
                actionDrinkImageView3.setImageDrawable(drawable)
                actionDrinkImageView3.tag = tag
            }
        }
    }

    /**
     * The slot number picks the view, and any number outside 1 to 8 draws into image1. The play
     * overlay is shown or hidden only for slots 1 to 8.
     */
    private fun insertImageToViewUsingGlide(
        whichImage: Int,
        url: String,
        isVideo: Boolean
    ) {
        val imageView: ImageView =
            when (whichImage) {
                1 -> image1
                2 -> image2
                3 -> image3
                4 -> image4
                5 -> image5
                6 -> image6
                7 -> image7
                8 -> image8
                else -> image1
            }
        // The play button marks slots that hold a video
        if (isVideo) {
            when (whichImage) {
                1 -> playButtonImage1.visibility = View.VISIBLE
                2 -> playButtonImage2.visibility = View.VISIBLE
                3 -> playButtonImage3.visibility = View.VISIBLE
                4 -> playButtonImage4.visibility = View.VISIBLE
                5 -> playButtonImage5.visibility = View.VISIBLE
                6 -> playButtonImage6.visibility = View.VISIBLE
                7 -> playButtonImage7.visibility = View.VISIBLE
                8 -> playButtonImage8.visibility = View.VISIBLE
            }

        } else {
            when (whichImage) {
                1 -> playButtonImage1.visibility = View.GONE
                2 -> playButtonImage2.visibility = View.GONE
                3 -> playButtonImage3.visibility = View.GONE
                4 -> playButtonImage4.visibility = View.GONE
                5 -> playButtonImage5.visibility = View.GONE
                6 -> playButtonImage6.visibility = View.GONE
                7 -> playButtonImage7.visibility = View.GONE
                8 -> playButtonImage8.visibility = View.GONE
            }
        }

        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(15))
            .into(imageView)
    }

    /**
     * Sets the icon and the tag that imagesClicks reads for bar slots 1 to 8; other numbers change
     * nothing.
     */
    private fun setActionButtonAddOrDelete(whichImage: Int, image: Drawable?, tag: String) {
        when (whichImage) {
            1 -> {
                actionImageView1.setImageDrawable(image)
                actionImageView1.tag = tag
            }

            2 -> {
                actionImageView2.setImageDrawable(image)
                actionImageView2.tag = tag
            }

            3 -> {
                actionImageView3.setImageDrawable(image)
                actionImageView3.tag = tag
            }

            4 -> {
                actionImageView4.setImageDrawable(image)
                actionImageView4.tag = tag
            }

            5 -> {
                actionImageView5.setImageDrawable(image)
                actionImageView5.tag = tag
            }

            6 -> {
                actionImageView6.setImageDrawable(image)
                actionImageView6.tag = tag
            }

            7 -> {
                actionImageView7.setImageDrawable(image)
                actionImageView7.tag = tag
            }

            8 -> {
                actionImageView8.setImageDrawable(image)
                actionImageView8.tag = tag
            }

        }
    }

    /**
     * Reads the DATA column of the first row. The cursor is closed in finally, whether the read
     * returns or throws, and a null uri or null query result throws at the !!.
     */
    private fun getRealPathFromUri(contentUri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentUri?.let { contentResolver.query(it, projection, null, null, null) }
            val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Judges by file name only: "a.png" gives "image/png" and true. An unknown or null name gives
     * null and false.
     */
    fun isImageFile(path: String?): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("image")
    }

    /**
     * Same as isImageFile, but passes for content types starting with "video".
     */
    fun isVideoFile(path: String?): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("video")
    }

    /**
     * The fragment gets this activity as its listener and the current drink flag through
     * setImageType. It is shown by the support fragment manager under the tag "camera Dialog".
     */
    private fun showCameraDialog() {
        val fragment = CameraDialogFragment()
        fragment.setListener(this@EditBarActivity)

        fragment.setImageType(isItDrinkImage)
        fragment.show(supportFragmentManager, "camera Dialog")
    }

    /**
     * Every failure alert of the screen goes through here, with the error title, the "failed"
     * style and an Ok button.
     */
    private fun showFailedSimpleAlert(errorMessage: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            errorMessage,
            "failed",
            "Ok",
            supportFragmentManager,
            this@EditBarActivity
        )
    }

    /**
     * This activity is passed as the listener with the value 0. onOkButtonClicked then acts on the
     * slot and drink flag set before this dialog opened.
     */
    private fun showDoubleButtonAlert() {
        Utils.showTwoButtonSimpleAlert(
            getString(R.string.delete),
            getString(R.string.delete_photo_confirmation),
            getString(R.string.yes),
            getString(R.string.no),
            supportFragmentManager,
            this@EditBarActivity,
            0
        )
    }

    /**
     * Reached from the camera dialog once showCameraDialog has attached this activity through
     * setListener.
     */
    override fun onTakeImageButtonClicked() {
        takePhoto()
    }

    override fun onPickFromGalleryButtonClicked() {
        pickImageFromGallery()
    }

    /**
     * Visibility is the only state, with no count of pending requests, so the first hide from any
     * request removes the overlay even while another request is still loading.
     */
    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        frameLoading.visibility = View.GONE

    }

    /**
     * value is not read. The drink flag picks the map, and the slot must have an entry, since the
     * !! throws otherwise. Example: a tap on actionImageView3 tagged "delete" sets the flag to
     * false and whichImage to 3, so confirming sends galleryItemMap[3]'s id as rMedia_id.
     */
    override fun onOkButtonClicked(value: Int) {
        if (isItDrinkImage) {

            val params = HashMap<String, String>()

            params["rMedia_id"] = galleryDrinkItemMap[whichDrinkImage]!!.id.toString()
            Log.e("rMedia_id",galleryDrinkItemMap[whichDrinkImage]!!.id.toString())
            deleteProductMedia(params, whichDrinkImage)
        } else {
            val params = HashMap<String, String>()

            params["rMedia_id"] =
                galleryItemMap[whichImage]!!.id.toString()
            deleteBarMedia(params, whichImage)
        }
    }

    /**
     * Both checks always run, so both error messages can appear after one tap. The confirmation
     * passes only when it is non-empty and equal to the password, and setting isErrorEnabled to
     * false removes an error already shown. The password rule itself comes from isValidPassword,
     * and both branches return the same conjunction.
     */
    private fun isPasswordValid(): Boolean {
        val isValidPassword = password.text.toString().isValidPassword()
        val isValidConfirmPassword: Boolean =
            if (confirmPassword.text.toString().isNotEmpty() && confirmPassword.text.toString() == password.text.toString()) {
                confirmPasswordInputLayout.isErrorEnabled = false
                true
            } else {
                confirmPasswordInputLayout.error = resources.getString(R.string.confirmation_error)
                false
            }
        if (isValidPassword) {
            passwordInputLayout.isErrorEnabled = false
            return isValidPassword && isValidConfirmPassword
        } else {
            passwordInputLayout.error = resources.getString(R.string.mot_de_pass_error)
            return isValidPassword && isValidConfirmPassword

        }
    }
    /**
     * Finishes with no enter animation and the left_out exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

}
