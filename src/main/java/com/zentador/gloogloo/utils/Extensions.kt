/*
 * Gathers extension helpers for form validation, custom fonts and Glide image loading, each paired
 * with a top-level function under its own @JvmName. The font helpers take asset paths such as
 * those in FontsType, and CustomInfoWindow loads bar images through loadImageWithGlide.
 */
package com.zentador.gloogloo.utils

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zentador.gloogloo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Requires at least 8 characters, and an empty string fails the emptiness check first.
 */
fun String.isValidPassword(): Boolean {
    return !TextUtils.isEmpty(this) && this.length > 7
}
/**
 * The distinct JVM name keeps this wrapper from clashing with the extension, which becomes a
 * static method taking the same single String.
 */
@JvmName("isValidPasswordOf")
fun isValidPassword(password: String): Boolean = password.isValidPassword()

/**
 * Empty input is rejected before Android's EMAIL_ADDRESS pattern is matched against the whole
 * string.
 */
fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()
}
@JvmName("isValidEmailOf")
fun isValidEmail(email: String): Boolean = email.isValidEmail()

/**
 * Each call builds a new Typeface from the asset path, so font must name a file inside the app's
 * assets.
 */
fun TextView.setGlooGlooFont(font: String){
    this.typeface = Typeface.createFromAsset(
        this.context.assets,
        font
    )
}
/**
 * EditText is a TextView, so this overload only narrows the receiver type and does the same work.
 */
fun EditText.setGlooGlooFont(font: String){
    this.typeface = Typeface.createFromAsset(
        this.context.assets,
        font
    )
}
@JvmName("setGlooGlooFontOf")
fun setGlooGlooFont(view: TextView, font: String) = view.setGlooGlooFont(font)

/**
 * The shimmer runs until the image arrives or fails. bringToFront keeps container above the image
 * meanwhile.
 */
fun ImageView.loadImageWithGlideListeners(imgUrl: String, container : ShimmerFrameLayout){
    // Started before the request so that it runs for the whole download.
    container.startShimmer()
    Glide.with(this)
        .load(imgUrl)
        .listener(object: RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true marks the failure as handled: the default image shows instead,
                // and the shimmer stops and hides as on success.
                setImageResource(R.drawable.default_bar)
                container.stopShimmer()
                container.visibility = View.GONE
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                container.stopShimmer()
                container.visibility = View.GONE
                // Returning false lets Glide put the loaded drawable into the view itself.
                return false
            }
        })
        .placeholder(ColorDrawable(Color.WHITE))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
    container.bringToFront()
}
@JvmName("loadImageWithGlideListenersOf")
fun loadImageWithGlideListeners(imageView: ImageView, imgUrl: String, container: ShimmerFrameLayout) =
    imageView.loadImageWithGlideListeners(imgUrl, container)
/**
 * A plain load with no placeholder, listener or error image, so any failure falls to Glide's
 * defaults.
 */
fun ImageView.loadImageWithGlide(imgUrl: String){
    Glide.with(this)
        .load(imgUrl)
        .into(this)
}
@JvmName("loadImageWithGlideOf")
fun loadImageWithGlide(imageView: ImageView, imgUrl: String) = imageView.loadImageWithGlide(imgUrl)

// Maps true to 0 and false to 1
fun Boolean.toInt() = if (this) 0 else 1
