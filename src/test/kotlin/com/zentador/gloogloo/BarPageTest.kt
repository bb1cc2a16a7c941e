/*
 * Runs the bar page, CheckOutBarActivity, and the screens it opens under Robolectric against the
 * backend from BackendRule. The tests cover the details, the like count, the drink tiles,
 * comments, the photo gallery and video player, and what a partner may do on their own bar. The
 * page's replies are counted by the log lines each of its observers writes. openBarController
 * records these counts before building the page and waits until they grow, so reopening a bar
 * waits for fresh replies. Constants is static state that the page reads and writes, so freshState
 * resets it before every test.
 */
package com.zentador.gloogloo

import android.content.Intent
import backend.Backend
import backend.Billing as BackendBilling
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.stripe.android.view.CardInputWidget
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.bar.GalleryImagesActivity
import com.zentador.gloogloo.ui.view.activities.bar.VideoPlayerActivity
import com.zentador.gloogloo.ui.view.activities.user.client.qrcode.ClientQRCodeActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionCheckoutActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionPlansActivity
import com.zentador.gloogloo.ui.view.dialogs.CustomDialogFragment
import com.zentador.gloogloo.utils.Constants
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class BarPageTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun freshState() {
        Constants.currentUserRole = ""
        Constants.currentBarId = -1
        Constants.isFavorite = null
        Constants.MEDIAS = null
    }

    /** Replies the page has read so far, by the log line each of its observers writes. */
    private fun replies(tag: String) = ShadowLog.getLogsForTag(tag).size

    /** Opens the bar page as a bar card does and waits for its three replies. */
    private fun openBar(barId: Int): CheckOutBarActivity = openBarController(barId).get()

    /**
     * Reads both log counts before the page is built, so replies logged by earlier pages do not
     * count. For example, if getBarProducts has two lines from an earlier page, the wait holds
     * until a third appears and the bar name is filled.
     */
    private fun openBarController(barId: Int): ActivityController<CheckOutBarActivity> {
        val products = replies("getBarProducts")
        val subscription = replies("subDetails")
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckOutBarActivity::class.java).putExtra("bar_id", barId)
        // The returned controller stays usable for later lifecycle calls such as pause and resume.
        val page = Robolectric.buildActivity(CheckOutBarActivity::class.java, intent).setup()
        idleUntil {
            text(page.get(), R.id.barNameTextView).isNotEmpty() && replies("getBarProducts") > products && replies("subDetails") > subscription
        }
        return page
    }

    private fun text(page: android.app.Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun shown(page: android.app.Activity, id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE

    /** The texts of the pager's page at [position], as its adapter builds it. */
    private fun pageTexts(pager: ViewPager, position: Int): List<String> {
        // Collects TextView texts depth-first, in view-tree order, which is why the lists checked
        // below start with the author and then the comment.
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
        }
        // instantiateItem into a throwaway FrameLayout builds a fresh page view for that position
        // from the adapter's current data, whatever the pager has laid out.
        walk(pager.adapter!!.instantiateItem(android.widget.FrameLayout(pager.context), position) as View)
        return texts
    }

    private fun okOnAlert(page: CheckOutBarActivity) {
        // Takes the newest CustomDialogFragment whose dialog is showing, clicks its OK button and
        // idles so the dismissal and anything it triggers run.
        page.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().last { it.dialog?.isShowing == true }
            .dialog!!.findViewById<Button>(R.id.okButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun map(page: CheckOutBarActivity): GoogleMap {
        var map: GoogleMap? = null
        (page.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idleUntil { map != null }
        return map!!
    }

    @Test
    fun detailsShowInfoHoursEquipmentCommentsThumbnailsAndMarker() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = openBar(1)

        assertEquals("Le Comptoir du Marais", text(page, R.id.barNameTextView))
        assertEquals("Paris", text(page, R.id.barCityTextView))
        assertEquals("18 rue Vieille-du-Temple, 75004 Paris", text(page, R.id.barLocationTextView))
        assertTrue(text(page, R.id.descriptionTextView).startsWith("Bar à cocktails"))
        assertEquals("1", text(page, R.id.barLikesCount))
        assertEquals("1 commentaire", text(page, R.id.barRateNumberTextView))

        // Monday closed all day, every other morning 11:00-15:00 and evening 18:00-02:00
        val slots = listOf(
            R.id.lundiHorarireTextView, R.id.lundiHorarireTextView2, R.id.mardiHorarireTextView, R.id.mardiHorarireTextView2,
            R.id.mercrediHoraireTextView, R.id.mercrediHoraireTextView2, R.id.jeudiHoraireTextView, R.id.jeudiHoraireTextView2,
            R.id.vendrediHoraireTextView, R.id.vendrediHoraireTextView2, R.id.samediHoraireTextView, R.id.samediHoraireTextView2,
            R.id.dimancheHoraireTextView, R.id.dimancheHoraireTextView2
        ).map { text(page, it) }
        // Fourteen slots: Monday's two read "Fermé", then six days of the same morning and evening
        // pair.
        assertEquals(listOf("Fermé", "Fermé") + List(6) { listOf("11:00 - 15:00", "18:00 - 02:00") }.flatten(), slots)

        assertTrue(shown(page, R.id.propertiesParent))
        val equipment = page.findViewById<RecyclerView>(R.id.barPropertiesRecycler)
        // Three equipment items come back for bar 1, and their labels are checked among the
        // visible texts.
        assertEquals(3, equipment.adapter!!.itemCount)
        assertTrue(visibleTexts(page).containsAll(listOf("Wi-Fi", "Terrasse", "Accès PMR")))

        assertTrue(shown(page, R.id.commentsParent))
        val comments = page.findViewById<ViewPager>(R.id.barRatingCommentViewPager)
        assertEquals(1, comments.adapter!!.count)
        assertEquals(listOf("Lucas", "Super ambiance, les cocktails sont excellents !"), pageTexts(comments, 0))

        // two photos and a video: three thumbnails, no fourth tile
        assertTrue(shown(page, R.id.photosParent))
        // The three thumbnail tiles are shown and the extra tile is hidden.
        assertEquals(listOf(true, true, true, false),
            listOf(R.id.photo1ImageView, R.id.photo2ImageView, R.id.photo3ImageView, R.id.moreImageFrame).map { shown(page, it) })
        // The image pager has one page per medium, the video included: two photos plus one video
        // gives 3.
        assertEquals(3, page.findViewById<ViewPager>(R.id.barImagesViewPager).adapter!!.count)

        val marker = map(page).markers.single()
        // Coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(48.85746, marker.position.latitude, 1e-6)
        assertEquals(2.35912, marker.position.longitude, 1e-6)
    }

    @Test
    fun favoriteButtonMovesLikesByOne() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = openBar(1)
        val heart = page.findViewById<View>(R.id.setAsFavoriteFloatingActionBar)
        assertEquals("1", text(page, R.id.barLikesCount))

        // The first click takes the bar out of favourites, bringing the count from 1 to 0.
        heart.performClick()
        idleUntil { text(page, R.id.barLikesCount) == "0" }
        // A freshly opened page also reads 0, so the change was stored by the backend, not only
        // shown.
        assertEquals("0", text(openBar(1), R.id.barLikesCount))

        heart.performClick()
        idleUntil { text(page, R.id.barLikesCount) == "1" }
        // On Back the page leaves its final count in Constants.likeCountUpdate, which is checked
        // next.
        page.onBackPressed()
        assertEquals(1, Constants.likeCountUpdate)
        assertEquals("1", text(openBar(1), R.id.barLikesCount))
    }

    @Test
    fun drinkTilesShowProductsAndOpenPlansWhenUnpaid() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = openBar(1)
        assertTrue(shown(page, R.id.freeDrinksTitleTextView))
        // Bar 1 has two products, so two tiles are shown and the third stays hidden.
        assertEquals(listOf(true, true, false),
            listOf(R.id.product1Frame, R.id.product2Frame, R.id.product3Frame).map { shown(page, it) })

        page.findViewById<View>(R.id.product2Frame).performClick()
        // Without a subscription, a drink tile sends the client to the plans screen.
        assertEquals(SubscriptionPlansActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // a bar without products shows no drinks section
        val other = openBar(2)
        assertFalse(shown(other, R.id.freeDrinksTitleTextView))
    }

    @Test
    fun drinkTileOpensQrCodeOncePaid() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        // test code alone installs billing that pays
        Backend.billing = BackendBilling { _, _, _ -> true }

        // The controller is kept so the page can later be paused and resumed as if the user
        // returned to it.
        val page = openBarController(1)

        // The extra type 1 selects the plan that the checkout screen bills.
        val checkout = Robolectric.buildActivity(SubscriptionCheckoutActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubscriptionCheckoutActivity::class.java).putExtra("type", 1)).setup().get()
        // The email being pre-filled shows the checkout screen has loaded the user.
        idleUntil { checkout.findViewById<EditText>(R.id.emailEditText).text.isNotEmpty() }
        val card = checkout.findViewById<CardInputWidget>(R.id.cardInputWidget)
        // Fills the card widget's first three child fields in order: number, expiry, then CVC.
        listOf("4242 4242 4242 4242", "12/34", "123").forEachIndexed { i, s -> (card.getChildAt(i) as EditText).setText(s) }
        checkout.findViewById<EditText>(R.id.fullNameEditText).setText("Lucas Bernard")
        checkout.findViewById<View>(R.id.payButton).performClick()
        // Waits for the payment success alert before returning to the bar page.
        idleUntil { alertText(checkout) == checkout.getString(R.string.payment_success_message) }

        // back on the bar page, its details are fetched again
        val read = replies("subDetails")
        // Pausing and resuming makes the page fetch its subscription details again.
        page.pause().resume()
        idleUntil { replies("subDetails") > read }
        // Once the new details are in, the tile opens the QR code screen instead of the plans.
        page.get().findViewById<View>(R.id.product1Frame).performClick()
        assertEquals(ClientQRCodeActivity::class.java.name, shadowOf(page.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun commentIsSentShownFirstThenReadOnly() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        // Bar 4 is used for this comment flow.
        val page = openBar(4)
        page.findViewById<View>(R.id.barFeedbackTextView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = dialog.findViewById<EditText>(R.id.feedbackEditText)!!
        val send = dialog.findViewById<Button>(R.id.okButton)!!

        // blank text goes out and is refused: the dialog stays for another try
        field.setText("   ")
        send.performClick()
        // The blank text is sent and refused with the try-later alert, and the comment dialog
        // stays open.
        idleUntil { alertText(page) == page.getString(R.string.error_try_later) }
        assertTrue(dialog.isShowing)
        // The alert is closed first, so the next wait does not match it.
        okOnAlert(page)

        field.setText("Coucher de soleil superbe")
        send.performClick()
        // On success the dialog closes and the new comment appears in the pager.
        idleUntil { alertText(page) == page.getString(R.string.commented_successfully) }
        assertFalse(dialog.isShowing)
        okOnAlert(page)
        val pager = page.findViewById<ViewPager>(R.id.barRatingCommentViewPager)
        assertEquals(2, pager.adapter!!.count)
        // The pager now has two comments, shows the first, and that first page is the one just
        // sent.
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("Lucas", "Coucher de soleil superbe"), pageTexts(pager, 0))

        // opened again, the bar shows this comment first and only to read
        val again = openBar(4)
        assertEquals(listOf("Lucas", "Coucher de soleil superbe"), pageTexts(again.findViewById(R.id.barRatingCommentViewPager), 0))
        again.findViewById<View>(R.id.barFeedbackTextView).performClick()
        val readOnly = ShadowDialog.getLatestDialog() as AlertDialog
        val shownComment = readOnly.findViewById<EditText>(R.id.feedbackEditText)!!
        assertEquals("Coucher de soleil superbe", shownComment.text.toString())
        // Both the field and the send button are disabled, so the existing comment can be read but
        // not changed or sent again.
        assertFalse(shownComment.isEnabled)
        assertFalse(readOnly.findViewById<Button>(R.id.okButton)!!.isEnabled)
    }

    @Test
    fun firstCommentOnABarShowsTheComments() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = openBar(2)
        // Bar 2 has no comments, so the comments section starts hidden.
        assertFalse(shown(page, R.id.commentsParent))
        page.findViewById<View>(R.id.barFeedbackTextView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.feedbackEditText)!!.setText("Bon zinc, bonnes bières")
        dialog.findViewById<Button>(R.id.okButton)!!.performClick()
        idleUntil { alertText(page) == page.getString(R.string.commented_successfully) }
        okOnAlert(page)
        // After the first comment, the section appears with that comment on its first page.
        assertTrue(shown(page, R.id.commentsParent))
        assertEquals(listOf("Lucas", "Bon zinc, bonnes bières"), pageTexts(page.findViewById(R.id.barRatingCommentViewPager), 0))
    }

    @Test
    fun thumbnailsOpenGalleryAndVideoPlayer() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = openBar(1)
        page.findViewById<View>(R.id.photo2ImageView).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(GalleryImagesActivity::class.java.name, next.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryImagesActivity::class.java, next).setup().get()
        val pager = gallery.findViewById<ViewPager>(R.id.galleryViewPager)
        assertEquals(3, pager.adapter!!.count)
        // The gallery opens on the tapped thumbnail; the second photo is index 1.
        assertEquals(1, pager.currentItem)
        // Moves to the third item, the video, and idles so the pager lays out its pages.
        pager.currentItem = 2
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Looks through the pager's attached pages. Exactly one play button is visible, the
        // video's, and single() fails otherwise.
        val plays = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.playVideoFab) }
            .filter { it.visibility == View.VISIBLE }
        plays.single().performClick()
        assertEquals("https://dev.app.example//uploads/bars/1/ambiance.mp4", Constants.videoUrl)
        val play = shadowOf(gallery).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)

        // no host serves the video: it never gets ready
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, -1) }
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup().get()
        // The player is titled "Vidéo 0", and the loading view stays up because the video never
        // gets ready.
        assertEquals("Vidéo 0", text(player, R.id.top_title))
        assertTrue(shown(player, R.id.loading))
        player.findViewById<View>(R.id.top_back).performClick()
        assertTrue(player.isFinishing)

        // a video that plays: its surface made again (back from the background) keeps it playing, and back releases it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val playing = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup()
        val surface = shadowOf(playing.get().findViewById<SurfaceView>(R.id.videoSurface)).fakeSurfaceHolder
        // The test calls the holder's callbacks itself, playing the part of the surface being
        // created.
        surface.callbacks.forEach { it.surfaceCreated(surface) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The surface is destroyed and created again, as when returning from the background;
        // playback must survive this.
        surface.callbacks.forEach { it.surfaceDestroyed(surface); it.surfaceCreated(surface) }
        val mediaPlayer = playing.get().mMediaPlayer!!
        assertTrue(mediaPlayer.isPlaying)
        playing.get().onBackPressed()
        playing.pause().stop().destroy()
        // The END state shows the media player was released once the activity went through Back
        // and destroy.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).state)
    }

    @Test
    fun partnerOnOwnBarCannotFavoriteCommentOrUseDrinks() {
        signIn(PARTNER_EMAIL, PARTNER_PASSWORD)
        // as MainActivity restores them from the session
        Constants.currentUserRole = "ROLE_PARTNER"
        Constants.currentBarId = 1
        val page = openBar(1)
        // The partner sees the drink tile, but the asserts below keep it, the favourite button and
        // the comment entry unusable on their own bar.
        assertTrue(shown(page, R.id.product1Frame))
        assertFalse(page.findViewById<View>(R.id.setAsFavoriteFloatingActionBar).isEnabled)
        assertFalse(shown(page, R.id.barFeedbackTextView))
        assertFalse(page.findViewById<View>(R.id.product1Frame).isEnabled)
        assertFalse(page.findViewById<View>(R.id.product2Frame).isEnabled)
    }
}
