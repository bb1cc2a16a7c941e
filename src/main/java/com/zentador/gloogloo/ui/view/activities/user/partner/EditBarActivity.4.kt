package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.helpers.BarTimesUpdate
import com.zentador.gloogloo.utils.toInt
import com.google.android.material.switchmaterial.SwitchMaterial

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener,
    CameraClickListener {

    /**
     * Each day has a morning and an evening switch, each paired with the Horaire TextView of the
     * same slot. All of them must be assigned before fillTimesList runs, or lateinit access
     * throws.
     */
    private lateinit var lundiSoirSwitch: SwitchMaterial
    private lateinit var dimancheMatinSwitch: SwitchMaterial
    private lateinit var dimancheSoirSwitch: SwitchMaterial
    private lateinit var samediMatinSwitch: SwitchMaterial
    private lateinit var samediSoirSwitch: SwitchMaterial
    private lateinit var vendrediMatinSwitch: SwitchMaterial
    private lateinit var vendrediSoirSwitch: SwitchMaterial
    private lateinit var jeudiMatinSwitch: SwitchMaterial
    private lateinit var jeudiSoirSwitch: SwitchMaterial
    private lateinit var mercrediMatinSwitch: SwitchMaterial
    private lateinit var mercrediSoirSwitch: SwitchMaterial
    private lateinit var mardiMatinSwitch: SwitchMaterial
    private lateinit var mardiSoirSwitch: SwitchMaterial
    private lateinit var lundiMatinSwitch: SwitchMaterial
    /**
     * The text is either the R.string.ferme label or a range of the form "from-to". getFromTime
     * and getToTime read nothing else.
     */
    lateinit var samediSoirHoraire: TextView
    lateinit var samediMatinHoraire: TextView
    lateinit var vendrediSoirHoraire: TextView
    lateinit var vendrediMatinHoraire: TextView
    lateinit var jeudiSoirHoraire: TextView
    lateinit var jeudiMatinHoraire: TextView
    lateinit var mercrediSoirHoraire: TextView
    lateinit var mercrediMatinHoraire: TextView
    lateinit var mardiSoirHoraire: TextView
    lateinit var mardiMatinHoraire: TextView
    lateinit var dimancheSoirHoraire: TextView
    lateinit var dimancheMatinHoraire: TextView
    lateinit var lundiMatinHoraire: TextView
    lateinit var lundiSoirHoraire: TextView

    // Days 1..7 are the evening slots (x.2), days 8..14 the morning slots (x.1), Monday first.
    private fun fillTimesList(day: Int, times: ArrayList<BarTimesUpdate>) {
        // A day outside 1..14 matches no branch, so nothing is added to times.
        when (day) {

            1 -> {
                val from: String = getFromTime(lundiSoirHoraire)
                val to: String = getToTime(lundiSoirHoraire)
                val isOpen: Int = lundiSoirSwitch.isChecked.toInt()
                // The second argument codes the slot as day number plus .1 for morning or .2 for
                // evening. Day 1 gives 1.2F (Monday evening), and day 8 gives 1.1F (Monday
                // morning).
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

            // Days 8..14 reuse the day numbers 1..7 in the code, so the same weekday is sent twice
            // with different decimals.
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
     * Returns the text before the first "-". If the text contains no "-", split yields one part,
     * so the whole text comes back.
     */
    private fun getFromTime(textView: TextView): String {
        // This compares against the label in the current locale. A closed label stored in another
        // language falls through to the split.
        return if (textView.text.toString() != resources.getString(R.string.ferme)) {
            val string: String = textView.text.toString()
            val times: List<String> = string.split("-")
            val from: String = times[0]
            from
        } else {
            // For a closed slot, the label itself is sent as both from and to.
            resources.getString(R.string.ferme)
        }
    }

    /**
     * Returns the second part of a "from-to" range. Any part after a further "-" is dropped.
     */
    private fun getToTime(textView: TextView): String {
        Log.e("time", textView.text.toString())
        return if (textView.text.toString() != resources.getString(R.string.ferme)) {
            val string = textView.text.toString()
            val times = string.split("-")
            // If the text is not the closed label and has no "-", there is no index 1 and this
            // throws IndexOutOfBoundsException.
            val to = times[1]
            to
        } else {
            resources.getString(R.string.ferme)
        }
    }

}
