/*
 * Wraps the binding of one options row and sets its label, icons, red-dot badge and click handler.
 * rebind must run first, since it stores the binding and type that every setter uses. Each setter
 * returns the same helper so calls can chain, and calling rebind again points it at another row.
 */
package com.obbeza.presto.deals.utils.optionsview

import android.content.Context
import android.view.View
import com.obbeza.presto.deals.R
import com.obbeza.presto.deals.utils.ImageLoader
import app.binding.WidgetOptionsViewBinding

class WidgetOptionsViewHelper {

    /**
     * Only rebind sets this; calling any setter before rebind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetOptionsViewBinding
    private lateinit var optionsViewType: OptionsViewType

    enum class OptionsViewType {
        SETTINGS_OPTION,
        LOGIN_OPTION,
    }

    /**
     * Only LOGIN_OPTION changes the layout; SETTINGS_OPTION leaves optionIcon1's visibility as it
     * was.
     */
    private fun applyOptionsViewType() {

        if (optionsViewType == OptionsViewType.LOGIN_OPTION) hideSecondaryView()
    }

    private fun hideSecondaryView() {

        binding.optionIcon1.visibility = View.GONE
    }

    fun rebind(
        binding: WidgetOptionsViewBinding,
        optionsViewType: OptionsViewType = OptionsViewType.SETTINGS_OPTION
    ): WidgetOptionsViewHelper {

        this.binding = binding
        this.optionsViewType = optionsViewType
        applyOptionsViewType()
        return this
    }

    fun setCheckedVisibility(visible: Boolean): WidgetOptionsViewHelper {

        // GONE rather than INVISIBLE, so a hidden check mark takes no layout space.
        binding.optionIcon2.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setIcon(iconDrawable: Int): WidgetOptionsViewHelper {

        // The context comes from the bound root view, so the image load uses the row's own
        // context.
        val context: Context = binding.root.context
        // Arguments: context, image resource, placeholder, error drawable, target view
        ImageLoader.load(
            context,
            iconDrawable,
            R.drawable.ic_logo,
            R.drawable.ic_logo,
            binding.optionIcon3,
        )
        return this
    }

    fun setOnClickListener(listener: View.OnClickListener): WidgetOptionsViewHelper {

        binding.root.setOnClickListener(listener)
        return this
    }

    fun setRedDotBadgeVisibility(visible: Boolean): WidgetOptionsViewHelper {

        binding.optionIcon4.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setTitle(titleText: String): WidgetOptionsViewHelper {

        binding.optionLabel.text = titleText
        return this
    }
}
