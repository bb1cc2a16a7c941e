/*
 * Builds the client's account screen: it inflates the menu layout, gives each entry the same font,
 * and wires most entries to start another activity with the same right-in transition. Two
 * collapsible sections, a general menu and a legal menu, open and close when their headers are
 * tapped, and each header's arrow turns between 0 and 90 degrees. Sign-out goes through a yes/no
 * dialog whose answer comes back through onOkButtonClicked as an integer code. Code 2 clears
 * stored preferences and returns to sign-in, while code 1 runs the account-deletion call through
 * ApisViewModel behind a loading overlay. onCreateView must run first, because it assigns
 * frameLoading, sharedPreference and viewModel, which the other methods use.
 */
package com.zentador.gloogloo.ui.view.fragments.user.client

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
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment

import com.zentador.gloogloo.PdfReaderActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.network.interfaces.ApiService
import com.zentador.gloogloo.ui.view.activities.AboutActivity
import com.zentador.gloogloo.ui.view.activities.ContactUsActivity
import com.zentador.gloogloo.ui.view.activities.FAQActivity
import com.zentador.gloogloo.ui.view.activities.accounts.PartnershipActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.user.client.EditClientProfileActivity
import com.zentador.gloogloo.ui.view.activities.user.client.qrcode.ClientQRCodeActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionPlansActivity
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
 * Implements both dialog listener interfaces so the alerts built by Utils can report button
 * presses back to this fragment.
 */
class ClientUserFragment : Fragment(), TwoButtonsDialogListener, CustomDialogListener {

    /**
     * Assigned in onCreateView. It is read there for stored ids and for the partnership flag.
     */
    private lateinit var sharedPreference: SharedPreference
    /**
     * The overlay that covers the screen while a network call runs. It is lateinit, so
     * showLoadingView or hideLoadingView called before onCreateView would throw.
     */
    private lateinit var frameLoading: FrameLayout
    /**
     * Holds the last angle chosen by animateDropDownIcon, 0 or 90 degrees. The angle each arrow
     * actually keeps lives in that arrow's tag.
     */
    private var rotationAngle = 0

    // Declare ViewModel
    private lateinit var viewModel: ApisViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A partner is sent on to the partner screen, but the method still goes on to inflate and
        // return this client layout.
        if (Constants.currentUserRole == "ROLE_PARTNER"){
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_user_client_to_navigation_user_partner)
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_user_client, container, false)

        val demandPartnershipTextView = root.findViewById<TextView>(R.id.demandPartnershipTextView)
        val subscriptionTextView = root.findViewById<TextView>(R.id.subscriptionTextView)
        val qrCodeTextView = root.findViewById<TextView>(R.id.qrCodeTextView)
        val signoutTextView = root.findViewById<TextView>(R.id.signoutTextView)
        val faqTextView = root.findViewById<TextView>(R.id.faqTextView)
        val editProfileTextView = root.findViewById<TextView>(R.id.editProfileTextView)
        val expandedMenu = root.findViewById<TextView>( R.id.expanded_menu)
        val aboutTextView = root.findViewById<TextView>( R.id.aboutTextView)
        val contactUsTextView = root.findViewById<TextView>( R.id.contactUsTextView)
        val expandableMenuLayout = root.findViewById<ExpandableLayout>(R.id.expandable_layout)
        val juridiqueExpandableLayout = root.findViewById<ExpandableLayout>(R.id.expandable_layout1)
        val downArrow = root.findViewById<ImageView>(R.id.drop_down_icon)
        val juridiqueDownArrow = root.findViewById<ImageView>(R.id.drop_down_icon_juridique)
        val expandedMenuJuridique = root.findViewById<TextView>( R.id.expanded_menu_juridique)
        val txtCgu = root.findViewById<TextView>( R.id.txtCgu)
        val txtCgv = root.findViewById<TextView>( R.id.txtCgv)
        val txtMentionLegal = root.findViewById<TextView>( R.id.txtMentionLegal)
        val txtPoliticConfidential = root.findViewById<TextView>( R.id.txtPoliticConfidential)

        frameLoading = root.findViewById(R.id.spin_kit_frame)

        faqTextView.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenu.setGlooGlooFont(FontsType.KonnectMedium)
        contactUsTextView.setGlooGlooFont(FontsType.KonnectMedium)
        aboutTextView.setGlooGlooFont(FontsType.KonnectMedium)
        demandPartnershipTextView.setGlooGlooFont(FontsType.KonnectMedium)
        subscriptionTextView.setGlooGlooFont(FontsType.KonnectMedium)
        qrCodeTextView.setGlooGlooFont(FontsType.KonnectMedium)
        signoutTextView.setGlooGlooFont(FontsType.KonnectMedium)
        editProfileTextView.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenu.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenuJuridique.setGlooGlooFont(FontsType.KonnectMedium)
        txtCgu.setGlooGlooFont(FontsType.KonnectMedium)
        txtCgv.setGlooGlooFont(FontsType.KonnectMedium)
        txtMentionLegal.setGlooGlooFont(FontsType.KonnectMedium)
        txtPoliticConfidential.setGlooGlooFont(FontsType.KonnectMedium)
        expandedMenu.setGlooGlooFont(FontsType.KonnectMedium)

        sharedPreference = SharedPreference(requireContext())
        // The subscription and single-payment ids are read here only so they can be logged below.
        val currentSubscriptionId = sharedPreference.getValueString("SUBSCRIPTION_ID")
        val currentSinglePaymentId = sharedPreference.getValueString("SINGLE_PAYMENT_ID")
        // A missing preference reads as "", so the !! does not throw on first run.
        Log.e("SUBSCRIPTION_ID",currentSubscriptionId!!)
        Log.e("SINGLE_PAYMENT_ID",currentSinglePaymentId!!)

        // Tapping a section header turns its arrow and toggles the matching ExpandableLayout, so
        // arrow and section change together.
        expandedMenu.setOnClickListener {
            animateDropDownIcon(downArrow)
            expandingView(expandableMenuLayout)
        }

        expandedMenuJuridique.setOnClickListener{
            animateDropDownIcon(juridiqueDownArrow)
            expandingView(juridiqueExpandableLayout)
        }

        txtCgu.setOnClickListener {
            // Each of the four legal entries opens the same PDF viewer and differs only in the
            // address passed in the "url" extra.
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url","https://docs.example/doc/cgu.pdf")
            startActivity(intent)
            // overridePendingTransition affects the activity start just made, so it has to come
            // right after startActivity.
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        txtCgv.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url","https://docs.example/doc/cgv.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        txtPoliticConfidential.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url","https://docs.example/doc/politique_confidentialite.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        txtMentionLegal.setOnClickListener {
            val intent = Intent(requireContext(), PdfReaderActivity::class.java)
            intent.putExtra("url","https://docs.example/doc/mentions_legales.pdf")
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        // Creates the ViewModel before any listener can trigger deleteMyAccount, which would fail
        // while the lateinit viewModel is unset.
        setupViewModel()

        // Disable "demandPartnershipTextView" if the request has been sent
        sharedPreference = SharedPreference(requireContext())
        // With the default false, a flag that was never stored leaves the entry enabled. Once it
        // is true, the entry stops taking clicks and is drawn at half opacity.
        if (sharedPreference.getValueBoolean("PARTNERSHIP_SENT", false)) {
            demandPartnershipTextView.isEnabled = false
            demandPartnershipTextView.isClickable = false
            demandPartnershipTextView.alpha = 0.5f // make it look visually disabled
        }

        // A view keeps only one click listener, so this one replaces the listener set earlier on
        // the same header. Both listeners do the same thing.
        expandedMenu.setOnClickListener {
            animateDropDownIcon(downArrow)
            expandingView(expandableMenuLayout)
        }

        faqTextView.setOnClickListener{
            startActivity(Intent(requireContext(), FAQActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        editProfileTextView.setOnClickListener{
            startActivity(Intent(requireContext(), EditClientProfileActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        demandPartnershipTextView.setOnClickListener{
            startActivity(Intent(requireContext(), PartnershipActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        subscriptionTextView.setOnClickListener{
            startActivity(Intent(requireContext(), SubscriptionPlansActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        aboutTextView.setOnClickListener{
            startActivity(Intent(requireContext(), AboutActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        qrCodeTextView.setOnClickListener{
            startActivity(Intent(requireContext(), ClientQRCodeActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        contactUsTextView.setOnClickListener{
            startActivity(Intent(requireContext(), ContactUsActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        signoutTextView.setOnClickListener{
            // Passes code 2, so a press on "yes" in this dialog reaches onOkButtonClicked and logs
            // the user out.
            showDoubleButtonAlert(2, getString(R.string.logOut),getString(R.string.logOut_confirmation))
        }

        return root
    }

    private fun setupViewModel(){
        // Builds the Retrofit-backed ApiService from the context and wraps it in ApiHelper, which
        // is the only thing the factory needs.
        val apiService: ApiService = RetrofitService.apiService(requireContext())
        val apiHelper = ApiHelper(apiService)

        // Initialize ViewModel with factory
        val factory = ApisViewModelFactory(apiHelper)
        // Scopes the ViewModel to this fragment, so the factory runs only when no instance exists
        // yet for it.
        viewModel = ViewModelProviders.of(this, factory)[ApisViewModel::class.java]
    }

    private fun deleteMyAccount() {

        // The deletion request is sent with an empty body.
        val requestBody = HashMap<String, Any>()

        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed. The view must exist when this is called.
        viewModel.deleteUserAccount(requestBody).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                CallsStatus.LOADING -> {
                    // Each LOADING emission shows the overlay. The SUCCESS and ERROR branches hide
                    // it again.
                    showLoadingView()
                }

                CallsStatus.SUCCESS -> {
                    resource.data?.let { data ->
                        val response = data.asJsonObject
                        Log.e("REPONSE DATA: ", response.toString())
                        val code = response["code"].asString
                        when (code) {
                            "1" -> {
                                hideLoadingView()
                                logOut()
                            }

                            else -> {
                                showFailedSimpleAlert(getString(R.string.error_try_later))
                                hideLoadingView()
                            }
                        }
                    } ?: throw NullPointerException()
                    // Runs after either branch of the code check, so the overlay is hidden
                    // whatever the result.
                    hideLoadingView()
                }

                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }

                else -> {}
            }
        }
    }

    private fun logOut(){
        // Clear shared preference
        val sharedPreference = SharedPreference(requireContext())
        // Clears all stored values, including the partnership flag and the stored ids read in
        // onCreateView.
        sharedPreference.clearSharedPreference()
        // Go To Sign In page
        startActivity(Intent(requireContext(), SignInActivity::class.java))
        // Finishing the host activity removes it from the back stack, so Back cannot return to the
        // signed-in screens.
        requireActivity().finish()
    }

    private fun showDoubleButtonAlert(value: Int, title: String, description: String) {
        val btnAcceptText = getString(R.string.yes)
        val btnCancelText = getString(R.string.no)
        // This fragment is passed as the listener along with value, and the dialog hands value
        // back on OK, which lets one callback serve several dialogs.
        Utils.showTwoButtonSimpleAlert(
            title,
            description,
            btnAcceptText,
            btnCancelText,
            parentFragmentManager,
            this,
            value
        )
    }

    override fun onOkButtonClicked(value: Int) {
        // Code 1 deletes the account and code 2 logs out. Any other code is ignored.
        when (value) {
            1 -> deleteMyAccount()
            2 -> logOut()
        }
    }

    private fun showFailedSimpleAlert(error: String) {
        // Shows a one-button error alert with this fragment as its CustomDialogListener.
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            parentFragmentManager,
            this
        )
    }

    fun showLoadingView() {
        frameLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        frameLoading.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Records on every resume that the user screen is the current one, in the shared Constants
        // state that other code can read.
        Constants.currentFragment = Constants.CurrentFragment.USER
    }

    private fun expandingView(expandableLayout: ExpandableLayout) {
        when {
            // Toggles the section: an open one collapses and a closed one expands.
            expandableLayout.isExpanded -> expandableLayout.collapse()
            else ->  expandableLayout.expand()
        }
    }

    /**
     * Each drop-down arrow keeps its own angle in its tag; rotationAngle only hands it on.
     */
    private fun animateDropDownIcon(downArrow: ImageView) {
        // An arrow whose tag is not 90, including a new arrow with a null tag, turns to 90. A
        // second tap on the same arrow turns it back to 0.
        rotationAngle = if (downArrow.tag == 90) 0 else 90
        downArrow.tag = rotationAngle
        // Animates to an absolute angle rather than adding to the current one, so quick repeated
        // taps still finish at 0 or 90.
        downArrow.animate().rotation(rotationAngle.toFloat()).setDuration(400).start()
    }

}
