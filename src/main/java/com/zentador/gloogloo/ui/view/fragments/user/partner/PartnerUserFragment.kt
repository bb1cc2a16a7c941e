/*
 * Shows the partner account screen: a menu whose entries open other activities, two collapsible
 * sections, sign-out and account deletion. onCreateView inflates the layout, styles the labels,
 * builds the view model and attaches one click listener per entry. Navigation entries start an
 * activity and then set a slide-in transition. Yes/no dialogs carry an int code that comes back
 * through onOkButtonClicked, which sends code 2 to logOut and code 1 to deleteMyAccount. Account
 * deletion observes a network call on the view's lifecycle and shows or hides the loading frame as
 * its status changes.
 */
package com.zentador.gloogloo.ui.view.fragments.user.partner

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zentador.gloogloo.PdfReaderActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.AboutActivity
import com.zentador.gloogloo.ui.view.activities.ContactUsActivity
import com.zentador.gloogloo.ui.view.activities.FAQActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.EditBarActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.SimpleScannerActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.UserNotesActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.setGlooGlooFont

import java.util.HashMap

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Implements both dialog listener interfaces so that dialogs opened here report their button
 * clicks back to this fragment.
 */
class PartnerUserFragment : Fragment(), TwoButtonsDialogListener, CustomDialogListener {

    /**
     * Set by setupViewModel during onCreateView, and deleteMyAccount needs it to be set first.
     */
    private lateinit var viewModel: ApisViewModel

    /**
     * Overlay shown while a call is loading. It is assigned in onCreateView, so showLoadingView
     * and hideLoadingView work only once the view exists.
     */
    private lateinit var frameLoading: FrameLayout

    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because requireContext needs the fragment to be attached, which is true by
        // onCreate.
        sharedPreference = SharedPreference(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_user_partner, container, false)
        val signoutTextView: TextView = view.findViewById(R.id.signoutTextView)
        val editBarTextView: TextView = view.findViewById(R.id.editBarTextView)
        val qrScanTextView: TextView = view.findViewById(R.id.qrScanTextView)
        val aboutTextView: TextView = view.findViewById(R.id.aboutTextView)
        val seeMyBarTextView: TextView = view.findViewById(R.id.seeMyBarTextView)
        val barNotesTextView: TextView = view.findViewById(R.id.barNotesTextView)
        val contactUsTextView: TextView = view.findViewById(R.id.contactUsTextView)
        val expandedMenu: TextView = view.findViewById(R.id.expanded_menu)
        val expandableMenuLayout: ExpandableLayout = view.findViewById(R.id.expandable_layout)
        val juridiqueExpandableLayout: ExpandableLayout = view.findViewById(R.id.expandable_layout1)
        val downArrowImageView: ImageView = view.findViewById(R.id.drop_down_icon)
        val downArrowJuridiqueImageView: ImageView = view.findViewById(R.id.drop_down_icon_juridique)
        val faqTextView: TextView = view.findViewById(R.id.faqTextView)
        val expandedMenuJuridique: TextView = view.findViewById(R.id.expanded_menu_juridique)
        val txtCgu: TextView = view.findViewById(R.id.txtCgu)
        val txtCgv: TextView = view.findViewById(R.id.txtCgv)
        val txtMentionLegal: TextView = view.findViewById(R.id.txtMentionLegal)
        val txtPoliticConfidential: TextView = view.findViewById(R.id.txtPoliticConfidential)
        frameLoading = view.findViewById(R.id.spin_kit_frame)
        // Every menu label gets the same medium font.
        faqTextView.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenu.setGlooGlooFont(FontsType.KonnectMedium)
        contactUsTextView.setGlooGlooFont(FontsType.KonnectMedium)
        seeMyBarTextView.setGlooGlooFont(FontsType.KonnectMedium)
        aboutTextView.setGlooGlooFont(FontsType.KonnectMedium)
        editBarTextView.setGlooGlooFont(FontsType.KonnectMedium)
        signoutTextView.setGlooGlooFont(FontsType.KonnectMedium)
        qrScanTextView.setGlooGlooFont(FontsType.KonnectMedium)
        barNotesTextView.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenuJuridique.setGlooGlooFont(FontsType.KonnectMedium)
        txtCgu.setGlooGlooFont(FontsType.KonnectMedium)
        txtCgv.setGlooGlooFont(FontsType.KonnectMedium)
        txtMentionLegal.setGlooGlooFont(FontsType.KonnectMedium)
        txtPoliticConfidential.setGlooGlooFont(FontsType.KonnectMedium)


        // Runs before any listener is attached, so the view model exists by the time a click can
        // lead to deleteMyAccount.
        setupViewModel()

        // Each section header turns its own arrow and toggles its own panel. Both flip on every
        // click, so they stay in step as long as they start in matching states.
        expandedMenu.setOnClickListener {
            animateDropDownIcon(downArrowImageView)
            expandingView(expandableMenuLayout)
        }
        expandedMenuJuridique.setOnClickListener {
            animateDropDownIcon(downArrowJuridiqueImageView)
            expandingView(juridiqueExpandableLayout)
        }
        editBarTextView.setOnClickListener {
            val intent = Intent(requireContext(), EditBarActivity::class.java)
            startActivity(intent)
            // The transition override comes right after startActivity so that it applies to that
            // launch. The same pair is repeated in each navigation listener.
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        // Each legal entry opens the PDF reader and passes the document address in the url extra.
        txtCgu.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url", "https://dev.legal-docs.example/doc/app_cgu.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        txtCgv.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url", "https://dev.legal-docs.example/doc/app_cgv.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        txtPoliticConfidential.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url", "https://dev.legal-docs.example/doc/app_politique_confidentialite.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        txtMentionLegal.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url", "https://dev.legal-docs.example/doc/app_mentions_legales.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        aboutTextView.setOnClickListener {
            val intent = Intent(requireContext(), AboutActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        faqTextView.setOnClickListener {
            val intent = Intent(requireContext(), FAQActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        qrScanTextView.setOnClickListener {
            val intent = Intent(requireContext(), SimpleScannerActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        barNotesTextView.setOnClickListener {
            val intent = Intent(requireContext(), UserNotesActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        contactUsTextView.setOnClickListener {
            val intent = Intent(requireContext(), ContactUsActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        // Sign-out asks for confirmation first. Code 2 travels with the dialog and comes back to
        // onOkButtonClicked, which then calls logOut.
        signoutTextView.setOnClickListener {
            val title = getString(R.string.logOut)
            val description = getString(R.string.logOut_confirmation)
            showDoubleButtonAlert(2, title, description)
        }

        // Opens the partner's own bar page with the current bar id from Constants and a from value
        // of 1.
        seeMyBarTextView.setOnClickListener {
            val intent = Intent(context, CheckOutBarActivity::class.java)
            intent.putExtra("bar_id", Constants.getCurrentBarId())
            intent.putExtra("from", 1)
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }
        return view
    }

    /**
     * Shared by both arrows and only a scratch value; each arrow's real state lives in its own
     * tag.
     */
    var rotationAngle = 0
    /**
     * Each call flips the arrow's own angle, kept in its tag, between 0 and 90 degrees.
     */
    private fun animateDropDownIcon(downArrow: ImageView) {
        // A new arrow has a null tag, so the first click gives 90 and the second click, seeing 90,
        // gives 0. The Int is compared with the boxed tag by equality.
        rotationAngle = if (downArrow.tag == 90)
            0
        else
            90
        downArrow.tag = rotationAngle
        // Rotation is absolute rather than relative, so 0 brings the arrow back to its layout
        // angle.
        downArrow.animate().rotation(rotationAngle.toFloat()).setDuration(400).start()
    }


    /**
     * The view model is scoped to this fragment, so the same instance is returned when the view is
     * recreated. The factory is used only when no instance exists yet.
     */
    private fun setupViewModel() {
        val apiHelper = ApiHelper(RetrofitService.apiService(requireContext()))
        viewModel = ViewModelProviders.of(this, ApisViewModelFactory(apiHelper))
            .get(ApisViewModel::class.java)
    }

    /**
     * Toggles the panel based on its current state, so repeated clicks alternate between expand
     * and collapse.
     */
    private fun expandingView(expandableLayout: ExpandableLayout) {
        if (expandableLayout.isExpanded) {
            expandableLayout.collapse()
        } else {
            expandableLayout.expand()
        }
    }

    /**
     * Sends an empty body to the delete call and reacts to each status the returned LiveData
     * emits. LOADING shows the overlay. SUCCESS with code "1" hides the overlay and signs out. Any
     * other code, or ERROR, shows a try-later alert and hides the overlay. Because it observes
     * with viewLifecycleOwner, it must be called while the view exists.
     */
    fun deleteMyAccount() {
        val requestBody = HashMap<String, Any>()
        viewModel.deleteUserAccount(requestBody).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    // A success without a JSON body throws here instead of reaching the code
                    // check.
                    val response = it.data?.asJsonObject ?: throw NullPointerException()
                    Log.e("REPONSE DATA: ", response.toString())
                    // A JSON number 1 also matches the "1" branch, since asString turns it into
                    // "1".
                    val code = response["code"].asString
                    when (code) {
                        "1" -> {
                            hideLoadingView()
                            logOut()
                        }
                        else -> {
                            val description = getString(R.string.error_try_later)
                            showFailedSimpleAlert(description)
                            hideLoadingView()
                        }
                    }
                }
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
                CallsStatus.ERROR -> {
                    val description = getString(R.string.error_try_later)
                    showFailedSimpleAlert(description)
                    hideLoadingView()
                }
            }
        })
    }

    /**
     * Clears every stored preference, opens sign-in, and finishes the host activity so that
     * pressing back does not return to this screen.
     */
    fun logOut() {
        SharedPreference(requireContext()).clearSharedPreference()
        startActivity(Intent(requireContext(), SignInActivity::class.java))
        requireActivity().finish()
    }

    /**
     * value is a code passed to the dialog and handed back to onOkButtonClicked, with this
     * fragment registered as the listener.
     */
    private fun showDoubleButtonAlert(value: Int, title: String, description: String) {
        val okText = getString(R.string.yes)
        val cancelText = getString(R.string.no)
        Utils.showTwoButtonSimpleAlert(
            title,
            description,
            okText,
            cancelText,
            parentFragmentManager,
            this,
            value
        )
    }

    /**
     * Only codes 1 and 2 do anything; any other value is ignored.
     */
    override fun onOkButtonClicked(value: Int) {
        when (value) {
            1 -> {
                deleteMyAccount()
            }
            2 -> {
                logOut()
            }
        }
    }

    /**
     * Opens a one-button error dialog with this fragment as its listener.
     */
    private fun showFailedSimpleAlert(error: String) {
        val title = getString(R.string.error)
        Utils.showSimpleAlert(title, error, "failed", "Ok", parentFragmentManager, this)
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        frameLoading.visibility = View.GONE
    }

    /**
     * Marks the user tab as current each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Constants.setCurrentFragment(Constants.CurrentFragment.USER)
    }
}
