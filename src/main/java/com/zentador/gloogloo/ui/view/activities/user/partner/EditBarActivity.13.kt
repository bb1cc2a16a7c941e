package com.zentador.gloogloo.ui.view.activities.user.partner

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.view.dialogs.CameraDialogFragment
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.isValidPassword
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.textfield.TextInputLayout
import java.net.URLConnection

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener,
    CameraClickListener {
    /**
     * These fields belong to the class, not to one screen, so every instance shares them and they
     * outlast a recreated activity while the process lives. showCameraDialog and onOkButtonClicked
     * read them, so they must be set before either runs.
     */
    companion object {
        private var isItDrinkImage = false
        private var whichDrinkImage = 0
        private var whichImage: Int = 0
    }

    private var galleryItemMap = HashMap<Int, GalleryItem>()
    private var galleryDrinkItemMap = HashMap<Int, GalleryItem>()

    private lateinit var image1: ImageView
    private lateinit var image2: ImageView
    private lateinit var image3: ImageView
    private lateinit var image4: ImageView
    private lateinit var image5: ImageView
    private lateinit var image6: ImageView
    private lateinit var image7: ImageView
    private lateinit var image8: ImageView
    private lateinit var playButtonImage1: ImageView
    private lateinit var playButtonImage2: ImageView
    private lateinit var playButtonImage3: ImageView
    private lateinit var playButtonImage4: ImageView
    private lateinit var playButtonImage5: ImageView
    private lateinit var playButtonImage6: ImageView
    private lateinit var playButtonImage7: ImageView
    private lateinit var playButtonImage8: ImageView
    private lateinit var actionImageView1: ImageView
    private lateinit var actionImageView2: ImageView
    private lateinit var actionImageView3: ImageView
    private lateinit var actionImageView4: ImageView
    private lateinit var actionImageView5: ImageView
    private lateinit var actionImageView6: ImageView
    private lateinit var actionImageView7: ImageView
    private lateinit var actionImageView8: ImageView
    private lateinit var frameLoading: FrameLayout
    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout

    private fun insertImageToViewUsingGlide(
        whichImage: Int,
        url: String,
        isVideo: Boolean
    ) {
        // A slot number outside 1..8 falls back to image1, but no play button is changed for it.
        val imageView: ImageView? =
            when (whichImage) {
                1 -> image1
                2 -> image2
                3 -> image3
                4 -> image4
                5 -> image5
                6 -> image6
                7 -> image7
                8 -> image8
                else -> image1
            }
        // The play button marks slots that hold a video
        if (isVideo) {
            when (whichImage) {
                1 -> playButtonImage1.visibility = View.VISIBLE
                2 -> playButtonImage2.visibility = View.VISIBLE
                3 -> playButtonImage3.visibility = View.VISIBLE
                4 -> playButtonImage4.visibility = View.VISIBLE
                5 -> playButtonImage5.visibility = View.VISIBLE
                6 -> playButtonImage6.visibility = View.VISIBLE
                7 -> playButtonImage7.visibility = View.VISIBLE
                8 -> playButtonImage8.visibility = View.VISIBLE
            }

        } else {
            when (whichImage) {
                1 -> playButtonImage1.visibility = View.GONE
                2 -> playButtonImage2.visibility = View.GONE
                3 -> playButtonImage3.visibility = View.GONE
                4 -> playButtonImage4.visibility = View.GONE
                5 -> playButtonImage5.visibility = View.GONE
                6 -> playButtonImage6.visibility = View.GONE
                7 -> playButtonImage7.visibility = View.GONE
                8 -> playButtonImage8.visibility = View.GONE
            }
        }

        // CenterCrop runs before RoundedCorners, so the 15-pixel corners are cut from the cropped
        // image. Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(15))
            .into(imageView!!)
    }

    /**
     * The tag is stored with the icon so a later click can tell which action the button stands
     * for. A slot outside 1..8 changes nothing.
     */
    private fun setActionButtonAddOrDelete(whichImage: Int, image: Drawable?, tag: String) {
        when (whichImage) {
            1 -> {
                actionImageView1.setImageDrawable(image)
                actionImageView1.tag = tag
            }

            2 -> {
                actionImageView2.setImageDrawable(image)
                actionImageView2.tag = tag
            }

            3 -> {
                actionImageView3.setImageDrawable(image)
                actionImageView3.tag = tag
            }

            4 -> {
                actionImageView4.setImageDrawable(image)
                actionImageView4.tag = tag
            }

            5 -> {
                actionImageView5.setImageDrawable(image)
                actionImageView5.tag = tag
            }

            6 -> {
                actionImageView6.setImageDrawable(image)
                actionImageView6.tag = tag
            }

            7 -> {
                actionImageView7.setImageDrawable(image)
                actionImageView7.tag = tag
            }

            8 -> {
                actionImageView8.setImageDrawable(image)
                actionImageView8.tag = tag
            }

        }
    }

    /**
     * A null contentUri or a failed query leaves the cursor null, and the lookup below then
     * throws. The finally block closes the cursor on every path, including when it throws.
     */
    private fun getRealPathFromUri(contentUri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentUri?.let { contentResolver.query(it, proj, null, null, null) }
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Only the file name's extension is checked, not the content. A null path or an unknown
     * extension returns false.
     */
    fun isImageFile(path: String?): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("image")
    }

    fun isVideoFile(path: String?): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("video")
    }

    /**
     * isItDrinkImage is read here, so it must already say which gallery the picked media goes to.
     */
    private fun showCameraDialog() {
        val fragment = CameraDialogFragment()
        fragment.getInterface(this@EditBarActivity)

        fragment.getMyType(isItDrinkImage)
        fragment.show(supportFragmentManager, "camera Dialog")
    }

    private fun showFailedSimpleAlert(errorMessage: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            errorMessage,
            "failed",
            "Ok",
            supportFragmentManager,
            this@EditBarActivity
        )
    }

    private fun showDoubleButtonAlert() {
        Utils.showTwoButtonSimpleAlert(
            getString(R.string.delete),
            getString(R.string.delete_photo_confirmation),
            getString(R.string.yes),
            getString(R.string.no),
            supportFragmentManager,
            this@EditBarActivity,
            0
        )
    }

    override fun onTakeImageButtonClicked() {
        takePhoto()
    }

    override fun onPickFromGalleryButtonClicked() {
        pickImageFromGallery()
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        frameLoading.visibility = View.GONE

    }

    /**
     * value is not used. The drink flag chooses both the map and the slot key. The chosen slot
     * must have an entry, or the !! throws before anything is deleted.
     */
    override fun onOkButtonClicked(value: Int) {
        if (isItDrinkImage) {

            val params = HashMap<String, String>()

            params["rMedia_id"] = galleryDrinkItemMap[whichDrinkImage]!!.id.toString()
            Log.e("rMedia_id",galleryDrinkItemMap[whichDrinkImage]!!.id.toString())
            deleteProductMedia(params, whichDrinkImage)
        } else {
            val params = HashMap<String, String>()

            params["rMedia_id"] =
                galleryItemMap[whichImage]!!.id.toString()
            deleteBarMedia(params, whichImage)
        }
    }

    /**
     * Both fields are checked before the result is returned, so both error messages can show at
     * once. For example, an invalid password with a matching confirmation only flags the password
     * field.
     */
    private fun isPasswordValid(): Boolean {
        val isValidPassword = password.text.toString().isValidPassword()
        val isValidConfirmPassword: Boolean =
            if (confirmPassword.text.toString().isNotEmpty() && confirmPassword.text.toString() == password.text.toString()) {
                confirmPasswordInputLayout.isErrorEnabled = false
                true
            } else {
                confirmPasswordInputLayout.error = resources.getString(R.string.confirmation_error)
                false
            }
        if (isValidPassword) {
            passwordInputLayout.isErrorEnabled = false
            return isValidPassword && isValidConfirmPassword
        } else {
            passwordInputLayout.error = resources.getString(R.string.mot_de_pass_error)
            return isValidPassword && isValidConfirmPassword

        }
    }
    /**
     * The exit animation must be set after super finishes the activity, or it has no effect. 0
     * means no animation for the screen shown next.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out)
    }

}
