package com.alteren

import androidx.lifecycle.asFlow
import com.alteren.network.responsedaos.AppointmentEnabledClass
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started with AppointmentBookingViewModel: while it lives, a newly selected class drops the
 * selected instructor (and so the time slot) when that instructor does not teach the class.
 */
class InitialLoadAction(
    private val viewModel: AppointmentBookingViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedClass.asFlow().collect {
            val course = it as AppointmentEnabledClass? ?: return@collect
            val instructor = viewModel.selectedInstructor.value as AppointmentInstructorResponseDao.AppointmentInstructor?
            if (instructor != null && instructor.trainningCourseId != course.id) {
                viewModel.selectedInstructor.value = null
                viewModel.selectedDaySlot.value = null
            }
        }
    }
}
