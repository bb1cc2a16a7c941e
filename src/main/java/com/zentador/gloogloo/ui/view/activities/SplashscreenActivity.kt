package com.zentador.gloogloo.ui.view.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.City
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils

import org.json.JSONArray

/**
 * Entry screen: it loads the city list, then after a fixed delay routes to home, sign-in or the
 * first-launch screen.
 */
class SplashscreenActivity : AppCompatActivity() {

    private val TAG: String = "SPLASHSCREEN"
    private val SPLASH_TIME_OUT: Long = 1000
    private var timer: CountDownTimer? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            0,
            R.color.orange,
            R.color.purple_700
        )
        setContentView(R.layout.activity_splashscreen)
        // Hide status and navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.also {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.navigationBarColor = getColor(R.color.space_transparent)
                it.hide(WindowInsets.Type.systemBars())
            }
        }

        // Forces light mode for the whole app before any later screen is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val sharedPreference =  SharedPreference(this)
        // Defaults to true when never saved. StartActivity writes false, so only the very first
        // launch reaches the start screen.
        var isFirstTime = sharedPreference.getValueBoolean("is_first_time", true)

        //citys loading
        var cityData = Utils.getAssetJsonData(this)
        var jsonarray = JSONArray(cityData)
        var cities= ArrayList<City>()

        // Each asset entry must have "city", "lat" and "lng", or getString throws a JSONException.
        // The country is always "FR".
        for (i in 0..jsonarray.length()-1) {                                             // on parcours le tableau d'infos
            var jsonobject = jsonarray.getJSONObject(i)
            val city = jsonobject.getString("city")
            val lat = jsonobject.getString("lat")
            val lng = jsonobject.getString("lng")
            Log.e("city",city)
            Log.e("numbercities",i.toString())
            cities.add(City("FR",lat,lng,city))
        }

        // Replaces the list, so a new creation of this activity doesn't add it again.
        Constants.cities.clear()
        Constants.cities.addAll(cities)


        // Waits 1500 ms before routing, unless the screen is destroyed first. The 100 ms ticks do nothing.
        timer = object : CountDownTimer(1500, 100) {
            override fun onFinish() { // At the end of the countdown choose the next view


                Log.i(TAG,isFirstTime.toString())
                var token = sharedPreference.getValueString("user_bearer").toString()
                // A stored bearer token means the user is already signed in. Without one, the
                // first-time flag chooses between the landing page and sign-in.
                if(token.length > 0) {
                    goToHomeView()
                } else {
                    if(!isFirstTime) {
                        goToLoginView()
                    } else {
                        goToStartView()
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()


    }


    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun goToStartView() {
        // 1 - If this is the first time the user opens the app we navigate him to the landing page
        startActivity(Intent(this, StartActivity::class.java))
        // Finishing keeps the splash screen out of the back stack.
        finish()
    }

    private fun goToHomeView() {
        // 2 - If the user was already logged-in ==> navigate him to MainActivity
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    fun goToLoginView() {
        // 3 - If not navigate him to SignInActivity
        startActivity(Intent(this, SignInActivity::class.java))
        finish()
    }
}
