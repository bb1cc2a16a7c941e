/*
 * Shows a fixed about screen: it colors the status and navigation bars, inflates the about layout,
 * sets fonts on its title and description, and wires a back button. Both that button and the
 * system back press end with overridePendingTransition(0, R.anim.left_out). As a result, leaving
 * this screen plays no enter animation for the next screen and left_out for this one.
 */
package com.zentador.gloogloo.ui.view.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AboutActivity : AppCompatActivity() {

    private lateinit var aboutTitleTextView: TextView
    private lateinit var aboutDescriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this@AboutActivity,
            1,
            R.color.purple_700,
            R.color.strong_purple
        )
        // Views are looked up after setContentView, and changeTextTypeFace must run after these
        // assignments or the lateinit fields throw.
        setContentView(R.layout.fragment_about)
        aboutTitleTextView = findViewById(R.id.aboutTitleTextView)
        aboutDescriptionTextView = findViewById(R.id.aboutDescriptionTextView)

        changeTextTypeFace()

        val goBackFab = findViewById<FloatingActionButton>(R.id.goBackFloatingActionBar)
        goBackFab.setOnClickListener {
            onBackPressed()
            overridePendingTransition(0, R.anim.left_out)

        }
    }

    private fun changeTextTypeFace() {
        aboutDescriptionTextView.setGlooGlooFont(
            FontsType.KonnectRegular
        )
        aboutTitleTextView.setGlooGlooFont(
            FontsType.KonnectBold
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

}
