package common.android.inputmethod

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.withContext

object CalculatorInput {

    @JvmStatic
    fun isDecimalDeleted(previousText: String?, currentText: String?): Boolean {
        if(previousText == null || currentText == null) return false
        // Only a one-character deletion qualifies. currentText is then one shorter and decPoint is at
        // most previousText.length - 1, so both substrings stay in range. For "12.34" then "1234", "12" +
        // "." + "34" matches, so this returns true.
        if (previousText.length - currentText.length != 1) return false

        val decPoint = previousText.indexOf('.')
        if (decPoint <= -1) return false

        val leadingText = currentText.substring(0, decPoint)
        val trailingText = currentText.substring(decPoint)
        return ((leadingText + '.') + trailingText) == previousText
    }

    /** Matches grouping separators that are stripped before parsing */
    private val scaleRegex = Regex(",")

    @JvmStatic
    fun rescale(inputDecimalScaled: String, scale: Int): Long {
        val stripped = inputDecimalScaled.replace(scaleRegex, "")
        val decIndex = stripped.indexOf(".")
        // Without a point, the whole number is multiplied by scale, so "12" with scale 100 gives
        // 1200. toLong throws on anything that is not a number.
        return if (decIndex > -1) {
            // we need to create a coefficient to manipulate to when converting
            // input value into a scaled Double
            val exp = stripped.length - 1 - decIndex
            // The digits after the point become an integer. "1,234.56" strips to "1234.56", giving
            // exp 2, coeff 100 and a result of 123456.
            val coeff = 10.0.pow(exp).toFloat().roundToInt()
            val parsedStringToDouble = stripped.toDoubleOrNull()
                ?: throw IllegalArgumentException("Not a valid Double: $stripped")
            (parsedStringToDouble * coeff).roundToLong()
        } else {
            // when we don't have a decimal, we should be fine to just multiply
            // the string value as an integer
            stripped.toLong() * scale
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun <T: AppCompatEditText> setupWith(
        activity: Activity,
        ownerScope: CoroutineScope,
        editText: T,
        touchLayer: View,
        centsScale: () -> Int,
        formatUnscaledCents: (Int) -> String,
        onInput: (Int) -> Unit
    ) {

        val lengthChecks = editText.filters.filterIsInstance<InputFilter.LengthFilter>()
        val maxLength = lengthChecks.firstOrNull()?.max ?: Int.MAX_VALUE

        // The watcher is removed when ownerScope cancels collection. Repeated values are dropped,
        // at most the latest value per 300 ms is passed on, and onInput runs on
        // Dispatchers.Default.
        callbackFlow {
            val watcher = ScaledTextWatcher(
                centsScale = centsScale,
                editText = editText,
                channel = this,
                formatUnscaledCents = formatUnscaledCents,
                maxLength = maxLength
            )
            editText.addTextChangedListener(watcher)
            awaitClose { editText.removeTextChangedListener(watcher) }
        }
            .distinctUntilChanged()
            .sample(300)
            .onEach { withContext(Dispatchers.Default) { onInput(it) } }
            .launchIn(ownerScope)

        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val showKeyboard = ShowKeyboardAction(inputManager, editText)
        touchLayer.setOnClickListener(ClickListener(editText, showKeyboard))
        editText.requestFocus()
        showKeyboard()
    }

    class ShowKeyboardAction(private val manager: InputMethodManager?, private val editText: AppCompatEditText): ()->Unit {
        override fun invoke() {
            manager?.showSoftInput(editText, 0)
        }
    }

    class ClickListener(private val editText: AppCompatEditText, private val showKeyboard: ()->Unit): View.OnClickListener {
        override fun onClick(v: View?) {
            editText.requestFocus()
            showKeyboard()
        }
    }

    private class ScaledTextWatcher(
        centsScale: () -> Int,
        private val editText: AppCompatEditText,
        private val channel: SendChannel<Int>,
        private val formatUnscaledCents: (Int) -> String,
        private val maxLength: Int
    ) : TextWatcher {
        /**
         * The scale is read once, so later changes to centsScale are not seen by this watcher.
         */
        private val scale = centsScale()
        private var previousText: String? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s?.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            val str = s.toString()
            // Blank text is left as it is and nothing is sent.
            if (str.isBlank()) return
            // Detached while the text is rewritten so setText below does not re-enter this method;
            // it is re-attached at the end.
            editText.removeTextChangedListener(this)

            // When the only edit removed the decimal point, the previous text is parsed instead,
            // so the value stays the same and the reformatted text restores the point.
            val scaled = if (previousText != null && isDecimalDeleted(previousText, str)) {
                rescale(previousText!!, scale)
            } else {
                rescale(str, scale)
            }

            channel.trySend(scaled.toInt())
            // if we convert this string to scaled value, we may get odd
            // Double ending values and could lead to a conversion.
            // Ultimately updating this text field is done in the delegate

            val fmt = formatUnscaledCents(scaled.toInt())
            editText.setText(fmt)
            // The caret goes to the end of the formatted text, capped at the LengthFilter maximum.
            editText.setSelection(fmt.length.coerceAtMost(maxLength))
            editText.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) {
            // no action required, already handled in onTextChanged
        }
    }
}
