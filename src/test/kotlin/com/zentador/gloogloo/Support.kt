package com.zentador.gloogloo

import android.app.Activity
import backend.Backend
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** What a screen shows: the text of every visible TextView (buttons and fields included), top to bottom. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) (view.text?.toString() ?: "").ifBlank { view.hint?.toString() ?: "" }.let { if (it.isNotBlank()) texts.add(it.trim()) }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

/** Runs the main looper until [done] holds; network replies arrive on other threads, so it waits for them. */
fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The text of the alert dialog (CustomDialogFragment or TwoButtonDialogFragment) that [activity] shows, if any. */
fun alertText(activity: androidx.fragment.app.FragmentActivity): String? =
    activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        .lastOrNull { it.dialog?.isShowing == true }?.arguments?.getString("text")

/** A fresh backend stand-in for each test, with the app pointed at it; billing back to unpaid afterwards. */
class BackendRule : org.junit.rules.ExternalResource() {
    lateinit var server: Backend

    override fun before() {
        server = Backend.start(0)
        System.setProperty("gloogloo.backend.url", server.url())
    }

    override fun after() {
        server.stop()
        com.stripe.android.Stripe.billing = com.stripe.android.Billing.UNPAID
    }
}

/** Signs in against the backend stand-in and keeps the session as SignInActivity does, for tests of later screens. */
fun signIn(email: String, password: String) {
    val body = com.google.gson.JsonObject().apply { addProperty("username", email); addProperty("password", password) }
    val request = okhttp3.Request.Builder().url(System.getProperty("gloogloo.backend.url") + "api/auth/login")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    val reply = okhttp3.OkHttpClient().newCall(request).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
    val profile = reply.getAsJsonObject("profile")
    val preferences = com.zentador.gloogloo.utils.SharedPreference(org.robolectric.RuntimeEnvironment.getApplication())
    preferences.save("user_bearer", reply.getAsJsonObject("security").get("access_token").asString)
    preferences.save("qr_code", profile.get("qr_code").asString)
    preferences.save("role", profile.get("role").asString)
    preferences.save("fname", profile.get("fname").asString)
    reply.getAsJsonArray("bars")?.lastOrNull()?.let { preferences.save("bar_id", it.asJsonObject.get("id").asString) }
}

const val PARTNER_EMAIL = "partner@gloogloo.test"
const val PARTNER_PASSWORD = "Partenaire2024!"
const val CLIENT_EMAIL = "client@gloogloo.test"
const val CLIENT_PASSWORD = "Client2024!"
