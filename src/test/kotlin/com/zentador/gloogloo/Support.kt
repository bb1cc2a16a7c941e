package com.zentador.gloogloo

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentador.gloogloo.utils.SharedPreference
import org.robolectric.RuntimeEnvironment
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

/** The text of the alert dialog (CustomDialogFragment or TwoButtonDialogFragment) that [activity] or one of its fragments shows, if any. */
fun alertText(activity: FragmentActivity): String? {
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }
    return fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
        .lastOrNull { it.dialog?.isShowing == true }?.arguments?.getString("text")
}

/** A fresh backend stand-in for each test, with the app pointed at it; its stop puts the refusing billing back. */
class BackendRule : org.junit.rules.ExternalResource() {
    lateinit var server: Backend

    override fun before() {
        server = Backend.start(0)
        System.setProperty("gloogloo.backend.url", server.url())
    }

    override fun after() {
        server.stop()
    }
}

private fun preferences() = SharedPreference(RuntimeEnvironment.getApplication())

/** A direct call to the backend stand-in, as the app makes it (JSON body, the saved session's bearer unless given). */
fun post(path: String, body: JsonObject = JsonObject(), bearer: String = preferences().getValueString("user_bearer")!!): JsonObject {
    val request = okhttp3.Request.Builder().url(System.getProperty("gloogloo.backend.url") + path).header("Authorization", "Bearer $bearer")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    return okhttp3.OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** Signs in against the backend stand-in and keeps the session as SignInActivity does, for tests of later screens. */
fun signIn(email: String, password: String) {
    val reply = post("api/auth/login", JsonObject().apply { addProperty("username", email); addProperty("password", password) })
    val profile = reply.getAsJsonObject("profile")
    val preferences = preferences()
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
