/*
 * Classifies transaction type strings by exact, case-sensitive match: isLoyalty accepts six
 * specific names, and isDirectTopUp accepts only "DirectTopup". @JvmStatic lets Java callers
 * invoke both as static methods.
 */
package app.transaction.type

object TransactionTypes {
    @JvmStatic
    fun isLoyalty(type: String):Boolean{
        return when(type){
            "LoyaltyRedeem" -> true
            "LoyaltyReverse" -> true
            "LoyaltyExpiry" -> true
            "LoyaltyAdjustment"-> true
            "LoyaltyRefund" -> true
            "LoyaltyReward" -> true
            else->false
        }
    }
    @JvmStatic
    fun isDirectTopUp(type: String):Boolean{
        return type == "DirectTopup"
    }
}
