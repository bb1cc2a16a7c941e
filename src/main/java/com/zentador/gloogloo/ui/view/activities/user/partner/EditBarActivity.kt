package com.zentador.gloogloo.ui.view.activities.user.partner

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import java.io.File

/**
 * Screen for editing a partner's bar. It implements the two dialog listeners and the camera
 * listener itself, so the activity is the receiver of those callbacks.
 */
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener,
    CustomDialogListener, CameraClickListener {

    /**
     * Every lateinit property here throws UninitializedPropertyAccessException if it is read
     * before being assigned, so views and the view model must be set up before any listener can
     * touch them.
     */
    lateinit var viewModel: ApisViewModel
    private var pictureImagePath: String? = null
    private var videoPath: String? = null
    private var pictureImageFile: File? = null
    private var videoFile: File? = null

    private var galleryItemMap = HashMap<Int, GalleryItem>()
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

    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView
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
    lateinit var listOfProperties: ArrayList<BarProperty>
    lateinit var listOfBarPropertiesId: ArrayList<Int>

    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout

    private lateinit var frameLoading: FrameLayout
    private lateinit var modifierHoraires: TextView

    companion object {
        /**
         * Companion values are static. Every instance of this activity shares them, and they keep
         * their last value when the activity is recreated while the process lives. Reset them
         * explicitly when they are reused.
         */
        private var whichImage = -1
        private var whichDrinkImage = -1
        private var isItDrinkImage = false
        /**
         * Request codes must stay distinct from CAMERA_REQUEST_CODE and GALLERY_REQUEST_CODE so
         * each result can be told apart. AppCompatActivity only accepts request codes that fit in
         * the lower 16 bits (0 to 65535), which 12540 does.
         */
        private var RESULT_LOAD_IMG = 12540
        private var showCamera = false
        private var showTooLongDialog = false
        private var VIDEO_DURATION_TIME_SECONDS = 10
        /**
         * This is 900 ms more than VIDEO_DURATION_TIME_SECONDS in milliseconds (10 × 1000 =
         * 10000). Change both together when the limit changes.
         */
        private var VIDEO_DURATION_TIME_MILLISECONDS = 10900

        /**
         * Keep these two codes different from each other and from RESULT_LOAD_IMG, or one result
         * would be handled as another.
         */
        private var CAMERA_REQUEST_CODE = 200
        private var GALLERY_REQUEST_CODE = 201
    }

}
