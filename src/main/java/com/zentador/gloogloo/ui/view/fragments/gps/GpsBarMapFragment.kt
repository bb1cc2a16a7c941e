/*
 * Shows bars on a map around a stored or default position, lets the user search bars by name, and
 * recenters on the device location. onCreateView sets up the views, the MapView, the suggestion
 * list and the view models in that order. It then asks the API for bars near the coordinates saved
 * under CURRENT_LAT and CURRENT_LNG and turns each result into a pin. markerList and listBars grow
 * in step, so a tapped pin's index picks its bar and barId for the info window and the checkout
 * screen. Typing two or more characters fills listBarsAutoComplete from the search endpoint, and a
 * selection posted to the activity-scoped FilterViewModel adds a pin if needed and moves the
 * camera there. Location comes from the fused provider, either a cached fix or one update, and is
 * saved back to the same preference keys.
 */
package com.zentador.gloogloo.ui.view.fragments.gps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.models.BarMarker
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.SearchBarListAdapter
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.CustomInfoWindow
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.GpsUtils
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is its own map-ready callback, camera-move listener, map-loaded callback and dialog
 * listener, so those events land in methods below and all share the fields declared here.
 */
class GpsBarMapFragment : Fragment(),OnMapReadyCallback, GoogleMap.OnCameraMoveListener ,CustomDialogListener,GoogleMap.OnMapLoadedCallback{

    private var map: GoogleMap? = null
    private var customInfoWindow: CustomInfoWindow? = null
    private var marker: Marker? = null
    /**
     * Pins added to the map, in the same order as listBars; an entry is null when map was not yet
     * set, which still keeps the two lists index-aligned.
     */
    private lateinit var markerList: ArrayList<Marker?>
    /**
     * Bars backing the pins: the bar at index i belongs to markerList[i], and the marker click
     * handler relies on that alignment.
     */
    private lateinit var listBars: ArrayList<BarMarker>
    /**
     * Handed to SearchBarListAdapter by reference in init, so it is cleared and refilled in place,
     * followed by notifyDataSetChanged, rather than replaced.
     */
    private lateinit var listBarsAutoComplete: ArrayList<BarMarker>

    private var locationLat: Double = 1.0
    private var locationLng: Double = 1.0
    private lateinit var fabUserLocation: FloatingActionButton
    lateinit var autoCompleteRecycler: RecyclerView
    private lateinit var barsAdapter: SearchBarListAdapter
    private lateinit var searchBar: EditText
    private lateinit var viewModel: ApisViewModel
    private lateinit var searchViewModel: GpsSearchViewModel
    private lateinit var frameLoading: FrameLayout
    private var loadMoreProgress: ProgressBar? = null
    private var addresses: List<Address>? = null
    var mLocationManager: LocationManager? = null
    private val filterViewModel: FilterViewModel by activityViewModels()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var isGPS = false
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var sharedPreference: SharedPreference
    /**
     * Last fix passed to setMyCoordinates, which also writes it to shared preferences as a string.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Id of the last tapped bar, sent as the bar_id extra when the info window's show-bar view is
     * touched; it keeps this initial value until a pin with a matching bar is tapped.
     */
    private var barId = 55
    private var TAG = "CHOOSE_LOCATION_ACTIVITY"

    /**
     * init must run first because every later step reads the views, lists or sharedPreference it
     * assigns, and setUpViewModels must run before getBarsByCoordinates, which uses viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gps, container, false)
        // Map state saved by onSaveInstanceState under MAP_VIEW_BUNDLE_KEY, or null on a first
        // start, is passed on to MapView.onCreate.
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        init(view)
        initMap(mapViewBundle)
        setupRecycler()
        setUpSearchBar()
        setUpViewModels()
        setUpSearchAndFilterListeners()
        val params = HashMap<String, Any>()

        // The location lookup is asynchronous, so a fix it finds animates the camera and is saved
        // later, while the bar query below still uses the values stored before this call.
        initClientLocation()

        // Use the last saved position, or a default one when none is stored yet
        val lat = sharedPreference.getValueString("CURRENT_LAT")
        val lng = sharedPreference.getValueString("CURRENT_LNG")
        if(!lat.isNullOrEmpty() && !lng.isNullOrEmpty()){
            Log.e("DATA_LOCATION",""+lat+" , "+lng)
            params["geo_lat"] = lat.toDouble()
            params["geo_lng"] = lng.toDouble()
            params["distance_limit"] = 500000
            params["number_limit"] = 200
            getBarsByCoordinates(params)
        }else{
            params["geo_lat"] = 48.895
            params["geo_lng"] = 2.2872
            params["distance_limit"] = 500000
            params["number_limit"] = 200
            getBarsByCoordinates(params)
        }

        // Each tap reruns the whole location setup, so it asks for permission or GPS again when
        // needed and recenters on the new fix.
        fabUserLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                initClientLocation()
            }

        })
        return view
    }

    //region set up view models
    private fun setUpViewModels() {

        // A new Retrofit service and ApiHelper are built on every call, but the factory is only
        // used when no ApisViewModel exists yet for this fragment.
        val service = RetrofitService.apiService(requireContext())
        val apiHelper = ApiHelper(service)

        viewModel = ViewModelProviders
                .of(this, ApisViewModelFactory(apiHelper))
                .get(ApisViewModel::class.java)


        // Built directly rather than through a provider. An empty emission hides the suggestion
        // list and leaves listBarsAutoComplete as it was; a non-empty one replaces its contents in
        // place.
        searchViewModel = GpsSearchViewModel ()
        searchViewModel.filteredBars.observe(
                viewLifecycleOwner,
                Observer {
                    if (it.isEmpty()){
                        autoCompleteRecycler.visibility = GONE
                    }else{
                        listBarsAutoComplete.clear()
                        listBarsAutoComplete.addAll(it)
                        barsAdapter.notifyDataSetChanged()
                    }
                }
        )
    }
    //endregion

    //region get bars list
    private fun getBarsByCoordinates(params:HashMap<String,Any>) {
        // Each call observes a fresh LiveData with the view lifecycle. LOADING shows the spinner.
        // On SUCCESS the JSON code field decides: "1" draws pins, "-4" shows the not-connected
        // message, and any other code shows the generic error, as ERROR does. Every outcome except
        // LOADING hides the spinner.
        viewModel.getBarsByCoordinates(params).observe(
                viewLifecycleOwner,
                Observer {
                    when (it.status) {
                        CallsStatus.SUCCESS -> {
                            val jsonObject = it.data!!.asJsonObject
                            when (jsonObject.get("code").asString) {
                                "1" -> {
                                    val data = jsonObject.getAsJsonArray("data")
                                    Log.e("DATA_GPS", "" + data.toString())
                                    // Both lists are emptied together so the new pins and bars
                                    // start aligned at index 0.
                                    markerList.clear()
                                    listBars.clear()
                                    if (data.toList().isNotEmpty()) {
                                        // The map is handed out asynchronously and may not be ready
                                        // yet when the list arrives, so the markers wait for it.
                                        mMapView?.getMapAsync {
                                            // Each element is parsed by Gson into BarMarker,
                                            // pinned, and appended to both lists in the same step.
                                            // coverAllMarkers runs after every pin, so with 3 bars
                                            // it runs 3 times and the last call frames all of
                                            // them.
                                            data.forEach { barJson ->
                                                val barMarker = Gson().fromJson(barJson, BarMarker::class.java)
                                                Log.e("barCoordinates", "" + barMarker.geoLat)
                                               val barLatLng =  LatLng(barMarker.geoLat.toDouble(), barMarker.geoLng.toDouble())
                                                val barPin = map?.addMarker(MarkerOptions().position(barLatLng))
                                                barPin?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bar_pin))
                                                markerList.add(barPin)
                                                listBars.add(barMarker)
                                                coverAllMarkers(markerList)
                                            }
                                        }
                                    } else {
                                        showSuccessSimpleAlert(getString(R.string.no_bars_found_around_you))
                                    }
                                    // Runs as soon as getMapAsync is queued, so the spinner can
                                    // hide before the pins appear.
                                    hideLoadingView()
                                }
                                "-1" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    hideLoadingView()
                                }
                                "-2" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    hideLoadingView()
                                }
                                "-3" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    hideLoadingView()
                                }
                                "-4" -> {
                                    hideLoadingView()
                                    showFailedSimpleAlert(getString(R.string.error_not_connected))
                                }
                                else -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    hideLoadingView()
                                }
                            }
                        }
                        CallsStatus.ERROR -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                        CallsStatus.LOADING -> {
                            showLoadingView()
                        }
                    }

                })
    }
    //endregion

    private fun setUpSearchAndFilterListeners() {
        // filterViewModel is activity-scoped and also handed to SearchBarListAdapter. This
        // observer is tied to the view's lifecycle, so a recreated view does not add a second one.
        filterViewModel.selectedSearchedItem.observe(viewLifecycleOwner,
                Observer {
                    // A selection from the suggestion list closes it.
                    autoCompleteRecycler.visibility = GONE
                    // Fallback point if either coordinate fails to parse; the exception is
                    // swallowed and the camera then moves here.
                    var barLatLng = LatLng(1.0, 1.0)
                    try {
                        barLatLng = LatLng(it.geoLat.toDouble(), it.geoLng.toDouble())
                    } catch (e: Exception) {

                    }
                    // Add a marker only if this bar is not already on the map
                    if(listBars.none { barMarker ->  barMarker.geoLat == it.geoLat && barMarker.geoLng == it.geoLng }) {
                        // Bar and pin are appended together so the marker click lookup stays
                        // aligned. Duplicates are judged by equal geoLat and geoLng, not by id, so
                        // a bar already pinned only moves the camera.
                        listBars.add(it)
                        val marker = map?.addMarker(MarkerOptions().position(barLatLng))
                        marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bar_pin))
                        markerList.add(marker)
                    }
                    // Zoom 15.33 is the same as in goToUserLocationWithAnimation, so a chosen bar
                    // and the user's fix show at the same scale.
                    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(barLatLng, 15.33F));
                })
    }

    //region set search bar
    private fun setUpSearchBar() {
        setGlooGlooFont(searchBar, FontsType.KonnectRegular)
        // bringToFront raises the field above its siblings in the same parent, such as the map.
        searchBar.bringToFront()
        // Losing focus hides suggestions; regaining it shows them again only when the last search
        // left entries in listBarsAutoComplete.
        searchBar.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    autoCompleteRecycler.visibility = View.GONE
                } else {
                    if (!listBarsAutoComplete.isEmpty()) {
                        autoCompleteRecycler.visibility = View.VISIBLE
                    }
                }
            }
        }
        searchBar.addTextChangedListener(object : TextWatcher {
            val handler = Handler(Looper.getMainLooper())
            var workRunnable: Runnable = object : Runnable {
                override fun run() {
                    handler.postDelayed(this, 1000)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // With two or more characters, each change searches the whole current text, page 1, 20
            // per page: typing "b" hides the list, and typing "ba" searches for "ba". Shorter text
            // hides the list at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The search is launched in a coroutine on the main dispatcher, so it can run
                    // after the view is gone; filterBar checks view for that case.
                    CoroutineScope(Dispatchers.Main).launch {
                        val params = HashMap<String, Any>()
                        params["page"] = 1
                        params["per_page"] = 20
                        params["to_search"] = s.toString()
                        filterBar(params)
                        if (autoCompleteRecycler.visibility == GONE) autoCompleteRecycler.visibility = View.VISIBLE
                    }

                } else autoCompleteRecycler.visibility = GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    //endregion

    //region filter bar
    fun filterBar(params: HashMap<String, Any>) {
        // viewLifecycleOwner is only available while a view exists, so the request is skipped when
        // the fragment has none.
        if (view != null) {
            // Each call observes a new LiveData from searchBars, and with no LOADING branch,
            // searches never show the spinner.
            viewModel.searchBars(params).observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    CallsStatus.SUCCESS -> {
                        val jsonObjectResp = it.data!!.asJsonObject
                        // The list is hidden before parsing and shown again only once an element
                        // is added, so an empty result leaves it hidden with a cleared backing
                        // list.
                        autoCompleteRecycler.visibility = GONE
                        when (jsonObjectResp.get("code").asString) {
                            "1" -> {
                                listBarsAutoComplete.clear()
                                val data = jsonObjectResp.getAsJsonArray("data")
                                Log.e("DATA_GPS", "" + data.toString())
                                if (data.toList().isNotEmpty()) {
                                    data.forEach { jsonEl ->
                                        val barMarker = Gson().fromJson(jsonEl, BarMarker::class.java)
                                        listBarsAutoComplete.add(barMarker)
                                        autoCompleteRecycler.visibility = View.VISIBLE
                                    }
                                } else {
                                    listBarsAutoComplete.clear()
                                }
                                // The adapter reads listBarsAutoComplete directly, so it is
                                // notified only after the list is refilled.
                                barsAdapter.notifyDataSetChanged()
                            }
                            "-1" -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                            "-2" -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                            "-3" -> {
                                hideLoadingView()
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                            }
                            "-4" -> {
                                showFailedSimpleAlert(getString(R.string.error_not_connected))
                                hideLoadingView()
                            }
                            else -> {
                                hideLoadingView()
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                            }
                        }
                    }
                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }

            })
        }
    }
    //endregion

    fun hideLoadingView() {
        frameLoading.visibility = GONE
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    //region set recycle view
    private fun setupRecycler() {
        // The suggestion list starts hidden until a search returns results.
        autoCompleteRecycler.visibility = GONE
        val manager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        )
        autoCompleteRecycler.layoutManager = manager
        autoCompleteRecycler.adapter = barsAdapter
        // setMaxHeight takes pixels, so the field is capped at 300 px whatever the screen density.
        searchBar.setMaxHeight(300)
    }
    //endregion

    //region setup map
    private fun initMap(mapViewBundle: Bundle?) {
        // MapView needs onCreate with the saved bundle before its other lifecycle calls;
        // getMapAsync then calls onMapReady on this fragment once the map exists.
        mMapView?.onCreate(mapViewBundle)
        mMapView?.getMapAsync(this)
    }
    //endregion

    //region init view
    private fun init(root: View) {
        // The lists must exist before the adapter is built, since the adapter keeps a reference to
        // listBarsAutoComplete.
        listBars = ArrayList()
        markerList = ArrayList()
        listBarsAutoComplete = ArrayList()
        barsAdapter = SearchBarListAdapter(requireContext(), listBarsAutoComplete,requireActivity(),filterViewModel)
        searchBar = root.findViewById(R.id.search_input)
        autoCompleteRecycler = root.findViewById(R.id.autoCompleteRecyclerView)
        // mMapView is assigned here, so init must run before initMap, whose null-safe calls would
        // otherwise do nothing.
        mMapView = root.findViewById(R.id.map)
        frameLoading = root.findViewById(R.id.spin_kit_frame)
        fabUserLocation = root.findViewById(R.id.barLocationFAB)
        sharedPreference = SharedPreference(requireContext())
    }
    //endregion

    private var mMapView: MapView? = null

    companion object {
        /**
         * Key for the MapView's own state inside the fragment's saved bundle.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "CurrentBarMapFragmentBundleKey"
        private const val markerIconSize = 100
    }

    //region lifecycles
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The nested bundle is reused if present, or created and stored first, so MapView writes
        // into the bundle that onCreateView reads back under the same key.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        mMapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks for a child SupportMapFragment under the same id; when findFragmentById returns
        // null, the safe call does nothing.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * The lifecycle callbacks here are forwarded to mMapView, which needs them from its host;
     * onPause forwards before super and the others after it.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mMapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mMapView?.onStop()
    }

    override fun onPause() {
        mMapView?.onPause()
        super.onPause()
    }

    /**
     * locationCallback being initialized implies fusedLocationClient is too, because
     * initClientLocation assigns the client before the callback.
     */
    override fun onDestroy() {
        mMapView?.onDestroy()
        // Updates still waiting for a first fix end with the screen.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }
    //endregion

    //region cover all markers
    private fun coverAllMarkers(markers : ArrayList<Marker?>) {
        // Builds bounds from the pin positions and animates the camera to fit them with 80 px
        // padding. Its only caller runs it right after a pin is appended, so the builder always
        // has at least one entry.
        val builder = LatLngBounds.Builder()
        markers.forEach {
            builder.include(it?.position)
        }

        val bounds = builder.build()
        val padding = 80
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        map?.animateCamera(cameraUpdate)
    }
    //endregion

    //region functions

    override fun onDialogDismissed() {
        super.onDialogDismissed()
    }

    private fun showFailedSimpleAlert(error : String){
        val title = getString(R.string.error)
        Utils.showSimpleAlert(title,error,"failed","Ok",parentFragmentManager,this)
    }

    private fun showSuccessSimpleAlert(message : String){
        val title = getString(R.string.infos)
        Utils.showSimpleAlert(title,message,"failed","Ok",parentFragmentManager,this)
    }

    //endregion

    //region active event marker
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map for the other methods, which use map?. and so do nothing until this runs;
        // the compass is turned off, and camera-move and load events go to this fragment.
        map = googleMap
        val settings = googleMap.uiSettings
        settings.isCompassEnabled = false
        map?.setOnCameraMoveListener(this)
        map?.setOnMapLoadedCallback(this)

        // The info window is built against baseLayout in this fragment's view, so requireView
        // needs the view to exist when the map becomes ready.
        customInfoWindow = CustomInfoWindow(map, marker, requireContext(), requireView().findViewById<CoordinatorLayout>(R.id.baseLayout), true)
            // Any touch on the info window's show-bar view opens CheckOutBarActivity with the
            // current barId; returning false leaves the touch unconsumed.
            customInfoWindow?.onShowBarClickListener = object :  View.OnTouchListener{
                override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                    val intent = Intent(context, CheckOutBarActivity::class.java)
                    intent.putExtra("bar_id",barId)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_pop_exit_anim)
                    return false
                }
            }
            // Returning true consumes the tap, so the map skips its default marker handling and
            // the custom window is toggled and placed instead. With pins A, B and C, tapping C
            // gives position 2, listBars[2] and that bar's id as barId.
            map?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { activeMarker ->
                run {
                    var position = 0
                    var tappedBar: BarMarker? = null
                    // The index of the tapped marker in markerList selects the bar in listBars.
                    // With no match, position ends at markerList.size and tappedBar stays null.
                    for (listedMarker in markerList) {
                        if (activeMarker == listedMarker) {
                            tappedBar = listBars[position]
                            barId = tappedBar.id
                            break
                        }
                        position += 1
                    }
                    customInfoWindow?.toggleBarInfo(activeMarker, position, tappedBar)
                    customInfoWindow?.moveToMarkerPosition()
                    return@OnMarkerClickListener true
                }
            })

        // A tap on the map outside a marker closes the info window.
        map?.setOnMapClickListener {
                customInfoWindow?.hideBarInfoWithAnimation()
            }


    }

    /**
     * Called throughout every camera movement, so the info window follows its marker while the map
     * pans or zooms.
     */
    override fun onCameraMove() {
        customInfoWindow?.moveToMarkerPosition()
    }

    /**
     * Once the map has loaded, the window is placed and then hidden, so it starts closed.
     */
    override fun onMapLoaded() {
        customInfoWindow?.moveToMarkerPosition()
        customInfoWindow?.hideBarInfo()
    }
    //endregion

    //region location functions
    private fun initClientLocation() {
        // The client, request and callback are replaced on every call. Updates are requested at
        // 10000 ms, and not faster than 5000 ms. An earlier tap's request still waiting for a fix is
        // removed before its callback is replaced.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationRequest = LocationRequest.create()
        // High accuracy is asked of the provider for both the update stream and its fix.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        // GpsUtils reports through gpsStatus, which only records the flag in isGPS.
        GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.onGpsListener{
            override fun gpsStatus(isGPSEnable: Boolean) {
                isGPS = isGPSEnable
            }
        })


        // Every non-null location in a batch is applied in order, so the last one is what stays
        // saved; removing updates after the first stops further batches, and a null result is only
        // logged.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) {
                    Log.i(TAG, "locationResult")
                    return
                }

                for (location in locationResult.locations) {
                    if (location != null) {
                        setMyCoordinates(location.latitude, location.longitude)
                        Log.i(TAG, "location" +" removeLocationUpdates")
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                    }
                }
            }
        }
        // getLocation either asks for permission and returns, or reads the cached location; the
        // callback built above is used only when that cache is empty.
        getLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult")
        // Only a successful result with request code 14525 is handled. The my-location layer is
        // then enabled if either location permission is held, and the fix is fetched again.
        if (resultCode == Activity.RESULT_OK && requestCode == 14525) {
            // when user turn on gps
            isGPS = true
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                map?.setMyLocationEnabled(true)
            }
            getLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1280 matches the code passed to requestPermissions in getLocation. Only grantResults[0],
        // the fine-location entry given the order requested there, is checked, and an empty array,
        // as on a cancelled request, does nothing.
        if (requestCode == 1280) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                fusedLocationClient.lastLocation
                        ?.addOnSuccessListener (requireActivity(), object: OnSuccessListener<Location?> {
                            override fun onSuccess(location: Location?) {
                                // A cached location is taken at once, as in getLocation; only a null
                                // one starts location updates.
                                if (location == null) {
                                    Log.i(TAG, "onRequestPermissionsResult" +" requestLocationUpdates")
                                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                                } else {
                                    setMyCoordinates(location.latitude, location.longitude)
                                }
                            }
                        })
            }
        }
    }

    private fun goToUserLocationWithAnimation( latitude: Double, longitude: Double) {
        // Does nothing until onMapReady has stored the map, though setMyCoordinates has already
        // saved the fix by then.
        if(map != null){
            val userLatLng = LatLng(latitude, longitude)
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 15.33F));
        }
    }

    /**
     * Keeps the fix in fields and in shared preferences as strings under CURRENT_LAT and
     * CURRENT_LNG, which onCreateView parses on the next view creation to centre the bar query,
     * then animates the camera there.
     */
    fun setMyCoordinates(latit: Double, longit: Double) {
        Log.i(TAG, "setMyCoordinates")
        Log.i(TAG, latit.toString())
        Log.i(TAG, longit.toString())
        latitude = latit
        longitude = longit
        sharedPreference.save("CURRENT_LAT",""+latitude)
        sharedPreference.save("CURRENT_LNG",""+longitude)
        Log.e("DATA_LOCATION",""+latit+" , "+longit)
        goToUserLocationWithAnimation(latitude, longitude)
    }

    private fun getLocation(){
        // Permission counts as missing only when neither fine nor coarse is granted; the request
        // then goes out with code 1280, and the flow resumes in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),
                    1280)
            return
        }
        // The map's own location button is hidden, and fabUserLocation recenters instead.
        map?.setMyLocationEnabled(true)
        map?.uiSettings?.isMyLocationButtonEnabled = false
        // A cached location is used right away; a null one starts the high-accuracy updates set up
        // in initClientLocation, whose callback removes itself after a fix.
        fusedLocationClient.lastLocation
         .addOnSuccessListener (requireActivity(), OnSuccessListener<Location?> { location ->
            // Got last known location. In some rare situations this can be null.
            if (location != null) {
                 setMyCoordinates(location.latitude, location.longitude)
            } else {
                if ("huawei".equals(Build.MANUFACTURER, ignoreCase = true)) {
                    Log.i(TAG, "getLocation" +" requestLocationUpdates")
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                } else {
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            }
        })
    }

    //endregion

}
