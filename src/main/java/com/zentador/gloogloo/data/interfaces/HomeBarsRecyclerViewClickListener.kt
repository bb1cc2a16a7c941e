/*
 * Reports a bar's favorite toggle with its new state; default no-op.
 */
package com.zentador.gloogloo.data.interfaces

import com.zentador.gloogloo.data.models.Bar

interface HomeBarsRecyclerViewClickListener {
    fun onItemFavoriteClicked(bar: Bar, isFavorite: Boolean) {}
}
