package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.utils.Utils
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener, CameraClickListener{

    lateinit var viewModel: ApisViewModel
    /**
     * Bar media by slot index. Filled on a successful upload and cleared on a successful delete.
     */
    private val galleryItemMap = HashMap<Int, GalleryItem>()
    private val galleryDrinkItemMap = HashMap<Int, GalleryItem>()

    companion object{
        // Slot indexes shared by every instance of this activity. The upload observers read them
        // when the response arrives, not when the upload starts, so results land in whatever slot
        // they hold at that moment.
        var whichImage = 0
        var whichDrinkImage = 0
    }


    /**
     * Uploads one bar media file. On code "1" it fills slot whichImage, stores its GalleryItem and
     * switches the slot's button to delete. Code "-4" asks the user to reconnect, and any other
     * code shows a generic error.
     */
    private fun barImageUpdate(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part) {

        // Observed with this activity as owner, so the callback stops once the activity is
        // destroyed. Every branch except LOADING hides the loading view.
        this.viewModel.addBarMedia(bar_id, order, image).observe(this, Observer<Resource<JsonObject>>{

            when(it.status){
                CallsStatus.SUCCESS -> {
                    // A SUCCESS status is assumed to carry data. A null body throws here.
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            val dataImages = data.getAsJsonArray("data")
                            Log.e("DATA_ADD_MEDIA", dataImages.toString())
                            // Every returned item writes to the same slot, so with several items
                            // the last one is what remains in the map.
                            for (item in dataImages) {
                                var path = item.asJsonObject["path"].asString
                                // The server returns a local path; the part after "public/" is served from the media host
                                if (path.isNotEmpty()) path = "https://dev.media.example/" + path.split("public/")[1]
                                val mimiType = item.asJsonObject["mimetype"].asString
                                // An empty id is stored as 0. A non-numeric id throws
                                // NumberFormatException.
                                val rBarMedia_id = if (item.asJsonObject["rBarMedia_id"].asString.isNotEmpty()) item.asJsonObject["rBarMedia_id"].asString.toInt() else 0
                                // Any mimetype without "image" in it, such as "video/mp4", is
                                // inserted with the third flag set to true.
                                if (mimiType.contains("image")) {
                                    insertImageToViewUsingGlide(whichImage, path, false)
                                    galleryItemMap[whichImage] = GalleryItem(path, rBarMedia_id,false)
                                } else {
                                    insertImageToViewUsingGlide(whichImage, path, true)
                                    galleryItemMap[whichImage] = GalleryItem(path, rBarMedia_id,true)
                                }
                                var deleteIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_close)!!
                                setActionButtonAddOrDelete(whichImage, deleteIcon, "delete")
                            }
                            Utils.showSimpleAlert(getString(R.string.succes), getString(R.string.you_have_updated_your_photo), "success", "Ok", this.supportFragmentManager, this)
                            hideLoadingView()
                        }
                        "-4" -> {
                            showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                            hideLoadingView()
                        } else -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    }

                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString((R.string.error_try_later)))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })

    }

    /**
     * Same flow as barImageUpdate, but for the drink slots. Items are always stored with the flag
     * false, whatever their mimetype.
     */
    private fun productImageUpdate(bar_id: RequestBody, order: RequestBody, image: MultipartBody.Part) {

        this.viewModel.addBarProducts(bar_id, order, image).observe(this, Observer<Resource<JsonObject>>{

            when(it.status){
                CallsStatus.SUCCESS -> {
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            val dataImages = data.getAsJsonArray("data")
                            Log.e("DATA_ADD_MEDIA", dataImages.toString())
                            for (item in dataImages) {
                                var path = item.asJsonObject["path"].asString
                                // The server returns a local path; the part after "public/" is served from the media host
                                if (path.isNotEmpty()) path = "https://dev.media.example/" + path.split("public/")[1]
                                val rBarMedia_id = if (item.asJsonObject["rBarMedia_id"].asString.isNotEmpty()) item.asJsonObject["rBarMedia_id"].asString.toInt() else 0
                                insertDrinkImageToViewUsingGlide(whichDrinkImage, path)
                                galleryDrinkItemMap[whichDrinkImage] = GalleryItem(path, rBarMedia_id,false)
                                var deleteIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_close)!!
                                setActionDrinkButtonAddOrDelete(whichDrinkImage, deleteIcon, "delete")
                            }
                            Utils.showSimpleAlert(getString(R.string.succes), getString(R.string.you_have_updated_your_photo), "success", "Ok", this.supportFragmentManager, this)
                            hideLoadingView()
                        }
                        "-4" -> {
                            showFailedSimpleAlert(getString(R.string.error_please_reconnect))
                            hideLoadingView()
                        } else -> {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                    }

                }
                CallsStatus.ERROR -> {
                    Log.e("productError", it.toString())
                    showFailedSimpleAlert(getString((R.string.error_try_later)))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })

    }

    /**
     * Deletes the media in selectedMedia. Only code "1" clears the slot, removes it from
     * galleryItemMap and restores the add button. Any other result leaves the slot unchanged.
     */
    private fun deleteBarMedia(params: HashMap<String, String>, selectedMedia: Int){
        this.viewModel.deleteBarMedia(params).observe(this, Observer<Resource<JsonObject>>{
            when(it.status){
                CallsStatus.SUCCESS -> {
                    Log.e("DATA ", it.data.toString())
                    val data = it.data!!.asJsonObject
                    when(data["code"].asString) {
                        "1" -> {
                            // An empty path empties the slot's image view.
                            this.insertImageToViewUsingGlide(selectedMedia, "", false)
                            this.galleryItemMap.remove(selectedMedia)
                            val addIcon = ContextCompat.getDrawable(this@EditBarActivity, R.drawable.icon_add)!!
                            setActionButtonAddOrDelete(selectedMedia, addIcon, "add")
                            hideLoadingView()
                        } else -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                CallsStatus.LOADING -> showLoadingView()
            }
        })
    }

}
