/*
 * Fills in a banner layout binding through chained setters: rebind attaches a binding, and each
 * setter changes one of its views and returns the same instance so calls can be strung together.
 * rebind must come first, since every setter reads the lateinit binding and would throw before it
 * is set.
 */
package app.banner

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.GenericBannerBinding

class BannerBinder {

    private lateinit var binding: GenericBannerBinding

    /**
     * Swapping in a new binding lets one instance serve several banners; later setters act only on
     * the latest one.
     */
    fun rebind(binding: GenericBannerBinding): BannerBinder {
        this.binding = binding
        return this
    }

    fun setBannerDrawable(@DrawableRes resId: Int): BannerBinder {
        val context = binding.root.context
        binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(context, resId))
        return this
    }

    fun setBannerMsg(@StringRes resId: Int): BannerBinder {
        val context = binding.root.context
        binding.titleText.text = context.getString(resId)
        return this
    }

    fun setButtonText(@StringRes resId: Int): BannerBinder {
        val context = binding.root.context
        binding.actionButton.text = context.getString(resId)
        return this
    }

    fun setOnButtonClickListener(onClickListener: View.OnClickListener): BannerBinder {
        binding.actionButton.setOnClickListener(onClickListener)
        return this
    }

    fun setVisibility(visible: Boolean): BannerBinder {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
}
