package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log

import androidx.lifecycle.Observer

import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Loads every available property into listOfProperties, then flags the ones the current bar
 * already has.
 */
class AllPropertiesObserver (private val activity: EditBarActivity) : Observer<Resource<JsonObject>>{
    override fun onChanged(it: Resource<JsonObject>) {
        when (it.status) {
            CallsStatus.LOADING -> {
                activity.showLoadingView()

            }
            CallsStatus.ERROR -> {
                activity.hideLoadingView()
            }
            CallsStatus.SUCCESS -> {
                // SUCCESS is expected to carry a body; a null data here throws.
                val jsonObject = it.data!!.asJsonObject
                val json = jsonObject.get("code").asString
                // Only a "code" of "1" counts as success; any other value just hides the loader
                // and adds nothing.
                if (json != "1") {
                    activity.hideLoadingView()
                } else {
                    // i is the element's position in the response array and is later used as the
                    // adapter position.
                    it.data?.get("data")?.asJsonArray?.forEachIndexed { i, jsonElement ->
                    val gson = Gson()
                    val property = gson.fromJson(jsonElement, BarProperty::class.java)
                        property.hasProperty=false
                    // Each element starts its own request for the same bar, so N properties mean N
                    // requests and N observers.
                    val requestData3 = hashMapOf(
                        "bar_id" to Constants.currentBarId
                    )
                    // Flags the property when the current bar already has it
                    activity.viewModel.getBarProperties(requestData3)
                        .observe(activity, Observer { mit ->
                            when (mit.status) {
                                CallsStatus.LOADING -> {
                                    activity.showLoadingView()
                                }
                                CallsStatus.ERROR -> {
                                    activity.hideLoadingView()
                                }
                                CallsStatus.SUCCESS -> {
                                    val jsonObject = mit.data!!.asJsonObject
                                    val json = jsonObject.get("code").asString
                                    if (json != "1") {
                                        activity.hideLoadingView()
                                    } else {
                                        mit.data?.get("data")?.asJsonArray?.forEach{ jsonElement3 ->
                                            val property2 = gson.fromJson(jsonElement3.asJsonObject, BarProperty::class.java)
                                            // Runs inside every element's observer, so 3
                                            // properties and 2 bar properties add 6 ids.
                                            activity.listOfBarPropertiesId.add(property2.id)
                                            if (property.id==property2.id) {
                                                property.hasProperty=true
                                                activity.propertiesAdapter.notifyItemChanged(i)
                                                Log.e("myBarProperty"+i,property2.imageUrl)
                                            }
                                        }
                                    activity.hideLoadingView()
                                    }
                                }
                            }
                        })

                    // This same object is listed, so setting hasProperty later changes the listed
                    // item, and notifyItemChanged redraws it.
                    activity.listOfProperties.add(property)
                    activity.propertiesAdapter.notifyDataSetChanged()
                    Log.d("getBarProperties", jsonElement.toString())
                    }
                }
            }
        }
    }

}
