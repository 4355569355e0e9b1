/*
 * Shows the result of a carrots harvest from an award passed in the fragment arguments, and may
 * start a bonus game. The confirm button asks the view model for the bonus game only when the
 * award is eligible; otherwise it just closes the dialog. The view model answers through three
 * event streams: loading toggles a progress dialog, an error shows a toast, and a success URL
 * opens the bonus game web view and then closes the dialog. newInstance stores the award under the
 * same key the lazy property reads.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import app.binding.CarrotHarvestSuccessBinding
import ui.widget.AppToast

@AndroidEntryPoint
class CarrotsHarvestSuccessDialogFragment : HiltCarrotsHarvestSuccessDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it keeps its event streams while the fragment
     * exists.
     */
    private val viewModel: CarrotsHarvestViewModel by viewModels()

    private lateinit var binding: CarrotHarvestSuccessBinding

    // Falls back to an empty award when no argument was passed.
    private val awardUi: CarrotsAwardUi by lazy {
        // The key must match the one in newInstance. The fallback has isEligibleForBonusRound
        // false, so with no argument the confirm button only dismisses.
        arguments?.getParcelable<CarrotsAwardUi>("ARG_CARROT_AWARD_UI") ?: CarrotsAwardUi(0, false, "")
    }

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    override fun getThemeResId(): Int {
        return R.style.PucDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Assigned here because onViewCreated, which runs after this, reads binding in initView
        // and initLogic.
        binding = CarrotHarvestSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getBackgroundResId(): Int {
        return R.drawable.empty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initLogic()
    }

    private fun initView() {
        binding.awardUi = awardUi
    }

    private fun initLogic() {
        binding.imageRight.setOnClickListener(::onCloseClicked)

        binding.textMessage.setOnClickListener(::onDismissClicked)

        binding.buttonConfirm.setOnClickListener(::onBonusClicked)

        // Observing with viewLifecycleOwner ties each observer to the view. The observers stop
        // when the view is destroyed, and a recreated view registers them again.
        viewLifecycleOwner.apply {
            viewModel.events.run {
                isLoadingLiveData.observe(this@apply, ::onIsLoadingEvent)
                errorEventStream.observe(this@apply, ::onErrorEvent)
                startCarrotsBonusGameSuccess.observe(this@apply, ::onStartCarrotsBonusGameSuccess)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onBonusClicked(view: View) {
        // When eligible, the dialog stays open until the success event closes it; an error only
        // shows a toast and leaves it open.
        if (awardUi.isEligibleForBonusRound) {
            viewModel.attemptCarrotsBonusGame()
        } else {
            dismiss()
        }
    }

    private fun onStartCarrotsBonusGameSuccess(url: String) {

        // The context only builds the intent; the activity is started from the fragment itself.
        requireContext().apply {
            this@CarrotsHarvestSuccessDialogFragment.startActivity(
                    CarrotsHelper.createCarrotsBonusGameWebViewIntent(this, url)
            )
        }

        // Closing after the launch keeps the dialog from staying under the opened game.
        dismiss()
    }

    private fun onErrorEvent(error: PrestoNetworkError) {
        pucToast.setTextAndShow(error.message)
    }

    private fun onIsLoadingEvent(isLoading: Boolean) {
        // requireContext throws if the fragment is no longer attached when a loading event
        // arrives.
        progressDialogTool.showOrHide(requireContext(), isLoading)
    }

    companion object {
        @JvmStatic
        fun newInstance(carrotsAwardUi: CarrotsAwardUi): CarrotsHarvestSuccessDialogFragment {
            return CarrotsHarvestSuccessDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_CARROT_AWARD_UI", carrotsAwardUi)
                }
            }
        }
    }
}
