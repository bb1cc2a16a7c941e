/*
 * Lets the lifecycle library create ApisViewModel, which needs a repository argument. Each call to
 * create builds a new MainApiRepository.
 */
package com.zentador.gloogloo.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zentador.gloogloo.data.repository.MainApiRepository
import com.zentador.gloogloo.network.ApiHelper

/**
 * Builds ApisViewModel over a MainApiRepository for the given ApiHelper. Any other class is
 * refused.
 */
class ApisViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when a supertype of ApisViewModel, such as ViewModel itself, is asked
        // for.
        if (modelClass.isAssignableFrom(ApisViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ApisViewModel(MainApiRepository(apiHelper)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

}
