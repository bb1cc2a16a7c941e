package com.zentador.gloogloo.ui.view.activities.user.partner

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Implements TwoButtonsDialogListener, CustomDialogListener and CameraClickListener, so this
 * activity can be passed wherever any of those listener types is expected.
 */
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener{

    /**
     * One switch per day for the Matin half and one per day for the Soir half, fourteen in all.
     * Every view field below is lateinit, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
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

    /**
     * Unlike the other views, the Horaire labels are internal rather than private, so any code in
     * the same module can read or reassign them. Narrowing their visibility can break such
     * callers.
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

    private lateinit var editBarName: EditText
    private lateinit var choosePropertiesTextView: TextView
    private lateinit var modifierHoraires: TextView

    private lateinit var lundi: TextView
    private lateinit var mardi: TextView
    private lateinit var mercredi: TextView
    private lateinit var jeudi: TextView
    private lateinit var vendredi: TextView
    private lateinit var samedi: TextView
    private lateinit var dimanche: TextView

    private lateinit var editLocation: EditText
    private lateinit var editCity: EditText
    private lateinit var editAddress: EditText
    private lateinit var editBarDesc: EditText

    private lateinit var updateTimesButton: Button
    private lateinit var updateBarButton: Button
    private lateinit var updateGeneralInfo: Button

    private lateinit var addDrinksImagesTextView: TextView

    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var changePasswordTextView : TextView
    private lateinit var validPasswordButton: Button
    private lateinit var addImagesTextView: TextView

    /**
     * Call this only after every view it touches has been assigned. The calls run in order, so one
     * unassigned field throws partway through: if editCity were unassigned, every view up to
     * editLocation would already have its new font and none after it would. The font path is
     * repeated as a literal in each call, so retyping a group means editing every line in that
     * group.
     */
    private fun changeFonts(){
        // Medium weight goes to the switches, the Horaire labels, the Matin and Soir labels, the
        // buttons and the image and password headings.
        lundiMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheMatinSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        lundiSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheSoirSwitch.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        lundiMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheMatinHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        lundiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        lundiMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheMatin.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        lundiSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheSoir.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        // Regular weight goes to the editable fields, the day-name labels,
        // choosePropertiesTextView and modifierHoraires.
        editBarName.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        choosePropertiesTextView.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        lundiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mardiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        mercrediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        jeudiSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        vendrediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        samediSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        dimancheSoirHoraire.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        addDrinksImagesTextView.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")

        // These day labels use Regular while the per-half-day labels above use Medium, which sets
        // the day name apart from its time slots.
        lundi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        mardi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        mercredi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        jeudi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        vendredi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        samedi.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        dimanche.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")

        editLocation.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        editCity.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        editAddress.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        editBarDesc.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")

        editLocation.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")

        modifierHoraires.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")

        // All three update buttons use Medium, the same as validPasswordButton below.
        updateTimesButton.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        updateBarButton.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        updateGeneralInfo.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")


        // The two password inputs use Regular like the other text inputs. Their button and the
        // headings after them use Medium.
        password.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        confirmPassword.setGlooGlooFont("fonts/konnect/KonnectRegular.otf")
        validPasswordButton.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        changePasswordTextView.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
        addImagesTextView.setGlooGlooFont("fonts/konnect/KonnectMedium.otf")
    }

}
