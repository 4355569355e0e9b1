/*
 * Shows a claim screen for one prize ticket and redeems it through the view model. newInstance
 * puts the info item in the arguments, and onCreate reads it back. On view creation the fragment
 * sets up three read-only form fields filled from the injected user, starts observing two
 * view-model states, requests user details and enables the claim button. Loading in either state
 * shows one shared progress dialog, and errors show a toast. A refreshed profile refills the
 * fields, while a redeem response flagged success opens a non-cancelable dialog whose OK button
 * posts a fragment result and goes back.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.LotteryRedeemPrizeResponse
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.FormType
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.user.User
import my.lorlelin.app.R
import app.binding.ClaimPrizeFragmentBinding
import ui.widget.AppToast
import app.country.form.FormInputView

@AndroidEntryPoint
class CalvoViaClaimPrizeFragment() : Hilt_CalvoViaClaimPrizeFragment(), ScreenHost {
    companion object {
        fun newInstance(infoItem: UICalvoViaInfoItem): CalvoViaClaimPrizeFragment {
            val fragment = CalvoViaClaimPrizeFragment()
            // The key must match the one read in onCreate, and the item must be parcelable for
            // bundleOf to accept it.
            fragment.arguments = bundleOf("INFO_ITEM" to infoItem)
            return fragment
        }
    }

    private lateinit var binding: ClaimPrizeFragmentBinding
    private var activityListener: SingleActivityListener? = null
    private val viewModel: ClaimPrizeViewModel by viewModels()
    @Inject lateinit var pucToast: AppToast
    @Inject lateinit var progressDialog: ProgressDialogTool
    @Inject lateinit var user: User
    private var infoItem: UICalvoViaInfoItem? = null

    /**
     * These are created once with the fragment and attached to the current view hierarchy by
     * rebind in bindFormFields, each time the view is created.
     */
    private val payeeField: FormInputView = FormInputView()
    private val mobileField: FormInputView = FormInputView()
    private val passportField: FormInputView = FormInputView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment is built without newInstance, and then submitRedeem sends
        // nothing.
        infoItem = arguments?.getParcelable("INFO_ITEM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_calvovia_claim_prize, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindObservers()
    }

    private fun bindObservers() {
        // closeScreen calls through this listener and does nothing while it is null.
        activityListener = getActivityListenerSafely()
        // Using viewLifecycleOwner ties both observers to the view, so a recreated view does not
        // pile up old observers that touch a stale binding.
        viewModel.uiRedeemPrizeState.observe(viewLifecycleOwner) { state -> handleRedeemState(state) }
        viewModel.uiUpdateUserProfileState.observe(viewLifecycleOwner) { state -> handleUserUpdateState(state) }
        // The result comes back through uiUpdateUserProfileState, where a success calls
        // populateUser again with the refreshed user.
        viewModel.getUserDetails()
        binding.claimButton.isEnabled = true
        binding.claimButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun handleRedeemState(
        uiState: ResourceWrapper<LotteryRedeemPrizeResponse>
    ) {
        // Both observers drive the same dialog, so whichever state stops loading first dismisses
        // it, even if the other request is still running.
        if (uiState.isLoading) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.dismiss(requireContext())
        }
        when {
            uiState.isError -> showRedeemError(uiState.error)
            uiState.isSuccessful -> {
                // A successful call whose success flag is false or null shows nothing and leaves
                // the screen open.
                if (uiState.data?.success == true) {
                    showClaimDialog()
                }
            }
            else -> {
            }
        }
    }

    private fun handleUserUpdateState(
        uiState: ResourceWrapper<Boolean>
    ) {
        if (uiState.isLoading) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.dismiss(requireContext())
        }
        when {
            uiState.isError -> showError(uiState.error)
            uiState.isSuccessful -> {
                // Any non-null Boolean, false included, triggers the refresh, and populateUser
                // reads the injected user rather than this value.
                if (uiState.data != null) {
                    populateUser()
                }
            }
            else -> {
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        submitRedeem()
    }

    private fun onBackClicked(view: View) {
        closeScreen()
    }

    private fun setupViews() {
        initToolbar()
        bindFormFields()
        // Fills the fields at once with the values already held, before getUserDetails returns.
        populateUser()
    }

    private fun populateUser() {
        payeeField.setText(user.realName)
        // The country code is set first, and the number is then set on the value that
        // setCountryCode returns.
        mobileField.setCountryCode(user.mobileCountryCode).setText(user.mobileNum)
        passportField.setText(user.nricPassport)
    }

    private fun showClaimDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dmc_go_prize_confirm_title)
            .setMessage(R.string.dmc_go_prize_confirm_msg)
            .setPositiveButton(R.string.dialog_ok) { dialogInterface, i -> onClaimConfirmed(dialogInterface, i) }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun onClaimConfirmed(dialogInterface: DialogInterface, i: Int) {
        closeScreenWithAction()
    }

    private fun submitRedeem() {
        // Only the ticket reference number is sent, and a second tap sends another request because
        // the button stays enabled.
        infoItem?.let { viewModel.redeemPrize(it.ticketRefNum) }
    }

    private fun closeScreen() {
        activityListener?.onActivityBackPressed()
    }

    private fun closeScreenWithAction() {
        // The bundle is empty, so a listener on this key only learns that a claim was confirmed.
        // Posting it before closeScreen means the result is already set when the screen goes back.
        setFragmentResult("Claim Prize", Bundle())
        closeScreen()
    }

    private fun showRedeemError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun showError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun initToolbar() {
        val toolbar = binding.toolbarSection.toolbar
        val title = binding.toolbarSection.titleText
        title.text = getString(R.string.dmc_go_claim_prize)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
        toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun bindFormFields() {
        // Each field is bound to its own section of the layout. Input is disabled, so its text
        // comes only from populateUser.
        payeeField.rebind(R.id.bankPayeeField, binding.headerSection, this)
            .setMaxLength(50)
            .setFormType(FormType.BASIC)
            .setHintText(getString(R.string.dmc_go_bank_payee_name))
            .setInputEnabled(false)
            .bindLifecycle(this)
        mobileField.rebind(R.id.mobileNumField, binding.bottomSection, this)
            .setMaxLength(50)
            .setFormType(FormType.MOBILE)
            .setHintText(getString(R.string.dmc_go_bank_mobile_num))
            .setInputEnabled(false)
            .bindLifecycle(this)
        passportField.rebind(R.id.icPassportField, binding.footerSection, this)
            .setMaxLength(50)
            .setFormType(FormType.BASIC)
            .setHintText(getString(R.string.dmc_go_nric_passport_num))
            .setInputEnabled(false)
            .bindLifecycle(this)
    }

    /**
     * The back handling and both ways of getting the activity listener are all delegated to the
     * shared fragment helper.
     */
    override fun finish() = com.obbeza.presto.deals.baseview.FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = com.obbeza.presto.deals.baseview.FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = com.obbeza.presto.deals.baseview.FragmentHelper.requireSingleActivity(this)
}
