package com.zentador.gloogloo.ui.view.activities.user.partner

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.view.activities.bar.ChooseBarLocationActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout

/**
 * Screen for editing a partner bar: its properties, opening times, general info and password. Each
 * section is saved by its own button and request.
 */
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener{

    private var galleryItemMap = hashMapOf<Int, GalleryItem>()
    private var galleryDrinkItemMap = hashMapOf<Int, GalleryItem>()

    lateinit var viewModel: ApisViewModel
    lateinit var propertiesAdapter: BarPropertiesAdapter
    lateinit var listOfProperties: ArrayList<BarProperty>
    lateinit var listOfBarPropertiesId: ArrayList<Int>

    private lateinit var updateBarButton: Button
    private lateinit var updateTimesButton: Button
    private lateinit var updateGeneralInfo: Button
    private lateinit var validPasswordButton: Button

    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView

    private lateinit var actionDrinkImageView2: ImageView
    private lateinit var actionDrinkImageView3: ImageView

    private lateinit var editBarName: EditText
    private lateinit var editBarDesc: EditText
    private lateinit var editCity: EditText
    private lateinit var editAddress: EditText
    private lateinit var editLocation: EditText

    private lateinit var goBackFloatingActionBar: FloatingActionButton

    private lateinit var confirmPasswordInputLayout: TextInputLayout


    private lateinit var mardiMatinSwitch: SwitchMaterial
    private lateinit var mardiSoirSwitch: SwitchMaterial
    private lateinit var mercrediMatinSwitch: SwitchMaterial
    private lateinit var mercrediSoirSwitch: SwitchMaterial
    private lateinit var jeudiMatinSwitch: SwitchMaterial
    private lateinit var jeudiSoirSwitch: SwitchMaterial
    private lateinit var vendrediMatinSwitch: SwitchMaterial
    private lateinit var vendrediSoirSwitch: SwitchMaterial
    private lateinit var samediMatinSwitch: SwitchMaterial
    private lateinit var samediSoirSwitch: SwitchMaterial
    private lateinit var dimancheMatinSwitch: SwitchMaterial
    private lateinit var dimancheSoirSwitch: SwitchMaterial
    private lateinit var lundiMatinSwitch: SwitchMaterial
    private lateinit var lundiSoirSwitch: SwitchMaterial

    lateinit var dimancheMatinHoraire: TextView
    lateinit var dimancheSoirHoraire: TextView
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.purple_700,
            R.color.strong_purple
        )

        setContentView(R.layout.fragment_edit_partner_bar)

        // Runs right after setContentView, because the lateinit views are used by the calls and
        // listeners below.
        init()
        Constants.currentFragment = Constants.CurrentFragment.OTHER

        disableHint()

        showLoadingView()

        changeFonts()
        timesSwitchListener()
        setupTimesClicks()

        editLocation.setOnClickListener {
            val intent = Intent(this, ChooseBarLocationActivity::class.java)
            startActivity(intent)
        }

        val sharedPreference = SharedPreference(this)
        // The !! throws if no string comes back, so this key must always yield a value, even an
        // empty one.
        var locationString = sharedPreference.getValueString("bar_location")!!
        // fall back to a default location when none is saved yet
        if (locationString.isEmpty()){
            locationString = "1.01211,30.1241"
            // Saved as well as used here, so the split at the update button always finds both
            // parts.
            sharedPreference.save("bar_location", "1.01211,30.1241")
        }
        // A stored value without a comma leaves dataList with one element, and dataList[1] below
        // then throws.
        val dataList = locationString.split(",")

        // latitude
        val latitude =
            if (dataList[0].length > 6) dataList[0].substring(0, 4) else dataList[0]

        // longitude
        val longitude =
            if (dataList[1].length > 6) dataList[1].substring(0, 4) else dataList[1]

        editLocation.setText(resources.getString(R.string.emplacement, "$latitude,$longitude"))


        imagesClicks()

        setupViewModel()
        setUpPropertiesAdapter()
        getAllProperties() // get partner bar properties

        val params = HashMap<String, Any>()
        // Both the initial load and every update request use Constants.currentBarId as bar_id.
        params["bar_id"] = Constants.currentBarId
        getBarInfo(params)

        updateBarButton.setOnClickListener {
            // Cleared first, so repeated taps send only the current selection instead of piling up
            // ids from earlier taps.
            listOfBarPropertiesId.clear()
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
            val times = ArrayList<Any>()
            // One call for each of the 14 slots, matching the 14 morning and evening switches.
            // Each call may append to times, which goes out as a single list.
            for (position in 1..14){
                fillTimesList(position, times)
            }
            val barTimingParams = HashMap<String,Any>()
            barTimingParams["bar_id"] = Constants.currentBarId
            barTimingParams["times"] = times

            saveTimes(barTimingParams)

        }

        updateGeneralInfo.setOnClickListener {
            val generalInfoParams = HashMap<String, Any>()

            generalInfoParams["bar_id"] = Constants.currentBarId

            generalInfoParams["name"] = editBarName.text.toString()
            generalInfoParams["description"] = editBarDesc.text.toString()
            generalInfoParams["city"] = editCity.text.toString()
            generalInfoParams["address"] = editAddress.text.toString()
            // Read again at click time instead of reusing locationString, so a value saved after
            // onCreate is the one sent.
            val internalLocationString = sharedPreference.getValueString("bar_location")!!
            generalInfoParams["geoLat"] = internalLocationString.split(",")[0]
            generalInfoParams["geoLng"] = sharedPreference.getValueString("bar_location")!!.split(",")[1]


            // These are saved before the request is made, whatever its result.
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
            // Connectivity is checked before the fields, so when offline only the alert shows.
            if (Utils.isInternetConnected(this)) {
                if (isPasswordValid()){
                    val params = HashMap<String, String>()
                    // Only the confirmation field is sent, and only after isPasswordValid()
                    // passes.
                    params["new_password"] = findViewById<EditText>(R.id.confirmPasswordEditText).text.toString()
                    changePassword(params)
                }
            } else {
                val message = getString(R.string.no_internet_connection_check_your_connection)
                showFailedSimpleAlert(message)
            }
        }

        goBackFloatingActionBar.setOnClickListener {
            onBackPressed()
            // Played after onBackPressed(), with no enter animation and left_out as the exit
            // animation.
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.left_out)
        }

    }
}
