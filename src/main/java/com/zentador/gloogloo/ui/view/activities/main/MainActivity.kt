/*
 * Hosts the main screen: a bottom navigation bar tied to a NavController, a floating button whose
 * action depends on the stored user role, a city filter label with a drop-down dialog, and a back
 * button paired with left and right logos. onCreate loads the role and bar id into Constants,
 * builds the city dialog, then wires the nav bar and the ViewModels; the order matters because
 * later click listeners use the lateinit fields set by these steps. Constants.currentFragment is
 * written by the nav listeners and read by onBackPressed to choose between a normal back step and
 * a double-press exit. The city choice flows through FilterViewModel.selectedFilter, and a text
 * watcher keeps the drop-down icon in step with the label.
 */
package com.zentador.gloogloo.ui.view.activities.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.models.BarFilter
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.view.activities.user.partner.SimpleScannerActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.Constants.CurrentFragment
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.eagskunst.libraries.bottomindicatorview.BottomNavigationIndicatorView
import com.eagskunst.libraries.bottomindicatorview.MultiListenerBottomNavigationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : AppCompatActivity(), CustomDialogListener {

    /**
     * Shared filter state: the city dialog and the drop-down reset both publish a BarFilter here,
     * and onCreate observes it.
     */
    val viewModel: FilterViewModel by viewModels()
    /**
     * Set by the first back press on a top-level screen and cleared 3000 ms later; a second press
     * while it is true closes the app.
     */
    var exit = false
    private lateinit var navController: NavController
    private lateinit var navView: MultiListenerBottomNavigationView
    private lateinit var dialogCity: Dialog
    /**
     * Holds either 0 or -90 degrees, the target rotation of the drop-down arrow;
     * animateDropDownIcon flips it on each call.
     */
    var rotationAngle = 0
    private lateinit var menuFavorite: View
    private lateinit var indicator: BottomNavigationIndicatorView
    private lateinit var sharedPreference: SharedPreference
    private lateinit var apisViewModel: ApisViewModel
    val context = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1, R.color.strong_purple, R.color.strong_purple)
        // setContentView must run before init and the other setup steps, since they reach views
        // from activity_main through synthetic properties.
        setContentView(R.layout.activity_main)
        init()
        hideBackButtonAndLogo()
        // Creates dialogCity before any click listener can use it; the lateinit field would throw
        // if it were touched before this call.
        setupFilterDialog()
        // When a filter arrives whose city is the literal "from search", the label goes back to
        // the placeholder text, which in turn switches the icon to the arrow through the text
        // watcher below.
        viewModel.selectedFilter.observe(this, Observer { filter ->
            if(filter.city == "from search") menuFilterTextView.text = resources.getString(R.string.villes___)
        }) //end observer

        menuFilterTextView.setOnClickListener {
            if (dialogCity.isShowing) dialogCity.hide() else dialogCity.show()
        }


        if (checkGooglePlayServices()) getDeviceToken() else Toast.makeText(this, getString(R.string.error_google_services), Toast.LENGTH_SHORT).show()

        drop_down_icon.setOnClickListener {

            // With the placeholder shown, no city is chosen, so the icon just toggles the dialog;
            // otherwise it acts as a clear button.
            if(menuFilterTextView.text.toString() == resources.getString(R.string.villes___)) {
                if (dialogCity.isShowing) dialogCity.hide() else dialogCity.show()
            } else {
                // Rebuilds the dialog before resetting the label and publishing an empty-city
                // filter with an empty list, so the next opening starts from a new dialog.
                setupFilterDialog()
                menuFilterTextView.text = resources.getString(R.string.villes___)

                val list: ArrayList<String> = ArrayList()
                val filter = BarFilter("","0","5",list)
                viewModel.selectFilterItem(filter)
            }
        }
        setUpNavController()
        // Starts on HOME so a back press on the first screen leads to the double-press exit rather
        // than a plain back step.
        Constants.currentFragment = CurrentFragment.HOME
        setupViewModel()
        goToFavoriteFab.setOnClickListener {
            // Partners get the QR scanner activity, matching the QR icon set in init; any other
            // role, or no stored role, goes to the favorites screen.
            if (Constants.currentUserRole == "ROLE_PARTNER") {
                val intent = Intent(this, SimpleScannerActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.right_in, R.anim.stable)
            } else {
                navController.navigate(R.id.navigation_favorite)
                // Marks the favorites item as selected so the bar matches the screen reached
                // through navigate.
                navView.selectedItemId = R.id.navigation_favorite
            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.white)
            indicator.setRectTop(20)
            }
        }

        goBackFloatingActionBar.setOnClickListener {
            onBackPressed()
            hideBackButtonAndLogo()
        }


        menuFilterTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                Log.e("textViewchanged", "$editable")
                // Compares the new text with the placeholder: the placeholder shows the down
                // arrow, any chosen city shows the close icon that clears it.
                if ("$editable" == resources.getString(R.string.villes___)) {
                    drop_down_icon.setImageResource(R.drawable.icon_bottom_arrow)

                } else {
                    drop_down_icon.setImageResource(R.drawable.icon_close_1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    /**
     * Copies the stored role and bar id into Constants; empty or missing values leave the current
     * Constants untouched.
     */
    private fun init() {
        menuFavorite = findViewById(R.id.navigation_favorite)
        indicator = findViewById(R.id.indicatorView)
        sharedPreference = SharedPreference(this)
        val currentRole: String? = this.sharedPreference.getValueString("role")
        val currentBarId: String? = this.sharedPreference.getValueString("bar_id")
        // toInt throws NumberFormatException if the stored bar id is not a number.
        if (!currentBarId.isNullOrEmpty()) { Constants.currentBarId = currentBarId.toInt() }
        if (!currentRole.isNullOrEmpty()) Constants.currentUserRole = currentRole

        if (Constants.currentUserRole == "ROLE_PARTNER") {
            goToFavoriteFab.setImageResource(R.drawable.icon_qrcode_white)
        } else {
            goToFavoriteFab.setImageResource(R.drawable.icon_heart)
        }
    }

    /**
     * GpsUtils asks for the location settings from this activity (code 14525); the answer is
     * handed on to the fragments that the nav host shows, which take the fix.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Example: on HOME, the first press shows the exit toast and sets exit; a second press within
     * 3000 ms calls finishAffinity; after 3000 ms the handler clears exit and the toast appears
     * again. On OTHER the press is a normal back step.
     */
    override fun onBackPressed() {
        hideBackButtonAndLogo()
        if (Constants.currentFragment == CurrentFragment.OTHER) {
            super.onBackPressed()
        } else if(exit){
           finishAffinity()
        } else{
            Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show()
            exit = true
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object: Runnable{
                override fun run() {
                    exit = false
                }
            }, 3000)
        }
    }
    

    private fun setUpNavController() {
        navView = findViewById(R.id.nav_view)
        navView.background = null
        val menu: Menu = navView.menu
        // Disables the third menu item so it can't be selected; the menu must hold at least three
        // items, or getItem(2) throws.
        val menuItem: MenuItem = menu.getItem(2)
        menuItem.setEnabled(false)

        navController = findNavController(R.id.nav_host_fragment)
        navView.setupWithNavController(navController)

        // Each tab records its CurrentFragment for onBackPressed, hides the back button and puts
        // the floating button back to the purple tint; only the search tab shows linearFilter and
        // resets the city label.
        navView.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(it: MenuItem): Boolean {
                    when(it.itemId) {
                        R.id.navigation_gps -> {
                            Constants.currentFragment = CurrentFragment.GPS
                            linearFilter.visibility = View.GONE
                            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.strong_purple)
                            hideBackButtonAndLogo()
                        }
                        R.id.navigation_home -> {
                            Constants.currentFragment = CurrentFragment.HOME
                            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.strong_purple)
                            linearFilter.visibility = View.GONE
                            hideBackButtonAndLogo()
                        }
                        R.id.navigation_search -> {
                            Constants.currentFragment = CurrentFragment.SEARCH
                            linearFilter.visibility = View.VISIBLE
                            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.strong_purple)
                            hideBackButtonAndLogo()
                            menuFilterTextView.text = resources.getString(R.string.villes___)
                        }
                        R.id.navigation_user_client -> {
                            Constants.currentFragment = CurrentFragment.PROFILE
                            linearFilter.visibility = View.GONE
                            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.strong_purple)
                            hideBackButtonAndLogo()
                        }
                        else -> {
                            Constants.currentFragment = CurrentFragment.OTHER
                            linearFilter.visibility = View.GONE
                            goToFavoriteFab.imageTintList = ContextCompat.getColorStateList(context, R.color.strong_purple)
                            hideBackButtonAndLogo()
                        }
                    }
                    // Returning true for every item marks the tapped item as selected.
                    return true
                }
            }
        )

        // Runs on each destination change: the profile destination shows the back button and right
        // logo, the others listed here hide them, and favorites also records FAVORITE and hides
        // the filter bar.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.navigation_gps -> hideBackButtonAndLogo()
                R.id.navigation_search -> hideBackButtonAndLogo()
                R.id.navigation_home -> hideBackButtonAndLogo()
                R.id.navigation_user_client -> showBackButtonAndLogo()
                R.id.navigation_favorite -> {
                    Constants.currentFragment = CurrentFragment.FAVORITE
                    linearFilter.visibility = View.GONE
                    hideBackButtonAndLogo()
                }
            }
        }
    }

    /**
     * The back button and the right logo are always shown or hidden together, with the left logo
     * doing the opposite.
     */
    private fun hideBackButtonAndLogo() {
        goBackFloatingActionBar.visibility = View.GONE
        logoRightImageView.visibility = View.GONE
        logoLeftImageView.visibility = View.VISIBLE
    }

    private fun showBackButtonAndLogo() {
        goBackFloatingActionBar.visibility = View.VISIBLE
        logoRightImageView.visibility = View.VISIBLE
        logoLeftImageView.visibility = View.GONE
    }


    private fun setupFilterDialog() {
        // The label and the ViewModel are handed to Utils so that a city picked in the dialog can
        // update both.
        dialogCity = Utils.setUpCityChoicesDialog(this, menuFilterTextView, viewModel)
        // Both the show and the dismiss listener call animateDropDownIcon, so opening turns the
        // arrow to -90 and closing turns it back to 0.
        dialogCity.setOnDismissListener {
            animateDropDownIcon()
        }
        dialogCity.setOnShowListener {
            animateDropDownIcon()
        }

        setGlooGlooFont(menuFilterTextView, FontsType.KonnectSemiBold)
    }

    /**
     * ApisViewModel is built through a factory that wraps the Retrofit API service in ApiHelper.
     */
    private fun setupViewModel() {
        apisViewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    private fun getDeviceToken() {
        // The token arrives asynchronously; on failure the error is logged and nothing more
        // happens.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.i("TAG", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.d("TAG", "" + token)
            checkReachabilityAndSaveUserToken(token.toString())
        })
    }

    /**
     * Needs "user_bearer" in shared preferences: if it is missing, the !! on getValueString throws
     * a NullPointerException. Without an internet connection it shows a simple alert through
     * Utils.
     */
    private fun checkReachabilityAndSaveUserToken(token: String) {
        val sharedPreferences = SharedPreference(this)
        val map: HashMap<String, String> = HashMap()
        map["device_token"] = token
        map["device_type"] = "android"
        map["api_token"] = sharedPreferences.getValueString("user_bearer")!!
        if (!Utils.isInternetConnected(this)) Utils.showSimpleAlert(getString(R.string.ooops), getString(R.string.no_internet_connection_check_your_connection), "connection", getString(R.string.thanks), supportFragmentManager,this)
    }

    /**
     * Returns true only when Play services report SUCCESS; any other status, such as missing or
     * out of date, returns false.
     */
    private fun checkGooglePlayServices(): Boolean {
        val status: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            Log.e("TAG", "Error")
            return false
        } else {
            Log.i("TAG", "Google play services updated")
            return true
        }
    }

    private fun animateDropDownIcon() {
        // Example: from 0 the arrow rotates to -90 over 400 ms, and the next call rotates it back
        // to 0.
        rotationAngle = if (rotationAngle == -90) 0 else -90
        drop_down_icon.animate().rotation(rotationAngle.toFloat()).setDuration(400).start()
    }


}
