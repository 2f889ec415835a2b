package com.alteren

import com.alteren.network.responsedaos.AppointmentInstructorResponseDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The appointment price of each instructor that [selections] (AppointmentBookingViewModel's
 * selectedInstructor) gives: 0 with no instructor or no price.
 */
class InstructorPriceFlow(selections: Flow<Any?>) : Flow<Float> by selections.map({
    (it as AppointmentInstructorResponseDao.AppointmentInstructor?)?.price ?: 0f
})
