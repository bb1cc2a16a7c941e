/*
 * Shows the detail screen for one bar, whose id comes from the launching intent. Three view-model
 * requests (bar info, bar products and the user's subscription) are observed as LiveData, and
 * their observers fill views, adapter-backed lists and shared fields in Constants. The lists and
 * adapters must exist before the requests start, because the observers append to those lists and
 * notify the adapters. The map arrives separately through onMapReady and is kept in a field so
 * that a marker can be placed once a location is known. Click listeners toggle the favorite state,
 * post feedback and route product taps according to the stored subscription; leaving the screen
 * writes the shown like count back into Constants.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.data.models.BarMedia
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.BarTimes
import com.zentador.gloogloo.data.models.Comment
import com.zentador.gloogloo.data.models.Image
import com.zentador.gloogloo.data.models.SubscriptionDetails
import com.zentador.gloogloo.data.models.Video
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.adapters.viewpagers.CommentsViewPagerAdapter
import com.zentador.gloogloo.ui.adapters.viewpagers.ImagesViewPagerAdapter
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.view.activities.user.client.qrcode.ClientQRCodeActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionPlansActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.loadImageWithGlide
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Locale

/**
 * Implements OnMapReadyCallback so that getMapAsync can deliver the map to onMapReady, and
 * CustomDialogListener so that onOkButtonClicked can react to the confirmation of a dialog.
 */
class CheckOutBarActivity : AppCompatActivity(), OnMapReadyCallback, CustomDialogListener {

    /**
     * Holds the bar id that init reads from the "bar_id" extra, or -1 when the extra is missing;
     * it stays 0 until init runs.
     */
    var id: Int = 0
    /**
     * The literal string "null" means the user has not commented on this bar. getBarInfo replaces
     * it with "user_comment", addFeedback replaces it after a successful post, and both the
     * feedback dialog and onOkButtonClicked compare it against "null".
     */
    var myComment = "null"
    private lateinit var sharedPreference: SharedPreference
    private lateinit var viewModel: ApisViewModel
    /**
     * Backs commentsRateAdapter, so every change must be followed by notifyDataSetChanged.
     * getBarInfo clears and refills it, and onOkButtonClicked puts the user's own comment at index
     * 0.
     */
    private lateinit var listOfComments: ArrayList<Comment>
    private lateinit var commentsRateAdapter: CommentsViewPagerAdapter

    /*dialogs*/
    private lateinit var dialogRate: AlertDialog

    /*  dialogFeedback comment alert dialog */
    lateinit var dialogFeedback: AlertDialog

    /*  listOfImages and properties adapter */
    private lateinit var imagesAdapter: ImagesViewPagerAdapter
    /**
     * Holds the media URLs shown by imagesAdapter: images first, then videos, in server order.
     * getBarInfo reaches this field through this@CheckOutBarActivity, because a local list there
     * uses the same name.
     */
    private lateinit var listOfImages: ArrayList<String>
    /**
     * Backs propertiesAdapter and receives one BarProperty for each equipment entry parsed in
     * getBarInfo.
     */
    private lateinit var listOfProperties: ArrayList<BarProperty>
    private lateinit var propertiesAdapter: BarPropertiesAdapter
    /**
     * Holds the Bar parsed from the "infos" object; it stays null until getBarInfo succeeds with
     * code "1".
     */
    private var barInfo: Bar? = null
    /**
     * Stays null until getSubDetails succeeds. The product frame listeners treat null the same as
     * an unpaid subscription.
     */
    private var subscriptionDetails: SubscriptionDetails? = null
    /**
     * Stays null until onMapReady runs; goToBarLocationWithAnimation does nothing while it is
     * null.
     */
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this, 1,
            R.color.purple_700, R.color.strong_purple
        )
        setContentView(R.layout.activity_check_out_bar)

        // Must run first, because it sets id and creates the three lists that the adapters built
        // below wrap.
        init()
        if (Constants.currentUserRole == "ROLE_PARTNER") {
        }
        // The same map carries "bar_id" to both getBarInfo and getBarProducts, so both requests
        // use the same id.
        val fields = HashMap<String, Int>()
        // A missing "bar_id" extra gives -1, which starts a back navigation here; the remaining
        // setup below still runs with that id.
        if (id == -1) {
            onBackPressed()
        }
        Log.e("barId", id.toString())
        setupViewModel()
        // Requests the map asynchronously; onMapReady can arrive before or after the bar info, and
        // goToBarLocationWithAnimation places a marker only if the map is already stored.
        setUpMap()
        // The gallery, properties and comments adapters are created before getBarInfo is called,
        // because its observer appends to their lists and calls notifyDataSetChanged on them.
        setUpGalleryAdapter()
        changeTextsFont()
        setUpPropertiesAdapter()
        setUpCommentsAdapter()
        fields["bar_id"] = id
        // Publishes this bar's id globally so that code outside this activity can know which bar
        // the favorite actions refer to.
        Constants.barIdForFav = id
        getBarInfo(fields)
        getBarProducts(fields)
        // Also runs from onResume, so on first start the subscription request is made twice.
        getSubDetails()
        setUpUiClicks(id)

        // When a partner opens their own bar, the favorite button and the three product frames are
        // disabled and the feedback link and its separator are hidden. The local extension
        // functions exist only inside this block.
        if (Constants.currentBarId == id && "ROLE_PARTNER" == Constants.currentUserRole) {
            fun FloatingActionButton.setDisable() {
                isEnabled = false
            }

            fun TextView.setGone() {
                visibility = View.GONE
            }

            fun View.setGone() {
                visibility = View.GONE
            }

            fun FrameLayout.setDisable() {
                isEnabled = false
            }
            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setDisable()
            findViewById<TextView>(R.id.barFeedbackTextView).setGone()
            findViewById<View>(R.id.view3).setGone()
            findViewById<FrameLayout>(R.id.product3Frame).setDisable()
            findViewById<FrameLayout>(R.id.product2Frame).setDisable()
            findViewById<FrameLayout>(R.id.product1Frame).setDisable()
        }
    }

    /**
     * Creates the empty lists that the adapters and observers share and reads the bar id; it must
     * run before any adapter or request is set up.
     */
    fun init() {
        listOfImages = ArrayList()
        listOfComments = ArrayList()
        listOfProperties = ArrayList()
        sharedPreference = SharedPreference(this)
        id = intent.getIntExtra("bar_id", -1)
    }

    /**
     * The two false flags are passed on as they are, and the FilterViewModel is built with its
     * constructor rather than through ViewModelProviders.
     */
    private fun setUpPropertiesAdapter() {
        propertiesAdapter = BarPropertiesAdapter(
            this,
            listOfProperties,
            false, false,
            FilterViewModel()
        )

        findViewById<RecyclerView>(R.id.barPropertiesRecycler).adapter = propertiesAdapter
    }

    /**
     * Scopes ApisViewModel to this activity through a factory that wraps ApiHelper around the
     * Retrofit service, so every request method below goes through the same instance.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }


    //------------------------------------------------------------------
    //the bar products (up to 3 images)
    //------------------------------------------------------------------
    private fun getBarProducts(param: HashMap<String, Int>) {
        // On success the body is a JSON array of up to three products. The divider and the title
        // are hidden first, and each product shows them again through updateProductsUi, so an
        // empty array leaves the whole section hidden.
        viewModel.getBarProducts(param).observe(this, Observer { resource ->
            when (resource.status) {
                CallsStatus.SUCCESS -> {
                    Log.e("getBarProducts", "strat")
                    val result = resource.data!!.asJsonArray
                    findViewById<View>(R.id.divider2).visibility = View.GONE
                    findViewById<TextView>(R.id.freeDrinksTitleTextView).visibility = View.GONE
                    for (product in result) {
                        //images and order
                        val order =
                            product.asJsonObject["order"].asString.toInt() //this order of the products values [1,2,3]
                        // "order" and "deleted" are read as strings and then parsed as Int, so
                        // both must hold numeric text such as "2" or "0".
                        val isDeleted = product.asJsonObject["deleted"].asString.toInt()
                        val url = product.asJsonObject["media2"].asJsonObject["path"].asString
                        // Only a leading "public" is stripped: "public/uploads/a.png" becomes
                        // "/uploads/a.png", while a path without that prefix is kept as it is. The
                        // base address and a slash are added later in updateProductsUi.
                        val finalUrl = url!!.removePrefix("public")
                        updateProductsUi(order, finalUrl, isDeleted)
                    }
                }
                CallsStatus.ERROR -> {
                    // A failed request only hides the spinner; the products section stays hidden
                    // because the success branch never ran.
                    hideLoading()
                }
                CallsStatus.LOADING -> {
                    showLoading()
                }
            }
        })
    }

    /**
     * Frames are enabled for every role except ROLE_PARTNER, for each product received. The order
     * value picks slot 1, 2 or 3, and any other value changes nothing but the enabled state. For
     * example, order 2 with deleted 0 shows product2Frame, the divider and the title and loads
     * productImage2, while deleted 1 keeps the frame visible but hides its image.
     */
    private fun updateProductsUi(order: Int, path: String, isDeleted: Int) {

        if (Constants.currentUserRole == "ROLE_PARTNER") {
            findViewById<FrameLayout>(R.id.product1Frame).isEnabled = false
            findViewById<FrameLayout>(R.id.product2Frame).isEnabled = false
            findViewById<FrameLayout>(R.id.product3Frame).isEnabled = false
        } else {
            findViewById<FrameLayout>(R.id.product1Frame).isEnabled = true
            findViewById<FrameLayout>(R.id.product2Frame).isEnabled = true
            findViewById<FrameLayout>(R.id.product3Frame).isEnabled = true
        }

        when (order) {
            1 -> {
                findViewById<FrameLayout>(R.id.product1Frame).visibility = View.VISIBLE
                findViewById<View>(R.id.divider2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.freeDrinksTitleTextView).visibility = View.VISIBLE
                if (isDeleted == 1) {
                    findViewById<ShapeableImageView>(R.id.productImage1).visibility = View.GONE
                } else {
                    findViewById<ShapeableImageView>(R.id.productImage1).loadImageWithGlide("https://dev.app.example/" + "/$path")
                }
            }
            2 -> {
                findViewById<FrameLayout>(R.id.product2Frame).visibility = View.VISIBLE
                findViewById<View>(R.id.divider2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.freeDrinksTitleTextView).visibility = View.VISIBLE
                if (isDeleted == 1) {
                    findViewById<ShapeableImageView>(R.id.productImage2).visibility = View.GONE
                } else {
                    findViewById<ShapeableImageView>(R.id.productImage2).loadImageWithGlide("https://dev.app.example/" + "/$path")
                }
            }
            3 -> {
                findViewById<View>(R.id.divider2).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.product3Frame).visibility = View.VISIBLE
                findViewById<TextView>(R.id.freeDrinksTitleTextView).visibility = View.VISIBLE
                if (isDeleted == 1) {
                    findViewById<ShapeableImageView>(R.id.productImage3).visibility = View.GONE
                } else {
                    findViewById<ShapeableImageView>(R.id.productImage3).loadImageWithGlide("https://dev.app.example/" + "/$path")
                }
            }
        }
    }

    /**
     * Only a response whose "code" is "1" is parsed. Everything inside runs in a single try, so a
     * missing key or a bad cast stops parsing at that point, logs the error and hides the spinner;
     * any sections that were already filled stay as they are.
     */
    private fun getBarInfo(params: HashMap<String, Int>) {
        viewModel.getBarInfo(params).observe(this, Observer { resource ->
            when (resource.status) {
                CallsStatus.SUCCESS -> {
                    try {
                        val result = resource.data!!.asJsonObject
                        when (result["code"].asString) {
                            "1" -> {
                                val data: JsonObject = result["data"].asJsonObject
                                // get returns null when "is_favorite" is absent. The two try
                                // blocks below turn a null or non-boolean value into false, both
                                // for the shared flag and for the button colors.
                                val isFavorite =
                                    data.get("is_favorite").also { Log.e("barInfo", it.toString()) }
                                // Constants.isFavorite is the value that the favorite button
                                // listener later flips and that the add and delete handlers
                                // restore on failure.
                                Constants.isFavorite = try {
                                    (isFavorite ?: throw NullPointerException()).asBoolean
                                } catch (e: Exception) {
                                    false
                                }
                                updateFavButton(try {
                                    (isFavorite ?: throw NullPointerException()).asBoolean
                                } catch (e: Exception) {
                                    false
                                })
                                val barInfos = data.get("infos")
                                barInfo = Gson().fromJson(barInfos, Bar::class.java)
                                Log.e("barInfo", barInfos.toString())

                                // lat and lng are parsed from the Bar fields as Double. When
                                // barInfo is null or a value is not numeric, the fixed fallback
                                // coordinates are used instead, so Constants.barLocation always
                                // holds a LatLng after this point.
                                Constants.barLocation = try {
                                    LatLng(
                                        (barInfo ?: throw NullPointerException()).lat.toDouble(),
                                        (barInfo ?: throw NullPointerException()).lng.toDouble()
                                    )
                                } catch (e: Exception) {
                                    LatLng(0.0001, 0.0001)
                                }

                                // Places the marker only if onMapReady has already stored the map.
                                goToBarLocationWithAnimation(
                                    Constants.barLocation.latitude,
                                    Constants.barLocation.longitude
                                )
                                // A null Bar, for example when "infos" is absent, throws here and
                                // is caught by the outer try, which skips media, times, properties
                                // and comments.
                                updateBarInfoUI(barInfo!!)
                                // The "user_comment" key must be present in "infos"; a JSON null
                                // there leaves myComment at "null", and any other value becomes
                                // the user's existing comment.
                                val myCommentObject = barInfos.asJsonObject["user_comment"]
                                if (!myCommentObject.isJsonNull) {
                                    myComment = myCommentObject.asString
                                }

                                Log.e("myComment", myComment)

                                //images and videos
                                var showPhotosParent = true
                                // These local lists collect the parsed Image and Video objects for
                                // Constants.MEDIAS. Their names shadow the field of URL strings,
                                // which is why the field is reached through
                                // this@CheckOutBarActivity.
                                val listOfImages: ArrayList<Image> = arrayListOf()
                                val listOfVideos: ArrayList<Video> = arrayListOf()

                                val medias: JsonObject = data["medias"].asJsonObject
                                // The photos section is hidden first and shown again only when at
                                // least one image or video was found.
                                findViewById<LinearLayout>(R.id.photosParent).visibility =
                                    View.GONE
                                val images = medias["images"]?.asJsonArray
                                // i is a 1-based position shared by images and videos, and
                                // updateImages uses it to choose a tile. For example, three images
                                // and two videos give positions 1 to 5, so the second video gets 5
                                // and the label "+1".
                                var i = 1
                                if (images != null) {
                                    for (image in images) {
                                        val currentImage = Gson().fromJson(image, Image::class.java)
                                        Log.d("barimage", "$currentImage")
                                        listOfImages.add(currentImage)
                                        //update image
                                        this@CheckOutBarActivity.listOfImages.add("https://dev.app.example//" + currentImage.mediaUrl)
                                        // The adapter is notified after every single addition
                                        // rather than once at the end.
                                        imagesAdapter.notifyDataSetChanged()
                                        updateImages(
                                            "https://dev.app.example//" + currentImage.mediaUrl,
                                            i
                                        )
                                        i++
                                        showPhotosParent = false //load photo parent view

                                    }
                                }

                                //videos
                                val videos = medias["videos"]?.asJsonArray
                                if (videos != null) {
                                    for (video in videos) {

                                        val currentVideo = Gson().fromJson(video, Video::class.java)
                                        // Videos go into the same URL list as images, so the
                                        // gallery pager shows them after all the images.
                                        this@CheckOutBarActivity.listOfImages.add("https://dev.app.example//" + currentVideo.mediaUrl)
                                        imagesAdapter.notifyDataSetChanged()
                                        listOfVideos.add(currentVideo)
                                        Log.d("barvideo", "$currentVideo")
                                        updateImages(
                                            "https://dev.app.example//" + currentVideo.mediaUrl,
                                            i
                                        )
                                        i++
                                        showPhotosParent = false //load photo parent view
                                    }
                                }

                                if (!showPhotosParent) {
                                    findViewById<LinearLayout>(R.id.photosParent).visibility =
                                        View.VISIBLE
                                }

                                // Keeps the parsed Image and Video objects in Constants, where
                                // other screens can read them.
                                Constants.MEDIAS = BarMedia(listOfImages, listOfVideos)

                                //times

                                val times: JsonArray = data["horaires"].asJsonArray
                                // Each opening-hours entry is passed to updateTimesUI; entries
                                // whose day key matches no case leave the views unchanged.
                                for (time in times) {
                                    val currentBarTime = Gson().fromJson(time, BarTimes::class.java)
                                    updateTimesUI(currentBarTime)
                                    Log.d("barTimes", "$currentBarTime")
                                }

                                //properties
                                findViewById<LinearLayout>(R.id.propertiesParent).visibility =
                                    View.GONE
                                // The properties section is hidden first and shown again as soon
                                // as one equipment entry has been added to the adapter's list.
                                val equipmentList: JsonArray = data["equipements"].asJsonArray
                                Log.e("equipmentList", equipmentList.toString())
                                if (equipmentList != null) {
                                    for (equipment in equipmentList) {
                                        val currentEquipment = Gson().fromJson(
                                            equipment.asJsonObject,
                                            BarProperty::class.java
                                        )
                                        Log.d("getBarProperties", currentEquipment.name)
                                        listOfProperties.add(currentEquipment)
                                        propertiesAdapter.notifyDataSetChanged()
                                        findViewById<LinearLayout>(R.id.propertiesParent).visibility =
                                            View.VISIBLE

                                    }
                                }

                                //Notes
                                findViewById<LinearLayout>(R.id.commentsParent).visibility =
                                    View.GONE
                                // The comment list is cleared before it is refilled, so a repeated
                                // success does not duplicate entries; the section becomes visible
                                // with the first comment.
                                val commentList: JsonArray = data["comments"].asJsonArray
                                if (commentList != null) {
                                    listOfComments.clear()
                                    for (comment in commentList) {
                                        val currentComment =
                                            Gson().fromJson(comment, Comment::class.java)
                                        findViewById<LinearLayout>(R.id.commentsParent).visibility =
                                            View.VISIBLE
                                        listOfComments.add(currentComment)
                                        commentsRateAdapter.notifyDataSetChanged()
                                        Log.d("barNote", "$currentComment")
                                        Log.e("comment_bar", comment.toString() + "")
                                    }
                                }

                            }
                            else -> {
                            }
                        }
                        // Also runs when "code" is not "1", so the spinner never stays on after a
                        // successful response.
                        hideLoading()
                    } catch (e: Exception) {
                        Log.e("error", e.message.toString() + "")
                        e.printStackTrace()
                        hideLoading()
                    }
                }
                CallsStatus.LOADING -> {
                    showLoading()
                }
                CallsStatus.ERROR -> {
                    hideLoading()
                }
            }
        })
    }

    /**
     * A favorite gets a white background with an icon tinted in the badge color; a non-favorite
     * gets the reverse. The local Int.getColor resolves a color resource id through the activity's
     * getColor.
     */
    private fun updateFavButton(isItFav: Boolean) {
        fun Int.getColor(): Int {
            return getColor(this)
        }

        fun FloatingActionButton.setFavBackground(color: Int) {
            backgroundTintList = ColorStateList.valueOf(color)
        }

        fun FloatingActionButton.setFavImageTint(color: Int) {
            imageTintList = ColorStateList.valueOf(color)
        }

        val myWhite = R.color.white.getColor()
        val myFav = R.color.badge_background_color.getColor()
        if (isItFav) {
            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavBackground(
                myWhite
            )
            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavImageTint(
                myFav
            )
        } else {
            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavBackground(
                myFav
            )
            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavImageTint(
                myWhite
            )
        }
    }


    //------------------------------------------------------------------
    //the  build Ui
    //------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    private fun updateBarInfoUI(bar: Bar) {
        // Fills the header texts from the parsed Bar. The like count text set here is later parsed
        // as an Int by the favorite handlers and by onBackPressed, so it has to stay a plain
        // integer.
        findViewById<TextView>(R.id.barNameTextView).text = bar.name
        findViewById<TextView>(R.id.barCityTextView).text = bar.city
        findViewById<TextView>(R.id.barLocationTextView).text = bar.address
        findViewById<TextView>(R.id.descriptionTextView).text = bar.description
        findViewById<TextView>(R.id.barLikesCount).text = bar.likesCount
        try {
            // commentsCount is parsed as Int and a singular or plural word is appended: "0" and
            // "1" give "0 commentaire" and "1 commentaire", while "5" gives "5 commentaires". Text
            // that is not numeric falls through to the zero_comment string.
            findViewById<TextView>(R.id.barRateNumberTextView).text = if (bar.commentsCount.toInt() <= 1) {

                "${bar.commentsCount} " + "commentaire"
            } else {
                "${bar.commentsCount} " + "commentaires"
            }
        } catch (e: Exception) {
            findViewById<TextView>(R.id.barRateNumberTextView).text = (getString(R.string.zero_comment))
        }
    }

    //------------------------------------------------------------------
    //set and show map
    //------------------------------------------------------------------

    private fun goToBarLocationWithAnimation(lat: Double, lng: Double) {
        // Each call adds another marker with the bar pin icon and animates the camera to zoom
        // level 12.33 centred on the given point.
        if (this.map != null) {
            val barLocation = LatLng(lat, lng)
            val markerOptions = MarkerOptions().position(barLocation)
            map?.addMarker(markerOptions)?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bar_pin))
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(barLocation, 12.33f),
            )
        }
    }

    //------------------------------------------------------------------
    //set times
    //------------------------------------------------------------------
    private fun updateTimesUI(barTimes: BarTimes) {
        // The key has the form "day.slot": the part before the dot, 1 to 7, picks a day's pair of
        // views from lundi to dimanche, and the part after it picks the first or the second view.
        // A timeClosed of 1 shows the ferme string; otherwise the view shows "from - to". For
        // example, "3.2" with "18:00" and "23:00" writes "18:00 - 23:00" into
        // mercrediHoraireTextView2.
        when (barTimes.timeDay) {
            "1.1" -> {
                findViewById<TextView>(R.id.lundiHorarireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "1.2" -> {
                findViewById<TextView>(R.id.lundiHorarireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "2.1" -> {
                findViewById<TextView>(R.id.mardiHorarireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "2.2" -> {
                findViewById<TextView>(R.id.mardiHorarireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "3.1" -> {
                findViewById<TextView>(R.id.mercrediHoraireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "3.2" -> {
                findViewById<TextView>(R.id.mercrediHoraireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "4.1" -> {
                findViewById<TextView>(R.id.jeudiHoraireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "4.2" -> {
                findViewById<TextView>(R.id.jeudiHoraireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "5.1" -> {
                findViewById<TextView>(R.id.vendrediHoraireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "5.2" -> {
                findViewById<TextView>(R.id.vendrediHoraireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "6.1" -> {
                findViewById<TextView>(R.id.samediHoraireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "6.2" -> {
                findViewById<TextView>(R.id.samediHoraireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "7.1" -> {
                findViewById<TextView>(R.id.dimancheHoraireTextView).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
            "7.2" -> {
                findViewById<TextView>(R.id.dimancheHoraireTextView2).text = if (barTimes.timeClosed == 1) {
                    resources.getString(R.string.ferme)
                } else {
                    "${barTimes.timeFrom} - ${barTimes.timeTo}"
                }
            }
        }
    }

    /**
     * Links the dot tabs to the comments pager with autoRefresh set to true, so the dots follow
     * later changes to the adapter's data.
     */
    private fun setUpCommentsAdapter() {
        commentsRateAdapter =
            CommentsViewPagerAdapter(this, listOfComments)
        findViewById<ViewPager>(R.id.barRatingCommentViewPager).adapter =
            commentsRateAdapter
        findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(
            findViewById(
                R.id.barRatingCommentViewPager
            ), true
        )
    }

    /**
     * The adapter wraps the listOfImages field directly, so URLs added in getBarInfo appear once
     * notifyDataSetChanged is called.
     */
    private fun setUpGalleryAdapter() {
        imagesAdapter = ImagesViewPagerAdapter(
            this,
            listOfImages
        )
        findViewById<ViewPager>(R.id.barImagesViewPager).adapter = imagesAdapter
    }

    /**
     * Expects the layout to hold a SupportMapFragment with id map; getMapAsync later calls
     * onMapReady on this activity.
     */
    private fun setUpMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }
    //------------------------------------------------------------------
    //API calls
    //------------------------------------------------------------------

    private fun addFeedback(field: HashMap<String, Any>, comment: String) {
        viewModel.addComment(field).observe(this,
            Observer { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        val result = resource.data
                        if ("${result?.get("code")}" == "1") {
                            //success
                            Log.e("result addFeedback", "${result?.get("code")}")
                            myComment = comment
                            dialogFeedback.dismiss()
                            showSuccessMessage(getString(R.string.commented_successfully))

                        } else {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        }
                        hideLoading()
                    }
                    CallsStatus.ERROR -> {
                        hideLoading()
                    }
                    CallsStatus.LOADING -> {
                        showLoading()
                    }

                }
            })
    }

    private fun addRate(field: HashMap<String, Any>) {
        viewModel.addRate(field).observe(this,
            Observer { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        val result = resource.data
                        if ("${result?.get("code")}" == "1") {
                            //success
                            Log.e("result addrate", "${result?.get("code")}")
                            dialogRate.dismiss()
                            showSuccessMessage(getString(R.string.rated_successfully))

                        } else {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        }
                        hideLoading()
                    }
                    CallsStatus.ERROR -> {
                        // error
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoading()
                    }
                    CallsStatus.LOADING -> {
                        showLoading()
                    }

                }
            })
    }
    //------------------------------------------------------------------
    //Dialogs
    //------------------------------------------------------------------


    private fun showSuccessMessage(msg: String) {
        // Shows the success alert through Utils.showSimpleAlert with the "success" type, passing
        // this activity along with the fragment manager.
        Utils.showSimpleAlert(
            getString(R.string.success),
            msg, "success", "Ok", supportFragmentManager, this
        )
    }

    /**
     * A new dialog is built on every tap on the feedback link. When myComment is already set, its
     * text is shown, both the field and the post button are disabled, and both are faded.
     */
    private fun setUpFeedbackDialog(barId: Int) {
        val dialog =
            AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.view_bar_feedback, null)
        dialog.setView(dialogView)

        val cancelBTN = dialogView.findViewById<Button>(R.id.cancelButton)
        val postBTN = dialogView.findViewById<Button>(R.id.okButton)
        val feedbackEditText = dialogView.findViewById<EditText>(R.id.feedbackEditText)
        val detailsTextView = dialogView.findViewById<TextView>(R.id.detailTextView)

        feedbackEditText.setGlooGlooFont(FontsType.KonnectMedium)
        detailsTextView.setGlooGlooFont(FontsType.KonnectMedium)
        postBTN.setGlooGlooFont(FontsType.KonnectMedium)

        if (myComment != "null") {
            //disable editing on the edit text
            feedbackEditText.setText(myComment)
            feedbackEditText.isEnabled = false
            postBTN.isEnabled = false
            // Drawable alpha runs from 0 to 255, so 100 leaves the disabled post button's
            // background at about 40 percent opacity.
            postBTN.background.alpha = 100
            feedbackEditText.alpha = 0.7f
        } else {
            feedbackEditText.isEnabled = true
            postBTN.isEnabled = true
        }

        postBTN.setOnClickListener {
            // Blank input is ignored, so no request is sent for an empty field.
            if (feedbackEditText.text.toString().isNotEmpty()) {
                val fields = HashMap<String, Any>()
                fields["bar_id"] = barId
                fields["content"] = feedbackEditText.text.toString()
                addFeedback(fields, feedbackEditText.text.toString())
            }
        }
        val window: Window? = dialog.window
        // Clears the window background so that only the inflated layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelBTN.setOnClickListener { dialog.dismiss() }
        // Stored in the field so that addFeedback can dismiss it after a successful post.
        dialogFeedback = dialog
        dialogFeedback.show()
    }

    private fun setUpUiClicks(barId: Int) {
        // The shared flag is flipped before the request is made, and the add and delete handlers
        // set it back on failure. If Constants.isFavorite is null, !! throws and the empty catch
        // leaves the tap without effect.
        findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setOnClickListener {
            try {
                val params = HashMap<String, Int>()
                //if the bar is already in user's favorite service will delete it ,else, will add it to user's favorite list
                Constants.isFavorite = Constants.isFavorite!!.not()
                params["bar_id"] = barId
                if (Constants.isFavorite!!) {
                    //add this bar as the user's favorite
                    addFavoriteBar(params)
                } else {
                    //delete this bar from the user favorite list
                    deleteFavoriteBar(params)
                }
            } catch (e: Exception) {
            }
        }

        findViewById<FloatingActionButton>(R.id.goBackFloatingActionBar).setOnClickListener {
            onBackPressed()
            overridePendingTransition(0, R.anim.left_out)

        }

        // Each photo tile opens the gallery with its zero-based position, 2, 1 or 0. The frame for
        // further photos passes 3 with putExtra, which stores it under the same "pos" key as the
        // Bundle does.
        findViewById<ImageView>(R.id.photo3ImageView).setOnClickListener {
            val intent = Intent(this, GalleryImagesActivity::class.java)
            val b = Bundle()
            b.putInt("pos", 2)
            intent.putExtras(b)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.photo2ImageView).setOnClickListener {
            val intent = Intent(this, GalleryImagesActivity::class.java)
            val b = Bundle()
            b.putInt("pos", 1)
            intent.putExtras(b)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.photo1ImageView).setOnClickListener {
            val intent = Intent(this, GalleryImagesActivity::class.java)
            val b = Bundle()
            b.putInt("pos", 0)
            intent.putExtras(b)
            startActivity(intent)
        }

        findViewById<FrameLayout>(R.id.moreImageFrame).setOnClickListener {
            var intent = Intent(this, GalleryImagesActivity::class.java)
            intent.putExtra("pos", 3)
            startActivity(intent)
        }
        // Passes the location currently held in Constants, which is the fallback point if bar info
        // has not loaded or could not be parsed.
        findViewById<TextView>(R.id.barSeeCardTextView).setOnClickListener {
            val intent = Intent(this, SeeBarMapActivity::class.java)
            val bundle = Bundle()
            bundle.putDouble("lat", Constants.barLocation.latitude)
            bundle.putDouble("lng", Constants.barLocation.longitude)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.barFeedbackTextView).setOnClickListener {
            setUpFeedbackDialog(barId)
        }

        // ViewPager clamps the requested item to the valid range, so pressing previous on the
        // first item or next on the last one keeps the page where it is.
        findViewById<ImageView>(R.id.previousImageView).setOnClickListener {
            findViewById<ViewPager>(R.id.barImagesViewPager)
                .setCurrentItem(findViewById<ViewPager>(R.id.barImagesViewPager).currentItem - 1)
        }
        findViewById<ImageView>(R.id.nextImageView).setOnClickListener {
            findViewById<ViewPager>(R.id.barImagesViewPager)
                .setCurrentItem(findViewById<ViewPager>(R.id.barImagesViewPager).currentItem + 1)
        }

        // Only paid == true opens the QR code screen; paid false, paid null and missing details
        // all open the subscription plans screen.
        findViewById<FrameLayout>(R.id.product1Frame).setOnClickListener {

            if (subscriptionDetails != null) {
                Log.e("subscriptionDetails", "" + subscriptionDetails!!.paymentDate)
                Log.e("subscriptionDetails", "" + subscriptionDetails!!.paid)
                if (subscriptionDetails!!.paid == true) {
                    startActivity(Intent(this, ClientQRCodeActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                } else {
                    startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                }
            } else {
                startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                overridePendingTransition(R.anim.right_in, R.anim.stable)
            }
        }

        // Uses the same paid-based routing as the first product frame, without the logging.
        findViewById<FrameLayout>(R.id.product2Frame).setOnClickListener {

            if (subscriptionDetails != null) {
                if (subscriptionDetails!!.paid == true) {
                    startActivity(Intent(this, ClientQRCodeActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                } else {
                    startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                }
            } else {
                startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                overridePendingTransition(R.anim.right_in, R.anim.stable)
            }
        }

        // Uses the same paid-based routing as the first product frame, with its own log lines.
        findViewById<FrameLayout>(R.id.product3Frame).setOnClickListener {
            if (subscriptionDetails != null) {
                Log.e("subscriptionDetails", "fff" + subscriptionDetails!!.paymentDate)
                Log.e("subscriptionDetails", "fff" + subscriptionDetails!!.paid)
                if (subscriptionDetails!!.paid == true) {
                    startActivity(Intent(this, ClientQRCodeActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                } else {
                    startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                    overridePendingTransition(R.anim.right_in, R.anim.stable)
                }
            } else {
                startActivity(Intent(this, SubscriptionPlansActivity::class.java))
                overridePendingTransition(R.anim.right_in, R.anim.stable)
            }
        }
    }

    /**
     * Applies the medium or regular font to each static and data text view; the feedback dialog
     * sets its own fonts separately in setUpFeedbackDialog.
     */
    private fun changeTextsFont() {
        findViewById<TextView>(R.id.barNameTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.barCityTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.barLocationTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.barRateNumberTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.barSeeCardTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.photosEtVideosTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.emplacementCoordonneesTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.horarieDovertureTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.lundiHorarireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.lundiTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mardiHorarireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mardiTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mercrediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mercrediTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.jeudiHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.jeudiTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.vendrediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.vedrediTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.samediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.samediTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.dimancheHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.dimancheTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.barLikesCount).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.barFeedbackTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.descriptionTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.descriptionTitleTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.freeDrinksTitleTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.equipmentTitleTextView).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt1).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt10).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt11).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt12).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt13).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt14).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt2).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt3).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt4).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt5).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt6).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt7).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt8).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.txt9).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<TextView>(R.id.lundiHorarireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mardiHorarireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mercrediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.jeudiHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.vendrediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.samediHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.dimancheHoraireTextView).setGlooGlooFont(FontsType.KonnectRegular)

        findViewById<TextView>(R.id.lundiHorarireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mardiHorarireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.mercrediHoraireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.jeudiHoraireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.vendrediHoraireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.samediHoraireTextView2).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.dimancheHoraireTextView2).setGlooGlooFont(FontsType.KonnectRegular)

    }

    /**
     * Tapping the map opens a geo: URI for the current bar location at zoom 17. Locale.ENGLISH
     * keeps a dot as the decimal separator, so coordinates are not written with commas under
     * locales that use them. No marker is added here; if bar info arrived first, the map stays
     * without one.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        setUpMap(googleMap)
        googleMap.setOnMapClickListener { _ ->
            val gmmIntentUri = Uri.parse(
                String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=17&q=%f,%f",
                    Constants.barLocation.latitude,
                    Constants.barLocation.longitude,
                    Constants.barLocation.latitude,
                    Constants.barLocation.longitude
                )
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }
    }

    /**
     * This overload, which takes the map, is told apart from the parameterless setUpMap that
     * requests it.
     */
    private fun setUpMap(googleMap: GoogleMap) {
        // Kept so that goToBarLocationWithAnimation can place the marker once bar info arrives.
        map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
    }

//------------------------------------------------------------------
//Update images
//------------------------------------------------------------------

    private fun updateImages(url: String, index: Int) {
        when (index) {
            1 -> {
                findViewById<ImageView>(R.id.photo1ImageView).loadImageWithGlide(url)
                findViewById<ImageView>(R.id.photo1ImageView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.photo2ImageView).visibility = View.GONE
                findViewById<ImageView>(R.id.photo3ImageView).visibility = View.GONE
                findViewById<ImageView>(R.id.photo4ImageView).visibility = View.GONE
                findViewById<FrameLayout>(R.id.moreImageFrame).visibility = View.GONE
            }
            2 -> {
                findViewById<ImageView>(R.id.photo2ImageView).loadImageWithGlide(url)
                findViewById<ImageView>(R.id.photo2ImageView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.photo3ImageView).visibility = View.GONE
                findViewById<ImageView>(R.id.photo4ImageView).visibility = View.GONE
                findViewById<FrameLayout>(R.id.moreImageFrame).visibility = View.GONE
            }
            3 -> {
                findViewById<ImageView>(R.id.photo3ImageView).loadImageWithGlide(url)
                findViewById<ImageView>(R.id.photo3ImageView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.photo4ImageView).visibility = View.GONE
                findViewById<FrameLayout>(R.id.moreImageFrame).visibility = View.GONE

            }
            4 -> {
                findViewById<ImageView>(R.id.photo4ImageView).loadImageWithGlide(url)
                this.findViewById<FrameLayout>(R.id.moreImageFrame).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.photo4ImageView).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.overlayFrame).visibility = View.GONE
                findViewById<TextView>(R.id.moreImagesTextView).visibility = View.GONE
            }
            5 -> {
                findViewById<TextView>(R.id.moreImagesTextView).text = "+1"
                this.findViewById<FrameLayout>(R.id.moreImageFrame).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.overlayFrame).visibility = View.VISIBLE
                findViewById<TextView>(R.id.moreImagesTextView).visibility = View.VISIBLE
            }
            6 -> {
                findViewById<TextView>(R.id.moreImagesTextView).text = "+2"
                findViewById<FrameLayout>(R.id.overlayFrame).visibility = View.VISIBLE
                findViewById<TextView>(R.id.moreImagesTextView).visibility = View.VISIBLE
            }
            7 -> {
                findViewById<TextView>(R.id.moreImagesTextView).text = "+3"
                findViewById<FrameLayout>(R.id.overlayFrame).visibility = View.VISIBLE
                findViewById<TextView>(R.id.moreImagesTextView).visibility = View.VISIBLE
            }
            8 -> {
                findViewById<TextView>(R.id.moreImagesTextView).text = "+4"
                findViewById<FrameLayout>(R.id.overlayFrame).visibility = View.VISIBLE
                findViewById<TextView>(R.id.moreImagesTextView).visibility = View.VISIBLE
            }
        }
    }

    //------------------------------------------------------------------
    //API'calls
    //------------------------------------------------------------------


    private fun addFavoriteBar(params: HashMap<String, Int>) {
        // On a response with code "1" the button is recolored as a favorite and the like count
        // goes up by one, for example "12" to "13". Any other code shows an error and sets the
        // flag back to false; a failed request sets it back to false without an alert.
        viewModel.addBarToFavorite(params).observe(this,
            Observer { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        val result = resource.data

                        if ("${result?.get("code")}" == "1") {

                            fun Int.getColor(): Int {
                                return getColor(this)
                            }

                            fun FloatingActionButton.setFavBackground(color: Int) {
                                backgroundTintList = ColorStateList.valueOf(color)
                            }

                            fun FloatingActionButton.setFavImageTint(color: Int) {
                                imageTintList = ColorStateList.valueOf(color)
                            }

                            val myWhite = R.color.white.getColor()
                            val myFav = R.color.badge_background_color.getColor()
                            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavBackground(
                                myWhite
                            )
                            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavImageTint(
                                myFav
                            )
                            // Relies on barLikesCount holding a plain integer, as set from
                            // bar.likesCount in updateBarInfoUI.
                            val currentLikesCount =
                                findViewById<TextView>(R.id.barLikesCount).text.toString().toInt()
                            findViewById<TextView>(R.id.barLikesCount).text =
                                (currentLikesCount + 1).toString()
                        } else {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            Constants.isFavorite = false
                        }

                        hideLoading()
                    }
                    CallsStatus.ERROR -> {
                        Constants.isFavorite = false
                        hideLoading()
                    }
                    CallsStatus.LOADING -> {
                        showLoading()
                    }

                }
            })
    }


    /**
     * bringToFront raises the spinner frame above the content so that it covers the screen while a
     * request runs.
     */
    private fun showLoading() {
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.spin_kit_frame).bringToFront()
    }

    private fun hideLoading() {
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.GONE
        findViewById<FrameLayout>(R.id.spin_kit_frame).bringToFront()
    }

    /**
     * The reverse of addFavoriteBar: on a response with code "1" the button takes the non-favorite
     * colors and the like count goes down by one, for example "13" to "12". Any other code and any
     * failed request set the flag back to true, with no alert.
     */
    private fun deleteFavoriteBar(params: HashMap<String, Int>) {
        viewModel.deleteBarFromFavorite(params).observe(this,
            Observer { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        val result = resource.data
                        if ("${result?.get("code")}" == "1") {
                            //success
                            Log.e("result addrate", "${result?.get("code")}")

                            fun Int.getColor(): Int {
                                return getColor(this)
                            }

                            fun FloatingActionButton.setFavBackground(color: Int) {
                                backgroundTintList = ColorStateList.valueOf(color)
                            }

                            fun FloatingActionButton.setFavImageTint(color: Int) {
                                imageTintList = ColorStateList.valueOf(color)
                            }

                            val myWhite = R.color.white.getColor()
                            val myFav = R.color.badge_background_color.getColor()

                            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavBackground(
                                myFav
                            )
                            findViewById<FloatingActionButton>(R.id.setAsFavoriteFloatingActionBar).setFavImageTint(
                                myWhite
                            )
                            val currentLikesCount =
                                findViewById<TextView>(R.id.barLikesCount).text.toString().toInt()
                            findViewById<TextView>(R.id.barLikesCount).text =
                                (currentLikesCount - 1).toString()


                        } else {
                            Constants.isFavorite = true
                        }


                        hideLoading()
                    }
                    CallsStatus.ERROR -> {
                        Constants.isFavorite = true
                        hideLoading()
                    }
                    CallsStatus.LOADING -> {
                        showLoading()
                    }

                }
            })
    }

    /**
     * A null response is ignored. On success, "data" is turned back into JSON text and parsed as
     * SubscriptionDetails, replacing the stored details that the product frame listeners read.
     */
    private fun getSubDetails() {
        viewModel.subscriptionDetails().observe(this,
            Observer { response ->
                if (response != null) {
                    when (response.status) {
                        CallsStatus.SUCCESS -> {
                            val result = response.data!!.asJsonObject
                            Log.e("subDetails", result.toString() + "")
                            subscriptionDetails =
                                Gson().fromJson<SubscriptionDetails>(
                                    Gson().toJson(result["data"]),
                                    SubscriptionDetails::class.java
                                )
                            hideLoading()
                        }
                        CallsStatus.LOADING -> {
                            showLoading()
                        }
                        CallsStatus.ERROR -> {
                            Log.e("error", response.toString() + "")
                            hideLoading()
                        }

                    }
                }
            })
    }
    //------------------------------------------------------------------------------------
    //showing failed msg after one of Apis call has fails
    //------------------------------------------------------------------------------------

    private fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            getString(R.string.error), error, "failed", "Ok", supportFragmentManager, this
        )
    }


    /**
     * Saves the like count shown on screen in Constants.likeCountUpdate, where other code can read
     * it. If the text is not an integer, the count falls back to Constants.clickedBar, which then
     * must be set and hold a numeric likesCount.
     */
    override fun onBackPressed() {
        try {
            val currentLikesCount =
                findViewById<TextView>(R.id.barLikesCount).text.toString().toInt()
            Constants.likeCountUpdate = currentLikesCount
        } catch (e: NumberFormatException) {
            Constants.likeCountUpdate = Constants.clickedBar?.likesCount?.toInt()!!
        }
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

    /**
     * Runs when a dialog's OK button reports back through CustomDialogListener. If the user has a
     * comment, a local Comment marked with id -111 is put at index 0, replacing an earlier one
     * with that id so repeated confirmations do not stack, and the pager scrolls to it. The
     * "fname" preference must exist.
     */
    override fun onOkButtonClicked() {
        Log.e("click", "jfjgfg")
        if (myComment != "null") {
            val newlyAddedComment = Comment(
                myComment, -111, true, "0", "", sharedPreference.getValueString("fname")!!
                , "", "ln", "", "0"
            )
            //this comment for user so will add for listOfComments index 0 and on top of the first comment
            if (listOfComments.isNotEmpty()) {
                //maybe the current first comment is the newly added ,the new one will replace it
                if (listOfComments[0].id == -111) {
                    listOfComments.removeAt(0)
                }
                listOfComments.add(0, newlyAddedComment)
                commentsRateAdapter.notifyDataSetChanged()
            } else {
                listOfComments.add(0, newlyAddedComment)
                commentsRateAdapter.notifyDataSetChanged()
                // Needed because the comments section stays hidden when getBarInfo found no
                // comments.
                findViewById<LinearLayout>(R.id.commentsParent).visibility = View.VISIBLE
            }
            findViewById<ViewPager>(R.id.barRatingCommentViewPager).setCurrentItem(0, true)

        }
    }

    /**
     * Reloads the subscription each time the screen becomes visible, so returning from the plans
     * screen updates the paid state that the product taps check.
     */
    override fun onResume() {
        super.onResume()
        getSubDetails()
    }

}
