/*
 * Runs the additional CDD steps as a pager of residential address, mailing address and employment
 * pages that cannot be swiped, then hands off to the verification screens. onCreate reads the flow
 * type and status bean from the intent into the view model, inflates the layout and asks the view
 * model to load CDD info. The pager is built only when that load reports success. The public page
 * methods move through the pager and skip the mailing page when the residential address is reused.
 * launchKycFlow opens VerifyActivity, and a successful result there is forwarded to
 * VerifyAccountActivity before this screen finishes.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.AdditionalCcdBinding
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.kyc.status.validation.VerificationStatusRule
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.widget.dialog.IntroDialog
import common.android.arch.resource.ResourceWrapper
import common.android.inputmethod.InputMethodUtils
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import my.lorlelin.app.R
import app.login.LoginTabsPagerAdapter
import ui.widget.AppToast

@AndroidEntryPoint
class AdditionalCDDActivity : Hilt_AdditionalCDDActivity() {
    /**
     * Holds cddFlowType and statusBean, which readIntentExtras must set before buildFragmentList
     * or launchKycFlow read them.
     */
    private val viewModel by viewModels<AdditionalCddViewModel>()
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results go to onActivityResult below.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onActivityResult(result) }
    @Inject
    lateinit var progressDialogTool: ProgressDialogTool
    @Inject
    lateinit var pucToast: AppToast
    private lateinit var binding: AdditionalCcdBinding

    companion object {
        /**
         * The flow type travels as its ordinal and is decoded with
         * CDDFlowType.resolveFromOrdinals, so reordering the enum constants changes how existing
         * intents are read.
         */
        fun getStartIntent(
            context: Context,
            cddFlowType: CDDFlowType,
            statusBean: VerificationStatusBean
        ): Intent {
            return Intent(context, AdditionalCDDActivity::class.java)
                .putExtra("arg_flow_type", cddFlowType.ordinal)
                .putExtra("arg_status_bean", statusBean)
        }
    }

    /**
     * In the REJECTION flow only pages whose fields appear in cddRejectedFields are added, in
     * residential, mailing, employment order, so the list can hold none to all three pages; every
     * other flow gets all three.
     */
    private fun buildFragmentList(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()

        if (viewModel.cddFlowType == CDDFlowType.REJECTION) {

            if (AdditionalCddRejectionChecks.containsRejectionOfResidentialAddress(viewModel.statusBean.cddRejectedFields)) {
                fragmentList.add(ResidentialAddressFragment.newInstance())
            }

            if (AdditionalCddRejectionChecks.containsRejectionOfMailingAddress(viewModel.statusBean.cddRejectedFields)) {
                fragmentList.add(MailingAddressFragment.newInstance())
            }

            if (AdditionalCddRejectionChecks.containsRejectionOfEmployment(viewModel.statusBean.cddRejectedFields)) {
                fragmentList.add(EmploymentDetailsFragment.newInstance())
            }
            return fragmentList
        }

        fragmentList.add(ResidentialAddressFragment.newInstance())
        fragmentList.add(MailingAddressFragment.newInstance())
        fragmentList.add(EmploymentDetailsFragment.newInstance())

        return fragmentList
    }

    private fun readIntentExtras() {
        // A missing flow type falls back to PREMIUM_USER, while a missing status bean throws at
        // the !! assertion, so that extra is required.
        val cddTypeOrdinal = intent.getIntExtra("arg_flow_type", CDDFlowType.PREMIUM_USER.ordinal)
        viewModel.cddFlowType = CDDFlowType.resolveFromOrdinals(cddTypeOrdinal)
        viewModel.statusBean = intent.getParcelableExtra("arg_status_bean")!!
    }

    private fun setupPager() {
        val pagerAdapter = LoginTabsPagerAdapter(this, supportFragmentManager, lifecycle, buildFragmentList())
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is disabled, so the page changes only through setCurrentPage; with a limit
            // of 2, every page of a three-page list stays created.
            isUserInputEnabled = false
            adapter = pagerAdapter
            offscreenPageLimit = 2
        }
    }

    private fun setupListeners() {
        // The observer is attached before loadCddInfo so the loading and result states from
        // initCDDInfoTemp reach handleState.
        viewModel.uiCDDInfoTempLive.observe(this) { state -> handleState(state) }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            goBack()
        }
        binding.toolbar.logoImage.setOnClickListener {
            showGuideDialog()
        }

        loadCddInfo()
    }

    private fun setupContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_additional_ccd)
        initToolbar()
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only an OK result that carries data moves on; any other result leaves this screen open
        // on its current page.
        if (result.resultCode == RESULT_OK) {
            val returnIntent = result.data

            if (returnIntent == null)
                return

            val statusBean = returnIntent.getParcelableExtra<VerificationStatusBean>("statusBean")
            val statusBeanBeforeSubmit = returnIntent.getParcelableExtra<VerificationStatusBean>("statusBeanBeforeSubmit")
            val changedByUser = returnIntent.getStringArrayListExtra("changedByUser")
            // Copies the three extras returned by the verification screen into the bundle for
            // VerifyAccountActivity, then reports OK and closes this activity.
            val updatedIntent = Bundle()
                .apply {
                    putParcelable("statusBean", statusBean)
                    putParcelable("statusBeanBeforeSubmit", statusBeanBeforeSubmit)
                    putStringArrayList("changedByUser", changedByUser)
                }
                .let { VerifyAccountActivity.getStartIntent(this, it) }
            startActivity(updatedIntent)
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showGuideDialog() {
        IntroDialog(
            this,
            "kycGuideImages",
            5,
            false
        ).createView()
    }

    private fun goBack() {
        onBackPressed()
        // The keyboard is hidden after navigating so it does not stay open over the previous page
        // or screen.
        InputMethodUtils.hideInputMethod(binding.root)
    }
    fun getCurrentPage(): Int = binding.viewPager.currentItem

    // The mailing address page is skipped when the residential address is reused for mailing
    fun getNextPageItem(): Int {
        if (viewModel.isUseResidentialAsMailingAddress) {
            return getCurrentPage().plus(2)
        }
        return getCurrentPage().plus(1)
    }

    /**
     * Uses the position the adapter reports for the given fragment, not the pager's current item,
     * and the two-step skip applies only when that fragment is the residential address page. When
     * the adapter is not a LoginTabsPagerAdapter it falls back to the current-page version.
     */
    fun getNextPageItem(fragment: Fragment): Int {
        val adapter = binding.viewPager.adapter

        if (adapter == null  || adapter !is LoginTabsPagerAdapter) {
            return getNextPageItem()
        }

        if (viewModel.isUseResidentialAsMailingAddress && fragment is ResidentialAddressFragment) {
            return adapter.getCurrentPosition(fragment).plus(2)
        }
        return adapter.getCurrentPosition(fragment).plus(1)
    }

    fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    fun onNextPageTriggered(): Boolean {
        // Advances by the same step as getNextPageItem and returns false without moving when
        // isLastPage reports the last page.
        return when(isLastPage().not()) {
            true -> {
                val next = getNextPageItem()
                setCurrentPage(next, true)
                return true
            }
            false -> {
                false
            }
        }
    }

    fun isLastPage(): Boolean {
        val adapter = binding.viewPager.adapter

        if (adapter == null) {
            return false
        }

        // Example with three pages and no skip: on page 1 the next item is 2, and 2 + 1 = 3 is not
        // above 3, so it is not last; on page 2 it gives 4 > 3, so it is last. Before a successful
        // load sets the adapter it returns false.
        val next = getNextPageItem().plus(1)
        return next > adapter.itemCount
    }

    fun isLastPage(fragment: Fragment): Boolean {
        val adapter = binding.viewPager.adapter

        if (adapter == null) {
            return false
        }

        // Same comparison, but built on the fragment-based next position.
        val next = getNextPageItem(fragment).plus(1)
        return next > adapter.itemCount
    }

    private fun showError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun handleState(result: ResourceWrapper<*>) {
        when {
            // Any state that is not loading dismisses the progress dialog, errors and successes
            // alike.
            result.isLoading() -> progressDialogTool.show(this)
            else -> progressDialogTool.dismiss(this)
        }

        when {
            result.isError() -> {
                showError(result.error)
            }
            result.isSuccessful() -> {
                // Each successful state builds a fresh fragment list and adapter.
                setupPager()
            }
        }
    }

    private fun loadCddInfo() {
        viewModel.initCDDInfoTemp()
    }

    fun launchKycFlow(cddInfo: CDDInfo) {
        // The Malaysian and passport flows use fixed type strings, the two rejection flows reuse
        // the ID type from the status bean, and PREMIUM_USER falls to the else branch.
        val type = when(viewModel.cddFlowType) {
            CDDFlowType.KYC_MALAYSIAN -> {
                "IdentityCard"
            }
            CDDFlowType.KYC_PASSPORT -> {
                "Passport"
            }
            CDDFlowType.REJECTION,
            CDDFlowType.KYC_REJECTED_CDD_UNVERIFIED -> {
                viewModel.statusBean.idType
            }
            else -> {
                ""
            }
        }
        val verifyAccountIntent = Bundle()
            .apply {
                val verificationStatusRule = VerificationStatusRule.verificationStatusValidation(viewModel.statusBean)
                // isResubmit is true only when the status rule is KYC_CDD_REJECTED or
                // KYC_REJECTED_CDD_UNVERIFIED.
                val isResubmit = verificationStatusRule == VerificationStatusRule.KYC_CDD_REJECTED
                        || verificationStatusRule == VerificationStatusRule.KYC_REJECTED_CDD_UNVERIFIED
                putString("type", type)
                putBoolean("isResubmit", isResubmit)
                putParcelable("statusBean", viewModel.statusBean)
                putParcelable("cddInfo", cddInfo)
            }.let { VerifyActivity.getStartIntent(this, it) }
        resultLauncher.launch(verifyAccountIntent)
    }

    private fun initToolbar() {
        binding.toolbar.titleText.setText(R.string.verify_account_title)
        binding.toolbar.logoImage.visibility = VISIBLE
        binding.toolbar.logoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_help))
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump so view inflation passes through its interceptors;
        // a null context is passed on unchanged.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onBackPressed() {
        // Page 0 uses the default back behaviour. Other pages step back one page, or two when the
        // residential address is reused, mirroring getNextPageItem; for example, with reuse, page
        // 2 goes back to page 0.
        when(getCurrentPage()) {
            0 -> {
                super.onBackPressed()
            }
            else -> {
                var next = 0

                when(viewModel.isUseResidentialAsMailingAddress) {
                    true -> {
                        next = getCurrentPage().minus(2)
                    }
                    false -> {
                        next = getCurrentPage().minus(1)
                    }
                }
                setCurrentPage(next, smoothScroll = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the extras must be in the view model and the binding must exist
        // before setupListeners starts the load whose success builds the pager.
        readIntentExtras()
        setupContentView()
        setupListeners()
    }
}
