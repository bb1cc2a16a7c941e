/*
 * Shows a two-column grid of bars that can be filled from four sources: a default newest-first
 * listing, debounced free-text search, equipment chips, and a filter set on the shared
 * FilterViewModel. Each source resets the shared state (searchBarList, pagination, isLastPage and
 * the searchByFilter/searchByBarProperties flags) before its first request. The RecyclerView
 * scroll listener then reads that state to decide which request fetches the next page. Every call
 * goes through ApisViewModel and returns LiveData of Resource, whose status selects loading, error
 * or success handling; a success body with "code" "1" carries its rows under "data". Favorite
 * toggles patch single items in place, and onResume syncs a bar changed on another screen through
 * Constants.
 */
package com.zentador.gloogloo.ui.view.fragments.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.HomeBarsRecyclerViewClickListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.data.models.BarFilter
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.adapters.HomeBarsAdapter
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Implements CustomDialogListener so it can be passed as the listener to Utils.showSimpleAlert in
 * showFailedSimpleAlert. Implements HomeBarsRecyclerViewClickListener so the bars adapter, which
 * is given `this` in setupRecycler, can report favorite taps to onItemFavoriteClicked.
 */
class SearchFragment : Fragment(), CustomDialogListener,HomeBarsRecyclerViewClickListener{

    /**
     * Activity-scoped, so its selectedFilter and selectedBarProperty LiveData are shared with the
     * rest of the activity and with BarPropertiesAdapter. Those values drive requests here, and
     * this fragment also writes to both: it posts the "from search" filter marker and a neutral
     * property whose id is 0.
     */
    val viewModelFilter : FilterViewModel by activityViewModels()


    /**
     * Built over searchBarList itself, so the grid changes only when that list is mutated and a
     * notify call follows.
     */
    private lateinit var barsAdapter: HomeBarsAdapter
    private lateinit var searchBarList : ArrayList<Bar>
    /**
     * Fragment-scoped and created in setupViewModel. Every request method needs it, so
     * setupViewModel must run before the first getBars call.
     */
    private lateinit var viewModel: ApisViewModel
    /**
     * Loading overlay. It is shown only on LOADING states of the property and favorite calls and
     * hidden on each terminal state.
     */
    private lateinit var frameLoading : FrameLayout
    private lateinit var searchInput: EditText
    private lateinit var noMoreDataTextView: TextView
    /**
     * Next page number to request in the paged modes (default, text, equipment). It is reset to 1
     * when a mode starts. It advances by one only after a non-empty page arrives, so an empty page
     * leaves it unchanged.
     */
    var pagination = 1
    /**
     * Sent as per_page and also compared with the size of each returned page to tell whether more
     * pages exist.
     */
    var perPage = 50
    /**
     * True once a page shorter than perPage arrives, or an empty one in filterBar. While it is
     * set, the scroll listener requests nothing more.
     */
    var isLastPage = false
    /**
     * Set while a page asked for by scrolling is on its way, so that page is asked for once.
     */
    var isLoading = false
    /**
     * Set just before code calls searchInput.setText(""), so the text watcher treats the next
     * change as programmatic. The watcher clears it instead of scheduling a search or reload.
     */
    var skipNextTextChange = false
    /**
     * True while results come from the equipment endpoint. The scroll listener then pages with
     * equipment_ids instead of text or the default order.
     */
    var searchByBarProperties = false
    /**
     * True while results come from the filter endpoint. That endpoint returns one batch of up to
     * 200, so the scroll listener does no paging at all in this mode.
     */
    var searchByFilter = false

    //Properties
    private lateinit var propertiesAdapter: BarPropertiesAdapter
    /**
     * Horizontal chip list of properties, fed by listOfProperties through propertiesAdapter.
     */
    private lateinit var barPropertiesRecycler: RecyclerView
    /**
     * Chips shown by propertiesAdapter. The list starts empty and getAllProperties appends one
     * model per returned row, each with hasProperty false.
     */
    private lateinit var listOfProperties : ArrayList<BarProperty>
    /**
     * Ids of the chips currently toggled on. The property observer adds or removes ids, and the
     * list is sent as equipment_ids for both the first page and later pages.
     */
    private lateinit var barPropertyList : ArrayList<Int>
    private lateinit var barsRecyclerView : RecyclerView
    private lateinit var listOfBarPropertiesId: ArrayList<Int>

    /**
     * Runs when returning from another screen that recorded the last clicked bar and its new
     * favorite state in Constants. A bar is patched only when the recorded state differs from the
     * bar's own flag.
     */
    override fun onResume() {
        super.onResume()
        try {
            if(Constants.isFavorite != Constants.clickedBar?.isFavorite){
                // The non-null assertions throw when clickedBar or isFavorite is null. Any such
                // exception is caught and ignored, so the resume simply leaves the list alone.
                updateBarItemOnResume(searchBarList,Constants.clickedBar!!,Constants.isFavorite!!)
            }
        }catch (e : Exception){}
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * The order of steps matters: lists and views are bound first, the ApisViewModel is created
     * next, then the recycler and both observers are set up, and only then does the first request
     * go out. Any exception inside the try is only printed, and the properties adapter and
     * property download still run after it.
     */
    override fun onViewCreated(view : View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            // Replaces any earlier selected property with a neutral one whose id is 0. When the
            // property observer attaches, it then receives a value that toggles nothing. Because
            // barPropertyList is still empty, it also issues no request.
            viewModelFilter.selectBarPropertyItem(BarProperty("",0,"",""))
            // Created before setupRecycler, because the adapter is given this exact list object.
            searchBarList = ArrayList()
            barPropertyList = ArrayList()
            searchInput = view.findViewById(R.id.search_input)
            frameLoading = view.findViewById(R.id.spin_kit_frame)
            noMoreDataTextView = view.findViewById(R.id.noMoreDataTextView)
            noMoreDataTextView.setGlooGlooFont(FontsType.KonnectMedium)
            searchInput.setGlooGlooFont(FontsType.KonnectRegular)
            listOfProperties = ArrayList()
            listOfBarPropertiesId = ArrayList()
            barPropertiesRecycler = view.findViewById(R.id.barPropertiesRecycler)
            noMoreDataTextView.visibility = View.GONE

            setupViewModel()
            setupRecycler(view)
            // Registered before the filter observer and before the first getBars. It needs
            // searchInput, barPropertyList and the handler-based debounce to exist before any
            // property value is delivered.
            viewModelFilterBarPropertiesObserver()

            // The city field selects the case. A real city runs the filter search. "from search"
            // is the marker this fragment posts itself when a text or equipment search starts, so
            // it is ignored. An empty city resets to the default newest-first listing, page 1.
            viewModelFilter.selectedFilter.observe(viewLifecycleOwner,object : Observer<BarFilter>{
                override fun onChanged(filter: BarFilter) {
                    // Filter mode does not reset pagination or searchBarList here, because
                    // getBarsByFilter replaces the whole list on success.
                    if(filter.city != "" && filter.city != "from search"){
                        skipNextTextChange = true
                        searchInput.setText("")
                        searchByFilter = true
                        searchByBarProperties = false
                        barPropertyList.clear()
                        // Clears the chip highlights because filter mode and equipment mode
                        // exclude each other. The selected ids were already cleared on the line
                        // above.
                        initPropertiesBar()
                        propertiesAdapter.notifyDataSetChanged()
                        Log.e("Search Filter",filter.city + filter.maxEval)
                        val params  = HashMap<String,Any>()
                        // When city equals the fixed text compared here, no city key is sent, so
                        // only ratings, limit and tags narrow the result.
                        if(filter.city!="Choisir une ville…"){
                            params["city"] = filter.city
                        }
                        // Example: minEval "2", maxEval "4" and two tags give the params note_min
                        // "2", note_max "4", limit 200 and the tag list, plus city unless it is
                        // the excluded text.
                        params["note_min"] = filter.minEval
                        params["note_max"] = filter.maxEval
                        // A single batch of at most 200 rows. No page or per_page is sent, and
                        // scrolling never asks for more in filter mode.
                        params["limit"] = 200

                        // Tags are sent only when at least one is chosen; an empty list leaves the
                        // key out.
                        if(filter.tags.size != 0){
                            params["tags"] = filter.tags
                        }

                        getBarsByFilter(params)
                    }else{
                        if(filter.city != "from search"){
                            skipNextTextChange = true
                            searchInput.setText("")
                            searchByFilter = false
                            searchByBarProperties = false
                            barPropertyList.clear()
                            // Cleared here because getBars only appends. Without this, the default
                            // page would be added after the old results.
                            searchBarList.clear()
                            pagination = 1
                            isLastPage = false
                            val params = HashMap<String, Any>()
                            params["page"] = 1
                            params["per_page"] = perPage
                            params["order_field"] = "created"
                            params["order_orientation"] = "DESC"
                            getBars(params)
                        }
                    }
                }
            })


            // A view recreated from the back stack starts its fresh list at the first page.
            pagination = 1
            // This map holds page 1 and the default order. The short-text runnable in the watcher
            // reuses it, so clearing the search reloads page 1.
            val params = HashMap<String,Any>()
            params["page"] = pagination
            params["per_page"] = perPage
            params["order_field"] = "created"
            params["order_orientation"] = "DESC"
            getBars(params)


            // One main-thread handler per view. It is used to debounce typing, and each new change
            // removes the pending run.
            val handler = Handler(Looper.getMainLooper())
            var workRunnable: Runnable? = object : Runnable {
                override fun run() {
                    handler.postDelayed(this, 1000)
                }
            }


            // Each change cancels the pending run. Text of two or more characters is searched
            // after 1000 ms, and shorter text reloads the default list after 500 ms. While
            // skipNextTextChange is set, the change came from code and is skipped once.
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    handler.removeCallbacks(workRunnable)
                    if(!skipNextTextChange){
                        if(s.toString().length >= 2){
                            workRunnable = Runnable {
                                // Posts the "from search" marker so any real filter stored in
                                // FilterViewModel is replaced. The filter observer ignores this
                                // value, so it does not trigger a second load.
                                val filter = BarFilter("from search","0","5", mutableListOf())
                                viewModelFilter.selectFilterItem(filter)

                                val params = HashMap<String, Any>()
                                // The new query restarts from page 1 on an empty list. The chips
                                // are reset because text search and equipment search exclude each
                                // other.
                                pagination = 1
                                searchBarList.clear()
                                isLastPage = false
                                searchByFilter = false
                                searchByBarProperties = false
                                barPropertyList.clear()
                                initPropertiesBar()
                                propertiesAdapter.notifyDataSetChanged()
                                params["page"] = pagination
                                params["per_page"] = perPage
                                // Example: typing "ab" and pausing schedules filterBar with page
                                // 1, per_page 50 and to_search "ab". Typing "abc" within 1000 ms
                                // cancels that run and schedules one for "abc" instead.
                                params["to_search"] = s.toString()
                                filterBar(params)
                            }
                            handler.postDelayed(workRunnable!!, 1000)

                        }else{
                            workRunnable = Runnable {
                                val filter = BarFilter("from search","0","5", mutableListOf())
                                viewModelFilter.selectFilterItem(filter)
                                searchByFilter = false
                                searchByBarProperties = false
                                isLastPage = false
                                pagination = 1
                                searchBarList.clear()
                                barPropertyList.clear()
                                initPropertiesBar()
                                propertiesAdapter.notifyDataSetChanged()
                                // Uses the map built for the initial load, so the reload asks for
                                // page 1, per_page 50, newest first.
                                getBars(params)
                            }
                            handler.postDelayed(workRunnable!!,500)
                        }
                    }else{
                        // Consumes the flag, so only the single programmatic setText is skipped.
                        skipNextTextChange = false
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

        }catch (exception : Exception){
            exception.printStackTrace()
        }
        setUpPropertiesAdapter()
        getAllProperties()
    }



    /**
     * Turns chip taps into equipment searches. Each tap toggles one id in barPropertyList.
     * Requests are debounced by 500 ms so that quick taps send only the final set.
     */
    private fun viewModelFilterBarPropertiesObserver(){
        val handler = Handler(Looper.getMainLooper())
        var workRunnable: Runnable? = object : Runnable {
            override fun run() {
                handler.postDelayed(this, 1000)
            }
        }

        viewModelFilter.selectedBarProperty.observe(viewLifecycleOwner,object :Observer<BarProperty>{
            override fun onChanged(property: BarProperty) {
                // Cancels a request scheduled by an earlier tap within the debounce window.
                handler.removeCallbacks(workRunnable)
                // Clears the text box without triggering the text watcher, and announces "from
                // search" so the filter observer stays idle.
                skipNextTextChange = true
                searchInput.setText("")
                pagination = 1
                val filter = BarFilter("from search","0","5", mutableListOf())
                viewModelFilter.selectFilterItem(filter)
                // Id 0 is the neutral value and toggles nothing. Example: tapping 3 gives [3],
                // then 5 gives [3, 5], then 3 again gives [5]; tapping 5 once more empties the
                // list and falls through to the default reload.
                if(property.id!=0){
                    if(property.id !in barPropertyList){
                        barPropertyList.add(property.id)
                    }else{
                        barPropertyList.remove(property.id)
                    }
                }
                Log.e("barPropertyList size",barPropertyList.size.toString())
                // The runnable reads barPropertyList when it runs, so the request carries the set
                // as it stands after the last tap.
                if(barPropertyList.size > 0){
                    workRunnable = Runnable {
                        isLastPage = false
                        searchByFilter = false
                        searchByBarProperties = true
                        searchBarList.clear()
                        Log.e("Search by properties",property.name)
                        val params = HashMap<String,Any>()
                        params["equipment_ids"] = barPropertyList
                        params["page"] = pagination
                        params["per_page"] = perPage
                        getBarsFilterByProperties(params)
                    }
                    handler.postDelayed(workRunnable!!,500)
                }else{
                    // An empty set reloads the default page 1 only after a real untoggle. The
                    // neutral id 0 with an empty set makes no request at all.
                    if(property.id != 0){
                        searchByBarProperties = false
                        searchBarList.clear()
                        val params = HashMap<String, Any>()
                        params["page"] = 1
                        params["per_page"] = perPage
                        params["order_field"] = "created"
                        params["order_orientation"] = "DESC"
                        getBars(params)
                    }
                }
            }
        })
    }



    private fun nestedScrollListener(root : View){
        val scroll = root.findViewById<NestedScrollView>(R.id.nestedScroll)
        var page = 1

        if (scroll != null) {
            scroll.viewTreeObserver?.addOnScrollChangedListener(object :
                ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    val view =
                        scroll.getChildAt(scroll.childCount - 1)
                    val diff: Int =
                        view.bottom - (scroll.height + scroll
                            .scrollY)

                    if (diff == 0) {
                        if(!isLastPage){
                            page += 1
                            val params = HashMap<String, Any>()
                            params["page"] = page
                            params["per_page"] = perPage
                            params["order_field"] = "created"
                            params["order_orientation"] = "DESC"
                            getBars(params)
                        }
                    }
                }
            })
        }
    }



    /**
     * Returns true when the last adapter item is completely visible. Example: with 50 bars loaded,
     * this becomes true once position 49 is fully on screen. An empty adapter always gives false.
     * The cast works because GridLayoutManager extends LinearLayoutManager.
     */
    private fun isLastItemDisplaying(recyclerView: RecyclerView): Boolean {
        if (recyclerView.adapter!!.itemCount != 0) {
            val lastVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == barsRecyclerView.adapter?.itemCount!! - 1)
                return true
        }
        return false
    }


    /**
     * onScrolled fires many times while the bottom stays visible. isLoading lets only one
     * next-page request out until a response clears it. Mode is checked in order: filter mode does
     * no paging; text of two or more characters, without equipment mode, pages the text search;
     * equipment mode pages equipment_ids; anything else pages the default listing.
     */
    private fun initScrollListener() {
        barsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (isLastItemDisplaying(recyclerView)) {
                    Log.i("TAG", "Load more1")
                    if(!searchByFilter){
                        if(!isLastPage && !isLoading){
                            // Cleared by getBars, filterBar and getBarsFilterByProperties on their
                            // first non-LOADING status, whether success or error.
                            isLoading = true
                            if(searchInput.text.toString().length >= 2 && !searchByBarProperties){
                                val params = HashMap<String, Any>()
                                // pagination already points past the last page received. Example:
                                // after page 1 of 50 bars it is 2, so this asks for page 2.
                                params["page"] = pagination
                                params["per_page"] = perPage
                                params["to_search"] = searchInput.text.toString()
                                searchByBarProperties = false
                                searchByFilter = false
                                filterBar(params)
                            }else if(searchByBarProperties){
                                val params = HashMap<String, Any>()
                                params["equipment_ids"] = barPropertyList
                                params["page"] = pagination
                                params["per_page"] = perPage
                                searchByBarProperties = true
                                searchByFilter = false
                                getBarsFilterByProperties(params)
                            }else{
                                val params = HashMap<String, Any>()
                                params["page"] = pagination
                                params["per_page"] = perPage
                                params["order_field"] = "created"
                                params["order_orientation"] = "DESC"
                                searchByFilter = false
                                getBars(params)
                            }

                        }
                    }
                }
            }
        })

    }


    /**
     * The grid has two columns and is vertical. The scroll listener is attached here, once per
     * view, right after the adapter is set.
     */
    private fun setupRecycler(root : View){
        barsAdapter = HomeBarsAdapter(requireContext(),searchBarList,requireActivity(),false, this)
        barsRecyclerView = root.findViewById(R.id.barListRecyclerView)
        barsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        barsRecyclerView.adapter = barsAdapter
        initScrollListener()

    }


    /**
     * Filter results replace the list instead of appending to it. pagination, isLastPage and
     * isLoading are left untouched, because filter mode never pages.
     */
    private fun getBarsByFilter(params: HashMap<String, Any>){
        Log.e("PARAMS", params.toString())
        viewModel.searchBarByCity(params).observe(viewLifecycleOwner,{
            when(it.status){
                CallsStatus.SUCCESS->{
                    // A SUCCESS with a code other than "1" is reported with the generic error
                    // text.
                    val data = it.data!!.asJsonObject
                    when (data.get("code").asString) {
                        "1" -> {
                            val barsArray = data.getAsJsonArray("data")
                            Log.e("DATA ", barsArray.toString())
                            searchBarList.clear()
                            barsArray.forEach { item ->
                                val model = Gson().fromJson(item, Bar::class.java)
                                searchBarList.add(model)
                            }
                            barsAdapter.notifyDataSetChanged()
                            hideLoadingView()
                        }
                        else -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }

                    }
                    hideLoadingView()
                }
                CallsStatus.ERROR->{
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()

                }
                CallsStatus.LOADING->{
                }
                else -> {

                }
            }
        })
    }



    /**
     * Appends one page of equipment results. The view check guards viewLifecycleOwner, which
     * throws while the fragment has no view, as can happen when a delayed runnable fires after the
     * view is gone.
     */
    @SuppressLint("FragmentLiveDataObserve")
    fun getBarsFilterByProperties(params: HashMap<String, Any>){
        Log.e("PARAMS", params.toString())
        if(view!=null){
            viewModel.searchBarsEquipments(params).observe(viewLifecycleOwner, Observer {
                if (it.status != CallsStatus.LOADING) isLoading = false
                when (it.status) {
                    CallsStatus.SUCCESS -> {
                        val data = it.data!!.asJsonObject
                        when (data.get("code").asString) {
                            "1" -> {
                                val barsArray = data.getAsJsonArray("data")
                                Log.e("DATA ", barsArray.toString())
                                // Example: a first page of 50 rows sets pagination to 2 and keeps
                                // paging open. A later page of 12 sets pagination to 3 and
                                // isLastPage, so scrolling stops.
                                if(barsArray.size() > 0){
                                    barsArray.forEach { item ->
                                        val model = Gson().fromJson(item, Bar::class.java)
                                        searchBarList.add(model)
                                    }
                                    isLastPage = false
                                    pagination += 1
                                    // A short page ends paging: with perPage 50, a page of 30
                                    // bars sets isLastPage. pagination advances only after a
                                    // non-empty page.
                                    if (barsArray.size() < perPage) {
                                        isLastPage = true
                                    }
                                    barsAdapter.notifyDataSetChanged()
                                    hideLoadingView()
                                }else{
                                    // An empty page is always shorter than perPage. It therefore
                                    // ends paging but leaves pagination unchanged, and the list,
                                    // already cleared by the caller, stays empty for a first page.
                                    if (barsArray.size() < perPage) {
                                        isLastPage = true
                                    }
                                    barsAdapter.notifyDataSetChanged()
                                }
                            }
                            else -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                        }
                        hideLoadingView()
                    }
                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()

                    }
                    CallsStatus.LOADING -> {
                        // The overlay appears only while more pages are expected. Once the last
                        // page is known, it stays hidden.
                        if (!isLastPage) {
                            showLoadingView()
                        }
                    }
                    else -> {

                    }
                }
            })

        }
    }


    /**
     * Appends a page of the default or ordered listing. Callers that start over must clear
     * searchBarList and set pagination to 1 first. Example: with 120 bars, pages of 50, 50 and 20
     * leave pagination at 4 and isLastPage true. An empty page changes nothing, not even
     * isLastPage.
     */
    fun getBars(params: HashMap<String, Any>){
        Log.e("PARAMS", params.toString())
        viewModel.getBars(params).observe(viewLifecycleOwner,object :Observer<Resource<JsonObject>>{
            override fun onChanged(response: Resource<JsonObject>) {
                if (response.status != CallsStatus.LOADING) isLoading = false
                when (response.status) {

                    CallsStatus.SUCCESS -> {

                        // The body is read as a JSON object whose "code" decides the branch. Only
                        // "1" is read for rows under "data".
                        val data = response.data!!.asJsonObject
                        when (data.get("code").asString) {
                            "1" -> {
                                val barsArray = data.getAsJsonArray("data")
                                Log.e("DATA ", barsArray.toString())
                                if (barsArray.size() > 0) {
                                    barsArray.forEach { item ->
                                        val model = Gson().fromJson(item, Bar::class.java)
                                        searchBarList.add(model)
                                    }
                                    isLastPage = false
                                    pagination += 1
                                    if (barsArray.size() < perPage) {
                                        isLastPage = true
                                    }
                                    barsAdapter.notifyDataSetChanged()
                                    hideLoadingView()
                                }
                            }
                            else -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                        }
                        hideLoadingView()
                    }
                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()

                    }
                    CallsStatus.LOADING -> {
                    }
                    else -> {

                    }
                }
            }

        })
    }

    /**
     * Appends a page of text-search results for to_search. Here an empty page sets isLastPage
     * directly, and a short page sets it too. pagination advances only when rows arrived.
     */
    fun filterBar(params: HashMap<String, Any>){
        Log.e("FILTER", params.toString())
        viewModel.searchBars(params).observe(viewLifecycleOwner,{
            if (it.status != CallsStatus.LOADING) isLoading = false
            when(it.status){
                CallsStatus.SUCCESS->{
                    val data = it.data!!.asJsonObject
                    // "-4" shows the reconnect message. "-1", "-2", "-3" and any other code show
                    // the generic error.
                    when (data.get("code").asString) {
                        "1" -> {
                            val barsArray = data.getAsJsonArray("data")
                            Log.e("DATA_SEARCH", barsArray.toString())
                            if(barsArray.toList().isNotEmpty()){
                                barsArray.forEach { item ->
                                    val model = Gson().fromJson(item, Bar::class.java)
                                    searchBarList.add(model)
                                }
                                if (barsArray.size() < perPage) {
                                    isLastPage = true
                                }
                                pagination += 1
                            }else{
                                isLastPage = true
                            }
                            hideLoadingView()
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
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                        "-4" -> {
                            showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                            hideLoadingView()
                        }
                        else -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                    }
                    hideLoadingView()
                }
                CallsStatus.ERROR->{
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()

                }
                CallsStatus.LOADING->{
                }
                else -> {

                }
            }
        })
    }

    /**
     * ApisViewModelFactory receives an ApiHelper built over the Retrofit service for this context.
     * The ViewModel is scoped to this fragment, so it survives configuration changes of the
     * fragment.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(requireContext())))
        ).get(
            ApisViewModel::class.java
        )
    }


    fun hideLoadingView() {
        frameLoading.visibility = View.GONE
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    /**
     * Called by the bars adapter when a heart is tapped. changeToFav selects the add or delete
     * call, and either one sends the bar's id as bar_id.
     */
    override fun onItemFavoriteClicked(bar: Bar, changeToFav: Boolean) {
        val params = HashMap<String,Int>()
        params["bar_id"] = bar.id
        if(changeToFav){
            addBarToFavorite(params,bar)
        }else{
            deleteBarFromFavorite(params,bar)
        }
    }



    //Favorites
    private fun deleteBarFromFavorite(params: HashMap<String, Int>,bar: Bar){
        viewModel.deleteBarFromFavorite(params).observe(viewLifecycleOwner,{
            when(it.status){
                CallsStatus.SUCCESS->{
                    val data = it.data!!.asJsonObject
                    if (data.get("code").asString == "1"){
                        Log.e("SUCCESS","DONE")
                        changeBarFavoriteOfLists(searchBarList,bar,false, bar.likesCount.toInt() - 1)
                        hideLoadingView()
                    }else{
                        changeBarFavoriteOfLists(searchBarList,bar,true, bar.likesCount.toInt())
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }
                CallsStatus.ERROR->{
                    changeBarFavoriteOfLists(searchBarList,bar,true, bar.likesCount.toInt())
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()

                }
                CallsStatus.LOADING->{
                    showLoadingView()
                }
                else -> {

                }
            }
        })
    }


    /**
     * Mirrors the delete call. Success marks the bar favorite and raises the count by one, so "12"
     * becomes "13". Failure writes it back as not favorite with the count unchanged.
     */
    private fun addBarToFavorite(params: HashMap<String, Int>,bar: Bar){
        viewModel.addBarToFavorite(params).observe(viewLifecycleOwner,{
            when(it.status){
                CallsStatus.SUCCESS->{
                    val data = it.data!!.asJsonObject
                    if (data.get("code").asString == "1"){
                        Log.e("SUCCESS","DONE")
                        changeBarFavoriteOfLists(searchBarList,bar,true, bar.likesCount.toInt() + 1)
                        hideLoadingView()
                    }else{
                        changeBarFavoriteOfLists(searchBarList,bar,false, bar.likesCount.toInt())
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }
                CallsStatus.ERROR->{
                    changeBarFavoriteOfLists(searchBarList,bar,false,bar.likesCount.toInt())
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()

                }
                CallsStatus.LOADING->{
                    showLoadingView()
                }
                else -> {

                }
            }
        })
    }


    /**
     * Matches items by id in the given list, not by object identity. The passed bar is mutated and
     * stored into searchBarList at each matching index, and only that row is redrawn. likes is
     * stored as a string because likesCount is a string.
     */
    fun changeBarFavoriteOfLists(list : ArrayList<Bar>,bar: Bar, changeToFav : Boolean,likes: Int){
        for ((index,element) in list.withIndex()){
            if(element.id == bar.id){
                bar.isFavorite = changeToFav
                bar.likesCount = likes.toString()
                searchBarList[index] = bar
                barsAdapter.notifyItemChanged(index)
            }
        }
    }


    private fun showFailedSimpleAlert(error: String) {
        // The dialog uses the title R.string.error and the type "failed". It is shown through
        // parentFragmentManager, and this fragment is passed as its listener.
        Utils.showSimpleAlert(getString(R.string.error), error, "failed", "Ok", parentFragmentManager, this)
    }

    /**
     * Runs after the try block, so the chips are wired even when setup inside it threw. The
     * adapter holds listOfProperties itself, so rows appended later by getAllProperties appear
     * after a notify.
     */
    private fun setUpPropertiesAdapter(){
        propertiesAdapter = BarPropertiesAdapter(requireContext(), listOfProperties, true, true, viewModelFilter)
        barPropertiesRecycler.adapter = propertiesAdapter
    }

    /**
     * Clears the highlight on every chip without notifying. Callers call notifyDataSetChanged
     * right after.
     */
    fun  initPropertiesBar(){
        for (property in listOfProperties){
            property.hasProperty = false
        }
    }

    //Get All Properties
    private fun getAllProperties(){
        // Each returned row is parsed into a BarProperty, marked unselected and appended, with a
        // full notify after each row. The list is not cleared first, so a second call would append
        // the rows again.
        viewModel.getAllProperties().observe(viewLifecycleOwner, {
            when(it.status){
                CallsStatus.SUCCESS->{
                    val data = it.data!!.asJsonObject
                    if (data.get("code").asString == "1") {
                        it.data?.get("data")?.asJsonArray?.forEach{ property ->
                            val model = Gson().fromJson(property, BarProperty::class.java)
                            model.hasProperty = false
                            listOfProperties.add(model)
                            propertiesAdapter.notifyDataSetChanged()
                            Log.d("getBarProperties", property.toString())
                        }
                    }else{
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }
                CallsStatus.ERROR->{
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                CallsStatus.LOADING->{
                    showLoadingView()
                }

            }
        })
    }


    /**
     * Same in-place patch as changeBarFavoriteOfLists. Here the like count comes from
     * Constants.likeCountUpdate, as recorded by the screen the user returns from.
     */
    private fun updateBarItemOnResume(list : ArrayList<Bar>,bar: Bar, changeToFav : Boolean){
        for ((index,element) in list.withIndex()){
            if(element.id == bar.id){
                bar.isFavorite = changeToFav
                bar.likesCount = Constants.likeCountUpdate.toString()
                searchBarList[index] = bar
                barsAdapter.notifyItemChanged(index)

            }
        }
    }



}
