package com.zentador.gloogloo.ui.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.databinding.FragmentCameraDialogBinding
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

/**
 * Offers camera or gallery. Each choice notifies dialogListener and then dismisses the dialog.
 */
class CameraDialogFragment: DialogFragment() {

    private lateinit var binding: FragmentCameraDialogBinding
    lateinit var dialogListener: CameraClickListener
    var isDrinkImage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraDialogBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Listeners and text are set here, after onCreateView has created binding. Running again on a
     * later start only replaces them.
     */
    override fun onStart() {
        super.onStart()
        setOnCloseButtonClick()
        setOnButtonClick()

        // isDrinkImage is read only at start, so setImageType must be called before the dialog is
        // shown. true picks the drink wording.
        if(isDrinkImage){
            binding.takePhotoTextView.setText(R.string.take_a_photo_drink)
        } else {
            binding.takePhotoTextView.setText(R.string.take_a_photo)
        }
        changeComponentsTypeFace()
    }

    fun setOnButtonClick(){
        binding.cameraRelativeLayout.setOnClickListener {
            dialogListener.onTakeImageButtonClicked()
            dialog?.dismiss()
        }

        binding.galleryRelativeLayout.setOnClickListener {
            dialogListener.onPickFromGalleryButtonClicked()
            dialog?.dismiss()
        }
    }

    fun setOnCloseButtonClick(){
        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Must be called before the user taps camera or gallery. dialogListener is lateinit, so a tap
     * before this throws.
     */
    fun setListener(listener: CameraClickListener){
        dialogListener = listener
    }

    fun setImageType(isDrinkImage: Boolean){
        this.isDrinkImage = isDrinkImage
    }

    fun changeComponentsTypeFace(){
        binding.takePhotoTextView.setGlooGlooFont(FontsType.KonnectMedium)
        binding.galleryTextView.setGlooGlooFont(FontsType.KonnectMedium)
    }

}
