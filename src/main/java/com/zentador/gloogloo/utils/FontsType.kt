/*
 * Holds the asset-relative paths of the Konnect font files, which are passed as the font argument
 * of setGlooGlooFont so that Typeface.createFromAsset can load them from the app's assets.
 */
package com.zentador.gloogloo.utils

object FontsType {
    const val KonnectBlack = "fonts/konnect/KonnectBlack.otf"
    const val KonnectBold = "fonts/konnect/KonnectBold.otf"
    const val KonnectExtraBold = "fonts/konnect/KonnectExtraBold.otf"
    const val KonnectHairline = "fonts/konnect/KonnectHairline.otf"
    const val KonnectLight = "fonts/konnect/KonnectLight.otf"
    const val KonnectMedium = "fonts/konnect/KonnectMedium.otf"
    const val KonnectRegular = "fonts/konnect/KonnectRegular.otf"
    const val KonnectSemiBold = "fonts/konnect/KonnectSemiBold.otf"
    const val KonnectThin = "fonts/konnect/KonnectThin.otf"
}
