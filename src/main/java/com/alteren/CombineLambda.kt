package com.alteren

import com.alteren.network.responsedaos.EventDetailsDao
import kotlin.coroutines.Continuation

/**
 * The combine transform of DropInViewModel: from the event details, the visitor names and the
 * coupon ratio it gives the drop-in price for the client and the visitors, and that price less
 * the coupon's share.
 */
class CombineLambda(
    private val viewModel: DropInViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Any?, Any?, Any?) -> Pair<Number, Number> {
    override suspend fun invoke(details: Any?, visitors: Any?, ratio: Any?): Pair<Number, Number> {
        val price = (details as EventDetailsDao.EventDetails?)?.dropInPrice ?: 0f
        // The client takes one seat besides the visitors (as in DropInViewModel.addVisitor).
        val total = price * (((visitors as List<*>?)?.size ?: 0) + 1)
        return Pair(total, total * (1f - ((ratio as Float?) ?: 0f)))
    }
}
