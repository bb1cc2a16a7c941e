/*
 * Shows the home screen's two bar lists, a horizontal row of favorites and a two-column grid of
 * new bars, and keeps their favorite flags and like counts in step. onCreateView builds empty
 * lists, hands them to two HomeBarsAdapter instances, creates the ApisViewModel and then requests
 * both lists in one call. The response is appended into those same list objects before the
 * adapters are notified. Taps arrive through onItemFavoriteClicked, which sends an add or delete
 * request and writes the outcome into both lists through updateBarItem, favorites first. onResume
 * applies a favorite change held in Constants the same two-pass way, and a shared loading frame is
 * shown while any request reports LOADING.
 */
package com.zentador.gloogloo.ui.view.fragments.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.HomeBarsRecyclerViewClickListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.HomeBarsAdapter
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.zentador.gloogloo.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Serves as the click listener for both adapters and as the listener passed to every alert it
 * opens.
 */
class HomeFragment : Fragment(), CustomDialogListener, HomeBarsRecyclerViewClickListener {

    private lateinit var latestBarsRecyclerView: RecyclerView
    private lateinit var favoriteBarsRecyclerView: RecyclerView
    private lateinit var viewModel: ApisViewModel
    private lateinit var latestBarsAdapter: HomeBarsAdapter
    private lateinit var favoriteAdapter: HomeBarsAdapter
    private lateinit var latestBarList: ArrayList<Bar>
    private lateinit var favBarList: ArrayList<Bar>
    /**
     * Sent as limit_favori with the initial request; twice this value is the favorites row's view
     * cache size.
     */
    private var LIMIT_FAVORI = 20
    /**
     * Sent as limit_bar with the initial request; twice this value is the grid's view cache size.
     */
    private var LIMIT_BAR = 40
    private lateinit var frameLoading: FrameLayout
    private lateinit var loadMoreProgress: ProgressBar
    /**
     * Set by updateBarItem during the favorites pass, so the following latest-list pass can tell
     * whether this same object already had its count moved.
     */
    private var barUpdatedInFavorites: Bar? = null
    /**
     * Plays the same role as barUpdatedInFavorites, but for updateBarItemOnResume.
     */
    var barResumedInFavorites: Bar? = null
    private lateinit var etablissmentFavorisTextView: TextView
    private lateinit var latestBarsTextView: TextView

    override fun onResume() {
        super.onResume()
        try {
            // Updates only when the stored flag differs from the flag on Constants.clickedBar. For
            // example, isFavorite false against clickedBar.isFavorite true updates both lists with
            // the count in Constants.likeCountUpdate. If clickedBar is null while isFavorite is
            // not, the !! below throws and the catch leaves both lists as they are.
            if (Constants.isFavorite != Constants.clickedBar?.isFavorite) {
                updateBarItemOnResume(
                    favBarList,
                    Constants.clickedBar!!,
                    Constants.isFavorite!!,
                    "favorite",
                    Constants.likeCountUpdate
                )
                // Runs after the favorites pass, so barResumedInFavorites is already set when the
                // latest pass checks it.
                updateBarItemOnResume(
                    latestBarList,
                    Constants.clickedBar!!,
                    Constants.isFavorite!!,
                    "latest",
                    Constants.likeCountUpdate
                )
            }
        } catch (e: Exception) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Both lists are created fresh each time the view is built, so the appends in
        // getFavoriteBarsByCount always start from empty.
        favBarList = ArrayList()
        latestBarList = ArrayList()
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress)
        frameLoading = view.findViewById(R.id.spin_kit_frame)
        etablissmentFavorisTextView = view.findViewById(R.id.etablissmentFavorisTextView)
        latestBarsTextView = view.findViewById(R.id.latestBarsTextView)
        // Must follow the list creation above, because the adapters are built on these lateinit
        // lists and keep those same instances.
        setupRecycler(view)

        // Must run before getFavoriteBarsByCount and before any favorite click, since both read
        // the lateinit viewModel.
        setupViewModel()

        changeFonts(view)

        getFavoriteBarsByCount()
        return view
    }


    private fun setupViewModel() {
        // Scoped to this fragment through the factory, which wraps the Retrofit service in an
        // ApiHelper.
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(
                ApiHelper(
                    RetrofitService.apiService(requireContext())
                )
            )
        )[ApisViewModel::class.java]
    }

    private fun getFavoriteBarsByCount() {
        val params = HashMap<String, Int>()
        params["limit_favori"] = LIMIT_FAVORI
        params["limit_bar"] = LIMIT_BAR
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and no callback reaches the released views.
        viewModel.getBarsByFavoriteCount(params).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {

                        val gson = Gson()
                        val jsonObject: JsonObject = resource.data?.asJsonObject!!

                        // Result code: "1" carries the lists, "-4" shows the reconnect message,
                        // and every other value shows the generic retry message. Every outcome
                        // shows the section titles again and hides the loading frame.
                        val code = jsonObject["code"].asString
                        if (code != null) {
                            when (code) {
                                "1" -> {
                                    val data = jsonObject.getAsJsonObject("data")
                                    Log.e("DATA ", data.toString())

                                    //Traitement favorite
                                    val favorites = data["favorites"].asJsonArray
                                    val newBars = data["new_bars"].asJsonArray

                                    // Each JSON element is parsed into a Bar with Gson and
                                    // appended to the list the adapter already holds, so
                                    // notifyDataSetChanged is what makes the new items appear.
                                    for (barJson in favorites) {
                                        val bar = gson.fromJson(barJson, Bar::class.java)
                                        favBarList.add(bar)
                                    }
                                    favoriteAdapter.notifyDataSetChanged()

                                    for (barJson in newBars) {
                                        val bar = gson.fromJson(barJson, Bar::class.java)
                                        latestBarList.add(bar)
                                    }
                                    latestBarsAdapter.notifyDataSetChanged()

                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE

                                    hideLoadingView()
                                }

                                "-1" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE
                                    hideLoadingView()
                                }

                                "-2" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE
                                    hideLoadingView()
                                }

                                "-3" -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE
                                    hideLoadingView()
                                }

                                "-4" -> {
                                    showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE
                                    hideLoadingView()
                                }

                                else -> {
                                    showFailedSimpleAlert(getString(R.string.error_try_later))
                                    etablissmentFavorisTextView.visibility = View.VISIBLE
                                    latestBarsTextView.visibility = View.VISIBLE
                                    hideLoadingView()
                                }
                            }

                        } else {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            etablissmentFavorisTextView.visibility = View.VISIBLE
                            latestBarsTextView.visibility = View.VISIBLE
                            hideLoadingView()
                        }
                    }

                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        etablissmentFavorisTextView.visibility = View.VISIBLE
                        latestBarsTextView.visibility = View.VISIBLE
                        hideLoadingView()
                    }

                    // The section titles stay hidden only while loading; every other outcome shows
                    // them again.
                    CallsStatus.LOADING -> {
                        etablissmentFavorisTextView.visibility = View.GONE
                        latestBarsTextView.visibility = View.GONE
                        showLoadingView()
                    }
                }
            }
        })
    }

    private fun setupRecycler(view: View) {
        latestBarsAdapter = HomeBarsAdapter(
            requireContext(),
            latestBarList,
            requireActivity(),
            false,
            this
        )
        favoriteAdapter = HomeBarsAdapter(
            requireContext(),
            favBarList,
            requireActivity(),
            true,
            this
        )

        latestBarsRecyclerView = view.findViewById(R.id.latestBarsRecyclerView)
        favoriteBarsRecyclerView = view.findViewById(R.id.favoriteBarsRecyclerView)

        val horizontalLayoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )

        // Two columns scrolling vertically for the new bars, while the favorites use a single
        // horizontal row.
        val verticalLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

        favoriteBarsRecyclerView.layoutManager = horizontalLayoutManager
        favoriteBarsRecyclerView.adapter = favoriteAdapter

        latestBarsRecyclerView.layoutManager = verticalLayoutManager
        latestBarsRecyclerView.adapter = latestBarsAdapter

        // Keeps up to twice the requested count of off-screen item views before recycling them,
        // which is 80 for the grid and 40 for the favorites row.
        latestBarsRecyclerView.setItemViewCacheSize(2 * LIMIT_BAR)
        favoriteBarsRecyclerView.setItemViewCacheSize(2 * LIMIT_FAVORI)

        // Nested scrolling is turned off for both lists, so their scrolling is not coordinated
        // with a nested scrolling parent.
        ViewCompat.setNestedScrollingEnabled(latestBarsRecyclerView,false)
        ViewCompat.setNestedScrollingEnabled(favoriteBarsRecyclerView,false)
    }

    /**
     * isFavorite is the state being requested.
     */
    override fun onItemFavoriteClicked(bar: Bar, isFavorite: Boolean) {
        val params = HashMap<String, Int>()
        // Only the bar id is sent; the like count is adjusted locally once the response arrives.
        params["bar_id"] = bar.id

        if (isFavorite) {
            addBarToFavorite(params, bar)
        } else {
            deleteBarFromFavorite(params, bar)
        }
    }

    private fun deleteBarFromFavorite(params: HashMap<String, Int>, bar: Bar) {

        viewModel.deleteBarFromFavorite(params).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {
                        val jsonObject: JsonObject = resource.data?.asJsonObject!!
                        val code = jsonObject["code"].asString

                        // Any code other than "1" rolls back. The flag returns to true, the state
                        // before the delete was asked for, and the count passed is the current
                        // one, so updateBarItem leaves it unchanged.
                        if (code != "1") {
                            updateBarItem(favBarList, bar, true, "favorite", bar.likesCount.toInt())
                            updateBarItem(latestBarList, bar, true, "latest", bar.likesCount.toInt())

                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        } else {
                            Log.e("SUCCESS", "DONE")
                            // The latest call's argument is evaluated after the favorites call has
                            // already lowered bar.likesCount. For example, 5 becomes 4 here, the
                            // latest call then receives 3, and updateBarItem stores 4.
                            updateBarItem(favBarList, bar, false, "favorite", bar.likesCount.toInt() - 1)
                            updateBarItem(latestBarList, bar, false, "latest", bar.likesCount.toInt() - 1)
                            hideLoadingView()
                        }
                    }
                    // A failed call rolls back the same way as a code other than "1".
                    CallsStatus.ERROR -> {
                        updateBarItem(favBarList, bar, true, "favorite", bar.likesCount.toInt())
                        updateBarItem(latestBarList, bar, true, "latest", bar.likesCount.toInt())

                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }
        })

    }

    private fun addBarToFavorite(params: HashMap<String, Int>, bar: Bar) {

        viewModel.addBarToFavorite(params).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    CallsStatus.SUCCESS -> {

                        val jsonObject: JsonObject = resource.data?.asJsonObject!!
                        val code = jsonObject["code"].asString

                        // Rollback to not favorite, passing the current count so it stays
                        // unchanged.
                        if (code != "1") {
                            updateBarItem(favBarList, bar, false, "favorite", bar.likesCount.toInt())
                            updateBarItem(latestBarList, bar, false, "latest", bar.likesCount.toInt())

                            hideLoadingView()

                            showFailedSimpleAlert(getString(R.string.error_try_later))
                        }else{
                            Log.e("SUCCESS", "DONE")

                            // On success the flag becomes true and the count goes up by one in
                            // both lists.
                            updateBarItem(favBarList, bar, true, "favorite", bar.likesCount.toInt() + 1)
                            updateBarItem(latestBarList, bar, true, "latest", bar.likesCount.toInt() + 1)

                            hideLoadingView()

                        }
                    }

                    CallsStatus.ERROR -> {
                        updateBarItem(favBarList, bar, false, "favorite", bar.likesCount.toInt())
                        updateBarItem(latestBarList, bar, false, "latest", bar.likesCount.toInt())
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }

                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }

                }
            }
        })

    }

    /**
     * Replaces each entry whose id matches the clicked bar with that bar object. It sets the flag
     * and takes the count from Constants.likeCountUpdate, which onResume also passes as likes.
     */
    private fun updateBarItemOnResume(
        list: ArrayList<Bar>,
        bar: Bar,
        changeToFav: Boolean,
        latestOrFavorite: String,
        likes: Int,
    ) {
        // index advances in step with the iterator, so it always names tempItem's position.
        var index = 0
        val iterator = list.iterator()
        var tempItem: Bar

        while (iterator.hasNext()) {
            tempItem = iterator.next()

            if (tempItem.id == bar.id) {
                bar.isFavorite = changeToFav
                bar.likesCount = Constants.likeCountUpdate.toString()

                if (latestOrFavorite == "favorite") {
                    barResumedInFavorites = bar
                    // Replacing by index while iterating is allowed because ArrayList.set is not a
                    // structural change, so the iterator does not throw
                    // ConcurrentModificationException.
                    favBarList[index] = bar
                    favoriteAdapter.notifyItemChanged(index)
                } else {
                    // barResumedInFavorites is only set by the favorites pass, so a bar present in
                    // both lists gets the same count in the latest list.
                    if (barResumedInFavorites != null && barResumedInFavorites == bar) {
                        bar.likesCount = likes.toString()
                    }
                    latestBarList[index] = bar
                    latestBarsAdapter.notifyItemChanged(index)
                }
            }
            index++
        }
    }

    // Sets the favorite state and like count of the matching bar; a bar already updated
    // in the favorites list gets its count compensated in the latest list
    private fun updateBarItem(
        list: ArrayList<Bar>,
        bar: Bar,
        changeToFav: Boolean,
        latestOrFavorite: String,
        likes: Int,
    ) {
        var index = 0
        val iterator = list.iterator()
        var tempItem: Bar

        while (iterator.hasNext()) {
            tempItem = iterator.next()

            if (tempItem.id == bar.id) {
                // The passed bar object itself is changed and written back, so its new count is
                // what later calls read from bar.likesCount. A rollback passes the count unchanged.
                bar.isFavorite = changeToFav
                // Must be computed before the write below, because after it the two strings would
                // always match.
                val countChanged = likes.toString() != bar.likesCount
                bar.likesCount = likes.toString()

                if (latestOrFavorite == "favorite") {
                    barUpdatedInFavorites = bar
                    // The slot receives the passed object itself, so the list and the caller share
                    // one Bar instance.
                    favBarList[index] = bar
                    favoriteAdapter.notifyItemChanged(index)
                } else {
                    // Callers update the favorites list first, and that call already wrote the new
                    // count into bar. The latest-list call then reads that count and adds or
                    // subtracts again, so it is undone here. Example: adding a like at 5 writes
                    // "6" in favorites; the latest call gets 6 + 1 = 7 and stores 7 - 1 = 6. A
                    // rollback moved no count, so it has nothing to undo.
                    if (barUpdatedInFavorites != null && barUpdatedInFavorites == bar && countChanged) {
                        if (changeToFav) {
                            bar.likesCount = (likes - 1).toString()
                        } else {
                            bar.likesCount = (likes + 1).toString()
                        }
                    }

                    latestBarList[index] = bar
                    latestBarsAdapter.notifyItemChanged(index)
                }
            }
            index++
        }
    }


    /**
     * Looks up the two section titles again and gives both the KonnectMedium font.
     */
    private fun changeFonts(view: View) {
        val latestTitle = view.findViewById<TextView>(R.id.latestBarsTextView)
        val favoritesTitle = view.findViewById<TextView>(R.id.etablissmentFavorisTextView)
        latestTitle.setGlooGlooFont(FontsType.KonnectMedium)
        favoritesTitle.setGlooGlooFont(FontsType.KonnectMedium)
    }

    private fun showFailedSimpleAlert(error: String) {
        // Passes this fragment as the dialog listener, with the "failed" type and a single Ok
        // button.
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            parentFragmentManager,
            this
        )
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        // INVISIBLE rather than GONE, so the frame keeps its layout space while hidden.
        frameLoading.visibility = View.INVISIBLE

    }
}
