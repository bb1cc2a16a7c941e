/*
 * Shows a one-button message dialog whose title, body, button label and type come from the
 * fragment arguments. onCreateView binds the layout, fills the texts and reads the type, then sets
 * the dialog's cancel flags and window background. onStart wires the OK button and the fonts.
 * Tapping OK reports to dialogListener only for certain types, and it dismisses the dialog every
 * time.
 */
package com.zentador.gloogloo.ui.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.databinding.FragmentCustomDialogBinding
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

class CustomDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentCustomDialogBinding
    lateinit var dialogListener: CustomDialogListener
    /**
     * Stays empty until onCreateView reads the "type" argument. With no arguments it stays empty,
     * so OK then only dismisses.
     */
    var mType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomDialogBinding.inflate(inflater, container, false)
        addTextToTextView()
        // These !! calls throw if the fragment has no dialog, so it must be shown as a dialog
        // rather than added as a plain fragment.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background_corner_radius)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setOnOkButtonClick()
        changeComponentsTypeFace()
    }

    private fun setOnOkButtonClick() {
        binding.okButton.setOnClickListener {
            // Only log-out and success dialogs notify the listener
            if (mType == "logOut") {
                dialogListener.onOkButtonClicked()
            }
            // Matches are exact and case-sensitive: "error" or "LogOut" fall through to a plain
            // dismiss.
            if (mType == "success") {
                dialogListener.onOkButtonClicked()
            }
            dialog?.dismiss()
        }
    }

    /**
     * Required for the "logOut" and "success" types. Other types never touch dialogListener.
     */
    fun setListener(listener: CustomDialogListener) {
        dialogListener = listener
    }

    private fun addTextToTextView() {
        val bundle = arguments
        if (bundle != null) {
            val mTitle = bundle.getString("title")
            val mText = bundle.getString("text")
            // A bundle without a "type" string throws here. A missing title, text or buttonText
            // gives null, which leaves that view empty.
            mType = bundle.getString("type")!!
            val mButtonText = bundle.getString("buttonText")
            binding.titleTextView.text = mTitle
            binding.detailTextView.text = mText
            binding.okButton.text = mButtonText
        }
    }

    private fun changeComponentsTypeFace() {
        binding.titleTextView.setGlooGlooFont(FontsType.KonnectBold)
        binding.detailTextView.setGlooGlooFont(FontsType.KonnectRegular)
        binding.okButton.setGlooGlooFont(FontsType.KonnectMedium)
    }

}
