package com.zentador.gloogloo.ui.view.activities.user.partner

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.BarProperty
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout

/**
 * The activity implements all three listener interfaces itself, so it can be handed over as the
 * callback wherever one of them is expected.
 */
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener {

    private lateinit var barPropertiesRecycler: RecyclerView
    private lateinit var imageDrink1: ImageView
    private lateinit var imageDrink2: ImageView
    private lateinit var imageDrink3: ImageView
    private lateinit var actionDrinkImageView1: ImageView
    private lateinit var actionDrinkImageView2: ImageView
    private lateinit var actionDrinkImageView3: ImageView
    private lateinit var image1: ImageView
    private lateinit var image2: ImageView
    private lateinit var image3: ImageView
    private lateinit var image4: ImageView
    private lateinit var image5: ImageView
    private lateinit var image6: ImageView
    private lateinit var image7: ImageView
    private lateinit var image8: ImageView
    /**
     * Slots are numbered by suffix. imageN, playButtonImageN and actionImageViewN each run from 1
     * to 8, and the drink images and their action views run from 1 to 3.
     */
    private lateinit var playButtonImage1: ImageView
    private lateinit var playButtonImage2: ImageView
    private lateinit var playButtonImage3: ImageView
    private lateinit var playButtonImage4: ImageView
    private lateinit var playButtonImage5: ImageView
    private lateinit var playButtonImage6: ImageView
    private lateinit var playButtonImage7: ImageView
    private lateinit var playButtonImage8: ImageView
    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView
    private lateinit var updateBarButton: Button
    private lateinit var addDrinksImagesTextView: TextView
    private lateinit var currentUserProperties: ArrayList<BarProperty>
    /**
     * These are internal rather than private, so other code in the module can reach them. Touching
     * them before init() has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var listOfProperties: ArrayList<BarProperty>
    internal lateinit var listOfBarPropertiesId: ArrayList<Int>
    /**
     * There are seven days with a morning and an evening entry each, so 7 × 2 = 14 switches. The
     * label TextViews and the Horaire TextViews below follow the same day and period order.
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
    private lateinit var modifierHoraires: TextView
    private lateinit var updateTimesButton: Button
    private lateinit var lundiMatin: TextView
    private lateinit var mardiMatin: TextView
    private lateinit var mercrediMatin: TextView
    private lateinit var jeudiMatin: TextView
    private lateinit var vendrediMatin: TextView
    private lateinit var samediMatin: TextView
    private lateinit var dimancheMatin: TextView
    private lateinit var lundiSoir: TextView
    private lateinit var mardiSoir: TextView
    private lateinit var mercrediSoir: TextView
    private lateinit var jeudiSoir: TextView
    private lateinit var vendrediSoir: TextView
    private lateinit var samediSoir: TextView
    private lateinit var dimancheSoir: TextView
    private lateinit var lundi: TextView
    private lateinit var mardi: TextView
    private lateinit var mercredi: TextView
    private lateinit var jeudi: TextView
    private lateinit var vendredi: TextView
    private lateinit var samedi: TextView
    private lateinit var dimanche: TextView
    private lateinit var choosePropertiesTextView: TextView
    private lateinit var editBarName: EditText
    private lateinit var editBarDesc: EditText
    private lateinit var updateGeneralInfo: Button
    private lateinit var editCity: EditText
    private lateinit var editAddress: EditText
    private lateinit var editLocation: EditText
    private lateinit var frameLoading: FrameLayout
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout
    private lateinit var confirmPassword: EditText
    private lateinit var password: EditText
    private lateinit var changePasswordTextView: TextView
    private lateinit var validPasswordButton: Button
    private lateinit var addImagesTextView: TextView
    private lateinit var goBackFloatingActionBar: FloatingActionButton


    /**
     * These fourteen schedule TextViews are internal, so code outside the class can write times
     * into them. Like every lateinit field, they are only usable after init() has assigned them.
     */
    internal lateinit var lundiMatinHoraire: TextView
    internal lateinit var mardiMatinHoraire: TextView
    internal lateinit var mercrediMatinHoraire: TextView
    internal lateinit var jeudiMatinHoraire: TextView
    internal lateinit var vendrediMatinHoraire: TextView
    internal lateinit var samediMatinHoraire: TextView
    internal lateinit var dimancheMatinHoraire: TextView
    internal lateinit var lundiSoirHoraire: TextView
    internal lateinit var mardiSoirHoraire: TextView
    internal lateinit var mercrediSoirHoraire: TextView
    internal lateinit var jeudiSoirHoraire: TextView
    internal lateinit var vendrediSoirHoraire: TextView
    internal lateinit var samediSoirHoraire: TextView
    internal lateinit var dimancheSoirHoraire: TextView

    // Creates the list holders and looks up every widget of the screen by its id.
    private fun init(){
        // Each call creates fresh lists. If init() runs again, any other object still holding the
        // old instances keeps the old contents and no longer shares state with this activity.
        currentUserProperties = ArrayList()
        listOfProperties = ArrayList()
        listOfBarPropertiesId = ArrayList()
        // Every lookup assumes its id exists in the layout currently set on the activity. If an id
        // is absent, the lookup yields null, and assigning it to a non-null property fails right
        // here instead of at first use.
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
        // The play-button fields are bound to the ids videoImageView1 to videoImageView8, not to
        // ids named after the fields. Searching the layout for "playButtonImage" finds nothing.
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
        // The field name differs from its id here: updateBarButton is looked up as
        // R.id.updateButton.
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
        // The schedule fields map to ids with an "ATextView" suffix, such as lundiMatinATextView.
        // The plain ids, such as lundiMatin, belong to the separate label fields assigned further
        // down.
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
        // The day-name fields drop the "TextView" suffix that their ids carry.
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
        // The loading overlay is looked up under the id spin_kit_frame, which is not derived from
        // the field name frameLoading.
        frameLoading = findViewById(R.id.spin_kit_frame)
        // The password fields are held twice, as the TextInputLayout wrapper and as the inner
        // EditText. The wrapper and its EditText each get their own lookup.
        passwordInputLayout = findViewById(R.id.passwordInputLayout)
        confirmPasswordInputLayout = findViewById(R.id.confirmPasswordInputLayout)
        confirmPassword = findViewById(R.id.confirmPasswordEditText)
        password = findViewById(R.id.passwordEditText)
        changePasswordTextView = findViewById(R.id.changePasswordTextView)
        validPasswordButton = findViewById(R.id.validPasswordButton)
        addImagesTextView = findViewById(R.id.addImagesTextView)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
    }


}
