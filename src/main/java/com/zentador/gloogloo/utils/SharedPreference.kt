package com.zentador.gloogloo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the app in one private preferences file. A missing string reads as "", so
 * callers can test it with isEmpty() before the first save.
 */
class SharedPreference(val context: Context) {

    private val PREFS_NAME = "gloogloo_preferences"
    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun save(KEY_NAME: String, value: String) {
        sharedPref.edit().putString(KEY_NAME, value).apply()
    }

    fun save(KEY_NAME: String, value: Boolean) {
        sharedPref.edit().putBoolean(KEY_NAME, value).apply()
    }

    fun getValueString(KEY_NAME: String): String? {
        return sharedPref.getString(KEY_NAME, "")
    }

    fun getValueBoolean(KEY_NAME: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(KEY_NAME, defaultValue)
    }

    /**
     * Removes every key, the first-run flag included.
     */
    fun clearSharedPreference() {
        sharedPref.edit().clear().apply()
    }

}
