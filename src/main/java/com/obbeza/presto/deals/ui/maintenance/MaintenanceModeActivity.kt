/*
 * Shows the maintenance screen and reacts to the maintenance-check events that the view model's
 * tool publishes. A loading state shows or hides a progress dialog. An error with a message shows
 * a toast. A result of false relaunches the app. Checks run only between onResume and onPause,
 * because those callbacks start and cancel polling in the view model.
 */
package com.obbeza.presto.deals.ui.maintenance

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MaintenanceModeBinding
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class MaintenanceModeActivity : Hilt_MaintenanceModeActivity() {

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    private val viewModel: MaintenanceModeViewModel by viewModels()

    private fun initLogic() {

        // These LiveData objects are the same ones MaintenanceModeTool posts to, so results from
        // its background check arrive here. Observing with this activity as owner stops delivery
        // once it is destroyed.
        val events = viewModel.maintenanceModeTool.events

        events.isLoadingLive.observe(this, ::onIsLoadingUpdated)
        events.networkErrorEventStream.observe(this, ::onNetworkError)
        events.verifyMaintenanceModeSuccess.observe(this, ::onVerifyMaintenanceModeSuccess)
    }

    private fun onIsLoadingUpdated(isLoading: Boolean) {
        progressDialogTool.run {
            if (isLoading) show(this@MaintenanceModeActivity) else dismiss(this@MaintenanceModeActivity)
        }
    }

    private fun onNetworkError(error: PrestoNetworkError) {
        // Errors whose message is null are dropped without any feedback.
        error.message?.let {
            pucToast.setTextAndShow(it)
        }
    }

    private fun onVerifyMaintenanceModeSuccess(isMaintenance: Boolean) {

        // True means maintenance is still on, so the screen stays and polling continues.
        if (!isMaintenance) restartApp()
    }

    /**
     * If the package has no launch intent, the null result skips startActivity and nothing
     * happens. The clear-task flags remove this screen so Back cannot return to it.
     */
    private fun restartApp() = packageManager.getLaunchIntentForPackage(packageName)
        ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ?.also(::startActivity)

    private fun initView() = DataBindingUtil.setContentView<MaintenanceModeBinding>(
        this, R.layout.activity_maintenance_mode
    ).also { binding ->

        Glide
            .with(binding.root.context)
            .load(R.drawable.img_maintainance)
            .into(binding.maintenanceIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initLogic()
    }

    /**
     * Cancelling here keeps polling from running while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pauseMaintenanceModePolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeMaintenanceModePolling()
    }
}
