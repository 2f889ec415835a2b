package com.alteren

import java.io.Serializable

/**
 * What the class filter dialog returns (extra "RETURN_DATA"): the selected options as 1-based
 * positions, 1 when online (0 not online), the date, whether participants manage the class, the
 * number entered and the id of the chosen option.
 */
class FilterParams(
    @JvmField val spinnerParameterValues: ArrayList<String>,
    @JvmField val isOnline: Int,
    @JvmField val date: String?,
    @JvmField val canBeManagedByParticipant: Boolean,
    @JvmField val reasonId: Int?,
    @JvmField val optionId: Int?,
) : Serializable
