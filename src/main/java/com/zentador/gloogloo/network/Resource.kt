/*
 * Wraps a call's outcome as a status, a payload and an optional message. The factories fix the
 * combinations: only error sets a message, and data must always be passed, so an empty payload
 * needs a nullable T. Because T is covariant, a Resource<String> can be used where a Resource<Any>
 * is expected.
 */
package com.zentador.gloogloo.network

import com.zentador.gloogloo.network.CallsStatus.ERROR
import com.zentador.gloogloo.network.CallsStatus.LOADING
import com.zentador.gloogloo.network.CallsStatus.SUCCESS

data class Resource<out T>(val status: CallsStatus, val data: T, val message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T> =
            Resource(status = SUCCESS, data = data, message = null)

        fun <T> error(data: T, message: String): Resource<T> =
            Resource(status = ERROR, data = data, message = message)

        fun <T> loading(data: T): Resource<T> =
            Resource(status = LOADING, data = data, message = null)

    }

}
