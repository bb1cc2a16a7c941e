/*
 * Lists the three states a Resource reports for a call: succeeded, failed or still running.
 */
package com.zentador.gloogloo.network

enum class CallsStatus { SUCCESS, ERROR, LOADING }
