package com.alteren

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The appointment price that [selections] (AppointmentBookingViewModel's selectedInstructor)
 * gives: no response of the back end carries one (neither the instructors, the classes nor the
 * bookings), so it is 0 for every selection and the form's price row stays hidden.
 */
class InstructorPriceFlow(selections: Flow<Any?>) : Flow<Float> by selections.map({ 0f })
