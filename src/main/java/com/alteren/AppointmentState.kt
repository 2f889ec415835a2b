package com.alteren

import com.alteren.network.responsedaos.AppointmentEnabledClass
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao

/**
 * An event of the new-appointment screen, sent through AppointmentBookingViewModel.pendingAction
 * and handled by AppointmentEventHandler mode 1.
 */
interface AppointmentState

/** The classes that take appointments were loaded. */
class AppointmentVmState(@JvmField val data: List<AppointmentEnabledClass>) : AppointmentState

/** The instructors of the selected class were loaded. */
class InstructorsSuccess(@JvmField val instructors: List<AppointmentInstructorResponseDao.AppointmentInstructor>) : AppointmentState

/** The free time slots of the selected day were loaded, as options. */
class TimeSlotsLoaded(@JvmField val slots: ArrayList<FormOption>) : AppointmentState

/** The appointment was booked. */
class EmptyState : AppointmentState

/** A step with no data: the payment method is to be chosen, or the appointment was cancelled or rescheduled. */
enum class SimpleState : AppointmentState {
    paymentPending,
    cancelled,
    rescheduled
}
