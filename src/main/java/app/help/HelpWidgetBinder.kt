package app.help

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding.ContainerWidgetHelpBinding

/**
 * Chained setters over one help action (icon + label) of the help screen. rebind must come first;
 * any other call before it throws because the binding is lateinit.
 */
class HelpWidgetBinder {

    private lateinit var binding: ContainerWidgetHelpBinding

    fun rebind(binding: ContainerWidgetHelpBinding): HelpWidgetBinder {
        this.binding = binding
        return this
    }

    fun setWidgetImage(@DrawableRes resId: Int): HelpWidgetBinder {
        binding.helpIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, resId))
        return this
    }

    fun setWidgetText(text: CharSequence?): HelpWidgetBinder {
        binding.helpText.text = text
        return this
    }

    /** The whole action row takes the tap. */
    fun setWidgetOnClickListener(onClickListener: View.OnClickListener): HelpWidgetBinder {
        binding.root.setOnClickListener(onClickListener)
        return this
    }
}
