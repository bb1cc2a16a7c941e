/*
 * Shows a confirm dialog with OK and cancel buttons; their texts and an integer come from the
 * fragment arguments. onCreate makes sure a listener exists, onCreateView binds the layout and
 * fills the texts, and onStart wires both buttons and the fonts. Either tap passes the stored
 * integer to dialogListener and then dismisses. Back or an outside tap can still cancel the
 * dialog, and that reports nothing to the listener.
 */
package com.zentador.gloogloo.ui.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.databinding.FragmentTwoButtonDialogBinding
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

class TwoButtonDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentTwoButtonDialogBinding
    lateinit var dialogListener: TwoButtonsDialogListener
    /**
     * Passed back unchanged to both listener callbacks. It is 0 unless the arguments supply
     * "value".
     */
    var value = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its listener: it goes back to the screen that
        // opened it, a fragment beside it or else the activity.
        if (!::dialogListener.isInitialized) dialogListener = parentFragmentManager.fragments
            .filterIsInstance<TwoButtonsDialogListener>().firstOrNull() ?: requireActivity() as TwoButtonsDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTwoButtonDialogBinding.inflate(inflater, container, false)
        addTextToTextView()
        // dialog!! throws when the fragment is not shown as a dialog.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background_corner_radius)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setOnCancelButtonClick()
        setOnOkButtonClick()
        changeComponentsTypeFace()
    }

    /**
     * Must be called before showing. Both buttons call dialogListener unconditionally; after the
     * system recreates the dialog, onCreate finds the listener again.
     */
    fun setListener(listener: TwoButtonsDialogListener) {
        dialogListener = listener
    }

    private fun setOnCancelButtonClick() {
        binding.cancelButton.setOnClickListener {
            // The listener is called before dismiss, with the same value that OK sends. For
            // example, arguments with value 5 give onCancelButtonClicked(5).
            dialogListener.onCancelButtonClicked(value)
            dialog?.dismiss()
        }

    }

    private fun setOnOkButtonClick() {
        binding.okButton.setOnClickListener {
            dialogListener.onOkButtonClicked(value)
            dialog?.dismiss()
        }

    }

    private fun addTextToTextView() {
        val bundle = arguments
        if (bundle != null) {
            val mTitle = bundle.getString("title")
            val mText = bundle.getString("text")
            val mButtonOkText = bundle.getString("buttonOkText")
            val mButtonCancelText = bundle.getString("buttonCancelText")
            // getInt returns 0 when the key is missing, which matches the field's default.
            value = bundle.getInt("value")
            binding.titleTextView.text = mTitle
            binding.detailTextView.text = mText
            binding.okButton.text = mButtonOkText
            binding.cancelButton.text = mButtonCancelText
        }
    }

    private fun changeComponentsTypeFace() {
        binding.titleTextView.setGlooGlooFont(FontsType.KonnectBold)
        binding.detailTextView.setGlooGlooFont(FontsType.KonnectRegular)
        binding.okButton.setGlooGlooFont(FontsType.KonnectMedium)
        binding.cancelButton.setGlooGlooFont(FontsType.KonnectMedium)
    }

}
