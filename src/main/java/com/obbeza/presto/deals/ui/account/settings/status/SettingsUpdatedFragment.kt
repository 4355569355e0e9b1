/*
 * Shows a confirmation screen after an account setting changes, taking its title and message from
 * the enum constant named in the fragment arguments. newInstance stores the constant's ordinal,
 * and resolveSettingsType reads it back the first time settingsType is used. bindContent fills the
 * inflated StatusBinding once the view exists. Both the Done button and a back press end the host
 * activity with RESULT_OK.
 */
package com.obbeza.presto.deals.ui.account.settings.status

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import settings.status.base.SettingsUpdatedFragmentBase
import com.obbeza.presto.deals.baseview.FragmentBackPressListener
import app.binding.StatusBinding
import my.lorlelin.app.R

class SettingsUpdatedFragment : SettingsUpdatedFragmentBase(), FragmentBackPressListener {

    /**
     * Resolved lazily on first use in bindContent, by which point the arguments bundle set in
     * newInstance is attached; requireArguments throws if the fragment was created without one.
     */
    private val settingsType by lazy { resolveSettingsType() }

    private var binding: StatusBinding? = null

    /**
     * Reuses the status layout as a success page: the retry button becomes Done and the cancel
     * button is hidden.
     */
    private fun bindContent(binding: StatusBinding) {
        binding.statusIcon.setImageResource(R.drawable.circle_check)
        binding.title.setText(settingsType.firstStringResId)
        binding.message.setText(settingsType.secondStringResId)
        binding.retryButton.setText(R.string.dialog_done)
        binding.retryButton.setOnClickListener { onDoneClicked(it) }
        binding.cancelButton.visibility = View.GONE
    }

    private fun onDoneClicked(v: View?) {
        close()
    }

    // The type is passed by ordinal in the arguments bundle
    private fun resolveSettingsType(): SettingsType {
        // For example, TRANSACTION_PIN is stored as 2 and ARR[2] returns it again; a missing key
        // reads as 0 and yields MOBILE_NUMBER, and reordering the constants changes which type a
        // stored number maps to.
        return SettingsType.ARR[requireArguments().getInt("SettingsType")]
    }

    /**
     * Finishes the whole host activity rather than removing only this fragment.
     */
    private fun close() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = StatusBinding.inflate(inflater, container, false)
        // the binding's own view tree; its field "root" is the content view inside it
        return binding?.getRoot()
    }

    override fun onFragmentBackPressed() {
        close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { bindContent(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(settingsType: SettingsType): SettingsUpdatedFragment {
            val fragment = SettingsUpdatedFragment()
            val args = Bundle()
            args.putInt("SettingsType", settingsType.ordinal)
            fragment.arguments = args
            return fragment
        }
    }

    enum class SettingsType(val firstStringResId: Int, val secondStringResId: Int) {
        MOBILE_NUMBER(
            R.string.change_mobile_number_updated_title,
            R.string.change_mobile_number_updated_description
        ),
        EMAIL_ADDRESS(
            R.string.change_email_address_updated_title,
            R.string.empty
        ),
        TRANSACTION_PIN(
            R.string.transaction_pin_updated_title,
            R.string.transaction_pin_updated_description
        );

        companion object {
            private val arrLazy by lazy(::buildArr)
            val ARR: Array<SettingsType>
                get() = arrLazy

            private fun buildArr() = values()
        }
    }

}
