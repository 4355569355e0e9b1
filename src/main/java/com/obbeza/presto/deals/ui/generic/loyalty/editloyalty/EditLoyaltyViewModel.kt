/*
 * Holds the amount a user enters for a loyalty payment in integer cents, converts it to points and
 * checks it against the limits carried by an InputArg. Input updates are posted to
 * directInputDataState as a UIDirectInput, and confirmation results are posted to
 * confirmInputDataState. confirmInput reads the last posted input, so updateInputAmount or
 * handlePreExistingInput must have posted one first. The companion turns cents into two-decimal
 * strings.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty

import androidx.lifecycle.viewModelScope
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditLoyaltyViewModel(
    val directInputDataState: ResourceEventLiveData<UIDirectInput>,
    val confirmInputDataState: ResourceEventLiveData<Boolean>,
) : CompositeDisposableViewModel() {

    /**
     * Divides cents by the payment method's rate, using 1.0 when the rate is null, and rounds up:
     * 250 cents at a rate of 100.0 gives 2.5, which becomes 3 points.
     */
    fun calcPoints(
        unscaledInput: Int,
        inputArg: InputArg
    ): Int = ceil(
        unscaledInput.div(inputArg.argLoyaltyPaymentMethod.rate ?: 1.0)
    ).toInt()

    fun confirmInput(inputArg: InputArg) {
        viewModelScope.launch(Dispatchers.Default) {
            // Nothing is posted to either live data when no input exists yet or the last one has
            // no data.
            val uiInputData = directInputDataState.value?.data ?: return@launch
            val unscaledInput = uiInputData.unscaledInput

            // The maximum is checked before the minimum, so a value above the maximum reports
            // AboveMaximum.
            val inputStatus = when {
                unscaledInput > inputArg.maxCentsInput -> ResourceWrapper.error(LocalErrorStates.AboveMaximum)
                unscaledInput < inputArg.minCentsInput -> ResourceWrapper.error(LocalErrorStates.BelowMinimum)
                else -> ResourceWrapper.success(true)
            }

            // An out-of-range value is replaced by the bound it broke before the error is posted,
            // so the field shows the corrected amount together with the error.
            if (inputStatus.isError) {
                val adjustedUnscaledInput = adjustInput(
                    unscaledInput,
                    inputArg,
                    overrideMaximum = inputStatus.error is LocalErrorStates.AboveMaximum,
                    overrideMinimum = inputStatus.error is LocalErrorStates.BelowMinimum
                )
                updateInputAmount(adjustedUnscaledInput, fromUserConfirmed = true, inputArg)
            }

            // The coroutine runs on the Default dispatcher, so results are delivered with
            // postValue rather than by assigning the value.
            confirmInputDataState.postValue(inputStatus)
        }
    }

    fun handlePreExistingInput(
        preExistingInputAmountInUnscaledCents: Int,
        inputArg: InputArg
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            updateInputAmount(
                unscaledInputAmount = preExistingInputAmountInUnscaledCents,
                fromUserConfirmed = true,
                inputArg
            )
        }
    }

    // Clamps the input to the allowed range; the override flags force the maximum or the minimum.
    private fun adjustInput(
        adjustedInputInUnscaledCents: Int,
        inputArg: InputArg,
        overrideMaximum: Boolean,
        overrideMinimum: Boolean
    ): Int {
        val maximumUnscaledCents = inputArg.maxCentsInput
        val minimumUnscaledCents = inputArg.minCentsInput

        // With a minimum of 100 and a maximum of 5000, 7000 becomes 5000, 50 becomes 100 and 300
        // stays 300; a value equal to a bound falls through to that same bound.
        return when {
            overrideMaximum -> maximumUnscaledCents
            overrideMinimum -> minimumUnscaledCents
            adjustedInputInUnscaledCents < maximumUnscaledCents &&
                adjustedInputInUnscaledCents > minimumUnscaledCents -> adjustedInputInUnscaledCents
            adjustedInputInUnscaledCents >= maximumUnscaledCents -> maximumUnscaledCents
            else -> minimumUnscaledCents
        }
    }

    fun updateInputAmount(
        unscaledInputAmount: Int,
        fromUserConfirmed: Boolean,
        inputArg: InputArg
    ) {
        // Only confirmed input is clamped and marked overrideInput; otherwise the raw amount is
        // posted unchanged. Points always use the amount posted.
        val uiDirectInput = if (fromUserConfirmed) {
            val adjustedUnscaledInput = adjustInput(unscaledInputAmount, inputArg, false, false)
            UIDirectInput(
                adjustedUnscaledInput,
                calcPoints(adjustedUnscaledInput, inputArg),
                overrideInput = true
            )
        } else {
            UIDirectInput(
                unscaledInputAmount,
                calcPoints(unscaledInputAmount, inputArg),
                overrideInput = false
            )
        }
        directInputDataState.postSuccess(uiDirectInput)
    }

    data class UIDirectInput(
        val unscaledInput: Int,
        val calculatedPoints: Int,
        val overrideInput: Boolean
    ) {
        /**
         * Formatted on first access and then kept for this instance.
         */
        val unscaledInputAsDisplayString: String by lazy {
            unscaledInput.formatUnscaledCents()
        }
    }

    /**
     * Subclassing IllegalStateException lets these objects serve as ResourceWrapper errors, and
     * because they are singletons, is checks identify them.
     */
    sealed class LocalErrorStates : IllegalStateException() {
        object AboveMaximum : LocalErrorStates()
        object BelowMinimum : LocalErrorStates()
    }

    companion object {
        @JvmStatic
        fun centsScale() = 100

        /**
         * The US locale fixes the decimal separator as a dot, and the pattern always gives two
         * fraction digits with no grouping.
         */
        @JvmStatic
        val STYLIZED_DECIMAL_FORMATTER: DecimalFormat by lazy {
            (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply {
                applyPattern("0.00")
                isGroupingUsed = false
                roundingMode = RoundingMode.HALF_UP
            }
        }

        @JvmStatic
        fun Int.formatUnscaledCents(): String =
            synchronized(STYLIZED_DECIMAL_FORMATTER) {
                STYLIZED_DECIMAL_FORMATTER.format(this.div(centsScale().toFloat()))
            }
    }
}
