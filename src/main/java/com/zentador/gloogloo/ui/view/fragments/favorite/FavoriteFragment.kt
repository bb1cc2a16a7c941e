/*
 * Shows the user's favorite bars in a two-column grid and lets them toggle each bar's favorite
 * status through the API. onCreateView builds favBarList, hands that same list to
 * FavoriteBarsAdapter, creates the view model and then starts the fetch, so every later change to
 * the list reaches the grid through the adapter's notify calls. The adapter calls back into
 * onItemFavoriteClicked, which sends an add or a delete request and then sets the bar's flag from
 * the result. onResume reads the shared Constants fields clickedBar, isFavorite and
 * likeCountUpdate to pick up a change made to a bar on another screen.
 */
package com.zentador.gloogloo.ui.view.fragments.favorite

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.HomeBarsRecyclerViewClickListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.FavoriteBarsAdapter
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject

class FavoriteFragment : Fragment(), HomeBarsRecyclerViewClickListener, CustomDialogListener {

    private lateinit var favoriteAdapter: FavoriteBarsAdapter
    private lateinit var favoriteBarsRecyclerView: RecyclerView
    private lateinit var viewModel: ApisViewModel
    private lateinit var favBarList: ArrayList<Bar>

    override fun onResume() {
        super.onResume()
        try {
            // A bar whose flag differs from Constants.isFavorite was toggled on another screen, so
            // its row is removed. If clickedBar is null while isFavorite is set, the !! throws and
            // the empty catch turns the check into a no-op.
            if (Constants.isFavorite != Constants.clickedBar?.isFavorite) {
                updateBarItemOnResume(
                    this.favBarList,
                    Constants.clickedBar!!,
                    Constants.isFavorite!!
                )
            }
        }catch (ex:Exception){

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // The list must exist before setupRecycler, because the adapter keeps this same reference
        // and the fetch later appends to it.
        favBarList = ArrayList()
        setupRecycler(view)
        // viewModel is lateinit, so it has to be assigned here before getFavoriteBar uses it.
        setupViewModel()
        getFavoriteBar()
        return view
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, and the factory builds it on an ApiHelper
        // that wraps the Retrofit service.
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(requireContext())))
        )[ApisViewModel::class.java]
    }

    private fun setupRecycler(view: View) {
        // favoriteAdapter
        favoriteAdapter = FavoriteBarsAdapter(
            requireContext(),
            favBarList,
            requireActivity(),
            false,
            this
        )
        // find the bar list recycler view
        favoriteBarsRecyclerView = view.findViewById(R.id.barListRecyclerView)
        // set LayoutManager
        favoriteBarsRecyclerView.layoutManager =
            GridLayoutManager(
                requireContext(),
                2,
                RecyclerView.VERTICAL,
                false
            )
        // set the recycler view adapter, by passing list
        favoriteBarsRecyclerView.adapter = favoriteAdapter
    }

    private fun getFavoriteBar() {
        // Observing with viewLifecycleOwner stops the callbacks once the fragment's view is
        // destroyed, so requireView in the loader helpers has a view to work on.
        viewModel.clientFavorites().observe(viewLifecycleOwner, object : Observer<Resource<JsonObject>> {
            override fun onChanged(it: Resource<JsonObject>) {
                when (it.status) {
                    CallsStatus.LOADING -> {
                        showLoading()
                    }
                    CallsStatus.SUCCESS -> {
                        val response = it.data
                        // If the response has no "data" key, nothing is added and only the loader
                        // is hidden.
                        val data = response?.get("data")
                        data?.asJsonArray?.let { favoriteArray ->
                            for (favorite in favoriteArray) {
                                // Gson maps each array element onto a Bar, so that element's field
                                // names have to match Bar's.
                                val bar = Gson().fromJson(favorite.asJsonObject, Bar::class.java)

                                Log.d("getBar ",favorite.toString())

                                favBarList.add(bar)
                                // The grid is redrawn after each append, so a response with three
                                // bars triggers three full refreshes.
                                favoriteAdapter.notifyDataSetChanged()

                            }
                        }
                        hideLoading()
                    }
                    CallsStatus.ERROR -> {
                        hideLoading()
                    }
                    else -> {

                    }
                }
            }
        })

    }
    /**
     * Both loader helpers look up the same spinner frame and bring it to the front, so it stays
     * above the grid.
     */
    private fun showLoading() {
        requireView().findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.spin_kit_frame).bringToFront()
    }
    private fun hideLoading() {
        requireView().findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.spin_kit_frame).bringToFront()
    }

    /**
     * isFavoriteByClick is the state the user asked for: true adds the bar and false removes it.
     * Both requests send the bar's id under the key "bar_id".
     */
    override fun onItemFavoriteClicked(bar: Bar, isFavoriteByClick: Boolean) {
        var params: HashMap<String, Int> = HashMap()
        params["bar_id"] = bar.id

        if (isFavoriteByClick) {
            addBarToFavorite(params, bar)
        } else {
            deleteBarFromFavorite(params, bar)
        }

    }
    private fun deleteBarFromFavorite(params: HashMap<String, Int>, bar: Bar) {
        viewModel.deleteBarFromFavorite(params).observe(viewLifecycleOwner, object : Observer<Resource<JsonObject>> {
            override fun onChanged(it: Resource<JsonObject>) {
                when (it.status) {
                    CallsStatus.LOADING -> {
                        showLoading()
                    }
                    CallsStatus.SUCCESS -> {
                        val res = it.data
                        // The API reports success only when "code" equals the string "1". For any
                        // other code, such as "0", the flag is set back to true so the bar still
                        // shows as a favorite, and the user is alerted.
                        if (res!!.asJsonObject.get("code").asString != "1") {
                            //change fav data variable in recyclerview
                            changeBarFavoriteOfLists(favBarList, bar, true)
                            // alert the user
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoading()
                        } else {
                            // delete it because that delete is done without errors by api
                            Log.e("SUCCESS","DONE")
                            // The bar stays in the grid with its flag cleared;
                            // changeBarFavoriteOfLists redraws the row but does not remove it.
                            changeBarFavoriteOfLists(favBarList, bar, false)
                            hideLoading()
                        }

                    }
                    CallsStatus.ERROR -> {
                        // A failed call rolls the flag back in the same way as a non-"1" code.
                        changeBarFavoriteOfLists(favBarList, bar, true)
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoading()

                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun addBarToFavorite(params: HashMap<String, Int>, bar: Bar) {
        viewModel.addBarToFavorite(params)
            .observe(viewLifecycleOwner, object : Observer<Resource<JsonObject>> {
            override fun onChanged(it: Resource<JsonObject>) {
                when (it.status) {
                    CallsStatus.LOADING -> {
                        showLoading()
                    }
                    CallsStatus.SUCCESS -> {
                        val res = it.data

                        // The add path mirrors the delete path with the flag values swapped: false
                        // when the add fails and true when it succeeds.
                        if (res!!.asJsonObject.get("code").asString != "1") {
                            //change fav data variable in recyclerview
                            changeBarFavoriteOfLists(favBarList, bar, false)
                            // alert the user
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoading()
                        } else {
                            // change the value to yes favorite
                            Log.e("SUCCESS","DONE")
                            changeBarFavoriteOfLists(favBarList, bar, true)
                            hideLoading()
                        }
                    }
                    CallsStatus.ERROR -> {
                        changeBarFavoriteOfLists(favBarList, bar, false)
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoading()
                    }
                    else -> {

                    }
                }

            }
        })
    }
    /**
     * Scans by id and has no break, so every matching row is replaced with the passed bar once its
     * flag is updated. For a bar with id 7 at index 2, only slot 2 is replaced and redrawn through
     * notifyItemChanged.
     */
    private fun changeBarFavoriteOfLists(barList: ArrayList<Bar>, bar: Bar, isFavoriteByClick: Boolean) {
        var position = 0
        for (barItem in barList) {
            if (barItem.id == bar.id) {
                bar.isFavorite = isFavoriteByClick // change the local reference
                favBarList[position] = bar
                favoriteAdapter.notifyItemChanged(position)
            }
            position++
        }
    }

    /**
     * Unlike changeBarFavoriteOfLists, this also writes the shared likeCountUpdate into likesCount
     * as a string, then removes the matching row whatever the new flag is.
     */
    private fun updateBarItemOnResume(barList: ArrayList<Bar>, bar: Bar, isFavoriteByClick: Boolean) {
        var position = 0
        for (barItem in barList) {
            if (barItem.id == bar.id) {
                // These writes land on the shared Constants.clickedBar object that onResume passes
                // in, not on the list item.
                bar.isFavorite = isFavoriteByClick // change the local reference
                bar.likesCount = Constants.likeCountUpdate.toString()
                favBarList.removeAt(position)
                // A full refresh is used because removing a row shifts the position of every row
                // after it.
                favoriteAdapter.notifyDataSetChanged()
                // The list changed under this loop, so the loop ends here.
                break
            }
            position++
        }
    }


    private fun showFailedSimpleAlert(message: String) {
        // Shows the alert with a fixed "failed" type and "Ok" button, and passes this fragment as
        // the CustomDialogListener for the dialog's callbacks.
        Utils.showSimpleAlert(
            getString(R.string.error),
            message,
            "failed",
            "Ok",
            parentFragmentManager,
            this
        )
    }

}
