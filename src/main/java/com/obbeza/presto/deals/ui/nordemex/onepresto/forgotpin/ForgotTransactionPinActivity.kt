/*
 * Hosts the forgot-transaction-PIN screen: getStartIntent builds the Intent that opens it,
 * onCreate binds activity_forgot_transaction_pin as the content view, and the fragment comes from
 * ForgotTransactionPinFragment.newInstance().
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.binding.ForgotTransactionPinBinding

import my.lorlelin.app.R

class ForgotTransactionPinActivity: Hilt_ForgotTransactionPinActivity() {

    private lateinit var binding: ForgotTransactionPinBinding

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ForgotTransactionPinActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_forgot_transaction_pin
            )
    }

    /**
     * Every call to this hook creates a fresh fragment rather than reusing an earlier one.
     */
    override fun onCreateFragment(): Fragment {
        return ForgotTransactionPinFragment.newInstance()
    }
}
