/*
 * Robolectric tests of the partner-side screens, run against BackendRule's data with one temp
 * directory serving as external storage. partnerTab signs a partner in and reaches
 * PartnerUserFragment through MainActivity's nav host. open taps one of its entries and returns
 * the intent that was started, which tests then give to Robolectric.buildActivity to build the
 * next screen. editBarScreen waits until EditBarActivity has loaded the bar. capture plays the
 * camera app by writing a file where the capture intent points and answering OK, and
 * MediaStoreProvider answers gallery lookups. Saved changes are checked by building the edit
 * screen again from the same intent, so the check reloads the data.
 */
package com.zentador.gloogloo

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.view.activities.FAQActivity
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.bar.ChooseBarLocationActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.EditBarActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.SimpleScannerActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.UserNotesActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.dialogs.CameraDialogFragment
import com.zentador.gloogloo.ui.view.dialogs.TwoButtonDialogFragment
import com.zentador.gloogloo.ui.view.fragments.user.partner.PartnerUserFragment
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.timeRange.TimeRangePicker
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PartnerScreensTest {

    /**
     * A JUnit rule field, so every test gets its own BackendRule and starts from the seed data
     * that the assertions below assume.
     */
    @get:Rule
    val backend = BackendRule()

    companion object {
        // Created once, when the companion is initialised, so every test in the run points storage
        // at the same path rather than at a new directory for each test.
        val storage: java.nio.file.Path = java.nio.file.Files.createTempDirectory("gloogloo-storage")
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun oneSharedStorage() {
        // one external storage, as on a device (Robolectric splits it in two, and FileProvider keeps its roots for the run)
        ShadowEnvironment.setExternalStorageDirectory(storage)
        // The public directory is set to the same path, so the file capture writes under Pictures
        // sits below the same root the app builds its capture location from.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    /** Signs the partner in, opens Main and its user tab (which hands partners on to PartnerUserFragment). */
    private fun partnerTab(): Fragment {
        signIn(PARTNER_EMAIL, PARTNER_PASSWORD)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_user_client
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The wait holds only once the nav host's primaryNavigationFragment is the partner
        // fragment, not whatever the tab shows first.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PartnerUserFragment }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps an entry of the partner tab and returns the screen it starts. */
    private fun open(tab: Fragment, entry: Int): Intent {
        tab.requireView().findViewById<View>(entry).performClick()
        return shadowOf(tab.requireActivity()).nextStartedActivity
    }

    /**
     * Returns the controller so callers can pause and resume the screen. Ready means the name
     * field is filled and the equipment adapter holds six items, the full equipment list in the
     * seed.
     */
    private fun editBarScreen(intent: Intent): ActivityController<EditBarActivity> {
        val screen = Robolectric.buildActivity(EditBarActivity::class.java, intent).setup()
        idleUntil { screen.get().text(R.id.barNameEditText).isNotEmpty() && screen.get().propertiesAdapter.itemCount == 6 }
        return screen
    }

    private fun editBar(intent: Intent): EditBarActivity = editBarScreen(intent).get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.tag(id: Int) = findViewById<View>(id)!!.tag
    /**
     * Names of the items whose hasProperty is set in listAfterChange. A set is used so the
     * assertions do not depend on grid order.
     */
    private fun EditBarActivity.ticked() = propertiesAdapter.listAfterChange.filter { it.hasProperty }.map { it.name }.toSet()

    /**
     * reified lets the fragment list be filtered by T. Taking the last showing dialog of that type
     * avoids picking up an older one that was dismissed or is stacked underneath.
     */
    private inline fun <reified T : DialogFragment> shown(manager: FragmentManager): T {
        idleUntil { manager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return manager.fragments.filterIsInstance<T>().last { it.dialog?.isShowing == true }
    }

    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T = shown(activity.supportFragmentManager)

    /**
     * Taps okButton on the TwoButtonDialogFragment that is showing in the given fragment manager.
     */
    private fun confirm(manager: FragmentManager) =
        shown<TwoButtonDialogFragment>(manager).requireView().findViewById<View>(R.id.okButton).performClick()

    /**
     * Waits until the alert shown over the activity reads exactly the given string resource.
     */
    private fun alertIs(activity: FragmentActivity, text: Int) = idleUntil { alertText(activity) == activity.getString(text) }

    /** The camera app: writes what it "took" to the file named in the capture intent and answers OK. */
    private fun capture(edit: EditBarActivity, slot: Int, video: Boolean, duration: String = "8000") {
        // Camera and storage permissions are granted before the slot tap, so the slot goes on to
        // its dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(slot)!!.performClick()
        // cameraRelativeLayout chooses capture; galleryRelativeLayout, used further on, chooses
        // the picker.
        shown<CameraDialogFragment>(edit).requireView().findViewById<View>(R.id.cameraRelativeLayout).performClick()
        val started = shadowOf(edit).nextStartedActivityForResult
        // the bar's capture chooser offers the video recorder as its extra entry
        val capture = if (video) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent else started.intent
        val output: Uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!
        // The output URI's last path segment is resolved under the public Pictures directory. It
        // lines up with the app's file only because external storage and the public directory were
        // both set to the same folder.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        file.parentFile!!.mkdirs()
        if (video) {
            // The 4096 bytes are a repeating pattern, not a real video. The duration comes from
            // the metadata registered for this file's data source; it is milliseconds as text,
            // "8000" by default.
            file.writeBytes(ByteArray(4096) { it.toByte() })
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, duration)
        } else {
            // A 64×48 JPEG written at quality 90 stands for the photo the camera took.
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The result carries no data intent, so the app has to find the capture through the file
        // it named.
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun partnerTabOpensEachScreen() {
        val tab = partnerTab()
        assertEquals(EditBarActivity::class.java.name, open(tab, R.id.editBarTextView).component!!.className)
        val bar = open(tab, R.id.seeMyBarTextView)
        assertEquals(CheckOutBarActivity::class.java.name, bar.component!!.className)
        // "See my bar" passes bar_id 1, the signed-in partner's bar.
        assertEquals(1, bar.getIntExtra("bar_id", -1))
        assertEquals(UserNotesActivity::class.java.name, open(tab, R.id.barNotesTextView).component!!.className)
        assertEquals(SimpleScannerActivity::class.java.name, open(tab, R.id.qrScanTextView).component!!.className)
        // The expanded menu is tapped before the FAQ and terms entries are opened.
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        assertEquals(FAQActivity::class.java.name, open(tab, R.id.faqTextView).component!!.className)
        // The terms entry passes its document through the "url" extra.
        assertEquals("https://dev.legal-docs.example/doc/app_cgu.pdf", open(tab, R.id.txtCgu).getStringExtra("url"))

        tab.requireView().findViewById<View>(R.id.signoutTextView).performClick()
        // Sign-out goes through the confirmation dialog in the tab's parent fragment manager, and
        // only then starts SignInActivity and clears user_bearer.
        confirm(tab.parentFragmentManager)
        assertEquals(SignInActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals("", SharedPreference(app).getValueString("user_bearer"))
    }

    @Test
    fun editScreenLoadsTheBar() {
        val edit = editBar(open(partnerTab(), R.id.editBarTextView))
        assertEquals("Le Comptoir du Marais", edit.text(R.id.barNameEditText))
        assertEquals("Paris", edit.text(R.id.editCityEditText))
        assertEquals("18 rue Vieille-du-Temple, 75004 Paris", edit.text(R.id.barAddressEditText))
        // seed hours: mornings 11:00-15:00, evenings 18:00-02:00, Monday closed
        assertEquals("11:00 - 15:00", edit.text(R.id.mardiMatinATextView))
        assertEquals("18:00 - 02:00", edit.text(R.id.dimancheSoirATextView))
        assertFalse(edit.findViewById<SwitchMaterial>(R.id.lundiSoirSwitch)!!.isChecked)
        assertTrue(edit.findViewById<SwitchMaterial>(R.id.mardiSoirSwitch)!!.isChecked)
        // photos in slots 1 and 2, a video in 3, drinks in 1 and 2
        assertEquals(listOf("delete", "delete", "delete", "add"), listOf(R.id.actionImageView1, R.id.actionImageView2, R.id.actionImageView3, R.id.actionImageView4).map { edit.tag(it) })
        // The video badge is shown only on slot 3, the slot that holds the video.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.videoImageView3)!!.visibility)
        assertEquals(View.GONE, edit.findViewById<View>(R.id.videoImageView1)!!.visibility)
        assertEquals(listOf("delete", "delete", "add"), listOf(R.id.actionDrinkImageView1, R.id.actionDrinkImageView2, R.id.actionDrinkImageView3).map { edit.tag(it) })
        // all six equipment items, the bar's own ticked
        idleUntil { edit.ticked().size == 3 }
        assertEquals(6, edit.propertiesAdapter.listAfterChange.size)
        assertEquals(setOf("Wi-Fi", "Terrasse", "Accès PMR"), edit.ticked())
    }

    @Test
    fun generalInfoAndPickedLocationAreSaved() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        // The controller is built directly here because the test pauses and resumes this screen,
        // and it only needs the name loaded.
        val controller = Robolectric.buildActivity(EditBarActivity::class.java, intent).setup()
        val edit = controller.get()
        idleUntil { edit.text(R.id.barNameEditText).isNotEmpty() }
        edit.findViewById<View>(R.id.editLocationEditText)!!.performClick()
        assertEquals(ChooseBarLocationActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        // what the location picker saves when the partner applies the map centre
        SharedPreference(app).save("bar_location", "48.8620131,2.3601114")
        // A pause and resume makes the screen read bar_location again. The value
        // 48.8620131,2.3601114 shows as "48.8620,2.36011", while after a reload from the backend
        // the same place reads "48.862 , 2.3601": the two paths format the label differently.
        controller.pause().resume()
        assertEquals("Emplacement : 48.8620,2.36011", edit.text(R.id.editLocationEditText))

        edit.findViewById<EditText>(R.id.barNameEditText)!!.setText("Le Comptoir")
        edit.findViewById<EditText>(R.id.barDescEditText)!!.setText("Cocktails et planches.")
        edit.findViewById<EditText>(R.id.barAddressEditText)!!.setText("20 rue Vieille-du-Temple, 75004 Paris")
        // Name, description and address are sent together with the general-info button.
        edit.findViewById<View>(R.id.updateGeneralInfoButton)!!.performClick()
        alertIs(edit, R.string.your_bar_info_are_saved)

        val again = editBar(intent)
        assertEquals("Le Comptoir", again.text(R.id.barNameEditText))
        assertEquals("Cocktails et planches.", again.text(R.id.barDescEditText))
        assertEquals("Emplacement : 48.862 , 2.3601", again.text(R.id.editLocationEditText))
    }

    @Test
    fun infoSavedWithoutPickingKeepsTheBarLocation() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val edit = editBar(intent)
        edit.findViewById<EditText>(R.id.barNameEditText)!!.setText("Le Comptoir")
        edit.findViewById<View>(R.id.updateGeneralInfoButton)!!.performClick()
        alertIs(edit, R.string.your_bar_info_are_saved)
        // Saving without opening the picker keeps the seed location, shown as "48.857 , 2.3591"
        // after the reload.
        assertEquals("Emplacement : 48.857 , 2.3591", editBar(intent).text(R.id.editLocationEditText))
    }

    @Test
    fun passwordChangedFromEditScreen() {
        val edit = editBar(open(partnerTab(), R.id.editBarTextView))
        edit.findViewById<EditText>(R.id.passwordEditText)!!.setText("Nouveau2025!")
        edit.findViewById<EditText>(R.id.confirmPasswordEditText)!!.setText("Nouveau2025!")
        edit.findViewById<View>(R.id.validPasswordButton)!!.performClick()
        alertIs(edit, R.string.you_have_updated_your_informations)
        // On success the confirmation message is shown as the confirm field's error text. Signing
        // in with the new password then shows the backend accepted it.
        assertEquals("Votre mot de passe a bien été modifié.", edit.findViewById<TextInputLayout>(R.id.confirmPasswordInputLayout)!!.error.toString())
        signIn(PARTNER_EMAIL, "Nouveau2025!")
    }

    @Test
    fun passwordMismatchIsNotSent() {
        val edit = editBar(open(partnerTab(), R.id.editBarTextView))
        edit.findViewById<EditText>(R.id.passwordEditText)!!.setText("Nouveau2025!")
        edit.findViewById<EditText>(R.id.confirmPasswordEditText)!!.setText("Nouveau2026!")
        edit.findViewById<View>(R.id.validPasswordButton)!!.performClick()
        // A mismatch sets confirmation_error on the field. Signing in with the unchanged password
        // afterwards shows nothing was sent.
        assertEquals(edit.getString(R.string.confirmation_error), edit.findViewById<TextInputLayout>(R.id.confirmPasswordInputLayout)!!.error.toString())
        signIn(PARTNER_EMAIL, PARTNER_PASSWORD)
    }

    @Test
    fun openingTimesSavedAndShownOnTheBarPage() {
        val tab = partnerTab()
        val edit = editBar(open(tab, R.id.editBarTextView))
        // Tuesday morning through its listener and the range picker
        edit.findViewById<View>(R.id.mardiMatinATextView)!!.performClick()
        val picker = shown<TimeRangePickerDialog>(edit).requireView()
        // The hour and minute setters move each wheel before OK writes "09:30 - 14:00" into the
        // Tuesday morning field.
        picker.findViewById<TimeRangePicker>(R.id.tp_start)!!.apply { hour = 9; minute = 30 }
        picker.findViewById<TimeRangePicker>(R.id.tp_end)!!.apply { hour = 14; minute = 0 }
        picker.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals("09:30 - 14:00", edit.text(R.id.mardiMatinATextView))
        // Monday evening opened (default range), Sunday morning closed
        edit.findViewById<SwitchMaterial>(R.id.lundiSoirSwitch)!!.isChecked = true
        edit.findViewById<SwitchMaterial>(R.id.dimancheMatinSwitch)!!.isChecked = false
        edit.findViewById<View>(R.id.updateTimesButton)!!.performClick()
        alertIs(edit, R.string.data_saved_successfully)

        // The bar page is opened from the tab's "See my bar" intent, so it shows the same bar.
        // Monday evening shows the default range "13:00 - 01:00", closed slots read "Fermé", and
        // untouched slots keep their seed hours.
        val page = Robolectric.buildActivity(CheckOutBarActivity::class.java, open(tab, R.id.seeMyBarTextView)).setup().get()
        idleUntil { page.text(R.id.mardiHorarireTextView) == "09:30 - 14:00" }
        assertEquals("13:00 - 01:00", page.text(R.id.lundiHorarireTextView2))
        assertEquals("Fermé", page.text(R.id.dimancheHoraireTextView))
        assertEquals("Fermé", page.text(R.id.lundiHorarireTextView))
        assertEquals("18:00 - 02:00", page.text(R.id.mardiHorarireTextView2))
    }

    @Test
    fun equipmentTickedAndSaved() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val edit = editBar(intent)
        idleUntil { edit.ticked().size == 3 }
        val grid = edit.findViewById<RecyclerView>(R.id.barPropertiesRecycler)!!
        // Finds the item's position in listAfterChange and taps its image through the grid's view
        // holder. findViewHolderForAdapterPosition returns null for an item that is not laid out,
        // and the !! turns that into a test failure.
        fun tap(name: String) {
            val position = edit.propertiesAdapter.listAfterChange.indexOfFirst { it.name == name }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.barPropertyImageView).performClick()
        }
        // Each tap toggles one item: Terrasse goes off and Billard goes on, so three items are
        // still ticked.
        tap("Terrasse")
        tap("Billard")
        edit.findViewById<View>(R.id.updateButton)!!.performClick()
        alertIs(edit, R.string.data_saved_successfully)

        val again = editBar(intent)
        idleUntil { again.ticked().size == 3 }
        assertEquals(setOf("Wi-Fi", "Billard", "Accès PMR"), again.ticked())
    }

    @Test
    fun barVideoCapturedUploadedShownAndDeleted() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val edit = editBar(intent)
        // Slot 4 is the first empty slot in the seed.
        capture(edit, R.id.actionImageView4, video = true)
        alertIs(edit, R.string.you_have_updated_your_photo)
        assertEquals("delete", edit.tag(R.id.actionImageView4))
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.videoImageView4)!!.visibility)

        val again = editBar(intent)
        assertEquals("delete", again.tag(R.id.actionImageView4))
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.videoImageView4)!!.visibility)
        // Tapping image4 opens the viewer with a "mediaList" map keyed by slot number, so key 4
        // must be a video whose URL ends in .mp4.
        again.findViewById<View>(R.id.image4)!!.performClick()
        @Suppress("UNCHECKED_CAST")
        val shown = shadowOf(again).nextStartedActivity.getSerializableExtra("mediaList") as HashMap<Int, GalleryItem>
        assertTrue(shown[4]!!.isVideo && shown[4]!!.url.endsWith(".mp4"))
        // Deleting asks for confirmation first. The tag returns to "add" only after the backend
        // reply, and it stays "add" after a reload.
        again.findViewById<View>(R.id.actionImageView4)!!.performClick()
        confirm(again.supportFragmentManager)
        idleUntil { again.tag(R.id.actionImageView4) == "add" }
        assertEquals("add", editBar(intent).tag(R.id.actionImageView4))
    }

    @Test
    fun barPhotoPickedFromGalleryIsCompressedAndUploaded() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val edit = editBar(intent)
        // a gallery app, and the media store that gives the picked photo's file
        val gallery = ComponentName("com.example.gallery", "com.example.gallery.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        // The provider is registered under the authority "media", the authority of the content URI
        // returned below.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val photo = File(app.filesDir, "IMG_0042.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The provider hands this absolute path back as the _data value of whatever URI is
        // queried.
        MediaStoreProvider.path = photo.absolutePath

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.image5)!!.performClick()
        shown<CameraDialogFragment>(edit).requireView().findViewById<View>(R.id.galleryRelativeLayout).performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result holds only a content URI. The app has to query it for the file path before it
        // can read the photo.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/42")))
        alertIs(edit, R.string.you_have_updated_your_photo)
        assertEquals("delete", edit.tag(R.id.actionImageView5))
        assertEquals(View.GONE, edit.findViewById<View>(R.id.videoImageView5)!!.visibility)
        // The compressed copy is written to cacheDir under the original file name and must not be
        // empty.
        assertTrue(File(app.cacheDir, "IMG_0042.jpg").length() > 0)
        assertEquals("delete", editBar(intent).tag(R.id.actionImageView5))
    }

    @Test
    fun tooLongVideoIsRefused() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val screen = editBarScreen(intent)
        // A 15000 ms duration against capture's default 8000, which other tests show being
        // accepted.
        capture(screen.get(), R.id.actionImageView6, video = true, duration = "15000")
        // The pause and resume come before the alert check, so the alert is checked once the
        // screen has resumed.
        screen.pause().resume()
        alertIs(screen.get(), R.string.error_video_is_too_long)
        // The slot stays "add" both on screen and after a reload, so nothing was uploaded.
        assertEquals("add", screen.get().tag(R.id.actionImageView6))
        assertEquals("add", editBar(intent).tag(R.id.actionImageView6))
    }

    @Test
    fun drinkPhotoCapturedUploadedAndDeleted() {
        val intent = open(partnerTab(), R.id.editBarTextView)
        val edit = editBar(intent)
        // Drink slot 3, the first empty drink slot, gets a JPEG from the camera.
        capture(edit, R.id.actionDrinkImageView3, video = false)
        alertIs(edit, R.string.you_have_updated_your_photo)
        assertEquals("delete", edit.tag(R.id.actionDrinkImageView3))

        edit.findViewById<View>(R.id.actionDrinkImageView1)!!.performClick()
        confirm(edit.supportFragmentManager)
        idleUntil { edit.tag(R.id.actionDrinkImageView1) == "add" }

        val again = editBar(intent)
        idleUntil { again.tag(R.id.actionDrinkImageView3) == "delete" }
        // After the reload slot 1 is empty, slot 2 keeps its seed drink and slot 3 holds the new
        // photo.
        assertEquals(listOf("add", "delete", "delete"), listOf(R.id.actionDrinkImageView1, R.id.actionDrinkImageView2, R.id.actionDrinkImageView3).map { again.tag(it) })
    }

    @Test
    fun customerNotesArePagedWithCounts() {
        val tab = partnerTab()
        // 21 more customers leave a note on bar 1 (the seed has one)
        for (i in 1..21) {
            val email = "habitue$i@gloogloo.test"
            // Each customer registers, logs in, reads the token from security.access_token and
            // posts a note on bar 1 with that token, giving 22 notes in all.
            post("api/register", JsonObject().apply {
                addProperty("fname", "Habitue$i"); addProperty("lname", "Client"); addProperty("email", email)
                addProperty("tel", "+33600000000"); addProperty("city", "Paris"); addProperty("password", "Habitue2024!")
            })
            val token = post("api/auth/login", JsonObject().apply { addProperty("username", email); addProperty("password", "Habitue2024!") })
                .getAsJsonObject("security").get("access_token").asString
            post("api/add_comment", JsonObject().apply { addProperty("bar_id", 1); addProperty("content", "Note $i") }, token)
        }
        val notes = Robolectric.buildActivity(UserNotesActivity::class.java, open(tab, R.id.barNotesTextView)).setup().get()
        val list = notes.findViewById<RecyclerView>(R.id.listNotesRecyclerView)!!
        // The first page holds 20 notes, while the header counts all 22.
        idleUntil { list.adapter!!.itemCount == 20 }
        assertEquals("22 Commentaires", notes.text(R.id.commentsCountTextView))
        assertEquals("1 Likes", notes.text(R.id.likesCountTextView))
        // at the bottom, then up and down again while the next page is still on its way
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A scroll of 100 000 px reaches the bottom whatever the row heights, which triggers
        // loading the next page.
        list.scrollBy(0, 100_000)
        // Two up-and-down pairs send more scroll events while that page is still loading.
        repeat(2) { list.scrollBy(0, -1); list.scrollBy(0, 1) }
        idleUntil { list.adapter!!.itemCount >= 22 }
        var rounds = 0
        // This condition only becomes true on its 21st evaluation, giving the list more turns in
        // which a duplicate page could arrive. The count must still be exactly 22.
        idleUntil { ++rounds > 20 }
        assertEquals(22, list.adapter!!.itemCount)
        list.scrollToPosition(21)
        idleUntil { list.findViewHolderForAdapterPosition(21) != null }
        assertTrue(visibleTexts(notes).contains("Super ambiance, les cocktails sont excellents !"))
        // The author line is checked with two spaces between first and last name, as the row
        // renders it.
        assertTrue(visibleTexts(notes).contains("Lucas  Bernard"))
    }

    @Test
    fun clientCodeValidOncePerDay() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(SimpleScannerActivity::class.java, open(partnerTab(), R.id.qrScanTextView)).setup().get()
        // The scanner view is the first child of the content view, and calling scan on it feeds a
        // code as if it had been read.
        val camera = scanner.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ZXingScannerView
        assertTrue(camera.scan("GLOO-5E4D3C2B1A"))
        alertIs(scanner, R.string.the_qr_code_is_valide)
        // The same valid code scanned a second time gives the already-had-today error. An unknown
        // code is reported as invalid.
        assertTrue(camera.scan("GLOO-5E4D3C2B1A"))
        alertIs(scanner, R.string.error_you_already_had_the_order_of_the_day)
        assertTrue(camera.scan("GLOO-0000000000"))
        alertIs(scanner, R.string.the_qr_code_is_not_valide)
    }

    @Test
    fun scanWithExpiredSessionAsksToReconnect() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = open(partnerTab(), R.id.qrScanTextView)
        // The bearer is replaced after the tab has opened but before the scanner is built, so the
        // scan request goes out with it and the scanner asks the user to reconnect.
        SharedPreference(app).save("user_bearer", "expired")
        val scanner = Robolectric.buildActivity(SimpleScannerActivity::class.java, intent).setup().get()
        (scanner.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ZXingScannerView).scan("GLOO-5E4D3C2B1A")
        alertIs(scanner, R.string.error_please_reconnect)
    }
}

/** The device's media store, as the gallery hands a picked photo: its file path (_data) by content URI. */
class MediaStoreProvider : ContentProvider() {
    companion object {
        /**
         * Set by the test before the pick; it lives in the companion because Robolectric creates
         * the provider instance itself.
         */
        var path = ""
    }

    override fun onCreate() = true
    /**
     * Every query, whatever the URI or projection, returns one row with a single DATA column
     * holding path.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path)) }
    override fun getType(uri: Uri): String = "image/jpeg"
    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
