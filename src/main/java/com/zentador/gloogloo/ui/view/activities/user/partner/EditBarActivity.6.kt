package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.GalleryItem

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener,
    CustomDialogListener, CameraClickListener {

    private lateinit var actionDrinkImageView1: ImageView
    private lateinit var actionDrinkImageView2: ImageView
    private lateinit var actionDrinkImageView3: ImageView

    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView


    private lateinit var image1: ImageView
    private lateinit var image2: ImageView
    private lateinit var image3: ImageView
    private lateinit var image4: ImageView
    private lateinit var image5: ImageView
    private lateinit var image6: ImageView
    private lateinit var image7: ImageView
    private lateinit var image8: ImageView


    private lateinit var imageDrink1: ImageView
    private lateinit var imageDrink2: ImageView
    private lateinit var imageDrink3: ImageView

    companion object {
        /**
         * Companion fields are shared by every instance of this activity and persist for the whole
         * process. They hold the most recently clicked slot so that later callbacks can read which
         * one was chosen.
         */
        var whichImage: Int = 0
        /**
         * True while a drink slot (1 to 3) is active, and false for a bar slot (1 to 8).
         * whichImage and whichDrinkImage keep separate slot numbers.
         */
        var itDrinkImage: Boolean = false
        var whichDrinkImage: Int = 0
    }

    // Gallery items keyed by slot number, for bar photos and drink photos
    private var galleryItemMap: HashMap<Int, GalleryItem> = HashMap()
    private var galleryDrinkItemMap: HashMap<Int, GalleryItem> = HashMap()

    // Sets the click listeners of the bar photo and drink photo slots
    private fun imagesClicks() {
        // The drink flag and slot number are set before either branch runs, so the chosen slot is
        // already recorded when the permission request or the dialog starts.
        actionDrinkImageView1.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = true
            EditBarActivity.whichDrinkImage = 1
            // A tag equal to "add" marks an empty slot. Any other tag, including null, means the
            // slot holds a photo and shows the two-button alert instead.
            if (actionDrinkImageView1.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionDrinkImageView2.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = true
            EditBarActivity.whichDrinkImage = 2
            if (actionDrinkImageView2.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionDrinkImageView3.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = true
            EditBarActivity.whichDrinkImage = 3
            if (actionDrinkImageView3.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }

        // Tapping the drink preview only sets whichDrinkImage here. itDrinkImage is set only when
        // the click falls through to the matching action view.
        imageDrink1.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 1

            // If a drink photo is already stored for this slot, the tap is only logged. The add or
            // replace flow does not start.
            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                // An empty drink slot forwards to its action view, so adding a photo goes through
                // the same tag check and flag setup as a direct tap.
                actionDrinkImageView1.performClick()
            }
        }
        imageDrink2.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 2

            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                actionDrinkImageView2.performClick()
            }
        }
        imageDrink3.setOnClickListener { view ->
            EditBarActivity.whichDrinkImage = 3

            if (galleryDrinkItemMap.containsKey(EditBarActivity.whichDrinkImage)) {
                Log.i("EditBar", "photo Existe")
            } else {
                actionDrinkImageView3.performClick()
            }
        }

        // The bar slots 1 to 8 clear itDrinkImage. This ensures a drink slot chosen earlier does
        // not send the next result into galleryDrinkItemMap's slots.
        actionImageView1.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 1
            if (actionImageView1.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView2.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 2

            if (actionImageView2.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView3.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 3
            if (actionImageView3.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }

        actionImageView4.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 4
            if (actionImageView4.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView5.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 5
            if (actionImageView5.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView6.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 6
            if (actionImageView6.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView7.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 7
            if (actionImageView7.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }
        actionImageView8.setOnClickListener { view ->
            EditBarActivity.itDrinkImage = false
            EditBarActivity.whichImage = 8
            if (actionImageView8.tag == "add") {
                // This is an add
                askForPermition()
            } else {
                showDoubleButtonAlert()
            }
        }

        // Each preview sets whichImage before the lookup. The same number is used as the map key
        // and by the action view it forwards to.
        image1.setOnClickListener { view ->
            EditBarActivity.whichImage = 1
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                // The whole bar map is passed to the slider, not just the tapped item. For
                // example, with photos in slots 2 and 5, tapping slot 5 shows both.
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                // With no stored item, the tap behaves like a tap on the matching action view.
                // That handler sets whichImage again, to the same value, and clears itDrinkImage.
                actionImageView1.performClick()
            }
        }
        image2.setOnClickListener { view ->
            EditBarActivity.whichImage = 2
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView2.performClick()
            }
        }
        image3.setOnClickListener { view ->
            EditBarActivity.whichImage = 3
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView3.performClick()
            }
        }
        image4.setOnClickListener { view ->
            EditBarActivity.whichImage = 4
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView4.performClick()
            }
        }
        image5.setOnClickListener { view ->
            EditBarActivity.whichImage = 5
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView5.performClick()
            }
        }
        image6.setOnClickListener { view ->
            EditBarActivity.whichImage = 6
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView6.performClick()
            }
        }
        image7.setOnClickListener { view ->
            EditBarActivity.whichImage = 7
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView7.performClick()
            }
        }
        image8.setOnClickListener { view ->
            EditBarActivity.whichImage = 8
            if (galleryItemMap.containsKey(EditBarActivity.whichImage)) {
                showSliderOfImagesAndVideos(galleryItemMap)
            } else {
                actionImageView8.performClick()
            }
        }
    }
}
