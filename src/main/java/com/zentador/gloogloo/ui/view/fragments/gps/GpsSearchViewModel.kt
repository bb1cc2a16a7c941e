/*
 * Keeps a list of bar markers in LiveData that only this view model can write.
 */
package com.zentador.gloogloo.ui.view.fragments.gps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zentador.gloogloo.data.models.BarMarker

class GpsSearchViewModel : ViewModel() {

    private val mutableFilteredBars = MutableLiveData<ArrayList<BarMarker>>()
    /**
     * Exposes the backing field as read-only LiveData for observers.
     */
    val filteredBars: LiveData<ArrayList<BarMarker>>
        get() = mutableFilteredBars


}
