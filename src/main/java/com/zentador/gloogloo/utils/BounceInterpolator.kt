package com.zentador.gloogloo.utils

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * Damped oscillation around the end value: 1 - e^(-t/amplitude) * cos(frequency * t). A smaller
 * amplitude settles sooner, a higher frequency swings more often.
 */
class BounceInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {

    override fun getInterpolation(time: Float): Float {
        return (1 - exp(-time / amplitude) * cos(frequency * time)).toFloat()
    }

}
