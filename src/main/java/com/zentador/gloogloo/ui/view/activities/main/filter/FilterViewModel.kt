/*
 * Holds selections passed between screens that share this view model. Each select method writes
 * the latest value into one private MutableLiveData, and observers of the matching read-only
 * LiveData receive it. Observers that subscribe later still get the last stored value.
 */
package com.zentador.gloogloo.ui.view.activities.main.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zentador.gloogloo.data.models.BarFilter
import com.zentador.gloogloo.data.models.BarMarker
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.City

class FilterViewModel : ViewModel() {

    private val mutableSelectedItem = MutableLiveData<City>()
    private val mutableSelectedFilter = MutableLiveData<BarFilter>()
    private val mutableSelectedBarMarker = MutableLiveData<City>()
    private val mutableSelectedBarProperty = MutableLiveData<BarProperty>()
    private val mutableUpdatedLocation = MutableLiveData<BarMarker>()
    private val mutableSelectedSearchedItem = MutableLiveData<BarMarker>()

    /**
     * Each getter exposes its mutable holder typed as LiveData, so only the select methods below
     * can change the values.
     */
    val selectedItem: LiveData<City> get() = mutableSelectedItem
    val selectedFilter: LiveData<BarFilter> get() = mutableSelectedFilter
    val selectedBarProperty: LiveData<BarProperty> get() = mutableSelectedBarProperty
    val selectedBarMarker: LiveData<City> get() = mutableSelectedBarMarker
    val selectedSearchedItem: LiveData<BarMarker> get() = mutableSelectedSearchedItem

    fun selectCityItem(item: City) {
        // Setting value must happen on the main thread, and it notifies observers even when the
        // same City is set again.
        mutableSelectedItem.value = item
    }

    fun selectFilterItem(filter: BarFilter) {
        mutableSelectedFilter.value = filter
    }

    fun selectBarPropertyItem(barProperty: BarProperty) {
        mutableSelectedBarProperty.value = barProperty
    }

    /**
     * Publishes a City, not a BarMarker, through selectedBarMarker.
     */
    fun selectBarMarkerItem(item: City) {
        mutableSelectedBarMarker.value = item
    }

    fun selectSearchedItem(bar: BarMarker) {
        mutableSelectedSearchedItem.value = bar
    }

}
