package com.alteren

import com.alteren.network.responsedaos.DropInRescheduleOption

/**
 * Outcome of a drop-in reschedule request (CallbackHandler kind 11): a fixed outcome, or the
 * options to pick a new slot from.
 */
interface RescheduleResult

enum class RescheduleOutcome : RescheduleResult {
    REQUESTED,
    CONFIRMED,
    PENDING,
    REJECTED
}

class RescheduleOptions(@JvmField val options: List<DropInRescheduleOption>) : RescheduleResult
