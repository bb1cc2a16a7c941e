/*
 * Drives the activity's loading view and fills its property list from a response listing all
 * properties. On SUCCESS with code "1", each element of "data" becomes a BarProperty, is appended
 * to activity.listOfProperties and shown through propertiesAdapter. For each element, a request
 * for the current bar's properties is also observed, and a matching id marks that item as owned.
 * All state written here lives on the activity.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log

import androidx.lifecycle.Observer

import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject

class AllPropertiesObserver (private val activity: EditBarActivity) : Observer<Resource<JsonObject>>{
    override fun onChanged(resource: Resource<JsonObject>) {
        when (resource.status) {
            CallsStatus.LOADING -> {
                activity.showLoadingView()

            }
            CallsStatus.ERROR -> {
                activity.hideLoadingView()
            }
            CallsStatus.SUCCESS -> {
                // A SUCCESS with null data throws here, as does a body without a "code" field on
                // the next line.
                val jsonObject = resource.data!!.asJsonObject
                val code = jsonObject.get("code").asString
                if (code != "1") {
                    activity.hideLoadingView()
                } else {
                    // If "data" is missing, the loop is skipped and nothing on this path hides the
                    // loading view.
                    resource.data?.get("data")?.asJsonArray?.forEachIndexed { i, jsonElement ->
                    val gson = Gson()
                    val property = gson.fromJson(jsonElement, BarProperty::class.java)
                        // Starts unmarked; only a matching id in the nested response sets it to
                        // true.
                        property.hasProperty=false
                    // One request and observer are created per element, so N properties fetch and
                    // observe the bar's list N times.
                    val barParams = hashMapOf(
                        "bar_id" to Constants.currentBarId
                    )
                    // Flags the property when the current bar already has it
                    activity.viewModel.getBarProperties(barParams)
                        .observe(activity, Observer { barPropertiesResource ->
                            when (barPropertiesResource.status) {
                                CallsStatus.LOADING -> {
                                    activity.showLoadingView()
                                }
                                CallsStatus.ERROR -> {
                                    activity.hideLoadingView()
                                }
                                CallsStatus.SUCCESS -> {
                                    val jsonObject = barPropertiesResource.data!!.asJsonObject
                                    val code = jsonObject.get("code").asString
                                    if (code != "1") {
                                        activity.hideLoadingView()
                                    } else {
                                        barPropertiesResource.data?.get("data")?.asJsonArray?.forEach{ barPropertyElement ->
                                            val barProperty = gson.fromJson(barPropertyElement.asJsonObject, BarProperty::class.java)
                                            // Every id in the bar's list is appended each time a
                                            // nested response is handled.
                                            activity.listOfBarPropertiesId.add(barProperty.id)
                                            if (property.id==barProperty.id) {
                                                property.hasProperty=true
                                                // The same object is already in listOfProperties, so
                                                // flipping hasProperty and notifying position i
                                                // rebinds its row; i is the index within this
                                                // response's array.
                                                activity.propertiesAdapter.notifyItemChanged(i)
                                                Log.e("myBarProperty"+i,barProperty.imageUrl)
                                            }
                                        }
                                    activity.hideLoadingView()
                                    }
                                }
                            }
                        })

                    // Added right after the observer is registered; later nested results change
                    // this same object.
                    activity.listOfProperties.add(property)
                    activity.propertiesAdapter.notifyDataSetChanged()
                    Log.d("getBarProperties", jsonElement.toString())
                    }
                }
            }
        }
    }

}
