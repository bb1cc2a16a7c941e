/*
 * Collects helpers used across screens: rendering text as a QR bitmap, checking connectivity,
 * launching dialog fragments with their texts stored as Bundle arguments, running view animations,
 * building a searchable single-choice city picker, reading a JSON asset, converting units and
 * sorting integers. The only state shared between calls is rotationAngle, which
 * animateDropDownIcon flips on each call. Inside the city picker, the filtered list and the
 * selected index are locals captured by the text watcher, the item click listener and the
 * validation button. All three callbacks therefore read and write the same list and position.
 */
package com.zentador.gloogloo.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.BarFilter
import com.zentador.gloogloo.data.models.City
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.view.dialogs.CustomDialogFragment
import com.zentador.gloogloo.ui.view.dialogs.TwoButtonDialogFragment
import com.google.gson.JsonElement
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import java.io.IOException
import java.io.InputStream

object Utils {
    /**
     * Target angle for animateDropDownIcon, kept between calls; that method only ever writes 0 or
     * -90.
     */
    var rotationAngle = 0

    fun generateQRCode(text: String): Bitmap {
        // The bitmap and the encoded matrix share this side length, so each matrix cell maps to
        // exactly one pixel, which means 500 x 500 = 250000 setPixel calls.
        val size = 500

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        try {
            // Encoding at the full size makes the returned matrix match the bitmap's dimensions,
            // and the loops read it as [x, y].
            val matrix: BitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size)
            for (i in 0 until size) { // width
                for (j in 0 until size) { // height
                    bitmap.setPixel(i, j, if (matrix[i, j]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            // When encoding throws, the loops never run and the bitmap is returned with its pixels
            // unset.
            Log.d("QR Code :", "generateQRCode: " + e.message)
        }
        return bitmap
    }

    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later the active network's capabilities are inspected; older releases use
        // the NetworkInfo state instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing active network and missing capabilities both count as no connection.
            val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only cellular, Wi-Fi and Ethernet transports count; an active network whose
            // capabilities list none of these three yields false.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // A connection that is still being set up already counts as connected.
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                .isConnectedOrConnecting
        }
    }

    fun showSimpleAlert(
        title: String, message: String, type: String, buttonText: String,
        fm: FragmentManager, listener: CustomDialogListener
    ) {
        val dialog = CustomDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("text", message)
        args.putString("type", type)
        args.putString("buttonText", buttonText)
        dialog.arguments = args
        // The listener is attached only for the "logOut" and "success" types; for any other type
        // it is dropped and the dialog gets no callback.
        if (type == "logOut") {
            dialog.setListener(listener)
        }
        if (type == "success") {
            dialog.setListener(listener)
        }
        // The title doubles as the fragment tag, so alerts with the same title share a tag.
        dialog.show(fm, title)

    }

    fun showTwoButtonSimpleAlert(
        title: String, message: String, buttonOkText: String,
        buttonCancelText: String,
        fm: FragmentManager, listener: TwoButtonsDialogListener, value: Int
    ) {
        val dialog = TwoButtonDialogFragment();
        val args = Bundle()
        args.putString("title", title)
        args.putString("text", message)
        args.putString("buttonOkText", buttonOkText)
        args.putString("buttonCancelText", buttonCancelText)
        // The int value travels with the texts in the arguments; unlike in showSimpleAlert, the
        // listener here is always attached.
        args.putInt("value", value)
        dialog.arguments = args
        dialog.setListener(listener);

        dialog.show(fm, "Two Button")
    }

    fun startButtonAnimation(view: View, context: Context) {
        val myAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
        // Use bounce interpolator with amplitude 0.15 and frequency 20
        val interpolator = BounceInterpolator(0.15, 20.0)
        // Setting the interpolator in code replaces whatever interpolator the bounce animation
        // resource declares.
        myAnim.interpolator = interpolator
        view.startAnimation(myAnim)
    }

    /**
     * Starts a pulse that scales the image to 120 percent and back, repeating forever; the
     * animator is not returned, so the caller has no handle to stop it.
     */
    fun animateImageView(img: ImageView) {
        val propertyValuesHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f)
        val propertyValuesHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f)
        val anim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            img, propertyValuesHolderX, propertyValuesHolderY
        )
        anim.duration = 310
        anim.repeatCount = ObjectAnimator.INFINITE
        // REVERSE makes every other repeat play from 1.2 back to the starting scale, so one full
        // pulse takes 2 x 310 = 620 ms.
        anim.repeatMode = ObjectAnimator.REVERSE
        anim.interpolator = FastOutSlowInInterpolator()
        anim.start()
    }

    /**
     * Builds the city picker but does not show it, so the caller must call show(). On validation
     * the chosen name is written into view, and when viewModel is non-null the name is also passed
     * on as a BarFilter selection.
     */
    fun setUpCityChoicesDialog(
        context: Context,
        view: View,
        viewModel: FilterViewModel?,
    ): Dialog {
        val dialog = Dialog(context)
        // The filter reassigns cities, while allCities keeps the full list from Constants, so each
        // new query filters from the whole list rather than from the previous result.
        var cities = Constants.cities
        val allCities = cities
        dialog.setContentView(R.layout.view_choose_city)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listView: ListView = dialog.findViewById(R.id.citiesListView)
        val searchInput = dialog.findViewById<EditText>(R.id.search_input);
        searchInput.setGlooGlooFont(FontsType.KonnectMedium)
        // The adapter receives the initial list, but getView and getCount read the captured cities
        // variable, so reassigning it and calling notifyDataSetChanged is enough to show the
        // filtered rows.
        val myAdapter: ArrayAdapter<City> =
            object : ArrayAdapter<City>(
                context,
                android.R.layout.simple_list_item_single_choice,
                android.R.id.text1,
                cities
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // The platform single-choice row layout's text1 view is a CheckedTextView, so
                    // the cast holds and the row can show a check mark.
                    val view: CheckedTextView =
                        super.getView(position, convertView, parent) as CheckedTextView;
                    view.setGlooGlooFont(FontsType.KonnectMedium)
                    view.text = cities[position].name
                    view.setTextColor(
                        ColorStateList.valueOf(
                            context.resources.getColor(
                                R.color.purple_700,
                                null
                            )
                        )
                    )
                    view.checkMarkTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.orange, null))
                    return view;
                }

                override fun getCount(): Int {
                    return cities.size;
                }
            }
        // Single-choice mode lets the ListView keep one checked row, and the filter clears it with
        // clearChoices.
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.adapter = myAdapter;

        // Index into the current filtered list. It is 0 until a row is tapped, and again after each
        // filtering, so validating then picks the first visible city.
        var pos = 0;
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filteredList = ArrayList<City>()
                cities = allCities
                for (city in cities) {
                    // The match is a case-insensitive prefix match: typing "par" keeps "Paris" but
                    // not a name that only contains "par" later on.
                    if (city.name.uppercase().startsWith(s.toString().uppercase())) {
                        filteredList.add(city)
                    }
                }
                cities = filteredList
                pos = 0
                // After filtering, the positions refer to a different list, so a row left checked
                // would point at another city.
                listView.clearChoices()
                myAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the current filtered list, the same list the validation
                // reads, so both sides agree on the index.
                pos = position
                val element = view as CheckedTextView;
                element.isChecked = true
            }
        }
        val validationButton = dialog.findViewById<Button>(R.id.cityValidationButton)
        validationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With an empty filtered list nothing is written and the dialog simply closes,
                // which also avoids indexing cities[pos].
                if (cities.isNotEmpty()) {
                    // If view is neither a Button nor a TextView, its text is left unchanged.
                    when (view) {
                        is Button -> {
                            view.text = cities[pos].name
                        }
                        is TextView -> {
                            view.text = cities[pos].name
                        }
                    }
                    if (viewModel != null) {
                        // The filter carries the city name together with the fixed values "0" and
                        // "5" and an empty list.
                        viewModel.selectFilterItem(
                            BarFilter(
                                cities[pos].name,
                                "0",
                                "5",
                                arrayListOf()
                            )
                        )
                        // shorten long city names
                        if (cities[pos].name.length > 10) {
                            (view as TextView).text =
                                "${cities[pos].name.subSequence(0, 11)}...  "
                        }
                    }
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                }
            }
        })
        return dialog
    }

    /**
     * Each call flips the stored angle between 0 and -90 and rotates the icon to the new angle
     * over 400 ms, so successive calls alternate the two orientations.
     */
    private fun animateDropDownIcon(image: ImageView) {
        if (rotationAngle == -90) {
            rotationAngle = 0
        } else {
            rotationAngle = -90
        }
        image.animate()
            .rotation(rotationAngle.toFloat())
            .setDuration(400L)
            .start()
    }

    /**
     * Reads the whole asset with one read sized by available() and decodes it as UTF-8. On
     * IOException it prints the stack trace and returns the text "null", not a Kotlin null, so
     * callers receive a String either way.
     */
    fun getAssetJsonData(context: Context): String {
        val json: String = try {
            val `is`: InputStream = context.assets.open("france_cities.json")
            val size: Int = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            "null"
        }
        return json
    }

    /**
     * This method returns empty string if JsonElement is null
     *
     */
    fun getNullAsEmptyString(jsonElement: JsonElement?): String {
        return if (jsonElement == null || jsonElement.isJsonNull) {
            ""
        } else {
            // Non-null elements are logged at error level before being converted with asString.
            Log.e("****", jsonElement.asString)
            jsonElement.asString
        }
    }

    fun getDeviceWidth(): Int {
        // Uses the system resources rather than a context's, so the result is the display width in
        // pixels.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun convertDpToPx(context: Context, dp: Float): Float {
        val metrics = context.resources.displayMetrics
        // For example, 16 dp at a density of 2.0 gives 32 px; no rounding is applied.
        return dp * metrics.density
    }

    /**
     * Bubble sort done in place: the passed list is changed and the same instance is returned.
     * Passes repeat until one makes no swap. For example, [3, 1, 2] becomes [1, 3, 2] and then [1,
     * 2, 3] in the first pass, and a second pass makes no swap and ends the loop.
     */
    fun sortingIntList(myList: ArrayList<Int>): ArrayList<Int> {
        var isSwapped = true
        // n is the last index; for an empty list it is -1, and 0 until -1 is an empty range, so
        // empty and one-element lists come back unchanged after a single pass.
        val n = myList.size - 1
        var tmp: Int
        while (isSwapped) {
            isSwapped = false
            for (i in 0 until n) {
                if (myList[i] > myList[i + 1]) {
                    tmp = myList[i]
                    myList[i] = myList[i + 1]
                    myList[i + 1] = tmp
                    isSwapped = true
                }
            }
        }
        return myList
    }
}
