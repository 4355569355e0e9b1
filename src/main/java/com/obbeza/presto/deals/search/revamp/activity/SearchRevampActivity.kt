/*
 * Hosts the search screen. start puts an optional keyword into the launching intent under
 * ARGS_KEYWORD. onCreate sets the data-bound layout, then fills searchFragmentContainer with a
 * SearchRevampFragment built from that keyword.
 */
package com.obbeza.presto.deals.search.revamp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchRevampBinding
import my.lorlelin.app.R

@AndroidEntryPoint
class SearchRevampActivity : Hilt_SearchRevampActivity() {

    private lateinit var binding: SearchRevampBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before hookFragment, because the transaction targets
        // searchFragmentContainer inside it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_revamp)

        hookFragment()
    }

    private fun hookFragment() {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.searchFragmentContainer, SearchRevampFragment.newInstance(intent.getStringExtra(ARGS_KEYWORD)), "SearchRevampFragment")
                .commitAllowingStateLoss()
    }
    
    companion object {
        const val ARGS_KEYWORD = "ARGS_KEYWORD"
        
        /**
         * keyword may be null, and the fragment then receives null.
         */
        fun start(context: Context, keyword: String?) {
            val intent = Intent(context, SearchRevampActivity::class.java)
            intent.putExtra(ARGS_KEYWORD, keyword)
            context.startActivity(intent)
        }
    }

}
