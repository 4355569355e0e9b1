/*
 * Wraps the fragment's suspend method showTransactionBalanceBelowLoyaltyMinimumDialog, which takes
 * an Int and a UserLoyaltyPaymentMethod, as a three-argument function object. The base class
 * stores the bound fragment, the method name and its JVM signature so the reference can describe
 * itself. invoke forwards the first two arguments to the bound fragment.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity is 3 because the continuation counts as the last argument.
 */
internal class ShowBelowMinimumDialogRef(private val fragment: PaymentDetailsFragment) :
    FunctionReferenceImpl(
        3,
        fragment,
        PaymentDetailsFragment::class.java,
        "showTransactionBalanceBelowLoyaltyMinimumDialog",
        "showTransactionBalanceBelowLoyaltyMinimumDialog(ILcom/obbeza/presto/deals/bean/UserLoyaltyPaymentMethod;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ),
    Function3<Int, UserLoyaltyPaymentMethod, Continuation<in Unit>, Any?> {

    /**
     * Returns the method's result directly, or the suspension marker when it suspends, in which
     * case p3 is resumed later.
     */
    override fun invoke(p1: Int, p2: UserLoyaltyPaymentMethod, p3: Continuation<in Unit>): Any? {
        // The suspend method takes its continuation implicitly, so it is started on the given one
        return suspend { fragment.showTransactionBalanceBelowLoyaltyMinimumDialog(p1, p2) }
            .startCoroutineUninterceptedOrReturn(p3)
    }

}
