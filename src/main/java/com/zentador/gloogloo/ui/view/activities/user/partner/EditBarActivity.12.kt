package com.zentador.gloogloo.ui.view.activities.user.partner

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Edits the bar and its three drink images. The camera, gallery and delete results update the
 * drink image slots numbered 1 to 3.
 */
class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener,
    CameraClickListener {
    lateinit var viewModel: ApisViewModel
    private lateinit var pictureImagePath: String
    private lateinit var pictureImageFile: File
    private lateinit var videoFile: File
    private lateinit var videoPath: String

    private lateinit var imageDrink1: ImageView
    private lateinit var imageDrink2: ImageView
    private lateinit var imageDrink3: ImageView

    private lateinit var actionDrinkImageView1: ImageView
    private lateinit var actionDrinkImageView2: ImageView
    private lateinit var actionDrinkImageView3: ImageView


    /**
     * Companion values are shared by every instance of this activity. The mode flag and request
     * codes therefore outlast any single instance.
     */
    companion object {
        private var isItDrinkImage = false
        private var showCamera = false
        private var VIDEO_DURATION_TIME_SECONDS = 0
        private var CAMERA_REQUEST_CODE = 0
        private var GALLERY_REQUEST_CODE = 0
    }




    /**
     * The server reports success only through a "code" field equal to "1". Any other code, or a
     * failed call, leaves the slot unchanged and shows an error.
     */
    private fun deleteProductMedia(params: HashMap<String, String>, selectedMedia: Int) {
        viewModel.deleteBarProduct(params).observe(this, Observer<Resource<JsonObject>> {
            when (it.status) {
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
                CallsStatus.SUCCESS -> {
                    Log.e("DATA ", it.data.toString())
                    val json: JsonObject = it.data!!.asJsonObject
                    val code: String = json.get("code").asString
                    if (code == "1") {
                        // An empty URL clears the slot's picture. The button then returns to the
                        // add icon, tagged "add".
                        insertDrinkImageToViewUsingGlide(selectedMedia, "")
                        setActionDrinkButtonAddOrDelete(selectedMedia, ContextCompat.getDrawable(this, R.drawable.icon_add)!!, "add")
                        hideLoadingView()
                    }
                    else {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }
                else -> {
                }
            }
        })
    }


    /**
     * The result is routed by request code and by isItDrinkImage. A drink result is uploaded as a
     * product image; anything else is uploaded as the bar's media.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any result that is not OK lands in the final branch, including cancels and unrelated
        // request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            if (isItDrinkImage) {
                pictureImageFile = File(pictureImagePath)
                Log.e("Drink updated", "Image inserted")
                uploadProductImage(pictureImageFile)
            }
            else {
                pictureImageFile = File(pictureImagePath)
                videoFile = File(videoPath)

                // The capture chooser prepared both an image file and a video file. Only the one
                // the user actually recorded exists, and the image is checked first.
                if (pictureImageFile.exists()) {
                    Log.e("Drink updated", "Image inserted")
                    uploadBarImage(pictureImageFile)
                }
                else if (videoFile.exists()) {
                    uploadBarImage(videoFile)
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
            // A result with no data URI, or a URI with no resolvable path, throws here.
            val selectedImage: Uri = data?.data!!
            pictureImageFile = File(getRealPathFromUri(selectedImage)!!)
            Log.e("Drink updated", "Image inserted")
            if (isItDrinkImage) uploadProductImage(pictureImageFile)
            else uploadBarImage(pictureImageFile)
        }
        else {
            Toast.makeText(this, getString(R.string.you_have_not_picked_any_image), Toast.LENGTH_LONG).show()
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Content URIs ask the resolver for their type. Other URIs are mapped from their lowercased
     * file extension. Either way the result is null when the type is unknown.
     */
    private fun getMimeType(uri: Uri): String? {
        var mimeType: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap
                .getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.toLowerCase()
            )
        }
        return mimeType
    }


    /**
     * The camera dialog opens at once only when all three permissions are already held. Otherwise
     * all three are requested together with request code 1.
     */
    fun askForPermition() {
        val permissionCamera = checkCallingOrSelfPermission(Manifest.permission.CAMERA)
        val permissionWriteStorage = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionReadStorage = checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionWriteStorage != PackageManager.PERMISSION_GRANTED || permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
        }
        else { showCameraDialog() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.e("grantResults", "${grantResults.size} requestCode ${requestCode}")
        // Only the first result is checked, and it belongs to CAMERA, the first permission
        // requested. On a grant the flag is set but no dialog is opened here.
        if ( grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_LONG).show()
        }
        else{ showCamera = true }
    }

    private fun pickImageFromGallery() {
        try {
            // Names have one-second resolution, so two files made in the same second share a name.
            // A name is 8 date digits, "_", 6 time digits, then ".jpg" or ".mp4".
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = timeStamp + ".jpg"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
            // Drink images accept images only. Bar media accepts images or videos.
            if (isItDrinkImage) {
                val photoFile = File(pictureImagePath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                pickIntent.type = "image/*"
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                // The picker starts only if some app can handle it; otherwise nothing happens.
                if (pickIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(pickIntent, GALLERY_REQUEST_CODE)
                }
            }
            else {
                val photoFile = File(pictureImagePath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                pickIntent.type = "image/* video/*"
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                if (pickIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(pickIntent, GALLERY_REQUEST_CODE)
                }
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A duration that cannot be read stays at Long.MAX_VALUE, which exceeds any limit.
     */
    private fun getVideoDuration(context: Context, selectedVideoFile: File): Long {
        var timeMillis: Long = Long.MAX_VALUE
        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(context, Uri.fromFile(selectedVideoFile))
            val timeString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // METADATA_KEY_DURATION is given in milliseconds.
            timeMillis = timeString!!.toLong()
            metaRetriever.release()
        }
        catch (iae: java.lang.IllegalArgumentException){ iae.printStackTrace() }
        catch (e: SecurityException) { e.printStackTrace() }
        catch (e: Exception) { showFailedSimpleAlert(getString(R.string.error_try_later)) }
        return timeMillis
    }

    //Take Image or Video with the Camera
    private fun takePhoto() {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = timeStamp + ".jpg"
            val videoFileName = timeStamp + ".mp4"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (isItDrinkImage) {
                pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
                val photoFile = File(pictureImagePath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
            else {
                // Each output gets its own timestamped file, so onActivityResult can tell which
                // capture ran by checking which file exists.
                pictureImagePath = storageDir!!.absolutePath.toString() + "/" + imageFileName
                videoPath = storageDir.absolutePath.toString() + "/" + videoFileName
                val photoFile = File(pictureImagePath)
                val videoFile = File(videoPath)
                val photoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", photoFile)
                val videoURI = FileProvider.getUriForFile(this, "com.zentador.gloogloo", videoFile)
                val takePicIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Image capture is the chooser's main option, and video capture is offered as an
                // extra entry.
                val chooserIntent = Intent.createChooser(takePicIntent, getString(R.string.capture_image_or_video))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeVideoIntent))
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                // EXTRA_DURATION_LIMIT is given in seconds.
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_DURATION_TIME_SECONDS)
                startActivityForResult(chooserIntent, CAMERA_REQUEST_CODE)
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun insertDrinkImageToViewUsingGlide(whichImage: Int, url: String) {
        // Any slot number outside 1 to 3 falls back to the first image.
        var imageView: ImageView = imageDrink1
        when (whichImage) {
            1 -> imageView = imageDrink1
            2 -> imageView = imageDrink2
            3 -> imageView = imageDrink3
        }

        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(15))
            .into(imageView)
    }

    private fun setActionDrinkButtonAddOrDelete(selectedMedia: Int, drawable: Drawable, tag: String) {
        // Slot numbers outside 1 to 3 change no button.
        when (selectedMedia) {
            1 -> {
                actionDrinkImageView1.setImageDrawable(drawable)
                actionDrinkImageView1.tag = tag
            }
            2 -> {
                actionDrinkImageView2.setImageDrawable(drawable)
                actionDrinkImageView2.tag = tag
            }
            3 -> {
                actionDrinkImageView3.setImageDrawable(drawable)
                actionDrinkImageView3.tag = tag
            }
        }
    }
}
